/*
 * Measures children in order and packs them left to right into rows, starting a new row when the
 * next child would pass the content width. Building rows stops once maxLines rows are committed.
 * onMeasure rebuilds the shared rows list and row-in-progress fields, and onLayout then places
 * each stored row below the previous one. Each FlowRow records its views, their summed width and
 * its tallest height. When justifyChildren is set, the row's leftover width is split evenly and
 * added to each child's width.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 * 1）可以设置最大行数
 * 2）开启两端对齐时，每行剩余空间等分给该行的Tag使用
 * 3)支持spacing设置
 */

public class FlowLayout extends ViewGroup {

    /**
     * Used as the starting value for both horizontal and vertical spacing; it is passed straight
     * into pixel arithmetic.
     */
    public static final int DEFAULT_SPACING = 20;
    // index of the child at which the last row break happened
    private int showChildCount;

    private int horizontalSpacing = DEFAULT_SPACING;
    private int verticalSpacing = DEFAULT_SPACING;
    private boolean justifyChildren;

    /**
     * While this is still true, a layout pass whose bounds are unchanged returns without placing
     * children. Once a pass runs, it is cleared.
     */
    boolean needsLayout = true;
    private int currentRowWidth = 0; // width of the row currently being processed
    private final List<FlowRow> rows = new ArrayList<FlowRow>(); // all the rows
    private FlowRow currentRow = null;
    /**
     * Integer.MAX_VALUE leaves the row count unbounded. Because the check runs after a row is
     * committed, 0 and 1 both stop after the first row.
     */
    private int maxLines = Integer.MAX_VALUE;

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The loop visits only attributes present in the XML, so justifyChildren stays false unless it
     * is set there.
     */
    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // only the justifyChildren attribute is read
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        int count = a.getIndexCount();
        int key;
        for (int i = 0; i < count; i++) {
            key = a.getIndex(i);
            switch (key) {
                case R.styleable.FlowLayout_justifyChildren:
                    justifyChildren = a.getBoolean(key, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * set the horizontal spacing between 2 views
     *
     * @param pixel the int value of the spacing
     */
    public void setHorizontalSpacing(int pixel) {
        // Equal values are ignored, so repeated calls with the same spacing do not queue extra
        // layout passes.
        if (horizontalSpacing != pixel) {
            this.horizontalSpacing = pixel;
            postRequestLayout();
        }
    }

    /**
     * set the vertical spacing between 2 views
     *
     * @param pixel the int value of the spacing
     */
    public void setVerticalSpacing(int pixel) {
        if (verticalSpacing != pixel) {
            this.verticalSpacing = pixel;
            postRequestLayout();
        }
    }

    public void setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            postRequestLayout();
        }
    }

    /**
     * requestLayout is queued through ThreadUtils.post instead of being called inline, so it runs
     * after the setter returns.
     */
    private void postRequestLayout() {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    /**
     * Holds the child index where the most recent row break happened during measuring, or where
     * the last overflow happened. It is not reset between passes.
     */
    public int getShowChildCount() {
        return showChildCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width and height with padding removed. Row fitting compares against this width,
        // while the final measured width uses the unpadded spec size.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // reset the list of rows
        resetRows();

        // process self
        int childCount = getChildCount();
        View child;
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // An EXACTLY parent size is turned into AT_MOST, so each child can size to its content
            // up to the content box instead of filling it.
            child.measure(
                    MeasureSpec.makeMeasureSpec(width, widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode),
                    MeasureSpec.makeMeasureSpec(height, heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode));
            if (currentRow == null) {
                currentRow = new FlowRow();
            }
            int childWidth = child.getMeasuredWidth();
            // The child's width is added before the fit test. For example, with width 300 and
            // spacing 20, two 100px children bring the running width to 240, and a third makes it
            // 340, which does not fit.
            currentRowWidth += childWidth;

            // does the view fit in the row?
            // if so add it
            if (currentRowWidth <= width) {
                currentRow.addView(child);
                // Spacing is counted after each placed child. A row whose running width reaches or
                // passes the content width is then committed right away. For example, a 290px
                // child at width 300 gives 310 and closes the row alone.
                currentRowWidth += horizontalSpacing;
                if (currentRowWidth >= width) {
                    showChildCount = i;
                    LogUtils.log("数目0：" + showChildCount);
                    if (!commitRowAndStartNext()) {
                        break;
                    }
                }
            }
            // adding the view makes the row too wide
            else {
                showChildCount = i;
                // if the current row is still empty,
                // we're forced to add this view,
                // otherwise we commit the row and start the next one
                if (currentRow.getViewCount() == 0) {
                    currentRow.addView(child);
                    if (!commitRowAndStartNext()) {
                        break;
                    }
                } else {
                    // When the row limit is hit here, the loop breaks before the overflowing child
                    // is added, so it and all later children belong to no row and are never laid
                    // out.
                    if (!commitRowAndStartNext()) {
                        break;
                    }
                    currentRow.addView(child);
                    // The new row starts with this child's width plus one spacing, the same as the
                    // fitting path.
                    currentRowWidth += childWidth + horizontalSpacing;
                }
            }
        }
        // commit that last row !
        if (currentRow != null && currentRow.getViewCount() > 0 && !rows.contains(currentRow)) {
            // After a break at the row limit, currentRow is still the row already committed. The
            // contains check keeps it from being added twice.
            rows.add(currentRow);
        }

        width = MeasureSpec.getSize(widthMeasureSpec);
        //compute the total height //compute the final dimension
        int linesHeight = 0;
        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            linesHeight += rows.get(i).height;
        }
        // For example, rows 40 and 50 tall, with spacing 20 and padding 10 top and bottom, give 40
        // + 50 + 20 + 20 = 130, which resolveSize then clamps to the spec.
        int totalHeight = linesHeight + verticalSpacing * Math.max(0, rowCount - 1) + getPaddingTop() + getPaddingBottom();
        int measuredHeight = resolveSize(totalHeight, heightMeasureSpec);
        setMeasuredDimension(width, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (needsLayout && !changed) {
            return;
        }
        needsLayout = false;

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        int layoutTop = paddingTop;
        // layout all rows at their place
        FlowRow row;
        final int size = rows.size();
        for (int i = 0; i < size; i++) {
            row = rows.get(i);
            row.layoutViews(paddingLeft, layoutTop);
            // Rows are stacked using the heights stored while measuring, so the layout depends on
            // an onMeasure call having run first.
            layoutTop += row.height + verticalSpacing;
        }
    }

    /**
     * A fresh empty row is created here, so currentRow is non-null when measuring begins.
     */
    private void resetRows() {
        rows.clear();
        currentRow = new FlowRow();
        currentRowWidth = 0;
    }

    // return false if max no of rows is reached
    private boolean commitRowAndStartNext() {
        boolean next = true;
        rows.add(currentRow);
        // The row is always added first. A new row is started only while the count is still under
        // maxLines; otherwise currentRow keeps pointing at the committed row.
        if (rows.size() < maxLines) {
            currentRow = new FlowRow();
            currentRowWidth = 0;
        } else {
            next = false;
        }

        return next;
    }

    /**
     * width is the sum of the children's measured widths without spacing, and height is the
     * tallest child. Both are updated by addView.
     */
    class FlowRow {
        int width = 0;
        int height = 0;
        List<View> views = new ArrayList<>();

        public void addView(View view) {
            views.add(view);
            width += view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();
            height = height < viewHeight ? viewHeight : height;
        }

        public int getViewCount() {
            return views.size();
        }

        public List<View> getViews() {
            return views;
        }

        public void setViews(List<View> views) {
            this.views = views;
        }

        public void layoutViews(int left, int top) {
            final int viewCount = getViewCount();
            // Free space left in the row once padding, the children's widths and the gaps between
            // them are taken out. For example, 340 measured width, 20 padding, two 100px views and
            // spacing 20 give 320 - 200 - 20 = 100.
            final int rightSizeOut = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - width - horizontalSpacing * (viewCount - 1);
            if (rightSizeOut >= 0) {
                // The division is integer division before 0.5 is added, so the share is the
                // floored quotient. 100 over 2 views gives 50, and 101 also gives 50. Every
                // committed row has at least one view, so viewCount is at least 1 here.
                int extra = (int) (rightSizeOut / viewCount + 0.5);
                View child;
                int topOffset;
                int viewWidth;
                int viewHeight;
                for (int j = 0; j < viewCount; j++) {
                    child = views.get(j);
                    viewWidth = child.getMeasuredWidth();
                    viewHeight = child.getMeasuredHeight();
                    // Centers the child vertically in the row, rounding half up. A 10px difference
                    // gives 5, and an 11px difference gives 6.
                    topOffset = (int) (((double) (height - viewHeight)) / 2 + 0.5);
                    if (topOffset < 0) {
                        topOffset = 0;
                    }
                    viewWidth += justifyChildren ? extra : 0;
                    ViewGroup.LayoutParams lp = child.getLayoutParams();
                    lp.width = viewWidth;
                    // The child is remeasured with EXACTLY specs whenever extra is positive, even
                    // when justify is off, pinning it to viewWidth and its current measured
                    // height.
                    if (extra > 0) {
                        child.measure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
                    }
                    child.layout(left, top + topOffset, left + viewWidth, top + topOffset + viewHeight);
                    left += horizontalSpacing + viewWidth;
                }
            } else if (viewCount == 1) {
                // A lone view wider than the content area is placed at its own measured size from
                // the left edge, so it extends past the right side.
                View child = views.get(0);
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }
}
