/*
 * Response whose data is a list, not a single object. Each entry has content, title, url and
 * imageUrl strings.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class BannerBean extends RBResponse {

    /**
     * Returned unchanged, so it may be null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String title;
        private String url;
        private String imageUrl;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
