/*
 * A Serializable holder for a url and an oTitle, read through getters.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;

public class MonContentDefaultType implements Serializable {

    private String url;
    private String oTitle;

    public String getUrl() {
        return url;
    }

    public String getoTitle() {
        return oTitle;
    }
}
