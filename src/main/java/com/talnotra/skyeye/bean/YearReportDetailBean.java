/*
 * Holds one annual report's detail: company name, capital, employee count, certificate and credit
 * codes, address, scope, start and end property figures, and five situation texts, all as strings.
 * It only exposes getters; every field starts null, and none is computed here.
 */
package com.talnotra.skyeye.bean;

public class YearReportDetailBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String regCapital;
        private String employee;
        private String legalCertNo;
        private String usCreditCode;
        /**
         * The five situation fields are numbered separately rather than held in a list. Adding a
         * sixth means a new field and getter, and any loop over them must call each getter by
         * name.
         */
        private String expendSource;
        private String holdUnit;
        private String address;
        private String scope;
        /**
         * beginProperty and endProperty are text, so any difference between them has to be
         * computed by parsing both, after handling null or non-numeric values.
         */
        private String beginProperty;
        private String endProperty;
        private String situation1;
        private String situation2;
        private String situation3;
        private String situation4;
        private String situation5;

        public String getName() {
            return name;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public String getEmployee() {
            return employee;
        }

        public String getLegalCertNo() {
            return legalCertNo;
        }

        public String getUsCreditCode() {
            return usCreditCode;
        }

        public String getExpendSource() {
            return expendSource;
        }

        public String getHoldUnit() {
            return holdUnit;
        }

        public String getAddress() {
            return address;
        }

        public String getScope() {
            return scope;
        }

        public String getBeginProperty() {
            return beginProperty;
        }

        public String getEndProperty() {
            return endProperty;
        }

        public String getSituation1() {
            return situation1;
        }

        public String getSituation2() {
            return situation2;
        }

        public String getSituation3() {
            return situation3;
        }

        public String getSituation4() {
            return situation4;
        }

        public String getSituation5() {
            return situation5;
        }
    }
}
