/*
 * Response bean whose nested DataBean carries an order's price figures as plain int fields with
 * getters and setters; nothing here computes one figure from another.
 */
package com.talnotra.skyeye.bean;

public class CheckOrderInfoBean extends RBResponse {

    /**
     * Null until set, so callers must check getData before reading any amount.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a primitive int, so an amount that was never set reads as 0 and cannot be
     * told apart from a real zero.
     */
    public static class DataBean {
        /**
         * amount : 价格
         * coupanNum : 优惠券个数
         * convertedAmount : 使用优惠券省下的钱
         * actualAmount : 实际支付
         */

        private int amount;
        private int coupanNum;
        private int wordAmount;
        private int wordActualAmount;
        /**
         * Stored as delivered, not derived: with amount 100 and convertedAmount 20, actualAmount
         * stays whatever was set and is not turned into 80 here.
         */
        private int actualAmount;
        private int convertedAmount;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getCoupanNum() {
            return coupanNum;
        }

        public void setCoupanNum(int coupanNum) {
            this.coupanNum = coupanNum;
        }

        public int getWordAmount() {
            return wordAmount;
        }

        public void setWordAmount(int wordAmount) {
            this.wordAmount = wordAmount;
        }

        public int getWordActualAmount() {
            return wordActualAmount;
        }

        public void setWordActualAmount(int wordActualAmount) {
            this.wordActualAmount = wordActualAmount;
        }

        public int getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(int actualAmount) {
            this.actualAmount = actualAmount;
        }

        public int getConvertedAmount() {
            return convertedAmount;
        }

        public void setConvertedAmount(int convertedAmount) {
            this.convertedAmount = convertedAmount;
        }
    }
}
