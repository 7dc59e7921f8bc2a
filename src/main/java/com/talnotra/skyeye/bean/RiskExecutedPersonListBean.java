/*
 * Extends RBResponse with one company's enforcement records. Each record holds a case code, a
 * court name, an amount as text, and a long caseCreateTime. All values are read-only from outside
 * the class.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class RiskExecutedPersonListBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String companyName;
        private long companyId;
        private int count;
        /**
         * Null when not filled. count is a separate int and can differ from its size.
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

            private String caseCode;
            private String execCourtName;
            /**
             * execMoney is a String, so any numeric use needs parsing first.
             */
            private String execMoney;
            /**
             * Defaults to 0 when not set, so a missing time reads as 0.
             */
            private long caseCreateTime;

            public String getCaseCode() {
                return caseCode;
            }

            public String getExecCourtName() {
                return execCourtName;
            }

            public String getExecMoney() {
                return execMoney;
            }

            public long getCaseCreateTime() {
                return caseCreateTime;
            }
        }
    }
}
