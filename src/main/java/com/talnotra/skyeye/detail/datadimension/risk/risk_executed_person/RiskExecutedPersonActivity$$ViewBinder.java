/*
 * Attaches the views of RiskExecutedPersonActivity's layout to the activity's fields and sends
 * clicks on four of those views to its onClick. bind finds each view by resource id in source
 * through the finder, casts it to the field's type and assigns it. The description passed with
 * each lookup names the field or method that needs that view. Each click target gets a
 * DebouncingOnClickListener whose doClick hands the clicked view to target.onClick, which then
 * switches on the view id. unbind later clears the fields that bind set.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_executed_person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class RiskExecutedPersonActivity$$ViewBinder<T extends RiskExecutedPersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.appTitleName = finder.castView((TextView) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
    target.diskAllPtr = finder.castView((PullToRefreshListView) finder.findRequiredView(source, R.id.disk_all_ptr, "field 'diskAllPtr'"), R.id.disk_all_ptr, "field 'diskAllPtr'");
    target.emptyContentIv = finder.castView((ImageView) finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");
    // This one variable is reused for each view that also needs a listener, so every listener is
    // set on the view looked up just before it.
    View view;
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    target.correlationCompanyLl = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.correlation_company_ll, "field 'correlationCompanyLl'"), R.id.correlation_company_ll, "field 'correlationCompanyLl'");
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'companyNameTv' and method 'onClick'");
    target.companyNameTv = finder.castView(view, R.id.company_name_tv, "field 'companyNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    target.topView = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
    // The back and logo views get only a click listener and are kept in no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven fields assigned in bind are nulled here; the click listeners stay on their
    // views.
    target.appTitleName = null;
    target.diskAllPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
    target.correlationCompanyLl = null;
    target.companyNameTv = null;
    target.topView = null;
  }
}
