/*
 * Holds one page of dishonesty records. A nested info bean carries the page figures and the item
 * list, and each item describes one record.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class FirmDisHonestData extends RBResponse {
    public FirmDisHonestInfo data;

    public static class FirmDisHonestInfo {
        /**
         * total, num and pageSize are kept separately and nothing ties total to the size of items.
         */
        public int total;
        public int num;
        public int pageSize;

        public List<ItemsBean> items;

        public static class ItemsBean {
            public String duty;
            /**
             * regdate and publishdate are long values; every other item field except type is text.
             */
            public long regdate;
            public String businessentity;
            public String cardnum;
            public String casecode;
            public String iname;
            public String performance;
            public String gistid;
            public String courtname;
            public String disrupttypename;
            public String gistunit;
            public int type;   //1 人  0 公司
            public String areaname;
            public long publishdate;
        }
    }
}
