/*
 * Builds a grow-in effect for a view: two ObjectAnimators scale its "scaleX" and "scaleY" from a
 * chosen start factor up to full size 1.
 */
package com.talnotra.skyeye.adapters.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimationAdapter implements AnimationAdapter {

    /**
     * The default of 0.5 means the no-argument constructor grows the view from half size to full
     * size on both axes.
     */
    private static final float DEFAULT_FROM_SCALE = 0.5f;
    private final float fromScale;

    public ScaleAnimationAdapter() {
        this(DEFAULT_FROM_SCALE);
    }

    public ScaleAnimationAdapter(float fromScale) {
        this.fromScale = fromScale;
    }

    @Override
    public Animator[] createAnimators(View view) {
        // Both animators use the same start and end values. Running them together keeps the
        // scaling uniform, for example 0.5 to 1 on each axis.
        return new ObjectAnimator[]{
                ObjectAnimator.ofFloat(view, "scaleX", fromScale, 1),
                ObjectAnimator.ofFloat(view, "scaleY", fromScale, 1)
        };
    }

}
