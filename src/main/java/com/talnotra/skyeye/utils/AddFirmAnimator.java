/*
 * Plays a short fly-in effect. The given ImageView is placed on a full-window overlay at a start
 * point and moved to the stored end point, and then the overlay is removed. start and
 * playAddAnimation only forward to startAddAnimation, and id is used only in the log line.
 */
package com.talnotra.skyeye.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 添加公司或人物后，一个小图从加号飞到已添加数量上
 */
public class AddFirmAnimator {

    /**
     * In milliseconds; set on the AnimationSet, so both translations use it.
     */
    private static final long DURATION = 600;

    /**
     * The image flies on a layer over the activity's window, from startLocation (window
     * coordinates) to the stored end location (AppPreferences.getEndLocation), then is removed.
     */
    public static void startAddAnimation(final ImageView image, int[] startLocation, Activity activity, long id) {
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Each call makes its own transparent layer, so several flights can run at once and each
        // removes only its own layer.
        final FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundResource(android.R.color.transparent);
        decorView.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = startLocation[0];
        params.topMargin = startLocation[1];
        // The image must not already have a parent, because addView rejects a view that has one.
        // Its margins place it at the start point.
        layer.addView(image, params);

        int[] endLocation = AppPreferences.getInstance().getEndLocation();
        // Offsets are relative to the start: a start of (100, 800) and an end of (900, 200) give
        // dx 800 and dy -600.
        int dx = endLocation[0] - startLocation[0];
        int dy = endLocation[1] - startLocation[1];

        // Straight across, accelerating downwards, so the image drops along a curve.
        TranslateAnimation moveX = new TranslateAnimation(0, dx, 0, 0);
        moveX.setInterpolator(new LinearInterpolator());
        TranslateAnimation moveY = new TranslateAnimation(0, 0, 0, dy);
        moveY.setInterpolator(new AccelerateInterpolator());
        // false lets each child keep its own interpolator, so x moves evenly while y speeds up.
        // The two translations add together, so their order in the set does not matter.
        AnimationSet set = new AnimationSet(false);
        // Without fill-after the image would snap back to its start, but onAnimationEnd hides it
        // at that moment.
        set.setFillAfter(false);
        set.addAnimation(moveY);
        set.addAnimation(moveX);
        set.setDuration(DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible only when the flight begins, so an image passed in hidden does not
                // show at the start point beforehand.
                image.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image.setVisibility(View.GONE);
                // Removed after this callback returns; removing a view inside its own callback
                // can crash the drawing pass.
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        decorView.removeView(layer);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        LogUtils.debug("AddFirmAnimator: node " + id + " added");
        image.startAnimation(set);
    }

    public static void start(ImageView image, int[] startLocation, Activity activity, long id) {
        startAddAnimation(image, startLocation, activity, id);
    }

    public static void playAddAnimation(ImageView image, int[] startLocation, Activity activity, long id) {
        startAddAnimation(image, startLocation, activity, id);
    }
}
