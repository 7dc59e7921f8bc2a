/*
 * A Serializable holder for two strings, party1 and party2, exposed through getters.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;

public class MonContentType3 implements Serializable {

    private String party1;
    private String party2;

    public String getParty1() {
        return party1;
    }

    public String getParty2() {
        return party2;
    }
}
