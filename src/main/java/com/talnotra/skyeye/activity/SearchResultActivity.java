/*
 * Shows paged results of a company-and-person keyword search, with region, industry and "more"
 * filter tabs above a pull-up-to-load list. onCreate reads the keyword, source and back flag from
 * the intent, sets up the list and requests page one. Responses from requestSearch, from the
 * load-more callback and from EventBus all go through renderResult, which splits the data into an
 * exact-name match, a person list and a company sublist for PtrAdapter. PtrAdapter derives one of
 * five list states from those three inputs, and that state drives the row count, the row types,
 * the item lookup, the floating header and which taps open detail screens. pageNum, totalPage and
 * loadingMore are shared by the first-page and load-more paths.
 */
package com.talnotra.skyeye.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talnotra.skyeye.BaseThemeActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.contact.MContactListActivity;
import com.talnotra.skyeye.event.AddNumEvent;
import com.talnotra.skyeye.bean.NewSearchBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.TagDataBox;
import com.talnotra.skyeye.data.SearchResultData;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.company.FirmDetailRelationActivity;
import com.talnotra.skyeye.detail.human.PersonListActivity;
import com.talnotra.skyeye.detail.human.PersonListRelationActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.fragment.IndustryFragment;
import com.talnotra.skyeye.fragment.MoreFragment;
import com.talnotra.skyeye.fragment.RegionFragment;
import com.talnotra.skyeye.ui.XCFlowLayout;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.data.LocalNodeIds;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.CacheUtils;
import com.talnotra.skyeye.utils.DateUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.utils.SearchFilterOptions;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.TipBuilder;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 搜索结果页面
 */
public class SearchResultActivity extends BaseThemeActivity implements View.OnTouchListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, DetailJumpListener {
    /**
     * TAG also tags every network request from this page, so onDestroy can cancel all of them with
     * RequestManager.cancel(TAG).
     */
    private static final String TAG = SearchResultActivity.class.getSimpleName();
    /**
     * Page name reported to MobclickAgent in onResume and onPause; onPageStart and onPageEnd pair
     * only when both receive the same string.
     */
    private static final String PAGE_NAME = "Search_Result_Page";
    /**
     * 0 初始状态不展开
     * 1  展开更多界面
     * 2 展开地区
     * 3 展开行业
     */
    public static final int TAB_NONE = 0, TAB_MORE = 1, TAB_REGION = 2, TAB_INDUSTRY = 3;
    /**
     * 搜索过的关键字
     */
    private String searchKeyword;
    /**
     * Set to this in initViews. The pull labels, the adapter's inflater and the detail intents all
     * use it, so initViews must run before any response is rendered.
     */
    private Context context;
    /**
     * The launching intent, kept so that initSearch can read search_type after readIntent has read
     * the other extras.
     */
    private Intent intent;
    /**
     * Null until the first response with data reaches renderResult. Later responses go through
     * update on this same instance.
     */
    private PtrAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * The three filter fragments are each created on the first tap of their tab and reused
     * afterwards. toggleSelector removes a fragment from the manager but the instance stays in its
     * field.
     */
    private MoreFragment moreFragment;
    private IndustryFragment industryFragment;
    private RegionFragment regionFragment;
    /**
     * Data list of the latest rendered response; the company sublist and the people are taken from
     * it. The personList field below is the same list object the adapter holds, so when
     * renderResult clears and refills it, the change shows on the next notifyDataSetChanged.
     */
    private List<NewSearchBean.DataBean> dataList;
    /**
     * 匹配到的人员
     */
    private List<NewSearchBean.DataBean> personList = new ArrayList<>();
    /**
     * Source tag from the intent. The value query_relation_to_search turns on the bottom bar,
     * tracking of the plus button's position, the add button on person rows and the relation
     * variants of the detail screens.
     */
    private String searchFrom;
    /**
     * pageNum is the page last put into a URL. buildSearchUrl writes it, and load-more steps it
     * back when there is no such page or the request fails. totalPage starts at 50 and each
     * response replaces it.
     */
    private int pageNum = 0, totalPage, searchType;
    /**
     * loadingMore is true while a load-more request is in flight. While it is set, renderResult
     * skips the header recheck and PtrAdapter.update appends companies instead of replacing them;
     * update and every failure path reset it. backToContacts comes from search_back and sends the
     * back key and the back arrow to the contact list.
     */
    private boolean loadingMore = false, backToContacts = false;
    /**
     * Holds one of the TAB_ constants for the open filter panel. A tap on the open tab closes the
     * panel, and a tap on another tab swaps the fragment.
     */
    private int selectorType = 0;
    /**
     * Totals from the latest response with data. companyTitle puts totalCount after a
     * three-character prefix, so every highlight of it spans from 3 to 3 plus the digit count; for
     * example, 128 colors indexes 3 to 6.
     */
    private int totalCount;
    private int humanCount;
    private String companyTitle;
    private String personTitle;
    private boolean pendingReset = false;
    /**
     * 上一次的请求地址
     */
    private String lastUrl;
    /**
     * Filter values keyed by base, city, category, estiblishTimeStart, estiblishTimeEnd,
     * moneyStart and moneyEnd. getParam reads them into the query string, and hasParam tests them
     * for the empty view.
     */
    private Map<String, String> searchParams = new HashMap<>();
    private Map<String, String> extraParams = new HashMap<>();
    private SearchResultData searchResultData;
    @Bind(R.id.search_title)
    RelativeLayout searchTitle;

