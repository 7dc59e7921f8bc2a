/*
 * Shows the relation (person and company) results for a keyword. search resets filters and asks
 * for page 1 with action id 1150. Filter panels call back through onFragmentToggle, and sort picks
 * go through sortItemClickListener; both rebuild or patch requestParams and call searchWithParams,
 * also with 1150. Pull-up loads further pages through loadNextPage with action id 1151. onSuccess
 * then either refills the adapter and state views or appends a page. These paths share
 * requestParams, pageNum, totalPages and lastParamsString, and all requests are tagged with the
 * fragment so onDestroyView can cancel them before the views are unbound.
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
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RelationSrBean;
import com.talnotra.skyeye.data.MyRelationData;
import com.talnotra.skyeye.event.CountTextUpdater;
import com.talnotra.skyeye.fragment.IndustryFragment;
import com.talnotra.skyeye.fragment.MoreFragment;
import com.talnotra.skyeye.fragment.RegionFragment;
import com.talnotra.skyeye.network.RequestManager;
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
 * 功能：搜索结果页面（关系）
 */
public class FragmentSearchRelation extends SearchBaseFragment implements
        RequestManager.RequestCallback, SearchCallback
{
    /**
     * Page name sent to MobclickAgent in the onPageStart and onPageEnd pair.
     */
    private final String pageName = FragmentSearchRelation.class
            .getSimpleName();
    /**
     * Read from the "keyWord" argument and replaced on each search call. It is URL-encoded into
     * the request path and compared with result names.
     */
    private String keyWord;
    /**
     * Taken from the "where" argument. It is passed to the adapter and checked against
     * "query_relation_to_search".
     */
    private String source;

    /**
     * A single map is reused: buildSearchParams clears and refills it on every call. After search,
     * requestParams and any later result of buildSearchParams are the same object.
     */
    private Map<String, String> paramsMap;
    private SearchRealtionAdapter resultAdapter;
    /**
     * 1-based number of the last requested page. The pull listener increments it before a page
     * request, and it is rolled back when that page fails or is past the end.
     */
    private int pageNum = 1;
    /**
     * Total count from the last page-1 response. The scroll listener uses it when it rebuilds the
     * "companies matched" title.
     */
    private int totalCount;
    /**
     * Starts at 50 until the first response replaces it. A next page is only requested while
     * totalPages >= pageNum.
     */
    private int totalPages = 50;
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
    Button deepSearchBtn;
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
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.empty_view)
    ImageView emptyView;
    @Bind(R.id.nonet_view)
    ImageView nonetView;
    /**
     * The three filter panels are created on first use and the same instances are reused
     * afterwards.
     */
    private MoreFragment moreFragment;// 筛选“更多”选项
    private RegionFragment regionFragment;// 筛选“地域”选项
    private IndustryFragment industryFragment; // 筛选“行业”选项
    /**
     * Set only when the attached activity implements SearchContract. Detail navigation and the
     * search-help launch go through it.
     */
    private SearchContract navigator;
    @Bind(R.id.ptr_list)
    PullToRefreshListView resultPtrList;
    @Bind(R.id.layout_loading_relation)
    RelativeLayout layoutLoading;
    @Bind(R.id.rl_selector)
    FrameLayout rlSelector;
    @Bind(R.id.sort_ll)
    LinearLayout sortLl;
    @Bind(R.id.sort_lv)
    MaxListView sortLv;
    /**
     * Provides sortType for requests. It is created once and survives view recreation, so the
     * selected sort is kept.
     */
    private SortViewAdapter sortAdapter;

    /**
     * 筛选tab取值：-1时表示初始化所有条目文字为默认值
     */
    private int selectedFilter = 0;
    /**
     * String snapshot of the parameters of the last page-1 search. Because paramsMap is reused,
     * comparing the map with itself would always match; comparing against this snapshot is how
     * onFragmentToggle detects a real change.
     */
    private String lastParamsString;
    /**
     * 存储筛选条目的参数
     */
    private Map<String, String> filterParams = new HashMap<>();
    /**
     * 存储筛选条目的数据
     */
    private Map<String, String> extraParams = new HashMap<>();
    /**
     * 请求参数
     */
    private Map<String, String> requestParams;
    /**
     * The instanceof test already excludes null, so navigator is left unchanged when the activity
     * does not implement SearchContract.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        if (this.activity != null && this.activity instanceof SearchContract)
            this.navigator = (SearchContract) this.activity;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_search_relation;
    }

    /**
     * Without arguments, keyWord and source stay null.
     */
    @Override
    protected void initData()
    {
        Bundle args = getArguments();
        if (args != null)
        {
            keyWord = args.getString("keyWord");
            source = args.getString("where");
        }
    }

    /**
     * The first search runs here and uses the keyWord that initData read.
     */
    @Override
    protected void initListeners()
    {
        search(keyWord);
    }

    /**
     * The EventBus registration here is matched by unregister in onDestroyView. setStateViews
     * hands the four state views to the base class for showState.
     */
    @Override
    protected void initViews(View rootView)
    {
        EventBus.getDefault().register(this);
        FrescoImageUtils.showResourceImageAutoPlay(loadingView, R.drawable.loading_more);
        setStateViews(nonetView, emptyView, loadingView, layoutLoading);

        // Only pull-up is enabled. Paging is driven by pullEventListener when the state reaches
        // REFRESHING; the refresh listener's methods are empty.
        resultPtrList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        resultPtrList.setOnItemClickListener(resultItemClickListener);
        resultPtrList.setOnScrollListener(resultScrollListener);
        resultPtrList.setOnPullEventListener(pullEventListener);
        resultPtrList.setOnRefreshListener(onRefreshListener2);

        initSortView();
    }

    /**
     * The adapter is created only once, but it is attached to each newly bound list view.
     */
    private void initSortView()
    {
        if (sortAdapter == null)
            sortAdapter = new SortViewAdapter(context);
        sortLv.setAdapter(sortAdapter);
        sortLv.setOnItemClickListener(sortItemClickListener);
    }

    /**
     * If a filter panel is open, back closes it: selectFilterTab(0) hides rlSelector and removes
     * the child fragments. Otherwise back toggles the sort overlay.
     */
    protected void handleBackPress()
    {
        if (rlSelector.getVisibility() == View.VISIBLE && selectedFilter != 0)
        {
            selectedFilter = 0;
            selectFilterTab(selectedFilter);
        }
        else if (sortLl.getVisibility() == View.VISIBLE)
        {
            sortLl.setVisibility(View.GONE);
        }
        else sortLl.setVisibility(View.VISIBLE);
    }

    /**
     * 构建查询参数
     */
    protected Map<String, String> buildSearchParams(int pageNum, int pageSize, String base,
                                                    String estiblishTimeStart, String estiblishTimeEnd,
                                                    String moneyStart, String moneyEnd,
                                                    String city, String categoryGuobiao,
                                                    String regStatus, String isrmb,
                                                    String hasPhone, String hasTm,
                                                    String hasPatent, String hasDishonest,
                                                    String sortType, String hasWebsite, String type)
    {
        // Clearing the map instead of allocating a new one means earlier references to it see the
        // new values.
        if (paramsMap == null)
            paramsMap = new HashMap<>();
        else
            paramsMap.clear();

        // All values are stored as given, so callers pass "" for unset filters. Page number and
        // size are sent as decimal strings.
        paramsMap.put("pageNum", pageNum + "");
        paramsMap.put("pageSize", pageSize + "");
        paramsMap.put("base", base);// 省市区
        paramsMap.put("estiblishTimeStart", estiblishTimeStart);// 成立年份
        paramsMap.put("estiblishTimeEnd", estiblishTimeEnd);// 成立年份
        paramsMap.put("moneyStart", moneyStart);// 注册资本
        paramsMap.put("moneyEnd", moneyEnd);// 注册资本
        paramsMap.put("city", city);// 城市
        paramsMap.put("categoryGuobiao", categoryGuobiao);// 行业
        paramsMap.put("regStatus", regStatus);// 经营状态
        paramsMap.put("isrmb", isrmb);// 注册资本货币
        paramsMap.put("hasPhone", hasPhone);// 联系方式
        paramsMap.put("hasTm", hasTm);// 商标
        paramsMap.put("hasPatent", hasPatent);// 专利
        paramsMap.put("hasDishonest", hasDishonest);// 失信信息
        paramsMap.put("sortType", sortType);// 排序条件
        paramsMap.put("hasWebsite", hasWebsite);// 有无网址
        paramsMap.put("type", type);
        return paramsMap;
    }

    /**
     * 往请求参数中插入参数
     */
    protected Map<String, String> putParam(String key, String value)
    {
        // Returns null before any search has built requestParams. Otherwise it changes the shared
        // map in place and returns that same map.
        if (requestParams == null)
            return null;
        requestParams.put(key, value);
        return requestParams;
    }

    /**
     * 加载第一页数据
     */
    protected void search(String keyWord)
    {
        // Page-1 search with defaults: page size 10, every filter "", sortType "0".
        showState(STATE_LOADING);
        this.keyWord = keyWord;
        pageNum = 1;
        requestParams = buildSearchParams(1, 10, "", "", "", "", "", "", "", "", "", "", "", "", "", "0", "", "");

        // -1 resets the tab labels and then falls through to hide the panel. Clearing both shared
        // maps means the filter panels start empty for the new keyword.
        selectFilterTab(-1);// 初始化
        getFilterSelections().clear();
        getQueryParams().clear();
        lastParamsString = paramsMap.toString();
        // Action id 1150 sends the response to the page-1 branch of onSuccess. The tag lets
        // cancelRequests cancel it.
        RequestManager.getRequest("https://api2.example/services/v3/search/relationV2/" + StringUtils.encodeUrl(keyWord),
                requestParams, RelationSrBean.class, 1150, this, false).setTag(this);
    }

    /**
     * 筛选排序
     */
    protected void searchWithParams(Map<String, String> requestParams)
    {
        // A null or empty map keeps the previous snapshot. Action 1150 means the response replaces
        // the list instead of being appended to it.
        showState(STATE_LOADING);
        this.requestParams = requestParams;
        if (requestParams != null && requestParams.size() != 0)
            lastParamsString = requestParams.toString();

        RequestManager.getRequest("https://api2.example/services/v3/search/relationV2/" + StringUtils.encodeUrl(keyWord),
                this.requestParams, RelationSrBean.class, 1150, this, false).setTag(this);
    }

    /**
     * 加载下一页数据
     */
    protected void loadNextPage(final Map<String, String> requestParams)
    {
        // Shows no loading state, so the list stays visible while action 1151 fetches the next
        // page.
        this.requestParams = requestParams;
        RequestManager.getRequest("https://api2.example/services/v3/search/relationV2/" + StringUtils.encodeUrl(keyWord),
                this.requestParams, RelationSrBean.class, 1151, this, false).setTag(this);
    }

    @Override
    public void onSuccess(int actionId, RBResponse response)
    {
        switch (actionId)
        {
            case 1150:
                RelationSrBean relationSrBean = (RelationSrBean) response;
                // Content is shown only when the response is ok, has data and reports a total
                // above 0.
                if (relationSrBean.isOk() && relationSrBean.getData() != null && relationSrBean.getTotal() > 0)
                {// 有数据
                    showState(STATE_CONTENT);
                    llSearchResultTop.setVisibility(View.VISIBLE);
                    updateDeepSearchVisibility(relationSrBean);

                    // Refreshed from every page-1 response, so a new filter resets the paging
                    // limit.
                    totalPages = relationSrBean.getTotalPage();
                    List<RelationSrBean.DataBean> relationSrList = relationSrBean.getData();
                    // MyRelationData splits the raw list. The company list goes to the adapter,
                    // and the person entry and the suggestions decide the title.
                    MyRelationData myRelationData = new MyRelationData(relationSrList, keyWord);
                    List<RelationSrBean.DataBean> companyList = myRelationData.getCompanyList();
                    myRelationData.getPersonList();
                    RelationSrBean.DataBean mPersonDto = myRelationData.getPersonData();
                    List<RelationSrBean.DataBean> personSuggestList = myRelationData.getPersonSuggestList();
                    updateResultTitle(relationSrBean, mPersonDto, personSuggestList);

                    totalCount = relationSrBean.getTotal();
                    // The first response creates the adapter. Later ones refill it with false as
                    // the flag, where the next-page branch passes true, and scroll the list back
                    // to the top.
                    if (resultAdapter == null)
                    {
                        resultAdapter = new SearchRealtionAdapter(context, relationSrBean.getTotal(),
                                source, null, null, companyList, relationSrList);
                        resultPtrList.setAdapter(resultAdapter);
                    }
                    else
                    {
                        resultAdapter.refreshData(null, relationSrBean.getTotal(),
                                source, null, companyList, false, relationSrList);
                        resultPtrList.scrollTo(0, 0);
                    }
                }
                else if (relationSrBean.isOk())
                {
                    llSearchResultTop.setVisibility(View.GONE);
                    deepSearchRl.setVisibility(View.VISIBLE);
                    showState(STATE_NO_DATA);
                }
                else if (relationSrBean.isWarn() && !StringUtils.isEmptyOrNull(relationSrBean.getSpecial()))
                {
                    if ("mustvip".equals(relationSrBean.getSpecial()))
                    {
                        // The content state is shown first, so the loading indicator does not stay
                        // behind the dialog.
                        showState(STATE_CONTENT);
                        IosAlertDialog alertDialog = new IosAlertDialog(getActivity(), R.layout.ios_alertdialog_notitle).build();
                        alertDialog.setTitle((String) null)
                                .setMessage(relationSrBean.getMessage())
                                .setNegativeTextColor(getResources().getColor(R.color.C1))
                                .setPositiveTextColor(getResources().getColor(R.color.C1))
                                .setPositiveBold(true)
                                .setPositiveButton("立即开通", new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View view)
                                    {
                                        startActivity(new Intent(context, IntroduceVipActivity.class));
                                    }
                                }).setNegativeButton("稍后开通", new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {// 空实现
                            }
                        }).show();
                    }
                }
                else if (relationSrBean.isWarn() && "账号登录异常,请重新登录".equals(relationSrBean.getMessage()))
                {
                    DialogUtils.showReLoginDialog(getActivity(), relationSrBean.getMessage(), false);
                    showState(STATE_CONTENT);
                }
                else if (relationSrBean.isError())
                {// 网络异常
                    ToastUtils.showToast(StringUtils.getResString(R.string.net_error));
                    showState(STATE_NO_NETWORK);
                }
                else if (relationSrBean.isWarn() && "无数据".equalsIgnoreCase(relationSrBean.getMessage()))
                {// 无数据
                    showState(STATE_NO_DATA);
                    llSearchResultTop.setVisibility(View.GONE);
                }
                break;
            case 1151:// 加载下一页数据
                try
                {
                    RelationSrBean moreBean = (RelationSrBean) response;
                    // pageNum has already been incremented. For example, with totalPages 3 and
                    // pageNum 3, a pull checks 3 >= 3, requests page 4, and this test 3 >= 4
                    // fails, so the else branch puts pageNum back to 3 and shows the no-more
                    // toast.
                    if (response != null && totalPages >= pageNum)
                    {
                        // A page that is not ok moves pageNum back by one but never below 1, so a
                        // retry asks for the same page.
                        if (!moreBean.isOk())
                            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        // Returning early completes the refresh at once and skips the delayed
                        // completion below.
                        if (moreBean.getData() == null)
                        {// 刷新完成
                            resultPtrList.onRefreshComplete();
                            return;
                        }
                        if (moreBean.isOk())
                        {
                            // The server's page count can change between pages, and the pull
                            // listener checks this value.
                            totalPages = moreBean.getTotalPage();
                            if (moreBean.getData() == null)
                                resultPtrList.onRefreshComplete();
                            else
                            {
                                List<RelationSrBean.DataBean> moreList = moreBean.getData();
                                MyRelationData moreData = new MyRelationData(moreList, keyWord);
                                List<RelationSrBean.DataBean> moreCompanyList = moreData.getCompanyList();
                                moreData.getPersonList();
                                moreData.getPersonData();
                                moreData.getPersonSuggestList();
                                // Covers a page arriving when no adapter exists yet.
                                if (resultAdapter == null)
                                {
                                    resultAdapter = new SearchRealtionAdapter(context,
                                            moreBean.getTotal(), source, null, null,
                                            moreCompanyList, moreList);
                                    resultPtrList.setAdapter(resultAdapter);
                                }
                                else
                                    resultAdapter.refreshData(null, moreBean.getTotal(),
                                            source, null, moreCompanyList, true, moreList);
                            }
                        }
                    }
                    else
                    {
                        pageNum--;
                        ToastUtils.showToast("没有更多数据了");
                    }

                    // In both the appended and the no-more cases, the pull-up indicator is
                    // completed 1000 ms later.
                    resultPtrList.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (resultPtrList != null)
                                resultPtrList.onRefreshComplete();// 刷新完成
                        }
                    }, 1000);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Both actions show the no-network state. For 1151 the refresh is also completed and pageNum
     * is moved back, for example from 4 to 3, so the next pull asks for page 4 again.
     */
    @Override
    public void onError(int actionId, VolleyError error)
    {
        showState(STATE_NO_NETWORK);

        switch (actionId)
        {
            case 1151:
                resultPtrList.onRefreshComplete();
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                break;
        }
    }

    /**
     * @Title: updateResultTitle
     * @Description: 更新相关搜索条件下的文字
     * @param bean 搜索结果
     * @param mPersonDto 人数据
     * @param personSuggestList 重名人数据*/
    private void updateResultTitle(RelationSrBean bean, RelationSrBean.DataBean mPersonDto, List<RelationSrBean.DataBean> personSuggestList)
    {
        // The company title is used when there is neither a matched person nor any suggestions.
        // "匹配到" is 3 characters, so the highlight starts at index 3 and covers the digits: a total
        // of 128 colours indices 3 to 6.
        if (mPersonDto == null && (personSuggestList == null || personSuggestList.size() <= 0))
        {
            ivSearchTitle.setBackgroundResource(R.drawable.ic_company);
            String allStr = "匹配到" + bean.getTotal() + "家公司：";
            SpannableString allLight = highlightText(allStr, 3, 3 + String.valueOf(bean.getTotal()).length());
            tvSearchTitle.setText(allLight);
        }
        else
        {
            ivSearchTitle.setBackgroundResource(R.drawable.ic_man);
            tvSearchTitle.setText("匹配到的人：");
        }
    }

    // -------------------------------- Click and listeners ----------------------------------------

    @OnClick({R.id.nonet_view, R.id.select_region, R.id.select_industry, R.id.select_more, R.id.deep_search_btn, R.id.sort_ll})
    public void onClick(View v)
    {
        // The @OnClick annotation and the binder both lead here, and the click is told apart by
        // view id.
        switch (v.getId())
        {
            case R.id.nonet_view:// 无网络
                search(keyWord);
                break;
            case R.id.select_industry:
                PingTracker.track("searchresult.filter.industry");
                // Toggle rule: clicking industry while its panel is visible closes it (0). Any
                // other click opens industry (3). Region and more follow the same rule with 2 and
                // 1.
                selectedFilter = (rlSelector.getVisibility() == View.VISIBLE && selectedFilter == 3) ? 0 : 3;
                selectFilterTab(selectedFilter);
                break;
            case R.id.select_region:
                PingTracker.track("searchresult.filter.area");
                selectedFilter = (rlSelector.getVisibility() == View.VISIBLE && selectedFilter == 2) ? 0 : 2;
                selectFilterTab(selectedFilter);
                break;
            case R.id.select_more:
                selectedFilter = (rlSelector.getVisibility() == View.VISIBLE && selectedFilter == 1) ? 0 : 1;
                selectFilterTab(selectedFilter);
                break;
            case R.id.deep_search_btn:
                PingTracker.track("searchresult.deepsearch");
                Intent intent = new Intent(context, SearchHelpActivity.class);
                intent.putExtra("search_keyword", keyWord);
                // The source is forwarded only when it is "query_relation_to_search".
                if (!StringUtils.isEmptyOrNull(source) && "query_relation_to_search".equals(source))
                    intent.putExtra("search_from", source);
                // The result comes back to the host with REQUEST_SEARCH_HELP.
                this.navigator.startForResult(intent, SearchContract.REQUEST_SEARCH_HELP);
                break;
            case R.id.sort_ll:
                // Tapping the sort overlay's container hides it.
                sortLl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * @Title: selectFilterTab
     * @Description: 选择筛选条目的默认显示状态
     * @param item 状态编号 */
    private void selectFilterTab(int item)
    {
        // Codes are -1 for reset, 1 for more, 2 for region and 3 for industry. Any other value,
        // including 0, goes to default and closes the panel.
        switch (item)
        {
            case -1:// 初始化
                // The labels return to their default strings, then control falls into default to
                // hide the panel.
                setFilterTitle(item, null);
                // 这里故意省略"break"，继续让选项消失
            default:
                try
                {
                    // Every tab is deselected before the open panel is removed.
                    rlSelector.setVisibility(View.GONE);// 默认消失
                    tvRegion.setSelected(false);
                    ivRegionIcon.setSelected(false);
                    tvMore.setSelected(false);
                    ivMoreIcon.setSelected(false);
                    tvIndustry.setSelected(false);
                    ivIndustryIcon.setSelected(false);

                    // 删除所有尚未删除的子fragment
                    List<Fragment> fragments = getChildFragmentManager().getFragments();
                    // Every child fragment is removed. commitAllowingStateLoss does not throw if
                    // the state is already saved.
                    if (fragments != null && fragments.size() != 0)// 没删干净则强制删除
                        for (Fragment fragment : fragments)
                            if (fragment != null)
                                getChildFragmentManager().beginTransaction().remove(fragment)
                                        .commitAllowingStateLoss();
                }
                catch (Exception e)
                {
                    // Any exception while hiding or removing is logged and swallowed, so the
                    // caller carries on.
                    LogUtils.e("360手机在用英文输入法时异常情况");
                }
                break;
            case 1:// 更多筛选
                rlSelector.setVisibility(View.VISIBLE);

                tvRegion.setSelected(false);
                ivRegionIcon.setSelected(false);
                tvIndustry.setSelected(false);
                ivIndustryIcon.setSelected(false);
                tvMore.setSelected(true);
                ivMoreIcon.setSelected(true);

                // The arguments are set only when the panel is created, because later opens reuse
                // the same instance.
                if (moreFragment == null)
                {// 筛选中的"更多“选项
                    moreFragment = new MoreFragment();
                    Bundle args = new Bundle();
                    args.putString("attach_type", "attach_fragment");
                    moreFragment.setArguments(args);
                }
                // replace puts this panel in rl_selector in place of whichever panel was there.
                getChildFragmentManager().beginTransaction().replace(R.id.rl_selector, moreFragment, "moreFragment")
                        .commitAllowingStateLoss();
                break;
            case 2:// 地域筛选
                rlSelector.setVisibility(View.VISIBLE);
                tvRegion.setSelected(true);
                ivRegionIcon.setSelected(true);

                tvIndustry.setSelected(false);
                ivIndustryIcon.setSelected(false);
                tvMore.setSelected(false);
                ivMoreIcon.setSelected(false);

                if (regionFragment == null)
                {// 筛选中的“地域”选项
                    regionFragment = new RegionFragment();
                    Bundle args = new Bundle();
                    args.putString("attach_type", "attach_fragment");
                    regionFragment.setArguments(args);
                }
                getChildFragmentManager().beginTransaction().replace(R.id.rl_selector, regionFragment, "regionFragment")
                        .commitAllowingStateLoss();
                break;
            case 3:// 行业筛选
                rlSelector.setVisibility(View.VISIBLE);
                tvRegion.setSelected(false);
                ivRegionIcon.setSelected(false);
                tvIndustry.setSelected(true);
                ivIndustryIcon.setSelected(true);
                tvMore.setSelected(false);
                ivMoreIcon.setSelected(false);

                if (industryFragment == null)
                {// 筛选中的“行业”选项
                    industryFragment = new IndustryFragment();
                    Bundle args = new Bundle();
                    args.putString("attach_type", "attach_fragment");
                    industryFragment.setArguments(args);
                }
                getChildFragmentManager().beginTransaction().replace(R.id.rl_selector, industryFragment, "industryFragment")
                        .commitAllowingStateLoss();
                break;
        }
    }

    /**
     * A filter panel calls this through SearchCallback. true keeps the container visible; false
     * removes the panel, closes it and rebuilds the parameters from filterParams.
     */
    @Override
    public void onFragmentToggle(boolean toggle, Fragment fragment)
    {
        if (toggle)
            rlSelector.setVisibility(View.VISIBLE);
        else
        {
            // 删除fragment
            if (fragment != null)
                getChildFragmentManager().beginTransaction().remove(fragment).commit();

            selectedFilter = 0;
            selectFilterTab(selectedFilter);// 默认消失

            // The panel keys differ from the request names: category becomes categoryGuobiao,
            // state becomes regStatus, type becomes isrmb, phone becomes hasPhone, brand becomes
            // hasTm, patent becomes hasPatent, disinfo becomes hasDishonest and scopeTpey becomes
            // type. A missing key becomes "".
            Map<String, String> nMap = buildSearchParams(1, 10, getFilterValue("base"),
                    getFilterValue("estiblishTimeStart"),
                    getFilterValue("estiblishTimeEnd"),
                    getFilterValue("moneyStart"),
                    getFilterValue("moneyEnd"),
                    getFilterValue("city"),
                    getFilterValue("category"),
                    getFilterValue("state"),
                    getFilterValue("type"),
                    getFilterValue("phone"),
                    getFilterValue("brand"),
                    getFilterValue("patent"),
                    getFilterValue("disinfo"),
                    sortAdapter == null ? "0" : sortAdapter.getSelectedType(),
                    getFilterValue("hasWebsite"),
                    getFilterValue("scopeTpey"));
            // A new search starts only if a snapshot exists and the rebuilt parameters differ from
            // it. For example, choosing a city changes city= in the string, so the list is
            // cleared, paging restarts at 1 and results come back through 1150.
            if (!StringUtils.isEmptyOrNull(lastParamsString) && !lastParamsString.equals(nMap.toString()))
            {
                // 筛选条件改变时重新开始搜索
                if (resultAdapter != null)
                    resultAdapter.clearData();
                pageNum = 1;
                // The list is moved back to the first row so the new results start at the top.
                if (resultPtrList != null && resultPtrList.getRefreshableView() != null)
                    resultPtrList.getRefreshableView().setSelection(0);
                searchWithParams(nMap);
            }
        }
    }

    /**
     * Panels may call this after the views are unbound, so nothing happens if the labels are null.
     * The tab codes match those of selectFilterTab; other values are ignored.
     */
    @Override
    public void setFilterTitle(int tab, String title)
    {
        if (tvRegion == null || tvIndustry == null || tvMore == null)
            return;

        switch (tab)
        {
            case -1:// 初始化
                tvRegion.setText(StringUtils.getResString(R.string.filtrate_region));
                tvIndustry.setText(StringUtils.getResString(R.string.filtrate_industry));
                tvMore.setText(StringUtils.getResString(R.string.filtrate_more));
                break;
            case 1:
                tvMore.setText(title);
                break;
            case 2:
                tvRegion.setText(title);
                break;
            case 3:
                tvIndustry.setText(title);
                break;
        }
    }

    /**
     * filterParams is shared with the filter panels, which write into it. onFragmentToggle reads
     * it.
     */
    @Override
    public Map<String, String> getQueryParams()
    {
        return filterParams;
    }

    /**
     * extraParams is exposed as a raw Map for the panels' own selection data and is cleared on
     * each search.
     */
    @Override
    public Map getFilterSelections()
    {
        return extraParams;
    }

    /**
     * Both null and empty values come back as "", which is what buildSearchParams expects for
     * unset filters.
     */
    private String getFilterValue(String key)
    {
        return StringUtils.isEmptyOrNull(filterParams.get(key)) ? "" : filterParams.get(key);
    }

    /**
     * Colours the range [start, end) with H1. SPAN_EXCLUSIVE_INCLUSIVE also colours text inserted
     * at end.
     */
    private SpannableString highlightText(String rawText, int start, int end)
    {
        SpannableString s = new SpannableString(rawText);
        s.setSpan(new ForegroundColorSpan(App.getInstance()
                .getResources().getColor(R.color.H1)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return s;
    }

    // --------------------------------- Adapters and Listeners ------------------------------------

    /**
     * 搜索结果列表条目点击事件
     */
    private AdapterView.OnItemClickListener resultItemClickListener = new AdapterView.OnItemClickListener()
    {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // What is opened depends on the adapter's layout mode. In target modes, position 1
            // opens a person (type 1) and positions above 2 open companies (type 2). Suggest modes
            // open only positions above 2, and list-only opens every position.
            switch (resultAdapter.getMode())
            {
                case SearchRealtionAdapter.MODE_TARGET_WITH_LIST:// 重名人
                case SearchRealtionAdapter.MODE_TARGET_ONLY:
                    if (position == 1)
                    {
                        LogUtils.debug("重名人");
                        MobclickAgent.onEvent(context, "Search_Person");
                        navigator.goDetail((byte) 1, ((RelationSrBean.DataBean) resultAdapter.getItem(position)).getId(), ((RelationSrBean.DataBean) resultAdapter.getItem(position)).getName(), 0L, false);
                    }
                    else if (position > 2)
                        navigator.goDetail((byte) 2, ((RelationSrBean.DataBean) resultAdapter.getItem(position)).getId(), ((RelationSrBean.DataBean) resultAdapter.getItem(position)).getName(), 0L, false);
                    break;
                case SearchRealtionAdapter.MODE_LIST_ONLY:// 一般公司列表
                    navigator.goDetail((byte) 2, ((RelationSrBean.DataBean) resultAdapter.getItem(position)).getId(), ((RelationSrBean.DataBean) resultAdapter.getItem(position)).getName(), 0L, false);
                    break;
                case SearchRealtionAdapter.MODE_SUGGEST_WITH_LIST:
                case SearchRealtionAdapter.MODE_SUGGEST_ONLY:
                    if (position > 2)
                        navigator.goDetail((byte) 2, ((RelationSrBean.DataBean) resultAdapter.getItem(position)).getId(), ((RelationSrBean.DataBean) resultAdapter.getItem(position)).getName(), 0L, false);
                    break;
            }
            // The Search_Result event is recorded for every click, including positions that open
            // nothing.
            MobclickAgent.onEvent(context, "Search_Result");
        }
    };

    /**
     * 结果列表滚动监听
     */
    private AbsListView.OnScrollListener resultScrollListener = new AbsListView.OnScrollListener()
    {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount)
        {
            if (resultAdapter == null)
                return;

            // In the with-list modes the title follows the scroll. From first visible row 3 onward
            // it shows the company count; above that it shows the person title.
            if (resultAdapter.getMode() == SearchRealtionAdapter.MODE_TARGET_WITH_LIST || resultAdapter.getMode() == SearchRealtionAdapter.MODE_SUGGEST_WITH_LIST)
            {
                if (firstVisibleItem > 2)
                {
                    ivSearchTitle.setBackgroundResource(R.drawable.ic_company);
                    String allStr = "匹配到" + totalCount + "家公司：";
                    SpannableString allLight = highlightText(allStr, 3, 3 + String.valueOf(totalCount).length());
                    tvSearchTitle.setText(allLight);
                }
                else
                {
                    ivSearchTitle.setBackgroundResource(R.drawable.ic_man);
                    tvSearchTitle.setText("匹配到的人：");
                }
            }
            else if (resultAdapter.getMode() == SearchRealtionAdapter.MODE_LIST_ONLY)
            {
                ivSearchTitle.setBackgroundResource(R.drawable.ic_company);
                String allStr = "匹配到" + totalCount + "家公司：";
                SpannableString allLight = highlightText(allStr, 3, 3 + String.valueOf(totalCount).length());
                tvSearchTitle.setText(allLight);
            }
            else if (resultAdapter.getMode() == SearchRealtionAdapter.MODE_TARGET_ONLY || resultAdapter.getMode() == SearchRealtionAdapter.MODE_SUGGEST_ONLY)
            {
                ivSearchTitle.setBackgroundResource(R.drawable.ic_man);
                tvSearchTitle.setText("匹配到的人：");
            }
        }
    };

    /**
     * 上下拉事件监听
     */
    private PullToRefreshBase.OnPullEventListener<ListView> pullEventListener = new PullToRefreshBase.OnPullEventListener<ListView>()
    {
        @Override
        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction)
        {
            switch (state)
            {
                case PULL_TO_REFRESH:// 上拉
                    refreshView.getLoadingLayoutProxy().setPullLabel(context.getString(R.string.pull_up_load_more));
                    break;
                case RELEASE_TO_REFRESH:// 松开
                    refreshView.getLoadingLayoutProxy().setReleaseLabel(context.getString(R.string.release_to_load));
                    break;
                case REFRESHING:// 正在刷新
                    refreshView.getLoadingLayoutProxy().setRefreshingLabel(context.getString(R.string.loading_data));

                    // Without an adapter there is nothing to page, so the indicator is completed
                    // at once.
                    if (resultAdapter == null)
                    {
                        refreshView.onRefreshComplete();
                        return;
                    }
                    byte mode = resultAdapter.getMode();
                    // Only list modes page. ++pageNum happens before putParam writes it into the
                    // shared requestParams, which loadNextPage then sends.
                    if ((mode == SearchRealtionAdapter.MODE_TARGET_WITH_LIST || mode == SearchRealtionAdapter.MODE_SUGGEST_WITH_LIST || mode == SearchRealtionAdapter.MODE_LIST_ONLY) && totalPages >= pageNum)
                        loadNextPage(putParam("pageNum", ++pageNum + ""));
                    break;
            }
        }
    };

    /**
     * 刷新监听
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2<ListView>()
    {
        // Both callbacks are empty on purpose, because paging is handled in pullEventListener.
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
        {
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
        {
        }
    };

    /**
     * 排序项点击事件
     */
    private AdapterView.OnItemClickListener sortItemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // The overlay is hidden and the choice is recorded before sortType is read from the
            // adapter.
            sortLl.setVisibility(View.GONE);
            if (sortAdapter != null)
                sortAdapter.selectItem(position);
            // Re-searches with the current params plus the new sortType; the filters are kept and
            // paging restarts at page 1.
            pageNum = 1;
            // putParam changes the shared map in place, so the page number and the new sortType
            // both end up in the map that searchWithParams sends.
            putParam("pageNum", pageNum + "");
            searchWithParams(putParam("sortType", sortAdapter.getSelectedType()));
        }
    };

    /**
     * @Title: cancelRequests
     * @Description: 取消所有请求 */
    public void cancelRequests()
    {
        // Cancels every request tagged with this fragment.
        RequestManager.cancel(this);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Requests are cancelled before ButterKnife clears the fields, so Volley does not deliver
        // a pending response to nulled views.
        cancelRequests();
        ButterKnife.unbind(this); // 解除绑定
        EventBus.getDefault().unregister(this);
    }

    /**
     * The empty handler gives EventBus 2 an onEvent method, which register in initViews requires.
     */
    public void onEventMainThread(CountTextUpdater event)
    {

    }

    /**更新深搜Button是否显示*/
    private void updateDeepSearchVisibility(RelationSrBean mResult)
    {
        // Called only from the content branch, where getData is non-null.
        List<RelationSrBean.DataBean> relationSrList = mResult.getData();
        for (RelationSrBean.DataBean dataBean : relationSrList)
        {
            if (dataBean == null || StringUtils.isEmptyOrNull(dataBean.getName())) continue;
            // <em> tags are removed before the name is compared with the keyword, ignoring case:
            // "<em>abc</em>" matches "ABC". A match hides the deep-search bar and stops the loop;
            // each non-matching name shows it. An empty list leaves the bar unchanged.
            String name = dataBean.getName().replaceAll("<em>", "").replaceAll("</em>", "");
            if (name.equalsIgnoreCase(keyWord))
            {
                deepSearchRl.setVisibility(View.GONE);
                break;
            }
            deepSearchRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        // Posting through the decor view and then the handler runs the check in a later
        // main-thread message, after the messages already queued.
        activity.getWindow().getDecorView().post(new Runnable()
        {
            @Override
            public void run()
            {
                handler.post(positionCheckTask);
            }
        });
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Ends the page that onResume started.
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * Created with the looper of the thread that builds the fragment, which is where
     * positionCheckTask runs.
     */
    private Handler handler = new Handler();
    private Runnable positionCheckTask = new Runnable()
    {
        @Override
        public void run()
        {

            // Only applies when the fragment was opened with source "query_relation_to_search".
            // The location is stored only when both coordinates are non-zero.
            if (!StringUtils.isEmptyOrNull(source) && "query_relation_to_search".equals(source))
            {
                int[] end_location = new int[2];
                if (end_location[0] != 0 && end_location[1] != 0)
                    AppPreferences.getInstance().setEndLocation(end_location);
            }
        }
    };
}
