/*
 * Drives the home screen. It shows a floating copy of the search bar that fades in once the page
 * scrolls past the embedded bar, and three search tabs whose index in searchTab decides what the
 * search entries, hot-word labels and keyword searches do. It also shows a banner carousel, a hot
 * news list and a grid of shortcut entries, all filled from RequestManager requests started in
 * initViews, onActivityCreated and onPageResume; each callback parses into a field and then
 * redraws the matching view. onHiddenChanged turns show and hide into onPageResume and
 * onPagePause, and onDestroyView cancels outstanding requests before ButterKnife clears the bound
 * views. Voice input and business-card scanning both end in searchKeyword, which routes by
 * searchTab.
 */
package com.talnotra.skyeye.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BannerWebDetailActivity;
import com.talnotra.skyeye.HotCasePage;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.MoreNewsActivity;
import com.talnotra.skyeye.activity.NearCompanyActivity;
import com.talnotra.skyeye.activity.SearchActivity;
import com.talnotra.skyeye.activity.SearchCollectActivity;
import com.talnotra.skyeye.activity.search.CardActivity;
import com.talnotra.skyeye.activity.search.CardResultActivity;
import com.talnotra.skyeye.adapters.PgHmSearchAdapter;
import com.talnotra.skyeye.bean.AppHeaderBgBean;
import com.talnotra.skyeye.bean.BannerBean;
import com.talnotra.skyeye.bean.HotNews;
import com.talnotra.skyeye.bean.HotWords;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.callback.IndexCallback;
import com.talnotra.skyeye.config.DiscoverAPI;
import com.talnotra.skyeye.data.LocalNodeIds;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.data.SkyEyeSavedPersonData;
import com.talnotra.skyeye.data.TextNodeData;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.detail.human.PersonListActivity;
import com.talnotra.skyeye.event.TextNodePair;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.search.SearchCompanyActivity;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.SpeechResultParser;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.FlowLayout;
import com.talnotra.skyeye.widget.MyListView;
import com.talnotra.skyeye.widget.SuspendScrollView;
import com.talnotra.skyeye.widget.customeview.ImageCycleView;
import com.talnotra.skyeye.widget.tipview.HighlightTipView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the item click listener for the hot news list and as the RequestCallback for the
 * hot-word request, which uses code 15.
 */
