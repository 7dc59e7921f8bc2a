package com.talnotra.skyeye.bean;

/**
 * Name spelled as it stands. ComAbnoInfoCount and comAbnoInfo are separate counters, not two
 * spellings of one.
 */
public class ItemConuts {
    public int investorCount;    // 股东

    public int investCount;       // 企业投资

    public int branchCount;       // 分支机构

    public int staffCount;       // 员工

    public int annuRepYear;       // 年报

    public int lawSuitCount;      // 法律诉讼

    public int bondCount;         // 债券

    public int comChanInfoCount; // 工商变更

    public int ComAbnoInfoCount;  // 司法风险

    public int tmCount;           // 商标

    public int patentCount;      // 专利

    public int copyrightRegCount;  // 著作权

    public int companyBidCount;  // 招投标
    // 招聘
    public int empCount;

    public int comAbnoInfo;  // 近期经营风险
}
