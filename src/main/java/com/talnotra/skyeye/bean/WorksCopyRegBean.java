package com.talnotra.skyeye.bean;

import java.util.List;

public class WorksCopyRegBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * count is its own field and is not derived from resultList, so it may differ from the
         * list size.
         */
        private int count;
        private List<ResultListBean> resultList;

        public int getCount() {
            return count;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private String fullname;
            private String regnum;
            private String type;
            private String authorNationality;
            /**
             * The four times are primitive long, so an absent value reads as 0 and cannot be told
             * apart from a real 0.
             */
            private long createTime;
            private long finishTime;
            private long publishtime;
            private long regtime;

            public String getFullname() {
                return fullname;
            }

            public String getRegnum() {
                return regnum;
            }

            public String getType() {
                return type;
            }

            public String getAuthorNationality() {
                return authorNationality;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getFinishTime() {
                return finishTime;
            }

            public long getPublishtime() {
                return publishtime;
            }

            public long getRegtime() {
                return regtime;
            }
        }
    }
}
