/*
 * Holds a balance-use result under RBResponse. A data bean keeps used, balance and needPay as long
 * values, each set and read through its own accessors.
 */
package com.talnotra.skyeye.bean;

public class IsUseBalanceBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three amounts are stored independently. Nothing here computes needPay from balance
         * and used, or checks their signs.
         */
        private long used;
        private long balance;
        private long needPay;

        public long getUsed() {
            return used;
        }

        public void setUsed(long used) {
            this.used = used;
        }

        public long getBalance() {
            return balance;
        }

        public void setBalance(long balance) {
            this.balance = balance;
        }

        public long getNeedPay() {
            return needPay;
        }

        public void setNeedPay(long needPay) {
            this.needPay = needPay;
        }
    }
}
