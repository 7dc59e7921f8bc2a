// Stand-in for the Umeng share SDK (com.umeng.socialize.media), not served by Maven Central: an
// image to share, from a resource, a bitmap, a URL or bytes.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private int resId;
    private Bitmap bitmap;
    private String url;
    private byte[] bytes;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, byte[] bytes) {
        this.bytes = bytes;
    }

    public String getUrl() {
        return url;
    }
}
