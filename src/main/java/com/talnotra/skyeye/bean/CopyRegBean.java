/*
 * Response listing items, each with text fields such as fullname, regnum, regtime and version,
 * plus a viewtotal string on DataBean. ItemsBean has setters and implements Serializable, unlike
 * the outer classes. An item can therefore be built or edited in code and written with Java
 * serialization.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class CopyRegBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;
        /**
         * viewtotal is text, not a count derived from items, so callers must parse it themselves.
         */
        private String viewtotal;

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getViewtotal() {
            return viewtotal;
        }

        /**
         * Serialization works because every field is a String, which is itself Serializable.
         * Adding a field of a non-serializable type would make writing an item throw
         * java.io.NotSerializableException.
         */
        public static class ItemsBean implements Serializable {

            private String authorNationality;
            private String finishTime;
            private String fullname;
            private String publishtime;
            private String regnum;
            private String regtime;
            /**
             * type is a String here, not an int as in ComCountBean, so setType stores any text it
             * is given.
             */
            private String type;
            private String catnum;
            private String createTime;
            private String simplename;
            private String version;

            public String getAuthorNationality() {
                return authorNationality;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public String getFullname() {
                return fullname;
            }

            public String getPublishtime() {
                return publishtime;
            }

            public String getRegnum() {
                return regnum;
            }

            public String getRegtime() {
                return regtime;
            }

            public String getType() {
                return type;
            }

            /**
             * Each setter replaces one field without checks, so null or empty strings are stored
             * as given.
             */
            public void setAuthorNationality(String authorNationality) {
                this.authorNationality = authorNationality;
            }

            public void setCatnum(String catnum) {
                this.catnum = catnum;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public void setPublishtime(String publishtime) {
                this.publishtime = publishtime;
            }

            public void setRegnum(String regnum) {
                this.regnum = regnum;
            }

            public void setRegtime(String regtime) {
                this.regtime = regtime;
            }

            public void setSimplename(String simplename) {
                this.simplename = simplename;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
