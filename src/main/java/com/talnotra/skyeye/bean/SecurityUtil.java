/*
 * Exposes one static method returning a constant string, and holds no state.
 */
package com.talnotra.skyeye.bean;

/**
 * Gives utils.DesCrypto the hex code of its key. No key ships with this tree: the code is empty.
 */
public class SecurityUtil {

    public static String getStringCode() {
        return "";
    }
}
