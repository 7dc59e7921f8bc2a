/*
 * Holds a single vcName string that outside code can only read.
 */
package com.talnotra.skyeye.bean;

public class PushSuperBean {

    private String vcName;

    public String getVcName() {
        return vcName;
    }
}
