/*
 * Models a response whose data carries a list of price options, an invite code with its int state,
 * and an int discount. Each option holds text prices and labels, a recommend flag and a state
 * code. Gson fills the fields from JSON by field name, except where an annotation names the key.
 */
package com.talnotra.skyeye.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MembersPackageBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<VipPriceBean> vipPrice;
        private String inviteCode;
        private int discount;
        private int inviteCodeState;

        public List<VipPriceBean> getVipPrice() {
            return vipPrice;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public int getDiscount() {
            return discount;
        }

        public int getInviteCodeState() {
            return inviteCodeState;
        }

        public static class VipPriceBean {

            private String give;
            private String name;
            private String originalPrice;
            private String vipPrice;
            private String year;
            private String finalPrice;
            private boolean recommend;
            /**
             * Gson reads the JSON key state into stateX. Renaming the Java field is harmless while
             * this annotation stays, but removing it makes Gson look for a key named stateX and
             * leave the value at 0.
             */
            @SerializedName("state")
            private int stateX;

            public String getGive() {
                return give;
            }

            public String getName() {
                return name;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public String getYear() {
                return year;
            }

            public String getFinalPrice() {
                return finalPrice;
            }

            public boolean isRecommend() {
                return recommend;
            }

            public int getStateX() {
                return stateX;
            }
        }
    }
}
