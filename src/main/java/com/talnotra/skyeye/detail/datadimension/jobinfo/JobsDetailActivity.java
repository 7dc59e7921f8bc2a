/*
 * Shows one job posting. initViews takes the serialized posting and an optional className from the
 * launching intent. initEvents then fills the bound text views, putting a placeholder where a
 * value is missing. It also enables a company link and a web-page link only when their data is
 * present. goDetail opens company or person details, and holds person details behind a login
 * screen; onActivityResult resumes that request with the ids saved in pendingHid and pendingCid.
 * onResume and onPause report the page to analytics in matched pairs.
 */
package com.talnotra.skyeye.detail.datadimension.jobinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.WebDetailActivity;
import com.talnotra.skyeye.bean.JobListBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 招聘详情
 */
public class JobsDetailActivity extends BaseDataDetailActivity implements DetailJumpListener {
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
     * Set in initViews from the intent extra. Every step of initEvents reads it, so initViews must
     * have stored it first.
     */
    private JobListBean.DataBean.CompanyEmploymentListBean employmentBean;
    /**
     * Holds this activity. goDetail uses it to build and start the company-detail intent.
     */
    private Context context = this;
    @SuppressWarnings("unused")
    @Bind(R.id.court_detail_iv_back)
    ImageView courtDetailIvBack;
    @SuppressWarnings("unused")
    @Bind(R.id.ll_job_info)
    LinearLayout llJobInfo;
    @SuppressWarnings("unused")
    @Bind(R.id.rl_job_content)
    RelativeLayout rlJobContent;
    @SuppressWarnings("unused")
    @Bind(R.id.detail_title_iv_logo)
    ImageView detailTitleIvLogo;
    /**
     * Only its presence matters here: a non-empty value is one of the two conditions for making
     * the company name clickable.
     */
    private String className;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jobs_detail;
    }

    /**
     * Fills every text field from employmentBean, then conditionally adds the two click handlers.
     * The placeholder helper handles missing values, so no field is left blank.
     */
    @Override
    protected void initEvents() {
        mTvJobTitle.setText(StringUtils.orPlaceholderNoData(employmentBean.getTitle()));
        mTvJobOri.setText(StringUtils.orPlaceholderNoData(employmentBean.getOriSalary()));
        mTvJobCompanyName.setText(StringUtils.orPlaceholderNoData(employmentBean.getCompanyName()));
        // The link needs both a non-zero posting id and a non-empty className. The C2 colour is
        // applied only in that case, marking the name as tappable.
        if (0 != employmentBean.getId() && !StringUtils.isEmptyOrNull(className)) {//判断公司列表点击后数据可用性
            mTvJobCompanyName.setTextColor(App.getInstance().getResources().getColor(R.color.C2));
            mTvJobCompanyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackEvent("Search_Jobs_CDetail");
                    // Type 2 opens the company screen with the posting's id. The null name, 0 cid
                    // and false flag are not read by that branch.
                    JobsDetailActivity.this.goDetail((byte) 2, employmentBean.getId(), null, 0, false);
                }
            });
        }
        mTvJobCity.setText(StringUtils.orPlaceholderNoData(employmentBean.getCity()));
        mTvJobDistrict.setText(StringUtils.orPlaceholderNoData(employmentBean.getDistrict()));
        // Empty or null experience is passed through so the placeholder appears. Text longer than
        // 10 characters is replaced by 不限. For example, a 4-character range is shown as is, while
        // a 12-character one becomes 不限.
        mTvJobsExperience.setText(StringUtils.orPlaceholderNoData(
                StringUtils.isEmptyOrNull(employmentBean.getExperience()) ? employmentBean.getExperience() : employmentBean.getExperience().length() > 10 ? "不限" : employmentBean.getExperience()));
        mTvJobEdu.setText(StringUtils.orPlaceholderNoData(employmentBean.getEducation()));
        mTvJobEmp.setText(StringUtils.orPlaceholderNoData(employmentBean.getEmployerNumber()));
        // A missing end date (0) shows only the start date; see formatDateRange.
        mTvJobStartEndTime.setText(formatDateRange(employmentBean.getStartdate(), employmentBean.getEnddate()));
        mTvJobUrl.setText(StringUtils.orPlaceholderNoData(employmentBean.getSource()));
        mTvJobDescription.setText(StringUtils.orPlaceholderNoData(employmentBean.getDescription()));
        // The source text is always shown, but it becomes a link only when urlPath is non-empty.
        // Otherwise tapping it does nothing.
        if (!StringUtils.isEmptyOrNull(employmentBean.getUrlPath())) {//判断是否有招聘详情的网页连接
            mTvJobUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PingTracker.track("company.category.recruitment.link");
                    AnalyticsEvents.trackEvent("jobs_detail_url");
                    Intent intent = new Intent(JobsDetailActivity.this, WebDetailActivity.class);
                    // The page address travels to WebDetailActivity under the extra key artUrl.
                    intent.putExtra("artUrl", employmentBean.getUrlPath());
                    JobsDetailActivity.this.startActivity(intent);
                }
            });
        }
    }


    @Override
    protected void initData() {

    }

    /**
     * The posting's extra key comes from a string resource, so the sender must use the same
     * resource to put it.
     */
    @Override
    protected void initViews() {
        Intent intent = getIntent();
        employmentBean = (JobListBean.DataBean.CompanyEmploymentListBean) intent.getSerializableExtra(StringUtils.getResString(R.string.job_list_intent_detail));
        className = intent.getStringExtra("className");
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {

    }


    /**
     * 开始结束时间显示格式
     * 结束时间可空的情况
     */
    private String formatDateRange(long start, long end) {
        // An end of 0 means no end date. For example, start=S and end=0 gives just the formatted
        // S, while a non-zero E gives "S —— E".
        return 0 == end ? StringUtils.formatDate(start) : new StringBuilder()
                .append(StringUtils.formatDate(start))
                .append(" —— ")
                .append(StringUtils.formatDate(end))
                .toString();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * The same name goes to onPageStart and onPageEnd, so each resume/pause pair is counted as one
     * visit to this page.
     */
    private static final String pageName = "Hub_Jobs_Detail_Page";

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }


    /**
     * The logo opens MainActivity and finishes this screen. overridePendingTransition(0, 0)
     * suppresses the switch animation. The back image only finishes.
     */
    @OnClick({R.id.detail_title_iv_logo, R.id.court_detail_iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_title_iv_logo://公司logo监听
                MobclickAgent.onEvent(this, "Firm_Detail_Logo");
                startActivity(new Intent(JobsDetailActivity.this, MainActivity.class));
                JobsDetailActivity.this.finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.court_detail_iv_back://返回监听
                finish();
                break;
        }
    }

    /**
     * Hold the requested person and company ids across the login round trip, so the person screen
     * can open once the result comes back.
     */
    private long pendingHid;
    private long pendingCid;

    /**
     * Type 1 needs a logged-in user. Without one, it starts LoginActivity with request code 1001
     * and returns, leaving the request pending. Types other than 1 and 2 do nothing.
     */
    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        switch (type) {
            case 1://人员详情
                // Stored before the login check, so both paths use the same ids.
                pendingHid = id;
                pendingCid = cid;
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 1001);
                    return;
                }
                openPersonDetail(id, cid);
                break;
            case 2://公司详情
                Intent firmIntent = new Intent(context, FirmDetailActivity.class);
                firmIntent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                context.startActivity(firmIntent);
                break;
        }
    }

    private void openPersonDetail(long hid, long cid) {
        Intent intent = new Intent(this, PersonDetailActivity.class);
        intent.putExtra("hid", hid);
        intent.putExtra("cid", cid);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1001 with result code 5 resumes the pending person screen. Any other result
        // drops the request, and the saved ids simply stay until the next goDetail overwrites
        // them.
        if (requestCode == 1001 && resultCode == 5) {
            openPersonDetail(pendingHid, pendingCid);
        }
    }
    
}
