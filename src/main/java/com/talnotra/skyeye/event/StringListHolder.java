/*
 * Mutable holder for a list of strings.
 */
package com.talnotra.skyeye.event;

import java.util.List;

public class StringListHolder {

    public List<String> items;

    public StringListHolder(List<String> items) {
        this.items = items;
    }
}
