/*
 * ListView that lets a vertical over-scroll reach 200dp past either end by swapping that limit
 * into overScrollBy; the limit is converted to pixels once per instance, in the constructor.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyBounceListView extends ListView {
    private static final int BASE_BOUNCE_DP = 200;
    private Context context;
    private int bounceHeight;

    public MyBounceListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initBounceHeight();
    }

    public MyBounceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBounceHeight();
    }

    public MyBounceListView(Context context) {
        super(context);
        this.context = context;
        initBounceHeight();
    }

    private void initBounceHeight() {
        float density = context.getResources().getDisplayMetrics().density;
        // dp to px: at density 3, 200dp → 600px; the fraction is truncated.
        bounceHeight = (int) (BASE_BOUNCE_DP * density);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only maxOverScrollY is replaced; the horizontal limit and all other arguments go through
        // unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, bounceHeight, isTouchEvent);
    }
}
