/*
 * Models a response whose data holds a list of items, each pairing a department and a reason with
 * a numeric putDate; the class exposes getters only, so values arrive through reflection.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class IllLegalBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String putDepartment;
            private String putReason;
            /**
             * A primitive long, so a value that was never assigned reads as 0, not null.
             */
            private long putDate;

            public String getPutDepartment() {
                return putDepartment;
            }

            public String getPutReason() {
                return putReason;
            }

            public long getPutDate() {
                return putDate;
            }
        }
    }
}
