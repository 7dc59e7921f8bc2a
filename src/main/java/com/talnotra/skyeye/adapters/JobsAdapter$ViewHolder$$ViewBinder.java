/*
 * Fills the nine view fields of a JobsAdapter.ViewHolder from one job row and clears them again.
 * bind finds each required id in source through the finder. The seven typed fields go through
 * castView to TextView or LinearLayout. baseLine and searchItemDivider are plain View fields and
 * take the found view directly. unbind sets all nine back to null.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class JobsAdapter$ViewHolder$$ViewBinder<T extends JobsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_job_money, "field 'tvJobMoney'");
    target.tvJobMoney = finder.castView(view, R.id.tv_job_money, "field 'tvJobMoney'");
    view = finder.findRequiredView(source, R.id.tv_job_title, "field 'tvJobTitle'");
    target.tvJobTitle = finder.castView(view, R.id.tv_job_title, "field 'tvJobTitle'");
    view = finder.findRequiredView(source, R.id.tv_job_time, "field 'tvJobTime'");
    target.tvJobTime = finder.castView(view, R.id.tv_job_time, "field 'tvJobTime'");
    view = finder.findRequiredView(source, R.id.tv_job_address, "field 'tvJobAddress'");
    target.tvJobAddress = finder.castView(view, R.id.tv_job_address, "field 'tvJobAddress'");
    view = finder.findRequiredView(source, R.id.tv_jobs_exper, "field 'tvJobsExper'");
    target.tvJobsExper = finder.castView(view, R.id.tv_jobs_exper, "field 'tvJobsExper'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    // No cast is needed here because the field is declared as View.
    target.baseLine = view;
    view = finder.findRequiredView(source, R.id.search_hub_job_company, "field 'searchHubJobCompany'");
    target.searchHubJobCompany = finder.castView(view, R.id.search_hub_job_company, "field 'searchHubJobCompany'");
    view = finder.findRequiredView(source, R.id.search_hub_job_gofirm, "field 'goFirmLl'");
    target.goFirmLl = finder.castView(view, R.id.search_hub_job_gofirm, "field 'goFirmLl'");
    view = finder.findRequiredView(source, R.id.search_item_divider, "field 'searchItemDivider'");
    target.searchItemDivider = view;
  }

  /**
   * This keeps the same field set as bind, so a detached holder references no row view.
   */
  @Override public void unbind(T target) {
    target.tvJobMoney = null;
    target.tvJobTitle = null;
    target.tvJobTime = null;
    target.tvJobAddress = null;
    target.tvJobsExper = null;
    target.baseLine = null;
    target.searchHubJobCompany = null;
    target.goFirmLl = null;
    target.searchItemDivider = null;
  }
}
