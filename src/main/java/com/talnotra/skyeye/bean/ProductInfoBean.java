/*
 * Holds a response whose DataBean wraps a list of ItemsBean rows, each with brief, classes,
 * filterName and icon as plain Strings. They are filled only reflectively and are null when
 * absent.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class ProductInfoBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Returned by reference, so a caller that sorts or filters it in place changes what later
         * getItems calls see.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String brief;
            private String classes;
            private String filterName;
            private String icon;

            public String getBrief() {
                return brief;
            }

            public String getClasses() {
                return classes;
            }

            public String getFilterName() {
                return filterName;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
