/*
 * Holds an import record on top of RBResponse: a login flag, a VIP message and a data bean. The
 * data bean combines a base-info block, a list of sanctions and a list of credit ratings. Every
 * field is private and reached only through a getter and setter pair that assigns or returns it
 * unchanged. Dates, codes and categories are all held as strings, so no parsing or validation
 * happens here. Lists are stored and returned by reference.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class ImportBean extends RBResponse{

    private DataBean data;
    /**
     * An int flag with no checks, so any value can be set; it is 0 when never set.
     */
    private int isLogin;
    /**
     * Free text that stays null unless setVipMessage is called.
     */
    private String vipMessage;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public String getVipMessage() {
        return vipMessage;
    }

    public void setVipMessage(String vipMessage) {
        this.vipMessage = vipMessage;
    }

    /**
     * Groups one base-info block with two lists. Any of the three can be null, since nothing here
     * creates them.
     */
    public static class DataBean {

        private BaseInfoBean baseInfo;

        /**
         * Both lists are kept as given, so a caller that changes a list it received from a getter
         * also changes this bean.
         */
        private List<SanctionBean> sanction;
        private List<CreditRatingBean> creditRating;

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        /**
         * Returns the stored list itself, or null if none was set; it never creates an empty list.
         */
        public List<SanctionBean> getSanction() {
            return sanction;
        }

        /**
         * Replaces the whole list reference; it doesn't merge with or copy the earlier list.
         */
        public void setSanction(List<SanctionBean> sanction) {
            this.sanction = sanction;
        }

        public List<CreditRatingBean> getCreditRating() {
            return creditRating;
        }

        public void setCreditRating(List<CreditRatingBean> creditRating) {
            this.creditRating = creditRating;
        }

        /**
         * Holds twelve text fields. The validity and record dates are strings too, so any date
         * comparison has to parse them first.
         */
        public static class BaseInfoBean {
            /**
             * A code kept as text, so any leading zeros or letters are preserved.
             */
            private String crCode;
            private String validityDate;
            private String recordDate;
            /**
             * The annual report value is text; nothing here fixes its format.
             */
            private String annualReport;
            private String specialTradeArea;
            /**
             * Stored as one string even though the name is plural; splitting it into several
             * values is up to the caller.
             */
            private String types;
            private String customsRegisteredAddress;
            /**
             * The status is free text; no set of allowed values is enforced.
             */
            private String status;
            /**
             * Administrative and economic divisions are two separate strings; neither is derived
             * from the other.
             */
            private String administrativeDivision;
            private String economicDivision;
            /**
             * Management and industry categories are likewise independent text fields.
             */
            private String managementCategory;
            private String industryCategory;

            public String getCrCode() {
                return crCode;
            }

            public void setCrCode(String crCode) {
                this.crCode = crCode;
            }

            public String getValidityDate() {
                return validityDate;
            }

            public void setValidityDate(String validityDate) {
                this.validityDate = validityDate;
            }

            public String getRecordDate() {
                return recordDate;
            }

            public void setRecordDate(String recordDate) {
                this.recordDate = recordDate;
            }

            public String getAnnualReport() {
                return annualReport;
            }

            public void setAnnualReport(String annualReport) {
                this.annualReport = annualReport;
            }

            public String getSpecialTradeArea() {
                return specialTradeArea;
            }

            public void setSpecialTradeArea(String specialTradeArea) {
                this.specialTradeArea = specialTradeArea;
            }

            public String getTypes() {
                return types;
            }

            public void setTypes(String types) {
                this.types = types;
            }

            public String getCustomsRegisteredAddress() {
                return customsRegisteredAddress;
            }

            public void setCustomsRegisteredAddress(String customsRegisteredAddress) {
                this.customsRegisteredAddress = customsRegisteredAddress;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAdministrativeDivision() {
                return administrativeDivision;
            }

            public void setAdministrativeDivision(String administrativeDivision) {
                this.administrativeDivision = administrativeDivision;
            }

            public String getEconomicDivision() {
                return economicDivision;
            }

            public void setEconomicDivision(String economicDivision) {
                this.economicDivision = economicDivision;
            }

            public String getManagementCategory() {
                return managementCategory;
            }

            public void setManagementCategory(String managementCategory) {
                this.managementCategory = managementCategory;
            }

            public String getIndustryCategory() {
                return industryCategory;
            }

            public void setIndustryCategory(String industryCategory) {
                this.industryCategory = industryCategory;
            }
        }

        /**
         * Describes one penalty record with four text fields; the penalty date is a string, not a
         * date type.
         */
        public static class SanctionBean {
            private String penaltyDate;
            private String party;
            /**
             * The decision number is text, so it is compared as a string, not as a number.
             */
            private String decisionNumber;
            private String natureOfCase;

            public String getPenaltyDate() {
                return penaltyDate;
            }

            public void setPenaltyDate(String penaltyDate) {
                this.penaltyDate = penaltyDate;
            }

            public String getParty() {
                return party;
            }

            public void setParty(String party) {
                this.party = party;
            }

            public String getDecisionNumber() {
                return decisionNumber;
            }

            public void setDecisionNumber(String decisionNumber) {
                this.decisionNumber = decisionNumber;
            }

            public String getNatureOfCase() {
                return natureOfCase;
            }

            public void setNatureOfCase(String natureOfCase) {
                this.natureOfCase = natureOfCase;
            }
        }

        /**
         * Describes one credit rating entry. Its creditRating field is a single string, while
         * DataBean has a list field with the same name, so the two must not be mixed up.
         */
        public static class CreditRatingBean {

            /**
             * The identification time is text, like every other date in this bean.
             */
            private String identificationTime;
            private String creditRating;
            /**
             * The authentication code is an opaque string; this class only stores and returns it.
             */
            private String authenticationCode;

            public String getIdentificationTime() {
                return identificationTime;
            }

            public void setIdentificationTime(String identificationTime) {
                this.identificationTime = identificationTime;
            }

            public String getCreditRating() {
                return creditRating;
            }

            public void setCreditRating(String creditRating) {
                this.creditRating = creditRating;
            }

            public String getAuthenticationCode() {
                return authenticationCode;
            }

            public void setAuthenticationCode(String authenticationCode) {
                this.authenticationCode = authenticationCode;
            }
        }
    }
}