@SuppressLint("ValidFragment")
public class FragmentPageHome extends Fragment implements
        AdapterView.OnItemClickListener, RequestManager.RequestCallback {

    /**
     * Used as the tag on the header image, hot-word and hot-news requests, so one cancel in
     * onDestroyView stops all three.
     */
    private static final String TAG = FragmentPageHome.class.getSimpleName();
    /**
     * Page name reported to MobclickAgent.onPageEnd when the page pauses.
     */
    private static final String PAGE_NAME = "Home Page";

    /**
     * Set in onAttach. initSpeech, scanCard, the scan result handling and the adapters read it, so
     * they only work after attach.
     */
    private Context context;
    private RecognizerDialog speechDialog;
    private SpeechRecognizer speechRecognizer;
    private ArrayList<String> bannerUrls = new ArrayList<>();
    private ArrayList<String> bannerTitles = new ArrayList<>();
    private boolean collectMode;
    /**
     * Maps each recognition result's sn field to its text. The LinkedHashMap keeps arrival order,
     * so concatenating the values rebuilds the phrase. It is cleared in startVoiceInput.
     */
    private HashMap<String, String> speechResults = new LinkedHashMap<>();
    private String engineType = "cloud";
    int pageIndex = 0;
    /**
     * Raw text of the last banner response. A response equal to it is neither parsed nor redrawn.
     */
    private String lastBannerJson = "";
    /**
     * Kept from the last showBanners call, so a carousel click at position n opens banners.get(n).
     */
    private List<BannerBean.DataBean> banners;
    /**
     * Set after the first result of a voice session has been searched. Later results are dropped
     * until the one marked last clears the flag again.
     */
    private boolean ignoreSpeechResult = false;
    private List<HotNews.DataBean> hotNews;
    private DisplayImageOptions imageOptions;
    private ObjectAnimator slideAnimator;
    private AlphaAnimation fadeAnimation;
    /**
     * onPagePause copies searchCopyAnimated into this flag. onPageResume makes the floating bar
     * visible again only when the bar had fully faded in before the pause.
     */
    private boolean searchCopyVisible;
    /**
     * Becomes true when the floating bar's fade-in ends. It resets when the bar is hidden, so the
     * next crossing of the threshold fades the bar in again.
     */
    private boolean searchCopyAnimated;
    private boolean animating;
    private int searchTab = 0;// 0 查企业、1 查人物、2 查关系
    private FlowLayout hotWordsLayout;
    private ArrayList<String> wordList;
    private List<String> hotWords;
    private List<String> hotPersonNames;
    private List<String> hotRelationTitles;
    private List<HotWords.DataBean.HotHumanBean.ResultListBean> hotHumanResults;
    private List<HotWords.DataBean.HotRelationBean> hotRelations;
    private Handler handler = new Handler();

    /**
     * Measures the embedded search bar's Y after layout, which gives the scroll listener its
     * threshold. The null check covers a run after unbind has cleared rlSearchCopy1.
     */
    private Runnable updateYRunnable = new Runnable() {

        @Override
        public void run() {
            if (rlSearchCopy1 != null) {
                searchEntryContainerY = (int) rlSearchCopy1.getY();
            }
        }
    };
    /**
     * Stays 0 until updateYRunnable runs. Until then any scroll top of 0 or more shows the
     * floating bar.
     */
    private int searchEntryContainerY;
    /**
     * Raw text of the last hot news response. An identical response skips both parsing and redraw.
     */
    private String lastHotNewsJson = "";

    /**
     * Entry point for every click wired by the binder. The two search text views act by searchTab:
     * 0 opens company search, 1 opens SearchActivity with code 4 (search_type 14), and 2 switches
     * MainActivity to its tab 2. Each tab view sets searchTab, the hint, the underline via
     * selectTab(searchTab + 1), and the hot-word row for that tab.
     */
    @OnClick({R.id.txt_search_copy,
            R.id.txt_search_copy1,
            R.id.search_tab_com,
            R.id.search_tab_human,
            R.id.search_tab_map,
            R.id.search_iv_scan_card_copy,
            R.id.search_ib_vioce_copy,
            R.id.search_ib_vioce_copy1,
            R.id.search_iv_scan_card_copy1
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_search_copy:
            case R.id.txt_search_copy1:
                MobclickAgent.onEvent(getActivity().getApplication(), "Home_Search");
                switch (searchTab) {
                    case 0:
                        PingTracker.track("home1.search.company");
                        openSearchByTab();
                        break;
                    case 1:
                        PingTracker.track("home1.search.human");
                        openSearchType(4);
                        break;
                    case 2:
                        PingTracker.track("home1.search.relationship");
                        // The instanceof check stops the cast from failing when there is no host
                        // activity or the host is another activity.
                        if (getActivity() != null && getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).selectTab(2);
                        }
                        break;
                }
                break;
            // 扫描名片
            case R.id.search_iv_scan_card_copy1:
            case R.id.search_iv_scan_card_copy:
                PingTracker.track("home1.search.company.card");
                MobclickAgent.onEvent(context, "Main_Scan_Card");
                scanCard();
                break;
            case R.id.search_ib_vioce_copy:
            case R.id.search_ib_vioce_copy1:
                PingTracker.track("home1.search.company.speech");
                AnalyticsEvents.trackEvent("Main_Voice");
                startVoiceInput();
                break;
            case R.id.search_tab_com:
                AnalyticsEvents.trackEvent("main_search_com");
                searchTab = 0;
                // Only txtSearchCopy1 gets the new hint here. mBtnSearchCopy takes its hint from
                // searchTab on the next scroll callback.
                txtSearchCopy1.setText(StringUtils.getString(R.string.search_entry_com_hit));
                selectTab(1);
                // hotWords is still null if the hot-word request has not answered yet. In that
                // case showHotWordList just empties the row.
                showHotWordList(hotWords);
                break;
            case R.id.search_tab_human:
                AnalyticsEvents.trackEvent("main_search_human");
                searchTab = 1;
                txtSearchCopy1.setText(StringUtils.getString(R.string.search_entry_human_hit));
                selectTab(2);
                showHotWordList(hotPersonNames);
                break;
            case R.id.search_tab_map:
                AnalyticsEvents.trackEvent("main_search_map");
                searchTab = 2;
                txtSearchCopy1.setText(StringUtils.getString(R.string.search_entry_map_hit));
                selectTab(3);
                showHotWordList(hotRelationTitles);
                break;

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Binding must come before initViews, because initViews reads the bound fields. initSpeech
     * needs the context stored in onAttach. Inflating with a null root means the root's layout
     * params are not resolved against a parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_page_home, null);
        ButterKnife.bind(this, view);

        LogUtils.log("首页:onCreateView" + SystemClock.uptimeMillis());
        // A freshly created view starts with the floating bar counted as not faded in.
        searchCopyAnimated = false;

        initSpeech();
        initImageOptions();
        initViews(view);

        return view;
    }

    /**
     * Starts the header image request (code 1203), attaches the shortcut grid, and loads hot news
     * and hot words. The banner request has already started in initViews, during onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tagged with TAG, so onDestroyView cancels it together with the hot-word and hot-news
        // requests.
        RequestManager.getRequest(
                "https://api.example/services/v3/hotnews/indexImg",
                null,
                AppHeaderBgBean.class, 1203, new RequestManager.RequestCallback() {
                    @Override
                    public void onSuccess(int requestCode, RBResponse response) {
                        AppHeaderBgBean headerBean = (AppHeaderBgBean) response;
                        // Only an ok response with a non-empty URL replaces the header image.
                        // Errors leave the image as it is laid out.
                        if (headerBean.isOk() && !StringUtils.isEmpty(headerBean.getData())) {
                            loadTitleImage(headerBean.getData());
                        }

                    }

                    @Override
                    public void onError(int requestCode, VolleyError error) {
                    }
                }, false).setTag(TAG);


        // The adapter field outlives onDestroyView, so the same adapter is reattached when the
        // view is recreated.
        if (searchAdapter == null) {
            searchAdapter = new PgHmSearchAdapter(getActivity());
        }
        grvSearchHome.setAdapter(searchAdapter);
        grvSearchHome.setOnItemClickListener(hotNavItemClickListener);

        loadHotNews();
        loadHotWords();
    }

    /**
     * Hot words come back through this fragment's onSuccess and onError as request code 15.
     */
    private void loadHotWords() {
        RequestManager.getRequest(
                "https://api.example/services/v3/search/homePageHotWord",
                null,
                HotWords.class, 15, this).setTag(TAG);
    }

    /**
     * Cancels the banner request (tag LBT) and every TAG request before unbind nulls the bound
     * views. Volley then delivers no response callback that would touch those views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        RequestManager.cancel("LBT");
        RequestManager.cancel(TAG);

        ButterKnife.unbind(this);
    }

    /**
     * Hiding maps to onPagePause and showing maps to onPageResume. This is where visibility
     * changes reach the page, because onResume itself does no page work.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onPagePause();
        } else {
            onPageResume();
        }
    }

    private PgHmSearchAdapter searchAdapter;

    /**
     * Maps grid positions to screens. Position 0 opens nearby companies when logged in and the
     * login screen otherwise. Positions 1 to 6 pass codes 0, 1, 71, 72, 73 and 74 to
     * openSearchType, which become search_type 1, 2, 17, 15, 9 and 8. Position 7 opens the
     * collection list, and any other position falls back to search_type 1.
     */
    private AdapterView.OnItemClickListener hotNavItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

            switch (position) {
                case 0:// 附近企业
                    if (!AppPreferences.getInstance().isLoggedIn()) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), NearCompanyActivity.class);
                        intent.putExtra("jumpType", 0);
                        startActivity(intent);
                    }
                    break;
                case 1:
                    openSearchType(0);
                    break;
                case 2:
                    openSearchType(1);
                    break;
                case 3:
                    openSearchType(71);
                    break;
                case 4:
                    openSearchType(72);
                    break;
                case 5:
                    openSearchType(73);
                    break;
                case 6:
                    openSearchType(74);
                    break;
                case 7:// 我的收藏
                    openSearchType(3);
                    break;
                default:
                    openSearchType(0);
                    break;
            }

        }
    };

    /**
     * Posting to the decor view and then to handler defers the Y measurement until after the
     * pending layout pass, so getY returns the laid-out position. All three data sets are
     * requested again on every resume. Banner and news responses equal to their cached text are
     * skipped; hot words are always redrawn.
     */
    public void onPageResume() {
        LogUtils.log("首页:mOnResume*.*");

        getActivity().getWindow().getDecorView().post(new Runnable() {

            @Override
            public void run() {
                handler.post(updateYRunnable);
            }
        });

        // Restores the floating bar only when it had fully faded in before the pause.
        if (searchCopyVisible) {
            searchCopy.setVisibility(View.VISIBLE);
        }

        loadHotNews();
        loadBanner();
        loadHotWords();
    }

    public void onPageStop() {
        LogUtils.log("首页:mOnStop*.*");

    }


    /**
     * Records whether the floating bar was fully shown, for onPageResume to use.
     */
    public void onPagePause() {
        LogUtils.log("首页:mOnPause*.*");
        searchCopyVisible = searchCopyAnimated;
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    /**
     * Banner images are cached on disk only, never in memory.
     */
    private void initImageOptions() {
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true).build();
    }

    /**
     * Starts with the first tab underlined. The scroll listener compares the scroll top with
     * searchEntryContainerY. At or past it, the floating bar shows, fades in over 700 ms unless it
     * has already faded in, and its hint and voice and scan buttons follow searchTab; on tab 2
     * those buttons are hidden. Above it, the bar hides and the fade flag resets.
     */
    private void initViews(View view) {
        selectTab(1);
        suspendScrollView.setmOnTopChangeListener(new IndexCallback() {

            @Override
            public void onScrollTopChanged(int top) {
                LogUtils.log("top:" + top + "----searchEntryContainerY:" + searchEntryContainerY);
                if (top >= searchEntryContainerY) {
                    searchCopy.setVisibility(View.VISIBLE);

                    if (!searchCopyAnimated) {
                        // searchCopyAnimated flips only when the fade ends, so every scroll
                        // callback past the line during a running fade lands here again. The old
                        // fade is cancelled and a new one starts, which keeps two animations from
                        // stacking on searchCopy.
                        if (fadeAnimation != null) {
                            fadeAnimation.cancel();
                        }
                        fadeAnimation = new AlphaAnimation(0F, 1F);
                        fadeAnimation.setDuration(700);
                        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                searchCopyAnimated = true;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        searchCopy.startAnimation(fadeAnimation);
                    }

                    switch (searchTab) {
                        case 0:
                            mBtnSearchCopy.setText(StringUtils.getString(R.string.search_entry_com_hit));
                            search_ib_vioce_copy.setVisibility(View.VISIBLE);
                            search_iv_scan_card_copy.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            mBtnSearchCopy.setText(StringUtils.getString(R.string.search_entry_human_hit));
                            search_ib_vioce_copy.setVisibility(View.VISIBLE);
                            search_iv_scan_card_copy.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            mBtnSearchCopy.setText(StringUtils.getString(R.string.search_entry_map_hit));
                            search_ib_vioce_copy.setVisibility(View.GONE);
                            search_iv_scan_card_copy.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    searchCopy.setVisibility(View.GONE);

                    searchCopyAnimated = false;
                }
            }

        });

        // Replaces the carousel height from the layout with base61dp. The cast requires the
        // carousel's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageCycleView.getLayoutParams();
        lp.height = App.getInstance().getResources().getDimensionPixelSize(R.dimen.base61dp);
        imageCycleView.setLayoutParams(lp);
        // The banner request starts here in onCreateView, before the requests made in
        // onActivityCreated.
        loadBanner();
        // List item clicks go to this fragment's onItemClick, which shifts positions to skip the
        // header view.
        mHotCaseView.setOnItemClickListener(this);
        mHotCaseView.setFocusable(false);

        // The update notice stays hidden until showHotNews counts new ids.
        mHotcaseRecom.setVisibility(View.GONE);
    }

    /**
     * Passing the old controller lets Fresco reuse it. A fade duration of 0 swaps the header image
     * without a cross-fade.
     */
    private void loadTitleImage(String url) {
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(0)
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setTapToRetryEnabled(false)
                .setOldController(sdvAppHomeTitle.getController())
                .build();
        sdvAppHomeTitle.setController(controller);
        sdvAppHomeTitle.setHierarchy(hierarchy);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    /**
     * searchCopy is the floating search bar toggled by the scroll listener, and mBtnSearchCopy is
     * the hint text inside it.
     */
    @Bind(R.id.rl_search_copy)
    RelativeLayout searchCopy;
    @Bind(R.id.txt_search_copy)
    TextView mBtnSearchCopy;

    @Bind(R.id.search_ib_vioce_copy)
    ImageView search_ib_vioce_copy;

    @Bind(R.id.search_iv_scan_card_copy)
    ImageButton search_iv_scan_card_copy;


    @Bind(R.id.imagecycleview)
    ImageCycleView imageCycleView;


    /**
     * 热点新闻列表
     */
    @Bind(R.id.mlv_hotcases)
    MyListView mHotCaseView;


    /**
     * hot案例刷新显示最新条数
     */
    @Bind(R.id.tv_hotcase_recom_content)
    TextView mHotcaseRecom;


    @Bind(R.id.default_slider)
    ImageView defaultSlider;

    /**
     * 加载Banner
     */
    private void loadBanner() {

        // Requests one advert as raw text, with request code 72 and tag LBT. On success the
        // carousel replaces the placeholder before the body is checked, and an empty body toasts a
        // network error. lastBannerJson is updated before parsing, so a body Gson cannot parse
        // leaves the carousel unchanged and is not parsed again until the server returns different
        // text. On error the static banner drawable is shown instead of the carousel.
        RequestManager.getRequest("https://api.example/services/v3/hotnews/advert?pageSize=1", 72, new RequestManager.StringResponseListener.StringCallback() {
            @Override
            public void onGetResponseSuccess(int requestCode, String response) {
                defaultSlider.setVisibility(View.GONE);
                imageCycleView.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(response)) {
                    ToastUtils.show(StringUtils.getString(R.string.net_error));
                } else {
                    if (!lastBannerJson.equals(response)) {
                        lastBannerJson = response;
                        Gson gson = new Gson();
                        BannerBean bannerBean = null;
                        try {
                            bannerBean = gson.fromJson(response, BannerBean.class);
                        } catch (JsonSyntaxException se) {
                            se.printStackTrace();
                        }
                        if (bannerBean != null && bannerBean.isOk() && bannerBean.getData() != null) {
                            showBanners(bannerBean.getData());
                        }
                    }
                }
            }

            @Override
            public void onGetResponseError(int requestCode, VolleyError error) {
                ToastUtils.show(StringUtils.getString(R.string.net_error));
                defaultSlider.setVisibility(View.VISIBLE);
                imageCycleView.setVisibility(View.GONE);
                defaultSlider.setImageResource(R.drawable.banner);
            }
        }).setTag("LBT");
    }


    /**
     * Rebuilds bannerUrls from the list and appends one fixed title per banner. The carousel then
     * calls bannerListener to load each image and to report clicks.
     */
    private void showBanners(List<BannerBean.DataBean> banners) {
        this.banners = banners;
        bannerUrls.clear();
        for (BannerBean.DataBean banner : banners
                ) {
            bannerUrls.add(banner.getImageUrl());
            bannerTitles.add("暂无");
        }
        imageCycleView.setData(bannerUrls, bannerTitles, bannerListener);
    }

    /**
     * Images load through ImageLoader with imageOptions, so they are cached on disk only.
     */
    private ImageCycleView.ImageCycleCallback bannerListener = new ImageCycleView.ImageCycleCallback() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView, imageOptions);
        }

        // position indexes banners, the list last passed to showBanners. The web detail screen
        // receives that banner's url, title and content.
        @Override
        public void onItemClick(String info, int position, View imageView) {
            if (banners != null && banners.get(position) != null) {
                PingTracker.track("home1.banner");
                AnalyticsEvents.trackEvent("Main_Banner");
                Intent intent = new Intent(getActivity(), BannerWebDetailActivity.class);
                intent.putExtra("artUrl", banners.get(position).getUrl());
                intent.putExtra("title", banners.get(position).getTitle());
                intent.putExtra("content", banners.get(position).getContent());
                startActivity(intent);
            }
        }
    };


    /**
     * 初始化语音识别
     */
    private void initSpeech() {
        // Needs the context from onAttach and getActivity for the dialog, so it runs from
        // onCreateView. The dialog is created once per view and receives its result listener in
        // startVoiceInput, not here.
        speechRecognizer = SpeechRecognizer.createRecognizer(context, null);
        speechRecognizer.setParameter("domain", "iat");
        speechRecognizer.setParameter("language", "zh_cn");
        speechRecognizer.setParameter("accent", "mandarin ");
        speechRecognizer.setParameter("asr_ptt", "0");
        speechDialog = new RecognizerDialog(getActivity(), speechInitListener);
    }

    /**
     * Hot news always goes through requestHotNews with branch 2.
     */
    private void loadHotNews() {
        requestHotNews("https://api.example/services/v3/hotnews/newest/", 2);
    }

    /**
     * A non-success init code is shown to the user in a toast that includes the code.
     */
    private InitListener speechInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            LogUtils.log(TAG + "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Toast.makeText(getActivity(),
                        "初始化失败，错误码：" + code, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    };

    /**
     * 进行语音识别
     */
    private RecognizerDialogListener speechResultListener = new RecognizerDialogListener() {

        /**
         * 语音输入结果
         * @param results resultStr 识别返回的结果
         * @param isLast 是否是最后一个结果，true 表示最后一个
         */
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {

            // Only the first result of a session is searched, and it sets ignoreSpeechResult;
            // later results are dropped until the one with isLast resets the flag. When the first
            // result is itself the last, the flag stays set until startVoiceInput clears it.
            if (ignoreSpeechResult) {
                if (isLast) {
                    ignoreSpeechResult = false;
                }
                return;
            }

            String text = SpeechResultParser.parseResult(results.getResultString());

            // sn stays null when the raw result is not JSON. LinkedHashMap accepts a null key, so
            // the text is still kept.
            String sn = null;
            try {
                JSONObject resultJson = new JSONObject(results.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            speechResults.put(sn, text);
            // Concatenates the stored texts in insertion order. trim removes surrounding spaces
            // before searchKeyword checks for an empty string.
            StringBuffer sbuffer = new StringBuffer();
            for (String key : speechResults.keySet()) {
                sbuffer.append(speechResults.get(key));
            }
            searchKeyword(sbuffer.toString().trim());

            ignoreSpeechResult = true;
        }

        @Override
        public void onError(SpeechError error) {

        }
    };

    /**
     * The embedded search bar. Its Y becomes the threshold at which the floating copy appears.
     */
    @Bind(R.id.rl_search_copy1)
    RelativeLayout rlSearchCopy1;

    @Bind(R.id.sdv_app_home_title)
    SimpleDraweeView sdvAppHomeTitle;

    @Bind(R.id.search_tab_com)
    RelativeLayout searchTabCom;

    @Bind(R.id.search_tab_human)
    RelativeLayout searchTabHuman;
    @Bind(R.id.search_container_scroll)
    SuspendScrollView suspendScrollView;

    /**
     * Shortcut grid filled by PgHmSearchAdapter. Its clicks are handled by
     * hotNavItemClickListener.
     */
    @Bind(R.id.grv_search_home)
    GridView grvSearchHome;

    @Bind(R.id.txt_search_copy1)
    TextView txtSearchCopy1;

    @Bind(R.id.search_ib_vioce_copy1)
    ImageView search_ib_vioce_copy1;

    @Bind(R.id.search_iv_scan_card_copy1)
    ImageButton searchIvScanCardCopy1;

    /**
     * The tab labels and the underline views vi1 to vi3 are switched together by selectTab.
     */
    @Bind(R.id.home_tab1)
    TextView homeTab1;

    @Bind(R.id.home_tab2)
    TextView homeTab2;

    @Bind(R.id.home_tab3)
    TextView homeTab3;

    @Bind(R.id.vi1)
    View vi1;
    @Bind(R.id.vi2)
    View vi2;

    @Bind(R.id.vi3)
    View vi3;


    /**
     * Holds the one-line hot-word FlowLayout. showHotWordList replaces its children.
     */
    @Bind(R.id.sv_search_hot)
    RelativeLayout svSearchHot;
    @Bind(R.id.search_tab_map)
    RelativeLayout searchTabMap;

    /**
     * 处理扫描名片的结果
     *
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        携带的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 106 comes back from scanCard. When the scan yields a name or a company,
        // CardResultActivity opens with request 107. A 107 result with result code 207 carries a
        // keyword in the data extra, which is searched using the current tab.
        switch (requestCode) {
            case 106:
                // 处理扫描名片返回的结果
                if (resultCode == Activity.RESULT_OK) {
                    if (!StringUtils.isEmpty(data.getStringExtra("name")) || !StringUtils.isEmpty(data.getStringExtra("company"))) {
                        Intent intent = new Intent(context, CardResultActivity.class);
                        intent.putExtra("name", data.getStringExtra("name"));
                        intent.putExtra("company", data.getStringExtra("company"));
                        startActivityForResult(intent, 107);
                    }
                }
                break;
            case 107:
                if (resultCode == 207) {
                    String key = data.getStringExtra("data");
                    if (!StringUtils.isEmpty(key)) {
                        searchKeyword(key);
                    }
                }
                break;
        }
    }

    /**
     * 搜索提示框
     *
     * @param view
     */
    protected void showSearchGuide(View view) {
        // Highlights view with the guide drawable. Tapping the highlight opens search for the
        // current tab.
        new HighlightTipView(getActivity().getApplicationContext()).showWithBitmap(view, R.drawable.home_search_guide,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        openSearchByTab();
                    }
                }, view, 3);
    }

    /**
     * Only tabs 0 and 2 start an activity; tab 1 does nothing here. Tab 2 opens the same company
     * search with search_from set. When any node is cached, it first clears the cached nodes and
     * local node ids and resets DiscoverAPI scaleX to 1.0.
     */
    protected void openSearchByTab() {
        switch (searchTab) {
            case 0:
                startActivity(new Intent(getActivity(), SearchCompanyActivity.class));
                break;
            case 2:
                if (DataCacheHelper.getInstance().getNodeCount() > 0) {
                    LogUtils.log("++++++ clear node map size = " + DataCacheHelper.getInstance().getNodeCount());
                    DiscoverAPI.getInstance().scaleX = 1.0f;
                    DataCacheHelper.getInstance().clearNodes();
                    LocalNodeIds.getInstance().clearLocalSet();
                }
                Intent intent = new Intent(getActivity(), SearchCompanyActivity.class);
                intent.putExtra("search_from", "query_relation_to_search");
                startActivity(intent);
                break;
        }
    }

    /**
     * 打开搜索选项
     *
     * @param from
     */
    protected void openSearchType(int from) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // Translates the caller's code into the search_type extra. For example, 71 gives 17 and 4
        // gives 14; both 5 and 72 give 15, and 5 also logs an event. An unknown code gives 0. Code
        // 3 opens the collection screen instead.
        int searchType = 1;
        switch (from) {
            case 0:
                searchType = 1;
                break;
            case 1:
                searchType = 2;
                break;
            case 2:
                searchType = 5;
                break;
            case 3:// 我的收藏
                // collectMode is set and then cleared within the same call, so it carries no state
                // between calls.
                collectMode = true;
                searchType = 0;
                break;
            case 4:
                searchType = 14;
                break;
            case 5:// 评级
                AnalyticsEvents.trackEvent("Main_Rate");
                searchType = 15;
                break;
            case 66:
                searchType = 21;
                break;
            case 71:
                searchType = 17;
                break;
            case 72:
                searchType = 15;
                break;
            case 73:
                searchType = 9;
                break;
            case 74:
                searchType = 8;
                break;
            default:
                searchType = 0;
                break;
        }
        if (!collectMode) {
            intent.putExtra("search_type", searchType);
            startActivity(intent);
        } else {
            Intent intentCollet = new Intent(getActivity(), SearchCollectActivity.class);
            intentCollet.putExtra("quanbu", "collect");
            collectMode = false;
            startActivity(intentCollet);
        }
    }

    /**
     * 进行搜索，跳转到搜索界面
     *
     * @param keyword 搜索关键字
     */
    protected void searchKeyword(String keyword) {
        // An empty keyword does nothing. This includes a voice result that trims to empty.
        if (StringUtils.isEmpty(keyword)) {
            return;
        }

        // 隐藏软键盘
        UiUtils.hideKeyboard(getActivity());

        // Tab 0 opens company results with the keyword, and tab 1 opens the person list with it;
        // tab 2 starts nothing. overridePendingTransition(0, 0) removes the opening animation.
        switch (searchTab) {
            case 0:
                Intent intent = new Intent(getActivity(), SearchCompanyActivity.class);
                intent.putExtra("search_keyword", keyword);
                // TYPE_RESULT_LIST is a byte, so the extra is stored as a byte; the receiver has to read it
                // with getByteExtra.
                intent.putExtra("content_type", SearchCompanyActivity.TYPE_RESULT_LIST);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            case 1:
                Intent intentList = new Intent(getActivity(), PersonListActivity.class);
                intentList.putExtra("type", 1);
                intentList.putExtra("personName", keyword);
                startActivity(intentList);
                getActivity().overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * 扫描名片
     */
    protected void scanCard() {
        Intent intentCard = new Intent(context, CardActivity.class);
        // Request code 106 routes the result to the first branch of onActivityResult.
        startActivityForResult(intentCard, 106);
    }

    /**
     * 语音输入
     */
    protected void startVoiceInput() {

        // Clears the previous session's partial results and ignore flag before the dialog opens.
        speechResults.clear();
        ignoreSpeechResult = false;
        // The listener is set on every start, so each session reports to speechResultListener.
        speechDialog.setListener(speechResultListener);
        speechDialog.show();
        ToastUtils.show(getString(R.string.text_begin));
    }

    /**
     * 请求热点新闻
     *
     * @param apiUrl
     * @param requestCode
     */
    private void requestHotNews(String apiUrl, int requestCode) {
        // Only requestCode 2 is handled; any other code starts no request. The URL gets 5
        // appended, and the network request itself uses code 23.
        switch (requestCode) {
            case 2:
                RequestManager.getRequest(apiUrl + 5, 23, new RequestManager.StringResponseListener.StringCallback() {
                    @Override
                    public void onGetResponseSuccess(int requestCode, String response) {
                        if (!StringUtils.isEmpty(response)) {
                            // An equal response is skipped. lastHotNewsJson is set before parsing,
                            // so malformed text is not parsed again until the body changes.
                            if (!lastHotNewsJson.equals(response)) {
                                lastHotNewsJson = response;
                                Gson gson = new Gson();
                                HotNews hotNews = null;
                                try {
                                    hotNews = gson.fromJson(response, HotNews.class);
                                } catch (JsonSyntaxException se) {
                                    se.printStackTrace();
                                }
                                if (null != hotNews) {
                                    showHotNews(hotNews);
                                }
                            }
                        }
                    }

                    @Override
                    public void onGetResponseError(int requestCode, VolleyError error) {
                        // On failure the list is filled from a bundled asset. showHotNews ignores
                        // a null bean.
                        HotNews hotNews = MiscUtils.readAssetJson("default_hotnews.json", HotNews.class);
                        showHotNews(hotNews);
                    }
                }).setTag(TAG);
                break;
        }

    }

    /**
     * 展示热点新闻
     *
     * @param hotNewsBean
     */
    protected void showHotNews(final HotNews hotNewsBean) {
        // Counts items whose numeric id is above the last-seen id stored before this list, then
        // stores the highest id. With a stored id of 100, ids [105, 103, 101] count 3.
        if (hotNewsBean != null) {
            hotNews = hotNewsBean.getData();
            // Any non-empty server message is toasted before the list is drawn.
            showMessage(hotNewsBean.getMessage());
            if (hotNews != null && hotNews.size() > 0) {
                int newCount = 0;
                int lastNewsId = AppPreferences.getInstance().getLastNewsId();
                int highestId = lastNewsId;
                for (HotNews.DataBean news : hotNews) {
                    if (!StringUtils.isEmpty(news.id)) {
                        // parseInt throws NumberFormatException for a non-numeric id, which ends
                        // this call before the list is drawn.
                        int id = Integer.parseInt(news.id);
                        if (id > lastNewsId) {
                            newCount++;
                            highestId = Math.max(highestId, id);
                        }

                    }
                }
                // highestId starts at the stored value, so the stored id never decreases.
                AppPreferences.getInstance().setLastNewsId(highestId);
                HotCaseAdapter hotCaseAdapter = new HotCaseAdapter();
                View headView = LayoutInflater.from(context).inflate(
                        R.layout.pagehome_hotnews_head, null);
                View footView = LayoutInflater.from(context).inflate(
                        R.layout.pagehome_hotnews_foot, null);
                footView.setOnClickListener(moreNewsClickListener);
                // The header and footer are added only when none exist yet. Later calls inflate
                // new ones but do not add them.
                if (mHotCaseView.getHeaderViewsCount() < 1) {
                    mHotCaseView.addHeaderView(headView);
                }
                if (mHotCaseView.getFooterViewsCount() < 1) {
                    mHotCaseView.addFooterView(footView);
                }
                mHotCaseView.setAdapter(hotCaseAdapter);
                // The notice with the new count shows for 5 seconds. The null check skips the hide
                // when the view has been unbound by then.
                if (newCount > 0) {
                    mHotcaseRecom.setVisibility(View.VISIBLE);
                    mHotcaseRecom.setText("为你推荐" + newCount + "条更新");
                    new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mHotcaseRecom) {
                                mHotcaseRecom.setVisibility(View.GONE);
                            }
                        }
                    }, 5000);
                }

            }
        }
    }

    /**
     * 加载更多新闻
     */
    private View.OnClickListener moreNewsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            AnalyticsEvents.trackEvent("Main_Scan_Look_More_News");
            PingTracker.track("home1.news.more");
            startActivity(new Intent(context, MoreNewsActivity.class));
        }
    };


    /**
     * 相应热点新闻的adapter
     */
    private class HotCaseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list gives 0 rows.
            return hotNews == null ? 0 : hotNews.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HotCaseViewHolder holder;
            if (null == convertView) {
                // A new row is inflated with the app context. Its child views are kept in a holder
                // stored in the row's tag and reused when the row is recycled.
                convertView = View.inflate(UiUtils.getAppContext(), R.layout.item_new_hotcases, null);
                holder = new HotCaseViewHolder();
                holder.source = (TextView) convertView.findViewById(R.id.tv_hotcase_source);
                holder.pic = (SimpleDraweeView) convertView.findViewById(R.id.iv_hotcase_pic);
                holder.title = (TextView) convertView.findViewById(R.id.tv_hotcase_title);
                holder.updateTime = (TextView) convertView.findViewById(R.id.tv_hotcase_update_time);
                holder.container = (RelativeLayout) convertView.findViewById(R.id.ll_list_item);
                convertView.setTag(holder);
            } else {
                holder = (HotCaseViewHolder) convertView.getTag();
            }
            if (hotNews.get(position) != null) {
                // An empty source shows blank text. An empty keyword or title makes that view
                // INVISIBLE, so it still takes its space.
                holder.source.setText(StringUtils.isEmpty(hotNews.get(position).getSource()) ? "" : hotNews.get(position).getSource());
                if (!StringUtils.isEmpty(hotNews.get(position).getKeywords())) {
                    holder.updateTime.setText(hotNews.get(position).getKeywords());
                } else {
                    holder.updateTime.setVisibility(View.INVISIBLE);
                }

                if (!StringUtils.isEmpty(hotNews.get(position).getTitle())) {
                    holder.title.setText(hotNews.get(position).getTitle());
                } else {
                    holder.title.setVisibility(View.INVISIBLE);
                }


                String pic = hotNews.get(position).getPicUrl();
                if (!StringUtils.isEmpty(pic)) {
                    holder.pic.setImageURI(Uri.parse(pic));
                }
                // The last row gets a base20dp bottom gap and every other row base28dp; with 5
                // items, position 4 gets the smaller gap. Fresh params are set each time, so a
                // recycled row does not keep the other margin.
                if (position == hotNews.size() - 1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(
                            0,
                            0,
                            0,
                            getActivity().getResources().getDimensionPixelOffset(R.dimen.base20dp));
                    holder.container.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(
                            0,
                            0,
                            0,
                            getActivity().getResources().getDimensionPixelOffset(R.dimen.base28dp));
                    holder.container.setLayoutParams(params);
                }
            }


            return convertView;
        }

    }

    private void showMessage(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    /**
     * Only code 15 is handled. The cast relies on loadHotWords requesting HotWords.class.
     */
    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        switch (requestCode) {
            case 15:
                if (response != null) {
                    showHotWords((HotWords) response);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        switch (requestCode) {
            case 15:
                RequestManager.cancel(TAG);
                break;
            default:
                break;
        }
    }

    /**
     * 显示热词
     *
     * @param hotwords
     */
    public void showHotWords(HotWords hotwords) {

        // Each of the three lists is replaced only when the response carries a non-empty one, so a
        // partial response keeps the earlier lists. Person names and relation titles skip null
        // entries and empty strings, so their positions need not match hotHumanResults or
        // hotRelations; later lookups match by text. Afterwards the row for the current tab is
        // redrawn.
        if (hotwords != null && hotwords.getData() != null && hotwords.isOk()) {
            HotWords.DataBean dataBean = hotwords.getData();

            // 热词
            if (dataBean.getHotword() != null && dataBean.getHotword().size() > 0) {
                hotWords = dataBean.getHotword();
            }

            // 热人物
            if (dataBean.getHotHuman() != null && dataBean.getHotHuman
                    ().getResultList() != null && dataBean.getHotHuman()
                    .getResultList().size() > 0) {
                hotHumanResults = dataBean.getHotHuman().getResultList();
                List<String> nameList = new ArrayList<>();
                for (int i = 0; i < hotHumanResults.size(); i++) {
                    if (hotHumanResults.get(i) != null && !StringUtils.isEmpty(hotHumanResults.get(i).getName())) {
                        nameList.add(hotHumanResults.get(i).getName());
                    }
                }
                hotPersonNames = nameList;
            }

            // 热关系
            if (dataBean.getHotRelation() != null && dataBean.getHotRelation().size() > 0) {
                hotRelations = dataBean.getHotRelation();
                List<String> hotTitles = new ArrayList<>();
                for (int i = 0; i < hotRelations.size(); i++) {
                    if (hotRelations.get(i) != null && !StringUtils.isEmpty(hotRelations.get(i).getTitle())) {
                        hotTitles.add(hotRelations.get(i).getTitle());
                    }
                }
                hotRelationTitles = hotTitles;
            }

            switch (searchTab) {
                case 0:
                    showHotWordList(hotWords);
                    break;
                case 1:
                    showHotWordList(hotPersonNames);
                    break;
                case 2:
                    showHotWordList(hotRelationTitles);
                    break;
            }

        }
    }

    private void showHotWordList(List<String> hotWords) {
        // Empties the container first, so a null or empty list leaves it empty. The parameter
        // shadows the hotWords field.
        if (svSearchHot.getChildCount() > 0) {
            svSearchHot.removeAllViews();
        }
        if (hotWords != null && hotWords.size() > 0) {
            hotWordsLayout = createHotWordFlow(hotWords);
            svSearchHot.addView(hotWordsLayout);
        }
    }

    /**
     * 点击最新大数据案例
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        PingTracker.track("home1.news");
        // Position 0 is the header added in showHotNews, so positions shift down by one; for
        // example, position 3 reads hotNews index 2. Position 0 also maps to index 0. Only items
        // with a detail URL open HotCasePage.
        int innposition = 0;
        if (position >= 1) {
            innposition = position - 1;
        } else {
            innposition = position;
        }
        if (parent == mHotCaseView) {
            MobclickAgent.onEvent(getActivity().getApplication(), "Home_HotCase");
            Intent intent = new Intent(getActivity(), HotCasePage.class);
            if (!StringUtils.isEmpty(hotNews.get(innposition).getArUrl())) {
                intent.putExtra("arUrl", hotNews.get(innposition).getArUrl());// 详情网址
                intent.putExtra("title", hotNews.get(innposition).getTitle());
                intent.putExtra("updateTime", hotNews.get(innposition)
                        .getUpdateTime());
                intent.putExtra("picUrl", hotNews.get(innposition).getPicUrl());
                startActivity(intent);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * 选择页面按钮
     *
     * @param id
     */
    void selectTab(int id) {
        // Ids 1 to 3 select the matching label and show only its underline; any other id changes
        // nothing. Callers pass searchTab plus one.
        switch (id) {

            case 1:
                homeTab1.setSelected(true);
                homeTab2.setSelected(false);
                homeTab3.setSelected(false);
                vi1.setVisibility(View.VISIBLE);
                vi2.setVisibility(View.INVISIBLE);
                vi3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                homeTab1.setSelected(false);
                homeTab2.setSelected(true);
                homeTab3.setSelected(false);
                vi1.setVisibility(View.INVISIBLE);
                vi2.setVisibility(View.VISIBLE);
                vi3.setVisibility(View.INVISIBLE);
                break;
            case 3:
                homeTab1.setSelected(false);
                homeTab2.setSelected(false);
                homeTab3.setSelected(true);
                vi1.setVisibility(View.INVISIBLE);
                vi2.setVisibility(View.INVISIBLE);
                vi3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 创建热点词
     *
     * @param list 热点词
     * @return
     */
    private FlowLayout createHotWordFlow(List<String> list) {
        // A one-line FlowLayout with 6dp side padding and 10dp spacing.
        FlowLayout strollFlow = new FlowLayout(UiUtils.getAppContext());
        int paddingH = UiUtils.dipToPx(6);
        int paddingV = UiUtils.dipToPx(0);
        int spacing = UiUtils.dipToPx(10);
        strollFlow.setPadding(paddingH, paddingV, paddingH, paddingV);
        strollFlow.setHorizontalSpacing(spacing);
        strollFlow.setMaxLines(1);
        if (list == null || list.size() <= 0) {
            return strollFlow;
        }
        for (int i = 0; i < list.size(); i++) {
            final TextView label = new TextView(UiUtils.getAppContext());
            // Clicks look up people and relations by this text with equals, so a name that
            // toDisplayText changes finds no match.
            label.setText(StringUtils.toDisplayText(list.get(i)) + "");
            label.setTextColor(UiUtils.getColor(R.color.A10));
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            label.setGravity(Gravity.CENTER);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (label != null && !StringUtils.isEmpty(label.getText().toString())) {
                        // Reads searchTab at click time, not the tab the label was built for. Tab
                        // 0 searches the text, tab 1 opens the person with that name, and tab 2
                        // opens the relation with that title.
                        switch (searchTab) {
                            case 0:
                                searchKeyword(label.getText().toString());
                                break;
                            case 1:
                                openPersonDetail(label.getText().toString());
                                break;
                            case 2:
                                openRelation(label.getText().toString());
                                break;
                        }
                    }
                }
            });
            // 把所有标签都加入到FlowLayout当中
            strollFlow.addView(label);
        }
        return strollFlow;
    }

    /**
     * 打开热人物
     *
     * @param name
     */
    private void openPersonDetail(String name) {
        // Requires login: a logged-out user gets the login screen, and a null name while logged in
        // does nothing. The first hot person whose name equals the text opens PersonDetailActivity
        // with its hid and cid; no match opens nothing.
        if (!AppPreferences.getInstance().isLoggedIn() || name == null) {

            if (!AppPreferences.getInstance().isLoggedIn())
                startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (hotHumanResults == null || hotHumanResults.size() == 0) {
                return;
            } else {
                for (int i = 0; i < hotHumanResults.size(); i++) {
                    if (hotHumanResults.get(i) != null) {
                        if (name.equals(hotHumanResults.get(i).getName())) {
                            long cid = hotHumanResults.get(i).getCid();
                            long hid = hotHumanResults.get(i).getHid();

                            Intent intent = new Intent(getActivity(), PersonDetailActivity.class);
                            intent.putExtra("hid", hid);
                            intent.putExtra("cid", cid);

                            startActivity(intent);
                            break;
                        }

                    }
                }
            }
        }
    }

    /**
     * 热关系
     *
     * @param title
     */
    private void openRelation(String title) {

        //没有登陆的情况 就要登陆之后才可以
        if (!AppPreferences.getInstance().isLoggedIn()) {
            // A logged-out user only gets the login screen.
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (hotRelations == null || hotRelations.size() == 0) {
                return;
            } else {
                // Takes the first relation with this title whose from and to nodes are both
                // present. fromnode's type picks the branch, and tonode is built as the same kind.
                // Both branches set up the fragment tagged pageExplore, clear any cached nodes,
                // add the two nodes, switch MainActivity to tab 2 and post a TextNodePair with
                // mode 0 on EventBus.
                for (int i = 0; i < hotRelations.size(); i++) {
                    if (hotRelations.get(i) != null && !StringUtils.isEmpty(hotRelations.get(i).getTitle())) {
                        String titleArg = hotRelations.get(i).getTitle();

                        if (title == null || !title.equals(titleArg) || hotRelations.get(i).getFromnode() == null || hotRelations.get(i).getTonode() == null) {
                            continue;
                        }

                        HotWords.DataBean.HotRelationBean.FromnodeBean fromnodeBean = hotRelations.get(i).getFromnode();
                        HotWords.DataBean.HotRelationBean.TonodeBean tonodeBean = hotRelations.get(i).getTonode();

                        switch (fromnodeBean.getType()) {
                            case 1:  // 公司
                                ((FragmentPageExplore) ((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("pageExplore"))
                                        .setInputTarget(0);
                                ((FragmentPageExplore) ((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("pageExplore"))
                                        .setGuideShown(true);

                                // Resets scaleX and the local ids only when nodes are cached, the
                                // same as in openSearchByTab.
                                if (DataCacheHelper.getInstance().getNodeCount() > 0) {
                                    DiscoverAPI.getInstance().scaleX = 1.0f;
                                    DataCacheHelper.getInstance().clearNodes();
                                    LocalNodeIds.getInstance().clearLocalSet();
                                }

                                SkyEyeSavedFirmData firmData1 = new SkyEyeSavedFirmData();
                                firmData1.name = fromnodeBean.getName();
                                firmData1.id = fromnodeBean.getId();
                                fillFirmData(firmData1);

                                SkyEyeSavedFirmData firmData2 = new SkyEyeSavedFirmData();
                                firmData2.name = tonodeBean.getName();
                                firmData2.id = tonodeBean.getId();
                                fillFirmData(firmData2);

                                // Both nodes are cached before the tab switch and the event post.
                                DiscoverAPI.getInstance().enabled = true;
                                DataCacheHelper.getInstance().addNode(firmData1);
                                DataCacheHelper.getInstance().addNode(firmData2);
                                ((MainActivity) getActivity()).selectTab(2);
                                TextNodePair pair = new TextNodePair();
                                pair.setFirst(new TextNodeData(firmData1.id, firmData1.name, ""));
                                pair.setSecond(new TextNodeData(firmData2.id, firmData2.name, ""));
                                pair.setMode(0);
                                EventBus.getDefault().post(pair);
                                break;
                            case 2:// 人
                                ((FragmentPageExplore) ((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("pageExplore"))
                                        .setInputTarget(0);
                                ((FragmentPageExplore) ((MainActivity) getActivity()).getSupportFragmentManager().findFragmentByTag("pageExplore"))
                                        .setGuideShown(true);

                                if (DataCacheHelper.getInstance().getNodeCount() > 0) {
                                    DiscoverAPI.getInstance().scaleX = 1.0f;
                                    DataCacheHelper.getInstance().clearNodes();
                                    LocalNodeIds.getInstance().clearLocalSet();
                                }

                                SkyEyeSavedPersonData personData1 = new SkyEyeSavedPersonData();
                                personData1.name = fromnodeBean.getName();
                                personData1.id = fromnodeBean.getId();
                                personData1.parentId = fromnodeBean.getCompanyId();
                                // Type 2.0F marks person nodes, while fillFirmData sets 1.0F for
                                // companies. Person nodes carry their company id as parentId, and
                                // TextNodeData receives it too.
                                personData1.type = 2.0F;

                                SkyEyeSavedPersonData personData2 = new SkyEyeSavedPersonData();
                                personData2.name = tonodeBean.getName();
                                personData2.id = tonodeBean.getId();
                                personData2.parentId = tonodeBean.getCompanyId();
                                personData2.type = 2.0F;

                                DiscoverAPI.getInstance().enabled = true;
                                DataCacheHelper.getInstance().addNode(personData1);
                                DataCacheHelper.getInstance().addNode(personData2);
                                ((MainActivity) getActivity()).selectTab(2);
                                TextNodePair pairPerson = new TextNodePair();
                                pairPerson.setFirst(new TextNodeData(personData1.id, personData1.name, personData1.parentId));
                                pairPerson.setSecond(new TextNodeData(personData2.id, personData2.name, personData2.parentId));
                                pairPerson.setMode(0);
                                EventBus.getDefault().post(pairPerson);
                                break;
                        }
                        // Ends the loop after the first matching relation, even when its type
                        // matched neither branch.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Relation nodes bring only an id and a name, so the other firm fields are set to empty
     * strings and the type to 1.0F.
     */
    private void fillFirmData(SkyEyeSavedFirmData firmData) {
        firmData.base = "";
        firmData.industry = "";
        firmData.regCapital = "";
        firmData.regStatus = "";
        firmData.score = "";
        firmData.type = 1.0F;
    }

    /**
     * Stored in each row's tag, so a recycled row skips findViewById.
     */
    private class HotCaseViewHolder {
        TextView source;// 来源
        SimpleDraweeView pic;// 图片
        TextView title;// 新闻标题
        TextView updateTime;// 更新时间
        RelativeLayout container;// 容器
    }
}
