/*
 * Looks up the eleven child views of an office-list row by id and stores them on the OfficeHolder,
 * and unbind nulls every one of them. The adapter fills these fields when it binds an office row.
 * A missing id, or a view of the wrong class for its field, makes the bind throw immediately
 * instead of leaving a field null.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PersonDetailRcvAdapter$OfficeHolder$$ViewBinder<T extends PersonDetailRcvAdapter.OfficeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView's return type comes from the assignment target, so the field's declared type in
    // OfficeHolder decides what class the layout view must have.
    view = finder.findRequiredView(source, R.id.person_detail_sdvof, "field 'personDetailSdvof'");
    target.personDetailSdvof = finder.castView(view, R.id.person_detail_sdvof, "field 'personDetailSdvof'");
    view = finder.findRequiredView(source, R.id.person_detail_tvof, "field 'personDetailTvof'");
    target.personDetailTvof = finder.castView(view, R.id.person_detail_tvof, "field 'personDetailTvof'");
    view = finder.findRequiredView(source, R.id.sdv_person_logo, "field 'sdvPersonLogo'");
    target.sdvPersonLogo = finder.castView(view, R.id.sdv_person_logo, "field 'sdvPersonLogo'");
    view = finder.findRequiredView(source, R.id.com_name_tv, "field 'comNameTv'");
    target.comNameTv = finder.castView(view, R.id.com_name_tv, "field 'comNameTv'");
    view = finder.findRequiredView(source, R.id.reg_status_tv, "field 'regStatusTv'");
    target.regStatusTv = finder.castView(view, R.id.reg_status_tv, "field 'regStatusTv'");
    view = finder.findRequiredView(source, R.id.item_reg_capital_tv, "field 'itemRegCapitalTv'");
    target.itemRegCapitalTv = finder.castView(view, R.id.item_reg_capital_tv, "field 'itemRegCapitalTv'");
    view = finder.findRequiredView(source, R.id.item_create_date_tv, "field 'itemCreateDateTv'");
    target.itemCreateDateTv = finder.castView(view, R.id.item_create_date_tv, "field 'itemCreateDateTv'");
    view = finder.findRequiredView(source, R.id.item_office_tv, "field 'itemOfficeTv'");
    target.itemOfficeTv = finder.castView(view, R.id.item_office_tv, "field 'itemOfficeTv'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    // The divider is kept as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.halving_view, "field 'halvingView'");
    target.halvingView = view;
    view = finder.findRequiredView(source, R.id.item_person_detail_office_root, "field 'itemPersonDetailOfficeRoot'");
    target.itemPersonDetailOfficeRoot = finder.castView(view, R.id.item_person_detail_office_root, "field 'itemPersonDetailOfficeRoot'");
  }

  /**
   * Mirrors bind field for field, so the holder releases every view it was given. A new bound
   * field needs its own line here.
   */
  @Override public void unbind(T target) {
    target.personDetailSdvof = null;
    target.personDetailTvof = null;
    target.sdvPersonLogo = null;
    target.comNameTv = null;
    target.regStatusTv = null;
    target.itemRegCapitalTv = null;
    target.itemCreateDateTv = null;
    target.itemOfficeTv = null;
    target.llRight = null;
    target.halvingView = null;
    target.itemPersonDetailOfficeRoot = null;
  }
}
