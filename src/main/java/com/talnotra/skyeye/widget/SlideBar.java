/*
 * Draws a vertical strip of 27 index labels, A to Z then "#", spread evenly over the view height,
 * and maps touches to the label under the finger. The touch handler stores the touched index, and
 * onDraw reads it to highlight that label. Each touch event is reported with its label to a single
 * listener.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排字母索引条，按下或滑动到某个字母时回调该字母。
 */
public class SlideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchLetterChangeListener {
        void onTouchLetterChange(MotionEvent event, String str);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListener listener;
    /**
     * Index of the highlighted label. -1 means none, as after the finger lifts.
     */
    private int touchedIndex = -1;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#1e96fa") : Color.parseColor("#666666"));
            // Each label gets an equal cell. The baseline sits at the cell centre plus half the
            // text size so the glyphs look vertically centred.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * i + cellHeight / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For a bar 540 px tall touched at y = 100: 100 / 540 * 27 = 5.0, which gives "F". The
        // clamp below keeps drags above or below the bar on "A" or "#".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index < 0) {
            index = 0;
        } else if (index >= LETTERS.length) {
            index = LETTERS.length - 1;
        }
        switch (event.getAction()) {
            // Lifting or cancelling clears the highlight, but the listener is still told the last
            // letter. It also gets the event, so it can check the action.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                break;
            default:
                touchedIndex = index;
                break;
        }
        if (listener != null) {
            listener.onTouchLetterChange(event, LETTERS[index]);
        }
        invalidate();
        // Consuming every event keeps the whole gesture, moves and the final up included, coming
        // to this view.
        return true;
    }
}
