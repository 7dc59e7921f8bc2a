/*
 * Nests under data a list of entries, each pairing a businessType string with a long finishDate
 * that reads 0 when unset. getData() and getEstablishInfoList() return null when nothing was
 * filled.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class EstablishInfoBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<EstablishInfoListBean> establishInfoList;

        public List<EstablishInfoListBean> getEstablishInfoList() {
            return establishInfoList;
        }

        public static class EstablishInfoListBean {

            private String businessType;
            private long finishDate;

            public String getBusinessType() {
                return businessType;
            }

            public long getFinishDate() {
                return finishDate;
            }
        }
    }
}
