/*
 * Requests garbage collection, runs pending finalizers, then requests collection again.
 */
package com.talnotra.skyeye.utils;

public class MemoryUtils {
    public static void forceGarbageCollection() {
        Runtime.getRuntime().gc();
        System.runFinalization();
        Runtime.getRuntime().gc();
    }
}
