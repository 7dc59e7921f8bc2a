/*
 * Wires the fields and click handler of RiskPunishmentActivity to its inflated layout. bind looks
 * up each required view by id through the finder, casts it to the field's type and stores it on
 * the target. For no_network, company_name_tv, app_title_back and app_title_logo, bind installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind clears the six view fields.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_punishment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class RiskPunishmentActivity$$ViewBinder<T extends RiskPunishmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string passed with each lookup names the field or method that needs the
    // view, for the error raised when a required view is absent.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.disk_all_ptr, "field 'diskAllPtr'");
    target.diskAllPtr = finder.castView(view, R.id.disk_all_ptr, "field 'diskAllPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.correlation_company_ll, "field 'correlationCompanyLl'");
    target.correlationCompanyLl = finder.castView(view, R.id.correlation_company_ll, "field 'correlationCompanyLl'");
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'companyNameTv' and method 'onClick'");
    target.companyNameTv = finder.castView(view, R.id.company_name_tv, "field 'companyNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and logo views get only a click listener and have no field on the target.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled, and the click listeners set in bind stay attached to their views.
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
