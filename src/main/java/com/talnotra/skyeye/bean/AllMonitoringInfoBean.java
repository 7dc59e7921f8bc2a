/*
 * Response with a list of items. Each item has alarmtime, title, type, content, isread and pid
 * strings, plus two boolean flags, firstDate and firstYear. The flags are the only fields with
 * setters, so code holding the list can set them after the response is read.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class AllMonitoringInfoBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String alarmtime;
            private String title;
            private String type;
            private String content;
            /**
             * Kept as a string rather than a boolean, so callers compare its text.
             */
            private String isread;
            private String pid;
            /**
             * Both flags are false until set. Their setters are named setIsFirstDate and
             * setIsFirstYear, which do not pair with the isFirstDate and isFirstYear getters under
             * JavaBeans naming.
             */
            private boolean firstDate;
            private boolean firstYear;

            public String getAlarmtime() {
                return alarmtime;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getIsread() {
                return isread;
            }

            public String getPid() {
                return pid;
            }

            public boolean isFirstDate() {
                return firstDate;
            }

            public boolean isFirstYear() {
                return firstYear;
            }

            public void setIsFirstDate(boolean firstDate) {
                this.firstDate = firstDate;
            }

            public void setIsFirstYear(boolean firstYear) {
                this.firstYear = firstYear;
            }
        }
    }
}
