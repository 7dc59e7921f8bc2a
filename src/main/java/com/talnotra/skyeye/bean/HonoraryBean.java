/*
 * Nests under data a list of entries, each pairing a date String with an honoraryName String. The
 * date is not parsed here, so any ordering by it compares text.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class HonoraryBean extends RBResponse {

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

            private String date;
            private String honoraryName;

            public String getDate() {
                return date;
            }

            public String getHonoraryName() {
                return honoraryName;
            }
        }
    }
}
