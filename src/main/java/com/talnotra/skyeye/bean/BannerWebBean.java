/*
 * Holds a params object with content, title and url strings; like AdvertBean, it does not extend
 * RBResponse.
 */
package com.talnotra.skyeye.bean;

public class BannerWebBean {

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {

        private String content;
        private String title;
        private String url;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
