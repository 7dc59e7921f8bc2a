/*
 * Shows one company's relations in a single list. onCreate reads the company id from the intent,
 * sets the title and requests the company detail. On success, showRelations builds a
 * RelationFirmDetailAdapter over the returned data and installs a row click handler. The handler
 * asks the adapter which section a row is in, using the section constants here, fetches that row's
 * bean and calls goDetail, which opens another instance of this activity for a company id. The
 * radio buttons jump to a section's first row once the adapter exists. The request is tagged with
 * pageName so onDestroy can cancel it, and analytics page events are paired in onResume and
 * onPause.
 */
package com.talnotra.skyeye.detail.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.RelationFirmDetailAdapter;
import com.talnotra.skyeye.bean.SearchToAddCompanyInfo;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 获取详情页的关系信息
 */
public class FirmDetailRelationActivity extends BaseActivity implements DetailJumpListener {
    
    /**
     * This value is both the analytics page name and the request tag. The tag set in
     * requestCompanyDetail and the cancel in onDestroy therefore match by construction.
     */
    private static final String pageName = FirmDetailRelationActivity.class.getSimpleName();
    
    @Bind(R.id.app_title_name) TextView appTitleName;
    @Bind(R.id.app_title) RelativeLayout appTitle;
    @Bind(R.id.firm_detail_rg) RadioGroup firmDetailRg;
    @Bind(R.id.hsv) HorizontalScrollView hsv;
    @Bind(R.id.lv_firm_detail) ListView lvFirmDetail;
    @Bind(R.id.activity_firm_detail_relation) RelativeLayout activityFirmDetailRelation;

    private long companyId;
    private RelationFirmDetailAdapter adapter;
    /**
     * The row click switch compares these with adapter.getItemViewType. The radio jumps pass them
     * to adapter.sectionStart, so they must agree with the view types the adapter reports.
     */
    private final int sectionInfo = 0,
            sectionRelation = 1,
            sectionHolder = 2,
            sectionStaff = 3,
            sectionShareholder = 4,
            sectionShareholderCapital = 5,
            sectionOutbound = 6,
            sectionBranch = 7,
            sectionOther = 8,
            sectionLast = 9;

