/*
 * Nests under data a list of entries, each holding url, areaName and punishmentName strings, next
 * to an int count.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class CreditChianBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultListBean> resultList;
        /**
         * Stored separately from resultList, and nothing here ties it to resultList.size(). It
         * defaults to 0 when absent, the same as an explicit 0.
         */
        private int count;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public int getCount() {
            return count;
        }

        public static class ResultListBean {

            private String url;
            private String areaName;
            private String punishmentName;

            public String getUrl() {
                return url;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getPunishmentName() {
                return punishmentName;
            }
        }
    }
}
