/*
 * Carries a response whose DataBean holds a list of ListBean rows and a separate count, and each
 * row may nest an ExclusiveBean. Fields are assigned only reflectively, so a nested object or list
 * the response omits comes back as null from its getter. Check exclusive and titles before using
 * them.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class MyFollowListBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private int count;

        public List<ListBean> getList() {
            return list;
        }

        public int getCount() {
            return count;
        }

        public static class ListBean {

            private ExclusiveBean exclusive;
            private String base;
            private String category;
            private String legalPerson;
            private String name;
            /**
             * Primitive, so an absent value reads as 0 and can't be told apart from an explicit 0.
             */
            private int ismonitor;
            private long id;

            public long getId() {
                return id;
            }

            public ExclusiveBean getExclusive() {
                return exclusive;
            }

            public String getBase() {
                return base;
            }

            public String getCategory() {
                return category;
            }

            public String getLegalPerson() {
                return legalPerson;
            }

            public String getName() {
                return name;
            }

            public int getIsmonitor() {
                return ismonitor;
            }

            public static class ExclusiveBean {

                private List<String> titles;
                private String alarmtime;
                /**
                 * Kept as a String, not a number, so any arithmetic on it needs a parse first.
                 */
                private String unread;

                public List<String> getTitles() {
                    return titles;
                }

                public String getAlarmtime() {
                    return alarmtime;
                }

                public String getUnread() {
                    return unread;
                }
            }
        }
    }
}
