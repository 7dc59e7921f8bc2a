/*
 * Fills every view field of a CompanyHolder from an inflated relation row, and nulls the same
 * fields on unbind. bind looks up each id with findRequiredView, which fails and names the field
 * if the layout lacks the view. It then casts the result to the field's declared type. unbind must
 * clear exactly the fields that bind sets, so adding a field to CompanyHolder means adding a line
 * to both methods.
 */
package com.talnotra.skyeye.search;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class SearchRealtionAdapter$CompanyHolder$$ViewBinder<T extends SearchRealtionAdapter.CompanyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The thirteen lookups run in a fixed order, and the first missing id stops binding. When that
   * happens, later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_item_relation, "field 'sdvItemRelation'");
    target.sdvItemRelation = finder.castView(view, R.id.sdv_item_relation, "field 'sdvItemRelation'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.ibt_relation_check, "field 'ibtRelationCheck'");
    target.ibtRelationCheck = finder.castView(view, R.id.ibt_relation_check, "field 'ibtRelationCheck'");
    view = finder.findRequiredView(source, R.id.ll_company_relation, "field 'llCompanyRelation'");
    target.llCompanyRelation = finder.castView(view, R.id.ll_company_relation, "field 'llCompanyRelation'");
    view = finder.findRequiredView(source, R.id.tv_duty_relation, "field 'tvDutyRelation'");
    target.tvDutyRelation = finder.castView(view, R.id.tv_duty_relation, "field 'tvDutyRelation'");
    view = finder.findRequiredView(source, R.id.tv_duty_name, "field 'tvDutyName'");
    target.tvDutyName = finder.castView(view, R.id.tv_duty_name, "field 'tvDutyName'");
    view = finder.findRequiredView(source, R.id.iv_relation_lg_right, "field 'ivRelationLgRight'");
    target.ivRelationLgRight = finder.castView(view, R.id.iv_relation_lg_right, "field 'ivRelationLgRight'");
    view = finder.findRequiredView(source, R.id.search_match_field_title_tv, "field 'searchMatchFieldTitleTv'");
    target.searchMatchFieldTitleTv = finder.castView(view, R.id.search_match_field_title_tv, "field 'searchMatchFieldTitleTv'");
    view = finder.findRequiredView(source, R.id.search_match_field_content_tv, "field 'searchMatchFieldContentTv'");
    target.searchMatchFieldContentTv = finder.castView(view, R.id.search_match_field_content_tv, "field 'searchMatchFieldContentTv'");
    view = finder.findRequiredView(source, R.id.search_match_field_title_ll, "field 'searchMatchFieldTitleLl'");
    target.searchMatchFieldTitleLl = finder.castView(view, R.id.search_match_field_title_ll, "field 'searchMatchFieldTitleLl'");
    // The two divider lines are declared as plain View fields, so the found view is assigned
    // without a cast.
    view = finder.findRequiredView(source, R.id.search_relation_line, "field 'searchRelationLine'");
    target.searchRelationLine = view;
    view = finder.findRequiredView(source, R.id.line_relation_fa_bottom, "field 'lineRelationFaBottom'");
    target.lineRelationFaBottom = view;
    view = finder.findRequiredView(source, R.id.tv_item_relation, "field 'tvItemRelation'");
    target.tvItemRelation = finder.castView(view, R.id.tv_item_relation, "field 'tvItemRelation'");
  }

  /**
   * After this every field is null, so getView must not touch the holder again until bind has run
   * on a row view.
   */
  @Override public void unbind(T target) {
    target.sdvItemRelation = null;
    target.tvCompanyName = null;
    target.ibtRelationCheck = null;
    target.llCompanyRelation = null;
    target.tvDutyRelation = null;
    target.tvDutyName = null;
    target.ivRelationLgRight = null;
    target.searchMatchFieldTitleTv = null;
    target.searchMatchFieldContentTv = null;
    target.searchMatchFieldTitleLl = null;
    target.searchRelationLine = null;
    target.lineRelationFaBottom = null;
    target.tvItemRelation = null;
  }
}
