/*
 * Holds one quote snapshot response for a stock: a boolean flag, a display time, the name and
 * code, and a long run of price, amount and range figures, every figure kept as a String. It has
 * no behavior beyond getters, so formatting, parsing and any arithmetic on the prices belong to
 * the caller.
 */
package com.talnotra.skyeye.bean;

public class StockVolatilityBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * flag is a primitive boolean, so a response without it reads as false rather than as
         * unknown.
         */
        private boolean flag;
        private String timeshow;
        private String stockname;
        private String stockcode;
        private String stop;
        /**
         * The hexm_ names keep their underscores, and the getters mirror them as getHexm_curPrice
         * and so on; keep each field and its getter name matched when changing either one.
         */
        private String hexm_curPrice;
        private String hexm_float_price;
        private String hexm_float_rate;
        /**
         * Because the price fields are text, any value that is not a number passes through
         * unchanged; handle null and non-numeric input before parsing.
         */
        private String tmaxprice;
        private String topenprice;
        private String thighprice;
        private String tvalue;
        private String tamount;
        private String tminprice;
        private String pprice;
        private String tlowprice;
        private String flowvalue;
        private String tamounttotal;
        private String tvaluep;
        private String fvaluep;
        private String trange;
        private String tchange;

        public boolean isFlag() {
            return flag;
        }

        public String getTimeshow() {
            return timeshow;
        }

        public String getStockname() {
            return stockname;
        }

        public String getStockcode() {
            return stockcode;
        }

        public String getStop() {
            return stop;
        }

        public String getHexm_curPrice() {
            return hexm_curPrice;
        }

        public String getHexm_float_price() {
            return hexm_float_price;
        }

        public String getHexm_float_rate() {
            return hexm_float_rate;
        }

        public String getTmaxprice() {
            return tmaxprice;
        }

        public String getTopenprice() {
            return topenprice;
        }

        public String getThighprice() {
            return thighprice;
        }

        public String getTvalue() {
            return tvalue;
        }

        public String getTamount() {
            return tamount;
        }

        public String getTminprice() {
            return tminprice;
        }

        public String getPprice() {
            return pprice;
        }

        public String getTlowprice() {
            return tlowprice;
        }

        public String getFlowvalue() {
            return flowvalue;
        }

        public String getTamounttotal() {
            return tamounttotal;
        }

        public String getTvaluep() {
            return tvaluep;
        }

        public String getFvaluep() {
            return fvaluep;
        }

        public String getTrange() {
            return trange;
        }

        public String getTchange() {
            return tchange;
        }
    }
}
