/*
 * Holds one page of invoice records. A data bean has a total and an item list, and each item holds
 * one invoice's title, amounts, contact details, state and times.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

/**
 * describe:发票记录
 */

public class InvoiceRecordBean extends RBResponse{
    public DataBean data;

    public static class DataBean{
        /**
         * total is its own field and may differ from the size of items.
         */
        public int total;

        public List<ItemBean> items;

        /**
         * amount and postage are long values, and the amount is stated in fen. type and status are
         * int codes whose meanings are given in the comments on those fields.
         */
        public static class ItemBean{
            // 发票抬头
            public String title;
            // 发票内容
            public String remarks;
            // ID
            public int id;
            // 发票金额（数字单位：分）
            public long amount;
            // 发票类型 1-个人 2-企业
            public int type;
            // 收货人姓名
            public String receiver;
            // 开票状态 0-待开票 1-已开票
            public int status;
            // 电话
            public long telephone;
            // 配送地区
            public String area;
            // 详细地址
            public String detailedAddr;
            // 邮费
            public long postage;
            // 邮箱
            public String email;
            // 开票时间
            public long updatetime;
            // 申请时间
            public long createtime;
            // 会员ID
            public long userId;


        }
    }
}
