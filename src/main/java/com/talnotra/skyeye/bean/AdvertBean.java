/*
 * Holds a params object whose only field is a url string; it does not extend RBResponse.
 */
package com.talnotra.skyeye.bean;

public class AdvertBean {

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
