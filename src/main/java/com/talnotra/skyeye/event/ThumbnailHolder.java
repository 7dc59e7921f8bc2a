/*
 * Mutable holder for a thumbnail Bitmap reference.
 */
package com.talnotra.skyeye.event;

import android.graphics.Bitmap;

public class ThumbnailHolder {

    public ThumbnailHolder(Bitmap b) {
        bitmap = b;
    }

    public Bitmap bitmap;
}
