/*
 * Binds the three TextView fields of the people-info holder to views in its row by resource ID,
 * and nulls them in unbind. Each ID is required, so a missing view or one that is not a TextView
 * stops binding with an error naming the field.
 */
package com.talnotra.skyeye.detail.datadimension.mortgage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class MortgageDetailAdapter$PeopleInfoViewHolder$$ViewBinder<T extends MortgageDetailAdapter.PeopleInfoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The field names follow the ID spellings as they stand. Both must stay in step with the
        // layout for the lookup to succeed.
        View view = (View)finder.findRequiredView(source, R.id.mortgage_detail_peopleinfo_people_name_tv, "field \'mortgageDetailPeopleinfoPeopleNameTv\'");
        target.mortgageDetailPeopleinfoPeopleNameTv = (TextView)finder.castView(view, R.id.mortgage_detail_peopleinfo_people_name_tv, "field \'mortgageDetailPeopleinfoPeopleNameTv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_peopleinfo_licese_type_tv, "field \'mortgageDetailPeopleinfoLiceseTypeTv\'");
        target.mortgageDetailPeopleinfoLiceseTypeTv = (TextView)finder.castView(view, R.id.mortgage_detail_peopleinfo_licese_type_tv, "field \'mortgageDetailPeopleinfoLiceseTypeTv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_peopleinfo_licenseN_num_tv, "field \'mortgageDetailPeopleinfoLicenseNNumTv\'");
        target.mortgageDetailPeopleinfoLicenseNNumTv = (TextView)finder.castView(view, R.id.mortgage_detail_peopleinfo_licenseN_num_tv, "field \'mortgageDetailPeopleinfoLicenseNNumTv\'");
    }

    @Override
    public void unbind(T target) {
        // Clears the three fields that bind filled.
        target.mortgageDetailPeopleinfoPeopleNameTv = null;
        target.mortgageDetailPeopleinfoLiceseTypeTv = null;
        target.mortgageDetailPeopleinfoLicenseNNumTv = null;
    }
}
