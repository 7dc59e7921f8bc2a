/*
 * Shows one annual report. initViews reads the report summary from the launching intent, initData
 * creates seven section holders and adds each holder's view into its frame, and initEvents starts
 * a GET request whose url ends in the summary's id. The reply comes back through onSuccess or
 * onError, which set the base class's empty state (hidden, empty or no network) and, when data
 * arrives, pass it to showReportData to fill the holders. reportData must be set before initData
 * and getRequestUrl run, since both dereference it.
 */
package com.talnotra.skyeye.detail.datadimension.yearreport;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.YearReportListBean;
import com.talnotra.skyeye.bean.YearReportResponse;
import com.talnotra.skyeye.data.yearreport.YearReportInfo;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.holder.yearreport.AssetsInfoHolder;
import com.talnotra.skyeye.holder.yearreport.BaseInfoHolder;
import com.talnotra.skyeye.holder.yearreport.ChangeRecordHolder;
import com.talnotra.skyeye.holder.yearreport.OutGuaranteeHolder;
import com.talnotra.skyeye.holder.yearreport.OutboundInvestmentHolder;
import com.talnotra.skyeye.holder.yearreport.ShareholderHolder;
import com.talnotra.skyeye.holder.yearreport.WebInfoHolder;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.StickyScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Year-report detail screen. It loads one report by id and fills seven section holders. Request
 * type 18 must match the cases in onSuccess and onError.
 */
