/*
 * Holds a supervisor list response: data wraps resultList, whose entries carry a name, gender,
 * meeting count and a combined company-and-position text, all as strings. A missing data object or
 * list yields null, so callers must check both before iterating.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SupervisorlListBean extends RBResponse {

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

            private String name;
            private String gender;
            private String meetingCount;
            private String companyAndPostion;

            public String getName() {
                return name;
            }

            public String getGender() {
                return gender;
            }

            public String getMeetingCount() {
                return meetingCount;
            }

            public String getCompanyAndPostion() {
                return companyAndPostion;
            }
        }
    }
}
