/*
 * Wires FragmentThreeItemFilter's layout for three filter groups: region, industry and more. Each
 * group has a text label, an icon and a layout. bind finds all nine views by id, stores each in
 * its matching field, and gives every one its own debounced listener that calls onClick with the
 * tapped view. unbind nulls the same nine fields, and bind must run before any of them is read.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class FragmentThreeItemFilter$$ViewBinder<T extends com.talnotra.skyeye.fragment.FragmentThreeItemFilter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing, so the layout must
    // contain all nine ids for binding to succeed.
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    // Debounced: rapid repeat taps collapse into one onClick call carrying the tapped view, whose
    // id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_region_icon, "field 'ivRegionIcon' and method 'onClick'");
    target.ivRegionIcon = finder.castView(view, R.id.iv_region_icon, "field 'ivRegionIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The layout is bound and listened to like the label and icon, so any of the three region
    // views can start a click.
    view = finder.findRequiredView(source, R.id.select_region, "field 'selectRegion' and method 'onClick'");
    target.selectRegion = finder.castView(view, R.id.select_region, "field 'selectRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The industry views follow the same label, icon and layout pattern as region, each with its
    // own listener.
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onClick'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_industry_icon, "field 'ivIndustryIcon' and method 'onClick'");
    target.ivIndustryIcon = finder.castView(view, R.id.iv_industry_icon, "field 'ivIndustryIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_industry, "field 'selectIndustry' and method 'onClick'");
    target.selectIndustry = finder.castView(view, R.id.select_industry, "field 'selectIndustry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The more views repeat the pattern a third time; together the three groups give nine
    // listeners.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more_icon, "field 'ivMoreIcon' and method 'onClick'");
    target.ivMoreIcon = finder.castView(view, R.id.iv_more_icon, "field 'ivMoreIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_more, "field 'selectMore' and method 'onClick'");
    target.selectMore = finder.castView(view, R.id.select_more, "field 'selectMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all nine fields set in bind. The click listeners are left on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvRegion = null;
    target.ivRegionIcon = null;
    target.selectRegion = null;
    target.tvIndustry = null;
    target.ivIndustryIcon = null;
    target.selectIndustry = null;
    target.tvMore = null;
    target.ivMoreIcon = null;
    target.selectMore = null;
  }
}
