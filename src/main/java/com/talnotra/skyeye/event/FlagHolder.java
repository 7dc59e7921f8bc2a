/*
 * Mutable boolean holder; the constructor argument overrides the initializer's false.
 */
package com.talnotra.skyeye.event;

public class FlagHolder {

    public boolean enabled;

    {
        enabled = false;
    }

    public FlagHolder(boolean b) {
        enabled = b;
    }
}
