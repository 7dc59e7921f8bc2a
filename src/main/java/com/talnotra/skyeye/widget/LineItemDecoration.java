/*
 * Draws a horizontal line under every child of a vertical RecyclerView. getItemOffsets reserves
 * room below each item for the line and its top and bottom margins. onDraw paints the line inside
 * that room, using the given drawable, or a rectangle in the fixed paint colour when no drawable
 * was given.
 */
package com.talnotra.skyeye.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表的分割线：每项下方一条 height 像素的线，可留左右上下边距；divider 为 null 时画浅灰色线。
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int height;
    private final Paint paint = new Paint();
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    public LineItemDecoration(Drawable divider, int height) {
        this.divider = divider;
        this.height = height;
        paint.setColor(Color.parseColor("#e5e5e5"));
    }

    public void setMargins(int left, int top, int right, int bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item gets the gap too. The left and right margins are not part of the offset;
        // they only shorten the line. Example: a height of 1 with top and bottom margins of 8
        // gives a 17 px gap.
        outRect.set(0, 0, 0, height + marginTop + marginBottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // With that example, the line runs from 8 to 9 px below the child's bottom plus its
            // layout margin, leaving 8 px under it.
            int top = child.getBottom() + params.bottomMargin + marginTop;
            int bottom = top + height;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            } else {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
