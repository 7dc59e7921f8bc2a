/*
 * Response whose data object wraps a total and items of name, idNumber, year and grade, all
 * strings.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchTaxRateBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        /**
         * null when the items key is absent.
         */
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String name;
            /**
             * idNumber is a String, so leading zeros or letters in it are kept as given.
             */
            private String idNumber;
            /**
             * year is a String, so numeric comparison or sorting needs parsing first; grade is
             * likewise raw text.
             */
            private String year;
            private String grade;

            public String getName() {
                return name;
            }

            public String getIdNumber() {
                return idNumber;
            }

            public String getYear() {
                return year;
            }

            public String getGrade() {
                return grade;
            }
        }
    }
}
