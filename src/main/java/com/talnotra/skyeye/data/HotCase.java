/*
 * One entry pairing a picture URL with an article URL, filled through the public fields.
 */
package com.talnotra.skyeye.data;

public class HotCase {
    public String picUrl;
    public String artUrl;

    public HotCase() {
    }

}
