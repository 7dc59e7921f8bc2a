/*
 * Response bean carrying a DataBean payload plus an int isLogin and a vipMessage string; the
 * DataBean holds an image URL, three int figures, a price and an update time. Every field is a
 * plain field with a getter and setter, so no logic runs here.
 */
package com.talnotra.skyeye.bean;

public class CompanyRisk extends RBResponse {


    private DataBean data;
    /**
     * An int rather than a boolean, so callers compare it against specific numbers; an unset value
     * reads 0.
     */
    private int isLogin;
    private String vipMessage;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public String getVipMessage() {
        return vipMessage;
    }

    public void setVipMessage(String vipMessage) {
        this.vipMessage = vipMessage;
    }

    public static class DataBean {

        private String imgUrl;
        private int external;
        private int flag;
        private int internal;
        /**
         * price and updateTime are Strings, so no numeric or date parsing happens here; for
         * example, "9.9" stays text.
         */
        private String price;
        private String updateTime;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getExternal() {
            return external;
        }

        public void setExternal(int external) {
            this.external = external;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getInternal() {
            return internal;
        }

        public void setInternal(int internal) {
            this.internal = internal;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
