/*
 * A TextView drawn on top of a filled circle and measured as a square so the circle fits. It also
 * holds a Node that callers can set and read back.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talnotra.skyeye.data.Node;

public class CircleTextView extends TextView {

    
    private Paint  fillPaint = new Paint();
    
    private Node node;
 
    /**
     * Applied in draw() to add anti-aliasing and bitmap filtering to both the circle and the text.
     */
    PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  
    public CircleTextView(Context context) {
        super(context);
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setAntiAlias(true);
    }
    
    public CircleTextView(Context context, AttributeSet attrs) {
        super(context,attrs);
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setAntiAlias(true);
    }
 
    public CircleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }
    
    @Override 
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Squares the view on its larger side: a 40 x 30 measurement becomes 40 x 40.
        int size=Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }
    
    @Override
    public void setBackgroundColor(int color) {
        // Sets only the circle's fill color and leaves the view's own background as it is, so the
        // color shows as the circle rather than a rectangle.
        fillPaint.setColor(color);
    }
    
    public void setNode(Node node) {
        this.node = node;
    }
    
    public Node getNode() {
        return node;
    }
 
    @Override 
    public void draw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
            
        // Painted before super.draw so the text lies over the circle. The radius is half the
        // larger side, 20 for a 40 x 40 view, so the circle touches all four edges.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, Math.max(getWidth(), getHeight()) / 2, fillPaint);
        
        super.draw(canvas);
    }
    
}
