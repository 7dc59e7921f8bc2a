package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchAbnormalBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String putDate;
            private String putDepartment;
            private String putReason;
            private String removeDate;
            private String removeDepartment;
            private String removeReason;

            public String getPutDate() {
                return putDate;
            }

            public String getPutDepartment() {
                return putDepartment;
            }

            public String getPutReason() {
                return putReason;
            }

            public String getRemoveDate() {
                return removeDate;
            }

            public String getRemoveDepartment() {
                return removeDepartment;
            }

            public String getRemoveReason() {
                return removeReason;
            }
        }
    }
}
