/*
 * Response describing certificates. DataBean holds a list of ResultListBean entries, a list of
 * ResultTypeBean names and an ishide flag. Each entry keeps its id, certNo, certificateName,
 * startDate and endDate as strings, so no date parsing happens here.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class CertificateBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultListBean> resultList;
        private List<ResultTypeBean> resultType;
        /**
         * Read through getIshide rather than an is-prefixed getter. It is false when it was never
         * set.
         */
        private boolean ishide;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public List<ResultTypeBean> getResultType() {
            return resultType;
        }

        public boolean getIshide() {
            return ishide;
        }

        public static class ResultListBean {

            private String id;
            private String certNo;
            private String certificateName;
            /**
             * Dates stay as raw strings. To compare startDate with endDate, a caller must first
             * parse them, because string order need not match date order.
             */
            private String endDate;
            private String startDate;

            public String getId() {
                return id;
            }

            public String getCertNo() {
                return certNo;
            }

            public String getCertificateName() {
                return certificateName;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getStartDate() {
                return startDate;
            }
        }

        public static class ResultTypeBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
