/*
 * Response that gathers company information. DataBean holds one BaseInfoBean of descriptive fields
 * and four lists: branches, change records, investors and staff. A caller starts at getData(),
 * then reads getBaseInfo() for the single record or one of the list getters for related entries.
 * Each level can be null because nothing here assigns a field. Investor entries reuse
 * HolderInfoBean.DataBean.ResultBean.CapitalBean for their capital list instead of defining their
 * own type, so a change to that type changes this one too. As in the other response beans, there
 * are getters only and no setters.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class CompanyInfoBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A single record, not a list. It is null when the response lacks it, so guard
         * getBaseInfo() before reading any of its fields.
         */
        private BaseInfoBean baseInfo;
        /**
         * Each list getter returns the stored reference, so an empty list and a null list are two
         * different states, and callers must handle both.
         */
        private List<BranchListBean> branchList;
        private List<ComChanInfoListBean> comChanInfoList;
        private List<InvestorListBean> investorList;
        private List<StaffListBean> staffList;

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public List<BranchListBean> getBranchList() {
            return branchList;
        }

        public List<ComChanInfoListBean> getComChanInfoList() {
            return comChanInfoList;
        }

        public List<InvestorListBean> getInvestorList() {
            return investorList;
        }

        public List<StaffListBean> getStaffList() {
            return staffList;
        }

        /**
         * Flat record of fifty-three String fields, plus type as int and approvedTime, fromTime
         * and legalPersonId as long. No field is computed from another, so each is only as set as
         * its source left it.
         */
        public static class BaseInfoBean {

            private String address;
            private String approvalDate;
            private String authorities;
            private String businessExpertise;
            private String businessScope;
            private String businessUnit;
            private String companyOrgType;
            private String creditCode;
            private String creditRating;
            /**
             * Several dates are text: approvalDate, dateOfEstablishment, dateOfIssue,
             * estiblishTime, registrationDate and validTime are all Strings, so no format is
             * checked here.
             */
            private String dateOfEstablishment;
            private String dateOfIssue;
            private String department;
            /**
             * employeeNumber is a String, so a caller must parse it to use it as a count, and it
             * can be null or non-numeric.
             */
            private String employeeNumber;
            /**
             * englishName and nameEn are separate fields. Nothing here keeps them equal, so one
             * can be set while the other is null.
             */
            private String englishName;
            private String estiblishTime;
            private String expendSource;
            private String field;
            private String grade;
            private String headquartersBranch;
            private String holdUnit;
            private String industry;
            private String legalPersonName;
            private String liquidationModeS;
            private String mortgageS;
            /**
             * name, legalPersonName and the registration fields also appear in
             * CompanyDetailBaseBean.DataBean. The two classes share no type, so a change to one
             * does not reach the other.
             */
            private String name;
            private String nameEn;
            private String oldCert;
            private String orgCode;
            private String orgNumber;
            private String organizationForm;
            private String permit;
            private String practiceState;
            private String preferentialQualificationType;
            private String property3;
            private String purpose;
            private String regCapital;
            private String regInstitute;
            private String regLocation;
            private String regNumber;
            private String regStatus;
            private String regUnit;
            private String registrationDate;
            private String registrationNumber;
            private String remarksS;
            private String scope;
            private String secretary;
            private String summary;
            private String taxNumber;
            private String toTime;
            /**
             * types is a String while type is an int. They are distinct fields read through
             * distinct getters, getTypes and getType.
             */
            private String types;
            /**
             * usCreditCode is stored apart from creditCode, and nothing here copies one into the
             * other.
             */
            private String usCreditCode;
            private String validTime;
            private String volunteerNumber;
            /**
             * An unset type reads 0, the same as a real 0.
             */
            private int type;
            /**
             * approvedTime and fromTime are long numbers, while toTime is a String. A range from
             * fromTime to toTime therefore mixes two types and needs a conversion before
             * comparing.
             */
            private long approvedTime;
            private long fromTime;
            /**
             * An unset legalPersonId reads 0.
             */
            private long legalPersonId;

            public String getAddress() {
                return address;
            }

            public String getApprovalDate() {
                return approvalDate;
            }

            public String getAuthorities() {
                return authorities;
            }

            public String getBusinessExpertise() {
                return businessExpertise;
            }

            public String getBusinessScope() {
                return businessScope;
            }

            public String getBusinessUnit() {
                return businessUnit;
            }

            public String getCompanyOrgType() {
                return companyOrgType;
            }

            public String getCreditCode() {
                return creditCode;
            }

            public String getCreditRating() {
                return creditRating;
            }

            public String getDateOfEstablishment() {
                return dateOfEstablishment;
            }

            public String getDateOfIssue() {
                return dateOfIssue;
            }

            public String getDepartment() {
                return department;
            }

            public String getEmployeeNumber() {
                return employeeNumber;
            }

            public String getEnglishName() {
                return englishName;
            }

            public String getEstiblishTime() {
                return estiblishTime;
            }

            public String getExpendSource() {
                return expendSource;
            }

            public String getField() {
                return field;
            }

            public String getGrade() {
                return grade;
            }

            public String getHeadquartersBranch() {
                return headquartersBranch;
            }

            public String getHoldUnit() {
                return holdUnit;
            }

            public String getIndustry() {
                return industry;
            }

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public String getLiquidationModeS() {
                return liquidationModeS;
            }

            public String getMortgageS() {
                return mortgageS;
            }

            public String getName() {
                return name;
            }

            public String getNameEn() {
                return nameEn;
            }

            public String getOldCert() {
                return oldCert;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public String getOrgNumber() {
                return orgNumber;
            }

            public String getOrganizationForm() {
                return organizationForm;
            }

            public String getPermit() {
                return permit;
            }

            public String getPracticeState() {
                return practiceState;
            }

            public String getPreferentialQualificationType() {
                return preferentialQualificationType;
            }

            public String getProperty3() {
                return property3;
            }

            public String getPurpose() {
                return purpose;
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

            public String getRegUnit() {
                return regUnit;
            }

            public String getRegistrationDate() {
                return registrationDate;
            }

            public String getRegistrationNumber() {
                return registrationNumber;
            }

            public String getRemarksS() {
                return remarksS;
            }

            public String getScope() {
                return scope;
            }

            public String getSecretary() {
                return secretary;
            }

            public String getSummary() {
                return summary;
            }

            public String getTaxNumber() {
                return taxNumber;
            }

            public String getToTime() {
                return toTime;
            }

            public String getTypes() {
                return types;
            }

            public String getUsCreditCode() {
                return usCreditCode;
            }

            public String getValidTime() {
                return validTime;
            }

            public String getVolunteerNumber() {
                return volunteerNumber;
            }

            public int getType() {
                return type;
            }

            public long getApprovedTime() {
                return approvedTime;
            }

            public long getFromTime() {
                return fromTime;
            }

            public long getLegalPersonId() {
                return legalPersonId;
            }
        }

        /**
         * Branch entry made of a name string, an int type and a long id. When unset they read
         * null, 0 and 0.
         */
        public static class BranchListBean {

            private String name;
            private int type;
            private long id;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public long getId() {
                return id;
            }
        }

        /**
         * Change record with the same four String fields as ChangeInfoBean.DataBean.ResultBean,
         * declared again here in a different order. The two are separate types, so neither can be
         * assigned to the other.
         */
        public static class ComChanInfoListBean {

            private String changeTime;
            private String contentAfter;
            private String contentBefore;
            private String changeItem;

            public String getChangeTime() {
                return changeTime;
            }

            public String getContentAfter() {
                return contentAfter;
            }

            public String getContentBefore() {
                return contentBefore;
            }

            public String getChangeItem() {
                return changeItem;
            }
        }

        /**
         * Investor entry with name, id and logo strings, an int type, and a capital list. Here id
         * is a String, unlike the long ids of the branch and staff entries.
         */
        public static class InvestorListBean {

            /**
             * Typed by HolderInfoBean.DataBean.ResultBean.CapitalBean, so renaming or moving that
             * nested class breaks this field and getCapital.
             */
            private List<HolderInfoBean.DataBean.ResultBean.CapitalBean> capital;
            private String name;
            private String id;
            private String logo;
            private int type;

            public List<HolderInfoBean.DataBean.ResultBean.CapitalBean> getCapital() {
                return capital;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public int getType() {
                return type;
            }
        }

        /**
         * Staff entry with name and logo strings, an int type, a long id and typeJoin, a list of
         * strings for each person.
         */
        public static class StaffListBean {

            /**
             * A list of plain strings, so one entry can carry several values. Callers must handle
             * both a null list and an empty one.
             */
            private List<String> typeJoin;
            private String name;
            private String logo;
            private int type;
            private long id;

            public List<String> getTypeJoin() {
                return typeJoin;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public int getType() {
                return type;
            }

            public long getId() {
                return id;
            }
        }
    }
}
