/*
 * Holds a name given at construction and a url that stays null until assigned directly.
 */
package com.talnotra.skyeye.bean;

public class Tm {

    public String name;


    public String url;


    public Tm(String name) {
        this.name = name;
    }
}
