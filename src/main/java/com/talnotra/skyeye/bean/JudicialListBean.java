/*
 * Models a response whose data carries a count and a list of entries, each holding court,
 * introduction, pubTime, title and url as strings.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class JudicialListBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultListBean> resultList;
        /**
         * A separate field from resultList; the class does not keep it equal to the list size.
         */
        private int count;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public int getCount() {
            return count;
        }

        public static class ResultListBean {

            private String court;
            private String introduction;
            /**
             * Stored as text, so ordering entries by time requires the caller to parse it.
             */
            private String pubTime;
            private String title;
            private String url;

            public String getCourt() {
                return court;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getPubTime() {
                return pubTime;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
