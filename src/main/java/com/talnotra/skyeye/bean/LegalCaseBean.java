/*
 * Models a response whose data carries a list of items, each with a caseno, lawsuitUrl and title,
 * plus a viewtotal.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class LegalCaseBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;
        /**
         * Held as a string, unlike the int totals in the other response beans, so any numeric use
         * requires parsing.
         */
        private String viewtotal;

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getViewtotal() {
            return viewtotal;
        }

        public static class ItemsBean {

            private String caseno;
            private String lawsuitUrl;
            private String title;

            public String getCaseno() {
                return caseno;
            }

            public String getLawsuitUrl() {
                return lawsuitUrl;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
