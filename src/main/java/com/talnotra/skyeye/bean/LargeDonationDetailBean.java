/*
 * Models a response whose data carries a list of entries, each with donor, donationAmount and
 * donationUse; the class exposes getters only.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class LargeDonationDetailBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            /**
             * The amount is a string, so summing or comparing amounts requires parsing it first.
             */
            private String donationAmount;
            private String donationUse;
            private String donor;

            public String getDonationAmount() {
                return donationAmount;
            }

            public String getDonationUse() {
                return donationUse;
            }

            public String getDonor() {
                return donor;
            }
        }
    }
}
