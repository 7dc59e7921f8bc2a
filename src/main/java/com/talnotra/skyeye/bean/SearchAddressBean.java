/*
 * Company search response: total plus rows of id, name, legal person, phone and location, with a
 * nested contantMap repeating phone and location.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchAddressBean extends RBResponse {

    /**
     * total is its own key and is not computed from data, so it can differ from data.size().
     */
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
        private String legalPersonName;
        private String phone;
        private String regLocation;
        /**
         * contantMap holds a second phone and regLocation; they are read separately from the
         * top-level pair, so either copy can be null while the other is set.
         */
        private ContantMapBean contantMap;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegLocation() {
            return regLocation;
        }

        public ContantMapBean getContantMap() {
            return contantMap;
        }

        public static class ContantMapBean {

            private String phone;
            private String regLocation;

            public String getPhone() {
                return phone;
            }

            public String getRegLocation() {
                return regLocation;
            }
        }
    }
}
