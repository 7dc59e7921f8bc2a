/*
 * Holds one item of a pay record: a long id, an int type and a name.
 */
package com.talnotra.skyeye.bean;

public class PayRecordsItem {

    public long id;
    public int type;
    public String name;

}
