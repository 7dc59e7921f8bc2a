/*
 * Nests under data a list of entries read through getCoupanList(), next to an int count. Each
 * entry holds an image string, a num string and an int id.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class DeductionBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CoupanListBean> coupanList;
        private int count;

        public List<CoupanListBean> getCoupanList() {
            return coupanList;
        }

        public int getCount() {
            return count;
        }

        public static class CoupanListBean {

            private String image;
            /**
             * num is held as a String, so any numeric use needs parsing first.
             */
            private String num;
            private int id;

            public String getImage() {
                return image;
            }

            public String getNum() {
                return num;
            }

            public int getId() {
                return id;
            }
        }
    }
}
