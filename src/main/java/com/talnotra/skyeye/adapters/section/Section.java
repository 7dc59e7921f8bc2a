/*
 * Holds one list row that is either a titled header or an item carrying a value of type T. The
 * constructor chosen sets which, leaving the other's fields null.
 */
package com.talnotra.skyeye.adapters.section;

public abstract class Section<T> {
    public boolean isHeader;

    public String header;

    public T t;

    public Section(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        t = null;

    }

    public Section(T t) {
        isHeader = false;
        header = null;
        this.t = t;
    }
}
