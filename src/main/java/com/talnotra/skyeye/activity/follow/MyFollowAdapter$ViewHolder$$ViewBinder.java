/*
 * Binds the eight views of one followed-company row into the fields of MyFollowAdapter.ViewHolder
 * and later releases them. bind looks each view up by id in source, casts it to the field's
 * declared type and stores it on target. ButterKnife's findRequiredView fails with the quoted
 * field description when the inflated layout has no view with that id. unbind sets the same eight
 * fields back to null, so the holder stops referencing the row's views.
 */
package com.talnotra.skyeye.activity.follow;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class MyFollowAdapter$ViewHolder$$ViewBinder<T extends MyFollowAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per new holder, from ViewHolder's constructor through ButterKnife.bind; each
   * lookup-then-cast pair fills one field in declaration order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.com1_fir_name, "field 'com1FirName'");
    target.com1FirName = finder.castView(view, R.id.com1_fir_name, "field 'com1FirName'");
    view = finder.findRequiredView(source, R.id.com1_fir_address, "field 'com1FirAddress'");
    target.com1FirAddress = finder.castView(view, R.id.com1_fir_address, "field 'com1FirAddress'");
    view = finder.findRequiredView(source, R.id.com1_line1, "field 'com1Line1'");
    target.com1Line1 = finder.castView(view, R.id.com1_line1, "field 'com1Line1'");
    view = finder.findRequiredView(source, R.id.com1_line2_legal, "field 'com1Line2Legal'");
    target.com1Line2Legal = finder.castView(view, R.id.com1_line2_legal, "field 'com1Line2Legal'");
    view = finder.findRequiredView(source, R.id.com1_line2, "field 'com1Line2'");
    target.com1Line2 = finder.castView(view, R.id.com1_line2, "field 'com1Line2'");
    view = finder.findRequiredView(source, R.id.com1_line3_industry, "field 'com1Line3Industry'");
    target.com1Line3Industry = finder.castView(view, R.id.com1_line3_industry, "field 'com1Line3Industry'");
    view = finder.findRequiredView(source, R.id.com1_line3, "field 'com1Line3'");
    target.com1Line3 = finder.castView(view, R.id.com1_line3, "field 'com1Line3'");
    // The monitoring icon is bound like the text fields; the adapter later only toggles its
    // visibility.
    view = finder.findRequiredView(source, R.id.iv_icon_monitoring, "field 'ivIconMonitoring'");
    target.ivIconMonitoring = finder.castView(view, R.id.iv_icon_monitoring, "field 'ivIconMonitoring'");
  }

  /**
   * Clears only the fields assigned in bind; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.com1FirName = null;
    target.com1FirAddress = null;
    target.com1Line1 = null;
    target.com1Line2Legal = null;
    target.com1Line2 = null;
    target.com1Line3Industry = null;
    target.com1Line3 = null;
    target.ivIconMonitoring = null;
  }
}
