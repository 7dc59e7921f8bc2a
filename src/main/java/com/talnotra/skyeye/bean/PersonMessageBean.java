/*
 * Holds six public String fields of a person's profile, with no base class and no accessors.
 */
package com.talnotra.skyeye.bean;

public class PersonMessageBean {
    public String headPicUrl;
    public String nickname;
    public String integrity;
    public String companyName;
    public String industry;
    public String post;
}
