/*
 * Shows a paged list of trademark records for graphId and lets the user narrow it through three
 * filter panels. The first load posts requestParams under code 1080. Pulling up from the end of
 * the list raises pageNum and posts the same map under 1081. Applying a filter posts it again
 * under 1082. All three answers arrive in onSuccess or onError, which fill or extend the adapter,
 * switch between the list, empty and no-network views, and move pageNum back when a page brings
 * nothing. The filter option lists come with the first successful load and are kept for the
 * getters.
 */
package com.talnotra.skyeye.detail.datadimension.trademark;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.TrademarkBean;
import com.talnotra.skyeye.detail.datadimension.BaseDataDetailActivity;
import com.talnotra.skyeye.fragment.CategoryFragment;
import com.talnotra.skyeye.fragment.FillDateFragment;
import com.talnotra.skyeye.fragment.FragmentEntry;
import com.talnotra.skyeye.fragment.StateFragment;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements RequestCallback so every post made here reports back to onSuccess or onError with the
 * code it was sent with.
 */
public class TrademarkListActivity extends BaseDataDetailActivity implements RequestManager.RequestCallback {

    @Bind(R.id.select_category)
    RelativeLayout selectCategory;
    @Bind(R.id.select_state)
    RelativeLayout selectState;
    @Bind(R.id.select_date)
    RelativeLayout selectDate;
    @Bind(R.id.fl_selector)
    FrameLayout flSelector;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.trademark_ptr)
    PullToRefreshListView trademarkPtr;
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;
    @Bind(R.id.select_type_rl)
    RelativeLayout selectTypeRl;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private FillDateFragment fillDateFragment;
    private CategoryFragment categoryFragment;
    private StateFragment stateFragment;

    private TrademarkListAdapter adapter;
    /**
     * Holds the three filter panels in click order: index 0 is date, 1 is category and 2 is state.
     * Each index is also the fragment tag. An entry's position becomes 1 once its fragment is in
     * the manager.
     */
    private ArrayList<FragmentEntry> filterTabs;

    /**
     * A single request map shared by the first load, paging and filter reloads. It is null until
     * loadData first builds it.
     */
    private Map<String, Object> requestParams;
    private final String pageName = TrademarkListActivity.class.getSimpleName();

    /**
     * Filter option lists taken from the first successful load that carries all three. They are
     * not refreshed afterwards.
     */
    private List<TrademarkBean.DataBean.FiDateBean> fillDates;
    private List<TrademarkBean.DataBean.CategoryBean> categories;
    private List<TrademarkBean.DataBean.SateBean> states;

    /**
     * Tracks whether flSelector is visible, so a second tap on the same tab can close the panel.
     */
    private boolean selectorShown = false;
    /**
     * This 1-based page index is sent as "pn". It is raised before each page request and lowered
     * again when that page comes back empty or fails.
     */
    private int pageNum = 1;
    /**
     * Set once the filter lists are stored, so later first-page answers do not replace them. From
     * then on a 1080 answer takes the branch that hides the filter bar.
     */
    private boolean filterLoaded = false;
    /**
     * Index of the last tab opened through switchFilterFragment, or -1 before any tab is opened.
     * It is not cleared when the panel closes.
     */
    private int lastSelector = -1;

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking pairs onPageStart here with onPageEnd in onPause under the same class-name
        // key.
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
        // Fragments are built on every start. After recreation the restored ones are reused.
        initFragments();
    }

    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        // Tags "0" to "2" are the tags switchFilterFragment adds with. A fragment the manager kept
        // across recreation is found here instead of being built again.
        fillDateFragment = (FillDateFragment) fragmentManager.findFragmentByTag("0");
        if (fillDateFragment == null) fillDateFragment = new FillDateFragment();
        categoryFragment = (CategoryFragment) fragmentManager.findFragmentByTag("1");
        if (categoryFragment == null) categoryFragment = new CategoryFragment();
        stateFragment = (StateFragment) fragmentManager.findFragmentByTag("2");
        if (stateFragment == null) stateFragment = new StateFragment();

        filterTabs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            FragmentEntry entry = new FragmentEntry();
            switch (i) {
                case 0:
                    entry.fragment = fillDateFragment;
                    break;
                case 1:
                    entry.fragment = categoryFragment;
                    break;
                case 2:
                    entry.fragment = stateFragment;
                    break;
            }
            // Marks a restored fragment as already added, so switchFilterFragment only shows it
            // and does not add a second copy under the same tag.
            if (fragmentManager.findFragmentByTag(i + "") != null) {
                entry.position = 1;
            }
            filterTabs.add(entry);
        }
    }


    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trademark_list;
    }

    @Override
    protected void initEvents() {
        loadData();
    }

    @Override
    protected void initData() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);
        // PULL_FROM_END allows pulling only at the bottom of the list, and that pull is the only
        // place further pages are requested.
        trademarkPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        trademarkPtr.setOnRefreshListener(refreshListener);
        trademarkPtr.setOnPullEventListener(pullEventListener);
    }

    @Override
    protected void initListeners() {
        appTitleName.setText(StringUtils.getResString(R.string.trademark_list_title));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/services/v3/trademark/tms";
    }

    @Override
    protected void applyParams(Map<String, String> mParams) {

    }

    @OnClick({R.id.no_network, R.id.app_title_back, R.id.app_title_logo,
            R.id.select_date, R.id.select_category, R.id.select_state,
            R.id.fl_selector})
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
            // Each tab first marks itself selected, then shows its panel. The two arguments are
            // the same index: one picks the fragment, the other detects a repeated tap.
            case R.id.select_date:
                selectTab(0);
                switchFilterFragment(0, 0);
                break;
            case R.id.select_category:
                selectTab(1);
                switchFilterFragment(1, 1);
                break;
            case R.id.select_state:
                selectTab(2);
                switchFilterFragment(2, 2);
                break;
            // Tapping the panel area closes it and clears all tab highlights.
            case R.id.fl_selector:
                toggleSelector(false);
                break;
        }
    }

    @Override
    protected void loadData() {
        showLoading();
        // Parameters are built only on the first call. Retrying from the no-network image reuses
        // the existing map with its filter values, but puts the page back to 1.
        if (requestParams == null) {
            // Requests page 1 with a page size of 20. The size matches the 20 given to the
            // adapter.
            buildParams(graphId, 1, 20);
        } else {
            resetPageParams();
        }
        // Code 1080 marks the first-page answer in onSuccess and onError. The tag lets onDestroy
        // cancel the request.
        RequestManager.postJsonRequest(getRequestUrl(), requestParams, TrademarkBean.class, 1080, this, false)
                .setTag(this);
    }

    //上拉加载更多的请求
    protected void requestPage(Map<String, Object> map) {
        // Sends the map as given under code 1081. The caller must set "pn" to the wanted page
        // first.
        RequestManager.postJsonRequest(getRequestUrl(), map, TrademarkBean.class, 1081, this, false)
                .setTag(this);
    }

    protected Map<String, Object> buildParams(long graphId, int pn, int ps) {
        // Reuses the single map. Clearing it drops any keys set earlier, so afterwards it holds
        // exactly id, pn and ps.
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("id", graphId);
        requestParams.put("pn", pn);
        requestParams.put("ps", ps);
        return requestParams;
    }

    @Override
    public void onSuccess(int requestCode, RBResponse bean) {
        // Loading is hidden for every code, including a null bean, which is otherwise ignored.
        hideLoading();
        switch (requestCode) {
            // First page: a missing data object or an empty item list shows the empty view and
            // returns before the adapter or filter bar are touched.
            case 1080:
                if (bean != null) {
                    if (bean.isOk()) {
                        setEmptyState(stateHidden);
                        List<TrademarkBean.DataBean.ItemsBean> items = null;
                        TrademarkBean.DataBean data = ((TrademarkBean) bean).getData();
                        if (data == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }
                        // The viewtotal string is read before the item check but passed to the
                        // adapter only once items exist.
                        String key = data.getViewtotal();
                        items = data.getItems();
                        if (items == null || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }
                        // The adapter is built once, with page size 20 and graphId. Later answers
                        // pass their items to updateItems, with false here and true on the paging
                        // path.
                        if (adapter == null) {
                            adapter = new TrademarkListAdapter(context, items, trademarkPtr, 20, graphId);
                            trademarkPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(items, false);
                        }
                        adapter.setKeyword(key);
                        // The filter bar shows only when the data is not marked hidden, all three
                        // option lists are present and none were stored before. For example, a
                        // retry after a load that already stored them goes to the else branch and
                        // hides the bar.
                        if (!data.getIshide() && data.getCategory_lmbx() != null
                                && data.getInt_cls_lmbx() != null && data.getApp_year_lmbx() != null
                                && !filterLoaded) {
                            selectTypeRl.setVisibility(View.VISIBLE);
                            categories = data.getCategory_lmbx();
                            states = data.getInt_cls_lmbx();
                            fillDates = data.getApp_year_lmbx();
                            filterLoaded = true;
                        } else {
                            selectTypeRl.setVisibility(View.GONE);
                        }
                    } else if (bean.isWarn()) {
                        TrademarkBean.DataBean data = ((TrademarkBean) bean).getData();
                        if (("无数据".equalsIgnoreCase(bean.getMessage()) || data == null)
                                && !"mustlogin".equalsIgnoreCase(bean.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(bean.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(bean.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            // Next page: every outcome that adds nothing steps pageNum back by one, never below 1,
            // and ends the pull animation so another pull can start. For example, if page 3 comes
            // back empty, pageNum returns to 2 and the next pull asks for 3 again.
            case 1081:
                LogUtils.debug("pageNum执行了");
                if (bean != null) {
                    if (bean.isOk()) {
                        setEmptyState(stateHidden);
                        List<TrademarkBean.DataBean.ItemsBean> items = null;
                        TrademarkBean.DataBean data = ((TrademarkBean) bean).getData();
                        if (data == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            // pageNum - 1 is tested first. With pageNum 2 the test 1 >= 1 holds
                            // and the pre-decrement gives 1. With pageNum 1 the test fails and 1
                            // is kept.
                            pageNum = pageNum - 1 >= 1 ? --pageNum : 1;
                            // 刷新完毕
                            trademarkPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        items = data.getItems();
                        if (items == null || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? --pageNum : 1;
                            // 刷新完毕
                            trademarkPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                            return;
                        }
                        if (adapter == null) {
                            adapter = new TrademarkListAdapter(context, items, trademarkPtr, 20, graphId);
                            trademarkPtr.setAdapter(adapter);
                        } else {
                            // The keyword and the filter bar are left as they are on this path.
                            adapter.updateItems(items, true);
                        }
                        // 刷新完毕
                        trademarkPtr.onRefreshComplete();
                    } else if (bean.isWarn()) {
                        if ("无数据".equalsIgnoreCase(bean.getMessage())) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? --pageNum : 1;
                            // 刷新完毕
                            trademarkPtr.onRefreshComplete();
                            LogUtils.e("pageNum请求后：" + pageNum);
                        } else if ("mustlogin".equalsIgnoreCase(bean.getMessage())) {
                            onLoginRequired();
                            finish();
                        } else {
                            pageNum = pageNum - 1 >= 1 ? --pageNum : 1;
                            trademarkPtr.onRefreshComplete();
                        }
                    } else {
                        // A failed next page also swaps in the no-network view, not only a toast.
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        pageNum = pageNum - 1 >= 1 ? --pageNum : 1;
                        trademarkPtr.onRefreshComplete();
                    }
                }
                break;
            // A filter reload follows the first-page handling but never touches the filter bar or
            // the stored option lists.
            case 1082:
                if (bean != null) {
                    if (bean.isOk()) {
                        setEmptyState(stateHidden);
                        List<TrademarkBean.DataBean.ItemsBean> items = null;
                        TrademarkBean.DataBean data = ((TrademarkBean) bean).getData();
                        if (data == null) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }
                        String key = data.getViewtotal();
                        items = data.getItems();
                        if (items == null || items.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState(stateEmpty);
                            return;
                        }
                        if (adapter == null) {
                            adapter = new TrademarkListAdapter(context, items, trademarkPtr, 20, graphId);
                            trademarkPtr.setAdapter(adapter);
                        } else {
                            adapter.updateItems(items, false);
                        }
                        adapter.setKeyword(key);
                    } else if (bean.isWarn()) {
                        TrademarkBean.DataBean data = ((TrademarkBean) bean).getData();
                        if (("无数据".equalsIgnoreCase(bean.getMessage()) || data == null)
                                && !"mustlogin".equalsIgnoreCase(bean.getMessage())) {
                            setEmptyState(stateEmpty);
                            ToastUtils.showExceptionToast(bean.getMessage());
                        } else if ("mustlogin".equalsIgnoreCase(bean.getMessage())) {
                            onLoginRequired();
                            finish();
                        }
                    } else {
                        setEmptyState(stateNoNetwork);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    /**
     * Both callbacks are empty because the next page is sent from pullEventListener when the state
     * becomes REFRESHING. A request added here as well would ask for a page a second time.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        }
    };

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            // The first two states only change the label text. The request goes out in REFRESHING.
            switch (state) {
                case PULL_TO_REFRESH: // 开始上拉。
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    // 设置上拉刷新的文字，这里上拉刷新被表示为加载更多。
                    break;
                case RELEASE_TO_REFRESH: // 拉到位，松手即开始加载。
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(
                            R.string.release_to_load));
                    break;
                case REFRESHING: // 松手后转为正在刷新状态。此状态会显示正在从网络加载数据。
                    shouldLoad = false;
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(
                            R.string.loading_data));
                    LogUtils.e("pageNum请求前：" + pageNum);
                    // The pre-increment writes the new page into the map before sending. For
                    // example, after the first page pageNum goes from 1 to 2 and pn 2 is posted.
                    // While no map exists, no request is sent.
                    if (requestParams != null) {
                        requestParams.put("pn", ++pageNum);
                        requestPage(requestParams);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests by the tag that each post here sets to this activity.
        RequestManager.cancel(this);
    }

    /**
     * 下面是筛选面板的代码
     */
    public void toggleSelector(boolean open) {
        // Closing also clears all three tab highlights through selectTab(3). Opening leaves them
        // as they are.
        if (open) {
            flSelector.setVisibility(View.VISIBLE);
            selectorShown = true;
        } else {
            selectTab(3);
            flSelector.setVisibility(View.GONE);
            selectorShown = false;
        }
    }

    /**
     * Index 3 means no tab is selected. Any other value outside 0 to 3 changes nothing.
     */
    public void selectTab(int i) {
        switch (i) {
            case 0:
                selectDate.setSelected(true);
                selectCategory.setSelected(false);
                selectState.setSelected(false);
                break;
            case 1:
                selectDate.setSelected(false);
                selectCategory.setSelected(true);
                selectState.setSelected(false);
                break;
            case 2:
                selectDate.setSelected(false);
                selectCategory.setSelected(false);
                selectState.setSelected(true);
                break;
            case 3:
                selectDate.setSelected(false);
                selectCategory.setSelected(false);
                selectState.setSelected(false);
                break;
        }
    }

    public void switchFilterFragment(int position, int sel) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (filterTabs == null || filterTabs.size() == 0) return;
        // Every other panel is hidden first, so at most one of the three is visible in flSelector.
        for (int i = 0; i < filterTabs.size(); i++) {
            if (i != position) {
                fragmentTransaction.hide(filterTabs.get(i).fragment);
            }
        }
        FragmentEntry entry = filterTabs.get(position);
        // position 0 means the fragment is not in the manager yet. It is added with its index as
        // its tag, which is the tag initFragments looks up after recreation.
        if (entry.position == 0) {
            fragmentTransaction.add(R.id.fl_selector, entry.fragment, position + "");
            entry.position = 1;
            fragmentTransaction.show(entry.fragment);
        } else if (entry.position == 1) {
            fragmentTransaction.show(entry.fragment);
        }
        // commitAllowingStateLoss lets the switch go ahead even after the activity state has been
        // saved, but the change may then be missing from that saved state.
        fragmentTransaction.commitAllowingStateLoss();
        // 再次点击同一筛选项时切换面板的显示状态
        if (lastSelector == sel) {
            selectorShown = !selectorShown;
            toggleSelector(selectorShown);
        } else {
            // A different tab always opens the panel and becomes lastSelector. Closing through the
            // panel area keeps lastSelector, so tapping that same tab afterwards flips
            // selectorShown from false to true and reopens the panel.
            flSelector.setVisibility(View.VISIBLE);
            selectorShown = true;
            lastSelector = sel;
        }
    }

    /**
     * Each getter returns null instead of an empty list, so null is the single sign that no
     * options are available.
     */
    public List<TrademarkBean.DataBean.FiDateBean> getFillDates() {
        if (fillDates != null && fillDates.size() != 0) {
            return fillDates;
        }
        return null;
    }

    public List<TrademarkBean.DataBean.CategoryBean> getCategories() {
        if (categories != null && categories.size() != 0) {
            return categories;
        }
        return null;
    }

    public List<TrademarkBean.DataBean.SateBean> getStates() {
        if (states != null && states.size() != 0) {
            return states;
        }
        return null;
    }

    /**
     * Types 1, 2 and 3 set the label of the date, city and industry tab; other values only reload.
     * The current requestParams are posted as they are under code 1082. The panel then closes and
     * the list scrolls back to its top.
     */
    public void applyFilter(String name, int type) {
        if (type == 1) {
            tvDate.setText(name);
        } else if (type == 2) {
            tvCity.setText(name);
        } else if (type == 3) {
            tvIndustry.setText(name);
        }
        showLoading();
        RequestManager.postJsonRequest(getRequestUrl(), requestParams, TrademarkBean.class, 1082,
                this, false).setTag(this);
        toggleSelector(false);
        trademarkPtr.getRefreshableView().setSelection(0);
    }

    /**
     * Puts page 1 back in both pageNum and the map and keeps any other keys. When no map exists
     * yet, it changes nothing and returns null.
     */
    public Map<String, Object> resetPageParams() {
        if (requestParams != null) {
            pageNum = 1;
            requestParams.put("id", graphId);
            requestParams.put("pn", pageNum);
            requestParams.put("ps", 20);
        }
        return requestParams;
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 1080:
                setEmptyState(stateNoNetwork);
                break;
            case 1081:
                setEmptyState(stateNoNetwork);
                pageNum = pageNum - 1 >= 1 ? --pageNum : 1;
                if (trademarkPtr != null) {
                    trademarkPtr.onRefreshComplete();
                }
                break;
            case 1082:
                setEmptyState(stateNoNetwork);
                if (trademarkPtr != null) {
                    trademarkPtr.onRefreshComplete();
                }
                break;
        }
    }
}
