/*
 * Holds a share-issue response: dates, raised amounts, issue size and price, ratios and opening
 * price, all as strings, plus two nested parties, the main underwriter and the listing sponsor.
 * Fields have no setters, so unfilled ones stay null. Callers reading a nested name must check
 * getMainUnderwriter() and getListingSponsor() for null first.
 */
package com.talnotra.skyeye.bean;

public class StockPublishBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Dates and money values are unparsed text; the code applies no format, so display code
         * receives them exactly as stored.
         */
        private String issueDate;
        private String listingDate;
        private String expectedToRaise;
        private String actualRaised;
        private String issueNumber;
        private String issuePrice;
        private String ipoRatio;
        private String rate;
        private String openingPrice;
        private String history;
        private MainUnderwriterBean mainUnderwriter;
        private ListingSponsorBean listingSponsor;

        public String getIssueDate() {
            return issueDate;
        }

        public String getListingDate() {
            return listingDate;
        }

        public String getExpectedToRaise() {
            return expectedToRaise;
        }

        public String getActualRaised() {
            return actualRaised;
        }

        public String getIssueNumber() {
            return issueNumber;
        }

        public String getIssuePrice() {
            return issuePrice;
        }

        public String getIpoRatio() {
            return ipoRatio;
        }

        public String getRate() {
            return rate;
        }

        public String getOpeningPrice() {
            return openingPrice;
        }

        public String getHistory() {
            return history;
        }

        public MainUnderwriterBean getMainUnderwriter() {
            return mainUnderwriter;
        }

        public ListingSponsorBean getListingSponsor() {
            return listingSponsor;
        }

        /**
         * MainUnderwriterBean and ListingSponsorBean have identical id, name and cType fields but
         * are different classes; cType reads 0 when unset.
         */
        public static class MainUnderwriterBean {

            private String id;
            private String name;
            private int cType;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getCType() {
                return cType;
            }
        }

        public static class ListingSponsorBean {

            private String id;
            private String name;
            private int cType;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getCType() {
                return cType;
            }
        }
    }
}
