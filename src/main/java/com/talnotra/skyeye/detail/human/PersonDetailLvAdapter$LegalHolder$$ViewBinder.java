/*
 * ButterKnife binder for LegalHolder: bind takes the legal-representative row's view and fills
 * nine fields, each by a required lookup followed by a cast. A layout lacking any of these IDs
 * fails at the first missing one with an error naming that field. unbind nulls all nine so the
 * holder releases the views.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PersonDetailLvAdapter$LegalHolder$$ViewBinder<T extends PersonDetailLvAdapter.LegalHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * com_name_tv, reg_status_tv, item_reg_capital_tv and halving_view are also looked up by the
   * invest and office binders. Only the root, the logo views and item_legal_tv and
   * item_estiblish_time_tv are specific to this row.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // halvingView keeps the found View directly because the field's declared type is View.
    view = finder.findRequiredView(source, R.id.halving_view, "field 'halvingView'");
    target.halvingView = view;
    view = finder.findRequiredView(source, R.id.item_person_detail_legal_root, "field 'itemLegalRoot'");
    target.itemLegalRoot = finder.castView(view, R.id.item_person_detail_legal_root, "field 'itemLegalRoot'");
    view = finder.findRequiredView(source, R.id.person_detail_tv, "field 'personDeatilTv'");
    target.personDeatilTv = finder.castView(view, R.id.person_detail_tv, "field 'personDeatilTv'");
    view = finder.findRequiredView(source, R.id.person_detail_sdv, "field 'personDeatilSdv'");
    target.personDeatilSdv = finder.castView(view, R.id.person_detail_sdv, "field 'personDeatilSdv'");
  }

  /**
   * Clears the same set of fields that bind assigns. A field added to bind belongs here too.
   */
  @Override
  public void unbind(T target) {
    target.comNameTv = null;
    target.regStatusTv = null;
    target.itemLegalTv = null;
    target.itemRegCapitalTv = null;
    target.itemEstiblishTimeTv = null;
    target.halvingView = null;
    target.itemLegalRoot = null;
    target.personDeatilTv = null;
    target.personDeatilSdv = null;
  }
}
