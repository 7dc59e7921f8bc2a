/*
 * Response whose data object wraps a total and dataList, a list of records each holding seventeen
 * string fields of names, codes, amounts and dates. Nothing converts them, so every number and
 * date reaches callers as text.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class StockAllotmentBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        /**
         * The key is dataList rather than items, and it stays null when absent.
         */
        private List<DataListBean> dataList;

        public int getTotal() {
            return total;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Serializable with no serialVersionUID, so any field change alters the computed id and
         * makes older serialized records unreadable.
         */
        public static class DataListBean implements Serializable {

            private String year;
            private String name;
            private String issueCode;
            private String progress;
            private String issueDate;
            private String pubDate;
            /**
             * price, actualRaise, proportion, proportionalLimit and raiseCeiling are strings, so
             * arithmetic needs parsing that can fail on blank or malformed text.
             */
            private String price;
            private String sDate;
            private String announceDate;
            private String actualRaise;
            private String proportion;
            private String proportionalLimit;
            private String exDate;
            private String saDate;
            private String raiseCeiling;
            private String registerDate;
            private String dDate;

            public String getYear() {
                return year;
            }

            public String getName() {
                return name;
            }

            public String getIssueCode() {
                return issueCode;
            }

            public String getProgress() {
                return progress;
            }

            public String getIssueDate() {
                return issueDate;
            }

            public String getPubDate() {
                return pubDate;
            }

            public String getPrice() {
                return price;
            }

            /**
             * By the JavaBeans decapitalize rule a getter named getSDate exposes property SDate,
             * not sDate, because its first two letters are capitals; reflection over getters sees
             * a different name than Gson sees over fields.
             */
            public String getSDate() {
                return sDate;
            }

            public String getAnnounceDate() {
                return announceDate;
            }

            public String getActualRaise() {
                return actualRaise;
            }

            public String getProportion() {
                return proportion;
            }

            public String getProportionalLimit() {
                return proportionalLimit;
            }

            public String getExDate() {
                return exDate;
            }

            public String getSaDate() {
                return saDate;
            }

            public String getRaiseCeiling() {
                return raiseCeiling;
            }

            public String getRegisterDate() {
                return registerDate;
            }

            /**
             * getDDate follows the same pattern, giving bean property DDate for field dDate.
             */
            public String getDDate() {
                return dDate;
            }
        }
    }
}
