/*
 * Response whose data object wraps a total and a list of items, each a uuid, title, purchaser and
 * publishTime string.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchBidBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * total and items come from separate keys; a missing items key gives null, not an empty
         * list, so null-check before iterating.
         */
        private int total;
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            /**
             * uuid is a String; no format is checked here.
             */
            private String uuid;
            private String title;
            private String purchaser;
            private String publishTime;

            public String getUuid() {
                return uuid;
            }

            public String getTitle() {
                return title;
            }

            public String getPurchaser() {
                return purchaser;
            }

            public String getPublishTime() {
                return publishTime;
            }
        }
    }
}
