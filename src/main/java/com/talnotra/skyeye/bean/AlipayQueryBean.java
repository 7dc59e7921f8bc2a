/*
 * Response whose data object carries only a result string.
 */
package com.talnotra.skyeye.bean;

public class AlipayQueryBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String result;

        public String getResult() {
            return result;
        }
    }
}
