/*
 * ButterKnife binder for OfficeHolder: bind fills nine fields from an executive row's view, doing
 * a required lookup and then a cast for each. A missing ID or a view of the wrong type stops
 * binding with an error naming that field. unbind returns every one of the nine fields to null.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class PersonDetailLvAdapter$OfficeHolder$$ViewBinder<T extends PersonDetailLvAdapter.OfficeHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The logo views use the of-suffixed IDs and item_office_tv holds the role text, so the office
   * layout must provide these IDs besides the shared name, status, capital, date and divider IDs.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The divider field is typed View, so no cast is applied.
    view = finder.findRequiredView(source, R.id.halving_view, "field 'halvingView'");
    target.halvingView = view;
    view = finder.findRequiredView(source, R.id.item_person_detail_office_root, "field 'itemOfficeRoot'");
    target.itemOfficeRoot = finder.castView(view, R.id.item_person_detail_office_root, "field 'itemOfficeRoot'");
    view = finder.findRequiredView(source, R.id.person_detail_sdvof, "field 'personDeatilSdvOf'");
    target.personDeatilSdvOf = finder.castView(view, R.id.person_detail_sdvof, "field 'personDeatilSdvOf'");
    view = finder.findRequiredView(source, R.id.person_detail_tvof, "field 'personDeatilTvOf'");
    target.personDeatilTvOf = finder.castView(view, R.id.person_detail_tvof, "field 'personDeatilTvOf'");
  }

  /**
   * Mirrors bind field for field. Leaving one out would keep that view referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.comNameTv = null;
    target.regStatusTv = null;
    target.itemRegCapitalTv = null;
    target.itemCreateDateTv = null;
    target.itemOfficeTv = null;
    target.halvingView = null;
    target.itemOfficeRoot = null;
    target.personDeatilSdvOf = null;
    target.personDeatilTvOf = null;
  }
}
