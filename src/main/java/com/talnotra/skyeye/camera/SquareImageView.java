/*
 * Sizes an image view to the largest 3:4 rectangle that fits its measure specs, taller than wide
 * in portrait and wider than tall in landscape, rounding the derived side to the nearest pixel.
 */
package com.talnotra.skyeye.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Image view that keeps a 3:4 aspect ratio.
 */
public class SquareImageView extends ImageView {
    private final static double ASPECT_RATIO = 3.0d/4.0d;

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int bestWidth = 0;
        int bestHeight = 0;
        boolean isPortrait =  getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        if (isPortrait) {
            if (measuredWidth > measuredHeight * ASPECT_RATIO) {
                bestWidth = (int) (measuredHeight * ASPECT_RATIO + 0.5);
                bestHeight = measuredHeight;
            } else {
                bestWidth = measuredWidth;
                bestHeight = (int) (measuredWidth / ASPECT_RATIO + 0.5);
            }
        } else {
            if (measuredHeight > measuredWidth * ASPECT_RATIO) {
                bestHeight = (int) (measuredWidth * ASPECT_RATIO+0.5);
                bestWidth = measuredWidth;
            } else {
                bestHeight = measuredHeight;
                bestWidth = (int) (measuredHeight / ASPECT_RATIO+0.5);
            }
        }
        setMeasuredDimension(bestWidth, bestHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }
}
