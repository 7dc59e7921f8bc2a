/*
 * Response whose data object wraps a total and items; each item carries eleven string fields such
 * as iname, cardnum and casecode plus two long fields, regdate and publishdate.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchDishonestBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        /**
         * Left null when the items key is absent, so check before iterating.
         */
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            /**
             * id is a String here even though many sibling beans use long ids.
             */
            private String id;
            private String iname;
            private String cardnum;
            private String casecode;
            private String courtname;
            private String areaname;
            private String duty;
            private String gistid;
            private String gistunit;
            private String performance;
            private String type;
            /**
             * regdate and publishdate are primitive longs, so a missing key reads as 0 rather than
             * null; test for 0 before formatting either one.
             */
            private long regdate;
            private long publishdate;

            /**
             * Getters return fields as stored; none of them trims, parses or defaults a value.
             */
            public String getId() {
                return id;
            }

            public String getIname() {
                return iname;
            }

            public String getCardnum() {
                return cardnum;
            }

            public String getCasecode() {
                return casecode;
            }

            public String getCourtname() {
                return courtname;
            }

            public String getAreaname() {
                return areaname;
            }

            public String getDuty() {
                return duty;
            }

            public String getGistid() {
                return gistid;
            }

            public String getGistunit() {
                return gistunit;
            }

            public String getPerformance() {
                return performance;
            }

            public String getType() {
                return type;
            }

            public long getRegdate() {
                return regdate;
            }

            public long getPublishdate() {
                return publishdate;
            }
        }
    }
}
