/*
 * Looks up the seven child views of a partner row and stores them on the PartnerHolder, and unbind
 * clears the same seven fields. A missing view or a class mismatch stops the bind with an
 * exception.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PersonDetailRcvAdapter$PartnerHolder$$ViewBinder<T extends PersonDetailRcvAdapter.PartnerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.person_detail_sdv_par, "field 'personDetailSdvPar'");
    target.personDetailSdvPar = finder.castView(view, R.id.person_detail_sdv_par, "field 'personDetailSdvPar'");
    view = finder.findRequiredView(source, R.id.person_detail_tv_par, "field 'personDetailTvPar'");
    target.personDetailTvPar = finder.castView(view, R.id.person_detail_tv_par, "field 'personDetailTvPar'");
    view = finder.findRequiredView(source, R.id.sdv_person_logo, "field 'sdvPersonLogo'");
    target.sdvPersonLogo = finder.castView(view, R.id.sdv_person_logo, "field 'sdvPersonLogo'");
    view = finder.findRequiredView(source, R.id.person_name_tv, "field 'personNameTv'");
    target.personNameTv = finder.castView(view, R.id.person_name_tv, "field 'personNameTv'");
    view = finder.findRequiredView(source, R.id.com_name_tv, "field 'comNameTv'");
    target.comNameTv = finder.castView(view, R.id.com_name_tv, "field 'comNameTv'");
    // The divider field is a plain View and takes the found view uncast.
    view = finder.findRequiredView(source, R.id.halving_view, "field 'halvingView'");
    target.halvingView = view;
    view = finder.findRequiredView(source, R.id.item_person_detail_partner_root, "field 'itemPersonDetailPartnerRoot'");
    target.itemPersonDetailPartnerRoot = finder.castView(view, R.id.item_person_detail_partner_root, "field 'itemPersonDetailPartnerRoot'");
  }

  /**
   * Resets every field set in bind so the holder keeps no view references.
   */
  @Override public void unbind(T target) {
    target.personDetailSdvPar = null;
    target.personDetailTvPar = null;
    target.sdvPersonLogo = null;
    target.personNameTv = null;
    target.comNameTv = null;
    target.halvingView = null;
    target.itemPersonDetailPartnerRoot = null;
  }
}
