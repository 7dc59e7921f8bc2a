/*
 * Binds eleven TextView fields of a FragmentFirmJobsItem to views in its job-detail layout, and
 * nulls them again in unbind. Each lookup is required, so a missing id fails with an error naming
 * the field. Each found view is cast to the field's declared type.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class FragmentFirmJobsItem$$ViewBinder<T extends com.talnotra.skyeye.fragment.FragmentFirmJobsItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The single local view is overwritten by each lookup before the cast assignment that follows
    // it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_job_title, "field 'mTvJobTitle'");
    target.mTvJobTitle = finder.castView(view, R.id.tv_job_title, "field 'mTvJobTitle'");
    view = finder.findRequiredView(source, R.id.tv_job_ori, "field 'mTvJobOri'");
    target.mTvJobOri = finder.castView(view, R.id.tv_job_ori, "field 'mTvJobOri'");
    view = finder.findRequiredView(source, R.id.tv_job_company_name, "field 'mTvJobCompanyName'");
    target.mTvJobCompanyName = finder.castView(view, R.id.tv_job_company_name, "field 'mTvJobCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_job_city, "field 'mTvJobCity'");
    target.mTvJobCity = finder.castView(view, R.id.tv_job_city, "field 'mTvJobCity'");
    view = finder.findRequiredView(source, R.id.tv_job_district, "field 'mTvJobDistrict'");
    target.mTvJobDistrict = finder.castView(view, R.id.tv_job_district, "field 'mTvJobDistrict'");
    // This id and field use the plural "jobs" form, unlike their neighbours; both must match the
    // fragment and layout exactly.
    view = finder.findRequiredView(source, R.id.tv_jobs_experience, "field 'mTvJobsExperience'");
    target.mTvJobsExperience = finder.castView(view, R.id.tv_jobs_experience, "field 'mTvJobsExperience'");
    view = finder.findRequiredView(source, R.id.tv_job_edu, "field 'mTvJobEdu'");
    target.mTvJobEdu = finder.castView(view, R.id.tv_job_edu, "field 'mTvJobEdu'");
    view = finder.findRequiredView(source, R.id.tv_job_emp, "field 'mTvJobEmp'");
    target.mTvJobEmp = finder.castView(view, R.id.tv_job_emp, "field 'mTvJobEmp'");
    view = finder.findRequiredView(source, R.id.tv_job_start_end_time, "field 'mTvJobStartEndTime'");
    target.mTvJobStartEndTime = finder.castView(view, R.id.tv_job_start_end_time, "field 'mTvJobStartEndTime'");
    // Binding mTvJobUrl here is what lets the fragment later attach its click listener to the same
    // view.
    view = finder.findRequiredView(source, R.id.tv_job_url, "field 'mTvJobUrl'");
    target.mTvJobUrl = finder.castView(view, R.id.tv_job_url, "field 'mTvJobUrl'");
    view = finder.findRequiredView(source, R.id.tv_job_description, "field 'mTvJobDescription'");
    target.mTvJobDescription = finder.castView(view, R.id.tv_job_description, "field 'mTvJobDescription'");
  }

  @Override public void unbind(T target) {
    // unbind resets the same eleven fields that bind set, so any edit to one method must be
    // mirrored in the other.
    target.mTvJobTitle = null;
    target.mTvJobOri = null;
    target.mTvJobCompanyName = null;
    target.mTvJobCity = null;
    target.mTvJobDistrict = null;
    target.mTvJobsExperience = null;
    target.mTvJobEdu = null;
    target.mTvJobEmp = null;
    target.mTvJobStartEndTime = null;
    target.mTvJobUrl = null;
    target.mTvJobDescription = null;
  }
}
