/*
 * Exposes one fixed string through a static getter, so every caller gets the same constant and
 * nothing is computed.
 */
package com.talnotra.skyeye.utils;

/**
 * DesCrypto 动态密钥的前半段
 */
public class Md5Utils {

    // The real key is not in the source; a placeholder like the other keys of the tree.
    private static final String PREFIX_KEY = "PREFIX_KEY_PLACEHOLDER";

    public static String getPrefixKey() {
        return PREFIX_KEY;
    }
}
