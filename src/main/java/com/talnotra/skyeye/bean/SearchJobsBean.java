/*
 * Response whose data object wraps a total and a page of items, each a job posting of fourteen
 * string fields; nothing here parses or validates them.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class SearchJobsBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        /**
         * A missing items key leaves null instead of an empty list.
         */
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String id;
            private String title;
            /**
             * oriSalary is kept as raw text, so any range or amount must be parsed by the caller;
             * this class fixes no format for it.
             */
            private String oriSalary;
            private String companyName;
            private String city;
            private String district;
            private String experience;
            private String education;
            /**
             * employerNumber is a String, so it may hold text rather than a count; convert it with
             * care.
             */
            private String employerNumber;
            /**
             * startdate and enddate are lowercase, unlike the camelCase names nearby; under Gson's
             * default naming the field name is the key, so keep the spelling.
             */
            private String startdate;
            private String enddate;
            private String source;
            private String description;
            /**
             * urlPath is passed through unchanged; no scheme or host is added.
             */
            private String urlPath;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getOriSalary() {
                return oriSalary;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getExperience() {
                return experience;
            }

            public String getEducation() {
                return education;
            }

            public String getEmployerNumber() {
                return employerNumber;
            }

            public String getStartdate() {
                return startdate;
            }

            public String getEnddate() {
                return enddate;
            }

            public String getSource() {
                return source;
            }

            public String getDescription() {
                return description;
            }

            public String getUrlPath() {
                return urlPath;
            }
        }
    }
}
