/*
 * Response whose data object wraps a total and a list of rows with long id, name, taxNumber and
 * logo.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchRateBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        /**
         * The key is list, not items as in sibling beans, so the getter is getList; a missing key
         * leaves null.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private long id;
            private String name;
            private String taxNumber;
            private String logo;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTaxNumber() {
                return taxNumber;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
