/*
 * Shows the detail lines of one company qualification. initViews reads the graph id from the
 * launching Intent. loadData, called from initEvents, puts that id into a reused parameter map and
 * sends a GET with request code 1211, whose answer comes back to onSuccess or onError on this
 * object. A good answer with a non-empty detail list fills a QualificationDetailListAdapter, which
 * is created once and updated after that; other outcomes switch the page to an empty or no-network
 * state. pageName tags the request so onDestroy can cancel it, and also labels the page for
 * analytics.
 */
package com.talnotra.skyeye.detail.datadimension.qualification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CertificateDetailBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业详情 资质许可详情
 */

public class QualificationDetailActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback{

    @Bind(R.id.app_title_name)
    TextView appTitleName;

    @Bind(R.id.qualification_ptr)
    PullToRefreshListView qualificationPtr;

    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;

    @Bind(R.id.no_network)
    ImageView noNetwork;

    private Map<String,String> requestParams;
    private QualificationDetailListAdapter listAdapter;
    private String mGraphId;
    /**
     * onPageStart and onPageEnd must get the same name, and cancel in onDestroy matches the tag
     * set in loadData, so all of them use this one value.
     */
    private final String pageName = QualificationDetailActivity.class.getSimpleName();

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

    @Override protected boolean isImmersiveMode() {
        return false;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_qualification_detail;
    }

    @Override protected void initEvents() {
        loadData();
    }

    @Override protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork,emptyContentIv);
        // Pull-to-refresh is off; in this class a reload comes from initEvents or from a tap on
        // the no-network image.
        qualificationPtr.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.qualification_detail_title));
    }

    @Override protected void initViews() {
        Intent intent = getIntent();
        if (intent != null){
            // The key for this extra is itself a string resource, so the launching code must use
            // that same resource as its key.
            mGraphId = intent.getStringExtra(StringUtils.getResString(R.string.mGraphid));
        }
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/expanse/certificateDetail";
    }

    @Override
    protected void applyParams(Map<String, String> tempParams) {

    }

    @Override protected void loadData() {
        showLoading();
        buildRequestParams(mGraphId);
        // Request code 1211 must match the cases in onSuccess and onError. Asking for
        // CertificateDetailBean is what makes the cast in onSuccess hold.
        RequestManager.getRequest(getRequestUrl(), requestParams, CertificateDetailBean.class, 1211, this, false).setTag(pageName);
    }

    /**
     * One map is reused: the first call creates it and later calls clear it, so only the current
     * id is sent. loadData ignores the return value and reads the field instead. A graph id of
     * "42" gives id=42, and null gives id=null because of the string concatenation.
     */
    protected Map<String,String> buildRequestParams(String graphId){
        if (requestParams == null){
            requestParams = new HashMap<>();
        }else {
            requestParams.clear();
        }

        requestParams.put("id", ""+graphId);

        return requestParams;
    }

    /**
     * The three views bound in the binder share this handler; the view id decides between retrying
     * the load, closing the page, and goToMain.
     */
    @OnClick({R.id.app_title_back,R.id.app_title_logo,R.id.no_network})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                loadData();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancel(pageName);
    }

    @Override
    public void onSuccess(int requestCode, RBResponse baseBeen) {
        // Loading is hidden first on every path; a null response then changes nothing else.
        hideLoading();
        switch (requestCode) {
            case 1211:
                if (baseBeen != null){
                    if (baseBeen.isOk()){
                        setEmptyState(stateHidden);
                        CertificateDetailBean.DataBean dataBean = ((CertificateDetailBean)baseBeen).getData();
                        // An empty detail list is treated like missing data, with a no-data toast
                        // and the empty state. The first result creates the adapter with page size
                        // 20, and later results reuse it through updateItems with false.
                        if(dataBean != null && dataBean.getDetail() != null && dataBean.getDetail().size() != 0){
                            List<CertificateDetailBean.DataBean.DetailBean> details = dataBean.getDetail();
                            if(listAdapter==null){
                                listAdapter = new QualificationDetailListAdapter(activityContext, details,qualificationPtr,20);
                                qualificationPtr.setAdapter(listAdapter);
                            }else {
                                listAdapter.updateItems(details,false);
                            }
                        }else {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                        }
                    }else if (baseBeen.isWarn()){
                        // "mustlogin" sends the user to login and closes this page. Any other
                        // warning with data and a message other than "无数据" returns without
                        // touching the view. "无数据" or missing data shows the empty state and the
                        // message.
                        CertificateDetailBean.DataBean dataBean = ((CertificateDetailBean)baseBeen).getData();
                        if ((!"无数据".equalsIgnoreCase(baseBeen.getMessage()) && dataBean != null)
                                || "mustlogin".equalsIgnoreCase(baseBeen.getMessage())) {
                            if ("mustlogin".equalsIgnoreCase(baseBeen.getMessage()) ) {
                                onLoginRequired();
                                finish();
                            }
                            return;
                        } else {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(baseBeen.getMessage());
                            return;
                        }
                    }else {
                        // An answer that is neither ok nor a warning is shown as a network
                        // failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 1211:
                // Any Volley error switches to the no-network state, from which a tap on the
                // no_network image calls loadData again.
                setEmptyState(stateNoNetwork);
                break;
            default:
                break;
        }
    }
}
