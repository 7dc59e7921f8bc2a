/*
 * Shows the result list for a keyword search, with region, industry and "more" filter panels, a
 * sort list and a list that loads more pages on pull-up. search, searchWithParams and loadNextPage
 * each send a request to one of two endpoints, chosen by whereFrom, tagged with request types
 * 1150, 1152 and 1151. onSuccess and onError route on that type to build, replace or extend
 * SearchResultAdapter. Filter panels are child fragments placed in rlSelector; when one closes,
 * onFragmentToggle rebuilds the parameters from filterParams and searches again only if they
 * differ from lastQueryParams. pageNum, totalPage, requestParams and paramMap are state shared by
 * all these paths.
 */
package com.talnotra.skyeye.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.activity.SearchHelpActivity;
import com.talnotra.skyeye.bean.NewSearchBean;
import com.talnotra.skyeye.bean.NewSearchBean.DataBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.data.MyResultData;
import com.talnotra.skyeye.event.CountTextUpdater;
import com.talnotra.skyeye.fragment.IndustryFragment;
import com.talnotra.skyeye.fragment.MoreFragment;
import com.talnotra.skyeye.fragment.RegionFragment;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.talnotra.skyeye.widget.MaxListView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果列表
 */
public class FragmentSearchResult extends SearchBaseFragment implements RequestManager.RequestCallback, SearchCallback {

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

    @Bind(R.id.tv_more)
    TextView tvMore;

    @Bind(R.id.iv_more_icon)
    ImageView ivMoreIcon;

    @Bind(R.id.select_more)
    RelativeLayout selectMore;

    @Bind(R.id.filtrate_ll)
    LinearLayout filtrateLl;

    @Bind(R.id.deep_search_btn)
    TextView deepSearchBtn;

    @Bind(R.id.deep_search_rl)
    RelativeLayout deepSearchRl;

    @Bind(R.id.iv_search_title)
    ImageView ivSearchTitle;

    @Bind(R.id.tv_search_title)
    TextView tvSearchTitle;

    @Bind(R.id.ll_search_result_top)
    LinearLayout llSearchResultTop;

    @Bind(R.id.iv_search_empty)
    ImageView ivSearchEmpty;

    @Bind(R.id.tv_bottom)
    TextView tvBottom;

    @Bind(R.id.tv_add_num)
    TextView tvAddNum;

    @Bind(R.id.fl_bottom)
    FrameLayout flBottom;

    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;

    @Bind(R.id.empty_view)
    ImageView emptyView;

    @Bind(R.id.nonet_view)
    ImageView nonetView;

    @Bind(R.id.ptr_list)
    PullToRefreshListView resultPtrList;

    @Bind(R.id.layout_loading)
    RelativeLayout layoutLoading;

    @Bind(R.id.rl_selector)
    FrameLayout rlSelector;
    @Bind(R.id.sort_ll)
    LinearLayout sortLl;
    @Bind(R.id.sort_lv)
    MaxListView sortLv;

    private MoreFragment moreFragment;
    private IndustryFragment industryFragment;
    private RegionFragment regionFragment;
    private SearchResultAdapter resultAdapter;
    private SortViewAdapter sortAdapter;
    private String keyWord;
    private String whereFrom;
    private final String analyticsTag = FragmentSearchResult.class.getSimpleName();
    /**
     * The host activity seen as a SearchContract; it opens detail pages, the VIP introduction and
     * the help search. It stays null when the activity does not implement the interface.
     */
    private SearchContract searchHost;

    /**
     * The single map that buildSearchParams clears and refills. Every map that method returns is
     * this same object, so after search() requestParams and paramMap refer to one map, and a later
     * build overwrites the values of the current request in place.
     */
    private Map<String, String> paramMap;
    /**
     * The parameters of the request most recently sent. putParam edits this map, and the sort and
     * next-page paths resend it with one key changed.
     */
    private Map<String, String> requestParams;
    /**
     * The text form of the last parameter map that was sent. onFragmentToggle compares it as a
     * string, not as a map, to decide whether the filters really changed.
     */
    private String lastQueryParams;

    /**
     * The last requested page, counting from 1. The pull listener raises it before asking for the
     * next page; failed or refused page loads lower it again but never below 1.
     */
    private int pageNum = 1;// 当前页面
    /**
     * Stays 50 until a response replaces it with the server's page count. The pull listener only
     * asks for more while totalPage >= pageNum.
     */
    private int totalPage = 50;
    /**
     * The total from the latest full result. The scroll listener uses it to rebuild the
     * company-count title without needing the response.
     */
    private int totalCount;

    /**
     * 0 means no panel is open, 1 means "more", 2 region and 3 industry. These are the same codes
     * that updateFilterSelection and setFilterTitle switch on.
     */
    private int selectedFilter = 0;// 默认为未选择任一项
    /**
     * Returned as a live map by getQueryParams and read through getFilterValue when a panel
     * closes. search() clears it, so a new keyword starts without filters.
     */
    private Map<String, String> filterParams = new HashMap<>();

    /**
     * Returned as a live map by getFilterSelections and cleared at the start of each new search.
     */
    private Map<String, String> extraParams = new HashMap<>();
    /**
     * Inflated once in initViews. showVipFooter adds it to the list and hideVipFooter removes it.
     */
    private View footerView;

