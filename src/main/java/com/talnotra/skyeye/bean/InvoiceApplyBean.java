/*
 * Holds invoice application details on top of RBResponse: price, company, contact fields, state
 * strings and a list of name and position pairs. Only the nested pair class is Serializable.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

public class InvoiceApplyBean extends RBResponse {

    public int price;
    public String company;
    public String email;
    /**
     * A plain boolean flag that defaults to false.
     */
    public boolean isChooes;
    // 报告格式，PDF/Word/Excel
    public String reportFormat;
    // 发票状态，0-待开票，1-已开票
    public String invoiceState;
    // 报告流水号，英文逗号分隔
    public String reportSerial;
    // 发票类型，0-个人，1-企业
    public int type;
    /**
     * The time is text, unlike the long time values used in other beans.
     */
    public String time;
    // 订单号
    public String orderSerial;
    // 姓名
    public String name;
    // 被访/见人姓名,职位 集合
    public List<ReportContentBean> nameList;




    /**
     * Each entry pairs a name with a position. The no-arg constructor leaves both fields null, and
     * the two-argument one sets them in name, position order.
     */
    public static class ReportContentBean implements Serializable {
        public String name;
        public String position;

        public ReportContentBean() {
        }

        public ReportContentBean(String name, String position) {
            this.name = name;
            this.position = position;
        }
    }
}
