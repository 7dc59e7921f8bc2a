/*
 * Paged response: total plus rows of long id, name, legalPersonName, regCapital and estiblishTime.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchOrgBean extends RBResponse {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is a primitive long, so a row without it reads 0, while the other fields read null.
         */
        private long id;
        private String name;
        private String legalPersonName;
        /**
         * regCapital is a String, so amounts need parsing before any arithmetic.
         */
        private String regCapital;
        private String estiblishTime;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public String getEstiblishTime() {
            return estiblishTime;
        }
    }
}
