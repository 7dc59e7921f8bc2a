/*
 * Extends RBResponse with a list of report items and an int isVip flag. Each Serializable ItemBean
 * holds text for its name, preUrl and sale labels. It also holds a byte type, int isSale, isShow
 * and overplus values, and long amount and actualAmount values. All of these are read-only from
 * outside the class.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class ReportTypeListBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemBean> item;
        /**
         * isVip is an int, not a boolean, so callers compare it as a number; an unset value reads
         * as 0.
         */
        private int isVip;

        public List<ItemBean> getItem() {
            return item;
        }

        public int getIsVip() {
            return isVip;
        }

        /**
         * Declares Serializable so one item can be serialized apart from its list.
         */
        public static class ItemBean implements Serializable {

            private String name;
            private String preUrl;
            private String saleStr;
            private String saleStrDetail;
            /**
             * type is a byte, so only values from -128 to 127 fit.
             */
            private byte type;
            /**
             * isSale and isShow are ints used as flags, and both read as 0 when not set.
             */
            private int isSale;
            private int isShow;
            private int overplus;
            /**
             * amount and actualAmount are separate longs that default to 0. Nothing here checks
             * one against the other.
             */
            private long actualAmount;
            private long amount;

            public String getName() {
                return name;
            }

            public String getPreUrl() {
                return preUrl;
            }

            public String getSaleStr() {
                return saleStr;
            }

            public String getSaleStrDetail() {
                return saleStrDetail;
            }

            public byte getType() {
                return type;
            }

            public int getIsSale() {
                return isSale;
            }

            public int getIsShow() {
                return isShow;
            }

            public int getOverplus() {
                return overplus;
            }

            public long getActualAmount() {
                return actualAmount;
            }

            public long getAmount() {
                return amount;
            }
        }
    }
}
