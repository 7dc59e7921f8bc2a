/*
 * Wraps a PayReturnResultData as the data field on top of the shared RBResponse status fields.
 */
package com.talnotra.skyeye.bean;

/**
 * description:  支付返回的结果实体类
 */

public class PayReturnResultInfo extends RBResponse {
    public PayReturnResultData data;
}
