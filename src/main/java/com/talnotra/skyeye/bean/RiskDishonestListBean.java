/*
 * Extends RBResponse with one company's list of dishonesty records: a companyName, a companyId, a
 * count and a dataList. Each record holds a long id and eleven string fields, among them a case
 * code, a court and area name, duty and performance. Two long dates, regdate and publishdate,
 * complete each record. No setters exist, so outside code can only read these values.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class RiskDishonestListBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String companyName;
        private long companyId;
        /**
         * Defaults to 0. Nothing here keeps it in step with dataList.size().
         */
        private int count;
        /**
         * Null when not filled, so check it before iterating.
         */
        private List<DataListBean> dataList;

        public String getCompanyName() {
            return companyName;
        }

        public long getCompanyId() {
            return companyId;
        }

        public int getCount() {
            return count;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            /**
             * Field names in this class are all lowercase, unlike the camelCase used in the other
             * beans. Any name-based mapping has to match them exactly.
             */
            private long id;
            private String iname;
            /**
             * cardnum and casecode are text, so leading zeros or letters in them are kept as-is.
             */
            private String cardnum;
            private String casecode;
            private String courtname;
            private String areaname;
            private String businessentity;
            private String disrupttypename;
            private String duty;
            private String gistid;
            private String gistunit;
            private String performance;
            /**
             * type is a String here, while several other beans use an int type, so the two cannot
             * be compared directly.
             */
            private String type;
            /**
             * regdate and publishdate are longs that default to 0, so an unset date reads as 0
             * rather than null.
             */
            private long regdate;
            private long publishdate;

            public long getId() {
                return id;
            }

            public String getIname() {
                return iname;
            }

            public String getCardnum() {
                return cardnum;
            }

            public String getCasecode() {
                return casecode;
            }

            public String getCourtname() {
                return courtname;
            }

            public String getAreaname() {
                return areaname;
            }

            public String getBusinessentity() {
                return businessentity;
            }

            public String getDisrupttypename() {
                return disrupttypename;
            }

            public String getDuty() {
                return duty;
            }

            public String getGistid() {
                return gistid;
            }

            public String getGistunit() {
                return gistunit;
            }

            public String getPerformance() {
                return performance;
            }

            public String getType() {
                return type;
            }

            public long getRegdate() {
                return regdate;
            }

            public long getPublishdate() {
                return publishdate;
            }
        }
    }
}
