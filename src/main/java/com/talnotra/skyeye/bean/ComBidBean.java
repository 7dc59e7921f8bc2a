/*
 * Response listing bid items, each with bidUrl, publishTime, purchaser and title strings, plus a
 * viewtotal string on DataBean. Callers reach the items through getData().getItems().
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class ComBidBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;
        /**
         * viewtotal is a String, not a number. Using it as a count requires parsing it and
         * handling a null or non-numeric value.
         */
        private String viewtotal;

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getViewtotal() {
            return viewtotal;
        }

        public static class ItemsBean {

            private String bidUrl;
            private String publishTime;
            private String purchaser;
            private String title;

            public String getBidUrl() {
                return bidUrl;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getPurchaser() {
                return purchaser;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
