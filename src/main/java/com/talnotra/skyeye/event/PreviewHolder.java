/*
 * Mutable holder for a preview Bitmap reference.
 */
package com.talnotra.skyeye.event;

import android.graphics.Bitmap;

public class PreviewHolder {

    public Bitmap bitmap;

    public PreviewHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
