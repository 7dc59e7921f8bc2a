/*
 * Extends RBResponse with a list of land-purchase records, each a read-only
 * CompanyPurchaseLandListBean. Prices, areas and volume bounds are kept as strings. Start, end and
 * signing times are longs. No setters are declared, so outside code can only read these values.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class PurchaseLandBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the field was never filled, so callers must check it before iterating.
         */
        private List<CompanyPurchaseLandListBean> companyPurchaseLandList;

        public List<CompanyPurchaseLandListBean> getCompanyPurchaseLandList() {
            return companyPurchaseLandList;
        }

        /**
         * Declares Serializable so one record can be serialized apart from its list.
         */
        public static class CompanyPurchaseLandListBean implements Serializable {

            private String adminRegion;
            private String assignee;
            /**
             * dealPrice and totalArea are text. Any sum or comparison needs parsing first, and a
             * non-numeric value would fail there rather than here.
             */
            private String dealPrice;
            private String elecSupervisorNo;
            private String location;
            /**
             * maxVolume and minVolume are separate strings. Nothing here checks that the minimum
             * is below the maximum.
             */
            private String maxVolume;
            private String minVolume;
            private String parentCompany;
            private String purpose;
            private String supplyWay;
            private String totalArea;
            /**
             * The three long times default to 0 when not set, so a missing time reads as 0 rather
             * than null.
             */
            private long endTime;
            private long signedDate;
            private long startTime;

            public String getAdminRegion() {
                return adminRegion;
            }

            public String getAssignee() {
                return assignee;
            }

            public String getDealPrice() {
                return dealPrice;
            }

            public String getElecSupervisorNo() {
                return elecSupervisorNo;
            }

            public String getLocation() {
                return location;
            }

            public String getMaxVolume() {
                return maxVolume;
            }

            public String getMinVolume() {
                return minVolume;
            }

            public String getParentCompany() {
                return parentCompany;
            }

            public String getPurpose() {
                return purpose;
            }

            public String getSupplyWay() {
                return supplyWay;
            }

            public String getTotalArea() {
                return totalArea;
            }

            public long getEndTime() {
                return endTime;
            }

            public long getSignedDate() {
                return signedDate;
            }

            public long getStartTime() {
                return startTime;
            }
        }
    }
}
