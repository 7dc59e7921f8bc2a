package com.talnotra.skyeye.bean;

import java.io.Serializable;

/**
 * describe: 发票邮寄信息回填
 */

public class InvoiceBackFillBean extends RBResponse {

    public DataBean data;

    /**
     * type defaults to -1, outside the 1/2 codes, so an unfilled bean reads as no type chosen.
     * telephone is a long and cannot keep leading zeros.
     */
    public static class DataBean implements Serializable {
        // 发票抬头
        public String title;
        // 发票类型 1-个人 2-企业
        public int type = -1;
        // 发票金额（数字单位：分）
        public long amount;
        // 收票人
        public String receiver;
        // 电话
        public long telephone;
        // 地区
        public String area;
        // 地址
        public String detailedAddr;
        // 邮寄纳税人识别号
        public String taxpayerId;
        // 收票人地址及电话
        public String addressTele;
        // 收票人开户行及账号
        public String obaan;
        // 邮费
        public long postage;
        // 订单ID
        public long totalOrder;
        // 邮箱
        public String email;

    }
}
