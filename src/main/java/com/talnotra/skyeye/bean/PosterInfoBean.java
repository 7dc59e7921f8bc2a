/*
 * Carries a response whose Serializable DataEntity holds a single imgUrl, which stays null when
 * the response omits it.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;

public class PosterInfoBean extends RBResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
