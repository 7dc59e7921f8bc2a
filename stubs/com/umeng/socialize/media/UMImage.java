// Stand-in for the Umeng share SDK (com.umeng.socialize.media), not served by Maven Central: an
// image to share, from a resource, a bitmap, a URL or bytes.
package com.umeng.socialize.media;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UMImage {
    private final Context context;
    private int resId;
    private Bitmap bitmap;
    private String url;
    private byte[] bytes;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, byte[] bytes) {
        this.context = context;
        this.bytes = bytes;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The picture as a stream to hand on: a resource as android.resource://, a bitmap or bytes written to the cache
     * folder; null for a URL (it goes in the text) or when the file can't be written.
     */
    public Uri toStream() {
        if (resId != 0) {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
        }
        if (bitmap == null && bytes == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "share_image" + (bitmap != null ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(bytes);
            }
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }
}
