/*
 * Converts bitmaps to JPEG bytes or Base64 text and back, and lowers a bitmap's encoded size by
 * reducing JPEG quality. Every encode goes through Bitmap.compress with JPEG, which has no alpha
 * channel, so transparency is lost.
 */
package com.talnotra.skyeye.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.talnotra.skyeye.camera.ImageUtils;

import java.io.ByteArrayOutputStream;

/**
 * 位图压缩、转字节与 Base64 互转
 */
public class BitmapUtils {

    /**
     * JPEG at the given quality (0-100), Base64 without line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    public static String bitmapToString(Bitmap bitmap) {
        // Quality 100 gives the largest output of the encodings here.
        return bitmapToBase64(bitmap, 100);
    }

    /**
     * Null when the text is not Base64 of an image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        try {
            byte[] bytes = ImageUtils.decodeBase64(base64);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught here. Text that decodes to bytes that are
            // not an image comes back as null from decodeByteArray.
            LogUtils.logException(e);
            return null;
        }
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    public static byte[] toByteArray(Bitmap bitmap) {
        return bitmapToBytes(bitmap);
    }

    /**
     * 降低 JPEG 质量直到不超过 maxKb 千字节（质量最低到 10）
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops in steps of 10 and the size is compared in whole kilobytes. With maxKb
        // 100, output of 100 KB plus up to 1023 bytes already passes. If quality 10 is still too
        // large, that result is kept anyway.
        while (baos.size() / 1024 > maxKb && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        // Decoding gives back a bitmap at full pixel size, so width, height and memory use stay
        // the same; only the JPEG detail is lower.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
