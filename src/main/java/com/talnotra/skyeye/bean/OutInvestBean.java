/*
 * Models a response whose DataBean wraps a result list of ResultBean rows. Each row has amount,
 * legal person name, name, regCapital and regStatus as Strings, plus id, type and pencertileScore
 * as numbers. Fields are assigned only reflectively.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class OutInvestBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * amount and regCapital are Strings, so summing or comparing them means parsing text
             * that may be empty or non-numeric.
             */
            private String amount;
            private String legalPersonName;
            private String name;
            private String regCapital;
            private String regStatus;
            private int pencertileScore;
            private int type;
            private long id;

            public String getAmount() {
                return amount;
            }

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public String getName() {
                return name;
            }

            public String getRegCapital() {
                return regCapital;
            }

            public String getRegStatus() {
                return regStatus;
            }

            public int getPencertileScore() {
                return pencertileScore;
            }

            public int getType() {
                return type;
            }

            public long getId() {
                return id;
            }
        }
    }
}
