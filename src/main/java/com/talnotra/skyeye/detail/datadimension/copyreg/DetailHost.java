package com.talnotra.skyeye.detail.datadimension.copyreg;

public interface DetailHost {
    //切换tab分页
    public void selectTab(int index);

    /**
     * count is display text. This package passes "0" or the server's total.
     */
    public void setTabCount(int tabIndex, String count);

    public void setLoadingState(int type);

    public long getCompanyId();

    public void onLoginRequired();

}
