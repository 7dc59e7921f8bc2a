/*
 * Nests under data a list of ResultListBean projects and a separate int count. Each project holds
 * String fields, among them expenditure, income and year, plus a list of LargePaymentObjectBean
 * entries. Each of those entries has an id, a name, an amount, a String type and an int
 * companyType. Both nested entry types are Serializable, so a project goes through Java
 * serialization together with its payment list.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class FoundationProjectBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultListBean> resultList;
        /**
         * Set separately from resultList and 0 when unset; nothing here keeps it equal to the list
         * size.
         */
        private int count;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public int getCount() {
            return count;
        }

        public static class ResultListBean implements Serializable {

            /**
             * Written along with the project under Java serialization, so the list and all its
             * elements must be serializable.
             */
            private List<LargePaymentObjectBean> largePaymentObject;
            private String expenditure;
            private String field;
            private String fundUse;
            private String groups;
            private String income;
            private String projectBrief;
            private String projectName;
            private String region;
            private String year;

            public List<LargePaymentObjectBean> getLargePaymentObject() {
                return largePaymentObject;
            }

            public String getExpenditure() {
                return expenditure;
            }

            public String getField() {
                return field;
            }

            public String getFundUse() {
                return fundUse;
            }

            public String getGroups() {
                return groups;
            }

            public String getIncome() {
                return income;
            }

            public String getProjectBrief() {
                return projectBrief;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getRegion() {
                return region;
            }

            public String getYear() {
                return year;
            }

            public static class LargePaymentObjectBean implements Serializable {

                /**
                 * amount is a String, so totals across entries need parsing first.
                 */
                private String amount;
                private String id;
                private String name;
                /**
                 * type is a String while companyType is an int. They are separate fields, and this
                 * class relates neither to the other.
                 */
                private String type;
                private int companyType;

                public String getAmount() {
                    return amount;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getType() {
                    return type;
                }

                public int getCompanyType() {
                    return companyType;
                }
            }
        }
    }
}
