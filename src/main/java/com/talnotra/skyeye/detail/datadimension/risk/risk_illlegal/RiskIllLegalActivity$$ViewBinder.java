/*
 * Wires RiskIllLegalActivity's view fields and tap handling from its layout. bind looks up each
 * id, casts it into the target's field and attaches debounced listeners that all call
 * target.onClick with the tapped view. unbind clears the six fields. bind must run before the
 * activity reads any of those fields.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_illlegal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

/**
 * Binds the activity's fields and click handlers. Each id must exist in activity_all_risk_list, or
 * findRequiredView throws.
 */
public class RiskIllLegalActivity$$ViewBinder<T extends RiskIllLegalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error text when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.<TextView>castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.disk_all_ptr, "field 'diskAllPtr'");
    target.diskAllPtr = finder.<PullToRefreshListView>castView(view, R.id.disk_all_ptr, "field 'diskAllPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.<ImageView>castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // no_network is bound both as a field and as an onClick source. The description names both for
    // the error message.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.<ImageView>castView(view, R.id.no_network, "field 'noNetwork'");
    // The debouncing listener ignores a second tap that arrives before the first is handled. This
    // stops a double tap from sending two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // correlation_company_ll gets a field but no listener.
    view = finder.findRequiredView(source, R.id.correlation_company_ll, "field 'correlationCompanyLl'");
    target.correlationCompanyLl = finder.<LinearLayout>castView(view, R.id.correlation_company_ll, "field 'correlationCompanyLl'");
    // company_name_tv follows the no_network pattern: it is bound both as a field and as a click
    // source.
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'companyNameTv' and method 'onClick'");
    target.companyNameTv = finder.<TextView>castView(view, R.id.company_name_tv, "field 'companyNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // Back and logo have no fields, only click listeners.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // All four listeners call the same target.onClick with the tapped view, so the target tells
    // the taps apart by that view.
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners stay on the views.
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
