/*
 * Connects the job detail activity's fields to its layout views by id. bind looks up each required
 * view in source, casts it to the field's type and stores it on target. It also attaches click
 * listeners to the back and logo images, and those listeners forward to target.onClick. unbind
 * clears every field that bind set. bind must run before the activity reads any of these fields.
 */
package com.talnotra.skyeye.detail.datadimension.jobinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class JobsDetailActivity$$ViewBinder<T extends JobsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvJobTitle = finder.castView(finder.findRequiredView(source, R.id.tv_job_title, "field 'mTvJobTitle'"), R.id.tv_job_title, "field 'mTvJobTitle'");
        target.mTvJobOri = finder.castView(finder.findRequiredView(source, R.id.tv_job_ori, "field 'mTvJobOri'"), R.id.tv_job_ori, "field 'mTvJobOri'");
        target.mTvJobCompanyName = finder.castView(finder.findRequiredView(source, R.id.tv_job_company_name, "field 'mTvJobCompanyName'"), R.id.tv_job_company_name, "field 'mTvJobCompanyName'");
        target.mTvJobCity = finder.castView(finder.findRequiredView(source, R.id.tv_job_city, "field 'mTvJobCity'"), R.id.tv_job_city, "field 'mTvJobCity'");
        target.mTvJobDistrict = finder.castView(finder.findRequiredView(source, R.id.tv_job_district, "field 'mTvJobDistrict'"), R.id.tv_job_district, "field 'mTvJobDistrict'");
        target.mTvJobsExperience = finder.castView(finder.findRequiredView(source, R.id.tv_jobs_experience, "field 'mTvJobsExperience'"), R.id.tv_jobs_experience, "field 'mTvJobsExperience'");
        target.mTvJobEdu = finder.castView(finder.findRequiredView(source, R.id.tv_job_edu, "field 'mTvJobEdu'"), R.id.tv_job_edu, "field 'mTvJobEdu'");
        target.mTvJobEmp = finder.castView(finder.findRequiredView(source, R.id.tv_job_emp, "field 'mTvJobEmp'"), R.id.tv_job_emp, "field 'mTvJobEmp'");
        target.mTvJobStartEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_job_start_end_time, "field 'mTvJobStartEndTime'"), R.id.tv_job_start_end_time, "field 'mTvJobStartEndTime'");
        target.mTvJobUrl = finder.castView(finder.findRequiredView(source, R.id.tv_job_url, "field 'mTvJobUrl'"), R.id.tv_job_url, "field 'mTvJobUrl'");
        target.mTvJobDescription = finder.castView(finder.findRequiredView(source, R.id.tv_job_description, "field 'mTvJobDescription'"), R.id.tv_job_description, "field 'mTvJobDescription'");
        // One local is reused for both clickable views, because each needs the found View twice:
        // once for the cast and once to attach its listener.
        View view;
        // The description names both the field and the onClick method, so a failure message points
        // at both uses of this id.
        view = finder.findRequiredView(source, R.id.court_detail_iv_back, "field 'courtDetailIvBack' and method 'onClick'");
        target.courtDetailIvBack = finder.castView(view, R.id.court_detail_iv_back, "field 'courtDetailIvBack'");
        // DebouncingOnClickListener collapses rapid repeated taps, so target.onClick is not fired
        // twice in quick succession for one burst of touches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.llJobInfo = finder.castView(finder.findRequiredView(source, R.id.ll_job_info, "field 'llJobInfo'"), R.id.ll_job_info, "field 'llJobInfo'");
        target.rlJobContent = finder.castView(finder.findRequiredView(source, R.id.rl_job_content, "field 'rlJobContent'"), R.id.rl_job_content, "field 'rlJobContent'");
        // The logo is bound the same way as the back image, with the same forwarding to
        // target.onClick. The activity tells the two apart by view id.
        view = finder.findRequiredView(source, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo' and method 'onClick'");
        target.detailTitleIvLogo = finder.castView(view, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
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
        target.courtDetailIvBack = null;
        target.llJobInfo = null;
        target.rlJobContent = null;
        target.detailTitleIvLogo = null;
    }
}
