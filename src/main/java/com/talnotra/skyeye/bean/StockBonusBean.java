/*
 * Response whose data object wraps a total and dataList, a list of records of ten string fields
 * covering dates, progress, payment and dividendRate.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class StockBonusBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        /**
         * null when the dataList key is absent, so check before iterating.
         */
        private List<DataListBean> dataList;

        public int getTotal() {
            return total;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Serializable with no serialVersionUID; adding or removing a field changes the computed
         * id, and old serialized copies fail to load.
         */
        public static class DataListBean implements Serializable {

            private String boardDate;
            private String shareholderDate;
            private String implementationDate;
            private String introduction;
            private String asharesDate;
            /**
             * Keep asharesDate, acuxiDate and adividendDate spelled as they are, since under
             * Gson's default naming each name is its JSON key.
             */
            private String acuxiDate;
            private String adividendDate;
            private String progress;
            private String payment;
            /**
             * dividendRate and payment are strings, so rates or amounts must be parsed before use.
             */
            private String dividendRate;

            public String getBoardDate() {
                return boardDate;
            }

            public String getShareholderDate() {
                return shareholderDate;
            }

            public String getImplementationDate() {
                return implementationDate;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getAsharesDate() {
                return asharesDate;
            }

            public String getAcuxiDate() {
                return acuxiDate;
            }

            public String getAdividendDate() {
                return adividendDate;
            }

            public String getProgress() {
                return progress;
            }

            public String getPayment() {
                return payment;
            }

            public String getDividendRate() {
                return dividendRate;
            }
        }
    }
}
