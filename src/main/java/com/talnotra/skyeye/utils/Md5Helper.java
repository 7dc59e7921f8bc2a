/*
 * Forwards to MiscUtils.md5Hex and returns its result unchanged.
 */
package com.talnotra.skyeye.utils;

/**
 * MD5 摘要，32 位小写十六进制
 */
public class Md5Helper {

    public static String md5Hex(String source) {
        return MiscUtils.md5Hex(source);
    }
}
