/*
 * Click listener for SearchResultActivity: doClick runs for clicks accepted by the debouncing base
 * and forwards the view to the activity's onClick, which switches on the view's id.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchResultActivity$$ViewBinder$8 extends DebouncingOnClickListener {
    final SearchResultActivity$$ViewBinder this$0;
    final SearchResultActivity val$target;

    SearchResultActivity$$ViewBinder$8(SearchResultActivity$$ViewBinder binder, SearchResultActivity target) {
        this.this$0 = binder;
        this.val$target = target;
    }

    @Override
    public void doClick(View view) {
        this.val$target.onClick(view);
    }
}
