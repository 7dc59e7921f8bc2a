/*
 * Holds a list of annual report headers, each with a long id, a reportYear and a type; here data
 * is a list, not a single object.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class YearReportListBean extends RBResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * DataBean is Serializable, so a single header can be passed on its own; its id reads 0 when
     * unset.
     */
    public static class DataBean implements Serializable {

        private long id;
        private String reportYear;
        private String type;

        public long getId() {
            return id;
        }

        public String getReportYear() {
            return reportYear;
        }

        public String getType() {
            return type;
        }
    }
}
