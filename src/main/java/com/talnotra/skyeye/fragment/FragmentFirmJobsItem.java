/*
 * Shows one job posting from a CompanyEmploymentListBean across eleven TextViews. A period line is
 * built from start and end timestamps, and a source line opens a web page when a link path exists.
 * setEmployment stores the bean, and initViews copies its fields through StringUtils helpers.
 * onDestroyView unbinds the ButterKnife fields.
 */
package com.talnotra.skyeye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.WebDetailActivity;
import com.talnotra.skyeye.bean.CompanyEmploymentListBean;
import com.talnotra.skyeye.utils.StringUtils;

public class FragmentFirmJobsItem extends BaseFragment {


    @Bind(R.id.tv_job_title)
    TextView mTvJobTitle;
    @Bind(R.id.tv_job_ori)
    TextView mTvJobOri;
    @Bind(R.id.tv_job_company_name)
    TextView mTvJobCompanyName;
    @Bind(R.id.tv_job_city)
    TextView mTvJobCity;
    @Bind(R.id.tv_job_district)
    TextView mTvJobDistrict;
    @Bind(R.id.tv_jobs_experience)
    TextView mTvJobsExperience;
    @Bind(R.id.tv_job_edu)
    TextView mTvJobEdu;
    @Bind(R.id.tv_job_emp)
    TextView mTvJobEmp;
    @Bind(R.id.tv_job_start_end_time)
    TextView mTvJobStartEndTime;
    @Bind(R.id.tv_job_url)
    TextView mTvJobUrl;
    @Bind(R.id.tv_job_description)
    TextView mTvJobDescription;
    /**
     * Null until setEmployment is called; while it is null, initViews does nothing and the
     * listener is never attached.
     */
    CompanyEmploymentListBean employment;

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflates through the inherited context field rather than the inflater argument, with a
        // null parent.
        return LayoutInflater.from(context).inflate(R.layout.firm_jobs_item_detail, null);
    }

    @Override
    public void initViews() {
        if (null != employment) {
            mTvJobTitle.setText(StringUtils.orPlaceholderNoData(employment.title));
            mTvJobOri.setText(StringUtils.orPlaceholderNoData(employment.oriSalary));
            mTvJobCompanyName.setText(StringUtils.orPlaceholderNoData(employment.companyName));
            mTvJobCity.setText(StringUtils.orPlaceholderNoData(employment.city));
            mTvJobDistrict.setText(StringUtils.orPlaceholderNoData(employment.district));
            // Any result of ten or more characters is replaced by fixed text. A nine-character
            // value is shown unchanged, because the else branch recomputes the same value.
            String experience = StringUtils.orPlaceholderNoData(employment.experience);
            if (experience.length() >= 10) {
                experience = "不限";
            } else {
                experience = StringUtils.orPlaceholderNoData(employment.experience);
            }
            mTvJobsExperience.setText(experience);
            mTvJobEdu.setText(StringUtils.orPlaceholderNoData(employment.education));
            mTvJobEmp.setText(StringUtils.orPlaceholderNoData(employment.employerNumber));
            mTvJobStartEndTime.setText(formatPeriod(employment.startdate, employment.enddate));
            mTvJobUrl.setText(StringUtils.orPlaceholderNoData(employment.source));
            mTvJobDescription.setText(StringUtils.orPlaceholderNoData(employment.description));
            // The click listener is attached only when urlPath is non-empty; otherwise the source
            // line stays plain text.
            if (!StringUtils.isEmptyOrNull(employment.urlPath)) {
                mTvJobUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The activity is checked at click time because the fragment may be
                        // detached by then. The path is passed to WebDetailActivity under the
                        // artUrl extra.
                        if (null != getActivity()) {
                            Intent intent = new Intent(getActivity(), WebDetailActivity.class);
                            intent.putExtra("artUrl", employment.urlPath);
                            startActivity(intent);
                        }
                    }

                });
            }

        }
    }

    /**
     * An end of 0 is treated as no end date. For example, start 1000 with end 0 yields one
     * formatted date, while a non-zero end yields both dates joined by a long dash separator.
     */
    private String formatPeriod(long start, long end) {
        if (end == 0) {
            return StringUtils.formatDate(start);
        }
        return StringUtils.formatDate(start) + " —— " + StringUtils.formatDate(end);
    }

    public void setEmployment(CompanyEmploymentListBean employment) {
        this.employment = employment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound fields after the base class tears down the view.
        ButterKnife.unbind(this);
    }
}
