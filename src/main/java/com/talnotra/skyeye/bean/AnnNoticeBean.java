/*
 * Response with a count and a list of records. Each record has caseNo, caseReason, contractors,
 * court, courtroom, judge, litigant and startDate strings, plus lists of defendants and
 * plaintiffs. Each party is an id, a name and an int type. Records and party beans implement
 * Serializable, so a record can be serialized together with its party lists.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class AnnNoticeBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultListBean> resultList;
        /**
         * Stored separately from resultList; nothing here keeps it equal to the list's size.
         */
        private int count;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public int getCount() {
            return count;
        }

        /**
         * Java serialization of a record also writes its two lists, so the list objects themselves
         * must be serializable as well as the beans inside them.
         */
        public static class ResultListBean implements Serializable {

            private List<DefendantBean> defendant;
            private List<PlaintiffBean> plaintiff;
            private String caseNo;
            private String caseReason;
            private String contractors;
            private String court;
            private String courtroom;
            private String judge;
            private String litigant;
            private String startDate;

            public List<DefendantBean> getDefendant() {
                return defendant;
            }

            public List<PlaintiffBean> getPlaintiff() {
                return plaintiff;
            }

            public String getCaseNo() {
                return caseNo;
            }

            public String getCaseReason() {
                return caseReason;
            }

            public String getContractors() {
                return contractors;
            }

            public String getCourt() {
                return court;
            }

            public String getCourtroom() {
                return courtroom;
            }

            public String getJudge() {
                return judge;
            }

            public String getLitigant() {
                return litigant;
            }

            public String getStartDate() {
                return startDate;
            }

            /**
             * Defendant and plaintiff beans have the same fields but are distinct types, so one
             * list cannot be passed where the other is expected.
             */
            public static class DefendantBean implements Serializable {

                private String id;
                private String name;
                private int type;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }
            }

            public static class PlaintiffBean implements Serializable {

                private String id;
                private String name;
                private int type;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
