/*
 * Extends RBResponse with one company's listing records, each holding a department, a reason and a
 * long putDate. All values are read-only from outside the class.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class RiskIllegalListBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String companyName;
        private long companyId;
        private int count;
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

            private String putDepartment;
            private String putReason;
            /**
             * A long here, unlike the String putDate in RiskAbnormalListBean. It defaults to 0
             * when not set.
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
