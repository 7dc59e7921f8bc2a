/*
 * Connects the views of the trademark list layout to the fields of TrademarkListActivity and sends
 * their clicks to its onClick method. bind finds each view by resource id in source and casts it
 * into the matching target field. Clickable views also get a debouncing listener. unbind later
 * nulls the same fields. Every lookup here is required, so bind has to run after the layout
 * exists.
 */
package com.talnotra.skyeye.detail.datadimension.trademark;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class TrademarkListActivity$$ViewBinder<T extends TrademarkListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings passed to each lookup only name the field or method in the error
   * raised when a required view is missing. They do not change what gets bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_category, "field 'selectCategory' and method 'onClick'");
    target.selectCategory = finder.castView(view, R.id.select_category, "field 'selectCategory'");
    // Every listener calls the same target.onClick, which tells the views apart by id. The
    // debouncing base class drops quick repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_state, "field 'selectState' and method 'onClick'");
    target.selectState = finder.castView(view, R.id.select_state, "field 'selectState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onClick'");
    target.selectDate = finder.castView(view, R.id.select_date, "field 'selectDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_selector, "field 'flSelector' and method 'onClick'");
    target.flSelector = finder.castView(view, R.id.fl_selector, "field 'flSelector'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These six views get fields only, with no click listener.
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvCity = finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
    target.tvIndustry = finder.castView(finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'"), R.id.tv_industry, "field 'tvIndustry'");
    target.appTitleName = finder.castView(finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
    target.trademarkPtr = finder.castView(finder.findRequiredView(source, R.id.trademark_ptr, "field 'trademarkPtr'"), R.id.trademark_ptr, "field 'trademarkPtr'");
    target.emptyContentIv = finder.castView(finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");
    // noNetwork is both a field and a click target. Tapping it makes the activity reload its first
    // page.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selectTypeRl = finder.castView(finder.findRequiredView(source, R.id.select_type_rl, "field 'selectTypeRl'"), R.id.select_type_rl, "field 'selectTypeRl'");
    // The back and logo views are looked up only to attach click listeners. They have no target
    // field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls all twelve bound fields so the target holds no views after unbinding. Listeners set in
   * bind are not touched here.
   */
  @Override public void unbind(T target) {
    target.selectCategory = null;
    target.selectState = null;
    target.selectDate = null;
    target.flSelector = null;
    target.tvDate = null;
    target.tvCity = null;
    target.tvIndustry = null;
    target.appTitleName = null;
    target.trademarkPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
    target.selectTypeRl = null;
  }
}
