/*
 * Extends RBResponse with one company's equity-pledge records. Each record holds a registration
 * number, a pledgor and a pledgee, two certificate numbers, an amount, a long regDate, and a state
 * string. The state string is mapped onto stateX through Gson's SerializedName. No setters exist,
 * so outside code can only read these values.
 */
package com.talnotra.skyeye.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RiskEquityPledgeListBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String companyName;
        private long companyId;
        private int count;
        /**
         * Null when not filled. Its size is not tied to count.
         */
        private List<DataListBean> dataList;

        public String getCompanyName() {
            return companyName;
        }

        public long getCompanyId() {
            return companyId;
        }

        public int getCount() {
            return count;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String regNumber;
            private String pledgor;
            private String pledgee;
            private String certifNumber;
            /**
             * certifNumberR is a separate string from certifNumber. Nothing here links or checks
             * the two.
             */
            private String certifNumberR;
            /**
             * equityAmount is text, so any arithmetic on it needs parsing first.
             */
            private String equityAmount;
            /**
             * A long that defaults to 0 when not set.
             */
            private long regDate;
            /**
             * SerializedName makes Gson read the JSON key state into stateX. The Java field can be
             * renamed freely, but the key must stay state.
             */
            @SerializedName("state")
            private String stateX;

            public String getRegNumber() {
                return regNumber;
            }

            public String getPledgor() {
                return pledgor;
            }

            public String getPledgee() {
                return pledgee;
            }

            public String getCertifNumber() {
                return certifNumber;
            }

            public String getCertifNumberR() {
                return certifNumberR;
            }

            public String getEquityAmount() {
                return equityAmount;
            }

            public long getRegDate() {
                return regDate;
            }

            public String getStateX() {
                return stateX;
            }
        }
    }
}
