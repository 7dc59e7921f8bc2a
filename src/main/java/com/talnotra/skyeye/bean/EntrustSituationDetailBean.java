/*
 * Nests under data a list of entries, each with five String fields that callers reach through
 * getData().getResultList(). Either getter returns null when nothing was set.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class EntrustSituationDetailBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            /**
             * Every value here is a String, so sums or comparisons need parsing first. A null
             * means the value was not set.
             */
            private String actualIncomeAmount;
            private String actualRecoveredAmount;
            private String entrustAgency;
            private String entrustedAmount;
            private String entrustedTerm;

            public String getActualIncomeAmount() {
                return actualIncomeAmount;
            }

            public String getActualRecoveredAmount() {
                return actualRecoveredAmount;
            }

            public String getEntrustAgency() {
                return entrustAgency;
            }

            public String getEntrustedAmount() {
                return entrustedAmount;
            }

            public String getEntrustedTerm() {
                return entrustedTerm;
            }
        }
    }
}
