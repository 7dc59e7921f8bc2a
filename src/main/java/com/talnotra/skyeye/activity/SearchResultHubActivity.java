/*
 * Shows one kind of paged search result, picked by the search_type extra, in a pull-up list, and
 * opens a detail screen for the tapped row. onCreate reads the extras, sets up the views and sends
 * page 1. buildUrl picks the endpoint and reply class for searchType and records the page. loadUrl
 * sends it through RequestManager with request code 70 for a first page or 701 for a pull-up page,
 * and onSuccess or onError pass the reply to showResults or step the page counter back.
 * showResults builds the adapter for the current type on the first non-empty reply and feeds it
 * later pages, sharing pageNum and loadingMore with the pull listener, while closing a filter
 * panel rebuilds the page-1 URL and reloads when it differs from the last URL sent.
 */
package com.talnotra.skyeye.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.WebDetailActivity;
import com.talnotra.skyeye.adapters.AddressAdapter;
import com.talnotra.skyeye.adapters.BidAdapter;
import com.talnotra.skyeye.adapters.BondAdapter;
import com.talnotra.skyeye.adapters.BrandAdapter;
import com.talnotra.skyeye.adapters.CopyrightAdapter;
import com.talnotra.skyeye.adapters.CourtAdapter;
import com.talnotra.skyeye.adapters.DishonestAdapter;
import com.talnotra.skyeye.adapters.HkcomAdapter;
import com.talnotra.skyeye.adapters.IcpAdapter;
import com.talnotra.skyeye.adapters.ImportExAdapter;
import com.talnotra.skyeye.adapters.JobsAdapter;
import com.talnotra.skyeye.adapters.JudicialAdapter;
import com.talnotra.skyeye.adapters.LawOfficeAdapter;
import com.talnotra.skyeye.adapters.LawsuitAdapter;
import com.talnotra.skyeye.adapters.NoticeAdapter;
import com.talnotra.skyeye.adapters.PatentAdapter;
import com.talnotra.skyeye.adapters.PlaceholderAdapter;
import com.talnotra.skyeye.adapters.RateAdapter;
import com.talnotra.skyeye.adapters.ScOrgAdapter;
import com.talnotra.skyeye.adapters.SearchTaxRateAdapter;
import com.talnotra.skyeye.bean.AnnNoticeBean;
import com.talnotra.skyeye.bean.ComBondListBean;
import com.talnotra.skyeye.bean.CopyRegBean;
import com.talnotra.skyeye.bean.CourtNoticeBean;
import com.talnotra.skyeye.bean.DishonestBean;
import com.talnotra.skyeye.bean.ImportExBean;
import com.talnotra.skyeye.bean.JobListBean;
import com.talnotra.skyeye.bean.JudicialListBean;
import com.talnotra.skyeye.bean.PatentBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.SearLawBean;
import com.talnotra.skyeye.bean.SearchAddressBean;
import com.talnotra.skyeye.bean.SearchBidBean;
import com.talnotra.skyeye.bean.SearchBondBean;
import com.talnotra.skyeye.bean.SearchBrandBean;
import com.talnotra.skyeye.bean.SearchCopyrightBean;
import com.talnotra.skyeye.bean.SearchCourtBean;
import com.talnotra.skyeye.bean.SearchDishonestBean;
import com.talnotra.skyeye.bean.SearchHkBean;
import com.talnotra.skyeye.bean.SearchIcpBean;
import com.talnotra.skyeye.bean.SearchJobsBean;
import com.talnotra.skyeye.bean.SearchLawsuitBean;
import com.talnotra.skyeye.bean.SearchOrgBean;
import com.talnotra.skyeye.bean.SearchPatentBean;
import com.talnotra.skyeye.bean.SearchRateBean;
import com.talnotra.skyeye.bean.SearchTaxRateBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.announcement.AnnNoticeDetailActivity;
import com.talnotra.skyeye.detail.datadimension.court.CourtNoticeDetailActivity;
import com.talnotra.skyeye.detail.datadimension.dishonest.DishonestDetailActivity;
import com.talnotra.skyeye.detail.datadimension.jobinfo.JobsDetailActivity;
import com.talnotra.skyeye.detail.datadimension.lawsuit.LawsuitDetailActivity;
import com.talnotra.skyeye.fragment.BrandFragment;
import com.talnotra.skyeye.fragment.IndustryFragment;
import com.talnotra.skyeye.fragment.MoreFragment;
import com.talnotra.skyeye.fragment.RegionFragment;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.search.SearchCallback;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Its overridden callbacks cover three areas: request replies (onSuccess, onError), filter panels
 * (onFragmentToggle, setFilterTitle, getQueryParams, getFilterSelections) and detail jumps
 * (goDetail). All of them run against the same page state: searchType, pageNum, loadingMore,
 * currentUrl and filterValues.
 */
