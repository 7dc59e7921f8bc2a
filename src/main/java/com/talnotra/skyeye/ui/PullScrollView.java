/*
 * Stretches a header ImageView while the user drags down with the content already at its top, then
 * springs it back on release. onTouchEvent tracks the drag, setPulled turns the distance into a
 * taller layout height, and reset animates that height back through setPulled. With no header set,
 * every touch goes straight to ScrollView.
 */
package com.talnotra.skyeye.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * 顶部带背景图的 ScrollView：在顶端继续下拉时背景图随之拉高，松手后弹回；
 * 拉过一定距离再松手时回调 OnTurnListener.onTurn()。
 */
public class PullScrollView extends ScrollView {
    /**
     * The header grows by half the finger movement: a 100 px drag adds 50 px.
     */
    private static final float PULL_RATIO = 0.5f;
    /**
     * Converted to pixels once in the constructor. At density 2.0 this is 120 px of header growth,
     * which takes 240 px of finger travel.
     */
    private static final int TURN_DISTANCE_DP = 60;

    public interface OnTurnListener {
        void onTurn();
    }

    private ImageView header;
    /**
     * The header's natural height, captured on the first pull and reused afterwards. It stays -1
     * until then.
     */
    private int headerHeight = -1;
    private OnTurnListener onTurnListener;
    /**
     * A value of -1 means no start point yet.
     */
    private float startY = -1;
    private int pulled;
    private final int turnDistance;

    public PullScrollView(Context context) {
        this(context, null);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        turnDistance = (int) (TURN_DISTANCE_DP * getResources().getDisplayMetrics().density);
        // Turns off the edge glow, so the stretching header is the only overscroll feedback.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setHeader(ImageView header) {
        this.header = header;
    }

    public void setOnTurnListener(OnTurnListener onTurnListener) {
        this.onTurnListener = onTurnListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // While the content is scrolled, startY is cleared. If the top is reached
                    // partway through a gesture, the pull is measured from that point rather than
                    // from the first touch.
                    if (getScrollY() == 0) {
                        if (startY < 0) {
                            startY = ev.getY();
                        }
                        int delta = (int) ((ev.getY() - startY) * PULL_RATIO);
                        if (delta > 0) {
                            setPulled(delta);
                            // Consuming the move keeps ScrollView from also scrolling. An upward
                            // or zero delta falls through to normal scrolling.
                            return true;
                        }
                    } else {
                        startY = -1;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startY = -1;
                    if (pulled > 0) {
                        // Decided before reset, because the animation lowers pulled back toward 0.
                        boolean turn = pulled >= turnDistance;
                        reset();
                        if (turn && onTurnListener != null) {
                            onTurnListener.onTurn();
                        }
                        // The release is consumed, so ScrollView does not also handle it after a
                        // pull.
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * If the header has no layout params, pulled is still recorded but the height does not change.
     */
    private void setPulled(int distance) {
        if (headerHeight < 0) {
            headerHeight = header.getHeight();
        }
        pulled = distance;
        ViewGroup.LayoutParams params = header.getLayoutParams();
        if (params != null) {
            params.height = headerHeight + distance;
            header.setLayoutParams(params);
        }
    }

    private void reset() {
        // Animates from the current stretch to 0 over 200 ms, calling setPulled on each frame. The
        // last frame sets pulled to 0, so a later release without a new pull is not treated as a
        // pull.
        ValueAnimator animator = ValueAnimator.ofInt(pulled, 0);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPulled((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
