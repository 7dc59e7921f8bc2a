/*
 * Models a response whose data carries a list of items, each grouping a base record with lists of
 * pawn entries, people entries and change entries. Unlike most of these beans, the item classes
 * are Serializable and have setters. An item can therefore be assembled or edited in memory and
 * passed through Java serialization apart from the outer response, which is not Serializable. Some
 * fields can be set but have no getter here, so they are reachable only through reflection or
 * serialization.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class MortgageBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Returned as the list instance the bean holds, so changes made by a caller alter this
         * response.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Serializing an item also writes baseInfo and every list element. Each nested class must
         * therefore stay Serializable, and the runtime List implementations must be serializable
         * too; otherwise writing fails with NotSerializableException.
         */
        public static class ItemsBean implements Serializable {

            /**
             * None of the nested classes declares a serialVersionUID, so the runtime derives one
             * from each class shape, and changing fields breaks reading instances stored earlier.
             */
            private List<PawnInfoListBean> pawnInfoList;
            private List<PeopleInfoBean> peopleInfo;
            private BaseInfoBean baseInfo;
            /**
             * Written with its fully qualified nested name, which resolves to the same
             * ChangeInfoListBean declared below; it has a setter but no getter in this class.
             */
            private List<MortgageBean.DataBean.ItemsBean.ChangeInfoListBean> changeInfoList;

            public List<PawnInfoListBean> getPawnInfoList() {
                return pawnInfoList;
            }

            public List<PeopleInfoBean> getPeopleInfo() {
                return peopleInfo;
            }

            public BaseInfoBean getBaseInfo() {
                return baseInfo;
            }

            /**
             * The setters store the given reference directly, so later changes to a passed-in list
             * or bean show through in this item.
             */
            public void setBaseInfo(BaseInfoBean baseInfo) {
                this.baseInfo = baseInfo;
            }

            public void setChangeInfoList(List<MortgageBean.DataBean.ItemsBean.ChangeInfoListBean> changeInfoList) {
                this.changeInfoList = changeInfoList;
            }

            public void setPawnInfoList(List<PawnInfoListBean> pawnInfoList) {
                this.pawnInfoList = pawnInfoList;
            }

            public void setPeopleInfo(List<PeopleInfoBean> peopleInfo) {
                this.peopleInfo = peopleInfo;
            }

            /**
             * Holds amount, scope, term, type, status and remark as strings, alongside overview
             * counterparts with matching names, plus the registration date, department and number.
             * Every value is text, so parsing amounts or dates is left to the caller.
             */
            public static class BaseInfoBean implements Serializable {

                private String amount;
                private String overviewAmount;
                private String overviewRemark;
                private String overviewScope;
                private String overviewTerm;
                private String overviewType;
                private String regDate;
                private String regDepartment;
                /**
                 * regNum, regDate and regDepartment are set and read independently; nothing here
                 * checks that they are present or that they agree.
                 */
                private String regNum;
                private String remark;
                private String scope;
                private String status;
                private String term;
                private String type;
                /**
                 * base, cancelReason and id have setters but no getters here, yet they are still
                 * written out when the bean is serialized.
                 */
                private String base;
                private String cancelReason;
                private String id;

                public String getAmount() {
                    return amount;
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

                /**
                 * None of these setters validates its input; null and empty strings are stored
                 * unchanged.
                 */
                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setBase(String base) {
                    this.base = base;
                }

                public void setCancelReason(String cancelReason) {
                    this.cancelReason = cancelReason;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setOverviewAmount(String overviewAmount) {
                    this.overviewAmount = overviewAmount;
                }

                public void setOverviewRemark(String overviewRemark) {
                    this.overviewRemark = overviewRemark;
                }

                public void setOverviewScope(String overviewScope) {
                    this.overviewScope = overviewScope;
                }

                public void setOverviewTerm(String overviewTerm) {
                    this.overviewTerm = overviewTerm;
                }

                public void setOverviewType(String overviewType) {
                    this.overviewType = overviewType;
                }

                public void setRegDate(String regDate) {
                    this.regDate = regDate;
                }

                public void setRegDepartment(String regDepartment) {
                    this.regDepartment = regDepartment;
                }

                public void setRegNum(String regNum) {
                    this.regNum = regNum;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setScope(String scope) {
                    this.scope = scope;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setTerm(String term) {
                    this.term = term;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Combines the person fields of PeopleInfoBean (licenseNum, liceseType, peopleName)
             * with the pawn fields detail, ownership and pawnName, plus an id. It exposes only
             * setters, so its values can be read only through reflection or serialization.
             */
            public static class ChangeInfoListBean implements Serializable {

                private String detail;
                private String id;
                private String licenseNum;
                private String liceseType;
                private String ownership;
                private String pawnName;
                private String peopleName;

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLicenseNum(String licenseNum) {
                    this.licenseNum = licenseNum;
                }

                public void setLiceseType(String liceseType) {
                    this.liceseType = liceseType;
                }

                public void setOwnership(String ownership) {
                    this.ownership = ownership;
                }

                public void setPawnName(String pawnName) {
                    this.pawnName = pawnName;
                }

                public void setPeopleName(String peopleName) {
                    this.peopleName = peopleName;
                }
            }

            /**
             * Each pawn entry keeps detail, ownership, pawnName and remark as free text, with a
             * matching getter and setter for each.
             */
            public static class PawnInfoListBean implements Serializable {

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

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public void setOwnership(String ownership) {
                    this.ownership = ownership;
                }

                public void setPawnName(String pawnName) {
                    this.pawnName = pawnName;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }
            }

            /**
             * One person linked to the item, with licenseNum, liceseType and peopleName as
             * strings; ChangeInfoListBean repeats these three fields, so a change to one class may
             * need to be mirrored in the other.
             */
            public static class PeopleInfoBean implements Serializable {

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

                public void setLicenseNum(String licenseNum) {
                    this.licenseNum = licenseNum;
                }

                public void setLiceseType(String liceseType) {
                    this.liceseType = liceseType;
                }

                public void setPeopleName(String peopleName) {
                    this.peopleName = peopleName;
                }
            }
        }
    }
}
