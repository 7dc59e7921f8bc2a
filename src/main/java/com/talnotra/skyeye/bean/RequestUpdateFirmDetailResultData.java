/*
 * Adds a boxed Boolean data that may be null, so unboxing it directly can throw
 * NullPointerException.
 */
package com.talnotra.skyeye.bean;

public class RequestUpdateFirmDetailResultData extends RBResponse {
    public Boolean data;
}
