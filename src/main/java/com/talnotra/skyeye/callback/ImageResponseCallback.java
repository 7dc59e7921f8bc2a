package com.talnotra.skyeye.callback;

import android.graphics.Bitmap;

import com.talnotra.skyeye.bean.RBResponse;

/**
 * Passes the response, the decoded Bitmap and its source together.
 */
public interface ImageResponseCallback
{
    void onImageLoaded(RBResponse response, Bitmap bitmap, String imgSrc);
}
