/*
 * Turns a view into the animators for one effect. An array is returned so that a single effect can
 * drive several properties at once.
 */
package com.talnotra.skyeye.adapters.animation;

import android.animation.Animator;
import android.view.View;

public interface AnimationAdapter {
    Animator[] createAnimators(View view);
}
