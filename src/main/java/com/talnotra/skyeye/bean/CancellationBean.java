/*
 * Response carrying a list of entries, each pairing a businessType string with a finishDate held
 * as a long. Callers reach the list through getData().getCancellationInfoList(), and either level
 * can be null.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class CancellationBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CancellationInfoListBean> cancellationInfoList;

        public List<CancellationInfoListBean> getCancellationInfoList() {
            return cancellationInfoList;
        }

        public static class CancellationInfoListBean {

            private String businessType;
            /**
             * Stored as a long number rather than text, so it reads 0 when it was never set.
             */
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
