/*
 * Holds a risk result whose DataBean has an external counter, an updateTime string and an
 * externalList of entries with id, title, riskCount and type. vipMessage sits beside data at the
 * top level, and all values are filled only reflectively.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class PersonRiskResultBean extends RBResponse {

    private DataBean data;
    private String vipMessage;

    public DataBean getData() {
        return data;
    }

    public String getVipMessage() {
        return vipMessage;
    }

    public static class DataBean {

        private List<ExternalListBean> externalList;
        private String updateTime;
        private int external;

        public List<ExternalListBean> getExternalList() {
            return externalList;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getExternal() {
            return external;
        }

        public static class ExternalListBean {

            private long id;
            private String title;
            /**
             * riskCount is a String while external is an int, so totals computed from the entries
             * need parsing first.
             */
            private String riskCount;
            private int type;

            public long getId() {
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
