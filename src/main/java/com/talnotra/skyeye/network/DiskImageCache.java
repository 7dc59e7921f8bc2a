/*
 * A two-level bitmap cache for Volley's ImageLoader, keyed by URL. getBitmap checks the memory LRU
 * first; on a miss it decodes the matching file and puts the result back in memory. putBitmap
 * writes to both levels, and both methods find the same file for a URL through fileFor.
 */
package com.talnotra.skyeye.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * ImageLoader 的图片缓存：先查内存，再查缓存目录下的文件；新图片两处都写。
 */
public class DiskImageCache implements ImageLoader.ImageCache {
    private final LruCache<String, Bitmap> memoryCache;
    private final File dir;

    public DiskImageCache(Context context) {
        // The memory budget in KB is one eighth of the heap limit; a 64 MB limit gives 8192 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        memoryCache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Measured in KB to match the budget. For example, 400 bytes per row times 100
                // rows counts as 39, since integer division rounds down.
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            }
        };
        dir = new File(context.getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @Override
    public Bitmap getBitmap(String url) {
        Bitmap bitmap = memoryCache.get(url);
        // A null result from here tells ImageLoader to fetch the image from the network.
        if (bitmap == null) {
            File file = fileFor(url);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null) {
                    memoryCache.put(url, bitmap);
                }
            }
        }
        return bitmap;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        memoryCache.put(url, bitmap);
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileFor(url));
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private File fileFor(String url) {
        // The name is the hash in hex plus the URL length, so two URLs share a file only when both
        // their hash and their length match.
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }
}
