/*
 * Response whose data holds a total and a list of records with code, time, name, title, company
 * name and id, all as Strings.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class StockListingBean extends RBResponse {


    public StockListingBean.DataBeanList data;

    public static class DataBeanList {

        public int total;
        public List<DataBean> dataList;

        /**
         * Nested inside DataBeanList here, unlike the sibling beans, so it is referenced as
         * DataBeanList.DataBean.
         */
        public static class DataBean {
            public String code;
            public String time;
            public String name;
            public String title;
            public String companyName;

            public String id;

        }
    }
}
