/*
 * Holds a list of public account entries: data wraps resultList, and each entry gives a title,
 * publicNum, recommend text and two image references, codeImg and titleImgURL, all as strings.
 * Image fields are passed on as stored; nothing here checks them.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class WechatBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private String title;
            private String publicNum;
            private String recommend;
            private String codeImg;
            private String titleImgURL;

            public String getTitle() {
                return title;
            }

            public String getPublicNum() {
                return publicNum;
            }

            public String getRecommend() {
                return recommend;
            }

            public String getCodeImg() {
                return codeImg;
            }

            public String getTitleImgURL() {
                return titleImgURL;
            }
        }
    }
}
