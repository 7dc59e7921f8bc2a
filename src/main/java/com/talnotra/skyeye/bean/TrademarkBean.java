/*
 * Holds a trademark search response: a view total and a hide flag, the list of trademark items,
 * and three filter lists of key and value pairs. Each item carries the mark name, picture,
 * registration number, class, category and application date as text.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class TrademarkBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * viewtotal is a String, not a number, so it cannot be compared with items.size() without
         * parsing.
         */
        private String viewtotal;
        /**
         * ishide is a primitive boolean exposed through getIshide rather than isIshide; when unset
         * it reads false.
         */
        private boolean ishide;
        private List<ItemsBean> items;
        /**
         * The three filter lists use separate classes with identical key and value fields, so each
         * list keeps its own element type. Moving entries between lists means copying them into
         * the other class.
         */
        private List<CategoryBean> category_lmbx;
        private List<SateBean> int_cls_lmbx;
        private List<FiDateBean> app_year_lmbx;

        public String getViewtotal() {
            return viewtotal;
        }

        public boolean getIshide() {
            return ishide;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public List<CategoryBean> getCategory_lmbx() {
            return category_lmbx;
        }

        public List<SateBean> getInt_cls_lmbx() {
            return int_cls_lmbx;
        }

        public List<FiDateBean> getApp_year_lmbx() {
            return app_year_lmbx;
        }

        public static class ItemsBean {

            private String tmName;
            private String tmPic;
            private String regNo;
            private String intCls;
            private String category;
            private String appDate;

            public String getTmName() {
                return tmName;
            }

            public String getTmPic() {
                return tmPic;
            }

            public String getRegNo() {
                return regNo;
            }

            public String getIntCls() {
                return intCls;
            }

            public String getCategory() {
                return category;
            }

            public String getAppDate() {
                return appDate;
            }
        }

        public static class CategoryBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class SateBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class FiDateBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
