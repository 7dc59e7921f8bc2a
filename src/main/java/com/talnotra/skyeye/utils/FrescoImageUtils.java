/*
 * Shows images in a SimpleDraweeView, either from an Android resource id wrapped in a "res"-scheme
 * Uri or from a URL string. Some methods call setImageURI directly, while others build a Fresco
 * controller with animation auto-play on. The resource methods return early for a null view, but
 * the URL methods do not check for one. The load methods are short aliases for these.
 */
package com.talnotra.skyeye.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

public class FrescoImageUtils {

    public static void showResourceImage(@android.support.annotation.NonNull SimpleDraweeView simpleDraweeView, @android.support.annotation.NonNull int resId, float aspectRatio) {
        if (simpleDraweeView == null) return;
        // The Uri has scheme "res" and the decimal resource id as its path, which Fresco resolves
        // as a local resource.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(resId))
                .build();
        // A ratio of zero or less leaves the view's current aspect ratio unchanged.
        if (aspectRatio > 0) simpleDraweeView.setAspectRatio(aspectRatio);
        // setImageURI uses the view's default controller, with no auto-play configured here.
        simpleDraweeView.setImageURI(uri);
    }

    public static void showResourceImage(@android.support.annotation.NonNull SimpleDraweeView simpleDraweeView, @android.support.annotation.NonNull int resId) {
        if (simpleDraweeView == null) return;
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(resId))
                .build();
        simpleDraweeView.setImageURI(uri);
    }

    public static void showResourceImageWithController(@android.support.annotation.NonNull SimpleDraweeView simpleDraweeView, @android.support.annotation.NonNull int resId, float aspectRatio) {
        if (simpleDraweeView == null) return;
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(resId))
                .build();
        // A controller is built so that animated images start playing as soon as they load.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();

        if (aspectRatio > 0) simpleDraweeView.setAspectRatio(aspectRatio);
        simpleDraweeView.setController(controller);
    }

    /**
     * 加载资源图片并自动播放动画
     */
    public static void showResourceImageAutoPlay(@android.support.annotation.NonNull SimpleDraweeView simpleDraweeView, @android.support.annotation.NonNull int resId) {
        // Delegates with isPlay true; auto-play comes from the controller setup either way.
        showResourceAnimated(simpleDraweeView, resId, true);
    }

    /**
     * 加载图片，动图时自动播放
     *
     * @param isPlay 未使用，始终自动播放
     */
    public static void showResourceAnimated(@android.support.annotation.NonNull SimpleDraweeView simpleDraweeView, @android.support.annotation.NonNull int resId, boolean isPlay) {
        // Unlike showResourceImageWithController, it never changes the aspect ratio.
        if (simpleDraweeView == null) return;
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(resId))
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
    }

    public static void showUrlImage(SimpleDraweeView simpleDraweeView, @android.support.annotation.NonNull String url, float aspectRatio) {
        // The view is not checked for null, so a null view throws at setController.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true)
                .build();
        if (aspectRatio > 0) simpleDraweeView.setAspectRatio(aspectRatio);
        simpleDraweeView.setController(controller);
    }

    /**
     * 播放动图的下载图或Android资源图
     */
    public static void showUrlImageAutoPlay(SimpleDraweeView simpleDraweeView, @android.support.annotation.NonNull String url) {
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * 静态图不播放动图
     */
    public static void showUrlImageDefault(SimpleDraweeView simpleDraweeView, @android.support.annotation.NonNull String url) {
        // Uses the String overload of setUri and does not turn on auto-play.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * Aliases kept short for callers: these load a resource without auto-play, a resource with
     * auto-play, and a URL without auto-play.
     */
    public static void loadResource(SimpleDraweeView simpleDraweeView, int resId) {
        showResourceImage(simpleDraweeView, resId);
    }

    public static void loadGifResource(SimpleDraweeView simpleDraweeView, int resId) {
        showResourceImageAutoPlay(simpleDraweeView, resId);
    }

    public static void loadImage(SimpleDraweeView simpleDraweeView, String url) {
        showUrlImageDefault(simpleDraweeView, url);
    }
}
