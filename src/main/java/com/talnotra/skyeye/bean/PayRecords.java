/*
 * Carries one order's id, int state, two float amounts, a long update time and its list of items.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class PayRecords {

    public long orderId;
    public int state;
    public float actualAmout;
    public float amout;
    public long updateTime;
    public List<PayRecordsItem> items;

}
