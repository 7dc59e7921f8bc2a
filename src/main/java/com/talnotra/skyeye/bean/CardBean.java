/*
 * Response whose DataBean holds two separate string lists, company and name. No code here links an
 * entry in one list to the entry at the same index in the other.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class CardBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> company;
        private List<String> name;

        public List<String> getCompany() {
            return company;
        }

        public List<String> getName() {
            return name;
        }
    }
}
