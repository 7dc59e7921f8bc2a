/*
 * Connects RiskMortgageActivity's six view fields to the views with matching ids in the source,
 * and sends taps on four of those views to the activity's single onClick. These four are the
 * no-network image, the company name, the title back button and the title logo. onClick switches
 * on the view id to choose the action. bind must run before the activity uses these fields, and
 * unbind clears them again afterwards.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class RiskMortgageActivity$$ViewBinder<T extends RiskMortgageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, findRequiredView fails with an error naming the quoted
    // field. castView then narrows the found View to the field's declared type, so each of these
    // ids must exist in the activity's layout with a matching view class.
    target.appTitleName = finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
    target.diskAllPtr = finder.castView((View) finder.findRequiredView(source, R.id.disk_all_ptr, "field 'diskAllPtr'"), R.id.disk_all_ptr, "field 'diskAllPtr'");
    target.emptyContentIv = finder.castView((View) finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");
    // noNetwork is both a field and a click source, so the found view is kept in the shared local
    // variable and used again to attach its listener.
    view = (View) finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.correlationCompanyLl = finder.castView((View) finder.findRequiredView(source, R.id.correlation_company_ll, "field 'correlationCompanyLl'"), R.id.correlation_company_ll, "field 'correlationCompanyLl'");
    view = (View) finder.findRequiredView(source, R.id.company_name_tv, "field 'companyNameTv' and method 'onClick'");
    target.companyNameTv = finder.castView(view, R.id.company_name_tv, "field 'companyNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back and logo views are looked up only to attach listeners. No field holds them, so
    // unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields are nulled, and listeners stay on the views. Activity code running after this
   * sees null fields, which is why onError checks diskAllPtr.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.diskAllPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
    target.correlationCompanyLl = null;
    target.companyNameTv = null;
  }
}
