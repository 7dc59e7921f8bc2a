/*
 * Connects the person relation screen's layout to the activity. bind looks up each required view
 * by id, stores it in the matching activity field and attaches click listeners, and unbind clears
 * those fields again. Every click listener calls the same target.onClick, which tells the views
 * apart by id.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.MyBounceListView;

/**
 * The bound T lets bind and unbind write the activity's package-level fields directly, without
 * reflection.
 */
public class PersonDetailRelationActivity$$ViewBinder<T extends PersonDetailRelationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed long enough to cast
    // it and maybe attach a listener.
    View view;
    // The quoted description is only used to build the failure message if the id is missing from
    // the inflated layout; a missing required view stops binding.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.tv_person_name, "field 'tvPersonName'");
    target.tvPersonName = finder.castView(view, R.id.tv_person_name, "field 'tvPersonName'");
    view = finder.findRequiredView(source, R.id.tv_relate_titlename, "field 'tvRelateTitlename'");
    target.tvRelateTitlename = finder.castView(view, R.id.tv_relate_titlename, "field 'tvRelateTitlename'");
    // This id is bound both to a field and to a click handler, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_relate_p1, "field 'tvRelateP1' and method 'onClick'");
    target.tvRelateP1 = finder.castView(view, R.id.tv_relate_p1, "field 'tvRelateP1'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not fire onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_relate_p2, "field 'tvRelateP2' and method 'onClick'");
    target.tvRelateP2 = finder.castView(view, R.id.tv_relate_p2, "field 'tvRelateP2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_relate_p3, "field 'tvRelateP3' and method 'onClick'");
    target.tvRelateP3 = finder.castView(view, R.id.tv_relate_p3, "field 'tvRelateP3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_person_bg, "field 'llPersonBg'");
    target.llPersonBg = finder.castView(view, R.id.ll_person_bg, "field 'llPersonBg'");
    view = finder.findRequiredView(source, R.id.tv_firmcount, "field 'tvFirmcount'");
    target.tvFirmcount = finder.castView(view, R.id.tv_firmcount, "field 'tvFirmcount'");
    view = finder.findRequiredView(source, R.id.lv_firmlists, "field 'lvFirmlists'");
    target.lvFirmlists = finder.castView(view, R.id.lv_firmlists, "field 'lvFirmlists'");
    view = finder.findRequiredView(source, R.id.tv_add_num, "field 'tvAddNum'");
    target.tvAddNum = finder.castView(view, R.id.tv_add_num, "field 'tvAddNum'");
    // The add button's clicks reach togglePersonAdd through onClick, so they are also debounced
    // here.
    view = finder.findRequiredView(source, R.id.btn_person_add, "field 'btnPersonAdd' and method 'onClick'");
    target.btnPersonAdd = finder.castView(view, R.id.btn_person_add, "field 'btnPersonAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    // Tapping the no-network image is how the user retries the request, so it gets a click binding
    // as well as a field.
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The back and logo views get only a click binding and no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.appTitleName = null;
    target.tvPersonName = null;
    target.tvRelateTitlename = null;
    target.tvRelateP1 = null;
    target.tvRelateP2 = null;
    target.tvRelateP3 = null;
    target.llPersonBg = null;
    target.tvFirmcount = null;
    target.lvFirmlists = null;
    target.tvAddNum = null;
    target.btnPersonAdd = null;
    target.loadingLayout = null;
    target.loadingView = null;
    target.nonetView = null;
  }
}
