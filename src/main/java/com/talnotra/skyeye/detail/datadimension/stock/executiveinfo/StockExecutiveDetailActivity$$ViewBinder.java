/*
 * Looks up each of the detail screen's twelve views in the source by id and stores it in the
 * matching field of the target activity; unbind clears the same fields. findRequiredView fails
 * with the quoted description when an id is absent from the layout, and castView checks the found
 * view against the field's type, so layout ids and field declarations must stay in step. Only the
 * back button and the title logo get click listeners here, and both forward to the target's single
 * onClick, which tells them apart by view id.
 */
package com.talnotra.skyeye.detail.datadimension.stock.executiveinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class StockExecutiveDetailActivity$$ViewBinder<T extends StockExecutiveDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this one view serves both roles;
    // it is the text reported if the id is missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a click that follows too closely on another, so a fast double
    // tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvName gets no listener here; the activity sets its own click listener on it in onCreate.
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPosition = finder.castView(finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'"), R.id.tv_position, "field 'tvPosition'");
    target.tvNumberOfShares = finder.castView(finder.findRequiredView(source, R.id.tv_number_of_shares, "field 'tvNumberOfShares'"), R.id.tv_number_of_shares, "field 'tvNumberOfShares'");
    target.tvSex = finder.castView(finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'"), R.id.tv_sex, "field 'tvSex'");
    target.tvAge = finder.castView(finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'"), R.id.tv_age, "field 'tvAge'");
    target.tvEducation = finder.castView(finder.findRequiredView(source, R.id.tv_education, "field 'tvEducation'"), R.id.tv_education, "field 'tvEducation'");
    target.tvSalary = finder.castView(finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'"), R.id.tv_salary, "field 'tvSalary'");
    target.tvReportDate = finder.castView(finder.findRequiredView(source, R.id.tv_report_date, "field 'tvReportDate'"), R.id.tv_report_date, "field 'tvReportDate'");
    target.tvTerm = finder.castView(finder.findRequiredView(source, R.id.tv_term, "field 'tvTerm'"), R.id.tv_term, "field 'tvTerm'");
    target.tvResume = finder.castView(finder.findRequiredView(source, R.id.tv_resume, "field 'tvResume'"), R.id.tv_resume, "field 'tvResume'");
    view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onClick'");
    target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must null the same twelve fields that bind sets, so a field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvNumberOfShares = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvEducation = null;
    target.tvSalary = null;
    target.tvReportDate = null;
    target.tvTerm = null;
    target.tvResume = null;
    target.appTitleLogo = null;
  }
}
