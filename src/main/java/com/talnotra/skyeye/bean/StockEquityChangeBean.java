/*
 * Response for a paged list: data holds a total and a list of change records, each with a date and
 * after-change share figures kept as strings.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class StockEquityChangeBean extends RBResponse {


    public DataBeanList data;

    public static class DataBeanList {

        public int total;
        public List<DataBean> dataList;
    }

    public static class DataBean {

        /**
         * A long, so it reads as 0 when unset.
         */
        public long changeDate;
        public String changeReason;
        public String afterAll;
        public String afterLimit;
        public String afterNoLimit;
    }


}
