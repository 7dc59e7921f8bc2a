/*
 * Holds an equity-structure response: a list of time labels and a list of share-count rows, each
 * row carrying totals, restricted and unrestricted counts and a change reason, all as text.
 * Nothing in the code pairs timeList entries with dataList rows; the two lists are independent and
 * may differ in length or be null.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class StockEquityStructureBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> timeList;
        private List<DataListBean> dataList;

        public List<String> getTimeList() {
            return timeList;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Every count here is a String, so comparing or summing rows requires parsing each value
         * first.
         */
        public static class DataListBean {

            private String shareAll;
            private String ashareAll;
            private String noLimitShare;
            private String limitShare;
            private String hshareAll;
            private String hnoLimitShare;
            private String hlimitShare;
            private String changeReason;

            public String getShareAll() {
                return shareAll;
            }

            public String getAshareAll() {
                return ashareAll;
            }

            public String getNoLimitShare() {
                return noLimitShare;
            }

            public String getLimitShare() {
                return limitShare;
            }

            public String getHshareAll() {
                return hshareAll;
            }

            public String getHnoLimitShare() {
                return hnoLimitShare;
            }

            public String getHlimitShare() {
                return hlimitShare;
            }

            public String getChangeReason() {
                return changeReason;
            }
        }
    }
}
