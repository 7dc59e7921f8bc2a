/*
 * A callback with a single method, so a caller can pass it as one anonymous class.
 */
package com.talnotra.skyeye.detail.human;

/**
 * 点击一行关系人“关联公司 … 查看全部”时调用，传入该关系人第一家关联公司的id（没有时为0）。
 */
public interface CheckAllListener {
    void onCheckAll(long companyId);
}
