/*
 * Shows one foundation project's details: year, income, expenditure, field, region, fund use,
 * groups, overview and a list of large payments. The project arrives as a serializable "data"
 * extra read in initViews, or later as a ResultListBean event from EventBus. Both paths go through
 * bindProjectData, which fills the text views and rebuilds the payment rows. Clicks on a payment
 * name open a company page. The activity is registered with EventBus in onCreate and unregistered
 * in onDestroy.
 */
package com.talnotra.skyeye.detail.datadimension.projectinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.FoundationProjectBean.DataBean.ResultListBean;
import com.talnotra.skyeye.bean.FoundationProjectBean.DataBean.ResultListBean.LargePaymentObjectBean;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 项目详情页面
 */
public class ProjectDetailActivity extends BaseDataDetailActivity {

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.project_detail_year_tv)
    TextView projectDetailYearTv;
    @Bind(R.id.project_detail_income_tv)
    TextView projectDetailIncomeTv;
    @Bind(R.id.project_detail_expenditure_tv)
    TextView projectDetailExpenditureTv;
    @Bind(R.id.project_detail_field_tv)
    TextView projectDetailFieldTv;
    @Bind(R.id.project_detail_region_tv)
    TextView projectDetailRegionTv;
    @Bind(R.id.project_detail_fund_use_tv)
    TextView projectDetailFundUseTv;
    @Bind(R.id.project_detail_group_tv)
    TextView projectDetailGroupTv;
    @Bind(R.id.project_detail_overview_tv)
    TextView projectDetailOverviewTv;
    @Bind(R.id.ll_list_container)
    LinearLayout llListContainer;
    @Bind(R.id.loading_layout)
    RelativeLayout  loadingLayout;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.nonet_view)
    ImageView       nonetView;
    @Bind(R.id.sc_project_content)
    ScrollView scProjectContent;
    @Bind(R.id.ll_insc)
    LinearLayout llInsc;
    @Bind(R.id.project_detail_title_tv)
    TextView     projectDetailTitleTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive ResultListBean events, and onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected void initListeners() {
        // Sets the fixed screen title.
        appTitleName.setText("项目详情");
    }

    /**
     * Empty: this screen takes its data from the intent and from events, not from a request.
     */
    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (null != intent) {
            // A missing extra gives null, which bindProjectData turns into placeholder text.
            ResultListBean project = (ResultListBean) intent.getSerializableExtra("data");
            bindProjectData(project);
        }
    }

    @Override
    protected String getRequestUrl() {
        // Returns no request URL, because nothing is fetched for this screen.
        return null;
    }

    @Override
    protected void applyParams(Map<String, String> params) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * One handler for the three views wired in the ViewBinder, chosen by view id.
     */
    @OnClick({R.id.app_title_back, R.id.nonet_view, R.id.app_title_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.nonet_view://点击重新加载
                // loadData has an empty body in this class.
                loadData();
                break;
            case R.id.app_title_logo://点击logo跳转到主页面
                Intent intentHome = new Intent(this, MainActivity.class);
                startActivity(intentHome);
                break;
            default:
                break;
        }
    }

    // 大额支付
    public void showLargePaymentList(List<LargePaymentObjectBean> largePaymentObjectList) {
        // Old rows are removed first, because bindProjectData may run more than once (once from
        // the intent, then for each event); without this the rows would pile up.
        llListContainer.removeAllViews();
        // A null or empty list shows a single empty-state view in place of the rows.
        if (null == largePaymentObjectList || largePaymentObjectList.size() == 0) {
            View emptyV = this.inflater.inflate(R.layout.large_payment_empty, null);
            llListContainer.addView(emptyV);
        } else {
            for (int i = 0; i < largePaymentObjectList.size(); i++) {
                final LargePaymentObjectBean largePaymentObjectBean = largePaymentObjectList.get(i);
                // Each payment gets its own inflated row with name, type and amount text views.
                LinearLayout ll = (LinearLayout) this.inflater.inflate(R.layout.item_project_detail, null);
                TextView name = (TextView) ll.findViewById(R.id.project_detail_name_tv);
                TextView type = (TextView) ll.findViewById(R.id.project_detail_type_tv);
                TextView amount = (TextView) ll.findViewById(R.id.project_detail_amount_tv);
                if (null != largePaymentObjectBean) {
                    name.setText(StringUtils.orPlaceholderNoData(largePaymentObjectBean.getName()));
                    type.setText(StringUtils.orPlaceholderNoData(largePaymentObjectBean.getType()));
                    amount.setText(StringUtils.orPlaceholderNoData(largePaymentObjectBean.getAmount()));
                    // id为0的时候不能跳转
                    if (!StringUtils.isEmptyOrNull(largePaymentObjectBean.getId()) && !"0".equals(largePaymentObjectBean.getId()) && largePaymentObjectBean
                            .getCompanyType() == 2) {
                        // 被投公司ID不为""或者不为0
                        name.setTextColor(UiUtils.getColor(R.color.C2));
                        name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activityContext, FirmDetailActivity.class);
                                // The String id is parsed with Long.valueOf only when the link is
                                // clicked, and the parse throws NumberFormatException if the id is
                                // not numeric.
                                intent.putExtra(StringUtils.getResString(R.string.mGraphid), Long.valueOf(largePaymentObjectBean.getId()));
                                activityContext.startActivity(intent);
                            }
                        });
                    }
                } else {
                    // A null entry still takes up a row, showing placeholders.
                    name.setText(StringUtils.orPlaceholderNoData(""));
                    type.setText(StringUtils.orPlaceholderNoData(""));
                    amount.setText(StringUtils.orPlaceholderNoData(""));
                }
                llListContainer.addView(ll);
            }
        }
        // The container is re-measured and redrawn after its children change.
        llListContainer.requestLayout();
        llListContainer.invalidate();
    }

    /**
     * Type 1 opens a person page, but only when logged in; otherwise it starts the login screen
     * with request code 1001. Type 2 opens the company page with companyId. Any other type does
     * nothing. graphId is passed as the person page's cid.
     */
    public void handleItemClick(byte companyType, long companyId, String name, long graphId, boolean holds) {
        switch (companyType) {
            case 1:
                if (AppPreferences.getInstance().isLoggedIn()) {
                    openPersonDetail(companyId, graphId);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 1001);
                }
                break;
            case 2:
                Intent intent = new Intent(activityContext, FirmDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), companyId);
                activityContext.startActivity(intent);
                break;
        }
    }

    /**
     * 跳转到人员详情页面
     *
     * @param hid
     *         人员ID
     * @param cid
     *         公司ID
     */
    private void openPersonDetail(long hid, long cid) {
        // The person page receives the two ids under the keys "hid" and "cid".
        Intent intent = new Intent(this, PersonDetailActivity.class);
        intent.putExtra("hid", hid);
        intent.putExtra("cid", cid);
        startActivity(intent);
    }

    /**
     * EventBus calls this on the main thread for each posted ResultListBean while the activity is
     * registered, so view updates here need no thread switching.
     */
    public void onEventMainThread(ResultListBean project) {
        bindProjectData(project);
    }

    private void bindProjectData(ResultListBean project) {
        // With a null project, every detail field shows the placeholder except the title, which
        // keeps its previous text.
        if (null != project) {

            projectDetailTitleTv.setText(StringUtils.orPlaceholderNoData(project.getProjectName()));
            projectDetailYearTv.setText(StringUtils.orPlaceholderNoData(project.getYear()));
            projectDetailIncomeTv.setText(StringUtils.orPlaceholderNoData(project.getIncome()));
            projectDetailExpenditureTv.setText(StringUtils.orPlaceholderNoData(project.getExpenditure()));
            projectDetailFieldTv.setText(StringUtils.orPlaceholderNoData(project.getField()));
            projectDetailRegionTv.setText(StringUtils.orPlaceholderNoData(project.getRegion()));
            projectDetailFundUseTv.setText(StringUtils.orPlaceholderNoData(project.getFundUse()));
            projectDetailGroupTv.setText(StringUtils.orPlaceholderNoData(project.getGroups()));
            projectDetailOverviewTv.setText(StringUtils.orPlaceholderNoData(project.getProjectBrief()));
            // An empty payment list is passed on as null; both null and empty end in the
            // empty-state view.
            if (null != project.getLargePaymentObject() && project.getLargePaymentObject().size() != 0) {
                showLargePaymentList(project.getLargePaymentObject());
            } else {
                showLargePaymentList(null);
            }
        } else {
            projectDetailYearTv.setText(StringUtils.orPlaceholderNoData(""));
            projectDetailIncomeTv.setText(StringUtils.orPlaceholderNoData(""));
            projectDetailExpenditureTv.setText(StringUtils.orPlaceholderNoData(""));
            projectDetailFieldTv.setText(StringUtils.orPlaceholderNoData(""));
            projectDetailRegionTv.setText(StringUtils.orPlaceholderNoData(""));
            projectDetailFundUseTv.setText(StringUtils.orPlaceholderNoData(""));
            projectDetailGroupTv.setText(StringUtils.orPlaceholderNoData(""));
            projectDetailOverviewTv.setText(StringUtils.orPlaceholderNoData(""));
            showLargePaymentList(null);
        }
        // The inner layout and scroll view are re-laid out after their content changes size.
        llInsc.requestLayout();
        scProjectContent.requestLayout();
        scProjectContent.invalidate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here, paired with the register in onCreate, stops events from reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
