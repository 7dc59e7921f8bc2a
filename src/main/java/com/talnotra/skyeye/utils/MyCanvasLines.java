/*
 * A view that paints one cached bitmap of graph edges at its top-left corner, unscaled. stepOne
 * takes the bitmap from DataCacheHelper and shows it, stepTwo only hides the view and keeps the
 * bitmap, and stepThree drops the bitmap and hides the view; onDraw paints whatever bitmap is
 * held.
 */
package com.talnotra.skyeye.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * 关系图下层：拖动节点时显示静止连线的位图，松手重画后隐藏
 */
public class MyCanvasLines extends View {

    private Bitmap linesBitmap;

    public MyCanvasLines(Context context) {
        super(context);
    }

    public MyCanvasLines(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCanvasLines(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The static edges were just drawn: show that bitmap under the moving ones.
     */
    public void stepOne() {
        // Whatever DataCacheHelper holds at this moment is taken, so the bitmap must be stored
        // there before this call.
        linesBitmap = DataCacheHelper.getInstance().getBitmap();
        setVisibility(VISIBLE);
        invalidate();
    }

    /**
     * All edges are drawn by the panel again: hide the copy.
     */
    public void stepTwo() {
        setVisibility(INVISIBLE);
    }

    /**
     * The map is cleared: drop the bitmap.
     */
    public void stepThree() {
        linesBitmap = null;
        setVisibility(INVISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing a recycled bitmap throws, so a bitmap recycled elsewhere is skipped.
        if (linesBitmap != null && !linesBitmap.isRecycled()) {
            canvas.drawBitmap(linesBitmap, 0, 0, null);
        }
    }
}
