/*
 * Extends RBResponse with one company's lawsuit entries, each holding a title, a doctype, a
 * lawsuitUrl string and a long submittime. All values are read-only from outside the class.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class RiskLawsuitListBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String companyName;
        private long companyId;
        private int count;
        private List<DataListBean> dataList;

        public String getCompanyName() {
            return companyName;
        }

        public long getCompanyId() {
            return companyId;
        }

        public int getCount() {
            return count;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {

            private String title;
            private String doctype;
            /**
             * Kept as a plain string with no format check here.
             */
            private String lawsuitUrl;
            /**
             * Defaults to 0 when not set, so a missing time reads as 0.
             */
            private long submittime;

            public String getTitle() {
                return title;
            }

            public String getDoctype() {
                return doctype;
            }

            public String getLawsuitUrl() {
                return lawsuitUrl;
            }

            public long getSubmittime() {
                return submittime;
            }
        }
    }
}
