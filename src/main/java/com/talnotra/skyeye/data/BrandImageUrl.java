/*
 * Plain holder for one brand image URL string, filled by assigning the public field.
 */
package com.talnotra.skyeye.data;

public class BrandImageUrl {
    public String url;

    public BrandImageUrl() {
    }

}
