/*
 * Response whose data object wraps a total and items, each a title, doctype, submittime and
 * lawsuitUrl string.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchLawsuitBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        /**
         * null when the items key is missing, so check before looping.
         */
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String title;
            private String doctype;
            private String submittime;
            /**
             * lawsuitUrl is stored as received and neither checked nor built here, and submittime
             * stays unparsed text.
             */
            private String lawsuitUrl;

            public String getTitle() {
                return title;
            }

            public String getDoctype() {
                return doctype;
            }

            public String getSubmittime() {
                return submittime;
            }

            public String getLawsuitUrl() {
                return lawsuitUrl;
            }
        }
    }
}
