/*
 * Shows a paged list of a person's relations from a search service. The query depends on how the
 * screen was opened (by name, company or person) and on two filters picked in a panel that slides
 * over the list. onCreate reads the intent extras, then buildUrl composes page 1 and loadUrl sends
 * it. Replies come back through onSuccess or onError, and onPersonListLoaded either creates the
 * adapter or passes it the new rows. Pulling up past the end requests the next page, and the
 * filter fragments write into filterParams, which toggleFragment reads when the panel closes.
 */
package com.talnotra.skyeye.detail.human;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PersonListBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.event.CountTextUpdater;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 人员列表界面
 */
public class PersonListRelationActivity extends BaseActivity implements ScreenIdHost, RequestManager.RequestCallback {
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.lv_person_listview)
    PullToRefreshListView lvPersonListview;
    @Bind(R.id.no_network)
    RelativeLayout noNetwork;
    @Bind(R.id.empty_image)
    RelativeLayout emptyImage;
    @Bind(R.id.fl_screen)
    FrameLayout flScreen;
    @Bind(R.id.tv_province)
    TextView tvProvince;
    @Bind(R.id.iv_province_icon)
    ImageView ivProvinceIcon;
    @Bind(R.id.tv_know)
    TextView tvKnow;
    @Bind(R.id.iv_know_icon)
    ImageView ivKnowIcon;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_add_num)
    TextView tvAddNum;
    /**
     * Page name reported to the analytics agent on resume and pause.
     */
    private final String pageTag = PersonListRelationActivity.class.getSimpleName();
    private Context context = PersonListRelationActivity.this;
    /**
     * intent传递值对应type类型
     */
    private int type;
    /**
     * Read from the intent, each 0 when absent; personId always goes into the request path, while
     * companyId and humanId are sent only for their matching type.
     */
    private long personId, companyId, humanId;
    private String personName;
    /**
     * Data of the latest reply whose data was non-null; the acquaintance filter is built from it,
     * so that tab does nothing until a page has loaded.
     */
    private PersonListBean.DataBean personData;
    private PersonListRelationAdapter adapter;
    // 是否可以加载更多
    private boolean canLoadMore, loadingMore;
    /**
     * Page last requested. buildUrl stores it, pull-up increments it before building, and the
     * failure paths step it back.
     */
    private int pageNum;
    // 配置列表页每页请求的条数
    private int pageSize = 20;
    // 三个标示，无：0；按省筛选：1；按认识筛选：2
    private int screenTab = TAB_NONE;
    // 正式的参数
    private String baseParam = "", knowParam = "", lastFilter = "";
    public static final int TAB_NONE = 0;
    public static final int TAB_PROVINCE = 1;
    public static final int TAB_KNOW = 2;
    // 三个标示，按姓名进入：0；按公司进入：1；按人员进入：2
    public static final int TYPE_NAME = 0;
    public static final int TYPE_COMPANY = 1;
    public static final int TYPE_HUMAN = 2;
    /**
     * Keys under which the filter fragments store their choice in filterParams; toggleFragment
     * copies the values into the base and knowID query parameters.
     */
    public static final String BASE_KEY = "base", KNOW_KEY = "know";
    private PersonListBaseFragment baseFragment;
    private PersonScreenFragment screenFragment;
    /**
     * Kept so the no-network retry repeats the same request, including its page and filters.
     */
    private String lastRequestUrl;
    /**
     * Both maps are handed out by reference through the getters, so fragments change them in
     * place; this class never writes to extraParams itself.
     */
    private Map<String, String> extraParams = new HashMap<>();
    private Map<String, String> filterParams = new HashMap<>();

    /**
     * 获取筛选器
     */
    @Override
    public Map<String, String> getScreenParams() {
        // Returns the live map, not a copy, so whatever a fragment puts here is what
        // toggleFragment reads on close.
        return filterParams;
    }

    /**
     * 必要时可以携带额外参数
     */
    @Override
    public Map getExtras() {
        return extraParams;
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 日志统计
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
        setContentView(R.layout.activity_person_list_relation);
        // Binding must come first, because every later init step touches bound views.
        ButterKnife.bind(this);
        // Registers for CountTextUpdater events, which arrive in onEventMainThread; onDestroy
        // unregisters.
        de.greenrobot.event.EventBus.getDefault().register(this);
        // Must run before initView and initData, since both read type and the ids to decide the
        // layout and build the first URL.
        readIntentExtras();
        initTitle();
        initView();
        initData();
    }

    private void readIntentExtras() {
        // 首先要接收值
        Intent intent = getIntent();
        // A missing type falls back to 0, the same as TYPE_NAME.
        type = intent.getIntExtra("type", 0);
        personId = intent.getLongExtra("personId", 0);
        personName = intent.getStringExtra("personName");
        companyId = intent.getLongExtra("companyId", 0);
        humanId = intent.getLongExtra("humanId", 0);
    }

    private void initTitle() {
        appTitleName.setText("人员列表");
    }

    private void initView() {
        // 默认可加载更多
        canLoadMore = true;
        if (type == TYPE_COMPANY) {
            // 由公司进入时不显示工具栏
            rlTitle.setVisibility(View.GONE);
        }
        // Seeds the count from the cache; later changes arrive through onEventMainThread.
        tvAddNum.setText(DataCacheHelper.getInstance().getConfirmedCount() + "");
        locateAddNum();
        // Only pulling from the end is enabled, so the list pages forward and has no pull-down
        // refresh. The refresh listener bodies are empty because paging is driven by the
        // REFRESHING pull event below.
        lvPersonListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lvPersonListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        lvPersonListview.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                // PULL_TO_REFRESH and RELEASE_TO_REFRESH only change the label; only REFRESHING
                // loads data or ends the refresh.
                switch (state) {
                    case PULL_TO_REFRESH:// 上拉还没有完成
                        refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                        break;
                    case RELEASE_TO_REFRESH:// 上拉完成，可以松手
                        refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                        break;
                    case REFRESHING:// 正在刷新
                        canLoadMore = false;
                        refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                        // A short page means the server has nothing more. With pageSize 20, 45
                        // rows gives 45 % 20 = 5, so no request is made. 40 rows gives 0, so page
                        // 3 is still requested; onSuccess takes pageNum back if that reply is
                        // null, an error or has no data.
                        if (adapter == null || adapter.getCount() % pageSize != 0) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            refreshView.onRefreshComplete();
                        } else {
                            // 已经在加载下一页了
                            loadingMore = true;
                            // The pageNum is incremented before buildUrl, which stores the same
                            // value again. For example, after pages 1 and 2 give 40 rows, pageNum
                            // goes from 2 to 3.
                            ++pageNum;
                            loadUrl(buildUrl(pageNum));
                        }
                        break;
                }
            }
        });
    }

    private void initData() {
        // The loading indicator is cleared by hideLoading in onSuccess, onError or
        // onPersonListLoaded.
        showLoading();
        loadUrl(buildUrl(1));
    }

    private void loadUrl(String url) {
        lastRequestUrl = url;
        // The request code passed here is the one onSuccess and onError switch on. Tagging the
        // request with this activity lets onDestroy cancel it through RequestManager.cancel(this).
        RequestManager.getRequest(url, null, PersonListBean.class,
                17, this, false).setTag(this);
    }

    private String buildUrl(int pageNum) {
        // Stores the page on the field as a side effect, so a filter reload through buildUrl(1)
        // also resets the paging counter to 1.
        this.pageNum = pageNum;
        String url = null;
        // The three URLs differ only in the extra id: none by name, cid by company, hid by person.
        // The name is URL-encoded with '+' turned into %20, so spaces arrive as %20. A type
        // outside the three constants returns null.
        switch (type) {
            case TYPE_NAME:
                url = "https://api2.company-search.example/" + "services/v3/search/humanDetails" + "/" + personId + "?pageNum=" + pageNum + "&pageSize=" + pageSize + "&name="
                        + URLEncoder.encode(personName).replace("+", "%20") + "&base=" + baseParam + "&knowID=" + knowParam;
                break;
            case TYPE_COMPANY:
                url = "https://api2.company-search.example/" + "services/v3/search/humanDetails" + "/" + personId + "?pageNum=" + pageNum + "&pageSize=" + pageSize + "&cid=" + companyId + "&name="
                        + URLEncoder.encode(personName).replace("+", "%20") + "&base=" + baseParam + "&knowID=" + knowParam;
                break;
            case TYPE_HUMAN:
                url = "https://api2.company-search.example/" + "services/v3/search/humanDetails" + "/" + personId + "?pageNum=" + pageNum + "&pageSize=" + pageSize + "&hid=" + humanId + "&name="
                        + URLEncoder.encode(personName).replace("+", "%20") + "&base=" + baseParam + "&knowID=" + knowParam;
                break;
        }
        return url;
    }

    /**
     * 初始化下部的新增数字的位置
     */
    public void locateAddNum() {
        // Filled in place on every timer tick.
        int[] location = new int[2];
        // 传递下跳动数字所要去的位置
        final Timer timer = new Timer();
        // The task first runs after 300 ms and then every 1000 ms on the Timer's own thread. Once
        // the view reports a position, it stores it and cancels both itself and the timer.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // 获取实际的位置
                tvAddNum.getLocationInWindow(location);
                // A zero x or y is taken to mean layout has not finished, so this tick stores
                // nothing and the timer keeps running.
                if (location[0] == 0 || location[1] == 0) {
                    // 布局没有加载完的时候就会出现这种情况，不跳出
                    return;
                }
                // Saved as the spot that the animated count moves toward.
                AppPreferences.getInstance().setEndLocation(location);
                cancel();
                timer.cancel();
            }
        }, 300, 1000);
    }

    /**
     * 添加人员列表界面
     *
     * @param bean
     */
    protected void onPersonListLoaded(PersonListBean bean) {
        hideLoading();
        // A warning that says "mustlogin" sends the user to the login screen and closes this one.
        // A warning with any other message goes on like a normal reply.
        if (bean.isWarn()) {
            if ("mustlogin".equals(bean.getMessage())) {
                // 用户未登录
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                return;
            }
        } else if (bean.isError()) {
            // 处理系统性错误
            ToastUtils.showToast("系统异常");
            loadingMore = false;
            // Steps the page back, but never below 1. Page 3 becomes 2, and page 1 stays 1, so the
            // next pull-up asks for the same page again.
            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
            return;
        }

        // Also shown for successful replies and non-login warnings that carry a message.
        if (!StringUtils.isEmptyOrNull(bean.getMessage())) {
            ToastUtils.showToast(bean.getMessage());
        }
        // With no data the filter bar is hidden and the page counter goes back, as in the error
        // case.
        if (bean.getData() == null) {
            // 此时不显示筛选项
            rlTitle.setVisibility(View.GONE);
            loadingMore = false;
            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
        } else {
            if (type == TYPE_COMPANY) {
                // 由公司进入时不显示工具栏
                rlTitle.setVisibility(View.GONE);
            } else {
                rlTitle.setVisibility(View.VISIBLE);
            }
            personData = bean.getData();
            List<PersonListBean.DataBean.RelationBean> relations = personData.getRelation();
            // A null relation list is treated as empty.
            int size = relations != null ? relations.size() : 0;
            // Both branches do the same adapter work and differ only in whether the empty
            // placeholder shows. The first reply creates the adapter even with no rows, so pull-up
            // can read its row count afterwards.
            if (size > 0) {
                emptyImage.setVisibility(View.GONE);
                if (adapter == null) {
                    adapter = new PersonListRelationAdapter(context, relations, personName, type, companyId, personId);
                    lvPersonListview.setAdapter(adapter);
                } else {
                    // Gets the current loadingMore flag and stores the adapter's returned value as
                    // the new one; the adapter decides whether rows are appended or replaced.
                    loadingMore = adapter.updateRelations(relations, loadingMore, personName, type, companyId, personId);
                    adapter.notifyDataSetChanged();
                }
            } else {
                emptyImage.setVisibility(View.VISIBLE);
                if (adapter == null) {
                    adapter = new PersonListRelationAdapter(context, relations, personName, type, companyId, personId);
                    lvPersonListview.setAdapter(adapter);
                } else {
                    loadingMore = adapter.updateRelations(relations, loadingMore, personName, type, companyId, personId);
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    @OnClick({R.id.app_title_logo, R.id.app_title_back, R.id.no_network, R.id.select_province, R.id.select_know})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_network:
                // 请求数据
                loadUrl(lastRequestUrl);
                break;
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_logo:
                // 点击之后跳转至首页
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.select_province:
                // The province tab opens the closed panel, switches to itself if the other tab is
                // showing, or closes the panel when it is already active. Closing goes through
                // toggleFragment, which also applies the filters.
                if (flScreen.getVisibility() != View.VISIBLE) {
                    flScreen.setVisibility(View.VISIBLE);
                    screenTab = TAB_PROVINCE;
                    // Created once and then reused, so its state is kept between openings.
                    if (baseFragment == null)
                        baseFragment = new PersonListBaseFragment();
                    tvProvince.setSelected(true);
                    ivProvinceIcon.setSelected(true);
                    tvKnow.setSelected(false);
                    ivKnowIcon.setSelected(false);
                    // commitAllowingStateLoss lets the swap go through even after the activity has
                    // saved its state.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_screen, baseFragment, "personListBaseFragment").commitAllowingStateLoss();
                } else {
                    if (screenTab != TAB_PROVINCE) {
                        screenTab = TAB_PROVINCE;
                        if (baseFragment == null)
                            baseFragment = new PersonListBaseFragment();
                        tvProvince.setSelected(true);
                        ivProvinceIcon.setSelected(true);
                        tvKnow.setSelected(false);
                        ivKnowIcon.setSelected(false);
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_screen, baseFragment, "personListBaseFragment").commitAllowingStateLoss();
                    } else {
                        toggleFragment(false, baseFragment);
                    }
                }
                break;
            case R.id.select_know:
                // Taps before the first loaded page are ignored, because the fragment is built
                // from personData.
                if (personData == null)
                    break;
                MobclickAgent.onEvent(App.getInstance(), "PersonList_Recognizant");
                if (flScreen.getVisibility() != View.VISIBLE) {
                    flScreen.setVisibility(View.VISIBLE);
                    screenTab = TAB_KNOW;
                    // A new fragment is built from the latest personData each time this tab is
                    // opened or switched to, unlike the reused province fragment.
                    screenFragment = new PersonScreenFragment(personData);
                    tvProvince.setSelected(false);
                    ivProvinceIcon.setSelected(false);
                    tvKnow.setSelected(true);
                    ivKnowIcon.setSelected(true);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_screen, screenFragment, "personScreenFragment").commitAllowingStateLoss();
                } else {
                    if (screenTab != TAB_KNOW) {
                        screenTab = TAB_KNOW;
                        screenFragment = new PersonScreenFragment(personData);
                        tvProvince.setSelected(false);
                        ivProvinceIcon.setSelected(false);
                        tvKnow.setSelected(true);
                        ivKnowIcon.setSelected(true);
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_screen, screenFragment, "personScreenFragment").commitAllowingStateLoss();
                    } else {
                        toggleFragment(false, screenFragment);
                    }
                }
                break;
        }
    }

    /**
     * 开关fragment
     */
    @Override
    public void toggleFragment(boolean open, Fragment fragment) {
        // Opening only shows the container; the caller provides the fragment.
        if (open)
            flScreen.setVisibility(View.VISIBLE);
        else {
            // Closing removes the fragment, hides the panel, clears the tab state and both labels'
            // selection through setTitle's default branch, and then applies the filters.
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            flScreen.setVisibility(View.GONE);
            // 重置图标选中状态
            ivProvinceIcon.setSelected(false);
            ivKnowIcon.setSelected(false);
            // 重置
            screenTab = TAB_NONE;
            // 回传关闭时，toolbar的text不更新
            setTitle(-1, null);
            // 更新筛选器的值
            baseParam = filterParams.get(BASE_KEY) == null ? "" : filterParams.get(BASE_KEY);
            knowParam = filterParams.get(KNOW_KEY) == null ? "" : filterParams.get(KNOW_KEY);
            // Reloads only when the joined filter text changed. For example, with base "11" and
            // know "" against a last value of "", page 1 is reloaded; closing again with the same
            // values sends nothing.
            String curFilter = baseParam + knowParam;
            if (!curFilter.equals(lastFilter)) {
                lastFilter = curFilter;
                loadUrl(buildUrl(1));
            }
        }
    }

    @Override
    public void setTitle(int target, String text) {
        // toggleFragment passes -1, which falls to the default branch.
        switch (target) {
            case TAB_PROVINCE:
                tvProvince.setText(text);
                tvProvince.setSelected(false);
                break;
            case TAB_KNOW:
                tvKnow.setText(text);
                tvProvince.setSelected(false);
                break;
            default:
                tvProvince.setSelected(false);
                tvKnow.setSelected(false);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse result) {
        hideLoading();
        switch (requestCode) {
            case 17:
                // 请求成功后恢复列表显示
                noNetwork.setVisibility(View.GONE);
                lvPersonListview.setVisibility(View.VISIBLE);
                if (result != null)
                    onPersonListLoaded((PersonListBean) result);
                else {
                    loadingMore = false;
                    // A null reply steps the page back by one and reports that there is no more
                    // data.
                    --pageNum;
                    ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                }
                // Ends the pull animation in every case, so the next pull-up can fire.
                lvPersonListview.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 17:
                // pageNum is left unchanged here, so a tap on the no-network view repeats the same
                // page.
                noNetwork.setVisibility(View.VISIBLE);
                lvPersonListview.setVisibility(View.INVISIBLE);
                ToastUtils.showToast("网络异常");
                break;
        }
    }

    public void onEventMainThread(CountTextUpdater countTextUpdater) {
        // EventBus delivers this on the main thread, going by the onEventMainThread name, so
        // updating the view here needs no thread switch.
        countTextUpdater.showFirmCount(tvAddNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate and cancels requests tagged with this activity in
        // loadUrl.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        RequestManager.cancel(this);
    }

    /**
     * 添加人员详情页（关系）
     *
     * @param hid
     */
    @Override
    public void selectPerson(long hid) {
        // Opens the detail screen with the list's personId and personName plus the chosen hid. The
        // extra keys come from string resources, so the detail screen has to read them with the
        // same keys.
        Intent intent = new Intent(this, PersonDetailRelationActivity.class);
        // 根据姓名获取到人员id
        intent.putExtra(StringUtils
                .getResString(R.string.person_detail_personid),
                personId);
        // 根据人员名称获取的列表点击后需要hid
        intent.putExtra(StringUtils
                .getResString(R.string.person_detail_hid), hid);
        // 跳转到人头详情页
        intent.putExtra(StringUtils
                .getResString(R.string.person_detail_personname), personName);
        startActivity(intent);
    }
}