    //@formatter:off
    @Override protected boolean isImmersiveMode() { return false; }
    //@formatter:on

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_detail_relation);
        ButterKnife.bind(this);

        // The id must be read before loadContent, because the request URL is built from companyId.
        readCompanyId();
        initTitle();
        initViews();
        loadContent();
    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag set on the detail request lets this cancel it when the screen is destroyed.
        RequestManager.cancel(pageName);
    }

    private void readCompanyId() {
        // A missing extra leaves companyId at 0, and that 0 is still appended to the request URL.
        companyId = getIntent().getLongExtra("companyId", 0);
    }

    private void initTitle() {
        appTitleName.setText("企业详情");
    }

    private void initViews() {

    }

    private void loadContent() {
        requestCompanyDetail();
    }

    /**
     * 展示企业关系列表，并处理条目点击跳转
     *
     * @param data 原始数据data
     */
    private void showRelations(final SearchToAddCompanyInfo.DataBean data) {
        /* 为listview设置布局*/
        adapter = new RelationFirmDetailAdapter(FirmDetailRelationActivity.this, data);
        lvFirmDetail.setAdapter(adapter);
        /* 条目的点击事件*/
        lvFirmDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows are ignored when the company's own id is empty or null.
                if (StringUtils.isEmptyOrNull(data.getId())) {
                    return;
                }

                // The adapter maps a list position to a section constant. The info, holder, staff
                // and last sections have no case here, so tapping those rows does nothing.
                switch (adapter.getItemViewType(position)) {
                    case sectionRelation:
                        // For the legal-person row, navigation needs a non-empty name, a company
                        // id other than "0" and a legal-person id other than "0". It then calls
                        // goDetail with type 1 and the current companyId.
                        if (!StringUtils.isEmptyOrNull(data.getLegalPersonMap().getName())
                                && !StringUtils.isEmptyOrNull(data.getId()) && !"0".equals(data.getId())
                                && !StringUtils.isEmptyOrNull(data.getLegalPersonMap().getId()) && !"0".equals(data.getLegalPersonMap().getId())) {
                            goDetail((byte) 1, Long.valueOf(StringUtils.isEmptyOrNull(data.getLegalPersonMap().getId()) ? "0" : data.getLegalPersonMap().getId()), data.getLegalPersonMap().getName(), companyId, true);
                        }

                        break;
                    case sectionShareholder:
                        // getItemOfType receives the section's backing list, the section constant
                        // and the absolute list position, and returns that row's bean. The result
                        // is null-checked before its id is read.
                        SearchToAddCompanyInfo.DataBean.StaffListBean staffListBean =
                                adapter.getItemOfType(data.getStaffList(), sectionShareholder, position);
                        if (null != staffListBean && !StringUtils.isEmptyOrNull(staffListBean.getId())) {
                            goDetail((byte) 1, Long.valueOf(StringUtils.isEmptyOrNull(staffListBean.getId()) ? "0" : staffListBean.getId()), staffListBean.getName(), companyId, true);
                        }
                        break;
                    case sectionShareholderCapital:
                        SearchToAddCompanyInfo.DataBean.ShareholderListHBean shareholderListHBean =
                                adapter.getItemOfType(data.getShareholderList_H(), sectionShareholderCapital, position);
                        if (null != shareholderListHBean && !StringUtils.isEmptyOrNull(shareholderListHBean.getId())) {
                            goDetail((byte) 1, Long.valueOf(StringUtils.isEmptyOrNull(shareholderListHBean.getId()) ? "0" : shareholderListHBean.getId()), shareholderListHBean.getName(), companyId, true);
                        }
                        break;
                    // Outbound, branch and other rows navigate with type 2 and a cid of 0, so
                    // goDetail opens this activity for the selected company id.
                    case sectionOutbound:
                        SearchToAddCompanyInfo.DataBean.ShareholderListCBean shareholderListCBean =
                                adapter.getItemOfType(data.getShareholderList_C(), sectionOutbound, position);
                        if (!StringUtils.isEmptyOrNull(shareholderListCBean.getId())) {
                            // Long.valueOf needs a decimal id string, for example "123" becomes
                            // 123L. A non-numeric id throws NumberFormatException.
                            goDetail((byte) 2, Long.valueOf(StringUtils.isEmptyOrNull(shareholderListCBean.getId()) ? "0" : shareholderListCBean.getId()), shareholderListCBean.getName(), 0L, true);
                        }
                        break;
                    case sectionBranch:
                        SearchToAddCompanyInfo.DataBean.OutboundInvestmentListBean outboundInvestment =
                                adapter.getItemOfType(data.getOutboundInvestmentList(), sectionBranch, position);
                        if (!StringUtils.isEmptyOrNull(outboundInvestment.getId())) {
                            goDetail((byte) 2, Long.valueOf(StringUtils.isEmptyOrNull(outboundInvestment.getId()) ? "0" : outboundInvestment.getId()), outboundInvestment.getName(), 0L, true);
                        }
                        break;
                    case sectionOther:
                        SearchToAddCompanyInfo.DataBean.BranchListBean branch =
                                adapter.getItemOfType(data.getBranchList(), sectionOther, position);
                        if (!StringUtils.isEmptyOrNull(branch.getId())) {
                            goDetail((byte) 2, Long.valueOf(StringUtils.isEmptyOrNull(branch.getId()) ? "0" : branch.getId()), branch.getName(), 0L, true);
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void requestCompanyDetail() {
        // The loading indicator is hidden in both the success and the error callbacks.
        showLoading();
        // The value 71 is sent as the request code, and both callbacks receive it back as
        // requestCode.
        RequestManager.getRequest("https://api.company-info.example/services/v3/t/scd/" + companyId,
                71,
                new RequestManager.StringResponseListener.StringCallback() {

                    @Override
                    public void onGetResponseSuccess(int requestCode, String response) {
                        hideLoading();
                        SearchToAddCompanyInfo allCompanyInfo = MiscUtils.fromJson(response, SearchToAddCompanyInfo.class);
                        // An ok status shows the list. A warning whose message is "mustlogin", in
                        // any case, goes to login. An error shows a generic 系统异常 toast. Any other
                        // status shows the server message when one is present.
                        if (allCompanyInfo.isOk()) {
                            SearchToAddCompanyInfo.DataBean data = allCompanyInfo.getData();
                            showRelations(data);
                        } else if (allCompanyInfo.isWarn() && "mustlogin".equalsIgnoreCase(allCompanyInfo.getMessage())) {
                            goLogin();
                        } else if (allCompanyInfo.isError()) {
                            ToastUtils.showToast("系统异常");
                        } else if (!StringUtils.isEmptyOrNull(allCompanyInfo.getMessage())) {
                            ToastUtils.showToast(allCompanyInfo.getMessage());
                        }
                    }

                    @Override
                    public void onGetResponseError(int requestCode, VolleyError error) {
                        // On a network error only the loading indicator is hidden. The adapter
                        // stays null, so radio buttons 2 to 5 do nothing.
                        hideLoading();
                    }
                }).setTag(pageName);
    }


    @OnClick({R.id.app_title_back, R.id.app_title_logo,
            R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.radio_4, R.id.radio_5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                startActivity(new Intent(this, MainActivity.class));
                break;

            case R.id.radio_1:
                // Radio 1 always scrolls to the top. The others need the adapter, which exists
                // only after a successful load, and jump to the first row of their section.
                lvFirmDetail.setSelection(0);
                break;

            case R.id.radio_2:
                if (null != adapter) {
                    lvFirmDetail.setSelection(adapter.sectionStart(sectionShareholder));
                }
                break;

            case R.id.radio_3:
                if (null != adapter) {
                    lvFirmDetail.setSelection(adapter.sectionStart(sectionOutbound));
                }
                break;

            case R.id.radio_4:
                if (null != adapter) {
                    lvFirmDetail.setSelection(adapter.sectionStart(sectionBranch));
                }
                break;

            case R.id.radio_5:
                if (null != adapter) {
                    lvFirmDetail.setSelection(adapter.sectionStart(sectionOther));
                }
                break;
            default:
                break;

        }

    }

    /**
     * 非登录跳到登录界面
     */
    public void goLogin() {
        // finish removes this screen after login is started, so going back from login does not
        // return here.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        Intent intent;
        // Only type 2 is handled: it starts another FirmDetailRelationActivity with id as its
        // companyId. The name, cid and flag arguments are not read. Type 1 and any other value
        // reach default and start nothing.
        switch (type) {

            case 2:
                intent = new Intent(this, FirmDetailRelationActivity.class);
                intent.putExtra("companyId", id);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}
