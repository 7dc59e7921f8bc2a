package com.talnotra.skyeye.detail.human;

/**
 * 点击“查看全部”时，由宿主页面打开该公司的全部人员。
 */
public interface CheckAllListener {
    void onCheckAll(long companyId);
}
