/*
 * Binds the name, licence-type and licence-number TextViews of
 * RiskMortgageDetailAdapter.PeopleInfoViewHolder, one per person row, and nulls them on unbind.
 * Ids are matched as written, via findRequiredView and then castView.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RiskMortgageDetailAdapter$PeopleInfoViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage.RiskMortgageDetailAdapter.PeopleInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mortgage_detail_peopleinfo_people_name_tv, "field 'mortgageDetailPeopleinfoPeopleNameTv'");
    target.mortgageDetailPeopleinfoPeopleNameTv = (TextView) finder.castView(view, R.id.mortgage_detail_peopleinfo_people_name_tv, "field 'mortgageDetailPeopleinfoPeopleNameTv'");
    // Renaming either of these two ids in the layout means changing the @Bind value in the holder
    // and this binder together.
    view = finder.findRequiredView(source, R.id.mortgage_detail_peopleinfo_licese_type_tv, "field 'mortgageDetailPeopleinfoLiceseTypeTv'");
    target.mortgageDetailPeopleinfoLiceseTypeTv = (TextView) finder.castView(view, R.id.mortgage_detail_peopleinfo_licese_type_tv, "field 'mortgageDetailPeopleinfoLiceseTypeTv'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_peopleinfo_licenseN_num_tv, "field 'mortgageDetailPeopleinfoLicenseNNumTv'");
    target.mortgageDetailPeopleinfoLicenseNNumTv = (TextView) finder.castView(view, R.id.mortgage_detail_peopleinfo_licenseN_num_tv, "field 'mortgageDetailPeopleinfoLicenseNNumTv'");
  }

  @Override
  public void unbind(T target) {
    // Clears the three references that bind set.
    target.mortgageDetailPeopleinfoPeopleNameTv = null;
    target.mortgageDetailPeopleinfoLiceseTypeTv = null;
    target.mortgageDetailPeopleinfoLicenseNNumTv = null;
  }
}