public class SearchResultHubActivity extends BaseActivity implements
        DetailJumpListener,
        RequestManager.RequestCallback,
        SearchCallback {

    /**
     * Set to this when the object is built and again in initViews. Every Intent here that needs a
     * Context uses either this field or SearchResultHubActivity.this, which is the same object.
     */
    private Context context = this;

    /**
     * Shows the keyword passed in. Tapping it, like tapping rl_search, hands the keyword and type
     * back to SearchActivity instead of editing the search here.
     */
    @Bind(R.id.et_search_input)
    EditText etSearchInput;



    /**
     * onSuccess makes this visible on an OK first-page reply and hides it on a warning reply.
     * Load-more replies leave it as it is.
     */
    @Bind(R.id.ll_search_result_top)
    LinearLayout llSearchResultTop;

    /**
     * Holds whichever adapter showResults creates for searchType. Its pull events, not its refresh
     * listener, start the 701 load-more requests.
     */
    @Bind(R.id.ptr_list)
    PullToRefreshListView ptrList;

    /**
     * Shown by initViews only for search types 1, 2 and 9. Inside it, rlTitle holds the multi-tab
     * bar for types 1 and 2, and singleItemFilter is shown instead for type 9.
     */
    @Bind(R.id.fl_title)
    RelativeLayout flTitle;

    @Bind(R.id.single_item_filter)
    LinearLayout singleItemFilter;

    @Bind(R.id.rl_title)
    LinearLayout rlTitle;

    @Bind(R.id.tv_search_search)
    TextView tvSearchSearch;
    @Bind(R.id.iv_search_title)
    ImageView ivSearchTitle;

    @Bind(R.id.rl_search_title)
    RelativeLayout rlSearchTitle;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.iv_search_back)
    ImageView ivSearchBack;

    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.iv_more_icon)
    ImageView ivMoreIcon;
    @Bind(R.id.select_more)
    RelativeLayout selectMore;
    @Bind(R.id.tv_region)
    TextView tvRegion;
    @Bind(R.id.iv_region_icon)
    ImageView ivRegionIcon;
    @Bind(R.id.select_region)
    RelativeLayout selectRegion;
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    @Bind(R.id.iv_industry_icon)
    ImageView ivIndustryIcon;
    @Bind(R.id.select_industry)
    RelativeLayout selectIndustry;
    @Bind(R.id.tv_brand)
    TextView tvBrand;
    @Bind(R.id.iv_brand_icon)
    ImageView ivBrandIcon;
    @Bind(R.id.select_brand)
    RelativeLayout selectBrand;
    /**
     * Filter fragments are swapped into this container. Its visibility, together with
     * selectedFilter, tells onClick whether a tab tap opens a panel or closes the one already
     * open.
     */
    @Bind(R.id.rl_selector)
    FrameLayout rlSelector;


    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.tv_search_title)
    TextView tvSearchTitle;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;

    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;

    /**
     * Tapping this image retries the first page. onSuccess hides it on every reply, whatever the
     * outcome.
     */
    @Bind(R.id.nonet_view)
    ImageView noNetwork;

    @Bind(R.id.iv_search_empty)
    ImageView ivSearchEmpty;

    /**
     * Four view slots filled by setAllViews and switched by setLoadingState. setLoadingState
     * changes nothing until all four are set.
     */
    protected View emptyView2;
    protected View resultView;
    protected View progressView;
    protected View failureView;

    // Page states used by setLoadingState
    protected final byte STATE_ERROR = 0;
    protected final byte STATE_EMPTY = 1;
    protected final byte STATE_LOADING = 2;
    protected final byte STATE_CONTENT = 3;

    /**
     * The page last requested, starting at 1. The pull listener adds one before each 701 request,
     * and buildUrl writes back the page it builds. Failed or empty load-more replies take one away
     * again, so the next pull asks for the same page.
     */
    private int pageNum = 1;
    /**
     * True while a pull-up load is in flight. It is passed to each adapter's updateItems, and for
     * most types it is replaced by what updateItems returns. Error and empty-page paths set it
     * back to false.
     */
    private boolean loadingMore = false;
    /**
     * Chooses the endpoint in buildUrl, the branch in showResults and the detail screen in
     * itemClickListener. It is assigned only in readIntentExtras, so it stays fixed for the life
     * of the activity.
     */
    private int searchType;

    /**
     * Raw search text from the intent. buildUrl encodes it separately for each URL style, and the
     * search box and SearchActivity get it unencoded.
     */
    private String keyword;
    /**
     * Set by buildUrl for the current searchType and handed to RequestManager in loadUrl, so
     * buildUrl must run before each request is sent. showResults casts the parsed reply back to
     * this same class.
     */
    private Class<? extends RBResponse> responseClass;

    /**
     * There is one adapter per search type. showResults creates the one matching searchType on the
     * first non-empty reply, and itemClickListener reads rows from it. Since searchType never
     * changes, at most one of these is ever created in a given activity.
     */
    private AddressAdapter addressAdapter;
    private BidAdapter bidAdapter;
    private LawsuitAdapter lawsuitAdapter;
    private CourtAdapter courtAdapter;
    private PatentAdapter patentAdapter;
    private JobsAdapter jobsAdapter;
    private CopyrightAdapter copyrightAdapter;
    private IcpAdapter icpAdapter;
    private BrandAdapter brandAdapter;
    private SearchTaxRateAdapter taxRateAdapter;
    private DishonestAdapter dishonestAdapter;
    private BondAdapter bondAdapter;
    private RateAdapter rateAdapter;
    private PlaceholderAdapter genericAdapter;
    private LawOfficeAdapter lawOfficeAdapter;
    private HkcomAdapter hkcomAdapter;
    private ScOrgAdapter scOrgAdapter;
    private ImportExAdapter importExAdapter;
    private JudicialAdapter judicialAdapter;
    private NoticeAdapter noticeAdapter;

    //筛选栏 Fragment相关
    private MoreFragment moreFragment;
    /**
     * Each filter fragment is created the first time its tab is opened in onClick and reused
     * afterwards. The one being closed is passed to onFragmentToggle to be removed.
     */
    private IndustryFragment industryFragment;
    private RegionFragment regionFragment;
    private BrandFragment brandFragment;

    /**
     * Last URL passed to loadUrl, for either request code. onFragmentToggle compares it with a
     * freshly built page-1 URL to decide whether the filters changed the query.
     */
    private String currentUrl;
    /**
     * Tab indices passed to setFilterTitle. TAB_COMPANY has no case there and falls into the reset
     * branch.
     */
    public static final int TAB_COMPANY = 0;

    public static final int TAB_MORE = 1;
    public static final int TAB_REGION = 2;
    public static final int TAB_INDUSTRY = 3;
    public static final int TAB_BRAND = 4;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    private int selectedIndex = -1;

    /**
     * Page name reported to MobclickAgent, paired between onResume and onPause.
     */
    private static final String PAGE_NAME = "Search_Hub_Result_Detail_Page";
    /**
     * Tag set on every request sent here, so onDestroy can cancel them together. It is also sent
     * as the className extra to the jobs, bond and dishonest detail screens.
     */
    private static final String CLASS_NAME = SearchResultHubActivity.class.getSimpleName();
    /**
     * The quanbu extra, or null when it is absent. The back button opens SearchCollectActivity
     * with it only when it is non-null.
     */
    private String allResultsParam;

    /**
     * The order of steps matters. ButterKnife must bind before any view is touched, and
     * readIntentExtras must fill searchType and keyword before initViews picks the filter bar and
     * fills the box. loadFirstPage then builds the URL from the same fields. Registering in
     * ActivityStack pairs with finishActivity on the same key in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity("搜索结果", this);
        setContentView(R.layout.activity_search_result_hub);
        ButterKnife.bind(this);
        readIntentExtras();

        initViews();
        loadFirstPage();

    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    protected void onResume() {
        // The base class runs first; then the page start and session resume are reported on every
        // resume, matched by the end and pause reports in onPause.
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from ActivityStack under the key used in onCreate. It then cancels
        // the requests tagged with CLASS_NAME in loadUrl, before the base class tears down.
        ActivityStack.getInstance().finishActivity("搜索结果");
        RequestManager.cancel(CLASS_NAME);
        super.onDestroy();
    }

    /**
     * 加载第一页
     */
    private void loadFirstPage() {
        // Uses the pageNum field, which is 1 at creation. Request code 70 makes onSuccess and
        // onError treat the reply as a first page, with page state and error view handling.
        loadUrl(buildUrl(pageNum), 70);
    }

    private void loadUrl(String url, int requestCode) {

        // Records the URL before sending so onFragmentToggle can compare against it later. Only
        // code 70 shows the loading view; a 701 pull already shows the list's own refreshing
        // label.
        currentUrl = url;
        if (requestCode == 70) {
            showLoading();
        }
        // responseClass comes from the buildUrl call that produced url. The tag set at the end of
        // this call is the same one onDestroy passes to RequestManager.cancel.
        RequestManager.getRequest(
                url,
                null,
                responseClass,
                requestCode,
                this,
                false)
                .setTag(CLASS_NAME);

    }


    private void readIntentExtras() {
        // search_type defaults to 0 when it is missing. keyword and allResultsParam stay null when
        // their extras are missing.
        Intent intent = getIntent();
        if (null != intent) {
            searchType = intent.getIntExtra("search_type", 0);
            keyword = intent.getStringExtra("search_keyword");
            allResultsParam = intent.getStringExtra("quanbu");
        }
    }


    /**
     * Wires up the page-state views, fills the search box, shows the filter bar for the types that
     * have one, and sets up pull-to-load. It reads searchType and keyword, so it must follow
     * readIntentExtras.
     */
    private void initViews() {
        context = this;
        etSearchInput.clearFocus();

        // Slots are filled in the order result, empty, progress, failure. So the no-network image
        // is the result slot, the empty image the empty slot, the animated view the progress slot
        // and the loading layout the failure slot. setLoadingState acts on these views through
        // those names.
        setAllViews(noNetwork, ivSearchEmpty, loadingView, loadingLayout);
        // Starts the animated loading image once; from then on only its visibility changes, as the
        // progress slot of setLoadingState.
        FrescoImageUtils.showResourceImageAutoPlay(loadingView, R.drawable.loading_more);

        etSearchInput.setText(keyword);

        // Types 1 and 2 get the multi-tab bar and type 9 gets the single filter. Every other type
        // has no filter bar, so its filterValues never affect the URL.
        if (searchType == 1 || searchType == 2 || searchType == 9) {
            flTitle.setVisibility(View.VISIBLE);
            if (searchType == 9) {
                singleItemFilter.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.GONE);
            } else {
                rlTitle.setVisibility(View.VISIBLE);
                singleItemFilter.setVisibility(View.GONE);
            }

        } else {
            flTitle.setVisibility(View.GONE);
        }

        // Only pulling up from the end of the list is enabled, so there is no pull-down refresh.
        // The first page is fetched again only through the no-network image or a filter panel
        // closing.
        ptrList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ptrList.setOnItemClickListener(itemClickListener);

        ptrList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });


        // Load-more is driven from the pull state here, not from the refresh listener above.
        // PULL_TO_REFRESH and RELEASE_TO_REFRESH only set the labels, and REFRESHING starts the
        // next page.
        ptrList.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
                                    PullToRefreshBase.Mode direction) {
                LogUtils.debug("state：" + state);
                switch (state) {

                    case PULL_TO_REFRESH://翻到底部：
                        refreshView.getLoadingLayoutProxy().
                                setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                        break;

                    case RELEASE_TO_REFRESH:
                        refreshView.getLoadingLayoutProxy().
                                setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                        break;

                    case REFRESHING:
                        LogUtils.debug("state：正在加载");
                        // loadingMore is set before the request so it is already true when the
                        // reply reaches updateItems. Example: with two pages shown, pageNum goes
                        // from 2 to 3 and buildUrl(3) builds the page-3 URL with code 701. A
                        // failed reply later takes pageNum back to 2.
                        loadingMore = true;
                        refreshView.getLoadingLayoutProxy().
                                setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));//加载中...
                        pageNum = pageNum + 1;

                        loadUrl(buildUrl(pageNum), 701);
                        break;

                }
            }
        });
    }


    /**
     * Returns the URL for page pageNum of searchType. It has two side effects: it sets
     * responseClass to the matching reply class and stores pageNum in the field. Types 1 and 2 put
     * their parameters in a map that buildQueryString appends, while every other type writes its
     * query inline, so the map stays null and nothing is appended.
     */
    private String buildUrl(int pageNum) {

        Map<String, String> map = null;

        // keywordEn is used only by the inline URLs. URLEncoder turns a space into + and a literal
        // + into %2B, so the replace changes only spaces: "a b" becomes a+b, then a%20b. A null or
        // empty keyword gives an empty value.
        String keywordEn = StringUtils.isEmptyOrNull(keyword) ?
                "" : URLEncoder.encode(keyword);
        keywordEn = keywordEn.replace("+", "%20");
        String startUrl = null;

        switch (searchType) {

            // Company search. Several map keys differ from the filter keys they read: regStatus
            // comes from state, isrmb from type, hasPhone from phone, hasTm from brand, hasPatent
            // from patent and hasDishonest from disinfo. Unset filters become empty strings, which
            // buildQueryString leaves out of the URL.
            case 1:
                responseClass = SearchAddressBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/cSearch/sV2";
                map = new HashMap<>();
                // The raw keyword goes into the map, not keywordEn, because buildQueryString
                // encodes every key and value itself. Encoding here as well would encode it twice.
                map.put("word", keyword);
                map.put("pageNum", pageNum + "");
                map.put("pageSize", "20");

                map.put("base", getFilterValue("base"));
                map.put("estiblishTimeStart", getFilterValue("estiblishTimeStart"));
                map.put("estiblishTimeEnd", getFilterValue("estiblishTimeEnd"));
                map.put("moneyStart", getFilterValue("moneyStart"));
                map.put("moneyEnd", getFilterValue("moneyEnd"));
                map.put("city", getFilterValue("city"));
                map.put("category", getFilterValue("category"));
                map.put("regStatus", getFilterValue("state"));
                map.put("isrmb", getFilterValue("type"));
                map.put("hasPhone", getFilterValue("phone"));
                map.put("hasTm", getFilterValue("brand"));
                map.put("hasPatent", getFilterValue("patent"));
                map.put("hasDishonest", getFilterValue("disinfo"));

                break;
            case 2: //公司招聘
                // Uses the same filter parameters as type 1 against another endpoint, but sends
                // the keyword under keyword instead of word.
                responseClass = SearchJobsBean.class;
                startUrl = "https://api2.dataservice.example/services/v3/cSearch/employmentV2";

                map = new HashMap<>();
                map.put("keyword", keyword);
                map.put("pageNum", pageNum + "");
                map.put("pageSize", "20");
                map.put("base", getFilterValue("base"));
                map.put("estiblishTimeStart", getFilterValue("estiblishTimeStart"));
                map.put("estiblishTimeEnd", getFilterValue("estiblishTimeEnd"));
                map.put("moneyStart", getFilterValue("moneyStart"));
                map.put("moneyEnd", getFilterValue("moneyEnd"));
                map.put("city", getFilterValue("city"));
                map.put("category", getFilterValue("category"));
                map.put("regStatus", getFilterValue("state"));
                map.put("isrmb", getFilterValue("type"));
                map.put("hasPhone", getFilterValue("phone"));
                map.put("hasTm", getFilterValue("brand"));
                map.put("hasPatent", getFilterValue("patent"));
                map.put("hasDishonest", getFilterValue("disinfo"));
                break;

            case 3:

                responseClass = SearchBidBean.class;

                // The inline URLs take 20 rows per page. Example for keyword "a b" on page 2: the
                // path ends in bid?keyword=a%20b&pageNum=2&pageSize=20.
                startUrl = "https://api2.dataservice.example/services/v3/cSearch/bid?"
                        + "keyword=" + keywordEn + "&pageNum=" + pageNum + "&pageSize=20";

                break;
            case 4:

                responseClass = SearchBondBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/cSearch/bond?"
                        + "keyword=" + keywordEn + "&pageNum=" + pageNum + "&pageSize=20";
                break;
            case 6:
                responseClass = SearchCourtBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/cSearch/court?"
                        + "keyword=" + keywordEn + "&pageNum=" + pageNum + "&pageSize=20";
                break;
            case 5:
                responseClass = SearchLawsuitBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/cSearch/lawsuit?"
                        + "keyword=" + keywordEn + "&pageNum=" + pageNum + "&pageSize=20";

                break;
            case 10:
                responseClass = SearchPatentBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/cSearch/patent?"
                        + "keyword=" + keywordEn + "&pageNum=" + pageNum + "&pageSize=20";

                break;
            case 9:
                // Type 9 reads only the type filter, and only when it is set. With no type the URL
                // ends at pageSize=20; otherwise &type= and the raw filter value follow, without
                // further encoding.
                responseClass = SearchBrandBean.class;

                String brandType = isFilterEmpty("type") ? "" : "&type=" + getFilterValue("type");
                startUrl = "https://api2.dataservice.example/services/v3/cSearch/trademark?"
                        + "keyword=" + keywordEn + "&pageNum=" + pageNum + "&pageSize=20"
                        + brandType;

                break;
            case 11:
                responseClass = SearchCopyrightBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/cSearch/copyright?"
                        + "keyword=" + keywordEn + "&pageNum=" + pageNum + "&pageSize=20";

                break;
            case 12:
                responseClass = SearchIcpBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/cSearch/icp?"
                        + "keyword=" + keywordEn + "&pageNum=" + pageNum + "&pageSize=20";
                break;
            case 13:
                responseClass = SearchTaxRateBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/expanse/getSearchInfo?"
                        + "keyword=" + keywordEn + "&pageNum=" + pageNum + "&pageSize=20" + "&type=305";
                break;
            case 8:
                responseClass = SearchDishonestBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/cSearch/dishonest?"
                        + "keyword=" + keywordEn + "&pageNum=" + pageNum + "&pageSize=20";
                break;
            case 15:
                // Here and in cases 16, 17 and 21, the keyword goes into the path through
                // StringUtils.encodeUrl rather than keywordEn. The paging parameters therefore
                // open the query string with ?.
                responseClass = SearchRateBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/search/taxNumber/" + StringUtils.encodeUrl(keyword)
                        + "?pageNum=" + pageNum + "&pageSize=20";
                break;

            case 16: //香港公司
                // Cases 16 to 21 request 10 rows per page instead of 20. Cases 16, 17 and 21 share
                // one endpoint and differ only in the type parameter.
                responseClass = SearchHkBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/search/nndNewV2/" + StringUtils.encodeUrl(keyword)
                        + "?type=hk&pageNum=" + pageNum + "&pageSize=10";
                break;
            case 17: //社会组织
                responseClass = SearchOrgBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/search/nndNewV2/" + StringUtils.encodeUrl(keyword)
                        + "?type=npo&pageNum=" + pageNum + "&pageSize=10";
                break;
            case 18: //进出口信用

                // Cases 18 to 20 send the keyword as a query parameter, again encoded by
                // StringUtils.encodeUrl rather than through keywordEn.
                responseClass = ImportExBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/cSearch/importAndExport?keyword=" + StringUtils.encodeUrl(keyword)
                        + "&pageNum=" + pageNum + "&pageSize=10";
                break;
            case 19: //司法拍卖
                responseClass = JudicialListBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/cSearch/judicialSale?keyword=" + StringUtils.encodeUrl(keyword)
                        + "&pageNum=" + pageNum + "&pageSize=10";
                break;
            case 20: //开庭公告
                responseClass = AnnNoticeBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/cSearch/announcement?keyword=" + StringUtils.encodeUrl(keyword)
                        + "&pageNum=" + pageNum + "&pageSize=10";
                break;
            case 21: //律师事务所
                responseClass = SearLawBean.class;

                startUrl = "https://api2.dataservice.example/services/v3/search/nndNewV2/" + StringUtils.encodeUrl(keyword)
                        + "?type=lawFirm&pageNum=" + pageNum + "&pageSize=10";
                break;

        }

        // Writing the page back lets callers reset paging just by building page 1. Any call
        // changes the field, including the comparison in onFragmentToggle.
        this.pageNum = pageNum;

        // For the inline types, buildQueryString(null) adds an empty string. For types 1 and 2 it
        // adds ? followed by the non-empty pairs.
        return startUrl + buildQueryString(map);
    }

    /**
     * The row is read from the adapter of the current searchType, which showResults created. Its
     * fields are then copied into the bean class that each detail screen reads from its extra. Ids
     * and times that arrive as strings go through Long.valueOf, and an empty or null string gives
     * 0 instead.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (searchType) {
                case 1://搜索到公司 地址
                    // Companies go through goDetail with type 2, the only type goDetail handles.
                    // The name, cid and flag arguments are passed as null, 0 and false.
                    goDetail((byte) 2,
                            ((SearchAddressBean.DataBean) addressAdapter.getItem(position)).getId(),
                            null,
                            0,
                            false);
                    break;
                case 2://招聘
                    AnalyticsEvents.trackEvent("Search_Jobs_Detail");
                    SearchJobsBean.DataBean.ItemsBean item = (SearchJobsBean.DataBean.ItemsBean) jobsAdapter.getItem(position);
                    Intent jobIntent = new Intent(context, JobsDetailActivity.class);
                    JobListBean.DataBean.CompanyEmploymentListBean bean = new JobListBean.DataBean.CompanyEmploymentListBean();
                    bean.setTitle(item.getTitle());
                    bean.setOriSalary(item.getOriSalary());
                    bean.setCompanyName(item.getCompanyName());
                    // Example: an id of "123" becomes 123L, while an empty id becomes 0 instead of
                    // reaching Long.valueOf, which throws NumberFormatException on "". The start
                    // and end dates below use the same guard.
                    bean.setId(StringUtils.isEmptyOrNull(item.getId()) ? 0 : Long.valueOf(item.getId()));
                    bean.setCity(item.getCity());
                    bean.setDistrict(item.getDistrict());
                    bean.setExperience(item.getExperience());
                    bean.setEducation(item.getEducation());
                    bean.setEmployerNumber(item.getEmployerNumber());
                    bean.setStartdate(StringUtils.isEmptyOrNull(item.getStartdate()) ? 0 : Long.valueOf(item.getStartdate()));
                    bean.setEnddate(StringUtils.isEmptyOrNull(item.getEnddate()) ? 0 : Long.valueOf(item.getEnddate()));
                    bean.setSource(item.getSource());
                    bean.setDescription(item.getDescription());
                    bean.setUrlPath(item.getUrlPath());
                    jobIntent.putExtra(StringUtils.getResString(R.string.job_list_intent_detail), bean);
                    jobIntent.putExtra("className", CLASS_NAME);
                    startActivity(jobIntent);
                    break;
                case 3://招投标
                    AnalyticsEvents.trackEvent("Search_Bid_Detail");
                    SearchBidBean.DataBean.ItemsBean resultBean = (SearchBidBean.DataBean.ItemsBean) bidAdapter.getItem(position);
                    // The row's uuid is what goes to BidDetailActivity under bidUrl; type 19 opens
                    // the same screen with a URL and another title.
                    String bidUrl = resultBean.getUuid();
                    Intent bidIntent = new Intent(context, BidDetailActivity.class);
                    bidIntent.putExtra("bidUrl", bidUrl);
                    bidIntent.putExtra("title", "招投标");
                    startActivity(bidIntent);
                    break;
                case 4: //债券
                    AnalyticsEvents.trackEvent("Search_bond_Detail");
                    Intent intent = new Intent(context, BondDetailActivity.class);
                    SearchBondBean.DataBean.ItemsBean bondItem = (SearchBondBean.DataBean.ItemsBean) bondAdapter.getItem(position);

                    // The search row is copied field by field into the list-row bean that the bond
                    // screen reads. The five time fields are parsed like the id, and getBondNype
                    // supplies the bond type.
                    ComBondListBean.DataBean.BondListBean bondBean = new ComBondListBean.DataBean.BondListBean();

                    bondBean.setBondName(bondItem.getBondName());
                    bondBean.setId(StringUtils.isEmptyOrNull(bondItem.getId()) ? 0 : Long.valueOf(bondItem.getId()));
                    bondBean.setBondNum(bondItem.getBondNum());
                    bondBean.setPublisherName(bondItem.getPublisherName());
                    bondBean.setBondType(bondItem.getBondNype());
                    bondBean.setPublishTime(StringUtils.isEmptyOrNull(bondItem.getPublishTime()) ? 0 : Long.valueOf(bondItem.getPublishTime()));
                    bondBean.setPublishExpireTime(StringUtils.isEmptyOrNull(bondItem.getPublishExpireTime()) ? 0 :Long.valueOf(bondItem.getPublishExpireTime()));
                    bondBean.setBondTradeTime(StringUtils.isEmptyOrNull(bondItem.getBondTradeTime()) ? 0 : Long.valueOf(bondItem.getBondTradeTime()));
                    bondBean.setBondStopTime(StringUtils.isEmptyOrNull(bondItem.getBondStopTime()) ? 0 : Long.valueOf(bondItem.getBondStopTime()));
                    bondBean.setStartCalInterestTime(StringUtils.isEmptyOrNull(bondItem.getStartCalInterestTime()) ? 0 : Long.valueOf(bondItem.getStartCalInterestTime()));
                    bondBean.setBondTimeLimit(bondItem.getBondTimeLimit());
                    bondBean.setCalInterestType(bondItem.getCalInterestType());
                    bondBean.setDebtRating(bondItem.getDebtRating());
                    bondBean.setCreditRatingGov(bondItem.getCreditRatingGov());
                    bondBean.setFaceValue(bondItem.getFaceValue());
                    bondBean.setRefInterestRate(bondItem.getRefInterestRate());
                    bondBean.setFaceInterestRate(bondItem.getFaceInterestRate());
                    bondBean.setRealIssuedQuantity(bondItem.getRealIssuedQuantity());
                    bondBean.setPlanIssuedQuantity(bondItem.getPlanIssuedQuantity());
                    bondBean.setIssuedPrice(bondItem.getIssuedPrice());
                    bondBean.setInterestDiff(bondItem.getInterestDiff());
                    bondBean.setPayInterestHZ(bondItem.getPayInterestHZ());
                    bondBean.setExeRightType(bondItem.getExeRightType());
                    bondBean.setExeRightTime(bondItem.getExeRightTime());
                    bondBean.setFlowRange(bondItem.getFlowRange());
                    bondBean.setEscrowAgent(bondItem.getEscrowAgent());

                    intent.putExtra(StringUtils.getResString(R.string.bond_list_intent_detail), bondBean);
                    intent.putExtra("className", CLASS_NAME);
                    startActivity(intent);
                    break;
                case 5: //诉讼
                    AnalyticsEvents.trackEvent("Search_Lawsuit_Detail");
                    Intent intent1 = new Intent(context, LawsuitDetailActivity.class);
                    // The lawsuit screen gets only the row's lawsuit URL, not a bean.
                    intent1.putExtra(StringUtils.getResString(R.string.lawsuit_intent_detail), ((SearchLawsuitBean.DataBean.ItemsBean)
                            lawsuitAdapter.getItem(position)).getLawsuitUrl());
                    startActivity(intent1);
                    break;
                case 6: //法院公告
                    AnalyticsEvents.trackEvent("Search_Court_Detail");
                    // The row is fetched again through getItem(position) for each of the six
                    // fields copied into the court notice bean.
                    CourtNoticeBean.CourtAnnouncementsBean courtNotice = new CourtNoticeBean.CourtAnnouncementsBean();
                    courtNotice.setPublishdate(((SearchCourtBean.DataBean.ItemsBean) courtAdapter.getItem(position)).getPublishdate());
                    courtNotice.setParty1(((SearchCourtBean.DataBean.ItemsBean) courtAdapter.getItem(position)).getParty1());
                    courtNotice.setParty2(((SearchCourtBean.DataBean.ItemsBean) courtAdapter.getItem(position)).getParty2());
                    courtNotice.setBltntypename(((SearchCourtBean.DataBean.ItemsBean) courtAdapter.getItem(position)).getBltntypename());
                    courtNotice.setCourtcode(((SearchCourtBean.DataBean.ItemsBean) courtAdapter.getItem(position)).getCourtcode());
                    courtNotice.setContent(((SearchCourtBean.DataBean.ItemsBean) courtAdapter.getItem(position)).getContent());

                    Intent intent2 = new Intent(context, CourtNoticeDetailActivity.class);
                    intent2.putExtra(StringUtils.getResString(R.string.court_notice_intent_detail), courtNotice);
                    startActivity(intent2);
                    break;
                case 8: //失信
                    AnalyticsEvents.trackEvent("Search_Dishonest_Detail");
                    Intent intent3 = new Intent(context, DishonestDetailActivity.class);
                    SearchDishonestBean.DataBean.ItemsBean dishonestItem = (SearchDishonestBean.DataBean.ItemsBean) dishonestAdapter.getItem(position);
                    DishonestBean.DataBean.ItemsBean beanitem = new DishonestBean.DataBean.ItemsBean();
                    beanitem.setIname(dishonestItem.getIname());
                    beanitem.setId(StringUtils.isEmptyOrNull(dishonestItem.getId()) ? 0 : Long.valueOf(dishonestItem.getId()));
                    beanitem.setCardnum(dishonestItem.getCardnum());
                    beanitem.setAreaname(dishonestItem.getAreaname());
                    beanitem.setRegdate(dishonestItem.getRegdate());
                    beanitem.setPublishdate(dishonestItem.getPublishdate());
                    beanitem.setGistunit(dishonestItem.getGistunit());
                    beanitem.setCourtname(dishonestItem.getCourtname());
                    beanitem.setCasecode(dishonestItem.getCasecode());
                    beanitem.setGistid(dishonestItem.getGistid());
                    beanitem.setDuty(dishonestItem.getDuty());
                    beanitem.setPerformance(dishonestItem.getPerformance());
                    // The type string is parsed with Integer.parseInt, and an empty or null type
                    // gives 0. Besides the bean and className, the intent carries the extra hight
                    // with the value show.
                    if (StringUtils.isEmptyOrNull(dishonestItem.getType())) {
                        beanitem.setType(0);
                    }else {
                        beanitem.setType(Integer.parseInt(dishonestItem.getType()));
                    }
                    intent3.putExtra(StringUtils.getResString(R.string.dishonest_intent_detail), beanitem);
                    intent3.putExtra("className", CLASS_NAME);
                    intent3.putExtra("hight", "show");
                    startActivity(intent3);
                    break;
                case 10://专利
                    AnalyticsEvents.trackEvent("Search_Patent_Detail");
                    Intent intent4 = new Intent(context, PatentDetailActivity.class);
                    SearchPatentBean.DataBean.ItemsBean patentItem = (SearchPatentBean.DataBean.ItemsBean) patentAdapter.getItem(position);
                    PatentBean.DataBean.ItemsBean beanp = new PatentBean.DataBean.ItemsBean();
                    beanp.setPatentName(patentItem.getPatentName());
                    beanp.setApplicationPublishTime(patentItem.getApplicationPublishTime());
                    beanp.setInventor(patentItem.getInventor());
                    // The applicant name and the company id both come from the first applicant;
                    // with no applicant both stay null.
                    beanp.setApplicantName(patentItem.getApplicantName().isEmpty() ? null : patentItem.getApplicantName().get(0).getCompany());
                    beanp.setAgency(patentItem.getAgency());
                    beanp.setAddress(patentItem.getAddress());
                    beanp.setAgent(patentItem.getAgent());
                    beanp.setAbstracts(patentItem.getAbstracts());
                    beanp.setApplicationPublishNum(patentItem.getApplicationPublishNum());
                    // The application time is turned into text by StringUtils.formatTimestamp
                    // before it is stored, while the publish time is copied as it comes.
                    beanp.setApplicationTime(StringUtils.formatTimestamp(patentItem.getApplicationTime()));
                    beanp.setmComId(patentItem.getApplicantName().isEmpty() ? null : patentItem.getApplicantName().get(0).getId());
                    intent4.putExtra(StringUtils.getResString(R.string.patent_intent_detail), beanp);
                    startActivity(intent4);
                    break;
                case 11: //著作权
                    AnalyticsEvents.trackEvent("Search_Copyright_Detail");
                    Intent intent5 = new Intent(context, CopyrightDetailActivity.class);
                    SearchCopyrightBean.DataBean.ItemsBean copyrightItem = (SearchCopyrightBean.DataBean.ItemsBean) copyrightAdapter.getItem(position);
                    CopyRegBean.DataBean.ItemsBean beanc = new CopyRegBean.DataBean.ItemsBean();
                    beanc.setFullname(copyrightItem.getFullname());
                    beanc.setSimplename(copyrightItem.getSimplename());
                    beanc.setRegnum(copyrightItem.getRegnum());
                    beanc.setCatnum(copyrightItem.getCatnum());
                    beanc.setVersion(copyrightItem.getVersion());
                    beanc.setAuthorNationality(copyrightItem.getAuthorNationality());
                    beanc.setPublishtime(copyrightItem.getPublishtime());
                    beanc.setRegtime(copyrightItem.getRegtime());
                    intent5.putExtra(StringUtils.getResString(R.string.copyreg_intent_detail), beanc);
                    startActivity(intent5);
                    break;
                case 12: //网站备案
                    AnalyticsEvents.trackEvent("Search_Icp_Detail");
                    SearchIcpBean.DataBean.ItemsBean icpItem = (SearchIcpBean.DataBean.ItemsBean) icpAdapter.getItem(position);
                    Intent webIntent = new Intent(context, WebDetailActivity.class);
                    // The row's web site value goes to WebDetailActivity under artUrl.
                    webIntent.putExtra("artUrl", icpItem.getWeb_site());
                    startActivity(webIntent);
                    break;
                case 16: //香港公司
                    // Cases 16, 17 and 21 open FirmDetailActivity with the row's numeric id under
                    // the mGraphid key, the same key goDetail uses. A tap before the adapter
                    // exists does nothing.
                    if (hkcomAdapter != null) {
                        long compyId = ((SearchHkBean.DataBean) hkcomAdapter.getItem(position)).getId();
                        Intent firmIntent = new Intent(context, FirmDetailActivity.class);
                        firmIntent.putExtra(StringUtils.getResString(R.string.mGraphid), compyId);
                        startActivity(firmIntent);
                    }
                    break;
                case 17: //社会组织
                    if (scOrgAdapter != null) {
                        long compyId = ((SearchOrgBean.DataBean) scOrgAdapter.getItem(position)).getId();
                        Intent firmIntent = new Intent(context, FirmDetailActivity.class);
                        firmIntent.putExtra(StringUtils.getResString(R.string.mGraphid), compyId);
                        startActivity(firmIntent);
                    }
                    break;
                case 18: //进出口信用
                    if (importExAdapter != null) {
                        // The import/export id arrives as a string and is parsed with
                        // Long.parseLong before it goes to ImportAndExportDetailActivity under
                        // mGraphid.
                        long imId = Long.parseLong(((ImportExBean.DataBean.ResultListBean) importExAdapter.getItem(position)).getId());
                        Intent imIntent = new Intent(SearchResultHubActivity.this, ImportAndExportDetailActivity.class);
                        imIntent.putExtra(StringUtils.getResString(R.string.mGraphid), imId);
                        startActivity(imIntent);
                    }
                    break;
                case 19: //司法拍卖
                    // Type 19 rows come from noticeAdapter, the adapter showResults creates for
                    // type 19. The row's URL opens in BidDetailActivity.
                    if (noticeAdapter != null) {
                        String anoticeUrl = ((JudicialListBean.DataBean.ResultListBean) noticeAdapter.getItem(position)).getUrl();
                        Intent bidIntent1 = new Intent(context, BidDetailActivity.class);
                        bidIntent1.putExtra("bidUrl", anoticeUrl);
                        bidIntent1.putExtra("title", "拍卖详情");
                        startActivity(bidIntent1);
                    }
                    break;
                case 20: //开庭公告
                    // Type 20 rows come from judicialAdapter, and the row object itself goes into
                    // the bundle under anoticebean. The screen is started even while the adapter
                    // is null, in which case the bundle holds null.
                    AnnNoticeBean.DataBean.ResultListBean resultBean1 = null;
                    if (judicialAdapter != null) {
                        resultBean1 = (AnnNoticeBean.DataBean.ResultListBean) judicialAdapter.getItem(position);
                    }
                    Intent annIntent = new Intent(SearchResultHubActivity.this, AnnNoticeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("anoticebean", resultBean1);
                    annIntent.putExtras(bundle);
                    startActivity(annIntent);
                    break;
                case 21: //律师事务所
                    if (lawOfficeAdapter != null) {
                        long compyId = ((SearLawBean.DataBean) lawOfficeAdapter.getItem(position)).getId();
                        Intent firmIntent = new Intent(context, FirmDetailActivity.class);
                        firmIntent.putExtra(StringUtils.getResString(R.string.mGraphid), compyId);
                        startActivity(firmIntent);
                    }
                    break;

            }


        }
    };


    /**
     * Filter values read by buildUrl through getFilterValue and isFilterEmpty, under names such as
     * city, state or type. getQueryParams returns this map object itself, so changes made through
     * that reference take effect on the next buildUrl.
     */
    private Map<String, String> filterValues = new HashMap<>();
    /**
     * Handed out as-is by getFilterSelections.
     */
    private Map<String, String> filterOptions = new HashMap<>();
    /**
     * The TAB_* index of the open filter panel, or 0 when none is open. onFragmentToggle resets it
     * to 0.
     */
    private int selectedFilter = 0;


    @OnClick({R.id.select_region, R.id.rl_search, R.id.et_search_input, R.id.iv_search_back, R.id.tv_brand,
            R.id.select_industry, R.id.nonet_view, R.id.select_more, R.id.iv_search_empty})
    public void onClick(View view) {
        // Each filter tab toggles its panel: tapping the tab whose panel is already open closes it
        // through onFragmentToggle. Any other tap shows rlSelector, marks the tab, creates its
        // fragment on first use and swaps it into rl_selector.
        switch (view.getId()) {

            case R.id.select_more:
                if (rlSelector.getVisibility() == View.VISIBLE && selectedFilter == TAB_MORE) {
                    ivMoreIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                    onFragmentToggle(false,
                            moreFragment);

                    break;
                }
                rlSelector.setVisibility(View.VISIBLE);
                selectedFilter = TAB_MORE;
                if (moreFragment == null) {
                    moreFragment = new MoreFragment();
                    // The fragment is told through attach_type that it sits in an activity. The
                    // region and industry fragments get the same argument; the brand fragment gets
                    // none.
                    Bundle args = new Bundle();
                    args.putString("attach_type", "attach_activity");
                    moreFragment.setArguments(args);
                }

                // This tab turns C2 with the selected icon, and region and industry go back to A3
                // with the unselected icon. The brand tab is not touched here.
                tvMore.setTextColor(getResources().getColor(R.color.C2));
                ivMoreIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_p));

                tvRegion.setTextColor(getResources().getColor(R.color.A3));
                ivRegionIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                tvIndustry.setTextColor(getResources().getColor(R.color.A3));
                ivIndustryIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));

                // commitAllowingStateLoss lets the swap run even after the activity has saved its
                // state, at the cost of the swap being lost if that saved state is restored.
                getSupportFragmentManager().beginTransaction().
                        replace(R.id.rl_selector, moreFragment, "moreFragment").commitAllowingStateLoss();
                break;
            case R.id.select_region:
                if (rlSelector.getVisibility() == View.VISIBLE && selectedFilter == TAB_REGION) {
                    onFragmentToggle(false,
                            regionFragment);
                    ivRegionIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                    break;
                }
                // Only opening the region and industry panels is reported through PingTracker;
                // closing them and the other tabs report nothing.
                PingTracker.track("searchresult.filter.area");
                rlSelector.setVisibility(View.VISIBLE);
                selectedFilter = TAB_REGION;
                if (regionFragment == null) {
                    regionFragment = new RegionFragment();
                    Bundle args = new Bundle();
                    args.putString("attach_type", "attach_activity");
                    regionFragment.setArguments(args);
                }

                tvRegion.setTextColor(getResources().getColor(R.color.C2));
                ivRegionIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_p));
                tvMore.setTextColor(getResources().getColor(R.color.A3));
                ivMoreIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                tvIndustry.setTextColor(getResources().getColor(R.color.A3));
                ivIndustryIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));

                getSupportFragmentManager().beginTransaction().
                        replace(R.id.rl_selector, regionFragment, "regionFragment").commitAllowingStateLoss();
                break;
            case R.id.select_industry:
                if (rlSelector.getVisibility() == View.VISIBLE && selectedFilter == TAB_INDUSTRY) {
                    onFragmentToggle(false,
                            industryFragment);
                    ivIndustryIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                    break;
                }
                PingTracker.track("searchresult.filter.industry");
                rlSelector.setVisibility(View.VISIBLE);
                selectedFilter = TAB_INDUSTRY;
                if (industryFragment == null) {
                    industryFragment = new IndustryFragment();
                    Bundle args = new Bundle();
                    args.putString("attach_type", "attach_activity");
                    industryFragment.setArguments(args);
                }

                tvIndustry.setTextColor(getResources().getColor(R.color.C2));
                ivIndustryIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_p));
                tvRegion.setTextColor(getResources().getColor(R.color.A3));
                ivRegionIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                tvMore.setTextColor(getResources().getColor(R.color.A3));
                ivMoreIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                getSupportFragmentManager().beginTransaction().
                        replace(R.id.rl_selector, industryFragment, "industryFragment").commitAllowingStateLoss();
                break;
            case R.id.tv_brand:
                // The brand tab has two ways to open. When another panel is already showing, it
                // only switches fragments; when none is, it first shows rlSelector. Neither path
                // changes the other tabs' colours.
                if (rlSelector.getVisibility() == View.VISIBLE) {
                    if (selectedFilter == TAB_BRAND) {
                        onFragmentToggle(false,
                                brandFragment);
                        ivBrandIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
                        break;
                    } else {
                        selectedFilter = TAB_BRAND;
                        if (brandFragment == null) {
                            brandFragment = new BrandFragment();
                        }

                        tvBrand.setTextColor(getResources().getColor(R.color.C2));
                        ivBrandIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_p));

                        getSupportFragmentManager().beginTransaction().
                                replace(R.id.rl_selector, brandFragment, "brandFragment").commitAllowingStateLoss();
                        // Each path ends in its own break, so control never falls through into the
                        // search-input case below.
                        break;
                    }

                } else {
                    rlSelector.setVisibility(View.VISIBLE);
                    selectedFilter = TAB_BRAND;
                    if (brandFragment == null) {
                        brandFragment = new BrandFragment();
                    }

                    tvBrand.setTextColor(getResources().getColor(R.color.C2));
                    ivBrandIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_p));

                    getSupportFragmentManager().beginTransaction().
                            replace(R.id.rl_selector, brandFragment, "brandFragment").commitAllowingStateLoss();
                    break;
                }
            case R.id.et_search_input:
            case R.id.rl_search:
                // Returns to SearchActivity with the current keyword and type so the search can be
                // edited there, with no transition animation.
                Intent intent2 = new Intent(context, SearchActivity.class);
                intent2.putExtra("search_keyword", keyword);
                intent2.putExtra("search_type", searchType);
                startActivity(intent2);
                overridePendingTransition(0, 0);
                // This activity finishes 100 ms later on the looper of the click thread, not right
                // after the start call.
                Handler handler = new Handler(Looper.myLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {
                        SearchResultHubActivity.this.finish();
                    }
                }, 100L);
                break;
            case R.id.iv_search_back: //返回搜索全部结果页面
                // With a quanbu value, SearchCollectActivity is opened with it before this
                // activity finishes. Without one, this activity just finishes.
                if (allResultsParam != null) {
                    Intent intent3 = new Intent(SearchResultHubActivity.this, SearchCollectActivity.class);
                    intent3.putExtra("quanbu", allResultsParam);
                    startActivity(intent3);

                    SearchResultHubActivity.this.finish();
                } else {
                    finish();
                }

                break;
            case R.id.nonet_view:
                // Sends the first-page request again with code 70, using the current pageNum.
                loadFirstPage();
                break;
        }
    }


    /**
     * Handles both request codes: 70 fills the first page and sets the page state, 701 handles
     * load-more results. The content state and the hidden loader are applied before the reply is
     * checked, and later branches may override them. When called off the main thread, the first
     * lines lower the priority of the calling thread.
     */
    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        }
        setLoadingState(STATE_CONTENT);
        hideLoading();
        noNetwork.setVisibility(View.GONE);

        switch (requestCode) {
            case 70:
                hideLoading();
                if (null == response) {
                    setLoadingState(STATE_ERROR);
                    break;
                }
                if (response.isOk()) {
                    llSearchResultTop.setVisibility(View.VISIBLE);
                    showResults(response, 70);

                } else if (response.isWarn()) {
                    // A mustlogin warning opens LoginActivity and finishes this activity, so the
                    // list is never filled.
                    if ("mustlogin".equals(response.getMessage())) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        this.startActivity(intent);
                        finish();
                        break;
                    }

                    // Any other warning shows the empty state and hides the top bar. Only the
                    // no-data message also shows a toast.
                    setLoadingState(STATE_EMPTY);
                    llSearchResultTop.setVisibility(View.GONE);
                    if ("无数据".equals(response.getMessage())) {
                        ToastUtils.showToast("无数据");
                    }
                } else {
                    // Neither OK nor warning: the error state and a network-error toast.
                    setLoadingState(STATE_ERROR);
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                }

                // Ends the pull state in the list, whatever the outcome above.
                ptrList.onRefreshComplete();

                break;
            case 701: //  加载更多
                if (null == response) {
                    // A null load-more reply stops loading and steps pageNum back, floored at 1,
                    // so the next pull retries the same page. Example: a failed page 3 leaves
                    // pageNum at 2, and the next pull asks for 3 again.
                    loadingMore = false;
                    if (pageNum > 1) {
                        pageNum = pageNum - 1;
                    }

                    ToastUtils.showToast("没有更多数据了");

                } else {
                    if (response.isOk()) {
                        showResults(response, 701);
                    } else if (response.isWarn()) {
                        if ("mustlogin".equals(response.getMessage())) {
                            if (context != null) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                this.startActivity(intent);
                                finish();
                            }
                            break;
                        }
                        // A warning with a message stops loading and steps pageNum back. A warning
                        // with an empty message leaves both loadingMore and pageNum as they are.
                        if (!StringUtils.isEmptyOrNull(response.getMessage())) {

                            if ("无数据".equals(response.getMessage())) {
                                ToastUtils.showToast("无数据");
                            }
                            LogUtils.warn(response.getMessage());
                            loadingMore = false;
                            if (pageNum > 1) {
                                pageNum = pageNum - 1;
                            }
                        }
                    } else {
                        // Neither OK nor warning: an exception toast, and loading stops with
                        // pageNum stepped back, floored at 1.
                        ToastUtils.showExceptionToast("系统异常");
                        loadingMore = false;
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                    }
                }


                ptrList.onRefreshComplete();
                break;
        }
    }


    /**
     * Both request codes hide the loader. A first-page error shows the error state; a load-more
     * error lowers pageNum again, floored at 1, and ends the pull.
     */
    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 70:
                setLoadingState(STATE_ERROR);
                break;
            case 701:
                loadingMore = false;
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                ptrList.onRefreshComplete();
                break;
        }
    }


    /**
     * A null response clears the adapter and shows a zero count. Otherwise the first non-empty
     * reply creates the adapter and attaches it, and later replies go to updateItems with
     * loadingMore. An empty page shows a no-more-data toast and lowers pageNum by one with no
     * floor. requestCode matters only in types that can show the empty state.
     */
    protected void showResults(RBResponse response, int requestCode) {

        switch (searchType) {

            case 1:
                if (response == null) {
                    if (addressAdapter != null) {
                        addressAdapter.clearItems();
                    }
                    // The count follows a three-character prefix, so the highlight starts at index
                    // 3. For the single digit 0 it ends at 4.
                    tvSearchTitle.setText(StringUtils.highlight("匹配到0家公司", 3, 4));
                    break;
                }
                SearchAddressBean addressBean = (SearchAddressBean) response;
                // Type 1 checks only for null data, not for an empty list, and takes its total
                // from the reply itself rather than from data.
                if (addressBean.getData() == null) {
                    loadingMore = false;
                    ToastUtils.showToast("没有更多数据了");
                    pageNum = pageNum - 1;
                } else {
                    List<SearchAddressBean.DataBean> items = addressBean.getData();
                    if (addressAdapter == null) {
                        addressAdapter = new AddressAdapter(this, items, ptrList);
                        ptrList.setAdapter(addressAdapter);
                    } else {
                        loadingMore = addressAdapter.updateItems(items, loadingMore);
                    }
                }
                tvSearchTitle.setText("匹配到" + addressBean + "家公司");
                // The highlight end is 3 plus the number of digits. Example: a total of 125 gives
                // indexes 3 to 6, which covers exactly 125.
                tvSearchTitle.setText(StringUtils.highlight("匹配到" + addressBean.getTotal() + "家公司", 3, String.valueOf(addressBean.getTotal()).length() + 3));
                break;
            case 2:
                if (response == null) {
                    if (jobsAdapter != null) {
                        jobsAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("匹配到0条招聘", 3, 4));
                    break;
                }
                SearchJobsBean jobBean = (SearchJobsBean) response;
                // Null data, a null list or an empty list all count as the end of the results
                // here. This holds for the first page too, and the title below is still set when
                // data is present.
                if (jobBean.getData() == null || jobBean.getData().getItems() == null || jobBean.getData().getItems().size() == 0) {
                    loadingMore = false;
                    ToastUtils.showToast("没有更多数据了");
                    pageNum = pageNum - 1;
                } else {
                    List<SearchJobsBean.DataBean.ItemsBean> items = jobBean.getData().getItems();
                    if (jobsAdapter == null) {
                        jobsAdapter = new JobsAdapter(this, items, ptrList);
                        ptrList.setAdapter(jobsAdapter);
                    } else {
                        loadingMore = jobsAdapter.updateItems(items, loadingMore);
                    }
                }
                if (jobBean.getData() != null) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + jobBean.getData().getTotal() + "条招聘", 3, String.valueOf(jobBean.getData().getTotal()).length() + 3));
                }
                break;
            case 3:
                if (response == null) {
                    if (bidAdapter != null) {
                        bidAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("匹配到0条招投标", 3, 4));
                    break;
                }
                SearchBidBean bidBean = (SearchBidBean) response;
                if (bidBean.getData() == null || bidBean.getData().getItems() == null || bidBean.getData().getItems().size() == 0) {
                    loadingMore = false;
                    ToastUtils.showToast("没有更多数据了");
                    pageNum = pageNum - 1;
                } else {
                    List<SearchBidBean.DataBean.ItemsBean> items = bidBean.getData().getItems();
                    bidBean.getData().getItems();
                    if (bidAdapter == null) {
                        bidAdapter = new BidAdapter(this, items, ptrList);
                        ptrList.setAdapter(bidAdapter);
                    } else {
                        loadingMore = bidAdapter.updateItems(items, loadingMore);
                    }
                }
                if (bidBean.getData() != null) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + bidBean.getData().getTotal() + "条招投标", 3, String.valueOf(bidBean.getData().getTotal()).length() + 3));
                }
                break;
            case 4:
                if (response == null) {
                    if (bondAdapter != null) {
                        bondAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("搜索到0条税务评级", 3, 4));
                    break;
                }
                SearchBondBean bondBean = (SearchBondBean) response;
                SearchBondBean.DataBean item1 = bondBean.getData();
                // Type 4 sets the title only for a non-zero total. On an empty first page it shows
                // the empty state rather than the no-more-data toast, and types 15 to 21 follow
                // the same rule.
                if (item1 != null && item1.getTotal() != 0) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + bondBean.getData().getTotal() + "条债券", 3, String.valueOf(bondBean.getData().getTotal()).length() + 3));
                }
                if (item1 == null || bondBean.getData().getItems() == null || bondBean.getData().getItems().size() == 0) {
                    if (requestCode == 70) {
                        setLoadingState(STATE_EMPTY);
                    } else {
                        loadingMore = false;
                        ToastUtils.showToast("没有更多数据了");
                        pageNum = pageNum - 1;
                    }

                } else {
                    List<SearchBondBean.DataBean.ItemsBean> items = bondBean.getData().getItems();
                    bondBean.getData().getItems();
                    if (bondAdapter == null) {
                        bondAdapter = new BondAdapter(this, items, ptrList);
                        ptrList.setAdapter(bondAdapter);
                    } else {
                        loadingMore = bondAdapter.updateItems(items, loadingMore);
                    }
                }
                break;
            case 6:
                if (response == null) {
                    if (courtAdapter != null) {
                        courtAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("匹配到0条法院公告", 3, 4));
                    break;
                }
                SearchCourtBean courtBean = (SearchCourtBean) response;
                if (courtBean.getData() == null || courtBean.getData().getItems() == null || courtBean.getData().getItems().size() == 0) {
                    loadingMore = false;
                    ToastUtils.showToast("没有更多数据了");
                    pageNum = pageNum - 1;
                } else {
                    List<SearchCourtBean.DataBean.ItemsBean> items = courtBean.getData().getItems();
                    if (courtAdapter == null) {
                        courtAdapter = new CourtAdapter(this, items, ptrList);
                        ptrList.setAdapter(courtAdapter);
                    } else {
                        loadingMore = courtAdapter.updateItems(items, loadingMore);
                    }
                }
                if (courtBean.getData() != null) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + courtBean.getData().getTotal() + "条法院公告", 3, String.valueOf(courtBean.getData().getTotal()).length() + 3));
                }
                break;
            case 5:
                if (response == null) {
                    if (lawsuitAdapter != null) {
                        lawsuitAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("匹配到0条诉讼", 3, 4));
                    break;
                }
                SearchLawsuitBean lawsuitBean = (SearchLawsuitBean) response;
                if (lawsuitBean.getData() == null || lawsuitBean.getData().getItems() == null || lawsuitBean.getData().getItems().size() == 0) {
                    loadingMore = false;
                    ToastUtils.showToast("没有更多数据了");
                    pageNum = pageNum - 1;
                } else {
                    List<SearchLawsuitBean.DataBean.ItemsBean> items = lawsuitBean.getData().getItems();
                    if (lawsuitAdapter == null) {
                        lawsuitAdapter = new LawsuitAdapter(this, items, ptrList);
                        ptrList.setAdapter(lawsuitAdapter);
                    } else {
                        loadingMore = lawsuitAdapter.updateItems(items, loadingMore);
                    }
                }
                if (lawsuitBean.getData() != null) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + lawsuitBean.getData().getTotal() + "条诉讼", 3, String.valueOf(lawsuitBean.getData().getTotal()).length() + 3));
                }
                break;
            case 10:
                if (response == null) {
                    if (patentAdapter != null) {
                        patentAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("匹配到0个专利", 3, 4));
                    break;
                }
                SearchPatentBean patentBean = (SearchPatentBean) response;
                if (patentBean.getData() == null || patentBean.getData().getItems() == null || patentBean.getData().getItems().size() == 0) {
                    loadingMore = false;
                    ToastUtils.showToast("没有更多数据了");
                    pageNum = pageNum - 1;
                } else {
                    List<SearchPatentBean.DataBean.ItemsBean> items = patentBean.getData().getItems();
                    if (patentAdapter == null) {
                        patentAdapter = new PatentAdapter(this, items, ptrList);
                        ptrList.setAdapter(patentAdapter);
                    } else {
                        loadingMore = patentAdapter.updateItems(items, loadingMore);
                    }
                }
                if (patentBean.getData() != null) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + patentBean.getData().getTotal() + "个专利", 3, String.valueOf(patentBean.getData().getTotal()).length() + 3));
                }
                break;
            case 11:
                if (response == null) {
                    if (copyrightAdapter != null) {
                        copyrightAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("匹配到0个著作权", 3, 4));
                    break;
                }
                SearchCopyrightBean copyRightBean = (SearchCopyrightBean) response;
                if (copyRightBean.getData() == null || copyRightBean.getData().getItems() == null || copyRightBean.getData().getItems().size() == 0) {
                    loadingMore = false;
                    ToastUtils.showToast("没有更多数据了");
                    pageNum = pageNum - 1;
                } else {
                    List<SearchCopyrightBean.DataBean.ItemsBean> items = copyRightBean.getData().getItems();
                    if (copyrightAdapter == null) {
                        copyrightAdapter = new CopyrightAdapter(this, items, ptrList);
                        ptrList.setAdapter(copyrightAdapter);
                    } else {
                        loadingMore = copyrightAdapter.updateItems(items, loadingMore);
                    }
                }
                if (copyRightBean.getData() != null) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + copyRightBean.getData().getTotal() + "个著作权", 3, String.valueOf(copyRightBean.getData().getTotal()).length() + 3));
                }
                break;
            case 12:
                if (response == null) {
                    if (icpAdapter != null) {
                        icpAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("匹配到0个网站备案", 3, 4));
                    break;
                }
                SearchIcpBean icpBean = (SearchIcpBean) response;
                if (icpBean.getData() == null || icpBean.getData().getItems() == null || icpBean.getData().getItems().size() == 0) {
                    loadingMore = false;
                    ToastUtils.showToast("没有更多数据了");
                    pageNum = pageNum - 1;
                } else {
                    List<SearchIcpBean.DataBean.ItemsBean> items = icpBean.getData().getItems();
                    if (icpAdapter == null) {
                        icpAdapter = new IcpAdapter(this, items, ptrList);
                        ptrList.setAdapter(icpAdapter);
                    } else {
                        loadingMore = icpAdapter.updateItems(items, loadingMore);
                    }
                }
                if (icpBean.getData() != null) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + icpBean.getData().getTotal() + "个网站备案", 3, String.valueOf(icpBean.getData().getTotal()).length() + 3));
                }
                break;
            case 9:
                if (response == null) {
                    if (brandAdapter != null) {
                        brandAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("匹配到0个商标", 3, 4));
                    break;
                }
                SearchBrandBean brandBean = (SearchBrandBean) response;
                if (brandBean.getData() == null || brandBean.getData().getItems() == null || brandBean.getData().getItems().size() == 0) {
                    loadingMore = false;
                    ToastUtils.showToast("没有更多数据了");
                    pageNum = pageNum - 1;
                } else {
                    List<SearchBrandBean.DataBean.ItemsBean> items = brandBean.getData().getItems();
                    if (brandAdapter == null) {
                        brandAdapter = new BrandAdapter(this, items, ptrList);
                        ptrList.setAdapter(brandAdapter);
                    } else {
                        loadingMore = brandAdapter.updateItems(items, loadingMore);
                    }
                }
                if (brandBean.getData() != null) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + brandBean.getData().getTotal() + "个商标", 3, String.valueOf(brandBean.getData().getTotal()).length() + 3));
                }
                break;
            case 13:
                if (response == null) {
                    if (taxRateAdapter != null) {
                        taxRateAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("匹配到0条经营异常", 3, 4));
                    break;
                }
                SearchTaxRateBean taxRateBean = (SearchTaxRateBean) response;
                if (taxRateBean.getData() == null || taxRateBean.getData().getItems() == null || taxRateBean.getData().getItems().size() == 0) {
                    loadingMore = false;
                    ToastUtils.showToast("没有更多数据了");
                    pageNum = pageNum - 1;
                } else {
                    List<SearchTaxRateBean.DataBean.ItemsBean> items = taxRateBean.getData().getItems();
                    if (taxRateAdapter == null) {
                        taxRateAdapter = new SearchTaxRateAdapter(this, items, ptrList);
                        ptrList.setAdapter(taxRateAdapter);
                    } else {
                        loadingMore = taxRateAdapter.updateItems(items, loadingMore);
                    }
                }
                if (taxRateBean.getData() != null) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + taxRateBean.getData().getTotal() + "条税务评级", 3, String.valueOf(taxRateBean.getData().getTotal()).length() + 3));
                }
                break;
            case 8:
                if (response == null) {
                    if (dishonestAdapter != null) {
                        dishonestAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("匹配到0条失信信息", 3, 4));
                    break;
                }
                SearchDishonestBean dishonestBean = (SearchDishonestBean) response;
                if (dishonestBean.getData() == null || dishonestBean.getData().getItems() == null || dishonestBean.getData().getItems().size() == 0) {
                    loadingMore = false;
                    ToastUtils.showToast("没有更多数据了");
                    pageNum = pageNum - 1;
                } else {
                    List<SearchDishonestBean.DataBean.ItemsBean> items = dishonestBean.getData().getItems();
                    if (dishonestAdapter == null) {
                        dishonestAdapter = new DishonestAdapter(this, items, ptrList);
                        ptrList.setAdapter(dishonestAdapter);
                    } else {
                        loadingMore = dishonestAdapter.updateItems(items, loadingMore);
                    }
                }
                if (dishonestBean.getData() != null) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + dishonestBean.getData().getTotal() + "条失信信息", 3, String.valueOf(dishonestBean.getData().getTotal()).length() + 3));
                }
                break;
            case 15:
                if (response == null) {
                    if (rateAdapter != null) {
                        rateAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("匹配到0家公司", 3, 4));
                    break;
                }
                SearchRateBean rateBean = (SearchRateBean) response;
                // Type 15 reads its rows from getList rather than getItems, and its total from
                // data.
                SearchRateBean.DataBean item = rateBean.getData();
                if (item != null && item.getTotal() != 0) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + rateBean.getData().getTotal() + "家公司", 3, String.valueOf(rateBean.getData().getTotal()).length() + 3));
                }
                if (item == null || rateBean.getData().getList() == null || rateBean.getData().getList().size() == 0) {
                    if (requestCode == 70) {
                        setLoadingState(STATE_EMPTY);
                    } else {
                        loadingMore = false;
                        ToastUtils.showToast("没有更多数据了");
                        pageNum = pageNum - 1;
                    }

                } else {
                    List<SearchRateBean.DataBean.ListBean> items = rateBean.getData().getList();
                    if (rateAdapter == null) {
                        rateAdapter = new RateAdapter(this, items, ptrList);
                        ptrList.setAdapter(rateAdapter);
                    } else {
                        loadingMore = rateAdapter.updateItems(items, loadingMore);
                    }
                }
                break;

            case 16: //香港企业
                if (response == null) {
                    if (hkcomAdapter != null) {
                        hkcomAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("搜索到0家香港企业", 3, 4));
                    break;
                }
                SearchHkBean sHkcomBean = (SearchHkBean) response;
                List<SearchHkBean.DataBean> items2 = sHkcomBean.getData();
                // Types 16, 17 and 21 take their list straight from getData and the total from the
                // reply. For these types, and for 19 and 20, the value updateItems returns is not
                // written back to loadingMore.
                if (sHkcomBean != null && sHkcomBean.getTotal() != 0) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + sHkcomBean.getTotal() + "家香港企业", 3, String.valueOf(sHkcomBean.getTotal()).length() + 3));
                }
                if (items2 == null || items2.size() == 0) {
                    if (requestCode == 70) {
                        setLoadingState(STATE_EMPTY);
                    } else {
                        loadingMore = false;
                        ToastUtils.showToast("没有更多数据了");
                        pageNum = pageNum - 1;
                    }

                } else {
                    if (hkcomAdapter == null) {
                        hkcomAdapter = new HkcomAdapter(this, items2, ptrList);
                        ptrList.setAdapter(hkcomAdapter);
                    } else {
                        hkcomAdapter.updateItems(items2, loadingMore);
                    }
                }
                break;
            case 17: //社会组织
                if (response == null) {
                    if (scOrgAdapter != null) {
                        scOrgAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("搜索到0家社会组织", 3, 4));
                    break;
                }
                SearchOrgBean orgBean = (SearchOrgBean) response;
                List<SearchOrgBean.DataBean> items3 = orgBean.getData();
                if (orgBean != null && orgBean.getTotal() != 0) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + orgBean.getTotal() + "家社会组织", 3, String.valueOf(orgBean.getTotal()).length() + 3));
                }
                if (items3 == null || items3.size() == 0) {
                    if (requestCode == 70) {
                        setLoadingState(STATE_EMPTY);
                    } else {
                        loadingMore = false;
                        ToastUtils.showToast("没有更多数据了");
                        pageNum = pageNum - 1;
                    }

                } else {
                    if (scOrgAdapter == null) {
                        scOrgAdapter = new ScOrgAdapter(this, items3, ptrList);
                        ptrList.setAdapter(scOrgAdapter);
                    } else {
                        scOrgAdapter.updateItems(items3, loadingMore);
                    }
                }
                break;
            case 18: //进出口信用
                if (response == null) {
                    if (importExAdapter != null) {
                        importExAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("搜索到0条进出口信用", 3, 4));
                    break;
                }
                ImportExBean importExBean = (ImportExBean) response;
                ImportExBean.DataBean datas = importExBean.getData();
                // Types 18, 19 and 20 take the count from getCount and the rows from
                // getResultList.
                if (datas != null && datas.getCount() != 0) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + datas.getCount() + "条进出口信用", 3, String.valueOf(datas.getCount()).length() + 3));
                }
                if ((datas == null) || (datas.getResultList() == null) || datas.getResultList().size() == 0) {
                    if (requestCode == 70) {
                        setLoadingState(STATE_EMPTY);
                    } else {
                        loadingMore = false;
                        ToastUtils.showToast("没有更多数据了");
                        pageNum = pageNum - 1;
                    }

                } else {
                    List<ImportExBean.DataBean.ResultListBean> items4 = importExBean.getData().getResultList();
                    if (importExAdapter == null) {
                        importExAdapter = new ImportExAdapter(this, items4, ptrList);
                        ptrList.setAdapter(importExAdapter);
                    } else {
                        loadingMore = importExAdapter.updateItems(items4, loadingMore);
                    }
                }
                break;
            case 19: //司法拍卖
                if (response == null) {
                    if (noticeAdapter == null) {
                        noticeAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("搜索到0条司法拍卖", 3, 4));
                    break;
                }
                JudicialListBean judicialListBean = (JudicialListBean) response;
                JudicialListBean.DataBean datas1 = judicialListBean.getData();
                if (datas1 != null && datas1.getCount() != 0) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + datas1.getCount() + "条司法拍卖", 3, String.valueOf(datas1.getCount()).length() + 3));
                }
                if ((datas1 == null) || (datas1.getResultList() == null) || datas1.getResultList().size() == 0) {
                    if (requestCode == 70) {
                        setLoadingState(STATE_EMPTY);
                    } else {
                        loadingMore = false;
                        ToastUtils.showToast("没有更多数据了");
                        pageNum = pageNum - 1;
                    }

                } else {
                    List<JudicialListBean.DataBean.ResultListBean> items5 = datas1.getResultList();
                    if (noticeAdapter == null) {
                        noticeAdapter = new NoticeAdapter(this, items5, ptrList);
                        ptrList.setAdapter(noticeAdapter);
                    } else {
                        noticeAdapter.updateItems(items5, loadingMore);
                    }
                }
                break;
            case 20: //开庭公告
                if (response == null) {
                    if (judicialAdapter != null) {
                        judicialAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("搜索到0条开庭公告", 3, 4));
                    break;
                }
                AnnNoticeBean annNoticeBean = (AnnNoticeBean) response;
                AnnNoticeBean.DataBean datas2 = annNoticeBean.getData();
                if (datas2 != null && datas2.getCount() != 0) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + datas2.getCount() + "条开庭公告", 3, String.valueOf(datas2.getCount()).length() + 3));
                }
                if ((datas2 == null) || (datas2.getResultList() == null) || datas2.getResultList().size() == 0) {
                    if (requestCode == 70) {
                        setLoadingState(STATE_EMPTY);
                    } else {
                        loadingMore = false;
                        ToastUtils.showToast("没有更多数据了");
                        pageNum = pageNum - 1;
                    }

                } else {
                    List<AnnNoticeBean.DataBean.ResultListBean> items6 = datas2.getResultList();
                    if (judicialAdapter == null) {
                        judicialAdapter = new JudicialAdapter(this, items6, ptrList);
                        ptrList.setAdapter(judicialAdapter);
                    } else {
                        judicialAdapter.updateItems(items6, loadingMore);
                    }
                }
                break;
            case 21: //律师事务所
                if (response == null) {
                    if (lawOfficeAdapter != null) {
                        lawOfficeAdapter.clearItems();
                    }
                    tvSearchTitle.setText(StringUtils.highlight("搜索到0家律师事务所", 3, 4));
                    break;
                }
                SearLawBean lawBean = (SearLawBean) response;
                List<SearLawBean.DataBean> items7 = lawBean.getData();
                if (lawBean != null && lawBean.getTotal() != 0) {
                    tvSearchTitle.setText(StringUtils.highlight("搜索到" + lawBean.getTotal() + "家律师事务所", 3, String.valueOf(lawBean.getTotal()).length() + 3));
                }
                if (items7 == null || items7.size() == 0) {
                    if (requestCode == 70) {
                        setLoadingState(STATE_EMPTY);
                    } else {
                        loadingMore = false;
                        ToastUtils.showToast("没有更多数据了");
                        pageNum = pageNum - 1;
                    }

                } else {
                    if (lawOfficeAdapter == null) {
                        lawOfficeAdapter = new LawOfficeAdapter(this, items7, ptrList);
                        ptrList.setAdapter(lawOfficeAdapter);
                    } else {
                        lawOfficeAdapter.updateItems(items7, loadingMore);
                    }
                }
                break;

        }
    }


    @Override
    public void onFragmentToggle(boolean newbuilt, Fragment fragment) {
        // With newbuilt true, this only shows the panel container. With false, it removes the
        // given fragment, hides the container, resets all four tab icons and labels and clears
        // selectedFilter. It then reloads page 1 when the page-1 URL differs from the last URL
        // sent.
        if (newbuilt) {
            rlSelector.setVisibility(View.VISIBLE);
        } else {
            if (fragment != null) {
                // Removal uses commit, unlike the swaps in onClick, so it throws if it runs after
                // the activity has saved its state. A null fragment skips removal but still resets
                // the bar.
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }

            rlSelector.setVisibility(View.GONE);

            //还原原来图标未选中 效果
            ivRegionIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
            ivMoreIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
            ivIndustryIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));
            ivBrandIcon.setBackground(getResources().getDrawable(R.drawable.search_result_select_n));

            selectedFilter = 0;
            // -1 matches no tab, so setFilterTitle takes its default branch and only resets the
            // four label colours.
            setFilterTitle(-1, null);
            // buildUrl(1) sets pageNum to 1 and refreshes responseClass even when this returns
            // early. The comparison also covers the page number: after a load-more, currentUrl
            // holds page 2 or later, so closing a panel reloads page 1 even with unchanged
            // filters.
            if (currentUrl.equals(buildUrl(1))) {
                return;
            }
            pageNum = 1;
            // Scrolls back to the first row before the new first page is requested.
            if (ptrList != null && ptrList.getRefreshableView() != null) {
                ptrList.getRefreshableView().setSelection(0);
            }
            // Code 70 shows the loading view and makes onSuccess treat the reply as a first page.
            loadUrl(buildUrl(1), 70);
        }
        LogUtils.debug("筛选集合：" + getFilterSelections().toString());
        LogUtils.debug("筛选集合：" + getQueryParams().toString());
    }


    /**
     * tab is a filter tab index (TAB_MORE to TAB_BRAND). Any other value, including TAB_COMPANY
     * and the -1 sent by onFragmentToggle, resets all four tab labels to the unselected colour and
     * leaves their text as it is.
     */
    @Override
    public void setFilterTitle(int tab, String title) {
        switch (tab) {
            case SearchResultHubActivity.TAB_MORE:
                // Each tab case sets that label's text and returns it to A3, the unselected
                // colour, which ends the highlight given in onClick.
                tvMore.setText(title);
                tvMore.setTextColor(getResources().getColor(R.color.A3));
                break;
            case SearchResultHubActivity.TAB_REGION:
                tvRegion.setText(title);
                tvRegion.setTextColor(getResources().getColor(R.color.A3));
                break;
            case SearchResultHubActivity.TAB_INDUSTRY:
                tvIndustry.setText(title);
                tvIndustry.setTextColor(getResources().getColor(R.color.A3));
                break;
            case SearchResultHubActivity.TAB_BRAND:
                tvBrand.setText(title);
                tvBrand.setTextColor(getResources().getColor(R.color.A3));
                break;
            default:
                //设置后清掉四个按钮选中效果
                tvRegion.setTextColor(getResources().getColor(R.color.A3));
                tvIndustry.setTextColor(getResources().getColor(R.color.A3));
                tvMore.setTextColor(getResources().getColor(R.color.A3));
                tvBrand.setTextColor(getResources().getColor(R.color.A3));

                break;

        }
    }

    @Override
    public Map<String, String> getQueryParams() {
        // Returns the live map that buildUrl reads, not a copy.
        return filterValues;
    }

    @Override
    public Map getFilterSelections() {
        return filterOptions;
    }



    //--工具方法
    private boolean isFilterEmpty(String key) {
        // buildUrl uses this only for type 9, to decide whether to append the type parameter.
        return StringUtils.isEmptyOrNull(filterValues.get(key));
    }

    private String getFilterValue(String key) {
        // Returns "" whenever StringUtils.isEmptyOrNull rejects the stored value, so each value
        // put in the map in buildUrl is non-null. buildQueryString then drops the empty ones: with
        // city set and category unset, only city reaches the URL.
        return StringUtils.isEmptyOrNull(filterValues.get(key)) ? "" : filterValues.get(key);
    }


    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        // Only type 2 opens a screen, FirmDetailActivity with id under mGraphid. Other types match
        // no case and do nothing, and name, cid and flag are not read.
        switch (type) {
            case 2: //公司
                Intent intent = new Intent(context, FirmDetailActivity.class);
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    protected void setAllViews(View result, View empty, View progress, View failure) {
        // Stores the views in parameter order: result, empty, progress, failure. The names follow
        // the parameters, not the views initViews passes in.
        resultView = result;
        emptyView2 = empty;
        progressView = progress;
        failureView = failure;
    }

    @Override
    protected void setLoadingState(byte state) {
        // Returns until setAllViews has filled all four slots. After that, STATE_ERROR shows the
        // failure and result slots, STATE_EMPTY only the empty slot, STATE_LOADING the failure and
        // progress slots, and STATE_CONTENT none. With the views from initViews, STATE_ERROR shows
        // the loading layout and the no-network image.
        if (emptyView2 == null || resultView == null || failureView == null || progressView == null) {
            return;
        }

        switch (state) {
            case STATE_ERROR:
                failureView.setVisibility(View.VISIBLE);
                emptyView2.setVisibility(View.GONE);
                resultView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                failureView.setVisibility(View.GONE);
                emptyView2.setVisibility(View.VISIBLE);
                resultView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                failureView.setVisibility(View.VISIBLE);
                emptyView2.setVisibility(View.GONE);
                resultView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                break;
            case STATE_CONTENT:
                failureView.setVisibility(View.GONE);
                emptyView2.setVisibility(View.GONE);
                resultView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 构建全局的查询参数
     */
    private static String buildQueryString(Map<String, String> requestParams) {
        StringBuilder builder = new StringBuilder();
        // A null map gives an empty string, which is how the inline URL types get nothing
        // appended.
        if (requestParams != null) {
            builder.append("?");
            Iterator<String> keyIter = requestParams.keySet().iterator();
            String key;
            String val;
            while (keyIter.hasNext()) {
                key = keyIter.next();
                val = requestParams.get(key);
                // Pairs with an empty key or value are left out entirely, so unset filters never
                // appear in the URL.
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(val)) {
                    continue;
                }
                // Key and value are encoded the same way as keywordEn: a space becomes %20 and a
                // literal + becomes %2B.
                builder.append(URLEncoder.encode(key).replace("+", "%20"));
                builder.append("=");
                builder.append(URLEncoder.encode(val).replace("+", "%20"));
                builder.append("&");
            }
        }


        String queryStr = builder.toString();
        int queryLen = queryStr.length();
        // Example: word "a b" and pageNum 2 with city empty give ?word=a%20b&pageNum=2& before the
        // trim and ?word=a%20b&pageNum=2 after, with pairs in HashMap iteration order. If every
        // pair is skipped the result is ? alone, which is too short to trim.
        if (queryLen > 1 && queryStr.endsWith("&")) {
            queryStr = queryStr.substring(0, queryLen - 1);
        }
        return queryStr;
    }


}
