/*
 * Holds a response whose DataBean has a list of ItemsBean records made only of Strings:
 * department, ownTaxBalance, personIdNumber, publishDate and taxCategory. None is parsed here, and
 * a missing field stays null.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class OweTaxBean extends RBResponse {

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

            private String department;
            /**
             * The balance is text, not a number, so any arithmetic on it needs a parse that can
             * fail.
             */
            private String ownTaxBalance;
            private String personIdNumber;
            private String publishDate;
            private String taxCategory;

            public String getDepartment() {
                return department;
            }

            public String getOwnTaxBalance() {
                return ownTaxBalance;
            }

            public String getPersonIdNumber() {
                return personIdNumber;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public String getTaxCategory() {
                return taxCategory;
            }
        }
    }
}
