/*
 * Nests under data a list of ItemsBean records and a separate int total. Each record mixes String
 * fields, one int type and three longs (id, publishdate, regdate). Its setters let code build or
 * edit a record as well as read one. ItemsBean is Serializable, so whole records can go through
 * Java serialization; DataBean is not marked Serializable.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class DishonestBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;
        /**
         * Reported apart from items; nothing here keeps it equal to items.size(). It reads 0 when
         * absent.
         */
        private int total;

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Serializable without a declared serialVersionUID, so the JVM derives one from the class
         * shape. Adding, removing or retyping a field changes that value, and records serialized
         * earlier then fail to read back.
         */
        public static class ItemsBean implements Serializable {

            private String areaname;
            private String cardnum;
            private String casecode;
            private String courtname;
            private String duty;
            private String gistid;
            private String gistunit;
            private String iname;
            private String performance;
            /**
             * A plain int code with no meaning assigned in this class; compare it by value. It
             * reads 0 when unset.
             */
            private int type;
            private long id;
            /**
             * publishdate and regdate are longs here, while CourtNoticeBean keeps publishdate as a
             * String. A caller that formats them must convert the number itself, and unset values
             * read as 0.
             */
            private long publishdate;
            private long regdate;
            private String businessentity;
            private String disrupttypename;

            public String getAreaname() {
                return areaname;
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

            public String getDuty() {
                return duty;
            }

            public String getGistid() {
                return gistid;
            }

            public String getGistunit() {
                return gistunit;
            }

            public String getIname() {
                return iname;
            }

            public String getPerformance() {
                return performance;
            }

            public int getType() {
                return type;
            }

            public long getId() {
                return id;
            }

            public long getPublishdate() {
                return publishdate;
            }

            public long getRegdate() {
                return regdate;
            }

            /**
             * Each setter assigns its argument as is with no check, so null or empty strings are
             * stored unchanged.
             */
            public void setAreaname(String areaname) {
                this.areaname = areaname;
            }

            public void setBusinessentity(String businessentity) {
                this.businessentity = businessentity;
            }

            public void setCardnum(String cardnum) {
                this.cardnum = cardnum;
            }

            public void setCasecode(String casecode) {
                this.casecode = casecode;
            }

            public void setCourtname(String courtname) {
                this.courtname = courtname;
            }

            public void setDisrupttypename(String disrupttypename) {
                this.disrupttypename = disrupttypename;
            }

            public void setDuty(String duty) {
                this.duty = duty;
            }

            public void setGistid(String gistid) {
                this.gistid = gistid;
            }

            public void setGistunit(String gistunit) {
                this.gistunit = gistunit;
            }

            /**
             * Any long is accepted, including 0. That is also the value of a record whose id was
             * never set, so the two cases cannot be told apart.
             */
            public void setId(long id) {
                this.id = id;
            }

            public void setIname(String iname) {
                this.iname = iname;
            }

            public void setPerformance(String performance) {
                this.performance = performance;
            }

            public void setPublishdate(long publishdate) {
                this.publishdate = publishdate;
            }

            public void setRegdate(long regdate) {
                this.regdate = regdate;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
