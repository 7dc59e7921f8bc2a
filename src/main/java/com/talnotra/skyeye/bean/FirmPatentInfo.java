package com.talnotra.skyeye.bean;

/**
 * patentType is a String, so its 1/2/3 codes compare as text, e.g. "1", not the int 1.
 */
public class FirmPatentInfo {

    // UUID
    public String uuid;
    // 学名
    public String patentName;
    // 主分类号
    public String mainCatNum;
    // 所有分类号
    public String allCatNum;
    // 申请公布日
    public long applicationPublishTime;
    // 申请公布号
    public String applicationPublishNum;
    // 申请日
    public long applicationTime;
    // 申请人
    public String applicantName;
    // 专利号
    public String patentNum;
    public String address;
    // 类型: 1-发明授权 2-实用新型 3-外观设计
    public String patentType;
    // 发明人
    public String inventor;
    // 代理人
    public String agent;
    // 简介
    public String abstracts;
    // 图片
    public String imgUrl;
    // 二维码图片
    public String twoDimCodeUrl;
    // 代理机构
    public String agency;
}
