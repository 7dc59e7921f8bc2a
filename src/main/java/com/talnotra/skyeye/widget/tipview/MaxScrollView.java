/*
 * A scroll view whose measured height can be capped. When scrollViewHeight is 0 or more, the
 * height is measured AT_MOST that many pixels, so shorter content shrinks the view and taller
 * content scrolls. The default of -1 passes the parent's spec through unchanged.
 */
package com.talnotra.skyeye.widget.tipview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.talnotra.skyeye.R;

/**
 * Scrollview的最大高度
 *
 */
public class MaxScrollView extends ScrollView {

  private int scrollViewHeight = -1;

  public int getScrollViewHeight() {
    return scrollViewHeight;
  }

  public void setScrollViewHeight(int scrollViewHeight) {
    this.scrollViewHeight = scrollViewHeight;
  }

  /**
   * Built from code, the view has no cap until setScrollViewHeight is called.
   */
  public MaxScrollView(Context context) {
    super(context);
  }

  public MaxScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  public MaxScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(context, attrs);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The parent's height spec is replaced rather than combined, so a 300px cap still measures up
    // to 300 even under a 200px parent spec.
    super.onMeasure(widthMeasureSpec, scrollViewHeight > -1 ?
        MeasureSpec.makeMeasureSpec(scrollViewHeight, MeasureSpec.AT_MOST) : heightMeasureSpec);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxScrollView);
    if (ta != null) {
      // The dimension is converted to pixels and truncated to an int. An absent attribute falls
      // back to -1, which leaves the cap off.
      scrollViewHeight = (int) ta.getDimension(R.styleable.MaxScrollView_scrollViewHeight, -1);
      ta.recycle();
    }
  }
}
