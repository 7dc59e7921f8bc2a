/*
 * Plain RelativeLayout subclass with no behaviour of its own; its three constructors pass straight
 * through, so it can be inflated from XML or built in code.
 */
package com.talnotra.skyeye.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SearchCompanyLayout extends RelativeLayout {

    public SearchCompanyLayout(Context context) {
        super(context);
    }

    public SearchCompanyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SearchCompanyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
