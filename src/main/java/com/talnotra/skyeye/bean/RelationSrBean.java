/*
 * Extends RBResponse with a list of matched entries plus total and totalPage counts. Each entry
 * carries a name, a logo, legal-person details, an int type, a long id, and a MatchFieldBean
 * naming the field and text that matched.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class RelationSrBean extends RBResponse {

    private List<DataBean> data;
    /**
     * total and totalPage are independent ints that default to 0. Nothing here derives one from
     * the other or from the size of data.
     */
    private int total;
    private int totalPage;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class DataBean {

        private String name;
        /**
         * Null when no match details were filled, so check it before calling getField or
         * getContent.
         */
        private MatchFieldBean matchField;
        private String legalPersonName;
        private String logo;
        /**
         * legalPersonType and legalPersonId are strings, unlike the int type and the long id of
         * the entry itself.
         */
        private String legalPersonType;
        private String legalPersonId;
        private int type;
        /**
         * id is a long while legalPersonId is a String, so comparing the two needs a conversion.
         */
        private long id;

        public String getName() {
            return name;
        }

        public MatchFieldBean getMatchField() {
            return matchField;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public String getLogo() {
            return logo;
        }

        public String getLegalPersonType() {
            return legalPersonType;
        }

        public String getLegalPersonId() {
            return legalPersonId;
        }

        public int getType() {
            return type;
        }

        public long getId() {
            return id;
        }

        public static class MatchFieldBean {

            private String content;
            private String field;

            public String getContent() {
                return content;
            }

            public String getField() {
                return field;
            }
        }
    }
}
