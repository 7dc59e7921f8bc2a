/*
 * Response holding a page of rows. Each row has companyName, graphId, icon, jingpinProduct, round
 * and yewu strings and a date held as a long. The nesting mirrors BusinessBean,
 * getData().getPage().getRows() with an int total beside the rows, but the row type is its own
 * class.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class CompetingBean extends RBResponse {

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
             * total is not computed from rows; the two are only stored side by side.
             */
            private int total;

            public List<RowsBean> getRows() {
                return rows;
            }

            public int getTotal() {
                return total;
            }

            public static class RowsBean {

                private String companyName;
                private String graphId;
                private String icon;
                private String jingpinProduct;
                private String round;
                private String yewu;
                /**
                 * date is a long number rather than text like the other row fields, so an unset
                 * date reads 0.
                 */
                private long date;

                public String getCompanyName() {
                    return companyName;
                }

                public String getGraphId() {
                    return graphId;
                }

                public String getIcon() {
                    return icon;
                }

                public String getJingpinProduct() {
                    return jingpinProduct;
                }

                public String getRound() {
                    return round;
                }

                public String getYewu() {
                    return yewu;
                }

                public long getDate() {
                    return date;
                }
            }
        }
    }
}
