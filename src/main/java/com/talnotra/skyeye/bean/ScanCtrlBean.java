/*
 * Response whose data object carries an int isShow flag and a message string.
 */
package com.talnotra.skyeye.bean;

import com.google.gson.annotations.SerializedName;

public class ScanCtrlBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int isShow;
        /**
         * Gson fills messageX from the JSON key message; without this annotation the field would
         * stay null.
         */
        @SerializedName("message")
        private String messageX;

        public int getIsShow() {
            return isShow;
        }

        public String getMessageX() {
            return messageX;
        }
    }
}
