/*
 * Extends RBResponse with one company's record list: companyName, companyId, a count, and a
 * dataList whose entries hold put and remove dates, departments and reasons, all as strings.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class RiskAbnormalListBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataListBean> dataList;
        private String companyName;
        /**
         * Held apart from dataList and defaults to 0. Nothing here keeps it equal to
         * dataList.size().
         */
        private int count;
        /**
         * A long that defaults to 0, so a missing id reads as 0.
         */
        private long companyId;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCount() {
            return count;
        }

        public long getCompanyId() {
            return companyId;
        }

        /**
         * Every field is a String that stays null when absent, so the remove fields must be
         * null-checked before display.
         */
        public static class DataListBean {

            /**
             * Dates here are Strings, unlike the long putDate in RiskIllegalListBean, so they are
             * handled as text rather than as numbers.
             */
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
