/*
 * Looks up the three views FragmentPrepaid needs by resource id, casts each to its field's type
 * and stores it on the target. A missing view fails the lookup. unbind clears the same three
 * fields, so the fragment keeps no view references once its view is gone.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;

public class FragmentPrepaid$$ViewBinder<T extends FragmentPrepaid> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.paidPtrlv = finder.castView((View) finder.findRequiredView(
        source, R.id.paid_ptrlv, "field 'paidPtrlv'"), R.id.paid_ptrlv, "field 'paidPtrlv'");
    target.nonetView = finder.castView((View) finder.findRequiredView(
        source, R.id.nonet_view, "field 'nonetView'"), R.id.nonet_view, "field 'nonetView'");
    target.emptyView = finder.castView((View) finder.findRequiredView(
        source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.paidPtrlv = null;
    target.nonetView = null;
    target.emptyView = null;
  }
}
