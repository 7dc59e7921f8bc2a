/*
 * View binder for SearchResultActivity whose typed and untyped bind and unbind are native methods.
 * When the class loads, the static initializer passes a fixed int array to fixHelper.fixfunc, so
 * this happens before any of those methods can run.
 */
package com.talnotra.skyeye.activity;

import a.does.not.Exists2;

import android.os.Build;

import butterknife.ButterKnife;

import com.ali.fixHelper;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder {
    static {
        fixHelper.fixfunc(new int[]{623, 624, 625, 626, 627});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public native void bind(ButterKnife.Finder finder, T t, Object obj);

    public native void unbind(T t);

    @Override
    public native void bind(ButterKnife.Finder finder, Object obj, Object obj2);

    @Override
    public native void unbind(Object obj);

    public SearchResultActivity$$ViewBinder() {
    }
}
