/*
 * Click listener that SearchResultActivity's binder creates: the debouncing base calls doClick,
 * which forwards the view to the target activity's onClick, and onClick then branches on the
 * view's id.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchResultActivity$$ViewBinder$4 extends DebouncingOnClickListener {
    final SearchResultActivity$$ViewBinder this$0;
    final SearchResultActivity val$target;

    SearchResultActivity$$ViewBinder$4(SearchResultActivity$$ViewBinder binder, SearchResultActivity target) {
        this.this$0 = binder;
        this.val$target = target;
    }

    @Override
    public void doClick(View view) {
        this.val$target.onClick(view);
    }
}
