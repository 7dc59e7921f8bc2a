/*
 * Pairs an ids string with a msg string, both public and null until set.
 */
package com.talnotra.skyeye.bean;

public class ViewNowInfo {
    public String ids;
    public String msg;
}
