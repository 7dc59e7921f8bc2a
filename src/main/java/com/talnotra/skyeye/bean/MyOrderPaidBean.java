/*
 * Models a paid-orders response in which DataBean pairs a page of ItemsBean orders with a total.
 * Each order can nest ReportListBean entries that have their own download link and status. Every
 * field except chooes is filled only reflectively. chooes is the one value callers may change,
 * through setChooes, so it can hold state that was never part of the response.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class MyOrderPaidBean extends RBResponse {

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

        public static class ItemsBean {

            private long createDate;
            private long payDate;
            private List<ReportListBean> reportList;
            /**
             * Boxed Long, unlike the primitive timestamps, so a missing id stays null instead of
             * 0. Unboxing it into a long throws NullPointerException in that case.
             */
            private Long id;
            private String docType;
            private String downloadUrl;
            private String email;
            private String keyWord;
            private String orderId;
            private String reportName;
            private String statusName;
            private String typeName;
            /**
             * Defaults to false unless the response supplies it; setChooes is the only other way
             * it changes.
             */
            private boolean chooes;
            private int reportStatus;
            private int type;
            /**
             * A long with no unit stated here; converting it for display is left to callers.
             */
            private long actualAmount;

            public long getCreateDate() {
                return createDate;
            }

            public long getPayDate() {
                return payDate;
            }

            /**
             * Returns the stored list itself, so changes a caller makes to it are seen by every
             * other holder of this item.
             */
            public List<ReportListBean> getReportList() {
                return reportList;
            }

            public Long getId() {
                return id;
            }

            public String getDocType() {
                return docType;
            }

            public String getDownloadUrl() {
                return downloadUrl;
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

            public boolean isChooes() {
                return chooes;
            }

            public int getReportStatus() {
                return reportStatus;
            }

            public int getType() {
                return type;
            }

            public long getActualAmount() {
                return actualAmount;
            }

            public void setChooes(boolean chooes) {
                this.chooes = chooes;
            }

            /**
             * Report entries keep their own downloadUrl and reportStatus, separate from the
             * order-level fields with the same names, so a report's values can differ from its
             * order's.
             */
            public static class ReportListBean {

                private String downloadUrl;
                private String humanName;
                private String job;
                private int reportStatus;

                public String getDownloadUrl() {
                    return downloadUrl;
                }

                public String getHumanName() {
                    return humanName;
                }

                public String getJob() {
                    return job;
                }

                public int getReportStatus() {
                    return reportStatus;
                }
            }
        }
    }
}
