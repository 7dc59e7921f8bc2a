package com.talnotra.skyeye.bean;

/**
 * Primitive int: a missing data value reads as 0, the not-requested state.
 */
public class FirmMapSvgRequestResult extends RBResponse {

    public int data;   // 0 没请求  1 已请求  2 请求中
}
