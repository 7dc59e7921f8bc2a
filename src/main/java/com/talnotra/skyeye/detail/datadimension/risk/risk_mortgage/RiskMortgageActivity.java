/*
 * Shows a paged list of movable-property mortgage records for one risk item, fetched from one
 * endpoint with the inherited riskListItemId. refresh requests page 1 under code 1176, and its
 * rows fill the list. Pulling past the end of the list reaches REFRESHING in pullEventListener,
 * which raises pageNum and requests the next page through applyParams under code 1177. Both codes
 * come back through onSuccess or onError. These set the empty or no-network state and lower
 * pageNum again when a later page brings nothing. Tapping a row copies its record into a
 * MortgageBean item and opens MortgageDetailActivity.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.MortgageBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RiskMortgageListBean;
import com.talnotra.skyeye.detail.datadimension.mortgage.MortgageDetailActivity;
import com.talnotra.skyeye.detail.datadimension.risk.BaseRiskItemDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 风险详情，动产抵押登记
 */
public class RiskMortgageActivity extends BaseRiskItemDetailActivity implements RequestManager.RequestCallback {

    /**
     * Serves both as the page name for analytics and as the tag on every request, so onDestroy can
     * cancel by this single value.
     */
    private final String pageTag = RiskMortgageActivity.class.getSimpleName();

    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.disk_all_ptr)
    PullToRefreshListView diskAllPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.correlation_company_ll)
    LinearLayout correlationCompanyLl;
    @Bind(R.id.company_name_tv)
    TextView companyNameTv;

    /**
     * A single map shared by every buildParams call, which clears and refills it instead of
     * creating a new one.
     */
    private Map<String, String> params;
    /**
     * The page last requested. refresh sets it to 1, each load-more raises it first, and a failed
     * or empty later page lowers it again, never below 1.
     */
    private int pageNum = 1;
    /**
     * Created on the first response of either code that brings rows, then reused for every later
     * response.
     */
    private RiskMortgageListAdapter adapter;
    /**
     * Saved from the page-1 response so that a tap on companyNameTv can open that firm's detail
     * with the same name and id.
     */
    private String companyName;
    private long companyId;

    /**
     * Works with onPause so that the analytics page start and page end calls, both under pageTag,
     * bracket each period the page is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageTag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTag);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_risk_list;
    }

    /**
     * The first load is the same as a manual refresh: page 1 under code 1176, with the loading
     * indicator shown.
     */
    @Override
    protected void loadData() {
        refresh();
    }

    /**
     * Only pulling from the end is allowed, so the list does load-more and never pull-down
     * refresh. setNoNetworkAndEmptyViews registers the images that setEmptyState switches between.
     */
    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        diskAllPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        diskAllPtr.setOnRefreshListener(refreshListener);
        diskAllPtr.setOnPullEventListener(pullEventListener);
        diskAllPtr.setOnItemClickListener(itemClickListener);
    }

    /**
     * Despite its name, this only sets the title text. The list listeners are attached in
     * initData, and click listeners are attached by the view binder.
     */
    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.mortgage_title));
    }

    @Override
    protected void initViews() {

    }

    /**
     * Page 1 and later pages both go to this one endpoint; the pageNum value in the params is the
     * only difference.
     */
    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/risk/riskDetail";
    }

    /**
     * Shared click target for the four bound views; the id picks the action, and any other id does
     * nothing. Tapping the no-network image starts again from page 1.
     */
    @OnClick({R.id.no_network, R.id.company_name_tv, R.id.app_title_back, R.id.app_title_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_network:
                refresh();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.company_name_tv:
                startFirmDetail(companyName, companyId);
                break;
            case R.id.app_title_logo:
                goToMain();
                break;
            default:
                break;
        }
    }

    /**
     * Page 1 with 20 rows goes out under code 1176. onSuccess and onError branch on this code, so
     * keep them in step.
     */
    @Override
    protected void refresh() {
        showLoading();
        pageNum = 1;
        //加载第一页
        RequestManager.getRequest(getRequestUrl(), buildParams(1, 20), RiskMortgageListBean.class, 1176, this, false).setTag(pageTag);
    }

    /**
     * Sends the given map as a later-page request under code 1177, so onSuccess handles the
     * response in its load-more branch. The map normally comes from buildParams, with pageNum
     * already raised.
     */
    @Override
    protected void applyParams(Map<String, String> map) {
        //从第二页开始加载
        RequestManager.getRequest(getRequestUrl(), map, RiskMortgageListBean.class, 1177, this, false).setTag(pageTag);
    }

    /**
     * Fills the shared map with the risk item id and the page window. For pageNum 3 and pageSize
     * 20 it holds id, pageNum "3" and pageSize "20"; numbers become strings by concatenation with
     * an empty string.
     */
    protected Map<String, String> buildParams(int pageNum, int pageSize) {
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        params.put("id", riskListItemId + "");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        // The loader is hidden before the switch, so it goes away for every request code and every
        // outcome.
        hideLoading();
        switch (requestCode) {
            case 1176:
                // A null response changes no state and shows nothing apart from hiding the loader.
                if (rbResponse != null) {
                    RiskMortgageListBean responseBean = (RiskMortgageListBean) rbResponse;
                    if (responseBean.isOk()) {
                        // Rows count as present only when count > 0 and the list is non-null and
                        // non-empty. Any other shape falls through to stateEmpty.
                        if (responseBean.getData() != null && responseBean.getData().getCount() > 0 && responseBean.getData().getDataList() != null && responseBean.getData().getDataList().size() > 0) {
                            setEmptyState(stateHidden);
                            RiskMortgageListBean.DataBean pageData = responseBean.getData();
                            companyName = pageData.getCompanyName();
                            companyId = pageData.getCompanyId();
                            //没有相关公司时companyId为0：有companyName则灰色显示且无法点击，companyName为空则隐藏
                            if (companyId != 0 && !StringUtils.isEmptyOrNull(companyName)) {
                                correlationCompanyLl.setVisibility(View.VISIBLE);
                                companyNameTv.setText(companyName);
                            } else if (!StringUtils.isEmptyOrNull(companyName)) {//灰色显示companyName，无法点击
                                companyNameTv.setText(companyName);
                                companyNameTv.setTextColor(UiUtils.getColor(R.color.A13));
                                companyNameTv.setEnabled(false);
                            } else {//companyName为空的时候 隐藏掉下面的布局
                                correlationCompanyLl.setVisibility(View.GONE);
                            }
                            List<RiskMortgageListBean.DataBean.DataListBean> dataList = pageData.getDataList();
                            // On a repeat refresh, the existing adapter receives the new rows
                            // through updateItems with false, whereas later pages pass true.
                            if (adapter == null) {
                                adapter = new RiskMortgageListAdapter(context, dataList, diskAllPtr, 20, 0);
                                diskAllPtr.setAdapter(adapter);
                            } else {
                                adapter.updateItems(dataList, false);
                            }
                        } else {
                            // With no rows the company bar is hidden as well, so an empty result
                            // shows only the empty image.
                            correlationCompanyLl.setVisibility(View.GONE);
                            setEmptyState(stateEmpty);
                        }
                    } else if (rbResponse.isWarn()) {
                        if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            goToLogin();
                            finish();
                        } else if ("账号登录异常,请重新登录".equals(rbResponse.getMessage())) {//账号登录异常被踢，弹出框提示用户
                            if (context instanceof Activity) {
                                DialogUtils.showReLoginDialog((Activity) context, rbResponse.getMessage(), false);
                            }
                        }
                    } else {
                        // Same state as a transport failure in onError.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            case 1177:
                LogUtils.print("pageNum执行了");
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        // The list is shown again before its rows are checked, so a later page
                        // that brings nothing still leaves the earlier rows visible.
                        setEmptyState(stateHidden);
                        RiskMortgageListBean.DataBean data = ((RiskMortgageListBean) rbResponse).getData();
                        if (data == null) {
                            ToastUtils.showShortToast(StringUtils.getResString(R.string.no_more_data));
                            // This page brought no data, so pageNum steps back and the next pull
                            // asks for the same page again. For example, pageNum 3 becomes 2, the
                            // next pull raises it to 3 again, and 1 stays at 1. onRefreshComplete
                            // releases the loading footer.
                            pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                            diskAllPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        // A null list counts as zero rows and takes the same rollback path as null
                        // data.
                        int count = data.getDataList() != null ? data.getDataList().size() : 0;
                        if (count == 0) {//查询没有更多数据
                            ToastUtils.showShortToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                            diskAllPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        // If page 1 brought no rows, no adapter exists yet and the first later
                        // page with rows creates it. Otherwise the page goes to the existing
                        // adapter through updateItems with true.
                        if (adapter == null) {
                            adapter = new RiskMortgageListAdapter(context, data.getDataList(), diskAllPtr, 20, 0L);
                            diskAllPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(data.getDataList(), true);
                        }
                        diskAllPtr.onRefreshComplete();
                    } else if (rbResponse.isWarn()) {
                        // Every warning on a later page rolls pageNum back and releases the footer
                        // before the message is checked. Messages other than the two below cause
                        // nothing further.
                        pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                        diskAllPtr.onRefreshComplete();
                        // A warning with the no-data message shows stateEmpty and toasts that
                        // message.
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {//无数据时的操作
                            setEmptyState(stateEmpty);
                            ToastUtils.showToast(rbResponse.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            goToLogin();
                            finish();
                        }
                    } else {
                        // Any other non-OK response is handled like a transport failure: the page
                        // is rolled back, the footer is released, and the no-network image appears
                        // with a toast.
                        pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                        diskAllPtr.onRefreshComplete();
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Transport failures show stateNoNetwork for either code. For later pages the loading footer is
     * also released.
     */
    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 1176:
                setEmptyState(stateNoNetwork);
                break;
            case 1177:
                setEmptyState(stateNoNetwork);
                // Same rollback as in onSuccess, so the failed page is requested again on the next
                // pull. The null check guards against this callback running after unbind has
                // cleared the field.
                pageNum = pageNum - 1 < 1 ? 1 : pageNum - 1;
                if (diskAllPtr != null) {
                    diskAllPtr.onRefreshComplete();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 刷新回调，不做处理，分页由拉动事件触发
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {

        }
    };

    /**
     * Sets the footer label for each pull stage, and on REFRESHING sends the load-more request.
     * Because initData sets Mode.PULL_FROM_END, this stage is reached only by pulling past the end
     * of the list.
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State event, PullToRefreshBase.Mode direction) {
            // Here we can see what the current state is
            switch (event) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    enabled = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // The pre-increment raises pageNum before buildParams reads it, so from 1 the
                    // request asks for page 2 with 20 rows. If that page fails or is empty,
                    // onSuccess or onError lowers pageNum again.
                    applyParams(buildParams(++pageNum, 20));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens the detail screen for a tapped row by copying the row's record, section by section,
     * into the bean type that MortgageDetailActivity receives.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter != null) {
                //列表位置减一后取对应数据
                if (position >= 1) {
                    position--;
                }
                MortgageBean.DataBean.ItemsBean ITEM_BEAN = new MortgageBean.DataBean.ItemsBean();
                // getItem indexes the adapter's item list directly, so the adjusted position must
                // fall within that list.
                RiskMortgageListBean.DataBean.DataListBean itemsBean = (RiskMortgageListBean.DataBean.DataListBean) adapter.getItem(position);
                if (itemsBean != null) {
                    //开始对象的拷贝
                    //bean_BaseInfo的Copy
                    copyBaseInfo(ITEM_BEAN, itemsBean.getBaseInfo());
                    //bean_PawnInfoList的Copy
                    copyPawnInfoList(ITEM_BEAN, itemsBean.getPawnInfoList());
                    //bean_PeopleInfo的Copy
                    copyPeopleInfo(ITEM_BEAN, itemsBean.getPeopleInfo());
                    //bean_ChangeInfoList的Copy
                    copyChangeInfoList(ITEM_BEAN, itemsBean.getChangeInfoList());
                    //结束对象的拷贝
                    Intent intent = new Intent(context, MortgageDetailActivity.class);
                    // The extra's key is a string resource, so the detail activity must read it
                    // with the same resource.
                    intent.putExtra(StringUtils.getResString(R.string.mortgage_detail), ITEM_BEAN);
                    startActivity(intent);
                }
            }
        }

        /**复制变更信息列表
         * @param ITEM_BEAN
         * @param changeInfoList*/
        private void copyChangeInfoList(MortgageBean.DataBean.ItemsBean ITEM_BEAN, List<RiskMortgageListBean.DataBean.DataListBean.ChangeInfoListBean> changeInfoList) {
            // Each copy helper below builds new target beans field by field and keeps the source
            // order. A null or empty source leaves that section unset on the target rather than
            // set to an empty list.
            if (changeInfoList != null && changeInfoList.size() > 0) {
                ArrayList<MortgageBean.DataBean.ItemsBean.ChangeInfoListBean> changeInfoListBeen = new ArrayList<MortgageBean.DataBean.ItemsBean.ChangeInfoListBean>();
                for (RiskMortgageListBean.DataBean.DataListBean.ChangeInfoListBean bean_changeInfoList : changeInfoList) {
                    MortgageBean.DataBean.ItemsBean.ChangeInfoListBean changeInfoItem_bean = new MortgageBean.DataBean.ItemsBean.ChangeInfoListBean();
                    changeInfoItem_bean.setPeopleName(bean_changeInfoList.getPeopleName());
                    changeInfoItem_bean.setPawnName(bean_changeInfoList.getPawnName());
                    changeInfoItem_bean.setOwnership(bean_changeInfoList.getOwnership());
                    changeInfoItem_bean.setLiceseType(bean_changeInfoList.getLiceseType());
                    changeInfoItem_bean.setLicenseNum(bean_changeInfoList.getLicenseNum());
                    changeInfoItem_bean.setId(bean_changeInfoList.getId());
                    changeInfoItem_bean.setDetail(bean_changeInfoList.getDetail());
                    changeInfoListBeen.add(changeInfoItem_bean);
                }
                ITEM_BEAN.setChangeInfoList(changeInfoListBeen);
            }
        }

        /**复制证件信息列表
         * @param ITEM_BEAN
         * @param peopleInfo*/
        private void copyPeopleInfo(MortgageBean.DataBean.ItemsBean ITEM_BEAN, List<RiskMortgageListBean.DataBean.DataListBean.PeopleInfoBean> peopleInfo) {
            // Copies only licence number, licence type and name for each person.
            if (peopleInfo != null && peopleInfo.size() > 0) {
                ArrayList<MortgageBean.DataBean.ItemsBean.PeopleInfoBean> peopleInfoListBeen = new ArrayList<MortgageBean.DataBean.ItemsBean.PeopleInfoBean>();
                for (RiskMortgageListBean.DataBean.DataListBean.PeopleInfoBean bean_peopleInfo : peopleInfo) {
                    MortgageBean.DataBean.ItemsBean.PeopleInfoBean peopleInfo_bean = new MortgageBean.DataBean.ItemsBean.PeopleInfoBean();
                    peopleInfo_bean.setLicenseNum(bean_peopleInfo.getLicenseNum());
                    peopleInfo_bean.setLiceseType(bean_peopleInfo.getLiceseType());
                    peopleInfo_bean.setPeopleName(bean_peopleInfo.getPeopleName());
                    peopleInfoListBeen.add(peopleInfo_bean);
                }
                ITEM_BEAN.setPeopleInfo(peopleInfoListBeen);
            }
        }

        /**复制抵押/质押信息列表
         * @param ITEM_BEAN
         * @param pawnInfoList*/
        private void copyPawnInfoList(MortgageBean.DataBean.ItemsBean ITEM_BEAN, List<RiskMortgageListBean.DataBean.DataListBean.PawnInfoListBean> pawnInfoList) {
            // Copies detail, ownership, pawn name and remark for each pledged item.
            if (pawnInfoList != null && pawnInfoList.size() > 0) {
                ArrayList<MortgageBean.DataBean.ItemsBean.PawnInfoListBean> pawnInfoListBeen = new ArrayList<MortgageBean.DataBean.ItemsBean.PawnInfoListBean>();
                for (RiskMortgageListBean.DataBean.DataListBean.PawnInfoListBean bean_pawnInfo : pawnInfoList) {
                    MortgageBean.DataBean.ItemsBean.PawnInfoListBean pawnInfo_bean = new MortgageBean.DataBean.ItemsBean.PawnInfoListBean();
                    pawnInfo_bean.setDetail(bean_pawnInfo.getDetail());
                    pawnInfo_bean.setOwnership(bean_pawnInfo.getOwnership());
                    pawnInfo_bean.setPawnName(bean_pawnInfo.getPawnName());
                    pawnInfo_bean.setRemark(bean_pawnInfo.getRemark());
                    pawnInfoListBeen.add(pawnInfo_bean);
                }
                ITEM_BEAN.setPawnInfoList(pawnInfoListBeen);
            }
        }

        /**复制基础信息对象
         * @param ITEM_BEAN
         * @param baseInfo*/
        private void copyBaseInfo(MortgageBean.DataBean.ItemsBean ITEM_BEAN, RiskMortgageListBean.DataBean.DataListBean.BaseInfoBean baseInfo) {
            // Copies the single base-info object field by field; a null source leaves baseInfo
            // unset on the target.
            if (baseInfo != null) {
                MortgageBean.DataBean.ItemsBean.BaseInfoBean bean_baseInfo = new MortgageBean.DataBean.ItemsBean.BaseInfoBean();
                bean_baseInfo.setType(baseInfo.getType());
                bean_baseInfo.setTerm(baseInfo.getTerm());
                bean_baseInfo.setStatus(baseInfo.getStatus());
                bean_baseInfo.setScope(baseInfo.getScope());
                bean_baseInfo.setRemark(baseInfo.getRemark());
                bean_baseInfo.setRegNum(baseInfo.getRegNum());
                bean_baseInfo.setRegDepartment(baseInfo.getRegDepartment());
                bean_baseInfo.setRegDate(baseInfo.getRegDate());
                bean_baseInfo.setOverviewType(baseInfo.getOverviewType());
                bean_baseInfo.setOverviewTerm(baseInfo.getOverviewTerm());
                bean_baseInfo.setOverviewScope(baseInfo.getOverviewScope());
                bean_baseInfo.setOverviewRemark(baseInfo.getOverviewRemark());
                bean_baseInfo.setOverviewAmount(baseInfo.getOverviewAmount());
                bean_baseInfo.setId(baseInfo.getId());
                bean_baseInfo.setAmount(baseInfo.getAmount());
                bean_baseInfo.setBase(baseInfo.getBase());
                bean_baseInfo.setCancelReason(baseInfo.getCancelReason());
                ITEM_BEAN.setBaseInfo(bean_baseInfo);
            }
        }
    };

    /**
     * Cancels this page's pending requests through RequestManager, using the pageTag they were all
     * given.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancel(pageTag);
    }
}
