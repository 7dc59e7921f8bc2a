/*
 * Binds the five views of one qualification list row (certificate name, licence number, issue
 * date, end date and a divider) into QualificationListAdapter.ViewHolder by id, casting the four
 * texts to their field type. unbind nulls all five fields.
 */
package com.talnotra.skyeye.detail.datadimension.qualification;

import android.view.View;

import com.talnotra.skyeye.R;

public class QualificationListAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.qualification.QualificationListAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when the id is absent from the inflated row or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.qualification_device_name_tv, "field 'qualificationDeviceNameTv'");
    target.qualificationDeviceNameTv = finder.castView(view, R.id.qualification_device_name_tv, "field 'qualificationDeviceNameTv'");
    view = finder.findRequiredView(source, R.id.qualification_licence_num_tv, "field 'qualificationLicenceNumTv'");
    target.qualificationLicenceNumTv = finder.castView(view, R.id.qualification_licence_num_tv, "field 'qualificationLicenceNumTv'");
    view = finder.findRequiredView(source, R.id.qualification_issue_date_tv, "field 'qualificationIssueDateTv'");
    target.qualificationIssueDateTv = finder.castView(view, R.id.qualification_issue_date_tv, "field 'qualificationIssueDateTv'");
    view = finder.findRequiredView(source, R.id.qualification_to_date_tv, "field 'qualificationToDateTv'");
    target.qualificationToDateTv = finder.castView(view, R.id.qualification_to_date_tv, "field 'qualificationToDateTv'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    // The divider stays a plain View, so it is assigned without castView.
    target.baseLine = view;
  }

  @Override public void unbind(T target) {
    target.qualificationDeviceNameTv = null;
    target.qualificationLicenceNumTv = null;
    target.qualificationIssueDateTv = null;
    target.qualificationToDateTv = null;
    target.baseLine = null;
  }
}
