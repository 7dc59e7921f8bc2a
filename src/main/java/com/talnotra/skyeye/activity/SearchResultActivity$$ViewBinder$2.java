/*
 * Click listener for SearchResultActivity: the debouncing base class calls doClick, which hands
 * the clicked view to the captured activity's onClick, and onClick then switches on the view's id.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchResultActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final SearchResultActivity$$ViewBinder this$0;
    final SearchResultActivity val$target;

    SearchResultActivity$$ViewBinder$2(SearchResultActivity$$ViewBinder binder, SearchResultActivity target) {
        this.this$0 = binder;
        this.val$target = target;
    }

    @Override
    public void doClick(View view) {
        this.val$target.onClick(view);
    }
}
