/*
 * Read-only holder that nests a list of person entries under data, and callers walk
 * getData().getResultList() to read each entry's five String fields. Nothing here assigns a field,
 * so values stay null unless set by reflection, and getData() or getResultList() can also return
 * null.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class CouncilListBean extends RBResponse {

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

            private String companyAndPostion;
            private String gender;
            /**
             * meetingCount is held as a String, so it must be parsed before any arithmetic.
             */
            private String meetingCount;
            private String name;
            private String position;

            public String getCompanyAndPostion() {
                return companyAndPostion;
            }

            public String getGender() {
                return gender;
            }

            public String getMeetingCount() {
                return meetingCount;
            }

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }
        }
    }
}
