/*
 * A Serializable holder for an oTitle and a uuid, both strings, exposed through getters.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;

public class MonContentType4 implements Serializable {

    private String oTitle;
    private String uuid;

    public String getOTitle() {
        return oTitle;
    }

    public String getUuid() {
        return uuid;
    }
}
