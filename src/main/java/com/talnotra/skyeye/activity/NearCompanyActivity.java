/*
 * Lists companies returned by a search endpoint for the device's current location or, when the
 * intent sets jumpType to 1, for the graphId it passes. onCreate binds views, prepares three
 * filter fragments, reads the extras and starts location. The first location fix builds the shared
 * requestParams map and sends page 1 with request code 8001. Pull-down resends page 1, pull-up
 * sends the next page (8002) and applyFilter sends a filtered page 1 (8003), and onSuccess and
 * onError route all three by code. The filter tabs toggle a fragment panel inside fl_selector.
 */
package com.talnotra.skyeye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.baidumap.FirmBaiduMapActivity;
import com.talnotra.skyeye.adapters.NearCompanyDetailAdapter;
import com.talnotra.skyeye.adapters.SelectorStringAdapter;
import com.talnotra.skyeye.adapters.StringSelectorAdapter;
import com.talnotra.skyeye.adapters.TextSelectorAdapter;
import com.talnotra.skyeye.adapters.SimpleStringAdapter2;
import com.talnotra.skyeye.bean.NearCompanyBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.fragment.DisMoreFragment;
import com.talnotra.skyeye.fragment.DistanceFragment;
import com.talnotra.skyeye.fragment.FragmentEntry;
import com.talnotra.skyeye.fragment.OiIndustryFragment;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.service.LocationHelper;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 附近
public class NearCompanyActivity extends BaseActivity implements RequestManager.RequestCallback {
    // 是否是同行跳转 0否 1同行
    private int jumpType;


