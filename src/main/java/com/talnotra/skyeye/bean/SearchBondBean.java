/*
 * Models a paged search result over the RBResponse status. data holds a total count and a list of
 * item records, and each item carries thirty-one String fields, all behind plain getters and
 * setters. Nothing here parses, validates or links the fields, so the count and the list may
 * disagree and any value may be null. Callers read data, then items, then each field, and check
 * for null at every step.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

/**
 * description:  搜索-页面数据- 发债公告
 */
public class SearchBondBean extends RBResponse {

    /**
     * Null until setData is called or the object is filled another way, so getData can return
     * null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Keeps the count and the page of items in two independent fields; neither setter adjusts the
     * other.
     */
    public static class DataBean {

        /**
         * Defaults to 0 and is never computed from items, so a total of 120 alongside a list of 20
         * entries is stored as is; use items.size() for the count actually held.
         */
        private int total;
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through it changes
         * this DataBean; the result is null when no list was set.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Keeps the caller's reference, so later edits to that list are seen here.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Every field is a String, including those whose names suggest quantities, prices, rates
         * and times. Arithmetic or date handling therefore needs explicit parsing by the caller,
         * which must also handle null and non-numeric text.
         */
        public static class ItemsBean {

            /**
             * The real and planned quantities are separate strings. Comparing them as text orders
             * them by characters, so "9" sorts after "10" unless both are parsed to numbers first.
             */
            private String realIssuedQuantity;
            private String planIssuedQuantity;
            private String issuedPrice;
            private String interestDiff;
            private String payInterestHZ;
            private String startCalInterestTime;
            private String exeRightType;
            private String exeRightTime;
            private String escrowAgent;
            private String flowRange;
            private String remark;
            private String tip;
            /**
             * Comparing these time strings with compareTo follows character order, which matches
             * time order only when every value uses one fixed-width format.
             */
            private String createTime;
            private String updateTime;
            /**
             * Stored as text rather than as a boolean, so a truth test must compare against the
             * exact string the source uses.
             */
            private String isDelete;
            private String publishTime;
            private String publishExpireTime;
            private String bondTimeLimit;
            private String bondName;
            private String refInterestRate;
            /**
             * The id is a String here, unlike the long id in PayRecordsItem, so it must be
             * compared with equals, not ==.
             */
            private String id;
            private String bondTradeTime;
            private String calInterestType;
            /**
             * The name is kept as spelled; the getBondNype and setBondNype pair follows it
             * exactly.
             */
            private String bondNype;
            private String publisherName;
            private String creditRatingGov;
            private String bondStopTime;
            private String debtRating;
            /**
             * faceValue and faceInterestRate, like the rates above, stay unparsed: "3.50" and
             * "3.5" are unequal as Strings even though they are numerically the same.
             */
            private String faceValue;
            private String faceInterestRate;
            private String bondNum;

            /**
             * Each getter returns its field unchanged, and each setter replaces it with no
             * trimming, copying or null check. A setter given null clears the field, and the
             * getter then returns null.
             */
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

            public String getInterestDiff() {
                return interestDiff;
            }

            public void setInterestDiff(String interestDiff) {
                this.interestDiff = interestDiff;
            }

            public String getPayInterestHZ() {
                return payInterestHZ;
            }

            public void setPayInterestHZ(String payInterestHZ) {
                this.payInterestHZ = payInterestHZ;
            }

            public String getStartCalInterestTime() {
                return startCalInterestTime;
            }

            public void setStartCalInterestTime(String startCalInterestTime) {
                this.startCalInterestTime = startCalInterestTime;
            }

            public String getExeRightType() {
                return exeRightType;
            }

            public void setExeRightType(String exeRightType) {
                this.exeRightType = exeRightType;
            }

            public String getExeRightTime() {
                return exeRightTime;
            }

            public void setExeRightTime(String exeRightTime) {
                this.exeRightTime = exeRightTime;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns the raw isDelete text, so any decision based on it is left to the caller.
             */
            public String getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getPublishExpireTime() {
                return publishExpireTime;
            }

            public void setPublishExpireTime(String publishExpireTime) {
                this.publishExpireTime = publishExpireTime;
            }

            public String getBondTimeLimit() {
                return bondTimeLimit;
            }

            public void setBondTimeLimit(String bondTimeLimit) {
                this.bondTimeLimit = bondTimeLimit;
            }

            public String getBondName() {
                return bondName;
            }

            public void setBondName(String bondName) {
                this.bondName = bondName;
            }

            public String getRefInterestRate() {
                return refInterestRate;
            }

            public void setRefInterestRate(String refInterestRate) {
                this.refInterestRate = refInterestRate;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBondTradeTime() {
                return bondTradeTime;
            }

            public void setBondTradeTime(String bondTradeTime) {
                this.bondTradeTime = bondTradeTime;
            }

            public String getCalInterestType() {
                return calInterestType;
            }

            public void setCalInterestType(String calInterestType) {
                this.calInterestType = calInterestType;
            }

            public String getBondNype() {
                return bondNype;
            }

            public void setBondNype(String bondNype) {
                this.bondNype = bondNype;
            }

            public String getPublisherName() {
                return publisherName;
            }

            public void setPublisherName(String publisherName) {
                this.publisherName = publisherName;
            }

            public String getCreditRatingGov() {
                return creditRatingGov;
            }

            public void setCreditRatingGov(String creditRatingGov) {
                this.creditRatingGov = creditRatingGov;
            }

            public String getBondStopTime() {
                return bondStopTime;
            }

            public void setBondStopTime(String bondStopTime) {
                this.bondStopTime = bondStopTime;
            }

            public String getDebtRating() {
                return debtRating;
            }

            public void setDebtRating(String debtRating) {
                this.debtRating = debtRating;
            }

            public String getFaceValue() {
                return faceValue;
            }

            public void setFaceValue(String faceValue) {
                this.faceValue = faceValue;
            }

            public String getFaceInterestRate() {
                return faceInterestRate;
            }

            public void setFaceInterestRate(String faceInterestRate) {
                this.faceInterestRate = faceInterestRate;
            }

            public String getBondNum() {
                return bondNum;
            }

            public void setBondNum(String bondNum) {
                this.bondNum = bondNum;
            }
        }
    }

}
