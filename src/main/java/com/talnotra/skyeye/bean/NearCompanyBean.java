/*
 * Maps a response whose data is a list of DataBean rows held directly, with no wrapper object,
 * plus a total kept as a String. Each row holds text fields and a numeric distance, all assigned
 * only reflectively.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class NearCompanyBean extends RBResponse {

    private List<DataBean> data;
    /**
     * A String, so numeric comparison or paging needs a parse that can fail on empty or
     * non-numeric text.
     */
    private String total;

    public List<DataBean> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public static class DataBean {

        private String categoryStr;
        private String id;
        private String logo;
        private String name;
        private String regCapital;
        private String regLocation;
        private String regStatus;
        private double distance;

        public String getCategoryStr() {
            return categoryStr;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public String getRegLocation() {
            return regLocation;
        }

        public String getRegStatus() {
            return regStatus;
        }

        public double getDistance() {
            return distance;
        }
    }
}
