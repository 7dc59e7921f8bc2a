/*
 * Maps one page of search results, with data as a direct list of DataBean rows and humanCount,
 * total and totalPage as separate primitive counters beside it. A row holds legal-person, bond and
 * registration fields side by side, plus an optional MatchFieldBean giving a field and its
 * content. Values are set only reflectively and read through getters.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class NewSearchBean extends RBResponse {

    private List<DataBean> data;
    private int humanCount;
    private int total;
    /**
     * The three counters are independent ints, with no check against the size of data. All read 0
     * when omitted, so a totalPage of 0 looks the same as one the response didn't include.
     */
    private int totalPage;

    public List<DataBean> getData() {
        return data;
    }

    public int getHumanCount() {
        return humanCount;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public static class DataBean {

        private String legalPersonType;
        private String regCapital;
        private List<String> labelList;
        private String name;
        /**
         * May be null, so getMatchField().getContent() needs a null check first.
         */
        private MatchFieldBean matchField;
        private String bondName;
        private String bondNum;
        private String bondType;
        /**
         * Kept as a String here, while other beans hold estiblishTime as a long, so values can't
         * be passed between them without conversion.
         */
        private String estiblishTime;
        private String legalPersonId;
        private String legalPersonName;
        private String logo;
        private String regStatus;
        /**
         * A String as well, so ranking rows by score means parsing it first.
         */
        private String score;
        private int companyType;
        private int type;
        private long id;

        public String getLegalPersonType() {
            return legalPersonType;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public List<String> getLabelList() {
            return labelList;
        }

        public String getName() {
            return name;
        }

        public MatchFieldBean getMatchField() {
            return matchField;
        }

        public String getBondName() {
            return bondName;
        }

        public String getBondNum() {
            return bondNum;
        }

        public String getBondType() {
            return bondType;
        }

        public String getEstiblishTime() {
            return estiblishTime;
        }

        public String getLegalPersonId() {
            return legalPersonId;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public String getLogo() {
            return logo;
        }

        public String getRegStatus() {
            return regStatus;
        }

        public String getScore() {
            return score;
        }

        public int getCompanyType() {
            return companyType;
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
