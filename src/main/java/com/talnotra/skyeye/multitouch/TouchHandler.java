/*
 * Pans and zooms a view by setting its translation and scale. ACTION_DOWN starts a one-finger
 * drag. A second finger more than 10 px away switches to zoom, which scales from the scale at that
 * moment by the ratio of the finger spacings. Lifting any finger ends the gesture until the next
 * ACTION_DOWN, and every position change goes through clampTranslation.
 */
package com.talnotra.skyeye.multitouch;

import android.view.MotionEvent;
import android.view.View;

import com.talnotra.skyeye.config.DiscoverAPI;

/**
 * 关系图画布的手势：双指缩放（1 到 3 倍，缩放值记入 DiscoverAPI.scaleY），放大后单指拖动平移，
 * 平移不超出放大后多出的范围。
 */
public class TouchHandler implements View.OnTouchListener {
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 3.0f;
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    private int mode = MODE_NONE;
    private float startX;
    private float startY;
    private float startTranslationX;
    private float startTranslationY;
    private float startDistance;
    private float startScale;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = MODE_DRAG;
                startX = event.getRawX();
                startY = event.getRawY();
                startTranslationX = v.getTranslationX();
                startTranslationY = v.getTranslationY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    startDistance = spacing(event);
                    startScale = v.getScaleX();
                    // A start spacing of 10 px or less is never used as a divisor; the mode stays
                    // drag.
                    if (startDistance > 10f) {
                        mode = MODE_ZOOM;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_ZOOM && event.getPointerCount() >= 2) {
                    // For example, startScale 1.5 with 200 px between the fingers at the start and
                    // 300 px now gives 2.25. The next line keeps the result between 1 and 3.
                    float scale = startScale * spacing(event) / startDistance;
                    scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                    DiscoverAPI.getInstance().scaleY = scale;
                    // Shrinking lowers the allowed range, so the current translation is clamped
                    // again.
                    clampTranslation(v, v.getTranslationX(), v.getTranslationY());
                } else if (mode == MODE_DRAG && v.getScaleX() > MIN_SCALE) {
                    // The offset is taken from the drag start in raw coordinates, which the view's
                    // own translation does not change.
                    clampTranslation(v, startTranslationX + event.getRawX() - startX,
                            startTranslationY + event.getRawY() - startY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the zoom without resuming a drag from the
                // remaining finger.
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                break;
            default:
                break;
        }
        return true;
    }

    private void clampTranslation(View v, float tx, float ty) {
        // Half the extra size that scaling adds. A width of 1000 at scale 2 allows translation
        // between -500 and 500.
        float maxX = (v.getScaleX() - 1) * v.getWidth() / 2;
        float maxY = (v.getScaleY() - 1) * v.getHeight() / 2;
        v.setTranslationX(Math.max(-maxX, Math.min(maxX, tx)));
        v.setTranslationY(Math.max(-maxY, Math.min(maxY, ty)));
    }

    private static float spacing(MotionEvent event) {
        // Distance between the first two pointers. Only the difference is used, so view-local
        // coordinates are enough.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
