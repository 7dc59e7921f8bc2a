/*
 * Binds the risk-evaluation activity's fields to views found by id in `source`, and routes clicks
 * on seven of them to the activity's single `onClick` handler. `bind` looks up each of the 23
 * fields' views with `findRequiredView`, casts it to the field's declared type with `castView`,
 * and writes it straight into the target's field. `unbind` later clears those same fields. `bind`
 * must run before the activity touches any bound field, and `unbind` undoes only the field
 * assignments.
 */
package com.talnotra.skyeye.detail.datadimension.risk.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * The type bound lets this binder write the fields of CompanyRiskEvaluatingActivity or any
 * subclass. The fields are assigned directly, so none of them may be private.
 */
public class CompanyRiskEvaluatingActivity$$ViewBinder<T extends CompanyRiskEvaluatingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // `view` holds each view that also needs a click listener, so the listener goes onto the same
    // instance that was just cast into the field. It is overwritten by the next such lookup.
    View view;
    // The description string names the field and the method that need this id. ButterKnife puts it
    // in the failure message when the id is missing from the layout or the view has the wrong
    // type.
    view = (View) finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onClick'");
    target.appTitleBack = finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
    // Every listener forwards to `target.onClick`, which tells the sources apart by view id.
    // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one expression, with no reuse of
    // `view`.
    target.appTitleName = finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
    view = (View) finder.findRequiredView(source, R.id.app_title_share, "field 'appTitleShare' and method 'onClick'");
    target.appTitleShare = finder.castView(view, R.id.app_title_share, "field 'appTitleShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appTitle = finder.castView((View) finder.findRequiredView(source, R.id.app_title, "field 'appTitle'"), R.id.app_title, "field 'appTitle'");
    target.limitTipTv = finder.castView((View) finder.findRequiredView(source, R.id.limit_tip_tv, "field 'limitTipTv'"), R.id.limit_tip_tv, "field 'limitTipTv'");
    view = (View) finder.findRequiredView(source, R.id.tip_close_iv, "field 'tipCloseIv' and method 'onClick'");
    target.tipCloseIv = finder.castView(view, R.id.tip_close_iv, "field 'tipCloseIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.limitTipLl = finder.castView((View) finder.findRequiredView(source, R.id.limit_tip_ll, "field 'limitTipLl'"), R.id.limit_tip_ll, "field 'limitTipLl'");
    view = (View) finder.findRequiredView(source, R.id.title_1, "field 'title1' and method 'onClick'");
    target.title1 = finder.castView(view, R.id.title_1, "field 'title1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_2, "field 'title2' and method 'onClick'");
    target.title2 = finder.castView(view, R.id.title_2, "field 'title2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.riskListBar = finder.castView((View) finder.findRequiredView(source, R.id.risk_list_bar, "field 'riskListBar'"), R.id.risk_list_bar, "field 'riskListBar'");
    target.riskListBarLl = finder.castView((View) finder.findRequiredView(source, R.id.risk_list_bar_ll, "field 'riskListBarLl'"), R.id.risk_list_bar_ll, "field 'riskListBarLl'");
    target.personDataLv = finder.castView((View) finder.findRequiredView(source, R.id.person_data_lv, "field 'personDataLv'"), R.id.person_data_lv, "field 'personDataLv'");
    target.popupBarTitle = finder.castView((View) finder.findRequiredView(source, R.id.popup_bar_title, "field 'popupBarTitle'"), R.id.popup_bar_title, "field 'popupBarTitle'");
    // `shadeView` is declared as a plain View, so the found view is assigned without a `castView`
    // step.
    target.shadeView = finder.findRequiredView(source, R.id.shade_view, "field 'shadeView'");
    target.llSelectorCompanyName = finder.castView((View) finder.findRequiredView(source, R.id.ll_selector_companyname, "field 'llSelectorCompanyName'"), R.id.ll_selector_companyname, "field 'llSelectorCompanyName'");
    target.tvCompanyName = finder.castView((View) finder.findRequiredView(source, R.id.tv_companyname, "field 'tvCompanyName'"), R.id.tv_companyname, "field 'tvCompanyName'");
    target.emptyRl = finder.castView((View) finder.findRequiredView(source, R.id.empty_rl, "field 'emptyRl'"), R.id.empty_rl, "field 'emptyRl'");
    target.emptyTextTv = finder.castView((View) finder.findRequiredView(source, R.id.empty_text_tv, "field 'emptyTextTv'"), R.id.empty_text_tv, "field 'emptyTextTv'");
    view = (View) finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingLayout = finder.castView((View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
    target.loadingView = finder.castView((View) finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
    target.llData = finder.castView((View) finder.findRequiredView(source, R.id.ll_data, "field 'llData'"), R.id.ll_data, "field 'llData'");
    view = (View) finder.findRequiredView(source, R.id.tv_recharge_vip, "field 'tvRechargeVip' and method 'onClick'");
    target.tvRechargeVip = finder.castView(view, R.id.tv_recharge_vip, "field 'tvRechargeVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * `unbind` is the counterpart of `bind`. It only drops the activity's references and does not
   * detach the click listeners from the views.
   */
  @Override
  public void unbind(T target) {
    // Each of the 23 fields assigned in `bind` is set back to null here. A field added to `bind`
    // needs a matching line in this list.
    target.appTitleBack = null;
    target.appTitleName = null;
    target.appTitleShare = null;
    target.appTitle = null;
    target.limitTipTv = null;
    target.tipCloseIv = null;
    target.limitTipLl = null;
    target.title1 = null;
    target.title2 = null;
    target.riskListBar = null;
    target.riskListBarLl = null;
    target.personDataLv = null;
    target.popupBarTitle = null;
    target.shadeView = null;
    target.llSelectorCompanyName = null;
    target.tvCompanyName = null;
    target.emptyRl = null;
    target.emptyTextTv = null;
    target.nonetView = null;
    target.loadingLayout = null;
    target.loadingView = null;
    target.llData = null;
    target.tvRechargeVip = null;
  }
}