    private Handler handler = new Handler();
    /**
     * Runs only when the page was opened with whereFrom "query_relation_to_search". It stores
     * tvAddNum's position in the window in the preferences; a reading with either coordinate equal
     * to 0 is skipped, and an earlier stored value is kept.
     */
    private Runnable positionCheckTask = new Runnable() {
        public void run() {
            if (!StringUtils.isEmptyOrNull(whereFrom) && "query_relation_to_search".equals(whereFrom)) {
                int[] coord = new int[2];
                tvAddNum.getLocationInWindow(coord);
                if (coord[0] != 0 && coord[1] != 0) {
                    AppPreferences.getInstance().setEndLocation(coord);
                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so the analytics page time covers only the resumed
        // period.
        MobclickAgent.onPageEnd(analyticsTag);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check reads the activity field after super.onAttach has run; if the host is not a
        // SearchContract, searchHost stays null.
        if (this.activity != null && this.activity instanceof SearchContract) {
            searchHost = (SearchContract) this.activity;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initData() {
        // Without arguments, keyWord and whereFrom stay null. A null whereFrom selects the normal
        // search endpoint, since every check compares against the string constant.
        Bundle args = getArguments();
        if (args != null) {
            keyWord = args.getString("keyWord");
            whereFrom = args.getString("where");
        }
    }

    @Override
    protected void initListeners() {
        // The first search starts here, using the keyword read in initData.
        search(keyWord);
    }

    @Override
    protected void initViews(View view) {
        // Registration lets onEventMainThread receive CountTextUpdater posts. onDestroyView undoes
        // it; registering twice without that would make EventBus throw.
        EventBus.getDefault().register(this);

        FrescoImageUtils.showResourceImageAutoPlay(loadingView, R.drawable.loading_more);
        setStateViews(nonetView, emptyView, loadingView, layoutLoading);

        // Only pull-up is allowed. Reaching the REFRESHING state runs pullEventListener, which is
        // where the next page is requested; the two OnRefreshListener2 methods below are empty.
        resultPtrList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        resultPtrList.setOnItemClickListener(resultItemClickListener);
        resultPtrList.setOnScrollListener(scrollListener);
        resultPtrList.setOnPullEventListener(pullEventListener);
        resultPtrList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 禁用下拉刷新

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        // Inflated with no parent, so it can be added to the list as a footer later.
        footerView = LayoutInflater.from(context).inflate(R.layout.search_company_foot, null);
        initSortView();
    }

    private void initSortView() {
        // The adapter is created only once, so its selected sort option survives a second call.
        // search() calls loadItems on it to reset the items.
        if (sortAdapter == null) {
            sortAdapter = new SortViewAdapter(context);
        }
        sortLv.setAdapter(sortAdapter);
        sortLv.setOnItemClickListener(sortItemClickListener);
    }

    private AdapterView.OnItemClickListener sortItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Choosing a sort option closes the list and re-sends the current request from page 1
            // with the new sortType.
            sortLl.setVisibility(View.GONE);
            if (sortAdapter != null) {
                sortAdapter.selectItem(position);
            }
            // pageNum and the "pageNum" entry in requestParams are reset together, so a later
            // pull-up counts from page 1 again. putParam returns null when no search has built
            // requestParams yet.
            pageNum = 1;
            putParam("pageNum", "1");
            searchWithParams(putParam("sortType", sortAdapter.getSelectedType()));
        }
    };

    /**
     * 切换排序栏
     */
    protected void toggleSortPanel() {
        AnalyticsEvents.trackEvent("search_result_sort");
        // A tap while a filter panel is open first closes that panel and leaves the sort list as
        // it was. Only a tap with no filter panel open toggles sortLl between shown and gone.
        if (rlSelector != null && rlSelector.getVisibility() == View.VISIBLE && selectedFilter != 0) {
            selectedFilter = 0;
            updateFilterSelection(selectedFilter);
        } else {
            if (sortLl.getVisibility() == View.VISIBLE) {
                sortLl.setVisibility(View.GONE);
            } else {
                sortLl.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showVipFooter() {
        // While the VIP footer is shown, pulling is turned off, so no further page can be
        // requested until hideVipFooter turns it back on.
        resultPtrList.setMode(PullToRefreshBase.Mode.DISABLED);// 禁用滑动刷新
        ListView lv = resultPtrList.getRefreshableView();
        // The listener is set again each time the footer is shown. The tap opens the VIP
        // introduction only when a host is attached.
        footerView.findViewById(R.id.open_the_vip_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PingTracker.track("searchresult.becomeVIP");
                if (searchHost != null) {
                    searchHost.openVipIntro();
                }
            }
        });
        lv.addFooterView(footerView);
    }

    private void hideVipFooter() {
        resultPtrList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);// 启用滑动刷新
        ListView lv = resultPtrList.getRefreshableView();
        // Removing a footer that is not in the list is allowed, so the success paths call this on
        // every non-VIP response that is not limited.
        lv.removeFooterView(footerView);
    }

    /**
     * 初始化参数的Map集合
     */
    protected Map<String, String> buildSearchParams(int pageNum, int pageSize, String base, String estiblishTimeStart, String estiblishTimeEnd, String moneyStart,
                                                    String moneyEnd, String city, String categoryGuobiao, String regStatus, String isrmb, String phone, String tm, String patent, String disinfo,
                                                    String sortType, String hasWebsite, String type, String hasCopyRight, String hasFinancing) {
        // Arguments are stored by position, and several keys differ from the parameter names:
        // phone goes to hasPhone, tm to hasTm, patent to hasPatent, disinfo to hasDishonest and
        // hasCopyRight to hasCopyright. Numbers become strings, for example pageSize 10 becomes
        // "10".
        if (paramMap == null) {
            paramMap = new HashMap<>();
        } else {
            paramMap.clear();
        }
        paramMap.put("pageNum", pageNum + "");
        paramMap.put("pageSize", pageSize + "");
        paramMap.put("base", base);
        paramMap.put("estiblishTimeStart", estiblishTimeStart);
        paramMap.put("estiblishTimeEnd", estiblishTimeEnd);
        paramMap.put("moneyStart", moneyStart);
        paramMap.put("moneyEnd", moneyEnd);
        paramMap.put("city", city);
        paramMap.put("categoryGuobiao", categoryGuobiao);
        paramMap.put("regStatus", regStatus);
        paramMap.put("isrmb", isrmb);
        paramMap.put("hasPhone", phone);// 是否有手机号码
        paramMap.put("hasTm", tm);
        paramMap.put("hasPatent", patent);
        paramMap.put("hasDishonest", disinfo);
        paramMap.put("sortType", sortType);
        paramMap.put("hasWebsite", hasWebsite);
        paramMap.put("type", type);
        paramMap.put("hasCopyright", hasCopyRight);
        paramMap.put("hasFinancing", hasFinancing);
        return paramMap;
    }

    /**
     * 添加参数到集合中
     */
    protected Map<String, String> putParam(String key, String value) {
        // Returns null until search() has built requestParams. A null result passed to
        // searchWithParams or loadNextPage sends the request with null parameters.
        if (requestParams == null) {
            return null;
        }
        requestParams.put(key, value);
        return requestParams;
    }

    /**
     * 重新搜索
     */
    protected void search(String query) {
        // Starts a new search from page 1 with default parameters: page size 10, sortType "0" and
        // every filter empty. It also resets the sort items, the filter titles and the two filter
        // maps before sending request type 1150.
        showState(STATE_LOADING);
        this.keyWord = query;
        pageNum = 1;
        requestParams = buildSearchParams(1, 10, "", "", "", "", "", "", "", "", "", "", "", "", "", "0", "", "", "", "");
        if (sortAdapter != null) {
            sortAdapter.loadItems();
        }
        // -1 restores the default titles and then closes any open panel and removes its child
        // fragment.
        updateFilterSelection(-1);
        getFilterSelections().clear();
        getQueryParams().clear();
        // Stores the default parameters as text, so that closing a panel with no filter set finds
        // equal text and does not search again.
        lastQueryParams = paramMap.toString();
        // In relation mode the keyword goes to the relation endpoint, otherwise to the normal one.
        // The keyword is URL-encoded and added to the path, and the tag lets unregisterListener
        // cancel the request by this fragment.
        if ("query_relation_to_search".equals(whereFrom)) {
            RequestManager.getRequest("https://api2.corpsearch.example/services/v3/search/relationV2/" + StringUtils.encodeUrl(query), requestParams, NewSearchBean.class, 1150, this, false)
                    .setTag(this);
        } else {
            RequestManager.getRequest("https://api2.corpsearch.example/services/v3/search/sNorV2/" + StringUtils.encodeUrl(query), requestParams, NewSearchBean.class, 1150, this, false)
                    .setTag(this);
        }
    }

    /**
     * 使用参数重新搜索
     */
    protected void searchWithParams(Map<String, String> params) {
        // Sends request type 1152 with the given map, which becomes requestParams. pageNum is not
        // changed here, so callers reset it first. A null or empty map leaves lastQueryParams
        // unchanged.
        showState(STATE_LOADING);
        requestParams = params;
        if (params != null && params.size() != 0) {
            lastQueryParams = params.toString();
        }
        if ("query_relation_to_search".equals(whereFrom)) {
            RequestManager.getRequest("https://api2.corpsearch.example/services/v3/search/relationV2/" + StringUtils.encodeUrl(keyWord), requestParams, NewSearchBean.class, 1152, this, false)
                    .setTag(this);
        } else {
            RequestManager.getRequest("https://api2.corpsearch.example/services/v3/search/sNorV2/" + StringUtils.encodeUrl(keyWord), requestParams, NewSearchBean.class, 1152, this, false)
                    .setTag(this);
        }
    }

    /**
     * 请求下一页面结果
     */
    protected void loadNextPage(Map<String, String> params) {
        // No loading state is shown, so the rows already loaded stay visible while the next page
        // arrives as request type 1151.
        requestParams = params;
        if ("query_relation_to_search".equals(whereFrom)) {
            RequestManager.getRequest("https://api2.corpsearch.example/services/v3/search/relationV2/" + StringUtils.encodeUrl(keyWord), requestParams, NewSearchBean.class, 1151, this, false)
                    .setTag(this);
        } else {
            RequestManager.getRequest("https://api2.corpsearch.example/services/v3/search/sNorV2/" + StringUtils.encodeUrl(keyWord), requestParams, NewSearchBean.class, 1151, this, false)
                    .setTag(this);
        }
    }

    @Override
    public void onSuccess(int requestType, RBResponse response) {
        // The request type chooses the handling: 1150 is the first result for a keyword, 1151 a
        // further page and 1152 a new result after a sort or filter change.
        switch (requestType) {
            case 1150:// 首次进入搜索结果请求
                NewSearchBean bean = (NewSearchBean) response;
                // Only a successful response with data replaces the list. The else-if chain then
                // tries, in order: ok but no data, a warning with a special code, the re-login
                // warning, an error, and the "no data" warning. The first match wins.
                if (bean.isOk() && bean.getData() != null) {
                    showState(STATE_CONTENT);
                    llSearchResultTop.setVisibility(View.VISIBLE);
                    // Runs before the title update. It decides from the returned names whether the
                    // deep-search bar is shown.
                    markDeepSearchVisibility(bean);

                    totalPage = bean.getTotalPage();
                    List<DataBean> dataBeans = bean.getData();
                    MyResultData data = new MyResultData(dataBeans, keyWord);

                    List<DataBean> companyList = data.getCompanyList();
                    data.getPersonList();
                    DataBean personData = data.getPersonData();
                    List<DataBean> personSuggestList = data.getPersonSuggestList();

                    updateTitle(bean, personData, personSuggestList);
                    totalCount = bean.getTotal();
                    filtrateLl.setVisibility(View.VISIBLE);
                    // The adapter is created on the first result and refreshed after that. The
                    // last refreshData argument is false here and true in the next-page path.
                    if (resultAdapter == null) {
                        // Relation results pass null for the person data and the suggestions and
                        // skip setPersonCount, so only the company list is shown.
                        if ("query_relation_to_search".equals(whereFrom)) {
                            resultAdapter = new SearchResultAdapter(context, bean.getTotal(), whereFrom, null, null, companyList);
                        } else {
                            resultAdapter = new SearchResultAdapter(context, bean.getTotal(), whereFrom, personData, personSuggestList, companyList);
                            resultAdapter.setPersonCount(bean.getHumanCount());
                        }
                        resultPtrList.setAdapter(resultAdapter);
                    } else {
                        if ("query_relation_to_search".equals(whereFrom)) {
                            resultAdapter.refreshData(null, bean.getTotal(), whereFrom, null, companyList, false);
                        } else {
                            resultAdapter.setPersonCount(bean.getHumanCount());
                            resultAdapter.refreshData(personData, bean.getTotal(), whereFrom, personSuggestList, companyList, false);
                        }
                        // Scrolls a reused list back to the top, so a new keyword does not open
                        // partway down the old results.
                        resultPtrList.scrollTo(0, 0);
                    }
                } else if (bean.isOk()) {
                    // A successful response without data hides the count header and offers the
                    // deep-search bar instead of the list.
                    llSearchResultTop.setVisibility(View.GONE);
                    deepSearchRl.setVisibility(View.VISIBLE);
                    showState(STATE_NO_DATA);
                } else if (bean.isWarn() && !StringUtils.isEmptyOrNull(bean.getSpecial())) {
                    // A warning with a special code other than "mustvip" falls through this branch
                    // with no change to the state view.
                    if ("mustvip".equals(bean.getSpecial())) {
                        showState(STATE_CONTENT);
                        new IosAlertDialog(getActivity(), R.layout.ios_alertdialog_notitle).build().setTitle(null).setMessage(bean.getMessage())
                                .setNegativeTextColor(getResources().getColor(R.color.C1)).setPositiveTextColor(getResources().getColor(R.color.C1)).setPositiveBold(true)
                                .setPositiveButton("立即开通", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(context, IntroduceVipActivity.class));
                                    }
                                }).setNegativeButton("稍后开通", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                    }
                } else if (bean.isWarn() && "账号登录异常,请重新登录".equals(bean.getMessage())) {
                    // The re-login warning is matched by its exact message text, and the content
                    // state is kept behind the dialog.
                    DialogUtils.showReLoginDialog(getActivity(), bean.getMessage(), false);
                    showState(STATE_CONTENT);
                } else if (bean.isError()) {
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    showState(STATE_NO_NETWORK);
                } else if (bean.isWarn() && "无数据".equalsIgnoreCase(bean.getMessage())) {
                    showState(STATE_NO_DATA);
                    llSearchResultTop.setVisibility(View.GONE);
                    filtrateLl.setVisibility(View.GONE);
                    emptyView.setImageResource(R.drawable.search_empty_1);
                }
                return;
            case 1151:// 加载更多
                try {
                    NewSearchBean mBean = (NewSearchBean) response;
                    // For example, with totalPage 3 a pull at pageNum 3 raises pageNum to 4. Then
                    // 3 < 4, so pageNum goes back to 3 and a no-more-data toast appears.
                    if (response == null || totalPage < pageNum) { // 没有数据
                        pageNum--;
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                    } else { // 有更多数据
                        // VIP users skip the limit check and go straight to merging the page.
                        if (AppPreferences.getInstance().isVipValid()) {
                            // 普通用户有查看查询列表次数限制，如果是VIP直接显示搜索的结果数据，如果是普通用户需要判断当前开放了多少个Item,每次点击看多少个
                        } else {
                            // A special code starting with "limi" in the normal search mode stops
                            // paging. The footer shows the server's message and the method returns
                            // before any rows are added.
                            if (mBean.getSpecial() != null && mBean.getSpecial().startsWith("limi") && !"query_relation_to_search".equals(whereFrom)) {
                                resultPtrList.onRefreshComplete();
                                showVipFooter();
                                TextView tvTitle = (TextView) footerView.findViewById(R.id.tv_vip_title_foot);
                                tvTitle.setText(mBean.getMessage());
                                resultAdapter.notifyDataSetChanged();
                                return;
                            }
                            hideVipFooter();
                            resultAdapter.notifyDataSetChanged();
                        }
                        // A response that is not ok steps pageNum back, so the same page is
                        // requested again on the next pull.
                        if (!mBean.isOk()) {
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        }
                        if (mBean.getData() == null) {
                            resultPtrList.onRefreshComplete();
                            return;
                        }
                        if (mBean.isOk()) {
                            totalPage = mBean.getTotalPage();
                            if (mBean.getData() == null) {
                                resultPtrList.onRefreshComplete();
                            } else {
                                List<DataBean> moreDataBeans = mBean.getData();
                                MyResultData moreData = new MyResultData(moreDataBeans, keyWord);

                                List<DataBean> moreCompanyList = moreData.getCompanyList();
                                moreData.getPersonList();
                                DataBean morePersonData = moreData.getPersonData();
                                List<DataBean> morePersonSuggestList = moreData.getPersonSuggestList();

                                if (resultAdapter == null) {
                                    if ("query_relation_to_search".equals(whereFrom)) {
                                        resultAdapter = new SearchResultAdapter(context, mBean.getTotal(), whereFrom, null, null, moreCompanyList);
                                    } else {
                                        resultAdapter = new SearchResultAdapter(context, mBean.getTotal(), whereFrom, morePersonData, morePersonSuggestList, moreCompanyList);
                                        resultAdapter.setPersonCount(mBean.getHumanCount());
                                    }
                                    resultPtrList.setAdapter(resultAdapter);
                                } else {
                                    if ("query_relation_to_search".equals(whereFrom)) {
                                        resultAdapter.refreshData(null, mBean.getTotal(), whereFrom, null, moreCompanyList, true);
                                    } else {
                                        resultAdapter.setPersonCount(mBean.getHumanCount());
                                        resultAdapter.refreshData(morePersonData, mBean.getTotal(), whereFrom, morePersonSuggestList, moreCompanyList, true);
                                    }
                                }
                            }
                        }
                    }
                    // The pull animation ends after a fixed 1000 ms rather than at once. The null
                    // check covers views that were unbound in the meantime.
                    resultPtrList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (resultPtrList != null) {
                                resultPtrList.onRefreshComplete();
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while handling the page steps pageNum back with a floor of 1,
                    // for example 1 stays 1, and ends the pull animation.
                    pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                    if (resultPtrList != null) {
                        resultPtrList.onRefreshComplete();
                    }
                }
                break;
            case 1152:// 重新搜索结果
                NewSearchBean sBean = (NewSearchBean) response;
                // Unlike 1150, this path applies the non-VIP limit before showing rows and does
                // not scroll. onFragmentToggle has already moved the list selection to the top.
                if (sBean.isOk() && sBean.getData() != null) {
                    if (AppPreferences.getInstance().isVipValid()) {
                        // 普通用户有查看查询列表次数限制，如果是VIP直接显示搜索的结果数据，如果是普通用户需要判断当前开放了多少个Item,每次点击看多少个
                    } else {
                        // The limited response shows the VIP footer and the content state, and
                        // keeps whatever rows the adapter already holds.
                        if (sBean.getSpecial() != null && sBean.getSpecial().startsWith("limi") && !"query_relation_to_search".equals(whereFrom)) {
                            resultPtrList.onRefreshComplete();
                            showVipFooter();
                            TextView tvTitle = (TextView) footerView.findViewById(R.id.tv_vip_title_foot);
                            tvTitle.setText(sBean.getMessage());
                            resultAdapter.notifyDataSetChanged();
                            showState(STATE_CONTENT);
                            return;
                        }
                        hideVipFooter();
                        // This path can run before any adapter exists, for example when a sort is
                        // chosen before a first result arrived, hence the null check.
                        if (resultAdapter != null) {
                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                    showState(STATE_CONTENT);
                    llSearchResultTop.setVisibility(View.VISIBLE);
                    markDeepSearchVisibility(sBean);
                    totalPage = sBean.getTotalPage();
                    List<DataBean> dataBeans = sBean.getData();
                    MyResultData data = new MyResultData(dataBeans, keyWord);

                    List<DataBean> companyList = data.getCompanyList();
                    data.getPersonList();
                    DataBean personData = data.getPersonData();
                    List<DataBean> personSuggestList = data.getPersonSuggestList();

                    updateTitle(sBean, personData, personSuggestList);
                    filtrateLl.setVisibility(View.VISIBLE);
                    totalCount = sBean.getTotal();
                    if (resultAdapter == null) {
                        if ("query_relation_to_search".equals(whereFrom)) {
                            resultAdapter = new SearchResultAdapter(context, sBean.getTotal(), whereFrom, null, null, companyList);
                        } else {
                            resultAdapter = new SearchResultAdapter(context, sBean.getTotal(), whereFrom, personData, personSuggestList, companyList);
                            resultAdapter.setPersonCount(sBean.getHumanCount());
                        }
                        resultPtrList.setAdapter(resultAdapter);
                    } else {
                        if ("query_relation_to_search".equals(whereFrom)) {
                            resultAdapter.refreshData(null, sBean.getTotal(), whereFrom, null, companyList, false);
                        } else {
                            resultAdapter.setPersonCount(sBean.getHumanCount());
                            resultAdapter.refreshData(personData, sBean.getTotal(), whereFrom, personSuggestList, companyList, false);
                        }
                    }
                } else if (sBean.isOk()) {
                    llSearchResultTop.setVisibility(View.GONE);
                    deepSearchRl.setVisibility(View.VISIBLE);
                    showState(STATE_NO_DATA);
                } else if (sBean.isWarn() && !StringUtils.isEmptyOrNull(sBean.getSpecial())) {
                    if ("mustvip".equals(sBean.getSpecial())) {
                        showState(STATE_CONTENT);
                        new IosAlertDialog(getActivity(), R.layout.ios_alertdialog_notitle).build().setTitle(null).setMessage(sBean.getMessage())
                                .setNegativeTextColor(getResources().getColor(R.color.C1)).setPositiveTextColor(getResources().getColor(R.color.C1)).setPositiveBold(true)
                                .setPositiveButton("立即开通", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(context, IntroduceVipActivity.class));
                                    }
                                }).setNegativeButton("稍后开通", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                    }
                } else if (sBean.isWarn() && "账号登录异常,请重新登录".equals(sBean.getMessage())) {
                    DialogUtils.showReLoginDialog(getActivity(), sBean.getMessage(), false);
                    showState(STATE_CONTENT);
                } else if (sBean.isError()) {
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    showState(STATE_NO_NETWORK);
                } else if (sBean.isWarn() && "无数据".equalsIgnoreCase(sBean.getMessage())) {
                    showState(STATE_NO_DATA);
                    llSearchResultTop.setVisibility(View.GONE);
                    filtrateLl.setVisibility(View.VISIBLE);
                    emptyView.setImageResource(R.drawable.search_empty_2);
                }
                break;
        }
    }

    @Override
    public void onError(int requestType, VolleyError error) {
        // Every failed request shows the no-network view. A failed page load must also end the pull animation,
        // or the footer keeps spinning.
        showState(STATE_NO_NETWORK);
        switch (requestType) {
            case 1151:// 加载更多出现错误
                resultPtrList.onRefreshComplete();
                // Steps back the page that failed, with a floor of 1, so the next pull requests it
                // again.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                break;
        }
    }

    /**
     * 更新头部统计数据
     */
    private void updateTitle(NewSearchBean bean, DataBean personData, List<DataBean> personSuggestList) {
        // A title about people wins whenever there is person data or at least one suggestion.
        // Otherwise the company count is shown, with the number highlighted.
        if (personData != null || (personSuggestList != null && personSuggestList.size() > 0)) {// 如果当前搜索结果包含“人”
            ivSearchTitle.setBackgroundResource(R.drawable.ic_man);
            tvSearchTitle.setText("匹配到的人：");
        } else {
            ivSearchTitle.setBackgroundResource(R.drawable.ic_company);
            // The prefix before the count is 3 characters, so for a total of 123 the span covers
            // indexes 3 to 6, which is exactly "123".
            tvSearchTitle.setText(
                    highlightText("匹配到" + bean.getTotal() + "家公司：", 3, (3 + String.valueOf(bean.getTotal()).length())));
        }
    }

    @OnClick({R.id.select_region, R.id.select_industry, R.id.select_more, R.id.deep_search_btn, R.id.sort_ll, R.id.nonet_view})
    public void onClick(View view) {
        // Each filter tap either opens its panel or closes it. For example, a region tap while
        // region (2) is open and shown sets 0 and closes it; in any other case it sets 2 and opens
        // the region panel.
        switch (view.getId()) {
            case R.id.select_region:// 地区选择被点击
                PingTracker.track("searchresult.filter.area");
                selectedFilter = rlSelector.getVisibility() == View.VISIBLE && selectedFilter == 2 ? 0 : 2;
                updateFilterSelection(selectedFilter);
                break;
            case R.id.select_industry:// 行业选择被点击
                PingTracker.track("searchresult.filter.industry");
                selectedFilter = rlSelector.getVisibility() == View.VISIBLE && selectedFilter == 3 ? 0 : 3;
                updateFilterSelection(selectedFilter);
                break;
            case R.id.select_more:// 更多选择被点击
                selectedFilter = rlSelector.getVisibility() == View.VISIBLE && selectedFilter == 1 ? 0 : 1;
                updateFilterSelection(selectedFilter);
                break;
            case R.id.deep_search_btn:// 进入找人帮查请求
                PingTracker.track("searchresult.deepsearch");
                Intent intent = new Intent(context, SearchHelpActivity.class);
                intent.putExtra("search_keyword", keyWord);
                // The source is passed on only in relation mode, so the help screen can tell the
                // two search modes apart.
                if (!StringUtils.isEmptyOrNull(whereFrom) && "query_relation_to_search".equals(whereFrom)) {
                    intent.putExtra("search_from", whereFrom);
                }
                searchHost.startForResult(intent, SearchContract.REQUEST_SEARCH_HELP);
                break;
            case R.id.sort_ll:
                sortLl.setVisibility(View.GONE);
                break;
            case R.id.nonet_view:
                // Retrying from the no-network view starts over with a full new search of the same
                // keyword, so filters and sort choice are reset.
                search(keyWord);
                break;
        }
    }

    /**
     * 更新所有排列、选择按钮的选择状态
     *
     * @param selectedFilter -1 初始化, 1 更多, 2 地区, 3 行业, 其他值关闭筛选
     */
    private void updateFilterSelection(int selectedFilter) {
        // Case -1 has no break, so after resetting the three titles it runs the default branch
        // too. Any code other than 1, 2 or 3 closes rlSelector and clears the selected look of all
        // three tabs.
        switch (selectedFilter) {
            case -1:
                setFilterTitle(selectedFilter, null);
            default:
                try {
                    rlSelector.setVisibility(View.GONE);
                    tvRegion.setSelected(false);
                    ivRegionIcon.setSelected(false);
                    tvMore.setSelected(false);
                    ivMoreIcon.setSelected(false);
                    tvIndustry.setSelected(false);
                    ivIndustryIcon.setSelected(false);
                    // Removes every child fragment, which closes whichever panel was last placed.
                    // The break inside the try leaves the switch early when there are none.
                    List<Fragment> fragments = getChildFragmentManager().getFragments();
                    if (fragments == null || fragments.size() == 0) {
                        break;
                    }
                    for (Fragment fragment : fragments) {
                        if (fragment != null) {
                            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("360手机在用英文输入法时异常情况");
                }

                break;
            case 2:
                rlSelector.setVisibility(View.VISIBLE);
                tvRegion.setSelected(true);
                ivRegionIcon.setSelected(true);
                tvIndustry.setSelected(false);
                ivIndustryIcon.setSelected(false);
                tvMore.setSelected(false);
                ivMoreIcon.setSelected(false);
                // Each panel fragment is created once and reused, and marked as embedded through
                // the attach_type argument. replace puts it in rlSelector in place of any other
                // panel.
                if (regionFragment == null) {
                    regionFragment = new RegionFragment();
                    Bundle args = new Bundle();
                    args.putString("attach_type", "attach_fragment");//内嵌;
                    regionFragment.setArguments(args);
                }
                getChildFragmentManager().beginTransaction().replace(R.id.rl_selector, regionFragment, "regionFragment").commitAllowingStateLoss();
                break;
            case 3:
                rlSelector.setVisibility(View.VISIBLE);
                tvRegion.setSelected(false);
                ivRegionIcon.setSelected(false);
                tvIndustry.setSelected(true);
                ivIndustryIcon.setSelected(true);
                tvMore.setSelected(false);
                ivMoreIcon.setSelected(false);
                if (industryFragment == null) {
                    industryFragment = new IndustryFragment();
                    Bundle args = new Bundle();
                    args.putString("attach_type", "attach_fragment");//内嵌;
                    industryFragment.setArguments(args);
                }
                getChildFragmentManager().beginTransaction().replace(R.id.rl_selector, industryFragment, "industryFragment").commitAllowingStateLoss();
                break;
            case 1:
                rlSelector.setVisibility(View.VISIBLE);
                tvRegion.setSelected(false);
                ivRegionIcon.setSelected(false);
                tvIndustry.setSelected(false);
                ivIndustryIcon.setSelected(false);
                tvMore.setSelected(true);
                ivMoreIcon.setSelected(true);
                if (moreFragment == null) {
                    moreFragment = new MoreFragment();
                    Bundle args = new Bundle();
                    args.putString("attach_type", "attach_fragment");//内嵌;
                    moreFragment.setArguments(args);
                }
                getChildFragmentManager().beginTransaction().replace(R.id.rl_selector, moreFragment, "moreFragment").commitAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onFragmentToggle(boolean selected, Fragment selector) {
        // A panel reporting selected only makes sure rlSelector is visible. A panel closing
        // removes itself, closes all panels, and then rebuilds the full parameter map from
        // filterParams with page 1 and size 10.
        if (selected) {
            rlSelector.setVisibility(View.VISIBLE);
        } else {
            if (selector != null) {
                getChildFragmentManager().beginTransaction().remove(selector).commit();
            }
            selectedFilter = 0;//关闭所有筛选项目
            updateFilterSelection(selectedFilter);
            Map<String, String> filterMap = buildSearchParams(1, 10, getFilterValue("base"), getFilterValue("estiblishTimeStart"), getFilterValue("estiblishTimeEnd"),
                    getFilterValue("moneyStart"), getFilterValue("moneyEnd"), getFilterValue("city"), getFilterValue("category"), getFilterValue("state"), getFilterValue("type"),
                    getFilterValue("phone"), getFilterValue("brand"), getFilterValue("patent"), getFilterValue("disinfo"),
                    sortAdapter == null ? "0" : sortAdapter.getSelectedType(), getFilterValue("hasWebsite"), getFilterValue("scopeTpey"),
                    getFilterValue("copyright"), getFilterValue("finac"));
            // A search is sent again only when the new parameter text differs from the last one
            // sent. Closing a panel without changing anything therefore keeps the current rows and
            // page.
            if (!StringUtils.isEmptyOrNull(lastQueryParams) && !lastQueryParams.equals(filterMap.toString())) {
                if (resultAdapter != null) {
                    resultAdapter.clearData();
                }
                // Clearing rows, resetting pageNum and jumping to the top come before the request,
                // so the new result starts from an empty list on page 1.
                pageNum = 1;
                if (resultPtrList != null && resultPtrList.getRefreshableView() != null) {
                    resultPtrList.getRefreshableView().setSelection(0);
                }
                searchWithParams(filterMap);
            }
        }
    }

    @Override
    public void setFilterTitle(int tab, String title) {
        // The tab codes match updateFilterSelection. The null check skips the update after the
        // views have been unbound.
        if (tvRegion != null && tvIndustry != null && tvMore != null) {
            switch (tab) {
                case 2:
                    tvRegion.setText(title);
                    break;
                case 3:
                    tvIndustry.setText(title);
                    break;
                case 1:
                    tvMore.setText(title);
                    break;
                case -1:
                    tvRegion.setText(StringUtils.getResString(R.string.filtrate_region));
                    tvIndustry.setText(StringUtils.getResString(R.string.filtrate_industry));
                    tvMore.setText(StringUtils.getResString(R.string.filtrate_more));
                    break;
            }
        }
    }

    @Override
    public Map<String, String> getQueryParams() {
        // Returns the live map, not a copy. Changes made through it are what getFilterValue reads
        // when a panel closes.
        return filterParams;
    }

    @Override
    public Map getFilterSelections() {
        return extraParams;
    }

    public void unregisterListener() {
        // Cancels the requests tagged with this fragment, which is the tag search,
        // searchWithParams and loadNextPage all set.
        RequestManager.cancel(this);
    }

    /**
     * 根据给定的Key返回这个查询参数的取值,如果未设置则返回空字符串
     */
    private String getFilterValue(String filterKey) {
        // A missing key, null or empty value becomes "", so every parameter that buildSearchParams
        // receives is non-null.
        return StringUtils.isEmptyOrNull(filterParams.get(filterKey)) ? "" : filterParams.get(filterKey);
    }

    /**
     * 将给定区间的文字设置为高亮颜色
     */
    private SpannableString highlightText(String value, int fromWhere, int toWhere) {
        SpannableString ss = new SpannableString(value);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.H1));
        // fromWhere is inclusive and toWhere exclusive. SPAN_EXCLUSIVE_INCLUSIVE means that only
        // text inserted at the end of the range would take on the colour.
        ss.setSpan(colorSpan, fromWhere, toWhere, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return ss;
    }

    private AdapterView.OnItemClickListener resultItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
            PingTracker.track("searchresult.company");
            // Which rows open a detail page depends on the adapter's state. With people shown,
            // position 1 opens a detail of type 1 and positions above 2 open type 2; in suggestion
            // states only positions above 2 open anything. Position 0, and position 2 in those
            // states, open nothing.
            switch (resultAdapter.getState()) {
                case SearchResultAdapter.STATE_PERSON_AND_COMPANY:
                case SearchResultAdapter.STATE_PERSON_ONLY:
                    if (position == 1) {
                        LogUtils.log("重名人");
                        MobclickAgent.onEvent(context, "Search_Person");
                        searchHost.goDetail((byte) 1, ((DataBean) resultAdapter.getItem(position)).getId(), ((DataBean) resultAdapter.getItem(position)).getName(), 0L, false);
                    } else if (position > 2) {
                        searchHost.goDetail((byte) 2, ((DataBean) resultAdapter.getItem(position)).getId(), ((DataBean) resultAdapter.getItem(position)).getName(), 0L, false);
                    }
                    break;
                case SearchResultAdapter.STATE_COMPANY_ONLY:
                    searchHost.goDetail((byte) 2, ((DataBean) resultAdapter.getItem(position)).getId(), ((DataBean) resultAdapter.getItem(position)).getName(), 0L, false);
                    break;
                case SearchResultAdapter.STATE_SUGGEST_AND_COMPANY:
                case SearchResultAdapter.STATE_SUGGEST_ONLY:
                    if (position > 2) {
                        searchHost.goDetail((byte) 2, ((DataBean) resultAdapter.getItem(position)).getId(), ((DataBean) resultAdapter.getItem(position)).getName(), 0L, false);
                    }
                    break;
            }
            MobclickAgent.onEvent(context, "Search_Result");
        }
    };

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // Keeps the title in line with the section at the top of the list. In the mixed
            // states, a first visible item above 2 switches the title to the company count, and
            // anything else switches it to people.
            if (resultAdapter != null) {
                if (resultAdapter.getState() == SearchResultAdapter.STATE_PERSON_AND_COMPANY || resultAdapter.getState() == SearchResultAdapter.STATE_SUGGEST_AND_COMPANY) {
                    if (firstVisibleItem > 2) {
                        ivSearchTitle.setBackgroundResource(R.drawable.ic_company);
                        tvSearchTitle
                                .setText(highlightText("匹配到" + totalCount + "家公司：", 3, (3 + String.valueOf(totalCount).length())));
                    } else {
                        ivSearchTitle.setBackgroundResource(R.drawable.ic_man);
                        tvSearchTitle.setText("匹配到的人：");
                    }
                } else if (resultAdapter.getState() == SearchResultAdapter.STATE_PERSON_ONLY || resultAdapter.getState() == SearchResultAdapter.STATE_SUGGEST_ONLY) {
                    ivSearchTitle.setBackgroundResource(R.drawable.ic_man);
                    tvSearchTitle.setText("匹配到的人：");
                } else if (resultAdapter.getState() == SearchResultAdapter.STATE_COMPANY_ONLY) {
                    ivSearchTitle.setBackgroundResource(R.drawable.ic_company);
                    tvSearchTitle.setText(highlightText("匹配到" + totalCount + "家公司：", 3, (3 + String.valueOf(totalCount).length())));
                }
            }
        }
    };

    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>() {

        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            switch (state) {
                case PULL_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getResText(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getResText(R.string.release_to_load));
                    break;
                case REFRESHING:
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getResText(R.string.loading_data));
                    // With no adapter or no company rows there is nothing to page, so the pull is
                    // finished at once.
                    if (resultAdapter == null || resultAdapter.getCompanyCount() == 0) {
                        refreshView.onRefreshComplete();
                    } else {
                        int searchState = resultAdapter.getState();
                        // Only states that contain companies page further. For example, totalPage
                        // 5 and pageNum 2 raise pageNum to 3 and request page 3 with the rest of
                        // requestParams unchanged.
                        if (((searchState == SearchResultAdapter.STATE_PERSON_AND_COMPANY || searchState == SearchResultAdapter.STATE_SUGGEST_AND_COMPANY) || searchState == SearchResultAdapter.STATE_COMPANY_ONLY)
                                && totalPage >= pageNum) {// 有更多数据
                            pageNum++;
                            Map<String, String> moreDataParams = putParam("pageNum", pageNum + "");
                            loadNextPage(moreDataParams);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    };

    private void markDeepSearchVisibility(NewSearchBean searchResult) {
        // Scans the names in order: the first name equal to the keyword hides the deep-search bar
        // and stops the scan. If no name matches, the bar ends up visible. With no named rows at
        // all, the bar keeps its previous visibility.
        for (DataBean searchData : searchResult.getData()) {
            if (searchData != null && !StringUtils.isEmptyOrNull(searchData.getName())) {
                // Highlight tags are stripped before the case-insensitive compare, so
                // "<em>ab</em>c" becomes "abc" and matches the keyword "ABC".
                String name = searchData.getName().replaceAll("<em>", "").replaceAll("</em>", "");
                if (name.equalsIgnoreCase(keyWord)) {
                    deepSearchRl.setVisibility(View.GONE);
                    return;
                } else {
                    deepSearchRl.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cancelled before the views are unbound, which keeps later callbacks from
        // working on cleared views. EventBus is released last, matching its registration in
        // initViews.
        unregisterListener();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CountTextUpdater msg) {
        // EventBus calls methods named onEventMainThread on the main thread, so this can update
        // tvAddNum directly.
        msg.showFirmCount(tvAddNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(analyticsTag);
        // The check runs two posts later, first through the decor view and then through the
        // handler, instead of during onResume itself, so it measures tvAddNum after the work
        // already queued on the view has run.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                handler.post(positionCheckTask);
            }
        });
    }

}
