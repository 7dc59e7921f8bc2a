/*
 * Nests a paged list of people inside the shared RBResponse status. data holds a page count,
 * areas, distinctNum and resultList, and each entry in resultList carries its own office and
 * partner lists. Every level uses public fields with no accessors, so any list or nested object
 * may be null when not filled.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class PeopleListBean extends RBResponse {
    public DataBean data;

    public static class DataBean{
        public int totalPage;
        public String areas;
        public int distinctNum;
        public List<ItemsBean> resultList;

        /**
         * Each person links to two lists: office records with state, score and total, and partners
         * that repeat name, headUrl, cid and hid and add companyName.
         */
        public static class ItemsBean {
            public String name;
            public String headUrl;
            public int companyNum;
            public long cid;
            public long hid;
            public List<OfficeList> office;
            public List<CooperationList> partners;

            public static class CooperationList{
                public String name;
                public String headUrl;
                public long cid;
                public long hid;
                public String companyName;
            }
            public static class OfficeList{
                public String state;
                public int score;
                public int total;
                public long cid;
                public String area;
                public String companyName;
            }
        }
    }
}
