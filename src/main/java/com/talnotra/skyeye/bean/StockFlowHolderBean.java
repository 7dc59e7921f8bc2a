/*
 * Response for holder data: data pairs a list of period strings with a list of holder rows, each
 * row carrying names, share counts, percentages and change figures. Every value except type,
 * cType, sorting and publishDate is a String, so numeric text is left to callers to parse. The
 * shape matches StockHolderBean except for costEstimation, but the two are separate classes, so a
 * change to one does not reach the other.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class StockFlowHolderBean extends RBResponse {

    /**
     * Null until set; getData hands back the same DataBean instance, not a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * timeList and holderList are separate lists with no link enforced between them here; each
         * is null until set.
         */
        private List<String> timeList;
        private List<HolderListBean> holderList;

        public List<String> getTimeList() {
            return timeList;
        }

        public void setTimeList(List<String> timeList) {
            this.timeList = timeList;
        }

        public List<HolderListBean> getHolderList() {
            return holderList;
        }

        public void setHolderList(List<HolderListBean> holderList) {
            this.holderList = holderList;
        }

        /**
         * Plain holder row; getters and setters only read or write the matching field, with no
         * checks or conversion.
         */
        public static class HolderListBean {
            private String tenPercent;
            /**
             * The three int fields and the long publishDate read as 0 when unset, while the String
             * fields read as null.
             */
            private int type;
            private int cType;
            private String id;
            private String name;
            private String mtenTotal;
            private String mtenPercent;
            private String actual;
            private String holdingChange;
            private String holdingNum;
            /**
             * sorting is an int, so rows can be ordered numerically without parsing; it reads 0
             * when unset.
             */
            private int sorting;
            private String tenTotal;
            private String compareChange;
            private String shareType;
            /**
             * costEstimation is the one field this row has that the StockHolderBean row lacks.
             */
            private String costEstimation;
            private String proportion;
            /**
             * Kept as a long rather than a String, unlike most other values in this row.
             */
            private long publishDate;
            private String graphId;

            public String getProportion() {
                return proportion;
            }

            public void setProportion(String proportion) {
                this.proportion = proportion;
            }

            public String getGraphId() {
                return graphId;
            }

            public void setGraphId(String graphId) {
                this.graphId = graphId;
            }

            public String getTenPercent() {
                return tenPercent;
            }

            public void setTenPercent(String tenPercent) {
                this.tenPercent = tenPercent;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * The accessor pair is named getCType and setCType for the field cType. Mappers that
             * bind fields, as Gson does, use the field name cType, not these method names.
             */
            public int getCType() {
                return cType;
            }

            public void setCType(int cType) {
                this.cType = cType;
            }

            public String getTenTotal() {
                return tenTotal;
            }

            public void setTenTotal(String tenTotal) {
                this.tenTotal = tenTotal;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getActual() {
                return actual;
            }

            public void setActual(String actual) {
                this.actual = actual;
            }

            public String getHoldingChange() {
                return holdingChange;
            }

            public void setHoldingChange(String holdingChange) {
                this.holdingChange = holdingChange;
            }

            public String getHoldingNum() {
                return holdingNum;
            }

            public void setHoldingNum(String holdingNum) {
                this.holdingNum = holdingNum;
            }

            public int getSorting() {
                return sorting;
            }

            public void setSorting(int sorting) {
                this.sorting = sorting;
            }

            public String getCompareChange() {
                return compareChange;
            }

            public void setCompareChange(String compareChange) {
                this.compareChange = compareChange;
            }

            public String getShareType() {
                return shareType;
            }

            public void setShareType(String shareType) {
                this.shareType = shareType;
            }

            public String getCostEstimation() {
                return costEstimation;
            }

            public void setCostEstimation(String costEstimation) {
                this.costEstimation = costEstimation;
            }

            public long getPublishDate() {
                return publishDate;
            }

            public void setPublishDate(long publishDate) {
                this.publishDate = publishDate;
            }

            public String getMtenTotal() {
                return mtenTotal;
            }

            public void setMtenTotal(String mtenTotal) {
                this.mtenTotal = mtenTotal;
            }

            public String getMtenPercent() {
                return mtenPercent;
            }

            public void setMtenPercent(String mtenPercent) {
                this.mtenPercent = mtenPercent;
            }
        }
    }
}
