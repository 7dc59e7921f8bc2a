/*
 * Binds the lawsuit list screen's views onto its fields and wires its click handling. bind looks
 * up each view by id in source, casts it to the field's declared type and stores it on target.
 * Four views (no_network, company_name_tv, app_title_back, app_title_logo) get a debouncing click
 * listener that forwards to target.onClick, so a single handler switches on the view id. unbind
 * clears only the six fields; the listeners set on the views stay attached.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_lawsuit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class RiskLawsuitListActivity$$ViewBinder<T extends RiskLawsuitListActivity> implements ButterKnife.ViewBinder<T>{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given description when the id is not in the layout, so every
    // id looked up here must exist in the layout the activity inflates.
    target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
    target.diskAllPtr = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.disk_all_ptr, "field 'diskAllPtr'"), R.id.disk_all_ptr, "field 'diskAllPtr'");
    target.emptyContentIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");
    View view;
    // For views that are both a field and a click target, one lookup is shared: the same view is
    // cast into the field and then given the listener.
    view = (View) finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = (ImageView) finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.correlationCompanyLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.correlation_company_ll, "field 'correlationCompanyLl'"), R.id.correlation_company_ll, "field 'correlationCompanyLl'");
    view = (View) finder.findRequiredView(source, R.id.company_name_tv, "field 'companyNameTv' and method 'onClick'");
    target.companyNameTv = (TextView) finder.castView(view, R.id.company_name_tv, "field 'companyNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back and logo views are not kept in fields. Only a click listener is attached to them,
    // which is why unbind has no entry for either.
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

  @Override
  public void unbind(T target) {
    target.appTitleName = null;
    target.diskAllPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
    target.correlationCompanyLl = null;
    target.companyNameTv = null;
  }
}
