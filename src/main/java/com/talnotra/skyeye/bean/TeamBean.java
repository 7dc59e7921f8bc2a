/*
 * Holds a paged team response: data wraps a page holding a total count and the rows on hand, each
 * row with a name, title, icon and desc.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class TeamBean extends RBResponse {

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
             * total is read separately from rows, and nothing here ties it to rows.size().
             */
            private int total;
            private List<RowsBean> rows;

            public int getTotal() {
                return total;
            }

            public List<RowsBean> getRows() {
                return rows;
            }

            /**
             * Only RowsBean implements Serializable; the enclosing page and data classes do not. A
             * single row can therefore go through Java serialization, but the whole page cannot.
             */
            public static class RowsBean implements Serializable {

                private String name;
                private String title;
                private String icon;
                private String desc;

                public String getName() {
                    return name;
                }

                public String getTitle() {
                    return title;
                }

                public String getIcon() {
                    return icon;
                }

                public String getDesc() {
                    return desc;
                }
            }
        }
    }
}
