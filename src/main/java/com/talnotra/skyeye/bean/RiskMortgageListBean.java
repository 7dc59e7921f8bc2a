/*
 * Extends RBResponse with one company's mortgage records, nested three levels deep. Each
 * DataListBean holds one BaseInfoBean and three lists. Those lists hold ChangeInfoListBean,
 * PawnInfoListBean and PeopleInfoBean entries. Every field is a String or a List and is read-only
 * from outside the class, so any part left unfilled comes back as null. Callers walking from
 * getData down to a pawn or a person must null-check each level.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class RiskMortgageListBean extends RBResponse {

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

        public static class DataListBean {

            /**
             * A single object per record, not a list. It is null when not filled.
             */
            private BaseInfoBean baseInfo;
            /**
             * Each of the three lists is independent and may be null or empty on its own. Nothing
             * here matches entries across them by index or id.
             */
            private List<ChangeInfoListBean> changeInfoList;
            private List<PawnInfoListBean> pawnInfoList;
            private List<PeopleInfoBean> peopleInfo;

            public BaseInfoBean getBaseInfo() {
                return baseInfo;
            }

            public List<ChangeInfoListBean> getChangeInfoList() {
                return changeInfoList;
            }

            public List<PawnInfoListBean> getPawnInfoList() {
                return pawnInfoList;
            }

            public List<PeopleInfoBean> getPeopleInfo() {
                return peopleInfo;
            }

            /**
             * Every field is text, including amount, regDate and the overview values. Numbers and
             * dates need parsing before use.
             */
            public static class BaseInfoBean {

                /**
                 * The id here is a String, unlike the long ids in several other beans.
                 */
                private String id;
                private String amount;
                private String base;
                private String cancelReason;
                /**
                 * The overview fields are a separate set of strings from amount, scope, term, type
                 * and remark. Nothing here derives one set from the other.
                 */
                private String overviewAmount;
                private String overviewRemark;
                private String overviewScope;
                private String overviewTerm;
                private String overviewType;
                /**
                 * regDate is a String here, while other risk beans keep their dates as longs.
                 */
                private String regDate;
                private String regDepartment;
                private String regNum;
                private String remark;
                private String scope;
                private String status;
                private String term;
                private String type;

                public String getId() {
                    return id;
                }

                public String getAmount() {
                    return amount;
                }

                public String getBase() {
                    return base;
                }

                public String getCancelReason() {
                    return cancelReason;
                }

                public String getOverviewAmount() {
                    return overviewAmount;
                }

                public String getOverviewRemark() {
                    return overviewRemark;
                }

                public String getOverviewScope() {
                    return overviewScope;
                }

                public String getOverviewTerm() {
                    return overviewTerm;
                }

                public String getOverviewType() {
                    return overviewType;
                }

                public String getRegDate() {
                    return regDate;
                }

                public String getRegDepartment() {
                    return regDepartment;
                }

                public String getRegNum() {
                    return regNum;
                }

                public String getRemark() {
                    return remark;
                }

                public String getScope() {
                    return scope;
                }

                public String getStatus() {
                    return status;
                }

                public String getTerm() {
                    return term;
                }

                public String getType() {
                    return type;
                }
            }

            /**
             * Combines pawn fields (detail, ownership, pawnName) with person fields (licenseNum,
             * liceseType, peopleName) in one entry, plus its own id.
             */
            public static class ChangeInfoListBean {

                private String id;
                private String detail;
                private String licenseNum;
                /**
                 * Spelled liceseType here and in PeopleInfoBean. Renaming the field changes the
                 * name that any reflective mapping looks for.
                 */
                private String liceseType;
                private String ownership;
                private String pawnName;
                private String peopleName;

                public String getId() {
                    return id;
                }

                public String getDetail() {
                    return detail;
                }

                public String getLicenseNum() {
                    return licenseNum;
                }

                public String getLiceseType() {
                    return liceseType;
                }

                public String getOwnership() {
                    return ownership;
                }

                public String getPawnName() {
                    return pawnName;
                }

                public String getPeopleName() {
                    return peopleName;
                }
            }

            /**
             * Holds the same detail, ownership and pawnName fields as ChangeInfoListBean, plus a
             * remark, but has no id or person fields.
             */
            public static class PawnInfoListBean {

                private String detail;
                private String ownership;
                private String pawnName;
                private String remark;

                public String getDetail() {
                    return detail;
                }

                public String getOwnership() {
                    return ownership;
                }

                public String getPawnName() {
                    return pawnName;
                }

                public String getRemark() {
                    return remark;
                }
            }

            /**
             * Holds only the three person fields also found in ChangeInfoListBean.
             */
            public static class PeopleInfoBean {

                private String licenseNum;
                private String liceseType;
                private String peopleName;

                public String getLicenseNum() {
                    return licenseNum;
                }

                public String getLiceseType() {
                    return liceseType;
                }

                public String getPeopleName() {
                    return peopleName;
                }
            }
        }
    }
}
