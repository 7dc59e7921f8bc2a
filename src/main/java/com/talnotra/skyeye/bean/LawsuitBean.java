/*
 * Models a response whose data carries a total, an ishide flag, a list of items and a
 * casereason_lmbx list of key and value string pairs. Each item has a doctype, lawsuitUrl, title
 * and submittime.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class LawsuitBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CasetypeBean> casereason_lmbx;
        private List<ItemsBean> items;
        /**
         * A primitive boolean read through getIshide; when never assigned it reads as false.
         */
        private boolean ishide;
        /**
         * Not tied to items; the class does not check it against the list size.
         */
        private int total;

        public List<CasetypeBean> getCasereason_lmbx() {
            return casereason_lmbx;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public boolean getIshide() {
            return ishide;
        }

        public int getTotal() {
            return total;
        }

        public static class CasetypeBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ItemsBean {

            private String doctype;
            private String lawsuitUrl;
            private String title;
            /**
             * A primitive long, so an item with no assigned submittime reports 0.
             */
            private long submittime;

            public String getDoctype() {
                return doctype;
            }

            public String getLawsuitUrl() {
                return lawsuitUrl;
            }

            public String getTitle() {
                return title;
            }

            public long getSubmittime() {
                return submittime;
            }
        }
    }
}
