/*
 * Response whose data holds a list of records, each a result string and a year string, exposed
 * only through getters.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class AnnualCheckBean extends RBResponse {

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

            private String result;
            private String year;

            public String getResult() {
                return result;
            }

            public String getYear() {
                return year;
            }
        }
    }
}
