/*
 * Binds the six view fields of a job row holder to views found by id in source, and unbind sets
 * all of them back to null. Five of them are cast to their field types, while baseLine stays a
 * plain View.
 */
package com.talnotra.skyeye.detail.datadimension.jobinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class JobListAdapter$ViewHolder$$ViewBinder<T extends JobListAdapter.ViewHolder> implements ButterKnife.ViewBinder
        <T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the row layout lacks the
        // id.
        target.tvJobTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_job_title, "field " +
                "'tvJobTitle'"), R.id.tv_job_title, "field 'tvJobTitle'");
        target.tvJobTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_job_time, "field " +
                "'tvJobTime'"), R.id.tv_job_time, "field 'tvJobTime'");
        target.tvJobAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_job_address, "field " +
                "'tvJobAddress'"), R.id.tv_job_address, "field 'tvJobAddress'");
        target.tvJobsExper = finder.castView((View) finder.findRequiredView(source, R.id.tv_jobs_exper, "field " +
                "'tvJobsExper'"), R.id.tv_jobs_exper, "field 'tvJobsExper'");
        target.tvJobMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_job_money, "field " +
                "'tvJobMoney'"), R.id.tv_job_money, "field 'tvJobMoney'");
        target.baseLine = (View) finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, every holder field is null, so the holder cannot be used to fill a row
        // again.
        target.tvJobTitle = null;
        target.tvJobTime = null;
        target.tvJobAddress = null;
        target.tvJobsExper = null;
        target.tvJobMoney = null;
        target.baseLine = null;
    }
}