    /**
     * Title bar: back finishes the activity and the logo opens MainActivity;
     * NearCompanyActivity$$ViewBinder binds all four.
     */
    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.app_title)
    RelativeLayout appTitle;

    /**
     * tvDate, tvCity and tvIndustry hold the labels that applyFilter and resetFilterLabel set for
     * filter types 1, 2 and 3. selectDate, selectCategory and selectState open filter panels 0, 1
     * and 2.
     */
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.iv_date_icon)
    ImageView ivDateIcon;
    @Bind(R.id.select_date)
    RelativeLayout selectDate;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.iv_city_icon)
    ImageView ivCityIcon;
    @Bind(R.id.select_category)
    RelativeLayout selectCategory;
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    @Bind(R.id.iv_industry_icon)
    ImageView ivIndustryIcon;
    @Bind(R.id.select_state)
    RelativeLayout selectState;
    /**
     * Made visible by onSuccess once the first non-empty 8001 page arrives.
     */
    @Bind(R.id.select_type_rl)
    RelativeLayout selectTypeRl;

    /**
     * Runs in Mode.BOTH: pull-down reloads page 1 and pull-up appends the next page.
     */
    @Bind(R.id.near_company_ptr)
    PullToRefreshListView nearCompanyPtr;

    /**
     * Both image views are passed to setNoNetworkAndEmptyViews. noNetwork is also clickable and
     * retries the first-page request.
     */
    @Bind(R.id.empty_content_iv)
    ImageView emptyContentIv;
    @Bind(R.id.no_network)
    ImageView noNetwork;

    /**
     * Hosts the filter fragments under tags "0", "1" and "2". Whether the panel shows depends on
     * the visibility of this container, not of the fragments.
     */
    @Bind(R.id.fl_selector)
    FrameLayout flSelector;

    @Bind(R.id.rl_near_company)
    RelativeLayout rlNearCompany;

    @Bind(R.id.supperrl_near_company)
    RelativeLayout supperrlNearCompany;

    //搜索结果条数
    @Bind(R.id.ll_search_result_top)
    LinearLayout llSearchResultTop;
    @Bind(R.id.iv_search_title)
    ImageView ivSearchTitle;
    @Bind(R.id.tv_search_title)
    TextView tvSearchTitle;

    /**
     * Used as the tag on every request this activity sends and as the analytics page name;
     * onDestroy cancels requests by it.
     */
    private final String tag = NearCompanyActivity.class.getSimpleName();
    /**
     * 1-based page currently shown or being loaded. It is incremented before a pull-up request and
     * stepped back, never below 1, when that page fails or comes back empty.
     */
    private int pageNum = 1;
    private boolean loaded = false;// 有没有参数

    /**
     * Last position from the location listener. These are read only when requestNearCompanies
     * builds parameters for the first time.
     */
    private double latitude;
    private double longitude;
    private String city;
    /**
     * Mirrors whether fl_selector is showing; showFilterPanel and setFilterVisible change it
     * together with that visibility.
     */
    private boolean filterVisible = false;

    private LocationHelper locationService;

    /**
     * Replaced by a new transaction on each showFilterPanel call.
     */
    private FragmentTransaction transaction;
    private OiIndustryFragment industryFragment;
    private DistanceFragment distanceFragment;
    private DisMoreFragment moreFragment;
    /**
     * Index i holds the fragment for panel i. Its position stays 0 until that fragment has been
     * added under tag i.
     */
    private ArrayList<FragmentEntry> filterItems;
    /**
     * Panel type opened last, or -1 before any. It lets a second tap on the same tab close the
     * panel instead of reopening it.
     */
    private int selectedFilterType = -1;
    /**
     * One map shared by first load, refresh, paging and, through getRequestParams, filters. The
     * builders clear and refill it instead of replacing it, so anyone holding it sees the change.
     * It is null until the first request is built.
     */
    private Map<String, String> requestParams;

    private NearCompanyDetailAdapter adapter;
    /**
     * Read from the intent, 0 when absent; sent only in the jumpType 1 parameters.
     */
    private long graphId;


    /**
     * Order matters here. Views are bound before anything touches them, and extras are read before
     * initTitle because the title depends on jumpType. The list is configured before location
     * starts, since the location callback sends the request whose response fills the list.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_company);
        ButterKnife.bind(this);

        // After a restore, initFragments reuses the fragments the fragment manager kept.
        initFragments();

        readIntentExtras();
        initTitle();
        initListView();

        // The spinner stays up until location fails or a response for the first request arrives.
        showLoading();

        startLocation();
    }

    /**
     * With jumpType 1 the selectDate tab is hidden, so panel 0 cannot be opened in that mode.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            graphId = intent.getLongExtra("mGraphid", 0);
            jumpType = intent.getIntExtra("jumpType", 0);

            if (jumpType == 1) {
                if (selectDate != null) {
                    selectDate.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Looks up each fragment by the tag showFilterPanel gives it and creates one only when the
     * fragment manager has none. An entry whose fragment is already present starts with position
     * 1, so showFilterPanel shows it rather than adding it a second time.
     */
    private void initFragments() {
        industryFragment = (OiIndustryFragment) getSupportFragmentManager().findFragmentByTag("0");
        if (industryFragment == null) {
            industryFragment = new OiIndustryFragment();
        }
        distanceFragment = (DistanceFragment) getSupportFragmentManager().findFragmentByTag("1");
        if (distanceFragment == null) {
            distanceFragment = new DistanceFragment();
        }
        moreFragment = (DisMoreFragment) getSupportFragmentManager().findFragmentByTag("2");
        if (moreFragment == null) {
            moreFragment = new DisMoreFragment();
        }

        filterItems = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            FragmentEntry item = new FragmentEntry();
            switch (i) {
                case 0:
                    item.fragment = industryFragment;
                    break;
                case 1:
                    item.fragment = distanceFragment;
                    break;
                case 2:
                    item.fragment = moreFragment;
                    break;
            }
            if (getSupportFragmentManager().findFragmentByTag("" + i) != null) {
                item.position = 1;
            }
            filterItems.add(item);
        }
    }

    /**
     * refreshListener handles the two pull directions separately; the item click opens the tapped
     * company's detail screen.
     */
    private void initListView() {
        setNoNetworkAndEmptyViews(noNetwork, emptyContentIv);

        nearCompanyPtr.setMode(PullToRefreshBase.Mode.BOTH);
        nearCompanyPtr.setOnRefreshListener(refreshListener);
        nearCompanyPtr.setOnPullEventListener(pullEventListener);
        nearCompanyPtr.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    /**
     * The first call (loaded false) builds the parameters for the current mode and location. Every
     * later call, from pull-down, the no_network view or a new location fix, keeps whatever the
     * map already holds and only resets pageNum to 1. For example, after paging to page 3, a
     * pull-down sends pageNum "1" with the old coordinates. Replies come back with code 8001.
     */
    private void requestNearCompanies() {
        if (!loaded) {
            if (jumpType == 1) {
                requestParams = buildFilterParams(10, pageNum, 10);
            } else {
                // Both modes use page size 10 and distance 10; the city goes through
                // stripCitySuffix first.
                requestParams = buildNearbyParams(10, pageNum, latitude, longitude, stripCitySuffix(city), 10);
            }
            loaded = true;
        } else if (loaded) {
            pageNum = 1;
            requestParams.put("pageNum", "" + pageNum);
        }
        RequestManager.getRequest(getApiUrl(), requestParams, NearCompanyBean.class, 8001,
                this, false).setTag(tag);

    }

    /**
     * Refills the shared map in place and turns values into strings by concatenation. A null city,
     * which stripCitySuffix returns for an empty or missing city, is therefore sent as the text
     * "null".
     */
    private Map<String, String> buildNearbyParams(int pageSize, int pageNum, double latitude, double longitude, String city,
                                                 int distance) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }

        requestParams.put("pageSize", "" + pageSize);
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("latitude", "" + latitude);
        requestParams.put("longtitude", "" + longitude);
        requestParams.put("city", "" + city);
        requestParams.put("distance", "" + distance);
        return requestParams;
    }

    /**
     * Parameters for jumpType 1: no coordinates or city, only paging, distance and graphId.
     */
    private Map<String, String> buildFilterParams(int pageSize, int pageNum, int distance) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        requestParams.put("pageSize", "" + pageSize);
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("distance", "" + distance);
        requestParams.put("graphId", "" + graphId);

        return requestParams;
    }

    /**
     * Uses the helper instance held by App rather than a private one. The listener is registered
     * before startLocation so the first fix reaches it, and onDestroy removes it and stops the
     * helper.
     */
    private void startLocation() {
        locationService = App.getInstance().appService;
        locationService.addListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
        locationService.startLocation();
    }

    private void initTitle() {
        if (jumpType == 1) {
            appTitleName.setText("附近同行");
        } else {
            appTitleName.setText("附近公司");
        }
    }

    /**
     * Every fix delivered while this listener is registered calls requestNearCompanies. After the
     * first one, only pageNum is reset, because the stored coordinates are not written back into
     * requestParams.
     */
    private BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location or a server error also shows a short toast. The network and criteria
            // failures below go straight to onLocationFailed without it.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                ToastUtils.showToast("获取当前位置失败");
                onLocationFailed();
                return;
            }

            if (location.getLocType() == BDLocation.TypeServerError || location.getLocType() == BDLocation.TypeNetWorkException ||
                    location.getLocType() == BDLocation.TypeCriteriaException) {
                onLocationFailed();
                return;
            }

            latitude = location.getLatitude();
            longitude = location.getLongitude();
            city = location.getCity();

            requestNearCompanies();
        }
    };

    /**
     * Ends the spinner and any pull animation and shows empty state 3. requestParams stays null,
     * so pull-up does nothing. A pull-down still sends a first request, built from the default 0.0
     * coordinates and a null city.
     */
    private void onLocationFailed() {
        hideLoading();
        setEmptyState((byte) 3);
        ToastUtils.showExceptionToast("定位失败，请打开定位后重试");
        if (nearCompanyPtr != null) {
            nearCompanyPtr.onRefreshComplete();
        }
    }

    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            requestNearCompanies();
        }

        // Skipped until the first request has built requestParams. pageNum is incremented and
        // written into the map before the request, so page 2 goes out as pageNum "2". onSuccess or
        // onError steps it back if that page is empty or fails.
        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            if (requestParams != null) {
                pageNum = ++pageNum;
                requestParams.put("pageNum", "" + pageNum);

                loadMore(requestParams);
            }
        }
    };

    /**
     * Only changes label text, and direction is not checked, so pull-down and pull-up show the
     * same labels. States not listed keep their current labels.
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                    break;
                case REFRESHING:
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                    break;
            }
        }
    };

    /**
     * eg:北京市 -> 北京
     */
    private String stripCitySuffix(String city) {
        // Returns null for null or empty input. replaceAll removes that character everywhere in
        // the string, not only at the end.
        return !StringUtils.isEmptyOrNull(city) ? city.replaceAll("市", "") : null;
    }

    //***************跳转到百度地图 start********************//

    /**
     * @param address 定位的地址
     */
    public void openMap(String address) {

        // A null or empty address stops here with a toast, so the map activity only ever starts
        // with a non-empty address extra.
        if (StringUtils.isEmptyOrNull(address)) {
            ToastUtils.showToast("目标地址不能为空");
        } else {
            Intent intent = new Intent();
            intent.putExtra("bai_du_map_address", address);
            intent.setClass(NearCompanyActivity.this, FirmBaiduMapActivity.class);
            startActivity(intent);
        }

    }
    //***************跳转到百度地图 end********************//

    @Override
    protected void onDestroy() {
        // Views are unbound first. The listener is then removed from the shared helper before the
        // helper is stopped. cancel(tag) drops every request this activity sent, since each one
        // was given tag.
        super.onDestroy();
        ButterKnife.unbind(this);
        locationService.removeListener(locationListener);
        locationService.stopLocation();
        RequestManager.cancel(tag);
    }

    @OnClick({R.id.app_title_back, R.id.app_title_logo, R.id.select_date, R.id.select_category,
            R.id.select_state, R.id.no_network, R.id.fl_selector})
    public void onClick(View view) {
        // ButterKnife routes the seven ids in the annotation here through debouncing listeners.
        switch (view.getId()) {
            // Retrying after a network error repeats the first-page path, with loaded deciding
            // whether the parameters are built or reused.
            case R.id.no_network:
                requestNearCompanies();
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.select_date:
                // If panel 0 was already added, its fragment restores its selection before the
                // panel reappears. On the first open there is nothing to restore.
                OiIndustryFragment shownIndustryFragment = (OiIndustryFragment) getSupportFragmentManager().findFragmentByTag("0");
                if (shownIndustryFragment != null) {
                    shownIndustryFragment.restoreSelection();
                }
                updateTabSelection(0);
                showFilterPanel(0, 0);
                break;
            case R.id.select_category:
                updateTabSelection(1);
                showFilterPanel(1, 1);
                break;
            case R.id.select_state:
                // Copies the saved indexes of the "2" fragment onto its four adapters before the
                // panel shows. A null or empty map clears all four to -1, and keys other than the
                // four listed are ignored. For example, a map {zcnx=2} selects item 2 of
                // yearAdapter and leaves the other three unchanged.
                DisMoreFragment shownMoreFragment = (DisMoreFragment) getSupportFragmentManager().findFragmentByTag("2");
                if (shownMoreFragment != null) {
                    Map<String, Integer> map = shownMoreFragment.getSelectedIndexes();
                    TextSelectorAdapter assetsAdapter = shownMoreFragment.assetsAdapter;
                    StringSelectorAdapter yearAdapter = shownMoreFragment.yearAdapter;
                    SimpleStringAdapter2 stateAdapter = shownMoreFragment.stateAdapter;
                    SelectorStringAdapter capitalAdapter = shownMoreFragment.capitalAdapter;
                    if (map == null || map.size() == 0) {
                        assetsAdapter.setSelectedPosition(-1);
                        yearAdapter.setSelectedPosition(-1);
                        stateAdapter.setSelectedPosition(-1);
                        capitalAdapter.setSelectedPosition(-1);
                    } else {
                        for (String key : map.keySet()) {
                            if (key.equals("zczb")) {
                                assetsAdapter.setSelectedPosition(map.get(key));
                            } else if (key.equals("zcnx")) {
                                yearAdapter.setSelectedPosition(map.get(key));
                            } else if (key.equals("qyzt")) {
                                stateAdapter.setSelectedPosition(map.get(key));
                            } else if (key.equals("zblx")) {
                                capitalAdapter.setSelectedPosition(map.get(key));
                            }
                        }
                    }
                }
                updateTabSelection(2);
                showFilterPanel(2, 2);
                break;
            // Tapping fl_selector itself closes the panel and clears the tab highlights.
            case R.id.fl_selector:
                setFilterVisible(false);
                break;
        }
    }

    /**
     * Highlights one tab for 0 to 2 and clears the other two; 3 clears all three, which
     * setFilterVisible(false) relies on. Any other value changes nothing.
     */
    public void updateTabSelection(int item) {
        switch (item) {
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

    /**
     * filterItemId picks the fragment and filterType is the toggle key; the callers in onClick
     * pass the same number for both. The transaction is begun before the empty check, so on an
     * empty list it is simply never committed.
     */
    public void showFilterPanel(int filterItemId, int filterType) {
        transaction = getSupportFragmentManager().beginTransaction();
        if (filterItems == null || filterItems.size() == 0) {
            return;
        }

        // Hides every other panel fragment in the same transaction, so only the chosen one is
        // visible inside fl_selector.
        for (int i = 0; i < filterItems.size(); ++i) {
            if (i != filterItemId) {
                transaction.hide(filterItems.get(i).fragment);
            }
        }

        FragmentEntry item = filterItems.get(filterItemId);
        // 0: not yet added to the container, 1: already added
        if (item.position == 0) {
            // The tag is the index, which matches the findFragmentByTag lookups in initFragments
            // and onClick.
            transaction.add(R.id.fl_selector, item.fragment, "" + (filterItemId));
            item.position = 1;
            transaction.show(item.fragment);
        } else if (item.position == 1) {
            transaction.show(item.fragment);
        }

        // commitAllowingStateLoss lets the commit go through even after the activity state was
        // saved, and such a change can be lost when the activity is restored.
        transaction.commitAllowingStateLoss();

        // Tapping the same type again toggles the panel. Tap tab 1 with selectedFilterType -1: it
        // becomes 1 and the panel shows. Tap tab 1 again: filterVisible goes from true to false,
        // and setFilterVisible(false) hides fl_selector and clears the tabs. A third tap shows it
        // again. A different type always shows the panel.
        if (selectedFilterType == filterType) {
            filterVisible = !filterVisible;
            setFilterVisible(filterVisible);
        } else {
            flSelector.setVisibility(View.VISIBLE);
            filterVisible = true;
            selectedFilterType = filterType;

        }
    }

    /**
     * Keeps filterVisible in step with fl_selector. Hiding also clears the tab highlights but
     * leaves selectedFilterType unchanged, so the next tap on that tab reopens through the toggle
     * in showFilterPanel.
     */
    public void setFilterVisible(boolean visible) {
        if (visible) {
            flSelector.setVisibility(View.VISIBLE);
            filterVisible = true;
        } else {
            updateTabSelection(3);
            flSelector.setVisibility(View.GONE);
            filterVisible = false;
        }
    }

    /**
     * Returns the shared map itself, not a copy, and null before the first request is built.
     * Changes made through it carry into later refreshes and pages.
     */
    public Map<String, String> getRequestParams() {
        return requestParams;
    }

    /**
     * Filter types here are 1 to 3 and pick the label to update; they are not the 0 to 2 panel
     * indexes of showFilterPanel. A null or empty value leaves the label as it is. The given map
     * is sent as page 1 with code 8003, so it must be non-null. The panel then closes and the list
     * jumps to its first row.
     */
    public void applyFilter(Map<String, String> requestParams, String value, int filterType) {
        if (!StringUtils.isEmptyOrNull(value)) {
            if (filterType == 1) {
                tvDate.setText(value);
            } else if (filterType == 2) {
                tvCity.setText(value);
            } else if (filterType == 3) {
                tvIndustry.setText(value);
            }
        }

        showLoading();
        pageNum = 1;
        // pageNum is reset here, but pull-up writes into requestParams. A later pull-up continues
        // from page 2 of this filter only if the given map is that same object.
        requestParams.put("pageNum", "" + pageNum);

        RequestManager.getRequest(getApiUrl(), requestParams, NearCompanyBean.class, 8003,
                this, false).setTag(tag);

        setFilterVisible(false);

        nearCompanyPtr.getRefreshableView().setSelection(0);
    }

    /**
     * Restores the default text for the same 1 to 3 label mapping that applyFilter uses; other
     * values do nothing.
     */
    public void resetFilterLabel(int filterType) {
        if (filterType == 1) {
            tvDate.setText("不限行业");
        } else if (filterType == 2) {
            tvCity.setText("不限距离");
        } else if (filterType == 3) {
            tvIndustry.setText("更多");
        }
    }

    /**
     * Codes 8001 (first page or pull-down), 8002 (next page) and 8003 (filtered page 1) are
     * handled separately, and loading is hidden first for each of them.
     */
    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        hideLoading();
        switch (requestCode) {
            // An OK reply with no rows, or with a total that is null or "0", counts as empty:
            // toast and state 3. Otherwise the total fills the result bar, the bar and filter row
            // become visible, and the adapter is created on the first page or has its data
            // replaced.
            case 8001:
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState((byte) 2);
                        NearCompanyBean data = (NearCompanyBean) rbResponse;
                        List<NearCompanyBean.DataBean> dataBeen = data.getData();
                        String total = data.getTotal();
                        if (dataBeen == null || dataBeen.size() == 0 || total == null || "0".equals(total)) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState((byte) 3);
                        } else {
                            tvSearchTitle.setText(total);
                            llSearchResultTop.setVisibility(View.VISIBLE);
                            selectTypeRl.setVisibility(View.VISIBLE);
                            if (adapter == null) {
                                adapter = new NearCompanyDetailAdapter(NearCompanyActivity.this, dataBeen);
                                nearCompanyPtr.setAdapter(adapter);
                            } else if (adapter != null) {
                                adapter.replaceData(dataBeen);
                            }
                            if (nearCompanyPtr != null) {
                                nearCompanyPtr.onRefreshComplete();
                            }
                        }
                    } else if (rbResponse.isWarn()) {
                        // A warning whose message is mustlogin, in any case, opens LoginActivity
                        // and closes this screen. Other non-empty warnings are shown as a toast
                        // with state 3; an empty message changes nothing.
                        if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                        } else {
                            if (!StringUtils.isEmptyOrNull(rbResponse.getMessage())) {
                                ToastUtils.showToast(rbResponse.getMessage());
                                setEmptyState((byte) 3);
                            }
                        }
                    } else {
                        // A reply that is neither OK nor a warning gets state 0 and the
                        // network-error toast.
                        setEmptyState((byte) 0);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                // Runs for every 8001 reply, including a null one, so the pull animation always
                // ends.
                if (nearCompanyPtr != null) {
                    nearCompanyPtr.onRefreshComplete();
                }
                break;
            // An empty next page keeps the rows already shown and steps pageNum back, so the next
            // pull-up asks for the same page again. For example, pageNum 3 becomes 2 and the next
            // pull-up sends 3; at 1 it stays 1.
            case 8002:
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState((byte) 2);
                        NearCompanyBean data = (NearCompanyBean) rbResponse;
                        List<NearCompanyBean.DataBean> dataBeanList = data.getData();
                        if (dataBeanList == null || dataBeanList.size() == 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            if (nearCompanyPtr != null) {
                                nearCompanyPtr.onRefreshComplete();
                            }
                        } else {
                            // New rows are appended after those already shown.
                            adapter.appendData(dataBeanList);
                            if (nearCompanyPtr != null) {
                                nearCompanyPtr.onRefreshComplete();
                            }
                        }
                    } else if (rbResponse.isWarn()) {
                        // This message is handled like an empty page. Any other warning except
                        // mustlogin also steps pageNum back, but without a toast.
                        if ("无数据".equalsIgnoreCase(rbResponse.getMessage())) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            if (nearCompanyPtr != null) {
                                nearCompanyPtr.onRefreshComplete();
                            }
                        } else if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                        } else {
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                            if (nearCompanyPtr != null) {
                                nearCompanyPtr.onRefreshComplete();
                            }
                        }
                    } else {
                        setEmptyState((byte) 0);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        if (nearCompanyPtr != null) {
                            nearCompanyPtr.onRefreshComplete();
                        }
                    }
                }
                break;
            // Same emptiness and warning checks as 8001. Rows reach the list only when an adapter
            // already exists from an 8001 page, and the result bar and filter row visibility are
            // left unchanged.
            case 8003:
                if (rbResponse != null) {
                    if (rbResponse.isOk()) {
                        setEmptyState((byte) 2);
                        NearCompanyBean data = (NearCompanyBean) rbResponse;
                        List<NearCompanyBean.DataBean> dataBeen = data.getData();
                        String total = data.getTotal();
                        if (dataBeen == null || dataBeen.size() == 0 || total == null || "0".equals(total)) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_data));
                            setEmptyState((byte) 3);
                        } else {
                            tvSearchTitle.setText(total);
                            if (adapter != null) {
                                adapter.replaceData(dataBeen);
                            }
                            if (nearCompanyPtr != null) {
                                nearCompanyPtr.onRefreshComplete();
                            }
                        }
                    } else if (rbResponse.isWarn()) {
                        if ("mustlogin".equalsIgnoreCase(rbResponse.getMessage())) {
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                        } else {
                            if (!StringUtils.isEmptyOrNull(rbResponse.getMessage())) {
                                ToastUtils.showToast(rbResponse.getMessage());
                                setEmptyState((byte) 3);
                            }
                        }
                    } else {
                        setEmptyState((byte) 0);
                        ToastUtils.showExceptionToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    /**
     * Any transport error shows empty state 0 and ends the pull animation. A failed next page
     * also steps pageNum back.
     */
    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 8001:
                setEmptyState((byte) 0);
                if (nearCompanyPtr != null) {
                    nearCompanyPtr.onRefreshComplete();
                }
                break;
            case 8002:
                setEmptyState((byte) 0);
                // For example, a failed page 2 sets pageNum back to 1, so the next pull-up asks
                // for page 2 again.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                if (nearCompanyPtr != null) {
                    nearCompanyPtr.onRefreshComplete();
                }
                break;
            case 8003:
                setEmptyState((byte) 0);
                if (nearCompanyPtr != null) {
                    nearCompanyPtr.onRefreshComplete();
                }
                break;
        }
    }

    /**
     * Uses the same endpoint and tag as the first page; code 8002 sends the reply to the appending
     * branch of onSuccess.
     */
    private void loadMore(Map<String, String> params) {
        RequestManager.getRequest(getApiUrl(), params, NearCompanyBean.class, 8002,
                this, false).setTag(tag);
    }

    /**
     * Rows whose id is null or "0" are ignored. Long.parseLong throws NumberFormatException if the
     * id is not numeric.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter != null) {
                NearCompanyBean.DataBean item = (NearCompanyBean.DataBean) adapter.getItem(position);
                if (item != null && item.getId() != null && !"0".equals(item.getId())) {
                    Intent intent = new Intent(NearCompanyActivity.this, FirmDetailActivity.class);
                    intent.putExtra(StringUtils.getResString(R.string.mGraphid), Long.parseLong(item.getId()));
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * jumpType picks one of two endpoints. First-page, paging and filter requests all call this,
     * and jumpType is set only in readIntentExtras, so they hit the same endpoint for the life of
     * the screen.
     */
    private String getApiUrl() {
        if (jumpType == 1) {
            return "https://api.example/services/v3/search/proxyPeers/";
        }
        return "https://api.example/services/v3/search/proxy/";
    }

    /**
     * Page start and end calls to the analytics agent are paired across onResume and onPause, with
     * tag as the page name.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
    }

}
