/*
 * Models a response nested three levels deep: data holds a page, the page holds a total and a list
 * of rows, and each row describes one event through icon, lunci, money, product, rongzi_map and
 * tzdate.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class InvestEventBean extends RBResponse {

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
             * Independent of rows; this class does not keep total equal to the number of rows
             * returned.
             */
            private int total;

            public List<RowsBean> getRows() {
                return rows;
            }

            public int getTotal() {
                return total;
            }

            public static class RowsBean {

                private String icon;
                private String lunci;
                /**
                 * Kept as a string, so any formatting or units stay exactly as received.
                 */
                private String money;
                private String product;
                private String rongzi_map;
                /**
                 * The only numeric field in a row; a primitive long that reads as 0 when it was
                 * never assigned.
                 */
                private long tzdate;

                public String getIcon() {
                    return icon;
                }

                public String getLunci() {
                    return lunci;
                }

                public String getMoney() {
                    return money;
                }

                public String getProduct() {
                    return product;
                }

                public String getRongzi_map() {
                    return rongzi_map;
                }

                public long getTzdate() {
                    return tzdate;
                }
            }
        }
    }
}
