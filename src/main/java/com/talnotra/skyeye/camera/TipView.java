/*
 * A View whose measured size is taken from the width and height of a location bean supplied at
 * construction, overriding whatever the parent's measure specs allow; layout just defers to View.
 */
package com.talnotra.skyeye.camera;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.talnotra.skyeye.bean.ImageAnalysisBean;

public class TipView extends View{

    private ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.LocationBean location;

    public TipView(Context context, ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.LocationBean location) {
        super(context);
        this.location = location;
    }

    public TipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // location must be non-null here. Only the constructor that takes a location sets it, so
        // views built through the AttributeSet constructors have none.
        setMeasuredDimension(location.getWidth(), location.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

}
