/*
 * Nests under data a list of entries holding three String fields: rating, validityDate and
 * valuationDate.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class EvaluationBean extends RBResponse {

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

            private String rating;
            /**
             * Both dates are kept as Strings, unlike the long dates in sibling beans, so any
             * ordering or range check needs parsing first.
             */
            private String validityDate;
            private String valuationDate;

            public String getRating() {
                return rating;
            }

            public String getValidityDate() {
                return validityDate;
            }

            public String getValuationDate() {
                return valuationDate;
            }
        }
    }
}
