/*
 * Holds a list of code and title pairs at the top level. Unlike most beans here, it does not
 * extend RBResponse, so this data list is all it carries.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class TradeMarkFilterBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String code;
        private String title;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }
    }
}
