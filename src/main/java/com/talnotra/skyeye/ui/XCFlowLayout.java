/*
 * Lays children out left to right and starts a new row when the next child, margins included,
 * would pass the available width. onMeasure walks the children to find the widest row and the sum
 * of row heights, and reports that size unless a dimension is EXACTLY. onLayout splits the
 * children into rows again against the final width, keeps them in rows and rowHeights, and places
 * each row below the previous one. Every child must carry MarginLayoutParams, which
 * generateLayoutParams supplies for XML inflation.
 */
package com.talnotra.skyeye.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XCFlowLayout extends ViewGroup {

    public XCFlowLayout(Context context) {
        this(context, null);
    }

    public XCFlowLayout(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public XCFlowLayout(Context context, AttributeSet attributes, int defStyle) {
        super(context, attributes, defStyle);
    }

    /**
     * Rebuilt from scratch on every onLayout pass; each index of rows matches the same index of
     * rowHeights.
     */
    private List<List<View>> rows = new ArrayList<List<View>>();
    private List<Integer>    rowHeights = new ArrayList<Integer>();

    /**
     * // 1. 容器累加自身大小和所有子view大小，然后交给父布局 // a： 测量每条线上的view
     * 
     * 简单的测量方法：累加每个子布局的宽度和高度，没有考虑对齐问题，以及间隔问题
     * 
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size comes first, so the wrapped size set at the end is the one that holds.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取测量规则
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 累加的宽度 和 高度
        int layoutWidth = 0;
        int layoutHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        // 获取子View的个数
        int childCount = getChildCount();

        // Example with measureWidth 300 and child widths 120, 120 and 100: the first two share a
        // line of 240, and the third would make 340, so it wraps. layoutWidth becomes 240 and the
        // two line heights are added.
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // 测量view
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            // The cast fails for any child whose params are not MarginLayoutParams.
            MarginLayoutParams flp = (MarginLayoutParams) view.getLayoutParams();
            // 获取view的宽高，包括marin值
            int viewWidth = view.getMeasuredWidth() + flp.leftMargin + flp.rightMargin;
            int viewHeight = view.getMeasuredHeight() + flp.topMargin + flp.bottomMargin;
            // 判断 是否换行
            if ((lineWidth + viewWidth) > measureWidth) {
                // 累计的宽度
                layoutWidth = Math.max(layoutWidth, lineWidth);
                // 累计高度
                layoutHeight += lineHeight;
                // 换行，线宽 回归0
                lineWidth = 0;
                lineHeight = 0;
                lineWidth += viewWidth;
                lineHeight = Math.max(lineHeight, viewHeight);
            } else {
                lineWidth += viewWidth;
                lineHeight = Math.max(lineHeight, viewHeight);
            }
            // A line's height is added only when a later child wraps, so the last child closes the
            // final line here; with no children both sums stay 0.
            if (i == childCount - 1) {
                layoutWidth = Math.max(layoutWidth, lineWidth);
                layoutHeight += lineHeight;
            }
        }

        // 确定当前测量的宽高
        int realWidth = (measureWidthMode == MeasureSpec.EXACTLY) ? measureWidth : layoutWidth;
        // Only an EXACTLY spec is taken as given; under any other mode the computed wrap size is
        // reported as it is.
        int realHeight = (measureHeightMode == MeasureSpec.EXACTLY) ? measureHeight : layoutHeight;
        setMeasuredDimension(realWidth, realHeight);
    }

    /**
     * // 2. 根据注释1 中测量的结果对子view进行 重新布局
     * 
     * // a 首先要对子view中的view 进行分割到 rows<List<View>> 中
     * 
     * @see android.view.ViewGroup#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // 清除上一次缓存的view 信息
        rows.clear();
        rowHeights.clear();
        // 获取容器最大占用宽度
        int layoutWidth = getWidth();

        // 线的宽 和高
        int lineWidth = 0;
        int lineHeight = 0;
        // 承载 一条线 上的view
        List<View> lineViews = new ArrayList<View>();
        // 获取子view的个数
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // 获取margin 值
            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
            // 获取子布局的宽高
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same wrap rule as onMeasure, but checked against getWidth(), the final width. A
            // first child wider than the layout adds an empty row of height 0 in front of itself.
            if (lineWidth + childWidth + mlp.leftMargin + mlp.rightMargin > layoutWidth) {
                rowHeights.add(lineHeight);
                rows.add(lineViews);

                lineWidth = 0;
                // The new row starts with the wrapping child's height plus its vertical margins.
                lineHeight = childHeight + mlp.topMargin + mlp.bottomMargin; // 考虑margin
                lineViews = new ArrayList<View>();
            }
            lineWidth += childWidth + mlp.leftMargin + mlp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + mlp.topMargin + mlp.bottomMargin);
            lineViews.add(child);
        }
        // 处理最后一行
        rowHeights.add(lineHeight);
        // The loop only closes a row when a child wraps, so the last row is added here; with no
        // children this adds one empty row of height 0.
        rows.add(lineViews);
        // 真正实现各个view布局

        // 记录当前的坐标
        int left = 0;
        int top = 0;
        // 获取行数
        int rowNum = rows.size();
        for (int i = 0; i < rowNum; i++) {
            // 每一行的所有view
            lineViews = rows.get(i);
            // 当前行的最大高度
            lineHeight = rowHeights.get(i);

            // 遍历当前行的view
            int lineViewCount = lineViews.size();
            for (int j = 0; j < lineViewCount; j++) {
                View child = lineViews.get(j);
                // GONE children are not placed, although the splitting loop above still counted
                // their measured width and margins.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // 计算childView的坐标
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = 0;
            // Each row moves down by its tallest child's height plus margins; children in a row
            // are aligned to its top.
            top += lineHeight;
        }

    }

    /**
     * // 3. 初始化布局参数
     * 
     * @see android.view.ViewGroup#generateLayoutParams(android.util.AttributeSet)
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams makes XML layout_margin attributes take effect and lets the
        // casts in onMeasure and onLayout succeed.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
