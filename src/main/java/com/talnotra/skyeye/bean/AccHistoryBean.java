/*
 * Response with an account log list plus inviteUrl, amount and balance. Each log entry has an
 * inviteStr, a time string, an int type and a long actualAmount. All fields are exposed only
 * through getters.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class AccHistoryBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AccountLogBean> accountLog;
        private String inviteUrl;
        /**
         * amount, balance and actualAmount are long, unlike AccreditBean's int balance, so values
         * are not interchangeable without a cast.
         */
        private long amount;
        private long balance;

        public List<AccountLogBean> getAccountLog() {
            return accountLog;
        }

        public String getInviteUrl() {
            return inviteUrl;
        }

        public long getAmount() {
            return amount;
        }

        public long getBalance() {
            return balance;
        }

        public static class AccountLogBean {

            private String inviteStr;
            private String time;
            private int type;
            private long actualAmount;

            public String getInviteStr() {
                return inviteStr;
            }

            public String getTime() {
                return time;
            }

            public int getType() {
                return type;
            }

            public long getActualAmount() {
                return actualAmount;
            }
        }
    }
}
