/*
 * Bond list response: data wraps a totalRows figure and a list of BondListBean records, each a
 * plain field bag with getters and setters. All three classes implement Serializable, so a whole
 * response can go through Java object serialization in one piece. Times are long values and most
 * other figures are kept as raw strings.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field makes earlier serialized bytes fail with InvalidClassException. Fields inherited from
 * RBResponse are written only if RBResponse is Serializable too.
 */
public class ComBondListBean extends RBResponse implements Serializable {

    /**
     * Null until set; guard it before calling getBondList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, because serializing the outer bean walks into this object and its
     * list, and any member that is not serializable throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * Stands apart from bondList and nothing ties it to the list size, so a totalRows of 57
         * beside a 20-item list is representable; an unset value reads 0.
         */
        private int totalRows;
        /**
         * id : 记录id
         * bondName : 债券名称
         * bondNum : 债券代码
         * publisherName : 发行人
         * bondType : 债券类型
         * publishTime : 发行起始日
         * publishExpireTime : 发行结束日
         * bondTimeLimit : 债券期限（年）
         * bondTradeTime : 交易流通日
         * calInterestType : 计息方式
         * bondStopTime : 计息时间
         * debtRating : 债券信用
         * payInterestHZ : 兑付频率
         * startCalInterestTime : 起息日
         * exeRightType : 执行权标志
         * escrowAgent : 托管代理
         * flowRange : 流通范围
         * remark : 描述
         * tip : 提示标识
         * createTime : 创建时间
         * updateTime : 更新时间
         */

        private List<BondListBean> bondList;

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        /**
         * Returns the live list, not a copy, so changes a caller makes to it show up in this bean.
         */
        public List<BondListBean> getBondList() {
            return bondList;
        }

        /**
         * Keeps the caller's list reference; for serialization the concrete list type must be
         * serializable, which ArrayList is.
         */
        public void setBondList(List<BondListBean> bondList) {
            this.bondList = bondList;
        }

        /**
         * Times are long fields that default to 0 when absent, while amounts, rates and the term
         * in bondTimeLimit stay Strings, so any arithmetic needs parsing first and a null string
         * must be handled.
         */
        public static class BondListBean implements Serializable {
            private long id;
            private String bondName;
            private String bondNum;
            private String publisherName;
            private String bondType;
            /**
             * publishTime and the other long time fields cannot tell a missing value from 0, so a
             * formatter sees 0 rather than null when the source gave nothing.
             */
            private long publishTime;
            private long publishExpireTime;
            /**
             * A String even though it names a term in years, so a value such as "5" must be parsed
             * before use in arithmetic.
             */
            private String bondTimeLimit;
            private long bondTradeTime;
            private String calInterestType;
            private long bondStopTime;
            private String debtRating;
            private String payInterestHZ;
            private long startCalInterestTime;
            private String exeRightType;
            private String escrowAgent;
            private String flowRange;
            private String remark;
            private String tip;
            private long createTime;
            private long updateTime;

            /**
             * These nine fields are all Strings, including prices, quantities and interest rates;
             * for example, faceValue "100" needs Double.parseDouble or BigDecimal before any
             * calculation, and null must be checked first.
             */
            private String faceValue;
            private String realIssuedQuantity;
            private String planIssuedQuantity;
            private String issuedPrice;
            /**
             * Unlike the long time fields above, exeRightTime is text, so it cannot be formatted
             * or compared the same way as publishTime.
             */
            private String exeRightTime;
            private String interestDiff;
            private String faceInterestRate;
            private String refInterestRate;
            private String creditRatingGov;

            /**
             * Every accessor below returns or stores the field as is, with no conversion or
             * defaulting: String getters can return null and long getters can return 0.
             */
            public String getFaceValue() {
                return faceValue;
            }

            public void setFaceValue(String faceValue) {
                this.faceValue = faceValue;
            }

            public String getRealIssuedQuantity() {
                return realIssuedQuantity;
            }

            public void setRealIssuedQuantity(String realIssuedQuantity) {
                this.realIssuedQuantity = realIssuedQuantity;
            }

            public String getPlanIssuedQuantity() {
                return planIssuedQuantity;
            }

