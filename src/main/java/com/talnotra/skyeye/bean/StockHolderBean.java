/*
 * Response for holder data: data pairs a list of period strings with a list of holder rows. It has
 * the same fields as the StockFlowHolderBean row minus costEstimation, and every value apart from
 * type, cType, sorting and publishDate is a String that callers must parse themselves. The two
 * classes share no code, so a field added to one does not appear in the other.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class StockHolderBean extends RBResponse {

    /**
     * Null until set, so callers check it before reading the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the two lists side by side; nothing here ties their lengths or orders together.
     */
    public static class DataBean {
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
         * Holder row with no logic: each accessor reads or writes its field directly and stores
         * whatever value is given, including null.
         */
        public static class HolderListBean {

            private String tenPercent;
            /**
             * type, cType and sorting are ints and publishDate a long, so these four read as 0
             * when unset, while the Strings read as null.
             */
            private int type;
            private String actual;
            private int cType;
            private String compareChange;
            private String id;
            private String name;
            private String holdingChange;
            private String holdingNum;
            private int sorting;
            private String shareType;
            /**
             * Unlike most other values, stored as a long, so comparisons between rows need no
             * parsing.
             */
            private long publishDate;
            private String mtenTotal;
            private String mtenPercent;
            private String graphId;
            private String proportion;
            private String tenTotal;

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
             * Returns the stored String as is; no trimming or number conversion happens here.
             */
            public String getActual() {
                return actual;
            }

            public void setActual(String actual) {
                this.actual = actual;
            }

            /**
             * Named getCType and setCType, while the field is cType; field-binding mappers such as
             * Gson use the field name, not these methods.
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

            public String getCompareChange() {
                return compareChange;
            }

            public void setCompareChange(String compareChange) {
                this.compareChange = compareChange;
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

            public String getShareType() {
                return shareType;
            }

            public void setShareType(String shareType) {
                this.shareType = shareType;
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
