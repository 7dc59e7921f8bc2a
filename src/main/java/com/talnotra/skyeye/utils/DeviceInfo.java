/*
 * Returns the device brand reported by the Android platform in Build.BRAND.
 */
package com.talnotra.skyeye.utils;

import android.os.Build;

public class DeviceInfo {
    //手机品牌
    public static String getBrand(){
        return android.os.Build.BRAND;
    }
}