public class YearReportDetailActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    /**
     * Filled by the generated view binder once the layout is inflated; each flInfo frame hosts one
     * section holder's view, and each tvTitle view is hidden once its section has data.
     */
    @Bind(R.id.app_title_name)
    TextView appTitleName;

    @Bind(R.id.fl_info_baseinfo)
    FrameLayout flInfoBaseinfo;
    @Bind(R.id.tv_title_webinfo)
    TextView tvTitleWebinfo;
    @Bind(R.id.fl_info_webinfo)
    FrameLayout flInfoWebinfo;
    @Bind(R.id.tv_title_shareholder)
    TextView tvTitleShareholder;
    @Bind(R.id.fl_info_shareholder)
    FrameLayout flInfoShareholder;
    @Bind(R.id.tv_title_totalassets)
    TextView tvTitleTotalassets;
    @Bind(R.id.fl_info_totalassets)
    FrameLayout flInfoTotalassets;
    @Bind(R.id.tv_title_outguarantee)
    TextView tvTitleOutguarantee;
    @Bind(R.id.fl_info_outguarantee)
    FrameLayout flInfoOutguarantee;
    @Bind(R.id.tv_title_outbound)
    TextView tvTitleOutbound;
    @Bind(R.id.fl_info_outbound)
    FrameLayout flInfoOutbound;
    @Bind(R.id.tv_title_changerecord)
    TextView tvTitleChangerecord;
    @Bind(R.id.fl_info_changerecord)
    FrameLayout flInfoChangerecord;

    /**
     * Both images are handed to the base class in initData; noNetwork also works as the retry
     * button in onClick.
     */
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.report_scrollview)
    StickyScrollView reportScrollview;

    /**
     * Holders are created once in initData, and showReportData only fills them, so a reload after
     * retry reuses the same views.
     */
    private BaseInfoHolder baseInfoView;
    private WebInfoHolder webInfoView;
    private ShareholderHolder shareholderView;
    private AssetsInfoHolder totalAssetsView;
    private OutGuaranteeHolder outGuaranteeView;
    private OutboundInvestmentHolder outboundView;
    private ChangeRecordHolder changeRecordView;

    /**
     * Summary passed in by the intent; its id builds the request url and its year builds the
     * title.
     */
    private YearReportListBean.DataBean reportData;
    /**
     * One name is used for both page events, so each onPageStart in onResume pairs with onPageEnd
     * in onPause.
     */
    private final String pageName = YearReportDetailActivity.class.getSimpleName();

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_year_report_detail;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        // Registers the state views with the base class before any request can set a state.
        setNoNetworkAndEmptyViews(noNetwork,emptyContentIv);
        baseInfoView = new BaseInfoHolder();
        flInfoBaseinfo.addView(baseInfoView.getView());

        webInfoView = new WebInfoHolder();
        flInfoWebinfo.addView(webInfoView.getView());

        shareholderView = new ShareholderHolder();
        flInfoShareholder.addView(shareholderView.getView());

        totalAssetsView = new AssetsInfoHolder();
        flInfoTotalassets.addView(totalAssetsView.getView());

        outGuaranteeView = new OutGuaranteeHolder();
        flInfoOutguarantee.addView(outGuaranteeView.getView());

        outboundView = new OutboundInvestmentHolder();
        flInfoOutbound.addView(outboundView.getView());

        changeRecordView = new ChangeRecordHolder();
        flInfoChangerecord.addView(changeRecordView.getView());

        // The year gets a fixed suffix, so a report year of 2016 shows "2016年度"; initListeners
        // also sets this title, so the text shown depends on which of the two runs last.
        appTitleName.setText(reportData.getReportYear() + "年度");
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.year_report_detail_title));
    }

    @Override
    protected void initViews() {
        // The extra key comes from a string resource and must match the key the launching screen
        // used; a missing extra leaves reportData null, and initData and getRequestUrl then throw
        // NullPointerException.
        reportData = (YearReportListBean.DataBean) this.getIntent().getSerializableExtra(StringUtils.getResString(R.string.year_report_intent_detail));
    }

    @Override
    protected String getRequestUrl() {
        // The id is appended to a fixed path, so id 42 gives a url ending in /anre/42.
        return "https://api2.company-data.example/services/v3/ar/anre/" + reportData.getId();
    }

    @Override
    protected void loadData() {
        showLoading();
        // Request type 18 routes the reply to the matching cases in the callbacks, and tagging
        // with this activity lets onDestroy cancel it; the request sends no params.
        RequestManager.getRequest(getRequestUrl(), null, YearReportResponse.class, 18, this, false).setTag(this);
    }

    /**
     * Adds nothing, so this screen contributes no extra parameters.
     */
    @Override
    protected void applyParams(Map<String, String> params) {

    }

    /**
     * Each id here must also get a listener in the binder; an id with no case falls through and
     * does nothing.
     */
    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                loadData();
                break;
            case R.id.app_title_back:
                this.finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
        }
    }

    @Override
    public void onSuccess(int requestType, RBResponse rbResponse) {
        // Loading is hidden first, so any outcome ends the spinner, even a null response or an
        // unknown request type.
        this.hideLoading();
        switch (requestType) {
            case 18:
                // A null response changes no state.
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        // Set before the null check. It is overwritten with stateEmpty when data is
                        // null.
                        setEmptyState(stateHidden);
                        YearReportInfo info = ((YearReportResponse) rbResponse).data;
                        if (info != null) {
                            showReportData(info);
                        } else {
                            setEmptyState(stateEmpty);
                        }
                    } else {
                        // A warn reply is split by its message: the no-data text shows the empty
                        // state with a toast, the login text asks for login and closes the screen,
                        // and any other warn message changes no state.
                        if (rbResponse.isWarn()) {
                            if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                                setEmptyState(stateEmpty);
                                ToastUtils.showExceptionToast(rbResponse.getMessage());
                            } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                                onLoginRequired();
                                this.finish();
                            }
                        } else {
                            // A reply that is neither ok nor warn is shown like a network failure,
                            // which offers the retry image.
                            setEmptyState(stateNoNetwork);
                            ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestType, VolleyError error) {
        this.hideLoading();
        switch (requestType) {
            case 18:
                // Any transport error shows the no-network image; tapping it calls loadData again.
                setEmptyState(stateNoNetwork);
                break;
        }
    }


    /**
     * Each section is filled only when its data is present and non-empty; a section without data
     * keeps its holder's initial view and its title text stays visible.
     */
    private void showReportData(YearReportInfo reportInfo) {
        // The base-info holder learns whether web info and outbound lists are non-empty before its
        // own data is set, even though those sections are filled later.
        baseInfoView.setFlags(hasWebInfo(reportInfo), hasOutboundInfo(reportInfo));
        if (reportInfo.baseInfo != null) {
            baseInfoView.setData(reportInfo.baseInfo);
        }
        if (reportInfo.webInfoList != null && reportInfo.webInfoList.size() != 0) {
            webInfoView.setData(reportInfo.webInfoList);
            tvTitleWebinfo.setVisibility(View.GONE);
        }
        if (reportInfo.shareholderList != null && reportInfo.shareholderList.size() != 0) {
            // For the two holders that take a context and company id, init runs before setData.
            shareholderView.init(this, reportInfo.companyId);
            shareholderView.setData(reportInfo.shareholderList);
            tvTitleShareholder.setVisibility(View.GONE);
        }
        // baseInfo feeds two holders, the base section and the total-assets section.
        if (reportInfo.baseInfo != null) {
            totalAssetsView.setData(reportInfo.baseInfo);
            tvTitleTotalassets.setVisibility(View.GONE);
        }
        if (reportInfo.outGuaranteeInfoList != null && reportInfo.outGuaranteeInfoList.size() != 0) {
            outGuaranteeView.setData(reportInfo.outGuaranteeInfoList);
            tvTitleOutguarantee.setVisibility(View.GONE);
        }
        if (reportInfo.outboundInvestmentList != null && reportInfo.outboundInvestmentList.size() != 0) {
            outboundView.init(this, reportInfo.companyId);
            outboundView.setData(reportInfo.outboundInvestmentList);
            tvTitleOutbound.setVisibility(View.GONE);
        }
        if (reportInfo.changeRecordList != null && reportInfo.changeRecordList.size() != 0) {
            changeRecordView.setData(reportInfo.changeRecordList);
            tvTitleChangerecord.setVisibility(View.GONE);
        }
        this.hideLoading();
        // Scrolls back to the top once every section is filled, so the screen opens at the first
        // section.
        reportScrollview.scrollTo(0, 0);
    }

    private boolean hasWebInfo(YearReportInfo reportInfo) {
        // Uses size() > 0 where showReportData uses != 0; both reject null and empty lists, so the
        // flags agree with which sections get filled.
        return reportInfo.webInfoList != null && reportInfo.webInfoList.size() > 0;
    }

    private boolean hasOutboundInfo(YearReportInfo reportInfo) {
        return reportInfo.outboundInvestmentList != null && reportInfo.outboundInvestmentList.size() > 0;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity in loadData, so a late reply does not
        // reach a destroyed screen.
        RequestManager.cancel(this);
    }


}
