/*
 * Mutable public holder tying an id and title to a checked flag set at construction.
 */
package com.talnotra.skyeye.bean;

public class AttentionItemInfo {

    public int mId;
    public String titleName;
    public boolean isCheck;

    public AttentionItemInfo(int id, String titleName, boolean isCheck) {
        this.mId = id;
        this.titleName = titleName;
        this.isCheck = isCheck;
    }
}
