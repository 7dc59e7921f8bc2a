/*
 * Nests under data a list of ItemsBean records. Each holds caseCode, execCourtName and execMoney
 * as Strings, plus a long caseCreateTime.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class ExecutedPersonBean extends RBResponse {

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

            private String caseCode;
            private String execCourtName;
            /**
             * execMoney is a String, so totals need parsing. caseCreateTime is a long that reads 0
             * when unset.
             */
            private String execMoney;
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
