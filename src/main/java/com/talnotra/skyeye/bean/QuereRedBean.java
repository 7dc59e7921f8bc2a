/*
 * Extends RBResponse with a data object carrying one imgUrl string. Its DataBean is Serializable,
 * so it can be serialized on its own.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;

public class QuereRedBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
