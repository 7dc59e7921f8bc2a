/*
 * Response whose data object wraps a total and items; each item describes a patent with string
 * fields plus a list of applicants, each an id and a company.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchPatentBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        /**
         * null, not empty, when the items key is absent.
         */
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String patentName;
            /**
             * applicantName is a list of ApplicantNameBean objects rather than a single string;
             * each entry pairs an id with a company, and the list is null when the key is absent.
             */
            private List<ApplicantNameBean> applicantName;
            private String applicationPublishNum;
            private String applicationPublishTime;
            private String applicationTime;
            /**
             * inventor, agency and agent are single strings, unlike applicantName, so they carry
             * no per-person structure.
             */
            private String inventor;
            private String agency;
            private String agent;
            private String address;
            /**
             * Under Gson's default naming this field reads the key abstracts, so keep the plural
             * spelling.
             */
            private String abstracts;

            public String getPatentName() {
                return patentName;
            }

            public List<ApplicantNameBean> getApplicantName() {
                return applicantName;
            }

            public String getApplicationPublishNum() {
                return applicationPublishNum;
            }

            public String getApplicationPublishTime() {
                return applicationPublishTime;
            }

            public String getApplicationTime() {
                return applicationTime;
            }

            public String getInventor() {
                return inventor;
            }

            public String getAgency() {
                return agency;
            }

            public String getAgent() {
                return agent;
            }

            public String getAddress() {
                return address;
            }

            public String getAbstracts() {
                return abstracts;
            }

            public static class ApplicantNameBean {

                /**
                 * id is a String here, unlike the long ids elsewhere in this package.
                 */
                private String id;
                private String company;

                public String getId() {
                    return id;
                }

                public String getCompany() {
                    return company;
                }
            }
        }
    }
}
