/*
 * Click listener that captures its enclosing PtrAdapter and a TextView given at construction. Its
 * onClick is a native method, and loading the class first passes a fixed int array to
 * fixHelper.fixfunc.
 */
package com.talnotra.skyeye.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;

class SearchResultActivity$PtrAdapter$2 implements View.OnClickListener {
    final SearchResultActivity.PtrAdapter this$1;
    final TextView val$view;

    static {
        fixHelper.fixfunc(new int[]{621, 622});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    @Override
    public native void onClick(View view);

    SearchResultActivity$PtrAdapter$2(SearchResultActivity.PtrAdapter adapter, TextView view) {
        this.this$1 = adapter;
        this.val$view = view;
    }
}
