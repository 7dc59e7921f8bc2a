package com.talnotra.skyeye.detail.datadimension.copyreg;

public interface DetailHost {
    //切换tab分页
    public void selectTab(int index);

    /**
     * count is display text. This package passes "0" or the server's total.
     */
    public void setTabCount(int tabIndex, String count);

    /**
     * The tab's first page has answered (data, empty or error). tab is 0 for software, 1 for works.
     */
    public void onTabLoaded(int tab);

    public long getCompanyId();

    public void onLoginRequired();

}
