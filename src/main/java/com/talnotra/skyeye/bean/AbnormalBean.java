/*
 * Response whose data holds a list of result records. Each record has six strings: a put date,
 * department and reason, and a matching remove date, department and reason. All fields are
 * read-only from outside and exposed only through getters.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class AbnormalBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Returned unchanged, so it may be null; callers must check before iterating.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String putDate;
            private String putDepartment;
            private String putReason;
            private String removeDate;
            private String removeDepartment;
            private String removeReason;

            public String getPutDate() {
                return putDate;
            }

            public String getPutDepartment() {
                return putDepartment;
            }

            public String getPutReason() {
                return putReason;
            }

            public String getRemoveDate() {
                return removeDate;
            }

            public String getRemoveDepartment() {
                return removeDepartment;
            }

            public String getRemoveReason() {
                return removeReason;
            }
        }
    }
}
