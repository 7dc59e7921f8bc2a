/*
 * A LinearLayout the user can drag with one finger, which reports its bounds after a short press.
 * onInterceptTouchEvent records where a gesture starts and takes the gesture over once it moves.
 * onTouchEvent then receives the moves and shifts the view with layout(), clamped to the screen
 * size read in onMeasure. On release, a press of 500 ms or less calls the OnDragEndListener with
 * the current bounds. activePointerId tracks which finger drives the drag and moves to another
 * finger if that one lifts.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class DragLinearLayout extends LinearLayout {

    private int left;
    private int right;
    private int top;
    private int bottom;

    private long downTime = 0;
    private long upTime = 0;
    private float downX, downY;

    private int screenWidth, screenHeight;

    private int activePointerId;
    /**
     * Marks that no pointer is tracked; it is set at construction, on up and on cancel.
     */
    private final int invalidPointerId = -1000;
    private boolean longPressed;
    private OnDragEndListener dragEndListener;

    public DragLinearLayout(Context context) {
        super(context);
    }

    public DragLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    {
        // Instance initializers run in every constructor, so each instance starts with no tracked
        // pointer.
        activePointerId = invalidPointerId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Read on each measure pass. The height is cut by a fixed 50 px before it is used as the
        // bottom limit.
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // 屏幕的宽度
        screenWidth = dm.widthPixels;
        // 屏幕高度
        screenHeight = dm.heightPixels - 50;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        boolean intercept = false;
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                final int pointerIndex = MotionEventCompat.getActionIndex(ev);
                activePointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                final float x = MotionEventCompat.getX(ev, pointerIndex);
                final float y = MotionEventCompat.getY(ev, pointerIndex);
                downX = x;
                downY = y;
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
            }
            break;
            case MotionEvent.ACTION_MOVE:
                // Takes over only once the finger moves, so children still receive taps while
                // drags go to onTouchEvent.
                intercept = true;
                break;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        final int action = MotionEventCompat.getActionMasked(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                longPressed = false;
                downTime = System.currentTimeMillis();
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                longPressed = true;
                final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);

                final float x = MotionEventCompat.getX(ev, pointerIndex);
                final float y = MotionEventCompat.getY(ev, pointerIndex);

                // downX and downY are view-local, and the view moves with the finger, so the
                // finger stays near the same local point. The offset is therefore the movement
                // since the last layout, not since the press.
                final float dx = x - downX;
                final float dy = y - downY;
                int l, r, t, b;

                l = (int) (getLeft() + dx);
                t = (int) (getTop() + dy);
                r = (int) (getRight() + dx);
                b = (int) (getBottom() + dy);

                // Clamping keeps the size. With width 200, left 900, right 1100 and dx 30, r is
                // 1130, which exceeds a 1080 screen width, so r becomes 1080 and l 880.
                if (l < 0) {
                    l = 0;
                    r = (0 + getWidth());
                }
                if (r > screenWidth) {
                    r = screenWidth;
                    l = r - getWidth();
                }
                if (t < 0) {
                    t = 0;
                    b = (0 + getHeight());
                }
                if (b > screenHeight) {
                    b = screenHeight;
                    t = b - getHeight();
                }
                layout(l, t, r, b);
                invalidate();

            }
            break;
            case MotionEvent.ACTION_UP: {
                activePointerId = invalidPointerId;
                upTime = System.currentTimeMillis();
                // Only elapsed time decides here, overwriting what the moves set. An up 300 ms
                // after down fires the listener even after a drag, while one at 600 ms does not.
                if ((upTime - downTime) > 500) {
                    longPressed = true;
                } else {
                    longPressed = false;
                }
                if (!longPressed && dragEndListener != null) {
                    left = getLeft();
                    top = getTop();
                    right = getRight();
                    bottom = getBottom();
                    dragEndListener.onDragEnd(this, left, top, right, bottom);
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL:
                activePointerId = invalidPointerId;
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = MotionEventCompat.getActionIndex(ev);
                final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);

                if (pointerId == activePointerId) {
                    // Hands the drag to another finger, index 1 if the first lifted and 0
                    // otherwise. It restarts the offset from that finger's position so the view
                    // does not jump.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    downX = MotionEventCompat.getX(ev, newPointerIndex);
                    downY = MotionEventCompat.getY(ev, newPointerIndex);
                    activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
                }
            }
            break;
        }
        // Consuming every event, DOWN included, keeps the rest of the gesture coming here.
        return true;
    }

    /**
     * A later call replaces the listener.
     */
    public void setOnDragEndListener(OnDragEndListener l) {
        this.dragEndListener = l;
    }

    public interface OnDragEndListener {
        void onDragEnd(View v, int left, int top, int right, int bottom);
    }
}
