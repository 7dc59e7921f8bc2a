/*
 * Click listener from the view binder: doClick forwards the clicked view to
 * SearchResultActivity.onClick, which decides the action from the view id, after the debouncing
 * base has filtered the click.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchResultActivity$$ViewBinder$3 extends DebouncingOnClickListener {
    final SearchResultActivity$$ViewBinder this$0;
    final SearchResultActivity val$target;

    SearchResultActivity$$ViewBinder$3(SearchResultActivity$$ViewBinder binder, SearchResultActivity target) {
        this.this$0 = binder;
        this.val$target = target;
    }

    @Override
    public void doClick(View view) {
        this.val$target.onClick(view);
    }
}
