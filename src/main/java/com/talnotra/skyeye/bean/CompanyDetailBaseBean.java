/*
 * Response holding one flat DataBean of company detail fields, read through getData(). Text fields
 * such as creditCode, regCapital and estiblishTime stay as raw strings. id, legalPersonId and
 * updateTimes are long; entityType, type and percentileScore are int; haveReport is boolean. There
 * are no setters, so the values can only come from outside this class, for example by reflection.
 */
package com.talnotra.skyeye.bean;

public class CompanyDetailBaseBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Every String field below reads null when unset, so callers must check it before
         * formatting or comparing.
         */
        private String base;
        private String bondName;
        private String bondNum;
        private String bondType;
        private String companyOrgType;
        private String creditCode;
        /**
         * dateOfEstablishment, estiblishTime and registrationDate are all kept as text, so this
         * class checks and enforces no date format.
         */
        private String dateOfEstablishment;
        private String email;
        private String equityUrl;
        private String estiblishTime;
        private String historyNames;
        /**
         * isHightTech is a String, not a boolean, so getIsHightTech returns text that callers must
         * interpret themselves.
         */
        private String isHightTech;
        private String legalPersonName;
        private String logo;
        private String name;
        private String phoneNumber;
        private String practiceState;
        private String regCapital;
        private String regInstitute;
        private String regLocation;
        private String regNumber;
        private String regStatus;
        private String registrationDate;
        private String taxNumber;
        private String uuid;
        /**
         * websiteList and historyNames are single Strings, not lists, so any splitting into parts
         * is left to callers.
         */
        private String websiteList;
        /**
         * Primitive fields have no null state. An unset haveReport reads false and an unset number
         * reads 0, exactly like a real false or zero.
         */
        private boolean haveReport;
        private int entityType;
        /**
         * id and legalPersonId are long, so values above Integer.MAX_VALUE (2147483647) fit
         * without overflow.
         */
        private long id;
        private long legalPersonId;
        private int percentileScore;
        private int type;
        private long updateTimes;

        public String getBase() {
            return base;
        }

        public String getBondName() {
            return bondName;
        }

        public String getBondNum() {
            return bondNum;
        }

        public String getBondType() {
            return bondType;
        }

        public String getCompanyOrgType() {
            return companyOrgType;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getDateOfEstablishment() {
            return dateOfEstablishment;
        }

        public String getEmail() {
            return email;
        }

        public String getEquityUrl() {
            return equityUrl;
        }

        public String getEstiblishTime() {
            return estiblishTime;
        }

        public String getHistoryNames() {
            return historyNames;
        }

        public String getIsHightTech() {
            return isHightTech;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPracticeState() {
            return practiceState;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public String getRegInstitute() {
            return regInstitute;
        }

        public String getRegLocation() {
            return regLocation;
        }

        public String getRegNumber() {
            return regNumber;
        }

        public String getRegStatus() {
            return regStatus;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public String getTaxNumber() {
            return taxNumber;
        }

        public String getUuid() {
            return uuid;
        }

        public String getWebsiteList() {
            return websiteList;
        }

        public boolean isHaveReport() {
            return haveReport;
        }

        public int getEntityType() {
            return entityType;
        }

        public long getId() {
            return id;
        }

        public long getLegalPersonId() {
            return legalPersonId;
        }

        public int getPercentileScore() {
            return percentileScore;
        }

        public int getType() {
            return type;
        }

        public long getUpdateTimes() {
            return updateTimes;
        }
    }
}
