package com.talnotra.skyeye.callback;

import android.graphics.Bitmap;

import com.talnotra.skyeye.bean.RBResponse;

/**
 * Passes the response, the Bitmap downloaded from the image url it gives, and the url that was
 * requested.
 */
public interface ImageResponseCallback
{
    void onImageLoaded(RBResponse response, Bitmap bitmap, String requestUrl);
}
