/*
 * Draws a grey ring, a clockwise arc from the top covering progress out of max, and the
 * whole-number percentage in the middle. max and progress are guarded by the object lock, and
 * setProgress redraws through postInvalidate.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆环进度条，中间显示百分比。
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;
    private final float roundWidth;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The ring is 4 dp thick, for example 8 px at a density of 2.
        roundWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 进度限制在 0..max 之间，可在非主线程调用。
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width serves for both axes, so the ring fits only when the view is at least as
        // tall as it is wide. The radius is inset by half the stroke so that the ring stays inside
        // the view.
        float centre = getWidth() / 2f;
        float radius = centre - roundWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(Color.parseColor("#e5e5e5"));
        canvas.drawCircle(centre, centre, radius, paint);

        paint.setColor(Color.parseColor("#1e96fa"));
        oval.set(centre - radius, centre - radius, centre + radius, centre + radius);
        // The arc starts at -90 degrees, the top; a progress of 25 out of 100 sweeps 90 degrees. A
        // max of 0 draws no arc instead of dividing by zero.
        canvas.drawArc(oval, -90, max == 0 ? 0 : 360f * progress / max, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextSize(radius / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        int percent = max == 0 ? 0 : (int) (progress * 100f / max);
        // The percentage is truncated, so 2 out of 3 shows 66%. The text size is half the radius,
        // and the baseline is lowered by a third of that size to roughly centre the digits.
        canvas.drawText(percent + "%", centre, centre + paint.getTextSize() / 3, paint);
    }
}
