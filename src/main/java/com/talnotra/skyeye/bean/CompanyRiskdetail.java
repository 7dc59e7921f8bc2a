/*
 * Response that splits risk entries into externalList and internalList. DataBean also has int
 * external and internal totals and an updateTime string, and the outer class adds a vipMessage
 * string. ExternalListBean and InternalListBean have identical fields but are separate types, so
 * code handling both must treat each type on its own.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class CompanyRiskdetail extends RBResponse {

    private DataBean data;
    /**
     * vipMessage sits beside data rather than inside it, so it can be read even when getData()
     * returns null.
     */
    private String vipMessage;

    public DataBean getData() {
        return data;
    }

    public String getVipMessage() {
        return vipMessage;
    }

    public static class DataBean {

        private List<ExternalListBean> externalList;
        private List<InternalListBean> internalList;
        private String updateTime;
        /**
         * external and internal are ints stored independently of the list sizes. No code here
         * keeps them in step with externalList and internalList.
         */
        private int external;
        private int internal;

        public List<ExternalListBean> getExternalList() {
            return externalList;
        }

        public List<InternalListBean> getInternalList() {
            return internalList;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getExternal() {
            return external;
        }

        public int getInternal() {
            return internal;
        }

        public static class ExternalListBean {

            private String id;
            private String title;
            /**
             * riskCount is a String, unlike the int totals, so summing entries requires parsing
             * each one.
             */
            private String riskCount;
            private int type;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getRiskCount() {
                return riskCount;
            }

            public int getType() {
                return type;
            }
        }

        public static class InternalListBean {

            private String id;
            private String title;
            private String riskCount;
            private int type;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getRiskCount() {
                return riskCount;
            }

            public int getType() {
                return type;
            }
        }
    }
}
