package com.talnotra.skyeye.camera;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Custom animation that resizes the height or the width of a view to the size given by the image parameters.
 */
public class ViewSizeAnimation extends Animation {

    final boolean isHeightAnimation;
    final int startSize;
    final int endSize;
    final View view;


    /**
     * Constructor for the Animation.
     *
     * @param view the view to animate
     * @param imgParams the settings used to choose the animated side and the end size of the animation
     */
    public ViewSizeAnimation(@NonNull View view, ImageParameters imgParams) {
        isHeightAnimation = imgParams.isHeightAnimation();

        this.view = view;

        // The start size is read at construction, so the view should already be laid out or it
        // animates from 0.
        startSize = isHeightAnimation ? this.view.getHeight() : this.view.getWidth();
        endSize = imgParams.getTargetSize();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear between start and end; for example, 100 to 300 at time 0.5 gives 200.
        int newSize = (int) (startSize + (endSize - startSize) * interpolatedTime);
        if (isHeightAnimation) {
            view.getLayoutParams().height = newSize;
        } else {
            view.getLayoutParams().width = newSize;
        }

        // Layout params are changed in place, so every frame needs a new layout pass for the size
        // to show.
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
