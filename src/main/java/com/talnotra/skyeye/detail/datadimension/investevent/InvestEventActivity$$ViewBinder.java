/*
 * Connects the investment event screen's layout views to its fields and its click handler. For
 * each resource id, bind finds the view in the source, casts it to the field's type and stores it
 * on the target. The logo, both tab rows and the back button also get a listener that forwards to
 * target.onClick. unbind sets the seven view fields back to null so the target no longer holds the
 * views; the back button has no field, so nothing is cleared for it.
 */
package com.talnotra.skyeye.detail.datadimension.investevent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class InvestEventActivity$$ViewBinder<T extends InvestEventActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source, and its message uses the
    // quoted description, so the text names the field or method that failed to bind.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onClick'");
    target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    // DebouncingOnClickListener ignores further clicks until it re-enables, so a quick double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab1_title_tv, "field 'tab1TitleTv'");
    target.tab1TitleTv = finder.castView(view, R.id.tab1_title_tv, "field 'tab1TitleTv'");
    view = finder.findRequiredView(source, R.id.tab1_ll, "field 'tab1Ll' and method 'onClick'");
    target.tab1Ll = finder.castView(view, R.id.tab1_ll, "field 'tab1Ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab2_title_tv, "field 'tab2TitleTv'");
    target.tab2TitleTv = finder.castView(view, R.id.tab2_title_tv, "field 'tab2TitleTv'");
    view = finder.findRequiredView(source, R.id.tab2_ll, "field 'tab2Ll' and method 'onClick'");
    target.tab2Ll = finder.castView(view, R.id.tab2_ll, "field 'tab2Ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.investevent_content_fl, "field 'investeventContentFl'");
    target.investeventContentFl = finder.castView(view, R.id.investevent_content_fl, "field 'investeventContentFl'");
    // The back button is looked up only to attach the click listener, because the activity keeps
    // no field for it.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.appTitleLogo = null;
    target.tab1TitleTv = null;
    target.tab1Ll = null;
    target.tab2TitleTv = null;
    target.tab2Ll = null;
    target.investeventContentFl = null;
  }
}
