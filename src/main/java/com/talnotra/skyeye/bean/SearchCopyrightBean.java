/*
 * Response whose data object wraps a total and items, each a record of eight string fields such as
 * names, numbers, version and times.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchCopyrightBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        /**
         * null, not empty, when the items key is absent.
         */
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String fullname;
            private String simplename;
            private String regnum;
            private String catnum;
            /**
             * version is a plain string, so it has no numeric ordering here.
             */
            private String version;
            private String authorNationality;
            private String publishtime;
            private String regtime;

            public String getFullname() {
                return fullname;
            }

            public String getSimplename() {
                return simplename;
            }

            public String getRegnum() {
                return regnum;
            }

            public String getCatnum() {
                return catnum;
            }

            public String getVersion() {
                return version;
            }

            public String getAuthorNationality() {
                return authorNationality;
            }

            public String getPublishtime() {
                return publishtime;
            }

            public String getRegtime() {
                return regtime;
            }
        }
    }
}
