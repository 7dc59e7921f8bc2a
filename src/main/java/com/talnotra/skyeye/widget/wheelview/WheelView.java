/*
 * Draws a vertical wheel of texts from an ArrayWheelAdapter, with the selected item centred
 * between two lines, and scrolls it by whole pixels. Touch moves and the fling and snap animations
 * all go through doScroll. doScroll adds to scrollingOffset; once the offset passes half an item
 * it moves currentItem through setCurrentItem, which notifies listeners, and removes the moved
 * items' height from the offset. A Scroller, stepped by a Runnable posted about every 16 ms,
 * supplies fling and snap steps. When the Scroller finishes, justify snaps the offset to 0 and
 * then clears isScrollingPerformed.
 */
package com.talnotra.skyeye.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.talnotra.skyeye.widget.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：上下拖动或快速滑动选择，停下后对齐到最近的一项，中间一项为当前选中项。
 * 选中项改变时通知 OnWheelChangedListener。
 */
public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int SCROLL_DURATION = 300;

    private ArrayWheelAdapter<?> viewAdapter;
    /**
     * Index of the centred item. It stays within 0 to count-1 while there are items, and is 0
     * before an adapter is set.
     */
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int itemHeight;
    /** 当前项相对中线的偏移，向下拖为正 */
    private int scrollingOffset;
    /**
     * True from touch-down until a snap leaves the offset at zero; callers read it through
     * getIsScrollingPerformed.
     */
    private boolean isScrollingPerformed;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * The last Scroller y already applied, so each animation frame passes only the difference to
     * doScroll. It is reset to 0 before each fling or snap, since those scrolls start at 0.
     */
    private int lastScrollY;
    private float lastTouchY;
    private int minFlingVelocity;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        // The row height is fixed at 40 dp; measuring and all offset arithmetic use it.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#dddddd"));
        linePaint.setStrokeWidth(1);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Any running animation or pending step from the old data stops and the offset resets. The
        // selection is then clamped to the new item count without notifying listeners.
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        scrollingOffset = 0;
        isScrollingPerformed = false;
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public ArrayWheelAdapter<?> getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项（越界时取最近的一端），与原值不同时通知监听者。
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // With no items the call is ignored and currentItem keeps its value.
        if (count == 0) {
            return;
        }
        if (index < 0) {
            index = 0;
        } else if (index >= count) {
            index = count - 1;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public boolean getIsScrollingPerformed() {
        return isScrollingPerformed;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy, so a listener can add or remove listeners inside onChanged.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The natural height is visibleItems rows plus padding, so 5 rows of 40 dp give 200 dp.
        // Only an EXACTLY height spec replaces it, and the width is always the spec's size.
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        // One extra row is drawn beyond each visible half, so texts sliding in at the edges are
        // already drawn: 5 visible items give half = 3 and rows -3 to 3.
        int half = visibleItems / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so that the text's vertical middle sits on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            // Row i sits i item heights from the centre, and every row is shifted by the current
            // offset.
            float y = centerY + i * itemHeight + scrollingOffset;
            // Fraction of the way to the outermost drawn row, capped at 1; alpha falls from 255 at
            // the centre to 255 × 0.4 = 102 at that edge.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half)));
            // Only the centred row gets the darker colour, and only while it is less than half an
            // item off centre.
            textPaint.setColor(i == 0 && Math.abs(scrollingOffset) < itemHeight / 2 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            textPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            CharSequence text = viewAdapter.getItemText(index);
            canvas.drawText(text == null ? "" : text.toString(), centerX, y + baselineShift, textPaint);
        }
    }

    /**
     * 按像素滚动：偏移超过半项时当前项前移或后移一项，到两端时不再越过。
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int count = getItemsCount();
        // Java division and remainder truncate toward zero, so a negative offset gives a negative
        // count and remainder. Example with 40 px items and an offset of 65: moved is 1 and the
        // remainder is 25, which is over 20, so moved becomes 2.
        int itemsMoved = scrollingOffset / itemHeight;
        int remainder = scrollingOffset % itemHeight;
        if (Math.abs(remainder) > itemHeight / 2) {
            itemsMoved += remainder > 0 ? 1 : -1;
        }
        // Dragging down gives a positive offset and moves to earlier items, so the index falls.
        int pos = currentItem - itemsMoved;
        if (pos < 0) {
            // At either end only the items actually there count as moved, so the leftover offset
            // stays past the end and the cap below limits it.
            itemsMoved = currentItem;
            pos = 0;
        } else if (pos >= count) {
            itemsMoved = currentItem - count + 1;
            pos = count - 1;
        }
        // The offset is restored from this saved copy after setCurrentItem, whatever its listeners
        // did to scrollingOffset.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        // Removing the moved rows leaves the offset within about half an item of the new centre;
        // in the example above, 65 - 2 × 40 = -15.
        scrollingOffset = offset - itemsMoved * itemHeight;
        // 到两端后最多再拉出一项的距离
        if (pos == 0 && scrollingOffset > itemHeight) {
            scrollingOffset = itemHeight;
        } else if (pos == count - 1 && scrollingOffset < -itemHeight) {
            scrollingOffset = -itemHeight;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel still returns true, so the touch is taken here and not handled
        // elsewhere.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over a gesture that began on the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A new touch stops a running fling or snap where it is.
                scroller.forceFinished(true);
                removeCallbacks(scrollStep);
                lastTouchY = event.getY();
                isScrollingPerformed = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the whole-pixel part is applied, and lastTouchY moves by that amount only,
                // so fractional movement carries over to the next event.
                int distance = (int) (event.getY() - lastTouchY);
                if (distance != 0) {
                    lastTouchY += distance;
                    doScroll(distance);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, compared with the system's minimum fling speed.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocityY) > minFlingVelocity) {
                    lastScrollY = 0;
                    int maxY = itemHeight * getItemsCount();
                    // The fling starts at y = 0 and may travel up to the total height of all items
                    // in either direction. doScroll stops at the ends, so this range only bounds
                    // the animation.
                    scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -maxY, maxY);
                    startScrolling();
                } else {
                    // A slow release snaps straight to the nearest item.
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 滚回到最近一项的正中，结束后滚动状态清除。
     */
    private void justify() {
        if (scrollingOffset != 0) {
            lastScrollY = 0;
            // Scrolls by -offset starting from 0, so the last step brings the offset in doScroll
            // exactly to 0.
            scroller.startScroll(0, 0, 0, -scrollingOffset, SCROLL_DURATION);
            startScrolling();
        } else {
            // A scroll counts as finished only here, when nothing is left to snap.
            isScrollingPerformed = false;
        }
    }

    /**
     * 快速滑动和对齐的动画按帧推进，不依赖绘制；结束后对齐到最近一项。
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int currY = scroller.getCurrY();
                int delta = currY - lastScrollY;
                lastScrollY = currY;
                if (delta != 0) {
                    doScroll(delta);
                }
            }
            if (scroller.isFinished()) {
                // A finished fling calls justify, which starts a snap if the wheel is off centre.
                // When that snap finishes, justify runs again, finds offset 0 and clears the
                // scrolling flag.
                justify();
            } else {
                postDelayed(this, 16);
            }
        }
    };

    private void startScrolling() {
        // Removing first keeps only one step chain running.
        removeCallbacks(scrollStep);
        post(scrollStep);
    }
}
