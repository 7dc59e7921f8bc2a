/*
 * Response whose data holds eleven integer counters, each reached through its own getter and
 * setter, with no logic beyond storing and returning values.
 */
package com.talnotra.skyeye.bean;

public class StockCountBean extends RBResponse {

    /**
     * Null until set; callers must check it before reading any count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All counters are primitive ints, so an unset counter reads as 0 and cannot be told apart
     * from a real zero.
     */
    public static class DataBean {
        /**
         * If this bean is filled by field-name reflection, as the Gson parsers in this package do,
         * each key must match a field name exactly. A value beyond the int range (above
         * 2147483647) fails to parse instead of wrapping.
         */
        private int announcementNum;
        private int holdingCompanyNum;
        private int equityChangeNum;
        private int seniorExecutiveNum;
        private int stockNum;
        private int issueRelatedNum;
        private int allotmentNum;
        private int topTenNum;
        private int bonusInfoNum;
        private int shareStructureNum;
        private int tenTradableNum;

        /**
         * These getters and setters copy the int value with no range check, so negative counts are
         * stored as given.
         */
        public int getAnnouncementNum() {
            return announcementNum;
        }

        public void setAnnouncementNum(int announcementNum) {
            this.announcementNum = announcementNum;
        }

        public int getHoldingCompanyNum() {
            return holdingCompanyNum;
        }

        public void setHoldingCompanyNum(int holdingCompanyNum) {
            this.holdingCompanyNum = holdingCompanyNum;
        }

        public int getEquityChangeNum() {
            return equityChangeNum;
        }

        public void setEquityChangeNum(int equityChangeNum) {
            this.equityChangeNum = equityChangeNum;
        }

        public int getSeniorExecutiveNum() {
            return seniorExecutiveNum;
        }

        public void setSeniorExecutiveNum(int seniorExecutiveNum) {
            this.seniorExecutiveNum = seniorExecutiveNum;
        }

        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public int getIssueRelatedNum() {
            return issueRelatedNum;
        }

        public void setIssueRelatedNum(int issueRelatedNum) {
            this.issueRelatedNum = issueRelatedNum;
        }

        public int getAllotmentNum() {
            return allotmentNum;
        }

        public void setAllotmentNum(int allotmentNum) {
            this.allotmentNum = allotmentNum;
        }

        public int getTopTenNum() {
            return topTenNum;
        }

        public void setTopTenNum(int topTenNum) {
            this.topTenNum = topTenNum;
        }

        public int getBonusInfoNum() {
            return bonusInfoNum;
        }

        public void setBonusInfoNum(int bonusInfoNum) {
            this.bonusInfoNum = bonusInfoNum;
        }

        public int getShareStructureNum() {
            return shareStructureNum;
        }

        public void setShareStructureNum(int shareStructureNum) {
            this.shareStructureNum = shareStructureNum;
        }

        public int getTenTradableNum() {
            return tenTradableNum;
        }

        public void setTenTradableNum(int tenTradableNum) {
            this.tenTradableNum = tenTradableNum;
        }
    }
}
