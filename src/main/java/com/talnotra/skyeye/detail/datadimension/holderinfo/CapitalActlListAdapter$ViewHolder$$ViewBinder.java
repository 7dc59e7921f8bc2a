/*
 * Looks up the amount and time text views of one CapitalActlListAdapter row by id, casts them and
 * stores them in the holder's fields, then clears both fields on unbind.
 */
package com.talnotra.skyeye.detail.datadimension.holderinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class CapitalActlListAdapter$ViewHolder$$ViewBinder<T extends CapitalActlListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than yielding null when the id is absent, so a renamed id in
    // the row layout breaks binding at once.
    view = finder.findRequiredView(source, R.id.holder_capitalactl_amomon_tv, "field 'holderCapitalactlAmomonTv'");
    target.holderCapitalactlAmomonTv = finder.castView(view, R.id.holder_capitalactl_amomon_tv, "field 'holderCapitalactlAmomonTv'");
    view = finder.findRequiredView(source, R.id.holder_capitalactl_time_tv, "field 'holderCapitalactlTimeTv'");
    target.holderCapitalactlTimeTv = finder.castView(view, R.id.holder_capitalactl_time_tv, "field 'holderCapitalactlTimeTv'");
  }

  @Override public void unbind(T target) {
    target.holderCapitalactlAmomonTv = null;
    target.holderCapitalactlTimeTv = null;
  }
}
