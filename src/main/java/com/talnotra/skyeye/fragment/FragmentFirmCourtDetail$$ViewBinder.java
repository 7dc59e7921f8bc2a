/*
 * Copies six required TextViews from the inflated court-detail layout into the matching fields of
 * a FragmentFirmCourtDetail, and clears those fields again on unbind. ButterKnife.bind on the
 * fragment drives bind, and ButterKnife.unbind drives unbind. Both lists of fields must therefore
 * stay in step with the fragment's @Bind annotations.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class FragmentFirmCourtDetail$$ViewBinder<T extends com.talnotra.skyeye.fragment.FragmentFirmCourtDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field text if the id is absent from
    // the layout. castView then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_court_item_tm, "field 'mTvCourtItemTm'");
    target.mTvCourtItemTm = finder.castView(view, R.id.tv_court_item_tm, "field 'mTvCourtItemTm'");
    view = finder.findRequiredView(source, R.id.tv_court_item_ap, "field 'mTvCourtItemAp'");
    target.mTvCourtItemAp = finder.castView(view, R.id.tv_court_item_ap, "field 'mTvCourtItemAp'");
    view = finder.findRequiredView(source, R.id.tv_court_item_deap, "field 'mTvCourtItemDeap'");
    target.mTvCourtItemDeap = finder.castView(view, R.id.tv_court_item_deap, "field 'mTvCourtItemDeap'");
    view = finder.findRequiredView(source, R.id.tv_court_item_st, "field 'mTvCourtItemSt'");
    target.mTvCourtItemSt = finder.castView(view, R.id.tv_court_item_st, "field 'mTvCourtItemSt'");
    view = finder.findRequiredView(source, R.id.tv_court_item_court, "field 'mTvCourtItemCourt'");
    target.mTvCourtItemCourt = finder.castView(view, R.id.tv_court_item_court, "field 'mTvCourtItemCourt'");
    view = finder.findRequiredView(source, R.id.tv_court_item_content, "field 'mTvCourtItemContent'");
    target.mTvCourtItemContent = finder.castView(view, R.id.tv_court_item_content, "field 'mTvCourtItemContent'");
  }

  @Override public void unbind(T target) {
    // Nulling every field lets the fragment drop its references to the destroyed view hierarchy.
    target.mTvCourtItemTm = null;
    target.mTvCourtItemAp = null;
    target.mTvCourtItemDeap = null;
    target.mTvCourtItemSt = null;
    target.mTvCourtItemCourt = null;
    target.mTvCourtItemContent = null;
  }
}
