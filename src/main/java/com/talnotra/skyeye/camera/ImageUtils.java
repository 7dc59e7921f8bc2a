/*
 * Turns camera JPEG bytes or image files into bitmaps shrunk toward a target size, optionally
 * rotated, and writes bitmaps out as Base64 text or as JPEG files in the public Pictures folder.
 * Both scaled decoders first run a bounds-only pass. They then pass the dimensions to
 * calculateSampleSize, which rounds the value from computeRawSampleSize to a power of two up to 8,
 * or else to a multiple of 8. A second decode then applies density scaling so the result lands
 * near the requested width. decodeRotated builds on decodeScaledBytes, which sizes to the default
 * display.
 */
package com.talnotra.skyeye.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;

import com.talnotra.skyeye.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {
    // 将图片转换为String类型
    public static String encodeToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Uses JPEG quality 80 of 100, lower than the 100 used when saving to the gallery.
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        return Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT);
    }
    /**
     * Returns the raw compressed bytes, not a Bitmap; Base64.decode throws
     * IllegalArgumentException on malformed input.
     */
    public static byte[] decodeBase64(String s) {
        return Base64.decode(s,Base64.DEFAULT);
    }

    /**
     * Decode the byte data into a scaled BitMap, rotated by the given degrees.
     */
    public static Bitmap decodeRotated(Context context, int rotationDegrees, byte[] data) {
        final Bitmap scaled = decodeScaledBytes(context, data);

        Bitmap bitmap = null;
        // A rotation of 0 skips the copy and returns the scaled bitmap itself.
        if (rotationDegrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegrees);
            // For 90 or 270 degrees the rotated copy swaps width and height. Recycling the scaled
            // source afterwards frees its pixels, so callers keep only the new bitmap.
            bitmap = Bitmap.createBitmap(scaled,0,0,scaled.getWidth(),scaled.getHeight(),matrix,false);
            scaled.recycle();
        } else {
            bitmap = scaled;
        }
        return bitmap;
    }

    public static Uri saveToGallery(Context context, Bitmap bitmap) {
        int width;
        int height;
        if (bitmap.getHeight() > bitmap.getWidth()) {
            width = bitmap.getWidth();
            height = bitmap.getWidth();
        } else {
            width = bitmap.getHeight();
            height = bitmap.getHeight();
        }

        // The folder sits under public Pictures and is named after the app-name string resource.
        // When it is missing and mkdirs fails, the method returns null instead of a Uri.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.squarecamera__app_name));
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }

        if (!success) {
            return null;
        }

        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String formattedDate = df.format(c);

        // The file name uses the current time in milliseconds, so two saves within the same
        // millisecond share a path.
        File photo = new File(folder.getPath() + File.separator
                + "IMG_" + System.currentTimeMillis() + ".jpg");

        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // If writing throws IOException, the trace is printed and the method still broadcasts
            // and returns the Uri of the path.
            FileOutputStream output = new FileOutputStream(photo);
            output.write(bytes.toByteArray());
            output.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // The media scanner broadcast makes the new file appear in gallery apps; the returned
        // value is a file-scheme Uri.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
        return contentUri;
    }

    /**
     * Decode the bitmap from the file at a reasonable size.
     */
    public static Bitmap decodeScaledFile(String path, int requiredWidth, int requiredHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // making the decoder do less work around, BONUS: a smaller fast allocated bitmap.
        // only decodes bounds without returning a bitmap, but sets the out* values.
        // to go faster
        options.inJustDecodeBounds = true;

        options.inMutable = true;
        // With inJustDecodeBounds set, decodeFile returns null and fills only outWidth and
        // outHeight, which calculateSampleSize reads next.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        options.inBitmap = bitmap;

        options.inSampleSize = calculateSampleSize(options, requiredWidth, requiredHeight);
        options.inScaled = true;
        // Density scaling sets the final width. After sampling, the width is outWidth /
        // inSampleSize, then it is multiplied by inTargetDensity / inDensity. Example: outWidth
        // 4000, requiredWidth 1080 and sample 4 give 1000 × 4320 / 4000 = 1080 pixels, and the
        // height scales by the same factor.
        options.inDensity = options.outWidth;
        options.inTargetDensity = requiredWidth * options.inSampleSize;
        // Must be cleared before the second decode, or that decode again returns only bounds.
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;

        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeScaledBytes(Context context, byte[] data) {
        // The requested size is the default display's pixel size; devices before Honeycomb MR2 use
        // the older getWidth and getHeight calls.
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int originSizeW, originSizeH;
        // Display size in pixels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            final Point size = new Point();
            display.getSize(size);
            originSizeW = size.x;
            originSizeH = size.y;
        } else {
            originSizeW = display.getWidth();
            originSizeH = display.getHeight();
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();

        // making the decoder do less work around, BONUS: a smaller fast allocated bitmap.
        // only decodes bounds without returning a bitmap, but sets the out* values.
        // to go faster
        options.inJustDecodeBounds = true;

        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inBitmap = bitmap;

        // Same two-pass scheme as decodeScaledFile, with the display width and height as the
        // requested size.
        options.inSampleSize = calculateSampleSize(options, originSizeW, originSizeH);
        options.inScaled = true;
        options.inDensity = options.outWidth;
        options.inTargetDensity = originSizeW * options.inSampleSize;
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;

        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Calculates an inSampleSize from requested width and height: a power of two up to 8, else a multiple of 8.
     *
     * @param options BitmapFactory options with at least outHeight and outWidth already set
     */
    public static int calculateSampleSize(final BitmapFactory.Options options, int requestedWidth, int requestedHeight) {

        int rawSampleSize = computeRawSampleSize(options, requestedWidth, requestedHeight);
        int inSampleSize = rawSampleSize;

        // Example: raw 3 doubles through 1, 2 and 4 and returns 4; raw 8 returns 8; raw 0 or 1
        // returns 1; raw 10 becomes (10 + 7) / 8 * 8 = 16.
        if (rawSampleSize <= 8) {
            inSampleSize = 1;
            while (inSampleSize < rawSampleSize) {
                inSampleSize <<= 1;
            }
        } else {
            inSampleSize = (rawSampleSize + 7) / 8 * 8;
        }

        return inSampleSize;
    }

    // Raw sample size from the area ratio and the shorter requested side
    private static int computeRawSampleSize(final BitmapFactory.Options options, int requestedWidth, int requestedHeight) {
        final double h = options.outHeight;
        final double w = options.outWidth;

        // The product is computed in int and only then widened. A negative input or a product past
        // Integer.MAX_VALUE therefore gives a negative area, which sets size to 1.
        long targetArea = requestedHeight * requestedWidth;
        int minSide = Math.min(requestedHeight, requestedWidth);

        int size = 0;

        if (targetArea < 0) {
            size = 1;
        } else {
            // Example: a 4000x3000 image requested at 1080x1920 gives an area ratio of about 5.79
            // and a square root of about 2.41, so size is 3.
            double areaRatio = (w * h) / (double) targetArea;
            size = (int) Math.ceil(Math.sqrt(areaRatio));
        }

        int sideSize;
        if (minSide < 0) {
            sideSize = 128;
        } else {
            // Finds the largest whole factor by which both image sides still cover the shorter
            // requested side. In the example, floor(4000/1080) = 3 and floor(3000/1080) = 2 give
            // 2.
            sideSize = (int) Math.min(Math.floor(w / minSide), Math.floor(h / minSide));
        }
        // The side-based value replaces the area-based one only when it is at least as large and
        // minSide is non-negative. In the example 2 < 3, so 3 is kept and calculateSampleSize
        // rounds it to 4. When minSide is negative, size keeps the area-branch value.
        if (sideSize >= size) {
            if (targetArea < 0 && minSide < 0) {
                size = 1;
            } else if (minSide >= 0) {
                size = sideSize;
            }
        }

        return size;
    }
}
