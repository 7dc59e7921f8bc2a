/*
 * Encodes a byte array as a single Base64 line with no line breaks.
 */
package com.talnotra.skyeye.utils;

import android.util.Base64;

/**
 * 字节转 Base64 文本
 */
public class BytesEncoder {

    public String encodeToString(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
