/*
 * Binds the row views of one purchase-land list item onto the adapter's ViewHolder fields, and
 * clears those fields again on unbind. bind looks up each id in the row passed as source, casts it
 * to the field's declared type and stores it. The descriptive string only names the field when a
 * required view cannot be found.
 */
package com.talnotra.skyeye.detail.datadimension.purchaseland;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PurchaseLandListAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.purchaseland.PurchaseLandListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null, so the row layout must
    // contain all five ids.
    view = finder.findRequiredView(source, R.id.purchaseland_elec_supervisorNo_tv, "field 'purchaselandElecSupervisorNoTv'");
    target.purchaselandElecSupervisorNoTv = finder.castView(view, R.id.purchaseland_elec_supervisorNo_tv, "field 'purchaselandElecSupervisorNoTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_signed_date_tv, "field 'purchaselandSignedDateTv'");
    target.purchaselandSignedDateTv = finder.castView(view, R.id.purchaseland_signed_date_tv, "field 'purchaselandSignedDateTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_admin_region_tv, "field 'purchaselandAdminRegionTv'");
    target.purchaselandAdminRegionTv = finder.castView(view, R.id.purchaseland_admin_region_tv, "field 'purchaselandAdminRegionTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_location_tv, "field 'purchaselandLocationTv'");
    target.purchaselandLocationTv = finder.castView(view, R.id.purchaseland_location_tv, "field 'purchaselandLocationTv'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    // baseLine is declared as a plain View, so it is stored without a cast.
    target.baseLine = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views.
    target.purchaselandElecSupervisorNoTv = null;
    target.purchaselandSignedDateTv = null;
    target.purchaselandAdminRegionTv = null;
    target.purchaselandLocationTv = null;
    target.baseLine = null;
  }
}
