/*
 * Connects the activity's views and click handling to the inflated layout. bind looks up each
 * required view by id and casts it into the matching field on the target. It also gives the
 * no_network, app_title_back and app_title_logo views debounced click listeners, each of which
 * forwards to target.onClick.
 */
package com.talnotra.skyeye.detail.datadimension.companyinfo;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class CompanyInfoActivity$$ViewBinder<T extends CompanyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.companyinfo_detail_elv, "field 'companyinfoDetailElv'");
    target.companyinfoDetailElv = finder.castView(view, R.id.companyinfo_detail_elv, "field 'companyinfoDetailElv'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // The no_network view is looked up once for both its field and its listener, so the
    // description used in lookup errors names both.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and logo views get a listener only; the target keeps no field for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the four view fields; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.companyinfoDetailElv = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
