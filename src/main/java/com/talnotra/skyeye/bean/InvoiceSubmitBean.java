/*
 * Holds the values sent when submitting an invoice. The no-arg constructor leaves them unset, and
 * the full constructor fills all thirteen fields at once. telephone is a string here, unlike the
 * long telephone in the record bean.
 */
package com.talnotra.skyeye.bean;

public class InvoiceSubmitBean{

    // 发票抬头
    public String title;
    // 发票类型 1-个人 2-企业
    public int type;
    // 发票金额（数字单位：分）
    public long amount;
    // 收票人
    public String receiver;
    // 移动电话
    public String telephone;
    // 地区 省市县之间用逗号（,）分隔
    public String area;
    // 地址
    public String detailedaddr;
    // 邮箱
    public String email;
    // 邮费（数字单位：分）
    public long postage;
    // 开票内容/备注
    public String remarks;
    // 邮寄纳税人识别号
    public String taxpayerId;
    // 收票人地址及电话
    public String addressTele;
    // 收票人开户行及账号
    public String obaan;

    /**
     * Leaves every field at its default: null strings, type 0, and amount and postage 0.
     */
    public InvoiceSubmitBean(){}

    /**
     * The argument order doesn't follow the field order. After email come taxpayerId, addressTele
     * and obaan, and only then postage and remarks. For example, passing (..., "a@b", "T1",
     * "addr", "bank", 800L, "note") sets postage to 800 and remarks to "note".
     */
    public InvoiceSubmitBean(String title, int type, long amount, String receiver, String telephone, String area, String detailedaddr, String email, String taxpayerId, String addressTele, String obaan, long postage, String remarks) {
        this.title = title;
        this.type = type;
        this.amount = amount;
        this.receiver = receiver;
        this.telephone = telephone;
        this.area = area;
        this.detailedaddr = detailedaddr;
        this.email = email;
        this.postage = postage;
        this.remarks = remarks;
        this.taxpayerId = taxpayerId;
        this.addressTele = addressTele;
        this.obaan = obaan;
    }

}
