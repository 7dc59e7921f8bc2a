/*
 * Holds a tax-rate response whose data wraps a list of items, each giving a name, idNumber, year
 * and grade as text. The year and grade stay strings, so sorting or comparing them numerically
 * needs parsing by the caller.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class TaxRateBean extends RBResponse {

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

            private String name;
            private String idNumber;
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