    @Bind(R.id.iv_search_title)
    ImageView ivSearchTitle;
    @Bind(R.id.tv_search_title)
    TextView tvSearchTitle;
    @Bind(R.id.tv_search_search)
    TextView tvSearchSearch;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.et_search_input)
    EditText etSearchInput;
    @Bind(R.id.ll_search_result_top)
    LinearLayout llSearchResultTop;
    @Bind(R.id.iv_search_back)
    ImageView ivSearchBack;
    @Bind(R.id.v_line)
    View vLine;

    @Bind(R.id.rl_title)
    LinearLayout rlTitle;
    /**
     * The pull-to-refresh list. initViews allows pulling only from the end, so the gesture can
     * only start a load-more.
     */
    @Bind(R.id.ptr_list)
    PullToRefreshListView mPtr;
    /**
     * Container for the filter fragments. onClick uses its visibility to tell whether a panel is
     * open.
     */
    @Bind(R.id.rl_selector)
    FrameLayout rlSelector;
    /**
     * Bottom bar; initViews shows it only when searchFrom is query_relation_to_search.
     */
    @Bind(R.id.fl_bottom)
    FrameLayout flBottom;
    @Bind(R.id.tv_bottom)
    TextView tvBottom;

    @Bind(R.id.select_by_help)
    Button selectByHelp;
    /**
     * Shown in place of the list when a response has a null data list. renderResult picks one of
     * two images depending on whether any filter is set.
     */
    @Bind(R.id.iv_search_empty)
    ImageView ivSearchEmpty;

    /**
     * Shown when requestSearch fails; a tap on it resends lastUrl.
     */
    @Bind(R.id.no_network)
    RelativeLayout noNetwork;
    @Bind(R.id.select_region)
    RelativeLayout selectRegion;
    @Bind(R.id.select_more)
    RelativeLayout selectMore;
    @Bind(R.id.select_industry)
    RelativeLayout selectIndustry;

    @Bind(R.id.rl_search_title)
    RelativeLayout rlSearchTitle;
    @Bind(R.id.iv_region_icon)
    ImageView ivRegionIcon;
    @Bind(R.id.iv_more_icon)
    ImageView ivMoreIcon;
    @Bind(R.id.iv_industry_icon)
    ImageView ivIndustryIcon;
    @Bind(R.id.tv_region)
    TextView tvRegion;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    /**
     * Count shown next to the plus button. initViews seeds it from the confirmed count, and
     * AddNumEvent updates it afterwards.
     */
    @Bind(R.id.tv_add_num)
    TextView tvAddNum;
    @Bind(R.id.gv_select)
    GridView gvSelect;
    /**
     * 加号view
     */
    private View addNumView;

    /**
     * Returns the live map, so entries a caller puts in it go into the next URL that
     * buildSearchUrl builds.
     */
    public Map<String, String> getSearchParams() {
        return searchParams;
    }

    public Map getExtraParams() {
        return extraParams;
    }

    /**
     * The order of these calls matters. The layout must be set and bound before the views are
     * touched. readIntent must set searchFrom before initViews and the add-number check read it.
     * initSearch needs the loading dialog that initViews creates, because requestSearch shows it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered under a fixed label that onDestroy removes, so the two strings must stay
        // equal.
        ActivityStack.getInstance().addActivity("搜索结果", this);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);

        readIntent();
        initViews();
        if (!StringUtils.isEmpty(searchFrom) && "query_relation_to_search".equals(searchFrom)) {
            locateAddNumView();
        }
        initSearch();
    }

    /**
     * Missing extras leave searchKeyword and searchFrom null, and search_back defaults to false.
     * buildSearchUrl encodes a null keyword as an empty string.
     */
    private void readIntent() {
        intent = this.getIntent();
        searchKeyword = intent.getStringExtra("search_keyword");
        searchFrom = intent.getStringExtra("search_from");
        backToContacts = intent.getBooleanExtra("search_back", false);
    }

    /**
     * Seeds totalPage with 50; the first response replaces that value.
     */
    private void initViews() {
        context = this;
        totalPage = 50;
        // A sticky registration delivers the most recent sticky event of each handled type as soon
        // as it registers, so a NewSearchBean or AddNumEvent posted before this page opened still
        // reaches the onEventMainThread handlers. onDestroy unregisters.
        EventBus.getDefault().registerSticky(this);
        etSearchInput.clearFocus();
        // Appending an empty string turns the count into text. Passed on its own, the int would be
        // taken by setText as a resource id.
        tvAddNum.setText(DataCacheHelper.getInstance().getConfirmedCount() + "");
        // Only pulling from the end is enabled, so the refresh states handled below come from
        // pulling up for more rows.
        mPtr.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPtr.setOnItemClickListener(this);
        mPtr.setOnTouchListener(this);
        mPtr.setOnScrollListener(this);
        // Both callbacks do nothing. The load-more work runs in the pull-event listener when the
        // state reaches REFRESHING.
        mPtr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Do nothing
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        mPtr.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(final PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                String label;
                // Each state sets its own label text; only REFRESHING also starts a request.
                switch (state) {
                    case PULL_TO_REFRESH:
                        label = context.getString(R.string.pull_up_load_more);
                        refreshView.getLoadingLayoutProxy().setPullLabel(label);
                        break;
                    case RELEASE_TO_REFRESH:
                        label = context.getString(R.string.release_to_load);
                        refreshView.getLoadingLayoutProxy().setReleaseLabel(label);
                        break;
                    case REFRESHING:
                        label = context.getString(R.string.loading_data);
                        refreshView.getLoadingLayoutProxy().setRefreshingLabel(label);
                        // 获取更多数据
                        switch (adapter.getType()) {
                            // Whether another page is requested depends on the list state. The
                            // person-only and suggestion-only states end the gesture with a
                            // no-more-data toast, while the three states that hold a company list
                            // ask for the next page.
                            case PtrAdapter.STATE_COMPANY_ONLY:
                            case PtrAdapter.STATE_PERSON_ONLY:
                                ToastUtils.show(StringUtils.getString(R.string.no_more_data));
                                refreshView.onRefreshComplete();
                                break;
                            case PtrAdapter.STATE_PERSON_FIRST:
                            case PtrAdapter.STATE_COMPANY_TITLE:
                            case PtrAdapter.STATE_MIXED_COMPANY:
                                // ++pageNum moves to the next page before the URL is built, and
                                // buildSearchUrl stores that page again. Each path that brings no
                                // new rows steps it back. For example, after page 1 a pull
                                // requests page 2; an empty reply returns pageNum to 1, so the
                                // next pull asks for page 2 again.
                                RequestManager.getRequest(buildSearchUrl(++pageNum), null, NewSearchBean.class, 21, new RequestManager.RequestCallback() {
                                    @Override
                                    public void onSuccess(int code, RBResponse response) {
                                        try {
                                            // A null response, or a requested page above the
                                            // totalPage kept from the previous reply, counts as
                                            // the end. For example, totalPage 3 with pageNum 4
                                            // takes the else branch and steps back to 3.
                                            if (response != null && totalPage >= pageNum) {
                                                NewSearchBean responseData = (NewSearchBean) response;
                                                // totalPage is replaced only after the check above,
                                                // so a changed total applies from the next pull.
                                                totalPage = responseData.getTotalPage();
                                                if (responseData.getData() == null || responseData.getData().isEmpty()) {
                                                    loadingMore = false;
                                                    pageNum--;
                                                    ToastUtils.show(StringUtils.getString(R.string.no_more_data));
                                                    refreshView.onRefreshComplete();
                                                } else {
                                                    // loadingMore is still true here, so renderResult
                                                    // leaves the header alone and PtrAdapter.update
                                                    // appends the rows, then resets the flag.
                                                    renderResult(responseData);
                                                }
                                            } else {
                                                // 最后一页数据
                                                loadingMore = false;
                                                pageNum--;
                                                ToastUtils.show(StringUtils.getString(R.string.no_more_data));
                                            }
                                            // Stops the loading footer on every path that did not
                                            // throw, including the end-of-data branch, which does
                                            // not stop it itself.
                                            mPtr.onRefreshComplete();
                                        } catch (Exception e) {
                                            // Any exception thrown while handling the page is
                                            // caught here, and only loadingMore is reset.
                                            loadingMore = false;
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(int code, VolleyError error) {
                                        // A failed request undoes the page step, so the next pull
                                        // asks for the same page.
                                        loadingMore = false;
                                        pageNum--;
                                        refreshView.onRefreshComplete();
                                    }
                                }, false).setTag(TAG);
                                // Marks a load-more as in flight. renderResult and
                                // PtrAdapter.update read this flag when the reply comes back.
                                loadingMore = true;
                                break;
                        }
                        break;
                }
            }
        });
        // Created here and shown by requestSearch. renderResult and both requestSearch callbacks
        // dismiss it.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage("正在加载中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessageColor(getResources().getColor(R.color.T1));
        loadingDialog.setMessageVisible(true);
        if (!StringUtils.isEmpty(searchFrom) && "query_relation_to_search".equals(searchFrom)) {
            flBottom.setVisibility(View.VISIBLE);
        } else {
            flBottom.setVisibility(View.GONE);
        }

    }

    /**
     * 获取加号view在屏幕上的起始位置
     */
    private void locateAddNumView() {
        // Polls the plus view's position in the window, first after 300 ms and then every second,
        // until both coordinates are non-zero. That happens once the view has a real place on
        // screen. The position is then saved as the end location in AppPreferences.
        addNumView = findViewById(R.id.tv_add_num);
        final int[] position = new int[2];
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, and writes into the position array captured from
                // the enclosing method.
                addNumView.getLocationInWindow(position);
                if (position[0] != 0 && position[1] != 0) {
                    AppPreferences.getInstance().setEndLocation(position);
                    // Cancelling both the task and the timer stops further runs and lets the
                    // timer's thread finish.
                    cancel();
                    timer.cancel();
                }
            }
        }, 300, 1000);
    }

    /**
     * searchType must be read before buildSearchUrl runs, because it chooses the endpoint. The
     * first request always asks for page 1.
     */
    private void initSearch() {
        etSearchInput.setText(searchKeyword);
        searchType = intent.getIntExtra("search_type", 0);
        requestSearch(buildSearchUrl(1));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When search_back is set, the back key opens the contact list with the same source tag
        // and finishes this page. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && backToContacts) {
            Intent intent = new Intent(this, MContactListActivity.class);
            intent.putExtra("search_from", searchFrom);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.no_network, R.id.iv_search_back, R.id.rl_search, R.id.et_search_input,
            R.id.select_by_help, R.id.select_region, R.id.select_industry, R.id.select_more,
            R.id.fl_bottom})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.no_network:                                              //无网络提示点击刷新重新请求网络
                // Resends exactly the last URL, with whatever page and filters it carried.
                requestSearch(lastUrl);
                break;
            case R.id.iv_search_back:             //返回键
                if (backToContacts) {
                    intent = new Intent(this, MContactListActivity.class);
                    intent.putExtra("search_from", searchFrom);
                    startActivity(intent);
                }
                // finish runs in both cases; the contact list opens first only when search_back
                // was set.
                finish();
                break;
            case R.id.et_search_input:           //搜索框点击进入搜索框界面进行搜索
            case R.id.rl_search:
                // Passes the keyword, the search type and, in the relation flow, the source tag to
                // SearchActivity, then closes this page without an animation.
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("search_keyword", searchKeyword);
                if (!StringUtils.isEmpty(searchFrom) && "query_relation_to_search".equals(searchFrom)) {
                    intent.putExtra("search_from", searchFrom);
                }
                intent.putExtra("search_type", searchType);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                break;
            case R.id.fl_bottom:                                               //点击探索人脉网页
                // Discovery needs at least two confirmed entries. With no cached data, or a
                // confirmed count of 0 or 1, a tip shows for 1000 ms. Only a count of 2 or more
                // opens MainActivity with the discover extra.
                Intent intent4 = new Intent(context, MainActivity.class);
                MobclickAgent.onEvent(context, "Search_Discovery");
                if (!DataCacheHelper.getInstance().hasData()) {
                    TipBuilder.from(context.getApplicationContext())
                            .setGravity(0)
                            .setText("请先添加至少两个公司或人", 0, 15)
                            .showAt(getWindow().getDecorView().findViewById(android.R.id.content), 0, 0)
                            .hideAfter(1000L);
                } else if (DataCacheHelper.getInstance().getConfirmedCount() <= 1) {
                    TipBuilder.from(context.getApplicationContext())
                            .setGravity(0)
                            .setText("请先添加至少两个公司或人", 0, 15)
                            .showAt(getWindow().getDecorView().findViewById(android.R.id.content), 0, 0)
                            .hideAfter(1000L);
                } else {
                    intent4.putExtra("skyeye", "discover");    //通过skyeye判断进行的是发现人脉
                    startActivity(intent4);
                }
                break;

            case R.id.select_region:                                 //点击地区按扭
                // Panel hidden: show it on the region tab. The region label turns C2 and its icon
                // switches to the selected image, while the other two tabs go back to A3 and the
                // unselected image.
                if (rlSelector.getVisibility() != View.VISIBLE) {
                    rlSelector.setVisibility(View.VISIBLE);
                    selectorType = TAB_REGION;
                    if (null == regionFragment) {
                        regionFragment = new RegionFragment();
                    }
                    tvRegion.setTextColor(getResources().getColor(R.color.C2));
                    ivRegionIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_p));
                    tvMore.setTextColor(getResources().getColor(R.color.A3));
                    ivMoreIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                    tvIndustry.setTextColor(getResources().getColor(R.color.A3));
                    ivIndustryIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                    // replace leaves a single fragment in rl_selector. commitAllowingStateLoss
                    // lets the swap go through even after the activity has saved its state.
                    getSupportFragmentManager().beginTransaction().replace(R.id.rl_selector, regionFragment, "regionFragment").commitAllowingStateLoss();
                } else {
                    if (selectorType != TAB_REGION) {
                        selectorType = TAB_REGION;
                        if (null == regionFragment) {
                            regionFragment = new RegionFragment();
                        }
                        tvRegion.setTextColor(getResources().getColor(R.color.C2));
                        ivRegionIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_p));
                        tvMore.setTextColor(getResources().getColor(R.color.A3));
                        ivMoreIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                        tvIndustry.setTextColor(getResources().getColor(R.color.A3));
                        ivIndustryIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                        getSupportFragmentManager().beginTransaction().replace(R.id.rl_selector, regionFragment, "regionFragment").commitAllowingStateLoss();
                    } else {
                        // A second tap on the open region tab. toggleSelector removes the
                        // fragment, hides the panel, resets all icons and labels, and may reload
                        // page 1.
                        toggleSelector(false, regionFragment);
                        ivRegionIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                    }

                }
                break;
            case R.id.select_industry:                                        //点击行业按扭
                // The same three-way toggle as the region tab, for the industry fragment.
                if (rlSelector.getVisibility() != View.VISIBLE) {
                    selectorType = TAB_INDUSTRY;
                    rlSelector.setVisibility(View.VISIBLE);
                    if (null == industryFragment) {
                        industryFragment = new IndustryFragment();
                    }
                    tvIndustry.setTextColor(getResources().getColor(R.color.C2));
                    ivIndustryIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_p));
                    tvRegion.setTextColor(getResources().getColor(R.color.A3));
                    ivRegionIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                    tvMore.setTextColor(getResources().getColor(R.color.A3));
                    ivMoreIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                    getSupportFragmentManager().beginTransaction().replace(R.id.rl_selector, industryFragment, "industryFragment").commitAllowingStateLoss();
                } else {
                    if (selectorType != TAB_INDUSTRY) {
                        selectorType = TAB_INDUSTRY;
                        if (null == industryFragment) {
                            industryFragment = new IndustryFragment();
                        }
                        tvIndustry.setTextColor(getResources().getColor(R.color.C2));
                        ivIndustryIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_p));
                        tvRegion.setTextColor(getResources().getColor(R.color.A3));
                        ivRegionIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                        tvMore.setTextColor(getResources().getColor(R.color.A3));
                        ivMoreIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                        getSupportFragmentManager().beginTransaction().replace(R.id.rl_selector, industryFragment, "industryFragment").commitAllowingStateLoss();
                    } else {
                        toggleSelector(false, industryFragment);
                        ivIndustryIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                    }
                }
                break;
            case R.id.select_more:                                              //点击更多按扭
                // The same toggle for the more tab. Here the icon reset runs before
                // toggleSelector, which also resets all three icons, so the order makes no
                // difference.
                if (rlSelector.getVisibility() != View.VISIBLE) {
                    selectorType = TAB_MORE;
                    rlSelector.setVisibility(View.VISIBLE);
                    if (null == moreFragment) {
                        moreFragment = new MoreFragment();
                    }
                    tvMore.setTextColor(getResources().getColor(R.color.C2));
                    ivMoreIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_p));
                    tvRegion.setTextColor(getResources().getColor(R.color.A3));
                    ivRegionIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                    tvIndustry.setTextColor(getResources().getColor(R.color.A3));
                    ivIndustryIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                    getSupportFragmentManager().beginTransaction().replace(R.id.rl_selector, moreFragment, "moreFragment").commitAllowingStateLoss();
                } else {
                    if (selectorType != TAB_MORE) {
                        selectorType = TAB_MORE;
                        if (null == moreFragment) {
                            moreFragment = new MoreFragment();
                        }
                        tvMore.setTextColor(getResources().getColor(R.color.C2));
                        ivMoreIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_p));
                        tvRegion.setTextColor(getResources().getColor(R.color.A3));
                        ivRegionIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                        tvIndustry.setTextColor(getResources().getColor(R.color.A3));
                        ivIndustryIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                        getSupportFragmentManager().beginTransaction().replace(R.id.rl_selector, moreFragment, "moreFragment").commitAllowingStateLoss();
                    } else {
                        ivMoreIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                        toggleSelector(false, moreFragment);
                    }
                }
                break;
            case R.id.select_by_help:                                         //进入帮助搜索界面
                // Opens the help search with the keyword and, in the relation flow, the source
                // tag, and closes this page without an animation.
                intent = new Intent(this, SearchHelpActivity.class);
                intent.putExtra("search_keyword", searchKeyword);
                if (!StringUtils.isEmpty(searchFrom) && "query_relation_to_search".equals(searchFrom)) {
                    intent.putExtra("search_from", searchFrom);
                }
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Which positions open a detail screen depends on the adapter state. In the person states,
        // position 1 opens the person list for the matched name and positions above 2 open a
        // company. In the company-title state, every position opens a company. In the mixed and
        // suggestion-only states, only positions above 2 do.
        switch (adapter.getType()) {
            case PtrAdapter.STATE_PERSON_ONLY:                 //只有匹配的人
            case PtrAdapter.STATE_PERSON_FIRST:                //匹配的人在公司列表前
                if (position == 1) {
                    LogUtils.log("重名人");
                    MobclickAgent.onEvent(context, "Search_Person");
                    // In the person states, getItem returns exactMatch for position 1, so the id
                    // and name come from the matched person.
                    goDetail((byte) 1, ((NewSearchBean.DataBean) adapter.getItem(position)).getId(), ((NewSearchBean.DataBean) adapter.getItem(position)).getName(), 0, false);
                } else {
                    if (position > 2) {
                        // getItem maps a position p above 2 to companyList[p - 3]; for example,
                        // position 5 opens the company at index 2.
                        goDetail((byte) 2, ((NewSearchBean.DataBean) adapter.getItem(position)).getId(), ((NewSearchBean.DataBean) adapter.getItem(position)).getName(), 0, false);
                    }
                }
                break;
            case PtrAdapter.STATE_COMPANY_TITLE:               //为公司搜索的界面
                // In this state, getItem maps a position p above 0 to companyList[p - 1].
                goDetail((byte) 2, ((NewSearchBean.DataBean) adapter.getItem(position)).getId(), ((NewSearchBean.DataBean) adapter.getItem(position)).getName(), 0, false);
                break;
            case PtrAdapter.STATE_MIXED_COMPANY:
            case PtrAdapter.STATE_COMPANY_ONLY:
                if (position > 2) {
                    goDetail((byte) 2, ((NewSearchBean.DataBean) adapter.getItem(position)).getId(), ((NewSearchBean.DataBean) adapter.getItem(position)).getName(), 0, false);
                }
                break;
        }
        // The result-click event is logged for every tap, including positions that open nothing.
        MobclickAgent.onEvent(context, "Search_Result");
    }

    /**
     * Type 2 opens a company and type 1 a person list; any other type does nothing. The relation
     * flow switches to the relation screens. There, a company id goes under companyId; otherwise
     * it goes under the key named by R.string.mGraphid.
     */
    @Override
    public void goDetail(byte type, long id, String name, long companyId, boolean hasCompanyId) {
        switch (type) {
            case 2:                                     //公司详情
                Intent intent = new Intent(context, FirmDetailActivity.class);
                if ("query_relation_to_search".equals(searchFrom)) {
                    intent.setClass(context, FirmDetailRelationActivity.class);
                    intent.putExtra("companyId", id);
                } else {
                    intent.setClass(context, FirmDetailActivity.class);
                    intent.putExtra(StringUtils.getString(R.string.mGraphid), id);
                }
                context.startActivity(intent);
                break;
            case 1:                                     //人员详情
                Intent intent2 = new Intent();
                if ("query_relation_to_search".equals(searchFrom)) {
                    intent2.setClass(context, PersonListRelationActivity.class);
                } else {
                    intent2.setClass(context, PersonListActivity.class);
                }
                // Person screens get type 0 along with the id, name and companyId; every caller in
                // this class passes companyId 0.
                intent2.putExtra("type", 0);
                intent2.putExtra("personId", id);
                intent2.putExtra("personName", name);
                intent2.putExtra("companyId", companyId);
                context.startActivity(intent2);
                break;
        }
    }


    /**
     * Besides building the URL for a page, this stores that page in pageNum, even when the URL is
     * null. toggleSelector calls it only to compare URLs and restores pageNum when nothing is sent.
     */
    private String buildSearchUrl(int pageNum) {
        String region = SearchFilterOptions.getInstance().getProvinceCode(tvRegion.getText().toString());
        String industry = SearchFilterOptions.getInstance().getCategoryCode(tvIndustry.getText().toString());
        if (TextUtils.isEmpty(region)) {
        }
        if (TextUtils.isEmpty(industry)) {
        }
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+', so each '+' is rewritten as %20. A literal '+' in the keyword was already
        // encoded as %2B, so it is not affected. For example, "ab c" becomes "ab%20c".
        String encodeKeyword = searchKeyword != null ? URLEncoder.encode(searchKeyword) : "";
        encodeKeyword = encodeKeyword.replace("+", "%20");
        String url = null;
        switch (searchType) {
            case 1:
                // Search type 1 sends the keyword in the word query parameter of the cSearch
                // endpoint. pageSize is fixed at 20, each filter is empty when it is not set, and
                // only city is URL-encoded.
                url = "https://api.search-service.example/services/v3/cSearch/s?word=" + encodeKeyword + "&pageNum="
                        + pageNum + "&pageSize=20&base=" + getParam("base") + "&estiblishTimeStart="
                        + getParam("estiblishTimeStart") + "&estiblishTimeEnd=" + getParam("estiblishTimeEnd")
                        + "&moneyStart=" + getParam("moneyStart") + "&moneyEnd=" + getParam("moneyEnd")
                        + "&city=" + URLEncoder.encode(getParam("city")) + "&category=" + getParam("category");
                break;
            // 这些搜索类型不生成请求地址
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                break;
            default: {
                // Every type not listed above, including the default 0 when the extra is missing,
                // puts the keyword in the path of the sV2 endpoint and uses the same query
                // parameters.
                url = "https://api.search-service.example/services/v3/search/sV2/" + encodeKeyword + "?pageNum="
                        + pageNum + "&pageSize=20&base=" + getParam("base") + "&estiblishTimeStart="
                        + getParam("estiblishTimeStart") + "&estiblishTimeEnd=" + getParam("estiblishTimeEnd")
                        + "&moneyStart=" + getParam("moneyStart") + "&moneyEnd=" + getParam("moneyEnd")
                        + "&city=" + URLEncoder.encode(getParam("city")) + "&category=" + getParam("category");
            }
            break;
        }
        this.pageNum = pageNum;
        return url;
    }

    /**
     * Records the URL as lastUrl before sending, so the no-network view can resend it. The loading
     * dialog stays up until a callback arrives.
     */
    private void requestSearch(String url) {
        lastUrl = url;
        loadingDialog.show();
        RequestManager.getRequest(url, null, NewSearchBean.class, 21, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(int code, RBResponse response) {
                loadingDialog.dismiss();
                // A success hides the no-network view and shows the filter bar again, undoing what
                // onError did.
                noNetwork.setVisibility(View.GONE);
                rlTitle.setVisibility(View.VISIBLE);
                try {
                    if (response != null) {
                        NewSearchBean responseData = (NewSearchBean) response;
                        // Unlike the load-more path, the first page takes totalPage without
                        // comparing it first.
                        totalPage = responseData.getTotalPage();
                        renderResult(responseData);
                    } else {//reach the end
                        // A null response counts as the end, and the page step is undone just as
                        // in load-more.
                        loadingMore = false;
                        pageNum--;
                        ToastUtils.show(StringUtils.getString(R.string.no_more_data));
                    }
                    mPtr.onRefreshComplete();
                } catch (Exception e) {
                    loadingMore = false;
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int code, VolleyError error) {
                loadingDialog.dismiss();
                loadingMore = false;
                // INVISIBLE keeps the filter bar's space in the layout while the no-network view
                // shows.
                rlTitle.setVisibility(View.INVISIBLE);
                noNetwork.setVisibility(View.VISIBLE);
            }
        }, false).setTag(TAG);
    }

    /**
     * Turns one response into the list's three inputs, or into the empty view. When humanCount is
     * positive, the first humanCount entries are treated as people and the rest as companies. An
     * entry whose name equals the keyword becomes the exact match and is dropped from the company
     * sublist.
     */
    protected void renderResult(NewSearchBean responseData) {
        //关闭进度条
        if (null != loadingDialog)
            loadingDialog.dismiss();
        //提示需要重新登录时，跳转到登录界面进行重新登录
        if (responseData.isWarn() && "mustlogin".equals(responseData.getMessage())) {
            // This branch runs for a warn response whose message is mustlogin. It opens
            // LoginActivity, closes this page and renders nothing.
            if (context != null) {
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            //服务器返回提示信息时显示
            if (!StringUtils.isEmpty(responseData.getMessage())) {
                ToastUtils.show(responseData.getMessage());
            }
            //判断数据是否为空
            responseData.getData();
            // Only a null list leads to the empty view. An empty but non-null list goes to the
            // branch below and, when humanCount is 0, returns early there.
            if (responseData.getData() == null) {
                mPtr.setVisibility(View.INVISIBLE);
                llSearchResultTop.setVisibility(View.GONE);
                ivSearchEmpty.setVisibility(View.VISIBLE);
                searchTitle.setVisibility(View.VISIBLE);
                // hasParam is true for an empty filter, so this test passes only when every filter
                // is unset. In that case the filter bar is hidden and the first empty image shows;
                // when any filter is set, the bar stays and the second image shows.
                if (hasParam("base") && hasParam("city") && hasParam("category") && hasParam("estiblishTimeStart")
                        && hasParam("estiblishTimeEnd") && hasParam("moneyStart") && hasParam("moneyEnd")) {
                    rlTitle.setVisibility(View.GONE);
                    ivSearchEmpty.setBackground(getResources().getDrawable(R.drawable.search_empty_1));
                } else {
                    ivSearchEmpty.setBackground(getResources().getDrawable(R.drawable.search_empty_2));
                }
            } else {
                mPtr.setVisibility(View.VISIBLE);
                llSearchResultTop.setVisibility(View.VISIBLE);
                ivSearchEmpty.setVisibility(View.INVISIBLE);
                // During a load-more the header keeps what scrolling set; only a new search checks
                // again whether to show it.
                if (!loadingMore) {
                    searchTitle.setVisibility(View.VISIBLE);
                    updateTitleVisibility(responseData);
                }
                totalCount = responseData.getTotal();
                humanCount = responseData.getHumanCount();
                // The company title is the three-character prefix, then the count, then a suffix;
                // for example, totalCount 7 puts the digit at index 3.
                companyTitle = "匹配到" + totalCount + "家公司：";
                personTitle = "匹配到的人：";
                dataList = responseData.getData();
                NewSearchBean.DataBean personMatch = null;


                // When the response has people, the first entry whose name equals the keyword
                // becomes the exact match. If there is none, personList is refilled from the first
                // humanCount entries. For example, with humanCount 2 and no match, entries 0 and 1
                // become people and the companies start at entry 2.
                if (responseData.getHumanCount() > 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (searchKeyword.equals(dataList.get(i).getName())) {
                            personMatch = dataList.get(i);
                            break;
                        }
                    }
                    if (personMatch == null) {
                        personList.clear();
                        for (int i = 0; i < responseData.getHumanCount(); i++) {
                            personList.add(dataList.get(i));
                        }
                    }
                } else {
                    // When there are no people, an empty list or a null first entry stops
                    // rendering here and leaves the adapter as it was. Otherwise only the first
                    // entry is tested for an exact-name match.
                    if (dataList == null || dataList.isEmpty() || dataList.get(0) == null)
                        return;
                    if (searchKeyword.equals(dataList.get(0).getName())) {
                        personMatch = dataList.get(0);
                    }
                }
                List<NewSearchBean.DataBean> companyList = null;
                // The company sublist skips humanCount entries, plus one more when there is a
                // match. For example, with 21 entries, humanCount 0 and a match at entry 0, the
                // companies are entries 1 to 20. subList returns a view backed by dataList, not a
                // copy.
                if (null == personMatch) {
                    companyList = dataList.subList(responseData.getHumanCount(), dataList.size());
                } else {
                    companyList = dataList.subList(responseData.getHumanCount() + 1, dataList.size());
                }
                //列表为空 都不显示
                if (null == personMatch && null == companyList) {
                    mPtr.setVisibility(View.INVISIBLE);
                } else {
                    mPtr.setVisibility(View.VISIBLE);
                }
                // The first response with data creates the adapter; later responses go through
                // update. On a new search, update replaces the match, the people and the
                // companies; during a load-more it appends only the companies.
                if (adapter == null) {
                    adapter = new PtrAdapter(personMatch, personList, companyList);
                    mPtr.setAdapter(adapter);
                } else {
                    adapter.update(personMatch, personList, companyList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * show true only reveals the panel. Closing removes the given fragment, hides the panel,
     * resets the icons and label colors, and then sends page 1 only if its URL differs from a
     * non-empty lastUrl. Closing a panel without changing any filter therefore sends nothing.
     */
    public void toggleSelector(boolean show, final Fragment fragment) {
        if (show) {
            rlSelector.setVisibility(View.VISIBLE);
        } else {
            if (null != fragment) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            rlSelector.setVisibility(View.GONE);
            ivRegionIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
            ivMoreIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
            ivIndustryIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
            selectorType = TAB_NONE;
            setTabText(-1, null);
            // For example, with three pages loaded and the filters unchanged, both URLs match and
            // pageNum goes back to 3. With a new city value, page 1 is requested and pageNum stays
            // 1.
            int currentPage = pageNum;
            if (!StringUtils.isEmpty(lastUrl) && !lastUrl.equals(buildSearchUrl(1))) {
                requestSearch(buildSearchUrl(1));

            } else {
                pageNum = currentPage;
            }
        }
    }

    /**
     * Strips the <em> tags from each result name and hides the floating header as soon as one
     * stripped name equals the keyword, ignoring case. If no name matches, the header is left
     * visible. For example, "<em>Ab</em>c" becomes "Abc", which hides the header for the keyword
     * "abc".
     */
    private void updateTitleVisibility(NewSearchBean responseData) {

        List<NewSearchBean.DataBean> mData = responseData.getData();
        for (int i = 0; i < mData.size(); i++) {
            String majorKey = mData.get(i).getName();

            List<TagDataBox> majorKeysWithTag = new ArrayList<>();
            while (majorKey.contains("<em>")) {
                int start = majorKey.indexOf("<em>");
                // The end offset refers to the tag-free text: it is the index of the closing tag
                // minus the four characters of <em>. For "<em>Ab</em>c", start is 0 and end is 6 -
                // 4 = 2, which covers "Ab".
                int end = majorKey.indexOf("</em>") - 4;
                majorKeysWithTag.add(new TagDataBox(start, end));
                majorKey = majorKey.replaceFirst("<em>", "").replaceFirst("</em>", "");
            }

            if (majorKey.equalsIgnoreCase(searchKeyword)) {
                searchTitle.setVisibility(View.GONE);
                break;
            } else {
                searchTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns true when StringUtils.isEmpty reports the value empty, so renderResult's chain of
     * calls tests that no filter is set.
     */
    private boolean hasParam(String key) {
        return StringUtils.isEmpty(searchParams.get(key));
    }

    /**
     * Returns an empty string for an empty value, so an unset filter goes into the query as an
     * empty value instead of the text "null" that string joining would produce.
     */
    private String getParam(String key) {
        return StringUtils.isEmpty(searchParams.get(key)) ? "" : searchParams.get(key);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the keyboard on any touch of the list. Returning false lets the list still handle
        // the touch for scrolling and item clicks.
        UiUtils.hideKeyboard((Activity) context);
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Keeps the floating header in step with the list. In the person-first and mixed states, a
        // first visible position above 2 shows the company icon and title, and anything lower
        // shows the person title. The company-title state shows the company title, and the two
        // single-row states show the person title.
        if (null != adapter)
            if (adapter.getType() == PtrAdapter.STATE_PERSON_FIRST || adapter.getType() == PtrAdapter.STATE_MIXED_COMPANY) {
                if (firstVisibleItem > 2) {
                    ivSearchTitle.setBackgroundResource(R.drawable.ic_company);
                    // The highlight covers the digits of totalCount; for example, 7 companies
                    // colors indexes 3 to 4.
                    tvSearchTitle.setText(buildHighlight(companyTitle, 3, ("" + totalCount).length() + 3));
                } else {
                    ivSearchTitle.setBackgroundResource(R.drawable.ic_man);
                    tvSearchTitle.setText(personTitle);
                }
            } else if (adapter.getType() == PtrAdapter.STATE_COMPANY_TITLE) {
                ivSearchTitle.setBackgroundResource(R.drawable.ic_company);
                tvSearchTitle.setText(buildHighlight(companyTitle, 3, ("" + totalCount).length() + 3));
            } else if (adapter.getType() == PtrAdapter.STATE_COMPANY_ONLY || adapter.getType() == PtrAdapter.STATE_PERSON_ONLY) {
                ivSearchTitle.setBackgroundResource(R.drawable.ic_man);
                tvSearchTitle.setText(personTitle);
            }
    }

    /**
     * Highlight string span about part of string.
     *
     * @param text  origin
     * @param start start index
     * @param end   end of index
     * @return SpannableString object
     */
    private SpannableString buildHighlight(String text, int start, int end) {
        // Colors the characters from start up to end - 1 with C1. end must not exceed the text
        // length, or setSpan throws.
        SpannableString span = new SpannableString(text);
        span.setSpan(
                new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.C1))
                , start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * @param e AddNumEvent，作用于加号数量的TextView
     */
    public void onEventMainThread(AddNumEvent e) {
        // EventBus delivers this on the main thread because of the method name, so the event can
        // change tvAddNum directly.
        e.applyTo(tvAddNum);
    }

    /**
     * Sets one tab's label and resets its color to A3. Any other value, such as the -1 that
     * toggleSelector passes, recolors all three labels and leaves their text unchanged.
     */
    public void setTabText(int tab, String s) {
        switch (tab) {
            case TAB_MORE:                                        //更多
                tvMore.setText(s);
                tvMore.setTextColor(getResources().getColor(R.color.A3));
                break;
            case TAB_REGION:                                      //地区
                tvRegion.setText(s);
                tvRegion.setTextColor(getResources().getColor(R.color.A3));
                break;
            case TAB_INDUSTRY:                                    //行业
                tvIndustry.setText(s);
                tvIndustry.setTextColor(getResources().getColor(R.color.A3));
                break;
            default:
                tvRegion.setTextColor(getResources().getColor(R.color.A3));
                tvIndustry.setTextColor(getResources().getColor(R.color.A3));
                tvMore.setTextColor(getResources().getColor(R.color.A3));
                break;
        }
    }

    /**
     * Renders a response posted on EventBus, including a sticky one present at registration,
     * through the same path as requestSearch results. loadingMore decides whether the companies
     * are replaced or appended.
     */
    public void onEventMainThread(NewSearchBean responseData) {
        renderResult(responseData);
    }

    @Override
    protected void onDestroy() {
        // Undoes what onCreate set up: the stack label, pending requests tagged with TAG, cached
        // data through CacheUtils, and the EventBus registration.
        LogUtils.log(TAG + "onDestroy");
        ActivityStack.getInstance().remove("搜索结果");
        RequestManager.cancel(TAG);
        CacheUtils.clearCache(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the page view each time the page comes to the front, not only when it is first
        // created.
        AnalyticsEvents.trackEvent(AnalyticsEvents.SEARCH_RESULT_PAGE);
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }


    /**
     * 搜索结果列表的适配器
     */
    class PtrAdapter extends BaseAdapter {
        /**
         * 有安插的人名
         */
        public static final byte STATE_PERSON_FIRST = 1;
        /**
         * 只有人名
         */
        public static final byte STATE_PERSON_ONLY = 2;
        /**
         * 只有推荐的重名人，没有公司
         */
        public static final byte STATE_COMPANY_ONLY = 5;
        /**
         * 全部为公司名，按公司搜索
         */
        public static final byte STATE_COMPANY_TITLE = 3;
        /**
         * 有推荐人名的公司列表
         */
        public static final byte STATE_MIXED_COMPANY = 4;
        /**
         * 0显示推荐关键字 1 显示标题栏 2 公司 3 人名
         */
        final int TYPE_SUGGEST = 0, TYPE_BAR = 1, TYPE_COMPANY = 2, TYPE_PERSON = 3;
        /*列表状态*/
        private byte state = 0;
        /**
         * The entry whose name equals the keyword, or null. It fills the person row and is what
         * onItemClick opens for position 1.
         */
        private NewSearchBean.DataBean exactMatch;
        /**
         * Companies that follow any people and match. In the two states with leading rows, the
         * company at index i is shown at position i + 2.
         */
        private List<NewSearchBean.DataBean> companyList;
        /**
         * The activity's shared person list. The suggestion row shows one flow item for each entry
         * with a name.
         */
        private List<NewSearchBean.DataBean> personList;
        private LayoutInflater inflater;

        /**
         * refreshType runs last because it reads all three inputs and, in two states, sets the
         * activity's header.
         */
        public PtrAdapter(NewSearchBean.DataBean exactMatch, List<NewSearchBean.DataBean> mPData, List<NewSearchBean.DataBean> mCData) {
            this.exactMatch = exactMatch;
            this.companyList = mCData;
            this.personList = mPData;
            this.inflater = LayoutInflater.from(context);
            refreshType();
        }

        public byte getType() {
            return state;
        }

        /**
         * On a new search, the old company list is cleared before the new one replaces it; because
         * it is a subList view, clearing also removes that range from the earlier response's list.
         * During a load-more, only companies are appended and the match and people are kept.
         * loadingMore is then reset, so the next response replaces the lists again.
         */
        public void update(NewSearchBean.DataBean exactMatch, List<NewSearchBean.DataBean> mPData, List<NewSearchBean.DataBean> mCData) {
            if (!loadingMore) {
                this.exactMatch = exactMatch;
                this.personList = mPData;
                if (this.companyList != null) {
                    this.companyList.clear();
                }
                this.companyList = mCData;
            } else {
                this.companyList.addAll(mCData);
                loadingMore = false;
            }
            refreshType();
        }

        /**
         * Drops the match and the companies but keeps the people. refreshType is not called, so
         * the state stays as it was until the next update.
         */
        public void clear() {
            exactMatch = null;
            companyList = null;
        }

        private void refreshType() {
            // The branches are checked in order and the first match wins. When none matches,
            // state keeps its previous value. The two title-setting branches also update the
            // activity's floating header.
            if (this.exactMatch != null && companyList != null && companyList.size() > 0) {
                // A match plus companies; for example, a match and 20 companies give this state
                // and 22 rows.
                state = STATE_PERSON_FIRST;
            } else if (this.exactMatch != null && (companyList == null || companyList.size() == 0)) {
                state = STATE_PERSON_ONLY;
                ivSearchTitle.setBackgroundResource(R.drawable.ic_man);
                tvSearchTitle.setText(personTitle);
            } else if (this.exactMatch == null && companyList != null && companyList.size() > 0 && (personList == null || personList.size() == 0)) {
                state = STATE_COMPANY_TITLE;
                ivSearchTitle.setBackgroundResource(R.drawable.ic_company);
                tvSearchTitle.setText(buildHighlight(companyTitle, 3, ("" + totalCount).length() + 3));
            } else if (exactMatch == null && (companyList == null || companyList.size() == 0) && personList != null && personList.size() > 0) {
                // No match and no companies but some people: the only row is the suggestion row.
                state = STATE_COMPANY_ONLY;
            } else if (exactMatch == null && personList != null && personList.size() > 0 && companyList != null && companyList.size() > 0) {
                // No match, with both people and companies: a suggestion row, a bar, then the
                // companies.
                state = STATE_MIXED_COMPANY;
            }
        }

        @Override
        public int getCount() {
            // Row count for each state: the companies plus two leading rows in the person-first
            // and mixed states (20 companies give 22), one row in the person-only and
            // suggestion-only states, the companies alone in the company-title state, and zero
            // while state is still its initial 0.
            int count = 0;
            switch (state) {
                case STATE_PERSON_FIRST:
                    count = companyList.size() + 2;
                    break;
                case STATE_PERSON_ONLY:
                case STATE_COMPANY_ONLY:
                    count = 1;
                    break;
                case STATE_COMPANY_TITLE:
                    count = companyList.size();
                    break;
                case STATE_MIXED_COMPANY:
                    count = companyList.size() + 2;
                    break;
                default:
                    break;

            }
            return count;
        }

        @Override
        public int getViewTypeCount() {
            // Four covers TYPE_SUGGEST through TYPE_PERSON. ListView's recycler requires
            // getItemViewType to return a value from 0 to 3.
            return 4;
        }

        @Override
        public int getItemViewType(int position) {
            // Person-first rows are a person row, a bar, then companies; mixed rows are a
            // suggestion row, a bar, then companies. The single-row states return their one type,
            // and the initial state gives company.
            int type = 3;
            if (state == STATE_PERSON_ONLY) {
                type = TYPE_PERSON;
            } else if (state == STATE_COMPANY_TITLE) {
                type = TYPE_COMPANY;
            } else if (state == STATE_PERSON_FIRST) {
                switch (position) {
                    case 0:
                        type = TYPE_PERSON;
                        break;
                    case 1:
                        type = TYPE_BAR;
                        break;
                    default:
                        type = TYPE_COMPANY;
                        break;
                }
            } else if (state == STATE_COMPANY_ONLY) {
                type = TYPE_SUGGEST;
            } else if (state == STATE_MIXED_COMPANY) {
                switch (position) {
                    case 0:
                        type = TYPE_SUGGEST;
                        break;
                    case 1:
                        type = TYPE_BAR;
                        break;
                    default:
                        type = TYPE_COMPANY;
                        break;
                }
            } else {
                type = TYPE_COMPANY;
            }
            return type;
        }

        @Override
        public Object getItem(int position) {
            // 位置包含列表头部，未对应数据时返回位置本身
            Object object = position;
            // In the person states, position 1 maps to the match and a position p above 2 to
            // companyList[p - 3]; for example, position 3 gives the first company.
            if (state == STATE_PERSON_ONLY || state == STATE_PERSON_FIRST) {
                if (position == 1) {
                    object = exactMatch;
                } else if (position > 2) {
                    object = companyList.get(position - 3);
                }
            } else if (state == STATE_COMPANY_TITLE) {
                if (position > 0) {
                    object = companyList.get(position - 1);
                }
            } else if (state == STATE_MIXED_COMPANY) {
                if (position > 2) {
                    object = companyList.get(position - 3);
                }
            }
            return object;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The view type decides both the layout to inflate and the holder class stored in the
            // tag. A recycled convertView comes from a row of the same type, so the tag cast
            // matches.
            final int type = getItemViewType(position);
            SuggestHolder suggestTag = null;
            BarHolder barTag = null;
            CompanyHolder companyTag = null;
            PersonHolder personTag = null;
            if (convertView == null) {
                LogUtils.log("convertView =  NULL");
                switch (type) {
                    case TYPE_BAR:
                        convertView = inflater.inflate(R.layout.item_search_title, parent, false);
                        barTag = new BarHolder(convertView);
                        LogUtils.log("convertView = NULL TYPE_3");
                        convertView.setTag(barTag);
                        break;
                    case TYPE_COMPANY:
                        convertView = inflater.inflate(R.layout.item_search_company_detail_s, parent, false);
                        companyTag = new CompanyHolder(convertView);
                        LogUtils.log("convertView = NULL TYPE_2");
                        convertView.setTag(companyTag);
                        break;
                    case TYPE_PERSON:
                        convertView = inflater.inflate(R.layout.item_search_person_detail, parent, false);
                        personTag = new PersonHolder(convertView);
                        convertView.setTag(personTag);
                        LogUtils.log("convertView = NULL TYPE_1");
                        break;
                    case TYPE_SUGGEST:
                        convertView = inflater.inflate(R.layout.item_search_result_suggest, parent, false);
                        suggestTag = new SuggestHolder(convertView);
                        LogUtils.log("convertView = NULL TYPE_3");
                        convertView.setTag(suggestTag);
                        break;
                    default:
                        break;
                }
            } else {
                switch (type) {
                    case TYPE_BAR:
                        barTag = (BarHolder) convertView.getTag();
                        LogUtils.log("convertView !!!!!!= NULL TYPE_3");
                        break;
                    case TYPE_COMPANY:
                        companyTag = (CompanyHolder) convertView.getTag();
                        LogUtils.log("convertView !!!!!!= NULL TYPE_2");
                        break;
                    case TYPE_PERSON:
                        personTag = (PersonHolder) convertView.getTag();
                        LogUtils.log("convertView !!!!!!= NULL TYPE_1");
                        break;
                    case TYPE_SUGGEST:
                        suggestTag = (SuggestHolder) convertView.getTag();
                        LogUtils.log("convertView !!!!!!= NULL TYPE_3");
                        break;
                    default:
                        break;
                }
            }

            switch (type) {
                case TYPE_BAR:
                    // The bar row shows the company title with totalCount highlighted, next to the
                    // company icon.
                    barTag.tvSearchTitle.setText(buildHighlight(companyTitle, 3, ("" + totalCount).length() + 3));
                    barTag.ivSearchTitle.setBackgroundResource(R.drawable.ic_company);
                    break;
                case TYPE_COMPANY:
                    NewSearchBean.DataBean company;
                    // In the two states with leading rows, companies start at position 2, and the
                    // row for the last company hides its halving view. For example, with 20
                    // companies, position 21 shows index 19 and hides it.
                    if (state == STATE_PERSON_FIRST || state == STATE_MIXED_COMPANY) {
                        company = companyList.get(position - 2);
                        if (position - 2 == companyList.size() - 1) {
                            companyTag.searchHalvingView.setVisibility(View.GONE);
                        } else {
                            companyTag.searchHalvingView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // In the company-title state, positions map straight to indexes.
                        company = companyList.get(position);
                        if (position == companyList.size() - 1) {
                            companyTag.searchHalvingView.setVisibility(View.GONE);
                        } else {
                            companyTag.searchHalvingView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Name and match content arrive with <em> tags, which setHighlightText turns
                    // into C1 spans.
                    setHighlightText(companyTag.tvCompanyName, company.getName(), true);
                    companyTag.itemSearchCompanyDetailSScore.setText(company.getScore());
                    //债券类型选择不同的图标
                    if (!StringUtils.isEmpty(company.getBondType())) {
                        // Five known labels each select a drawable through a case-insensitive
                        // match. Any other non-empty label hides the bond row, but its name and
                        // number text are still set.
                        String bondType = company.getBondType();
                        companyTag.llBond.setVisibility(View.VISIBLE);
                        if (bondType.equalsIgnoreCase("新三板")) {
                            companyTag.tvBondType.setBackground(getResources().getDrawable(R.drawable.bondtype_3));
                        } else if (bondType.equalsIgnoreCase("A股")) {
                            companyTag.tvBondType.setBackground(getResources().getDrawable(R.drawable.bondtype_a));
                        } else if (bondType.equalsIgnoreCase("港股")) {
                            companyTag.tvBondType.setBackground(getResources().getDrawable(R.drawable.bondtype_g));
                        } else if (bondType.equalsIgnoreCase("美股")) {
                            companyTag.tvBondType.setBackground(getResources().getDrawable(R.drawable.bondtype_m));
                        } else if (bondType.equalsIgnoreCase("中概股")) {
                            companyTag.tvBondType.setBackground(getResources().getDrawable(R.drawable.bondtype_z));
                        } else {
                            companyTag.llBond.setVisibility(View.GONE);
                        }
                        companyTag.tvBondName.setText(StringUtils.isEmpty(company.getBondName()) ? "" : company.getBondName());
                        // Shows the number in parentheses, or nothing when it is empty.
                        companyTag.tvBondNum.setText(StringUtils.isEmpty(company.getBondNum()) ? "" : "(" + company.getBondNum() + ")");
                    } else {
                        companyTag.llBond.setVisibility(View.GONE);
                    }
                    NewSearchBean.DataBean.MatchFieldBean matchFieldBeen = company.getMatchField();
                    // The match row shows only when both the field name and its content are
                    // non-empty, with a full-width colon after the field name.
                    if (matchFieldBeen == null || StringUtils.isEmpty(matchFieldBeen.getField()) || StringUtils.isEmpty(matchFieldBeen.getContent())) {
                        companyTag.searchMatchFieldTitleLl.setVisibility(View.GONE);
                    } else {
                        String filedStr = matchFieldBeen.getField();
                        String contentStr = matchFieldBeen.getContent();
                        companyTag.searchMatchFieldTitleLl.setVisibility(View.VISIBLE);
                        companyTag.searchMatchFieldTitleTv.setText(filedStr + "：");
                        setHighlightText(companyTag.searchMatchFieldContentTv, contentStr, true);
                    }
                    // flag false keeps the legal person's layout color and applies only the
                    // highlight spans.
                    setHighlightText(companyTag.searchLegalManTv, StringUtils.defaultIfEmpty(company.getLegalPersonName()), false);
                    if (!StringUtils.isEmpty(company.getRegStatus())) {
                        String legalStr = company.getRegStatus();
                        // Only the first two characters of the registration status are shown, so a
                        // four-character status shows its first two. An empty status shows the
                        // data_unpublished string instead.
                        if (legalStr.length() >= 2) {
                            String realStr = legalStr.substring(0, 2);
                            companyTag.searchRegStatusTv.setText(StringUtils.defaultIfEmpty(realStr));
                        } else {
                            companyTag.searchRegStatusTv.setText(StringUtils.defaultIfEmpty(legalStr));
                        }
                    } else {
                        companyTag.searchRegStatusTv.setText(StringUtils.getString(R.string.data_unpublished));
                    }
                    companyTag.searchRegCapitalTv.setText(StringUtils.defaultIfEmpty(company.getRegCapital()));
                    // estiblishTime stays 0 when the date is missing or does not parse as
                    // yyyy-MM-dd HH:mm:ss, and that 0 is what formatDate then receives.
                    long estiblishTime = 0;
                    if (!StringUtils.isEmpty(company.getEstiblishTime())) {
                        try {
                            estiblishTime = DateUtils.parse(company.getEstiblishTime(), "yyyy-MM-dd HH:mm:ss");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    companyTag.searchEstiblishTimeTv.setText(StringUtils.defaultIfEmpty(StringUtils.formatDate(estiblishTime)));
                    break;
                case TYPE_PERSON:
                    // The add button is visible only in the relation flow; INVISIBLE keeps its
                    // space in the row otherwise.
                    if (!StringUtils.isEmpty(searchFrom) && "query_relation_to_search".equals(searchFrom)) {
                        personTag.ibtSearchAddPerson.setVisibility(View.VISIBLE);
                    } else {
                        personTag.ibtSearchAddPerson.setVisibility(View.INVISIBLE);
                    }
                    // The button image follows the local node id set: add when exactMatch's id is
                    // absent from it, cancel when it is present.
                    if (!LocalNodeIds.getInstance().getLocalIdSet().contains(String.valueOf(exactMatch.getId()))) {
                        personTag.ibtSearchAddPerson.setBackgroundResource(R.drawable.btn_add);
                    } else {
                        personTag.ibtSearchAddPerson.setBackgroundResource(R.drawable.btn_cancle);
                    }
                    // A new listener is set on every bind and replaces the one left from the row's
                    // earlier use.
                    personTag.ibtSearchAddPerson.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap adds exactMatch's id to the local node set, or removes it when
                            // it is there; the rebind then sets the image from the set.
                            String id = String.valueOf(exactMatch.getId());
                            if (!LocalNodeIds.getInstance().getLocalIdSet().contains(id)) {
                                LocalNodeIds.getInstance().addIdToLocalSet(id);
                            } else {
                                LocalNodeIds.getInstance().removeIdFromLocalSet(id);
                            }
                            notifyDataSetChanged();
                        }
                    });
                    personTag.tvMatchPersonName.setText(exactMatch.getName());
                    // The description line is the name followed by the person_name_des string.
                    personTag.tvMatchPersonNameDes.setText(exactMatch.getName() + context.getString(R.string.person_name_des));
                    break;
                case TYPE_SUGGEST:
                    // One margin object, with equal left and top margins from tv_suggest_margin,
                    // is shared by every chip.
                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    lp.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.tv_suggest_margin);
                    lp.topMargin = lp.leftMargin;
                    // removeAllViews runs first because a recycled row still holds the previous
                    // chips.
                    suggestTag.xcfKeywordSuggest.removeAllViews();
                    for (int i = 0; i < personList.size(); i++) {
                        // Entries with an empty name get no chip.
                        if (StringUtils.isEmpty(personList.get(i).getName())) {
                            continue;
                        }
                        final TextView view = (TextView) View.inflate(context, R.layout.tv_flow_layout, null);
                        view.setText(personList.get(i).getName());
                        // The long id is boxed to a Long in the tag, and the click handler unboxes
                        // it for goDetail type 1.
                        view.setTag(personList.get(i).getId());
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goDetail((byte) 1, (Long) view.getTag(), view.getText().toString(), 0, false);
                            }
                        });
                        suggestTag.xcfKeywordSuggest.addView(view, lp);
                    }

                    break;
            }
            return convertView;
        }

        /**
         * 显示高亮
         *
         * @param targetView 目标TextView
         * @param target     目标字符串
         * @param flag       是否需要颜色编码  true 需要
         */
        private void setHighlightText(TextView targetView, String target, boolean flag) {
            // flag true first sets the text color to A1. The tags are stripped one pair at a time
            // and each range is recorded in tag-free offsets; each range then gets a C1 span. For
            // example, "x<em>ab</em>" gives the range 1 to 3 and shows "xab" with "ab" colored.
            if (flag)
                targetView.setTextColor(context.getResources().getColor(R.color.A1));
            // Null or empty text, or text without <em>, is set as it is.
            if (!TextUtils.isEmpty(target) && target.contains("<em>")) {
                List<Highlight> keysWithHighlight = new ArrayList<>();
                while (target.contains("<em>")) {
                    int start = target.indexOf("<em>");
                    int end = target.indexOf("</em>") - 4;
                    keysWithHighlight.add(new Highlight(start, end));
                    target = target.replaceFirst("<em>", "").replaceFirst("</em>", "");
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(target);
                for (int ii = 0; ii < keysWithHighlight.size(); ++ii) {
                    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.C1))
                            , keysWithHighlight.get(ii).start
                            , keysWithHighlight.get(ii).end
                            , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                targetView.setText(builder); //DISPLAY HIGHLIGHT
            } else {
                targetView.setText(target);
            }
        }

        /**
         * Holder for the bar row; its constructor has ButterKnife fill the fields from the
         * inflated row.
         */
        class BarHolder {
            @Bind(R.id.iv_search_title)
            ImageView ivSearchTitle;
            @Bind(R.id.tv_search_title)
            TextView tvSearchTitle;

            BarHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Holder for a company row. The constructor binds all its fields, and getView reuses the
         * holder through the row's tag.
         */
        class CompanyHolder {
            @Bind(R.id.tv_company_name)
            TextView tvCompanyName;
            @Bind(R.id.search_reg_status_tv)
            TextView searchRegStatusTv;
            @Bind(R.id.tv_bondType)
            ImageView tvBondType;
            @Bind(R.id.tv_bondName)
            TextView tvBondName;
            @Bind(R.id.tv_bondNum)
            TextView tvBondNum;
            @Bind(R.id.ll_bond)
            LinearLayout llBond;
            @Bind(R.id.search_legal_man_tv)
            TextView searchLegalManTv;
            @Bind(R.id.search_reg_capital_tv)
            TextView searchRegCapitalTv;
            @Bind(R.id.search_estiblish_time_tv)
            TextView searchEstiblishTimeTv;
            @Bind(R.id.item_search_company_detail_s_score)
            TextView itemSearchCompanyDetailSScore;
            @Bind(R.id.search_match_field_title_tv)
            TextView searchMatchFieldTitleTv;
            @Bind(R.id.search_match_field_content_tv)
            TextView searchMatchFieldContentTv;
            @Bind(R.id.search_match_field_title_ll)
            LinearLayout searchMatchFieldTitleLl;
            @Bind(R.id.search_halving_view)
            View searchHalvingView;

            CompanyHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Holder for the exact-match person row, bound from the inflated row in its constructor.
         */
        class PersonHolder {
            @Bind(R.id.tv_match_person_name)
            TextView tvMatchPersonName;
            @Bind(R.id.tv_match_person_name_des)
            TextView tvMatchPersonNameDes;
            @Bind(R.id.ibt_search_add_person)
            ImageButton ibtSearchAddPerson;

            PersonHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Holder for the suggestion row, whose flow layout getView refills on every bind.
         */
        class SuggestHolder {
            @Bind(R.id.tv_suggest_title)
            TextView tvSuggestTitle;
            @Bind(R.id.xcf_keyword_suggest)
            XCFlowLayout xcfKeywordSuggest;

            SuggestHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * A highlight range in tag-free text, with start inclusive and end exclusive, in the form
         * setSpan takes.
         */
        private class Highlight {
            /*起始位置*/
            int start;
            /*结束位置*/
            int end;

            public Highlight(int s, int e) {
                this.start = s;
                this.end = e;
            }
        }
    }
}
