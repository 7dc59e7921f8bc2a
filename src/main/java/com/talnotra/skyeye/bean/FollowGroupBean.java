/*
 * Holds data as a list directly rather than in a wrapper object. Each entry pairs an int id with a
 * tag string and an int count; unset fields read 0 or null.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class FollowGroupBean extends RBResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private String tag;
        private int id;

        public int getCount() {
            return count;
        }

        public String getTag() {
            return tag;
        }

        public int getId() {
            return id;
        }
    }
}
