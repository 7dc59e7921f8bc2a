/*
 * Holds data as a list directly. Each DataBean entry has String fields for update time, URLs,
 * keywords, source and title.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class HotNews extends RBResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is public and is read and written directly rather than through a getter, so any
         * caller can overwrite it.
         */
        public String id;
        private String updateTime;
        private String arUrl;
        private String keywords;
        private String picUrl;
        private String source;
        private String title;

        public String getUpdateTime() {
            return updateTime;
        }

        public String getArUrl() {
            return arUrl;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getSource() {
            return source;
        }

        public String getTitle() {
            return title;
        }
    }
}
