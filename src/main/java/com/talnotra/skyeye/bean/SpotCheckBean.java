/*
 * Response whose data object holds only items, each with checkOrg, checkDate, checkType and
 * checkResult strings.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SpotCheckBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * No total field exists here, unlike sibling beans, so the count must come from
         * items.size(); items is null when its key is missing.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String checkOrg;
            private String checkDate;
            private String checkType;
            private String checkResult;

            public String getCheckOrg() {
                return checkOrg;
            }

            public String getCheckDate() {
                return checkDate;
            }

            public String getCheckType() {
                return checkType;
            }

            public String getCheckResult() {
                return checkResult;
            }
        }
    }
}
