package com.talnotra.skyeye.bean;

public class PushSearchBean {

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {

        private String tag;

        public String getTag() {
            return tag;
        }
    }
}
