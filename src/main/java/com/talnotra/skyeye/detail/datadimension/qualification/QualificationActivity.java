/*
 * Shows a company's paged list of qualification certificates, with an optional drop-down that
 * filters by certificate type, and opens a detail screen for a tapped item. Every request goes to
 * one endpoint, with parameters kept in the shared requestParams map. loadData fetches page 1
 * (code 910), a pull-up past the end fetches the next page (911), and picking a type reloads page
 * 1 filtered (1213). onSuccess and onError dispatch on those codes to replace or append list items
 * and to show the empty or no-network states. They also undo the pageNum increment when a page
 * fetch fails or comes back empty.
 */
package com.talnotra.skyeye.detail.datadimension.qualification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CertificateBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.MaxListView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualificationActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {
    /**
     * pageName labels the page-tracking calls in onResume and onPause.
     */
    private final String pageName = QualificationActivity.class.getSimpleName();
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.qualification_ptr)
    PullToRefreshListView qualificationPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.certificate_rl_type)
    RelativeLayout certificateRlType;
    @Bind(R.id.ll_certificate_type)
    LinearLayout llCertificateType;
    @Bind(R.id.lv_certificate_item)
    MaxListView lvCertificateItem;
    @Bind(R.id.certificate_tv)
    TextView certificateTv;

    /**
     * Created by whichever response first arrives with results. Later responses replace or append
     * its items.
     */
    private QualificationListAdapter listAdapter;
    /**
     * Built once, only in the 910 branch when types are offered. While it is null, requests carry
     * no type key and type taps do nothing.
     */
    private QualificationTypeAdapter typeAdapter;
    /**
     * Type list from the latest 910 response, used only to build the type adapter.
     */
    private List<CertificateBean.DataBean.ResultTypeBean> resultTypes;

    /**
     * toggleTypeLayout is the only writer, and it keeps this flag in step with the drop-down's
     * visibility and the bar's selected state.
     */
    private boolean typeExpanded = false;
    /**
     * One map is reused by every request. Both builders clear it first, so a type key from an
     * earlier filtered request cannot leak into an unfiltered one.
     */
    private Map<String, String> requestParams;
    /**
     * The page last requested. It starts at 1, is pre-incremented by a pull-up, and is stepped
     * back when that page fails or comes back empty.
     */
    private int pageNum = 1;
    private int selectedTypeIndex=-1;

    private AdapterView.OnItemClickListener resultItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (listAdapter != null) {
                // Positions from the refreshable list run one ahead of the adapter's rows, so
                // positions from 1 up are shifted back and position 0 stays 0. Tapping position 3
                // opens the adapter item at index 2.
                if (position >= 1) {
                    position -= 1;
                }
                CertificateBean.DataBean.ResultListBean item = (CertificateBean.DataBean.ResultListBean)
                        listAdapter.getItem(position);
                // The item's id goes to QualificationDetailActivity under the key read from
                // R.string.mGraphid.
                if (item != null){
                    Intent intent = new Intent(context,
                             QualificationDetailActivity.class);
                    intent.putExtra(StringUtils.getResString(R.string.mGraphid), item.getId());
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * Both callbacks are empty. Paging is driven by the REFRESHING state in pullEventListener
     * instead.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener =
            new PullToRefreshBase.OnRefreshListener2() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase refreshView) {

                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                }
            };

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener =
            new PullToRefreshBase.OnPullEventListener<ListView>() {
                @Override
                public void onPullEvent(PullToRefreshBase<ListView> refreshView,
                                        PullToRefreshBase.State
                                        state, PullToRefreshBase.Mode direction) {
                    // The pull states only change the loading layout's labels. A request is sent
                    // only on REFRESHING.
                    switch (state) {
                        case PULL_TO_REFRESH:
                            refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils
                                    .getAppString(R.string.pull_up_load_more));
                            break;
                        case RELEASE_TO_REFRESH:
                            refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils
                                    .getAppString(R.string.release_to_load));
                            break;
                        case REFRESHING:
                            shouldLoad = false;
                            refreshView.getLoadingLayoutProxy().setRefreshingLabel
                                    (StringUtils.getAppString(R.string.loading_data));
                            LogUtils.e("pageNum请求前：" + pageNum);
                            if (typeAdapter != null) {
                                String typeString=typeAdapter.getSelectedName();
                                // pageNum is raised before the request, so the first pull-up after
                                // a load asks for page 2 with 20 rows. The selected type is kept
                                // when a type adapter exists, and applyParams sends the request
                                // under code 911.
                                buildParamsWithType(graphId, ++pageNum, 20, typeString);
                                applyParams(requestParams);
                            } else {
                                buildParams(graphId, ++pageNum, 20);
                                applyParams(requestParams);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };

    private AdapterView.OnItemClickListener typeItemClickListener = new AdapterView
            .OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (typeAdapter != null) {
                // toggleSelection updates the adapter's selection before reloadData reads it back
                // through getSelectedName.
                typeAdapter.toggleSelection(position);
                reloadData();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(pageName);
        // Page tracking starts here and ends in onPause under the same pageName.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualification;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void initEvents() {
        // initEvents starts the first page-1 load.
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);

        // ListView pull-to-refresh
        qualificationPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // PULL_FROM_END allows pulling up at the bottom only, so the list can load more pages but
        // cannot refresh from the top.
        qualificationPtr.setOnRefreshListener(refreshListener);
        qualificationPtr.setOnPullEventListener(pullEventListener);
        // Item taps go through resultItemClickListener, which corrects the position offset.
        qualificationPtr.setOnItemClickListener(resultItemClickListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.qualification_title));
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/expanse/certificate";
    }

    @Override
    protected void loadData() {
        // loadData resets to page 1 and replaces the list. It also serves the retry tap on the
        // no-network view.
        showLoading();
        pageNum = 1;
        // The plain parameters are built first. When a type adapter exists, the typed builder
        // clears and rebuilds the same map, so the currently selected type is sent.
        buildParams(graphId, 1, 20);
        if (typeAdapter!=null){
            String selectedName=typeAdapter.getSelectedName();
            buildParamsWithType(graphId,1,20,selectedName);
        }
        // Code 910 routes the response to the full-load branch. The activity is the tag, so
        // onDestroy can cancel the request.
        RequestManager.getRequest(getRequestUrl(), requestParams, CertificateBean.class, 910,
                this, false).setTag(this);
    }

    @Override
    protected void applyParams(Map<String, String> params) {
        // Sends the given parameters under code 911, which onSuccess and onError handle as an
        // appended page.
        RequestManager.getRequest(getRequestUrl(), params, CertificateBean.class, 911,
                this, false).setTag(this);
    }

    /**
     * Fills the shared map with id, pageNum and pageSize as strings and returns it; the callers
     * here read requestParams directly. graphId 42, page 1 and size 20 give id=42, pageNum=1 and
     * pageSize=20.
     */
    protected Map<String, String> buildParams(long graphId, int pageNum, int pageSize) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }

        requestParams.put("id", "" + graphId);
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("pageSize", "" + pageSize);
        return requestParams;
    }

    /**
     * Same as buildParams plus the type key. HashMap accepts a null type as a value.
     */
    protected Map<String, String> buildParamsWithType(long graphId, int pageNum, int pageSize, String type) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }

        requestParams.put("id", "" + graphId);
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("pageSize", "" + pageSize);
        requestParams.put("type", type);
        return requestParams;
    }

    @OnClick({R.id.no_network, R.id.certificate_rl_type,
            R.id.app_title_back, R.id.app_title_logo,R.id.ll_certificate_type})
    public void onClick(View view) {
        // Each bound view id picks one action. An id without a case has no effect.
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
            case R.id.certificate_rl_type:
                // notifyDataSetChanged redraws the type rows so they show the current selection
                // when the drop-down opens.
                if (typeAdapter!=null){
                    typeAdapter.notifyDataSetChanged();
                }
                // Flips the drop-down open or closed, then attaches the type item listener to the
                // type list.
                toggleTypeLayout(!typeExpanded?true:false);
                lvCertificateItem.setOnItemClickListener(typeItemClickListener);
                break;
            case R.id.ll_certificate_type:
                // Tapping the drop-down's container closes it without changing the selection.
                toggleTypeLayout(false);
                break;
        }
    }

    //重新加载数据
    private void reloadData(){
        // Does something only once a type adapter exists. Code 1213 makes the response replace the
        // list without touching the type bar.
        showLoading();
        pageNum=1;
        if (typeAdapter!=null){
            String selectedName=typeAdapter.getSelectedName();
            buildParamsWithType(graphId, pageNum, 20, selectedName);
            RequestManager.getRequest("https://api.example/services/v3/expanse/certificate",requestParams,
                    CertificateBean.class,1213,
                    this,false).setTag(pageName);
            // The header label shows the chosen type, or the default category label when none is
            // selected.
            certificateTv.setText(selectedName==null ? "证书类别" : selectedName);
            toggleTypeLayout(false);
            // Scrolls back to the top, because the list now holds page 1 of the new filter.
            qualificationPtr.getRefreshableView().setSelection(0);
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        // Loading is hidden first for every request code, including unknown ones.
        hideLoading();
        switch (requestCode) {
            case 910:
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        CertificateBean.DataBean dataBean=((CertificateBean) response).getData();
                        // A missing data block or result list counts as empty, and the type bar is
                        // considered only when results exist.
                        if ((dataBean != null) && (dataBean.getResultList() != null)) {
                            List<CertificateBean.DataBean.ResultListBean> resultList=dataBean.getResultList();
                            resultTypes=dataBean.getResultType();
                             if (listAdapter==null){
                                 listAdapter=new QualificationListAdapter(context,resultList,
                                         qualificationPtr,20,graphId);
                                 qualificationPtr.setAdapter(listAdapter);
                             }else {
                                 // false replaces the adapter's items, while the 911 append path
                                 // passes true.
                                 listAdapter.updateItems(resultList,false);
                             }

                             boolean isHide=dataBean.getIshide();
                             // The type bar is shown only when getIshide is true and types were
                             // returned; otherwise it is hidden. The type adapter is created once
                             // and kept across later loads.
                             if (isHide&&resultTypes!=null){
                                 certificateRlType.setVisibility(View.VISIBLE);
                                 if (typeAdapter==null){
                                     typeAdapter=new QualificationTypeAdapter(context,resultTypes);
                                     lvCertificateItem.setAdapter(typeAdapter);
                                 }
                             }else{
                                 certificateRlType.setVisibility(View.GONE);
                             }
                        }else {
                            setEmptyState(stateEmpty);
                        }

                    } else if (response.isWarn()) {
                        // Only the no-data text and mustlogin are handled among warning messages,
                        // and any other warning leaves the screen as it was. mustlogin hands over
                        // to the login flow and closes this screen.
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage
                                ())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        // A response that is neither ok nor warn is treated as a network failure.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 911:
                LogUtils.d("pageNum执行了");
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        CertificateBean.DataBean dataBean=((CertificateBean) response).getData();
                        // A null data block is treated like an empty page.
                        List<CertificateBean.DataBean.ResultListBean> resultList=dataBean == null ? null
                                : dataBean.getResultList();
                        if (resultList == null || resultList.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // An empty page means the pre-incremented pageNum went too far, so it
                            // steps back but never below 1. If page 3 comes back empty, pageNum
                            // becomes 2 and the next pull asks for 3 again.
                            if (pageNum - 1 >= 1) {
                                pageNum--;
                            } else {
                                pageNum = 1;
                            }
                            // onRefreshComplete ends the pull-up spinner on each ok and warn path
                            // of 911.
                            qualificationPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        } else {
                            if (listAdapter==null){
                                listAdapter=new QualificationListAdapter(context,resultList,
                                        qualificationPtr,20,graphId);
                                qualificationPtr.setAdapter(listAdapter);
                            }else {
                                // true appends the new page to the rows already shown.
                                listAdapter.updateItems(resultList,true);
                            }
                            qualificationPtr.onRefreshComplete();
                        }
                    } else if (response.isWarn()) {
                        // A warning or failure also undoes the increment, so the next pull retries
                        // the same page.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        qualificationPtr.onRefreshComplete();
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());

                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage
                                ())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        qualificationPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 1213:
                if (response != null) {
                    if (response.isOk()) {
                        setEmptyState(stateHidden);
                        CertificateBean.DataBean dataBean=((CertificateBean) response).getData();
                        // Handled like 910, except that the type bar and type adapter are left
                        // unchanged.
                        if ((dataBean != null) && (dataBean.getResultList() != null)) {
                            List<CertificateBean.DataBean.ResultListBean> resultList=dataBean.getResultList();
                            if (listAdapter==null){
                                listAdapter=new QualificationListAdapter(context,resultList,
                                        qualificationPtr,20,graphId);
                                qualificationPtr.setAdapter(listAdapter);
                            }else {
                                listAdapter.updateItems(resultList,false);
                            }
                        }else {
                            setEmptyState(stateEmpty);
                        }

                    } else if (response.isWarn()) {
                        if ("无数据".equalsIgnoreCase(response.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(response.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(response.getMessage
                                ())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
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
            case 910:
                // A failed first load only needs the no-network state, because pageNum is already
                // 1.
                setEmptyState(stateNoNetwork);
                break;
            case 911:
                setEmptyState(stateNoNetwork);
                // Rolls back the page increment so the failed page is requested again.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (qualificationPtr != null) {
                    qualificationPtr.onRefreshComplete();
                }
                break;
            case 1213:
                // The filtered reload starts at page 1, so there is no page to roll back.
                setEmptyState(stateNoNetwork);
                if (qualificationPtr != null) {
                    qualificationPtr.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity when the screen is destroyed.
        RequestManager.cancel(this);
    }

    /**
     * Sets the drop-down's visibility, the bar's selected state and typeExpanded together, so the
     * three always agree.
     */
    private void toggleTypeLayout(boolean expanded){
        if (expanded){
            llCertificateType.setVisibility(View.VISIBLE);
            certificateRlType.setSelected(true);
            typeExpanded=true;
        }else {
            llCertificateType.setVisibility(View.GONE);
            certificateRlType.setSelected(false);
            typeExpanded=false;
        }
    }
}
