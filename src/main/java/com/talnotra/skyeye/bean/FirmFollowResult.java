/*
 * Carries a single boolean result in data, which defaults to false.
 */
package com.talnotra.skyeye.bean;

public class FirmFollowResult extends RBResponse{
    public boolean data;
}
