package com.talnotra.skyeye.bean;

/**
 * One bid listing; publishTime is held as a long number, not formatted text.
 */
public class FirmBidInfo {

    // 标题
    public String title;
    // 发布时间
    public long publishTime;
    // 招标人
    public String purchaser;
    // uuid
    public String uuid;
    // 简介
    public String intro;
}
