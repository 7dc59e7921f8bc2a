/*
 * Models an unpaid-orders response in the same shape as the paid one. DataBean holds a page of
 * ItemsBean orders and a total, and each order may list ReportListBean entries. Fields are only
 * read here, with values placed by reflective filling. The order and report types are
 * Serializable, so an order can be passed whole through Java serialization.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderUnpaidBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;
        private int total;

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Serializable requires every field value to be serializable as well. reportList qualifies
         * only while its concrete List and its elements do, and ReportListBean implements
         * Serializable so its elements count.
         */
        public static class ItemsBean implements Serializable {

            private long createDate;
            private String preUrl;
            private List<ReportListBean> reportList;
            private String docType;
            private String email;
            private String keyWord;
            private String orderId;
            private String reportName;
            private String statusName;
            private String typeName;
            /**
             * Here id is a primitive int, unlike the boxed Long on paid orders. Code shared
             * between the two can't use one id type, and a missing id reads as 0 here rather than
             * null.
             */
            private int id;
            private int type;
            private int status;
            private long actualAmount;

            public long getCreateDate() {
                return createDate;
            }

            public String getPreUrl() {
                return preUrl;
            }

            public List<ReportListBean> getReportList() {
                return reportList;
            }

            public String getDocType() {
                return docType;
            }

            public String getEmail() {
                return email;
            }

            public String getKeyWord() {
                return keyWord;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getReportName() {
                return reportName;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getTypeName() {
                return typeName;
            }

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public long getActualAmount() {
                return actualAmount;
            }

            /**
             * Carries preUrl where the paid report has downloadUrl, and has no reportStatus field.
             */
            public static class ReportListBean implements Serializable {

                private String humanName;
                private String preUrl;
                private String job;

                public String getHumanName() {
                    return humanName;
                }

                public String getPreUrl() {
                    return preUrl;
                }

                public String getJob() {
                    return job;
                }
            }
        }
    }
}
