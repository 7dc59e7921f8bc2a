/*
 * Holds one page of rows, each made of four String fields: hangye, logo, product and yewu. The
 * outer class extends RBResponse and wraps DataBean, which wraps PageBean, so a caller reads rows
 * through getData().getPage().getRows(). Nothing in these classes assigns a field, so each step
 * can be null and must be checked.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class BusinessBean extends RBResponse {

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

            /**
             * total is stored beside rows and is not computed from it, so this code never ties
             * total to rows.size().
             */
            private List<RowsBean> rows;
            private int total;

            public List<RowsBean> getRows() {
                return rows;
            }

            public int getTotal() {
                return total;
            }

            public static class RowsBean {

                private String hangye;
                private String logo;
                private String product;
                private String yewu;

                public String getHangye() {
                    return hangye;
                }

                public String getLogo() {
                    return logo;
                }

                public String getProduct() {
                    return product;
                }

                public String getYewu() {
                    return yewu;
                }
            }
        }
    }
}
