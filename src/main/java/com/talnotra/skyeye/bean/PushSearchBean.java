/*
 * Wraps a ParamsBean holding one int tag. getParams returns null and getTag returns 0 when nothing
 * was filled in.
 */
package com.talnotra.skyeye.bean;

public class PushSearchBean {

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {

        private int tag;

        public int getTag() {
            return tag;
        }
    }
}
