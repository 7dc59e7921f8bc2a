/*
 * Shows a paged list of people matching an id or a name passed in the Intent, with a region filter
 * above it. onCreate reads the extras and sends the first-page search. Every search goes through
 * RequestManager with this activity as callback and simpleName as tag. onSuccess and onError
 * switch on the request code: 110 replaces the list, 111 appends the next page after a pull-up,
 * and 112 replaces it with a fresh adapter. setAllState switches the loading area between the
 * loading, data, empty and no-network views. The region box shows RegionFragment, and
 * onFragmentToggle reads regionParams to reload page 1 with the chosen codes.
 */
package com.talnotra.skyeye.detail.human;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.PeopleListAdapter;
import com.talnotra.skyeye.bean.PeopleListBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.fragment.RegionFragment;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.search.SearchCallback;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人员信息列表页。
 * 拥有4种状态：加载中、人员信息列表、空数据页、无网络页
 */
public class PersonListActivity extends BaseActivity implements DetailJumpListener, RequestManager.RequestCallback,
        SearchCallback {

    /**
     * Search modes read from the "type" extra. MODE_ID searches by personId sent as hid, and
     * MODE_NAME searches by personName sent as name. MODE_ID is the default when the extra is
     * absent.
     */
    public static final int MODE_ID   = 0x00;
    public static final int MODE_NAME = 0x01;

    @Bind(R.id.app_title_back) ImageView               appTitleBack;
    @Bind(R.id.app_title_name) TextView                appTitleName;
    @Bind(R.id.app_title_logo) ImageView               appTitleLogo;
    @Bind(R.id.list_person) PullToRefreshListView listPerson;
    @Bind(R.id.tv_distinct_num) TextView          tvDistinctNum;
    @Bind(R.id.tv_name) TextView                  tvName;
    @Bind(R.id.loading_view) SimpleDraweeView     loadingView;
    @Bind(R.id.nonet_view) ImageView              nonetView;
    @Bind(R.id.empty_view) ImageView              emptyView;
    @Bind(R.id.loading_layout) RelativeLayout     loadingLayout;
    @Bind(R.id.count_bar) LinearLayout            countBar;
    @Bind(R.id.fl_filter_box) FrameLayout         flFilterBox;
    @Bind(R.id.rl_filter_bar) RelativeLayout      rlFilterBar;
    @Bind(R.id.tv_region) TextView                tvRegion;
    @Bind(R.id.iv_region_icon) ImageView          ivRegionIcon;
    @Bind(R.id.select_region) RelativeLayout      selectRegion;

    /**
     * Tag on every request, so onDestroy can cancel them together; also the page name given to the
     * analytics calls.
     */
    private final String                        simpleName     = PersonListActivity.class.getSimpleName();
    private int                                 searchType;
    private long                                personId;
    private String                              personName;
    private String                              baseCode;
    private String                              cityCode;
    /**
     * One map reused by every buildParams call.
     */
    private Map<String, String>                 requestParams;
    private long                                detailHid;
    private long                                detailCid;
    private List<PeopleListBean.DataBean.ItemsBean> items          = new ArrayList<>();
    /**
     * Last page requested. Pull-up raises it before sending, and decrementPage takes it back when
     * that page brings no rows.
     */
    private int                                 pageNum        = 1;
    private PeopleListAdapter adapter;
    private List<String>                        history        = new ArrayList<>();
    private String                              areaJson;
    /**
     * 2 while the region box is open and 0 when it is closed.
     */
    private int                                 filterState    = 0;
    private RegionFragment                      regionFragment;
    /**
     * Region codes that getParam reads under the keys city and base. The map is handed out by
     * reference through getQueryParams.
     */
    private Map<String, String>                 regionParams   = new HashMap<>();
    private Map<String, String>                 filterParams   = new HashMap<>();

    // 监听上拉与下拉刷新
    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        // 下拉刷新
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            LogUtils.debug("pulltorefresh：下拉刷新");
        }

        // 上拉加载
        @Override
        public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
            LogUtils.debug("pulltorefresh：上拉加载");
            // Only a result count above ten turns on PULL_FROM_END, so this runs only after a
            // first page. ++pageNum raises the field before the request: from page 1 it asks for
            // page 2, and if that fails decrementPage brings it back to 1. The current baseCode
            // and cityCode are passed on, so paging keeps any chosen region.
            if (searchType == MODE_ID && personId != 0) {
                RequestManager.getRequest("https://api.example/services/v3/search/humanSearchV4", buildParams(++pageNum, String.valueOf(personId), baseCode, cityCode),
                        PeopleListBean.class, 111, PersonListActivity.this, false)
                        .setTag(simpleName);
            } else {
                RequestManager.getRequest("https://api.example/services/v3/search/humanSearchV4", buildParams(++pageNum, personName, baseCode, cityCode),
                        PeopleListBean.class, 111, PersonListActivity.this, false)
                        .setTag(simpleName);
            }
        }
    };
    // 监听下拉事件
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
                                PullToRefreshBase.Mode direction) {
            switch(state) {
                case RESET:
                    break;
                case PULL_TO_REFRESH:
                    break;
                case RELEASE_TO_REFRESH:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired by simpleName, once per resume and once per pause.
        MobclickAgent.onPageStart(simpleName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(simpleName);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_list);
        ButterKnife.bind(this);

        // Order matters. bind has already filled the fields that initTitle and initListView use,
        // and readIntentExtras must set searchType, personId and personName before loadPersonList
        // builds the request.
        readIntentExtras();
        initTitle();
        initListView();
        loadPersonList();
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Defaults are MODE_ID, id 0 and a null name. An id of 0 sends every request down the name
        // branch.
        searchType = intent.getIntExtra("type", MODE_ID);
        personId = intent.getLongExtra("personId", 0);
        personName = intent.getStringExtra("personName");
    }

    private void initTitle() {
        appTitleName.setText("人员列表");
    }

    private void initListView() {
        areaJson = readAreaJson();
        // Pulling stays off until a first page reports more than ten distinct results.
        listPerson.setMode(PullToRefreshBase.Mode.DISABLED);
        listPerson.setOnRefreshListener(refreshListener);
        listPerson.setOnPullEventListener(pullEventListener);
    }

    /**
     * Shows the loading state, resets paging to page 1 and sends request 110, whose reply replaces
     * the whole list.
     */
    private void loadPersonList() {
        showLoading();
        pageNum = 1;
        if (searchType == MODE_ID && personId != 0) {
            // The first load sends empty base and city. A retry from the no-network image also
            // comes through here and keeps any chosen region.
            RequestManager.getRequest("https://api.example/services/v3/search/humanSearchV4", buildParams(1, String.valueOf(personId), StringUtils.orDefault(baseCode, ""), StringUtils.orDefault(cityCode, "")),
                    PeopleListBean.class, 110, this, false).setTag(simpleName);
        } else {
                // Name path, also taken for MODE_ID when personId is 0.
                RequestManager.getRequest("https://api.example/services/v3/search/humanSearchV4", buildParams(1, personName, StringUtils.orDefault(baseCode, ""), StringUtils.orDefault(cityCode, "")),
                        PeopleListBean.class, 110, this, false).setTag(simpleName);
        }
    }

    // 更新列表
    @Override
    public void onSuccess(int requestCode, RBResponse result) {
        // A null result is handled as a network failure. For a non-null result the checks run in
        // this order: isOk with a non-empty resultList shows the data, isOk with no rows shows the
        // empty page, isWarn branches on the message text, and anything else counts as a network
        // failure.
        switch(requestCode) {
            case 110:
                //更新界面   去掉进度条
                hideLoading();
                if (result == null) {
                    setAllState((byte) 0);
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                } else {
                    // Ends any running pull indicator before the list changes.
                    listPerson.onRefreshComplete();
                    PeopleListBean data = (PeopleListBean) result;
                    if (data.isOk() && data.data != null && data.data.resultList != null && data
                            .data.resultList.size() > 0) {
                        rlFilterBar.setVisibility(View.VISIBLE);
                        countBar.setVisibility(View.VISIBLE);
                        setAllState((byte) 2);
                        PeopleListBean.DataBean dataBean = data.data;
                        items.clear();
                        // items now points at the response's list, the same list that the first
                        // load hands to the new adapter.
                        items = dataBean.resultList;
                        tvDistinctNum.setText(StringUtils.orDefault(String.valueOf(dataBean.distinctNum), "0"));
                        // The label uses the first result's name: a name X gives 位X：, and an empty
                        // or null name gives just 位：.
                        if (StringUtils.isEmptyOrNull(dataBean.resultList.get(0).name)) {
                            tvName.setText("位：");
                        } else {
                            tvName.setText("位" + dataBean.resultList.get(0).name + "：");
                        }
                        // A distinctNum of 10 or fewer fits in one page of 10 and turns pulling
                        // off. A distinctNum of 25, for example, turns on pull from the end so
                        // pages 2 and 3 can be fetched.
                        if (dataBean.distinctNum <= 10) {
                            listPerson.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            listPerson.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        }
                        // The first reply builds the adapter on this list. Later 110 replies hand
                        // the new list to the existing adapter.
                        if (adapter == null) {
                            adapter = new PeopleListAdapter(PersonListActivity.this, dataBean.resultList,
                                    PersonListActivity.this);
                            listPerson.setAdapter(adapter);
                        } else {
                            adapter.setItems(items);
                        }
                    } else if (data.isOk()) {
                        setAllState((byte) 3);
                    } else if (data.isWarn()) {
                        // A warning whose message is 无数据 counts as an empty result. mustlogin
                        // opens login and closes this page, the re-login message opens a dialog,
                        // and any other non-empty message is shown as a toast.
                        if ("无数据".equalsIgnoreCase(result.getMessage()))
                            setAllState((byte) 3);
                        else if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                            startActivity(new Intent(PersonListActivity.this, LoginActivity.class));
                            finish();
                        } else if ("账号登录异常,请重新登录".equals(result.getMessage())) {
                            DialogUtils.showReLoginDialog(this,result.getMessage(),true);
                        } else if (!StringUtils.isEmptyOrNull(data.getMessage())) {
                            ToastUtils.showToast(data.getMessage());
                        }
                    } else {
                        setAllState((byte) 0);
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            // Next-page reply. Any outcome without new rows calls decrementPage, so the next pull
            // asks for the same page again; for example, pageNum 2 falls back to 1.
            case 111:
                //更新界面   去掉进度条
                hideLoading();
                if (result == null) {
                    decrementPage();
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                } else {
                    listPerson.onRefreshComplete();
                    PeopleListBean data = (PeopleListBean) result;
                    if (data.isOk() && data.data != null && data.data.resultList != null && data
                            .data.resultList.size() > 0) {
                        PeopleListBean.DataBean dataBean = data.data;
                        // Appends to items, so the list grows by one page per pull, and the
                        // adapter receives the whole combined list.
                        items.addAll(dataBean.resultList);
                        tvDistinctNum.setText(StringUtils.orDefault(String.valueOf(dataBean.distinctNum), "0"));
                        if (StringUtils.isEmptyOrNull(dataBean.resultList.get(0).name)) {
                            tvName.setText("位：");
                        } else {
                            tvName.setText("位" + dataBean.resultList.get(0).name + "：");
                        }
                        if (dataBean.distinctNum <= 10) {
                            listPerson.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            listPerson.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        }
                        if (adapter == null) {
                            adapter = new PeopleListAdapter(PersonListActivity.this, dataBean.resultList,
                                    PersonListActivity.this);
                            listPerson.setAdapter(adapter);
                        } else {
                            adapter.setItems(items);
                        }
                    } else if (data.isOk()) {
                        // An ok reply with no rows marks the end of the list. The page number is
                        // taken back, so a further pull repeats that page.
                        ToastUtils.showToast("没有更多数据");
                        decrementPage();
                    } else if (data.isWarn()) {
                        // Unlike the first page, a 无数据 warning here changes no view state and
                        // shows nothing. Every warning still takes the page number back.
                        if (!"无数据".equalsIgnoreCase(result.getMessage())) {
                            if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                                startActivity(new Intent(PersonListActivity.this, LoginActivity.class));
                                finish();
                            } else if ("账号登录异常,请重新登录".equals(result.getMessage())) {
                                DialogUtils.showReLoginDialog(this, result.getMessage(), true);
                            } else if (!StringUtils.isEmptyOrNull(data.getMessage())) {
                                ToastUtils.showToast(data.getMessage());
                            }
                        }
                        decrementPage();
                    } else {
                        decrementPage();
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
            // Handled like 110, except that the filter and count bars are not made visible and a
            // new adapter always replaces the old one.
            case 112:
                //更新界面   去掉进度条
                hideLoading();
                if (result == null) {
                    setAllState((byte) 0);
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                } else {
                    listPerson.onRefreshComplete();
                    PeopleListBean data = (PeopleListBean) result;
                    if (data.isOk() && data.data != null && data.data.resultList != null && data
                            .data.resultList.size() > 0) {
                        setAllState((byte) 2);
                        PeopleListBean.DataBean dataBean = data.data;
                        items.clear();
                        items = dataBean.resultList;
                        tvDistinctNum.setText(StringUtils.orDefault(String.valueOf(dataBean.distinctNum), "0"));
                        if (StringUtils.isEmptyOrNull(dataBean.resultList.get(0).name)) {
                            tvName.setText("位：");
                        } else {
                            tvName.setText("位" + dataBean.resultList.get(0).name + "：");
                        }
                        if (dataBean.distinctNum <= 10) {
                            listPerson.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            listPerson.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        }
                        adapter = new PeopleListAdapter(PersonListActivity.this, dataBean.resultList,
                                PersonListActivity.this);
                        listPerson.setAdapter(adapter);
                    } else if (data.isOk()) {
                        setAllState((byte) 3);
                    } else if (data.isWarn()) {
                        if ("无数据".equalsIgnoreCase(result.getMessage()))
                            setAllState((byte) 3);
                        else if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                            startActivity(new Intent(PersonListActivity.this, LoginActivity.class));
                            finish();
                        } else if ("账号登录异常,请重新登录".equals(result.getMessage())) {
                            DialogUtils.showReLoginDialog(this, result.getMessage(), true);
                        } else if (!StringUtils.isEmptyOrNull(data.getMessage())) {
                            ToastUtils.showToast(data.getMessage());
                        }
                    } else {
                        setAllState((byte) 0);
                        ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // Every request code ends in the no-network state with a toast. 111 also stops the pull
        // indicator and takes back the page number it had raised.
        switch(requestCode) {
            case 110:
                hideLoading();
                setAllState((byte) 0);
                ToastUtils.showToast("请检查网络");
                break;
            case 111:
                hideLoading();
                listPerson.onRefreshComplete();
                decrementPage();
                setAllState((byte) 0);
                ToastUtils.showToast("请检查网络");
                break;
            case 112:
                hideLoading();
                setAllState((byte) 0);
                ToastUtils.showToast("请检查网络");
                break;
        }
    }

    /**
     * Examples: pageNum 3 becomes 2, and pageNum 1 stays 1.
     */
    private void decrementPage() {
        // 页码回退一页，最小为1
        if (pageNum - 1 < 1) {
            pageNum = 1;
        } else {
            pageNum--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests by the tag that every request in this class carries, so no
        // reply reaches this activity after it is gone.
        RequestManager.cancel(simpleName);
    }

    /**
     * 构建查询参数
     */
    private Map<String, String> buildParams(int pageNum, String info, String baseCode, String cityCode) {
        // The same map is cleared and refilled on each call, so every caller gets one shared
        // instance that holds only the latest parameters.
        if (requestParams == null) {
            requestParams = new HashMap<>();
        } else {
            requestParams.clear();
        }
        // pageSize is fixed at 10, which is why a distinctNum above 10 is the test for further
        // pages.
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("pageSize", "10");
        requestParams.put("base", baseCode);
        requestParams.put("city", cityCode);

        // The key depends only on searchType: MODE_ID sends info as hid, and any other type sends
        // it as name.
        if (searchType == MODE_ID) {
            requestParams.put("hid", info);
        } else {
            requestParams.put("name", info);
        }

        return requestParams;
    }

    /**
     * 读取 assets 中的地区筛选列表 Json
     */
    private String readAreaJson() {
        // readLine drops line breaks, so the file's lines are joined with no separator. If
        // area.json cannot be opened or read, whatever was read up to that point is returned.
        AssetManager am = getAssets();
        InputStream is = null;
        StringBuilder sb = new StringBuilder();
        try {
            is = am.open("area.json");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 设置页面state
     */
    @Override
    protected void setAllState(byte state) {
        // Does nothing if any of the four views is null, as after the view binder's unbind has
        // cleared them.
        if (emptyView == null || nonetView == null || loadingLayout == null || loadingView == null) {
            return;
        } else {
            LogUtils.debug("更新界面状态" + state);
        }
        switch(state) {
            case 2:                 //无空页,有数据
                loadingLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                nonetView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
            case 3:               //空页，无数据
                loadingLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                nonetView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
            case 0:       //无网
                loadingLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                nonetView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                break;
            case 1:            //加载中
                loadingLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                nonetView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void goDetail(byte code, long hid, String name, long cid, boolean flag) {
        // Only code 1 opens a person. hid and cid are kept in fields so onActivityResult can open
        // the same person once the login started with request 1001 returns.
        switch(code) {
            case 1:  // 人员详情页
                detailHid = hid;
                detailCid = cid;
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    startActivityForResult(new Intent(this, LoginActivity.class),
                            1001);
                } else {
                    openDetail(hid, cid);
                }
                break;
        }
    }

    /**
     * 操作筛选器。改变状态，切换视图
     */
    private void toggleFilter(int state) {
        // 2 opens the box with RegionFragment. -1 resets the region title and then falls through
        // to close the box. Any other value, such as 0, only closes it.
        switch(state) {
            case 2:
                flFilterBox.setVisibility(View.VISIBLE);
                tvRegion.setSelected(true);
                ivRegionIcon.setSelected(true);

                // 地区筛选框
                if (regionFragment == null) {
                    regionFragment = new RegionFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("attach_type", "attach_activity");
                    regionFragment.setArguments(bundle);
                }
                // commitAllowingStateLoss lets the transaction run even after the activity state
                // has been saved, but that change is then not restored with the state.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter_box, regionFragment, "regionFragment").commitAllowingStateLoss();

                break;
            case -1:
                setFilterTitle(state, null);
                // 继续执行 default，关闭筛选框
            default:
                try {
                    flFilterBox.setVisibility(View.GONE);
                    tvRegion.setSelected(false);
                    ivRegionIcon.setSelected(false);

                    // 移除所有Fragment
                    List<Fragment> fragments = getSupportFragmentManager().getFragments();
                    if (fragments == null || fragments.size() == 0) {
                        break;
                    }
                    for (Fragment fragment : fragments) {
                        if (fragment != null) {
                            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                        }
                    }
                } catch(Exception e) {
                    LogUtils.error("360手机在用英文输入法时异常情况");
                }
                break;
        }

    }

    /**
     * visible true keeps the box shown. false means a region was chosen: the box closes, the list
     * reloads from page 1 with the region codes, and it scrolls back to the top.
     */
    @Override
    public void onFragmentToggle(boolean visible, Fragment fragment) {
        if (visible) {
            flFilterBox.setVisibility(View.VISIBLE);
        } else {
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            // Closing goes through toggleFilter(0), which also removes any fragment still held.
            filterState = 0;
            toggleFilter(filterState);

            // getParam turns a missing or empty code into an empty string, so the request always
            // carries both base and city keys.
            cityCode = getParam("city");
            baseCode = getParam("base");
            pageNum = 1;
            //请求信息
            if (searchType == MODE_ID && personId != 0) {
                // Uses request code 110, so the reply replaces the list from page 1 instead of
                // appending to it.
                RequestManager.getRequest("https://api.example/services/v3/search/humanSearchV4", buildParams(1, String.valueOf(personId), baseCode, cityCode),
                        PeopleListBean.class, 110, this, false).setTag(simpleName);
            } else {
                RequestManager.getRequest("https://api.example/services/v3/search/humanSearchV4", buildParams(1, personName, baseCode, cityCode),
                        PeopleListBean.class, 110, this, false).setTag(simpleName);
            }

            // 列表回到顶部
            if (listPerson != null && listPerson.getRefreshableView() != null) {
                // setSelection(0) on the inner ListView moves the list back to its first row.
                listPerson.getRefreshableView().setSelection(0);
            }
        }
    }

    @Override
    public void setFilterTitle(int tab, String title) {
        // Returns without change while tvRegion is null. Tab -1 restores the default region label,
        // tab 2 shows the given title, and other tabs are ignored.
        if (tvRegion == null) {
            return;
        }
        switch(tab) {
            case -1:
                tvRegion.setText(StringUtils.getResString(R.string.filtrate_region));
                break;
            case 2:
                tvRegion.setText(title);
                break;
        }
    }

    @Override
    public Map<String, String> getQueryParams() {
        // Returns the live map, not a copy, so any change made through it is what getParam reads
        // next.
        return regionParams;
    }

    @Override
    public Map getFilterSelections() {
        return filterParams;
    }

    private String getParam(String key) {
        // A null or empty value both give an empty string; for example, no city entry gives
        // city="" in the next request.
        return StringUtils.isEmptyOrNull(regionParams.get(key)) ? "" : regionParams.get(key);
    }

    @OnClick({ R.id.app_title_back, R.id.nonet_view, R.id.app_title_logo, R.id.select_region, R.id.fl_filter_box })
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.app_title_back: // 返回
                finish();
                break;
            case R.id.nonet_view: // 重新加载
                // Retry from the no-network image reloads page 1 with the loading state shown.
                loadPersonList();
                break;
            case R.id.app_title_logo:
                startActivity(new Intent(this, MainActivity.class));
                break;
            // 地区筛选器
            case R.id.select_region:
                PingTracker.track("personlist.filter.area");
                // Opens the box when it is hidden or filterState is not 2. It closes the box only
                // when it is both visible and in state 2, so a first tap opens and a second tap
                // closes.
                filterState = (flFilterBox.getVisibility() != View.VISIBLE) || filterState != 2 ? 2 : 0;
                toggleFilter(filterState);
                break;
            // 遮罩
            case R.id.fl_filter_box:
                filterState = (flFilterBox.getVisibility() == View.VISIBLE) && filterState == 2 ? 0 : 2;
                // A tap on flFilterBox itself always closes the box.
                toggleFilter(0);
                break;
            default:
                break;
        }
    }

    private void openDetail(long hid, long cid) {
        Intent intent = new Intent(this, PersonDetailActivity.class);
        intent.putExtra("hid", hid);
        intent.putExtra("cid", cid);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1001 coming back with result code 5 opens the stored person. Any other
        // result leaves this page as it is.
        if (requestCode == 1001 && resultCode == 5) {
            // 登录成功，跳转至人员详情页
            openDetail(detailHid, detailCid);
        }
    }
}
