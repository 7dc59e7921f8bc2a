/*
 * Static helpers for views, the soft keyboard, bitmaps, resources, unit conversion and request
 * parameter encryption, grouped together. Most resource and conversion helpers reach the
 * application context through getAppContext, which returns App.getInstance(), so they work without
 * an Activity. Several methods only delegate to another here (viewToBitmap to captureView, dip2px
 * to dipToPx, getContext to getAppContext), so a change in the target changes every alias. No
 * state is kept between calls.
 */
package com.talnotra.skyeye.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.wireless.security.jaq.JAQException;
import com.alibaba.wireless.security.jaq.SecurityCipher;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;

/**
 * Every member is static and the class holds no fields, so calls never affect each other.
 */
public class UiUtils {

    public static void hideKeyboard(Activity activity) {
        // peekDecorView returns null until the window's decor exists, and in that case nothing is
        // hidden; flag 0 means no extra hide conditions.
        final View v = activity.getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Only an Activity has a window to hide the keyboard from; any other context is ignored.
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only toggles while the input method manager reports it is active; a toggle hides the
        // keyboard if it is showing and shows it otherwise, so two calls cancel out.
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 强制隐藏当前Activity软键盘
     */
    public static void hideKeyboardFromFocus(Activity activity) {
        // Unlike hideKeyboard, which uses the decor view's token, this uses the focused view's
        // token and does nothing when no view has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static Bitmap captureView(View view) {
        return captureView(view, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap captureView(View view, Bitmap.Config bitmapConfig) {
        Bitmap bitmap = null;
        // Only a VISIBLE view is drawn; for an INVISIBLE or GONE view no bitmap is made and null
        // is returned.
        if (view == null || view.getVisibility() == View.VISIBLE) {
            try {
                // A view not yet laid out has width or height 0, which makes createBitmap throw;
                // the exception is caught below and null is returned.
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), bitmapConfig);
                Canvas canvas = new Canvas(bitmap);
                Drawable drawable = view.getBackground();
                // A new ARGB_8888 bitmap starts transparent, so the view's background, or white
                // when it has none, is painted first to give the capture an opaque backdrop before
                // view.draw paints the content.
                if (drawable != null) {
                    drawable.draw(canvas);
                } else {
                    canvas.drawColor(Color.WHITE);
                }
                view.draw(canvas);
            } catch (OutOfMemoryError e) {
                LogUtils.e("图片过大保存失败");
            } catch (Exception e) {
                LogUtils.e("保存图片" + e.getMessage());
            }
        }
        // Null if the view was not visible or creating the bitmap failed; if drawing fails after
        // creation, the partly drawn bitmap is still returned.
        return bitmap;

    }

    public static void showEmptyView(Context context, @DrawableRes int imageRes, ListView listView) {
        // Inflated with a null root, so MATCH_PARENT params are set below; the list's parent must
        // be a ViewGroup, and each call adds another empty view to it.
        View noInfoView = LayoutInflater.from(context).inflate(R.layout.default_no_info_view, null);
        ImageView imgNoInfo = (ImageView) noInfoView.findViewById(R.id.default_img);
        imgNoInfo.setImageResource(imageRes);
        noInfoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) listView.getParent()).addView(noInfoView);
        // Once registered, the list shows noInfoView in its place whenever its adapter is empty.
        listView.setEmptyView(noInfoView);
    }

    /**
     * Same steps as the ListView overload, applied to a PullToRefreshListView and its parent.
     */
    public static void showEmptyView(Context context, @DrawableRes int imageRes, PullToRefreshListView listView) {
        View noInfoView = LayoutInflater.from(context).inflate(R.layout.default_no_info_view, null);
        ImageView imgNoInfo = (ImageView) noInfoView.findViewById(R.id.default_img);
        imgNoInfo.setImageResource(imageRes);
        noInfoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) listView.getParent()).addView(noInfoView);
        listView.setEmptyView(noInfoView);
    }

    /**
     * give a bitmap add watermark
     *
     * @param originalBitmap
     * @return bitmap that has watermark
     */
    @SuppressWarnings("deprecation")
    public static Bitmap addWatermark(Resources res, int watermarkId, Bitmap originalBitmap) {
        // Returns a new white-backed copy of the original with the watermark drawn twice: once
        // centred at 10% of the original height and once small near the bottom-right. Example with
        // a 1000x2000 original and a 200x100 mark: centre scale 2000*0.1/100 = 2, logo 400x200,
        // placed at ((1000-400-20)/2, (2000-200-40)/2) = (290, 880); corner scale 1, offset rect
        // 100x50, placed at (1000-100-160, 2000-50-80) = (740, 1870).
        final double SCALE_FACTOR = 0.1;
        final double SCALE_FACTOR_SMALL = 0.05;
        final float WATERMARK_PADDING = 0.02f;
        final float WATERMARK_PADDING_SMALL = 0.04f;
        int originalBitmapWidth = originalBitmap.getWidth();
        int originalBitmapHeight = originalBitmap.getHeight();
        Bitmap resultBitmap = Bitmap.createBitmap(originalBitmapWidth, originalBitmapHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(Color.WHITE);
        Bitmap watermarkBitmap = BitmapFactory.decodeResource(res, watermarkId);
        // Both scales come from the original's height, so the mark's size follows the image height
        // and not the watermark file's own resolution.
        float bitmapScale = (float) (originalBitmapHeight * SCALE_FACTOR / watermarkBitmap.getHeight());
        float bitmapScaleBtn = (float) (originalBitmapHeight * SCALE_FACTOR_SMALL / watermarkBitmap.getHeight());
        Matrix matrix = new Matrix();
        Matrix matrixButton = new Matrix();
        matrix.postScale(bitmapScale, bitmapScale);
        matrixButton.postScale(bitmapScaleBtn, bitmapScaleBtn);
        RectF logoRect = new RectF(0, 0, watermarkBitmap.getWidth(), watermarkBitmap.getHeight());
        // This rect is half the watermark's size, so the corner offset subtracts half of the
        // scaled mark's width and height.
        RectF rect = new RectF(0, 0, watermarkBitmap.getWidth() / 2, watermarkBitmap.getHeight() / 2);
        matrix.mapRect(logoRect);
        matrixButton.mapRect(rect);
        // postTranslate runs after postScale, so the offsets are in output pixels and are not
        // scaled again.
        matrixButton.postTranslate(originalBitmapWidth - rect.width() - WATERMARK_PADDING_SMALL * originalBitmapWidth * 4, originalBitmapHeight - rect.height() - WATERMARK_PADDING_SMALL * originalBitmapHeight);
        matrix.postTranslate((originalBitmapWidth - logoRect.width() - WATERMARK_PADDING * originalBitmapWidth) / 2, (originalBitmapHeight - logoRect.height() - WATERMARK_PADDING * originalBitmapHeight) / 2);
        // Order matters. White fill, then the original, then both watermarks on top, so the marks
        // show over the original.
        canvas.drawBitmap(originalBitmap, 0, 0, paint);
        canvas.drawBitmap(watermarkBitmap, matrix, paint);
        canvas.drawBitmap(watermarkBitmap, matrixButton, paint);
        // Only the watermark decoded inside this method is recycled; originalBitmap is left for
        // the caller, and resultBitmap is new.
        watermarkBitmap.recycle();
        return resultBitmap;
    }

    /**
     * Returns the context of the invoking package.
     *
     * @return
     */
    public static Context getAppContext() {
        // App.getInstance() is the application context, so views inflated or resources read
        // through it do not take on any Activity theme.
        return App.getInstance();
    }

    /**
     * 获取屏幕密度与转换DensityPixel
     *
     * @param dipValue
     * @return
     */
    public static int dipToPx(int dipValue) {
        final float scale = getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: density 2.0 gives
        // 10dp as 20.5 cast to 20, density 1.5 gives 15dp as 23.0 cast to 23.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * DPI转像素值
     *
     * @param dip
     * @return
     */
    public static int dipToPxTyped(int dip) {
        // No 0.5 is added, so the cast truncates: at density 1.5, 15dp gives 22.5 cast to 22, one
        // less than dipToPx(15).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getAppResources().getDisplayMetrics());
    }

    /**
     * 为像素值转dip值
     *
     * @param pxValue
     * @return
     */
    public static int pxToDip(int pxValue) {
        final float scale = getAppContext().getResources().getDisplayMetrics().density;
        // Rounds the same way as dipToPx: at density 3.0, 100px gives 33.33 + 0.5 = 33.83, cast to
        // 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Dip转像素值
     *
     * @param context
     * @param dip
     * @return
     */
    public static int dipToPx(Context context, double dip) {
        // Uses the given context's density rather than the application's and takes fractional dip
        // values.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5);
    }

    /**
     * Px转dip值
     *
     * @param context
     * @param pix
     * @return
     */
    public static int pxToDip(Context context, double pix) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pix / scale + 0.5);
    }

    /**
     * Sp转换像素
     *
     * @param context
     * @param spValue
     * @return
     */
    public static int spToPx(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so the result grows with larger
        // system fonts, unlike the dip conversions.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }


    /**
     * inflate a layout with the application context
     */
    public static View inflateLayout(int resource) {
        // With a null root, the layout params in the XML root are dropped; callers such as
        // createGifLoadingView set their own.
        return LayoutInflater.from(getAppContext()).inflate(resource, null);
    }


    /**
     * get Resources
     *
     * @return
     */
    public static Resources getAppResources() {
        return getAppContext().getResources();
    }


    /**
     * get the string resource
     *
     * @return
     */
    public static String getStringRes(int id) {
        return getAppResources().getString(id);
    }

    /**
     * @param id String[] for stringarray
     * @return
     */
    public static String[] getStringArray(int id) {
        return getAppResources().getStringArray(id);
    }

    /**
     * @param id Dimension for DimensionPixelSize
     * @return
     */
    public static int getDimensionPixelSize(int id) {
        return getAppResources().getDimensionPixelSize(id);
    }

    /**
     * @param id Drawable for DrawableSize
     * @return
     */
    public static Drawable getDrawable(int id) {
        // The Resources getters used here take no theme, so themed attributes inside drawables or
        // colors are not resolved.
        return getAppResources().getDrawable(id);
    }

    /**
     * @param id int for color
     * @return
     */
    @SuppressWarnings("deprecation")
    public static int getColor(int id) {
        return getAppResources().getColor(id);
    }

    /**
     * getContext, getResources, hideSoftInput, viewToBitmap and dip2px only forward to the methods
     * above and behave the same.
     */
    public static Context getContext() {
        return getAppContext();
    }

    public static Resources getResources() {
        return getAppResources();
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static Bitmap viewToBitmap(View view) {
        return captureView(view);
    }

    public static int dip2px(int dipValue) {
        return dipToPx(dipValue);
    }

    /**
     * @param id ColorStateList for color
     * @return
     */
    @SuppressWarnings("deprecation")
    public static ColorStateList getColorStateList(int id) {
        return getAppResources().getColorStateList(id);
    }

    /**
     * Build a controller that plays the gif loading animation
     *
     * @return DraweeController
     */
    public static DraweeController buildGifController() {
        Uri uri = Uri.parse("res://" + getAppContext().getPackageName() + "/" + R.drawable.loading_more);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true);
        return builder.build();
    }

    public static View createGifLoadingView() {
        View view = inflateLayout(R.layout.gif_loading_view);
        SimpleDraweeView sdvLoading = (SimpleDraweeView) view.findViewById(R.id.sdv_loading);
        sdvLoading.setController(buildGifController());
        // 60dp converted with the application density; the width fills the parent LinearLayout.
        int height = UiUtils.dipToPx(60);
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return view;
    }

    public static int getDimenPixelSize(@DimenRes int id) {
        // Same result as getDimensionPixelSize, read through App.getInstance() directly.
        return App.getInstance().getResources().getDimensionPixelSize(id);
    }

    /**
     * 加密
     *
     * @param key
     * @param value
     * @return
     */
    public static String encryptParams(String key, String value) {
        SecurityCipher securityCipher = new SecurityCipher(App.getInstance());
        // The plaintext is key, value and the server time in milliseconds joined by "#@#", so the
        // same pair encrypts differently at different times.
        String message = key + "#@#" + value + "#@#" + App.getServerTimeMillis();
        String secretKey = "YOUR_SECURITY_CIPHER_KEY";
        String ciphertext = null;
        try {
            ciphertext = securityCipher.encryptString(message, secretKey);
        } catch (JAQException ex) {
            //  获取安全组件的错误码 e
            LogUtils.e("安全组件errorCode:" + ex.getErrorCode());
        }
        // Null when SecurityCipher throws JAQException; the error code is only logged, so callers
        // must handle a null result.
        return ciphertext;
    }

    /**
     * 当长字符串不能正常显示时可以使用此方法获取准确长度
     */
    public static int measureTextWidth(Paint textPaint, String text) {
        // Null or empty text gives 0 without touching the paint.
        if (text == null || text.length() <= 0) {
            return 0;
        }
        int textWidth = 0;
        int textLength = text.length();
        float[] textWidths = new float[textLength];
        textPaint.getTextWidths(text, textWidths);
        for (int i = 0; i < textLength; i++) {
            // Each glyph width is rounded up before summing, so the total can exceed the paint's
            // own measurement: widths 3.2 and 4.1 give 4 + 5 = 9 instead of 7.3.
            textWidth += (int) Math.ceil(textWidths[i]);
        }
        return textWidth;
    }
}
