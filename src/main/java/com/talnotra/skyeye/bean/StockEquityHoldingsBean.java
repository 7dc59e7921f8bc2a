/*
 * Response whose data holds a total and a list of held-company records; every field is a public
 * String except the int cType.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

/**
 * 股权控股性质
 */
public class StockEquityHoldingsBean extends RBResponse {

    /**
     * Null until filled, and dataList may also be null, so both need checking before iteration.
     */
    public DataBeanList data;

    public static class DataBeanList {

        public int total;
        public List<DataBean> dataList;
    }

    public static class DataBean {
        public String mainBusiness;          //主营业务
        public String relationship;          //关系
        public String id;
        public int cType;
        public String name;
        public String profit;
        public String investmentAmount;      //投资金额
        public String participationRatio;    //控股比例
        //合并报表
        public String reportMerge;
    }
}
