/*
 * Response listing items, each with court, introduction, pubTime, title and url strings and a
 * nested list of DetailBean entries. DataBean also carries a count string kept apart from the
 * list. Data is read through getData().getResultList() and then each entry's getDetail(). Any
 * level can be null when it was left unset.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class ComJudicialSaleBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultListBean> resultList;
        /**
         * A String, not a number, and not derived from resultList.size().
         */
        private String count;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public String getCount() {
            return count;
        }

        public static class ResultListBean {

            private List<DetailBean> detail;
            private String court;
            private String introduction;
            private String pubTime;
            private String title;
            private String url;

            public List<DetailBean> getDetail() {
                return detail;
            }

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

            public static class DetailBean {

                private String title;
                /**
                 * Both prices are int, so they hold whole numbers only. An unset price reads 0 and
                 * cannot be told apart from a real zero.
                 */
                private int consult_price;
                private int initial_price;

                public String getTitle() {
                    return title;
                }

                public int getConsult_price() {
                    return consult_price;
                }

                public int getInitial_price() {
                    return initial_price;
                }
            }
        }
    }
}
