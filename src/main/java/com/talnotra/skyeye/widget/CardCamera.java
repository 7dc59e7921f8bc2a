/*
 * Draws four L-shaped corner marks over an ImageView's content, like a viewfinder frame. Each
 * invalidate() first re-reads the view size and recomputes the corner edges from it, and gaining
 * window focus calls invalidate(), so the marks follow the current size. Horizontal positions come
 * from the longer side and vertical ones from the shorter side.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;

public class CardCamera extends ImageView {

    private Paint paint = null;
    private int longSide = 0;
    private int shortSide = 0;
    private int leftEdge = 0;
    private int topEdge = 0;
    private int rightEdge = 0;
    private int bottomEdge = 0;
    private Context context;

    public CardCamera(Context context) {
        super(context);
        this.context = context;
        initDrawing();
    }

    public CardCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDrawing();
    }

    public CardCamera(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initDrawing();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Redrawing on focus gain recomputes the edges from the current size, which is still 0 x 0
        // when the constructors run.
        if (hasFocus)
            invalidate();

        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Top Left
        canvas.drawLine(leftEdge - 3, topEdge, leftEdge * 3, topEdge, paint);
        canvas.drawLine(leftEdge, topEdge, leftEdge, topEdge * 4, paint);

        // Bottom Left
        canvas.drawLine(leftEdge - 3, bottomEdge, leftEdge * 3, bottomEdge,
                paint);
        // Bottom vertical arms rise 3 * topEdge from bottomEdge, the same length as the top arms,
        // which run from topEdge to 4 * topEdge.
        canvas.drawLine(leftEdge, bottomEdge, leftEdge, bottomEdge - topEdge
                * 3, paint);

        // Top Right
        canvas.drawLine(rightEdge + 3, topEdge, rightEdge - leftEdge * 2,
                topEdge, paint);
        // Right horizontal arms span from 3 px past rightEdge to 2 * leftEdge inside it, mirroring
        // the left arms, which run from leftEdge - 3 to 3 * leftEdge.
        canvas.drawLine(rightEdge, topEdge, rightEdge, topEdge * 4, paint);

        // Bottom Right
        canvas.drawLine(rightEdge + 3, bottomEdge, rightEdge - leftEdge * 2,
                bottomEdge, paint);
        canvas.drawLine(rightEdge, bottomEdge, rightEdge, bottomEdge - topEdge
                * 3, paint);
    }

    /**
     * Reads this view's size. Before layout both are 0, which puts every edge at 0.
     */
    private void readViewSize() {
        shortSide = this.getHeight();
        longSide = this.getWidth();
        // The swap keeps longSide >= shortSide in either orientation: a view 500 wide by 1000 high
        // gives longSide 1000 and shortSide 500.
        if (shortSide > longSide) {
            int temp = shortSide;
            shortSide = longSide;
            longSide = temp;
        }
    }

    private void initDrawing() {
        readViewSize();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(App.getInstance().getResources().getColor(R.color.C2));
        paint.setStrokeWidth(4);

        // corner positions of the frame
        leftEdge = longSide * 2 / 100;
        // For a 1000 x 500 view this gives leftEdge 20, rightEdge 970, topEdge 15 and bottomEdge
        // 485. The top-left arms then run from x 17 to 60 at y 15, and from y 15 to 60 at x 20.
        rightEdge = longSide * 97 / 100;
        topEdge = shortSide * 3 / 100;
        bottomEdge = shortSide * 97 / 100;
    }

    @Override
    public void invalidate() {
        // Every redraw request recomputes the edges, and builds a new Paint, before the actual
        // invalidation.
        initDrawing();
        super.invalidate();
    }


}
