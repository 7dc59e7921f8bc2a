/*
 * Extends RBResponse with a data payload that holds a list of penalty items and a separate count.
 * Each ItemsBean has ten string fields and setters for all of them. Only five of those fields have
 * getters, so only those five can be read back from outside the class. ItemsBean is the only type
 * here that declares Serializable. An item can therefore be serialized on its own, while DataBean
 * does not declare the interface.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class PunishmentBean extends RBResponse {

    /**
     * Null until the field is filled, so callers must check getData before reaching items or
     * count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;
        /**
         * Defaults to 0 when not set. Nothing here ties it to items.size(), so the two can differ.
         */
        private int count;

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getCount() {
            return count;
        }

        /**
         * Declares Serializable so a single item can be serialized independently of the list and
         * DataBean that hold it.
         */
        public static class ItemsBean implements Serializable {

            private String content;
            private String decisionDate;
            private String departmentName;
            private String punishNumber;
            private String type;
            /**
             * base, legalPersonName, name, publishDate and regNum have setters but no getters
             * here. Values written to them cannot be read back through this class.
             */
            private String base;
            private String legalPersonName;
            private String name;
            private String publishDate;
            private String regNum;

            public String getContent() {
                return content;
            }

            public String getDecisionDate() {
                return decisionDate;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public String getPunishNumber() {
                return punishNumber;
            }

            public String getType() {
                return type;
            }

            /**
             * Setters store the given string as-is, with no null or format checks.
             */
            public void setBase(String base) {
                this.base = base;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDecisionDate(String decisionDate) {
                this.decisionDate = decisionDate;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public void setLegalPersonName(String legalPersonName) {
                this.legalPersonName = legalPersonName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPublishDate(String publishDate) {
                this.publishDate = publishDate;
            }

            public void setPunishNumber(String punishNumber) {
                this.punishNumber = punishNumber;
            }

            public void setRegNum(String regNum) {
                this.regNum = regNum;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
