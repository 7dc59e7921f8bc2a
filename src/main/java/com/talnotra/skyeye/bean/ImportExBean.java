/*
 * Models a response whose data carries a count and a list of records, each with a company name,
 * crCode, registered address, id and recordDate, all as strings.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class ImportExBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultListBean> resultList;
        /**
         * Kept separately from resultList; nothing in this class keeps it equal to
         * resultList.size().
         */
        private int count;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public int getCount() {
            return count;
        }

        public static class ResultListBean {

            private String companyName;
            private String crCode;
            private String customsRegisteredAddress;
            private String id;
            /**
             * Stored as text rather than a date type, so any parsing or ordering by date is left
             * to the caller.
             */
            private String recordDate;

            public String getCompanyName() {
                return companyName;
            }

            public String getCrCode() {
                return crCode;
            }

            public String getCustomsRegisteredAddress() {
                return customsRegisteredAddress;
            }

            public String getId() {
                return id;
            }

            public String getRecordDate() {
                return recordDate;
            }
        }
    }
}
