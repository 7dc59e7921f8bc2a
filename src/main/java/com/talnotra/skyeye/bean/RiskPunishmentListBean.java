/*
 * Extends RBResponse with one company's penalty records. Each record holds the same ten string
 * fields as PunishmentBean.ItemsBean. Here all ten are read-only and the record does not declare
 * Serializable.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class RiskPunishmentListBean extends RBResponse {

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

        /**
         * All ten fields have getters but no setters, unlike PunishmentBean.ItemsBean, so outside
         * code can read but not change them.
         */
        public static class DataListBean {

            private String name;
            private String regNum;
            private String legalPersonName;
            private String punishNumber;
            private String type;
            private String content;
            private String base;
            private String departmentName;
            /**
             * decisionDate and publishDate are Strings, so sorting or comparing them needs parsing
             * first.
             */
            private String decisionDate;
            private String publishDate;

            public String getName() {
                return name;
            }

            public String getRegNum() {
                return regNum;
            }

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public String getPunishNumber() {
                return punishNumber;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getBase() {
                return base;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getDecisionDate() {
                return decisionDate;
            }

            public String getPublishDate() {
                return publishDate;
            }
        }
    }
}
