/*
 * Click listener that keeps a reference to its enclosing PtrAdapter. Its onClick is a native
 * method, and when the class loads, the static initializer passes a fixed int array to
 * fixHelper.fixfunc.
 */
package com.talnotra.skyeye.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class SearchResultActivity$PtrAdapter$1 implements View.OnClickListener {
    final SearchResultActivity.PtrAdapter this$1;

    static {
        fixHelper.fixfunc(new int[]{705, 706});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    @Override
    public native void onClick(View view);

    SearchResultActivity$PtrAdapter$1(SearchResultActivity.PtrAdapter adapter) {
        this.this$1 = adapter;
    }
}
