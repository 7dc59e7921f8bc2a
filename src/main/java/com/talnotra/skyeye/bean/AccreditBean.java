/*
 * Response carrying a WeixinInfoBean with headimgurl and nickname strings, and an int balance.
 */
package com.talnotra.skyeye.bean;

public class AccreditBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private WeixinInfoBean weixinInfo;
        /**
         * int here, while AccHistoryBean keeps its balance as long.
         */
        private int balance;

        public WeixinInfoBean getWeixinInfo() {
            return weixinInfo;
        }

        public int getBalance() {
            return balance;
        }

        public static class WeixinInfoBean {

            private String headimgurl;
            private String nickname;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
