/*
 * Holds a response whose payload is one DataBean wrapping a list of CustomerListBean entries and a
 * separate customerCount. Nothing in these classes assigns a field, so values arrive only by
 * reflective filling such as a JSON mapper. Callers read them through getters, and a list the
 * response omits stays null rather than empty.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class MyAgentBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CustomerListBean> customerList;
        /**
         * Stored apart from customerList, so it need not match the list's size; one page of 20
         * entries can arrive with a count of 135.
         */
        private int customerCount;

        public List<CustomerListBean> getCustomerList() {
            return customerList;
        }

        public int getCustomerCount() {
            return customerCount;
        }

        public static class CustomerListBean {

            private String type;
            private String legalPersonName;
            private String name;
            private String regCapital;
            private String regStatus;
            private String uuid;
            private long establishTime;

            public String getType() {
                return type;
            }

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public String getName() {
                return name;
            }

            public String getRegCapital() {
                return regCapital;
            }

            public String getRegStatus() {
                return regStatus;
            }

            public String getUuid() {
                return uuid;
            }

            public long getEstablishTime() {
                return establishTime;
            }
        }
    }
}
