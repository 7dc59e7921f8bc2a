/*
 * Click listener from the binder: the ButterKnife debouncing base calls doClick, which passes the
 * clicked view to the captured SearchResultActivity's onClick, and onClick decides the action by
 * view id.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchResultActivity$$ViewBinder$9 extends DebouncingOnClickListener {
    final SearchResultActivity$$ViewBinder this$0;
    final SearchResultActivity val$target;

    SearchResultActivity$$ViewBinder$9(SearchResultActivity$$ViewBinder binder, SearchResultActivity target) {
        this.this$0 = binder;
        this.val$target = target;
    }

    @Override
    public void doClick(View view) {
        this.val$target.onClick(view);
    }
}
