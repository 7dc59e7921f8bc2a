/*
 * Connects PurchaseLandDetailActivity to its layout. bind looks up sixteen text views by resource
 * id and stores each one in the activity's matching field. It also sends clicks on the back and
 * logo title views to the activity's onClick. unbind later clears the same sixteen fields, so bind
 * must run before any code reads them, and after unbind they are all null again.
 */
package com.talnotra.skyeye.detail.datadimension.purchaseland;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * The type bound T lets the binder fill the activity's package-private fields, both in the
 * activity itself and in any subclass of it.
 */
public class PurchaseLandDetailActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.purchaseland.PurchaseLandDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, finder decides how that search is done, and target
   * receives the results. The single local view variable is reused for each lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source and puts the quoted description in
    // its message. A layout missing any of these ids therefore stops binding here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    // castView's type is inferred from the TextView field it is assigned to. A view of another
    // class under this id makes the cast fail, with the same description.
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.purchaseland_detail_elec_supervisorNo_tv, "field 'purchaselandDetailElecSupervisorNoTv'");
    target.purchaselandDetailElecSupervisorNoTv = finder.castView(view, R.id.purchaseland_detail_elec_supervisorNo_tv, "field 'purchaselandDetailElecSupervisorNoTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_detail_signed_date_tv, "field 'purchaselandDetailSignedDateTv'");
    target.purchaselandDetailSignedDateTv = finder.castView(view, R.id.purchaseland_detail_signed_date_tv, "field 'purchaselandDetailSignedDateTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_detail_admin_region_tv, "field 'purchaselandDetailAdminRegionTv'");
    target.purchaselandDetailAdminRegionTv = finder.castView(view, R.id.purchaseland_detail_admin_region_tv, "field 'purchaselandDetailAdminRegionTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_total_area_tv, "field 'purchaselandTotalAreaTv'");
    target.purchaselandTotalAreaTv = finder.castView(view, R.id.purchaseland_total_area_tv, "field 'purchaselandTotalAreaTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_deal_price_tv, "field 'purchaselandDealPriceTv'");
    target.purchaselandDealPriceTv = finder.castView(view, R.id.purchaseland_deal_price_tv, "field 'purchaselandDealPriceTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_assignee_tv, "field 'purchaselandAssigneeTv'");
    target.purchaselandAssigneeTv = finder.castView(view, R.id.purchaseland_assignee_tv, "field 'purchaselandAssigneeTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_detail_location_tv, "field 'purchaselandDetailLocationTv'");
    target.purchaselandDetailLocationTv = finder.castView(view, R.id.purchaseland_detail_location_tv, "field 'purchaselandDetailLocationTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_assignee2_tv, "field 'purchaselandAssignee2Tv'");
    target.purchaselandAssignee2Tv = finder.castView(view, R.id.purchaseland_assignee2_tv, "field 'purchaselandAssignee2Tv'");
    view = finder.findRequiredView(source, R.id.purchaseland_parent_company_tv, "field 'purchaselandParentCompanyTv'");
    target.purchaselandParentCompanyTv = finder.castView(view, R.id.purchaseland_parent_company_tv, "field 'purchaselandParentCompanyTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_purpose_tv, "field 'purchaselandPurposeTv'");
    target.purchaselandPurposeTv = finder.castView(view, R.id.purchaseland_purpose_tv, "field 'purchaselandPurposeTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_supply_way_tv, "field 'purchaselandSupplyWayTv'");
    target.purchaselandSupplyWayTv = finder.castView(view, R.id.purchaseland_supply_way_tv, "field 'purchaselandSupplyWayTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_min_volume_tv, "field 'purchaselandMinVolumeTv'");
    target.purchaselandMinVolumeTv = finder.castView(view, R.id.purchaseland_min_volume_tv, "field 'purchaselandMinVolumeTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_max_volume_tv, "field 'purchaselandMaxVolumeTv'");
    target.purchaselandMaxVolumeTv = finder.castView(view, R.id.purchaseland_max_volume_tv, "field 'purchaselandMaxVolumeTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_start_time_tv, "field 'purchaselandStartTimeTv'");
    target.purchaselandStartTimeTv = finder.castView(view, R.id.purchaseland_start_time_tv, "field 'purchaselandStartTimeTv'");
    view = finder.findRequiredView(source, R.id.purchaseland_end_time_tv, "field 'purchaselandEndTimeTv'");
    target.purchaselandEndTimeTv = finder.castView(view, R.id.purchaseland_end_time_tv, "field 'purchaselandEndTimeTv'");
    // The back and logo views are looked up only to attach listeners. No field keeps them, which
    // is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // quick double tap reaches onClick once. onClick tells the two title views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are reset here. The click listeners added in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.purchaselandDetailElecSupervisorNoTv = null;
    target.purchaselandDetailSignedDateTv = null;
    target.purchaselandDetailAdminRegionTv = null;
    target.purchaselandTotalAreaTv = null;
    target.purchaselandDealPriceTv = null;
    target.purchaselandAssigneeTv = null;
    target.purchaselandDetailLocationTv = null;
    target.purchaselandAssignee2Tv = null;
    target.purchaselandParentCompanyTv = null;
    target.purchaselandPurposeTv = null;
    target.purchaselandSupplyWayTv = null;
    target.purchaselandMinVolumeTv = null;
    target.purchaselandMaxVolumeTv = null;
    target.purchaselandStartTimeTv = null;
    target.purchaselandEndTimeTv = null;
  }
}
