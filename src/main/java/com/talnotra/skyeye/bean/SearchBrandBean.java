/*
 * Response whose data object wraps a total and a page of items, each eight strings from tmName to
 * companyId, with no parsing done here.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchBrandBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        /**
         * A missing items key leaves null rather than an empty list; callers must check before
         * looping.
         */
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String tmName;
            private String tmPic;
            private String regNo;
            /**
             * intCls and appDate are strings too, so any numeric or date handling needs its own
             * parsing.
             */
            private String intCls;
            private String status;
            private String appDate;
            private String applicantCn;
            /**
             * companyId is a String, unlike the long id fields of SearLawBean or SearchOrgBean, so
             * matching against those needs a conversion.
             */
            private String companyId;

            public String getTmName() {
                return tmName;
            }

            public String getTmPic() {
                return tmPic;
            }

            public String getRegNo() {
                return regNo;
            }

            public String getIntCls() {
                return intCls;
            }

            public String getStatus() {
                return status;
            }

            public String getAppDate() {
                return appDate;
            }

            public String getApplicantCn() {
                return applicantCn;
            }

            public String getCompanyId() {
                return companyId;
            }
        }
    }
}
