/*
 * Response whose data is a boxed Long, so it can be null when unset.
 */
package com.talnotra.skyeye.bean;

public class UpdateResultData extends RBResponse {
    public Long data;
}
