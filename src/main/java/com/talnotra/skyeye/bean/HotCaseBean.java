/*
 * Unlike the sibling beans, it does not extend RBResponse and wraps its fields under params rather
 * than data. Those fields are picUrl, title, updateTime and newUrl, all Strings.
 */
package com.talnotra.skyeye.bean;

public class HotCaseBean {

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {

        private String picUrl;
        private String title;
        private String updateTime;
        private String newUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getNewUrl() {
            return newUrl;
        }
    }
}
