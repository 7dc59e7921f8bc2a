/*
 * Models a response whose data carries a viewtotal string and a list of items, each with type,
 * alarmtime, cname, gid, isread, pid and title as strings. isread is the only field with a setter,
 * so a caller can update that flag on an item it holds while every other field stays as received.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class MonitorDynamicListBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String viewtotal;
        private List<ItemsBean> items;

        public String getViewtotal() {
            return viewtotal;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String type;
            private String alarmtime;
            private String cname;
            private String gid;
            private String isread;
            private String pid;
            private String title;

            public String getType() {
                return type;
            }

            public String getAlarmtime() {
                return alarmtime;
            }

            public String getCname() {
                return cname;
            }

            public String getGid() {
                return gid;
            }

            public String getIsread() {
                return isread;
            }

            public String getPid() {
                return pid;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Changes only this in-memory item; because getItems returns the list it holds, the
             * change is visible to anyone reading the same response.
             */
            public void setIsread(String isread) {
                this.isread = isread;
            }
        }
    }
}
