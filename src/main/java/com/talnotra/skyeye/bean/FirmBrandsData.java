/*
 * Holds one page of trademark records. A data bean carries the page figures and the item list, and
 * each nested item holds one mark's fields.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class FirmBrandsData extends RBResponse {

    public DataBean data;


    public static class DataBean {

        /**
         * The total and the page size are strings, not numbers, so a caller must parse them before
         * doing any arithmetic.
         */
        public String viewtotal;
        public String pageSize;
        public List<ItemsBean> items;

        public static class ItemsBean {
            public String applicantCn;
            /**
             * This is the only item field held as a long; every other item field is text.
             */
            public long appDate;
            public String id;
            public String tmPic;
            public String status;
            public String intCls;
            public String regNo;
            public String tmName;
        }
    }
}
