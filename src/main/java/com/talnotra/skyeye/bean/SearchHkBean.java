/*
 * Paged response: total plus a list of rows with long id, name, estiblishTime and regStatus.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchHkBean extends RBResponse {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private String name;
        /**
         * Keep this field name spelled exactly as it is; under Gson's default naming it is the
         * JSON key, and changing it leaves the value null.
         */
        private String estiblishTime;
        private String regStatus;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEstiblishTime() {
            return estiblishTime;
        }

        public String getRegStatus() {
            return regStatus;
        }
    }
}
