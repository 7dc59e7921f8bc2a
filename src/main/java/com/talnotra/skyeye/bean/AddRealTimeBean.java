/*
 * Response type that adds one boolean data field to RBResponse.
 */
package com.talnotra.skyeye.bean;

public class AddRealTimeBean extends RBResponse {
    private boolean data;
}
