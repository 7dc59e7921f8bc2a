/*
 * Looks up the eleven child views of a legal-list row by resource id and stores each in the
 * LegalHolder field of the same name, and unbind clears them again. onBindViewHolder in the
 * adapter writes to these fields directly. A view that is missing, or whose class does not match
 * the field type, makes ButterKnife throw at bind time.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PersonDetailRcvAdapter$LegalHolder$$ViewBinder<T extends PersonDetailRcvAdapter.LegalHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the type of the receiving field. The quoted field name
    // only shows up in the exception text.
    view = finder.findRequiredView(source, R.id.person_detail_sdv, "field 'personDetailSdv'");
    target.personDetailSdv = finder.castView(view, R.id.person_detail_sdv, "field 'personDetailSdv'");
    view = finder.findRequiredView(source, R.id.person_detail_tv, "field 'personDetailTv'");
    target.personDetailTv = finder.castView(view, R.id.person_detail_tv, "field 'personDetailTv'");
    view = finder.findRequiredView(source, R.id.sdv_person_logo, "field 'sdvPersonLogo'");
    target.sdvPersonLogo = finder.castView(view, R.id.sdv_person_logo, "field 'sdvPersonLogo'");
    view = finder.findRequiredView(source, R.id.com_name_tv, "field 'comNameTv'");
    target.comNameTv = finder.castView(view, R.id.com_name_tv, "field 'comNameTv'");
    view = finder.findRequiredView(source, R.id.reg_status_tv, "field 'regStatusTv'");
    target.regStatusTv = finder.castView(view, R.id.reg_status_tv, "field 'regStatusTv'");
    view = finder.findRequiredView(source, R.id.item_legal_tv, "field 'itemLegalTv'");
    target.itemLegalTv = finder.castView(view, R.id.item_legal_tv, "field 'itemLegalTv'");
    view = finder.findRequiredView(source, R.id.item_reg_capital_tv, "field 'itemRegCapitalTv'");
    target.itemRegCapitalTv = finder.castView(view, R.id.item_reg_capital_tv, "field 'itemRegCapitalTv'");
    view = finder.findRequiredView(source, R.id.item_estiblish_time_tv, "field 'itemEstiblishTimeTv'");
    target.itemEstiblishTimeTv = finder.castView(view, R.id.item_estiblish_time_tv, "field 'itemEstiblishTimeTv'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    // halvingView has the type View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.halving_view, "field 'halvingView'");
    target.halvingView = view;
    view = finder.findRequiredView(source, R.id.item_person_detail_legal_root, "field 'itemPersonDetailLegalRoot'");
    target.itemPersonDetailLegalRoot = finder.castView(view, R.id.item_person_detail_legal_root, "field 'itemPersonDetailLegalRoot'");
  }

  /**
   * Clears exactly the fields set in bind. Keep the two lists in step when adding or removing a
   * bound view.
   */
  @Override public void unbind(T target) {
    target.personDetailSdv = null;
    target.personDetailTv = null;
    target.sdvPersonLogo = null;
    target.comNameTv = null;
    target.regStatusTv = null;
    target.itemLegalTv = null;
    target.itemRegCapitalTv = null;
    target.itemEstiblishTimeTv = null;
    target.llRight = null;
    target.halvingView = null;
    target.itemPersonDetailLegalRoot = null;
  }
}
