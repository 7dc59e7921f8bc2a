/*
 * Nests a plain list of year strings under data. getData() or getYearList() returns null when
 * nothing was filled.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class FinanceYearListBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> yearList;

        public List<String> getYearList() {
            return yearList;
        }
    }
}
