/*
 * Holds a list of follow tags, each an int id paired with its text.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class FirmFollowTagListData extends RBResponse {
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String tag;
    }
}
