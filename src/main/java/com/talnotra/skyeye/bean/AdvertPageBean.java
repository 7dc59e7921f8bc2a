/*
 * Response whose data has an image url string and two ints, is_show and stop_time. The field names
 * keep their underscores, and the getters follow them.
 */
package com.talnotra.skyeye.bean;

public class AdvertPageBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img_url;
        private int is_show;
        private int stop_time;

        public String getImg_url() {
            return img_url;
        }

        public int getIs_show() {
            return is_show;
        }

        public int getStop_time() {
            return stop_time;
        }
    }
}
