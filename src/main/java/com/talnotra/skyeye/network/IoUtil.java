/*
 * Holds the single US-ASCII charset constant that code in this package shares; it cannot be
 * instantiated.
 */
package com.talnotra.skyeye.network;

import java.nio.charset.Charset;

/**
 * Charset shared by the line reader of the disk cache.
 */
final class IoUtil {

    static final Charset CHARSET = Charset.forName("US-ASCII");

    private IoUtil() {
    }
}
