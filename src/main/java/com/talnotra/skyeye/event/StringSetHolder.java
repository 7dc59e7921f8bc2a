/*
 * Mutable holder for a set of string keys.
 */
package com.talnotra.skyeye.event;

import java.util.Set;

public class StringSetHolder {

    public Set<String> keys;

    public StringSetHolder(Set<String> keys) {
        this.keys = keys;
    }
}