            public void setPlanIssuedQuantity(String planIssuedQuantity) {
                this.planIssuedQuantity = planIssuedQuantity;
            }

            public String getIssuedPrice() {
                return issuedPrice;
            }

            public void setIssuedPrice(String issuedPrice) {
                this.issuedPrice = issuedPrice;
            }

            public String getExeRightTime() {
                return exeRightTime;
            }

            public void setExeRightTime(String exeRightTime) {
                this.exeRightTime = exeRightTime;
            }

            public String getInterestDiff() {
                return interestDiff;
            }

            public void setInterestDiff(String interestDiff) {
                this.interestDiff = interestDiff;
            }

            public String getFaceInterestRate() {
                return faceInterestRate;
            }

            public void setFaceInterestRate(String faceInterestRate) {
                this.faceInterestRate = faceInterestRate;
            }

            public String getRefInterestRate() {
                return refInterestRate;
            }

            public void setRefInterestRate(String refInterestRate) {
                this.refInterestRate = refInterestRate;
            }

            public String getCreditRatingGov() {
                return creditRatingGov;
            }

            public void setCreditRatingGov(String creditRatingGov) {
                this.creditRatingGov = creditRatingGov;
            }

            /**
             * The id is a long here, so it holds values beyond the int range without overflow.
             */
            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getBondName() {
                return bondName;
            }

            public void setBondName(String bondName) {
                this.bondName = bondName;
            }

            public String getBondNum() {
                return bondNum;
            }

            public void setBondNum(String bondNum) {
                this.bondNum = bondNum;
            }

            public String getPublisherName() {
                return publisherName;
            }

            public void setPublisherName(String publisherName) {
                this.publisherName = publisherName;
            }

            public String getBondType() {
                return bondType;
            }

            public void setBondType(String bondType) {
                this.bondType = bondType;
            }

            /**
             * Returns the raw long; turning it into a calendar date is left to the caller.
             */
            public long getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(long publishTime) {
                this.publishTime = publishTime;
            }

            public long getPublishExpireTime() {
                return publishExpireTime;
            }

            public void setPublishExpireTime(long publishExpireTime) {
                this.publishExpireTime = publishExpireTime;
            }

            public String getBondTimeLimit() {
                return bondTimeLimit;
            }

            public void setBondTimeLimit(String bondTimeLimit) {
                this.bondTimeLimit = bondTimeLimit;
            }

            public long getBondTradeTime() {
                return bondTradeTime;
            }

            public void setBondTradeTime(long bondTradeTime) {
                this.bondTradeTime = bondTradeTime;
            }

            public String getCalInterestType() {
                return calInterestType;
            }

            public void setCalInterestType(String calInterestType) {
                this.calInterestType = calInterestType;
            }

            public long getBondStopTime() {
                return bondStopTime;
            }

            public void setBondStopTime(long bondStopTime) {
                this.bondStopTime = bondStopTime;
            }

            public String getDebtRating() {
                return debtRating;
            }

            public void setDebtRating(String debtRating) {
                this.debtRating = debtRating;
            }

            public String getPayInterestHZ() {
                return payInterestHZ;
            }

            public void setPayInterestHZ(String payInterestHZ) {
                this.payInterestHZ = payInterestHZ;
            }

            /**
             * Another raw long time, kept separate from publishTime and bondTradeTime; nothing
             * here checks that these dates are in order.
             */
            public long getStartCalInterestTime() {
                return startCalInterestTime;
            }

            public void setStartCalInterestTime(long startCalInterestTime) {
                this.startCalInterestTime = startCalInterestTime;
            }

            public String getExeRightType() {
                return exeRightType;
            }

            public void setExeRightType(String exeRightType) {
                this.exeRightType = exeRightType;
            }

            public String getEscrowAgent() {
                return escrowAgent;
            }

            public void setEscrowAgent(String escrowAgent) {
                this.escrowAgent = escrowAgent;
            }

            public String getFlowRange() {
                return flowRange;
            }

            public void setFlowRange(String flowRange) {
                this.flowRange = flowRange;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            /**
             * createTime and updateTime are separate longs, and nothing keeps updateTime at or
             * after createTime.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
