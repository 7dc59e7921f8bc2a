/*
 * Builds a fade-in effect for a view: one ObjectAnimator drives the view's "alpha" property from a
 * chosen start value up to fully opaque.
 */
package com.talnotra.skyeye.adapters.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaAnimationAdapter implements AnimationAdapter {

    /**
     * The default start of 0 means fully transparent, so the no-argument constructor gives a fade
     * from invisible to 1.
     */
    private static final float DEFAULT_FROM_ALPHA = 0.0f;
    private final float fromAlpha;

    public AlphaAnimationAdapter() {
        this(DEFAULT_FROM_ALPHA);
    }

    public AlphaAnimationAdapter(float fromAlpha) {
        this.fromAlpha = fromAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        // The array holds exactly one animator, which always ends at alpha 1. Duration,
        // interpolator and starting are left to whoever receives the array.
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1)
        };
    }

}
