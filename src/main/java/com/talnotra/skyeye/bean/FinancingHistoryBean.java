/*
 * Nests rows two levels deep, under data and then page, so callers read
 * getData().getPage().getRows(); any of the three steps can return null. PageBean keeps an int
 * total beside the rows.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class FinancingHistoryBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {

            private List<RowsBean> rows;
            /**
             * Nothing here ties total to rows.size(), and it reads 0 when unset.
             */
            private int total;

            public List<RowsBean> getRows() {
                return rows;
            }

            public int getTotal() {
                return total;
            }

            public static class RowsBean {

                /**
                 * money and round are Strings while date is a long, so only date can be compared
                 * directly.
                 */
                private String money;
                private String rongziMap;
                private String round;
                private long date;

                public String getMoney() {
                    return money;
                }

                public String getRongziMap() {
                    return rongziMap;
                }

                public String getRound() {
                    return round;
                }

                public long getDate() {
                    return date;
                }
            }
        }
    }
}
