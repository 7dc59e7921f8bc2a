/*
 * Response whose DataBean carries a list of title and content string pairs, read through
 * getData().getDetail(). Each DetailBean is one pair, and the pairs keep whatever order the list
 * holds.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class CertificateDetailBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DetailBean> detail;

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean {

            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
