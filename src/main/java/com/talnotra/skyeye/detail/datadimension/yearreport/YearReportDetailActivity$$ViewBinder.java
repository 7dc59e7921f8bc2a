/*
 * Binds the year-report detail activity's views at runtime. bind looks up each required view by
 * resource id in source, casts it to the field's type and stores it on the target, then attaches
 * debounced click listeners that all forward to the single target.onClick. unbind clears the same
 * fields so the activity no longer holds view references, but the listeners stay on the views.
 * bind needs the layout already inflated, because findRequiredView fails for a missing id and puts
 * the given description string, which names the field or method, into that failure.
 */
package com.talnotra.skyeye.detail.datadimension.yearreport;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.StickyScrollView;

/**
 * Generic over any subclass of the activity, so the same binder fills the fields that subclasses
 * inherit.
 */
public class YearReportDetailActivity$$ViewBinder<T extends YearReportDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Lookup and cast are separate calls given the same id and description, so a view of the wrong
    // type is reported against the named field rather than as a bare cast error.
    target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
    target.flInfoBaseinfo = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_info_baseinfo, "field 'flInfoBaseinfo'"), R.id.fl_info_baseinfo, "field 'flInfoBaseinfo'");
    target.tvTitleWebinfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_webinfo, "field 'tvTitleWebinfo'"), R.id.tv_title_webinfo, "field 'tvTitleWebinfo'");
    target.flInfoWebinfo = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_info_webinfo, "field 'flInfoWebinfo'"), R.id.fl_info_webinfo, "field 'flInfoWebinfo'");
    target.tvTitleShareholder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_shareholder, "field 'tvTitleShareholder'"), R.id.tv_title_shareholder, "field 'tvTitleShareholder'");
    target.flInfoShareholder = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_info_shareholder, "field 'flInfoShareholder'"), R.id.fl_info_shareholder, "field 'flInfoShareholder'");
    target.tvTitleTotalassets = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_totalassets, "field 'tvTitleTotalassets'"), R.id.tv_title_totalassets, "field 'tvTitleTotalassets'");
    target.flInfoTotalassets = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_info_totalassets, "field 'flInfoTotalassets'"), R.id.fl_info_totalassets, "field 'flInfoTotalassets'");
    target.tvTitleOutguarantee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_outguarantee, "field 'tvTitleOutguarantee'"), R.id.tv_title_outguarantee, "field 'tvTitleOutguarantee'");
    target.flInfoOutguarantee = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_info_outguarantee, "field 'flInfoOutguarantee'"), R.id.fl_info_outguarantee, "field 'flInfoOutguarantee'");
    target.tvTitleOutbound = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_outbound, "field 'tvTitleOutbound'"), R.id.tv_title_outbound, "field 'tvTitleOutbound'");
    target.flInfoOutbound = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_info_outbound, "field 'flInfoOutbound'"), R.id.fl_info_outbound, "field 'flInfoOutbound'");
    target.tvTitleChangerecord = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_changerecord, "field 'tvTitleChangerecord'"), R.id.tv_title_changerecord, "field 'tvTitleChangerecord'");
    target.flInfoChangerecord = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_info_changerecord, "field 'flInfoChangerecord'"), R.id.fl_info_changerecord, "field 'flInfoChangerecord'");
    target.emptyContentIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");
    // no_network is both a field and a click target, so the view is found once and reused for the
    // cast and for the listener; its description names both uses.
    View view = (View) finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = (ImageView) finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // A debouncing listener ignores a click that arrives before an earlier debounced click has
    // finished, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reportScrollview = (StickyScrollView) finder.castView((View) finder.findRequiredView(source, R.id.report_scrollview, "field 'reportScrollview'"), R.id.report_scrollview, "field 'reportScrollview'");
    ((View) finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ((View) finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls exactly the fields bind set, in the same order; the click listeners are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.flInfoBaseinfo = null;
    target.tvTitleWebinfo = null;
    target.flInfoWebinfo = null;
    target.tvTitleShareholder = null;
    target.flInfoShareholder = null;
    target.tvTitleTotalassets = null;
    target.flInfoTotalassets = null;
    target.tvTitleOutguarantee = null;
    target.flInfoOutguarantee = null;
    target.tvTitleOutbound = null;
    target.flInfoOutbound = null;
    target.tvTitleChangerecord = null;
    target.flInfoChangerecord = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
    target.reportScrollview = null;
  }
}
