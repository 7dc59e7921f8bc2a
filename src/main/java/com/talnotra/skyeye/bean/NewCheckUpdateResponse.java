/*
 * Holds an update-check response whose DataBean gives a url, a version string and desc as a list
 * of lines, each null if the response omits it.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class NewCheckUpdateResponse extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        private String version;
        private List<String> desc;

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public List<String> getDesc() {
            return desc;
        }
    }
}
