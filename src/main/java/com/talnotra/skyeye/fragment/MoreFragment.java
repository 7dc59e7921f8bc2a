/*
 * Shows a panel of option grids whose taps edit a pending filter map; on confirm the map is
 * translated into the host's display selections and server query parameters. onCreateView runs its
 * steps in a fixed order. resolveAttachType picks the SearchCallback host and the compact or full
 * layout from the arguments. loadSelectedFilters copies the host's current choices,
 * updateFilterViews sizes the panel and gives each grid an adapter highlighting the stored choice,
 * and bindItemClickListeners hooks taps to toggleGridSelection. onClick then commits, closes
 * without committing, or opens the VIP introduction; seven grids accept taps only for a valid VIP
 * or a reporter login.
 */
package com.talnotra.skyeye.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.SimpleStringAdapter;
import com.talnotra.skyeye.adapters.ContextListAdapter;
import com.talnotra.skyeye.adapters.SecondaryListAdapter;
import com.talnotra.skyeye.search.SearchCallback;
import com.talnotra.skyeye.search.SearchContract;
import com.talnotra.skyeye.search.SearchFilterList;
import com.talnotra.skyeye.search.SearchHistoryList;
import com.talnotra.skyeye.search.SearchKeywordList;
import com.talnotra.skyeye.search.SearchOptionList;
import com.talnotra.skyeye.search.SearchRecentList;
import com.talnotra.skyeye.search.SearchResultList;
import com.talnotra.skyeye.search.SearchSelectList;
import com.talnotra.skyeye.search.SearchSuggestList;
import com.talnotra.skyeye.search.SearchTagList;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.widget.MaxHeightRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter panel for search results. Taps only change selectedFilters, which holds each option's
 * display text. Nothing reaches the host until more_commit. On commit, the display text goes into
 * the host's filter selections and a server code goes into its query params.
 */
public class MoreFragment extends Fragment {
    private static final String LOG_TAG = "MoreFragment:";

    /**
     * ButterKnife binds these view fields in onCreateView and nulls them in onDestroyView, so they
     * are usable only between those two calls.
     */
    @Bind(R.id.gv_more_scope)
    GridView gvMoreScope;
    @Bind(R.id.gv_more_state)
    GridView gvMoreState;
    @Bind(R.id.gv_more_type)
    GridView gvMoreType;
    @Bind(R.id.gv_more_phone)
    GridView gvMorePhone;
    @Bind(R.id.gv_more_patent)
    GridView gvMorePatent;
    @Bind(R.id.gv_more_brand)
    GridView gvMoreBrand;
    @Bind(R.id.gv_more_disinfo)
    GridView gvMoreDisinfo;
    @Bind(R.id.title_phone_tv)
    TextView titlePhoneTv;
    @Bind(R.id.title_patent_tv)
    TextView titlePatentTv;
    @Bind(R.id.title_brand_tv)
    TextView titleBrandTv;
    @Bind(R.id.title_dishonest_tv)
    TextView titleDishonestTv;
    @Bind(R.id.title_website_tv)
    TextView titleWebsiteTv;
    @Bind(R.id.title_copyright_tv)
    TextView titleCopyrightTv;
    @Bind(R.id.gv_more_copyright)
    GridView gvMoreCopyright;
    @Bind(R.id.title_financing_tv)
    TextView titleFinancingTv;
    @Bind(R.id.gv_more_financing)
    GridView gvMoreFinancing;
    @Bind(R.id.gv_more_assets)
    GridView gvMoreAssets;
    @Bind(R.id.gv_more_year)
    GridView gvMoreYear;
    @Bind(R.id.gv_more_website)
    GridView gvMoreWebsite;
    @Bind(R.id.rl_more)
    RelativeLayout rlMore;
    @Bind(R.id.open_vip_ll)
    TextView openVipLl;
    /**
     * Set in onAttach(Context), which runs before onCreateView, and passed to every adapter
     * constructor.
     */
    private Context context;

    /**
     * One adapter per grid. Each is created on first use and kept as long as the fragment lives,
     * so a recreated view gets the same adapter with a freshly computed selected position.
     */
    private SecondaryListAdapter yearAdapter;
    private SearchSelectList copyrightAdapter;
    private SimpleStringAdapter assetsAdapter;
    private SearchRecentList financingAdapter;
    private SearchHistoryList websiteAdapter;
    private ContextListAdapter scopeAdapter;
    private SearchOptionList typeAdapter;
    private SearchFilterList stateAdapter;
    private SearchResultList phoneAdapter;
    private SearchSuggestList patentAdapter;
    private SearchTagList brandAdapter;
    private SearchKeywordList disinfoAdapter;
    @Bind(R.id.vip_module_ll)
    LinearLayout vipModuleLl;

    /**
     * These are the keys written into the host's query params for the establishment-time and
     * capital ranges, so changing a string here changes the key the host receives.
     */
    private final String establishTimeStartKey = "estiblishTimeStart";
    private final String establishTimeEndKey = "estiblishTimeEnd";
    private final String moneyStartKey = "moneyStart";
    private final String moneyEndKey = "moneyEnd";
    /**
     * Chosen in resolveAttachType; every read and write of filter state and every request to close
     * the panel goes through it, and it stays null when there are no arguments or the chosen host
     * is not a SearchCallback.
     */
    private SearchCallback filterHost;
    /**
     * Passed with false to filterHost.onFragmentToggle whenever the panel asks the host to close
     * it.
     */
    private Fragment selfFragment = this;
    private View rootView;
    /**
     * Both are set in onAttach(Activity); vipListener stays null unless the activity implements
     * SearchContract, which the VIP button checks before use.
     */
    private Activity hostActivity;
    private SearchContract vipListener;
    /**
     * Holds the attach_type argument; only attach_activity and attach_fragment are handled, and
     * any other value leaves compactMode and scopeHidden false and filterHost unset.
     */
    private String attachType;

    @Bind(R.id.rl_more_bg)
    MaxHeightRelativeLayout rlMoreBg;
    @Bind(R.id.ll_more_scope)
    LinearLayout llMoreScope;
    @Bind(R.id.rl_vip_bottom)
    RelativeLayout rlVipBottom;


    /**
     * compactMode is true when attached to an activity: it hides the VIP module, caps the panel at
     * base320dp instead of base400dp and gives the gated titles the A4 colour; scopeHidden hides
     * the scope row, and resolveAttachType sets both together.
     */
    private boolean compactMode;
    private boolean scopeHidden;
    /**
     * The option lists give each grid's items in display order, so a grid position is an index
     * into its list and the setup methods find the highlighted item with indexOf. Each string must
     * equal a case in onClick's commit mapping character for character, or the choice is saved for
     * display but no query code is written for it.
     */
    private List<String> scopeOptions = new ArrayList<String>() {{
        add("企业");
        add("股东/高管");
        add("产品/商标");
        add("联系方式");
        add("经营范围");
        add("社会组织");
        add("律师事务所");
        add("香港企业");
        add("事业单位");
        add("基金会");
    }};
    /**
     * On commit each entry becomes a moneyStart and moneyEnd pair; the last entry has no upper
     * bound.
     */
    private List<String> assetsOptions = new ArrayList<String>() {{
        add("100万以下");
        add("100-200万");
        add("200-500万");
        add("500-1000万");
        add("1000万以上");
    }};
    /**
     * On commit each entry becomes an establishment-time window counted back from the server clock
     * in 365-day years.
     */
    private List<String> yearOptions = new ArrayList<String>() {{
        add("1年内");
        add("1-2年");
        add("2-3年");
        add("3-5年");
        add("5-10年");
        add("10年以上");
    }};
    /**
     * On commit these texts are stored unchanged as the state query value.
     */
    private List<String> stateOptions = new ArrayList<String>() {{
        add("在业");
        add("存续");
        add("吊销");
        add("注销");
        add("迁出");
    }};
    private List<String> typeOptions = new ArrayList<String>() {{
        add("人民币");
        add("美元");
        add("其它");
    }};
    private List<String> phoneOptions = new ArrayList<String>() {{
        add("有固话号");
        add("有手机号");
    }};
    /**
     * From here on each two-item list commits its first entry as 1 and its second as 0, and its
     * grid accepts taps only for VIP or reporter logins.
     */
    private List<String> patentOptions = new ArrayList<String>() {{
        add("有专利信息");
        add("无专利信息");
    }};
    private List<String> brandOptions = new ArrayList<String>() {{
        add("有商标信息");
        add("无商标信息");
    }};
    private List<String> disinfoOptions = new ArrayList<String>() {{
        add("有失信信息");
        add("无失信信息");
    }};
    private List<String> websiteOptions = new ArrayList<String>() {{
        add("有网址信息");
        add("无网址信息");
    }};
    private List<String> copyrightOptions = new ArrayList<String>() {{
        add("有软件著作权");
        add("无软件著作权");
    }};
    private List<String> financingOptions = new ArrayList<String>() {{
        add("有融资信息");
        add("无融资信息");
    }};
    /**
     * Pending choices, keyed by the panel's own names: assets and year are lower-case here but
     * Assets and Year in the host's selections. A value is null when the host had none, empty
     * after a second tap cleared it, or else an option's display text. Null and empty mean no
     * choice for every filter on commit; 不限 also means no choice for assets, year and the title
     * count.
     */
    private Map<String, String> selectedFilters = new HashMap<>();

    /**
     * Each listener sends its own PingTracker event and then toggles the tapped item under the key
     * that onClick later reads for that filter.
     */
    private AdapterView.OnItemClickListener scopeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PingTracker.track("searchresult.filter.scope");
            toggleGridSelection(gvMoreScope, "scopeType", position);
        }
    };
    /**
     * The local key assets is written back to the host under Assets on commit.
     */
    private AdapterView.OnItemClickListener assetsClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PingTracker.track("searchresult.filter.capital");
            toggleGridSelection(gvMoreAssets, "assets", position);
        }
    };
    private AdapterView.OnItemClickListener yearClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PingTracker.track("searchresult.filter.years");
            toggleGridSelection(gvMoreYear, "year", position);
        }
    };
    private AdapterView.OnItemClickListener stateClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PingTracker.track("searchresult.filter.status");
            toggleGridSelection(gvMoreState, "state", position);
        }
    };
    private AdapterView.OnItemClickListener typeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PingTracker.track("searchresult.filter.capitaltype");
            toggleGridSelection(gvMoreType, "type", position);
        }
    };
    /**
     * The tap is tracked even when it is ignored; without a valid VIP or a reporter login, the
     * selection and highlight stay unchanged. The same check appears in each gated listener below
     * and matches the setEnabled calls in the setup methods.
     */
    private AdapterView.OnItemClickListener phoneClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PingTracker.track("searchresult.filter.telephone");
            if (AppPreferences.getInstance().isVipValid()
                    || AppPreferences.getInstance().isLoginTypeReporter()) {
                toggleGridSelection(gvMorePhone, "phone", position);
            }
        }
    };
    private AdapterView.OnItemClickListener patentClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PingTracker.track("searchresult.filter.patent");
            if (AppPreferences.getInstance().isVipValid()
                    || AppPreferences.getInstance().isLoginTypeReporter()) {
                toggleGridSelection(gvMorePatent, "patent", position);
            }
        }
    };
    private AdapterView.OnItemClickListener brandClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PingTracker.track("searchresult.filter.trademark");
            if (AppPreferences.getInstance().isVipValid()
                    || AppPreferences.getInstance().isLoginTypeReporter()) {
                toggleGridSelection(gvMoreBrand, "brand", position);
            }
        }
    };
    private AdapterView.OnItemClickListener disinfoClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PingTracker.track("searchresult.filter.dishonest");
            if (AppPreferences.getInstance().isVipValid()
                    || AppPreferences.getInstance().isLoginTypeReporter()) {
                toggleGridSelection(gvMoreDisinfo, "disinfo", position);
            }
        }
    };
    /**
     * The key is hasWebsite, which is also the name used in the host's selections and in the query
     * params.
     */
    private AdapterView.OnItemClickListener websiteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PingTracker.track("searchresult.filter.hasWebsite");
            if (AppPreferences.getInstance().isVipValid()
                    || AppPreferences.getInstance().isLoginTypeReporter()) {
                toggleGridSelection(gvMoreWebsite, "hasWebsite", position);
            }
        }
    };
    /**
     * Unlike the listeners above, this one and the financing listener send no PingTracker event.
     */
    private AdapterView.OnItemClickListener copyrightClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (AppPreferences.getInstance().isVipValid()
                    || AppPreferences.getInstance().isLoginTypeReporter()) {
                toggleGridSelection(gvMoreCopyright, "copyright", position);
            }
        }
    };
    /**
     * finac serves as the selection key, the host's selection key and the query parameter name.
     */
    private AdapterView.OnItemClickListener financingClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (AppPreferences.getInstance().isVipValid()
                    || AppPreferences.getInstance().isLoginTypeReporter()) {
                toggleGridSelection(gvMoreFinancing, "finac", position);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.morefragment, container, false);

        // Must precede updateFilterViews and bindItemClickListeners, which use the bound view
        // fields.
        ButterKnife.bind(this, rootView);
        LogUtils.debug(LOG_TAG + ":onCreateView");

        // resolveAttachType comes first because it sets filterHost, which loadSelectedFilters
        // reads, and the layout flags that updateFilterViews uses; loadSelectedFilters must
        // precede updateFilterViews, whose grid setup highlights the loaded values.
        resolveAttachType();
        loadSelectedFilters();
        updateFilterViews();
        bindItemClickListeners();

        return rootView;
    }

    /**
     * Rebuilds the pending map from the host on every view creation, so taps that were never
     * committed are discarded when a new view is built. A key the host lacks is stored as null,
     * and the setup methods turn that into index -1, which matches no item.
     */
    private void loadSelectedFilters() {
        if (selectedFilters == null) {
            selectedFilters = new HashMap<>();
        } else {
            selectedFilters.clear();
        }
        selectedFilters.put("scopeType", (String) filterHost.getFilterSelections().get("scopeType"));
        // The host keys Assets and Year are capitalised while the local keys are not; onClick
        // writes back with the same pairs.
        selectedFilters.put("assets", (String) filterHost.getFilterSelections().get("Assets"));
        selectedFilters.put("year", (String) filterHost.getFilterSelections().get("Year"));
        selectedFilters.put("state", (String) filterHost.getFilterSelections().get("state"));
        selectedFilters.put("type", (String) filterHost.getFilterSelections().get("type"));
        selectedFilters.put("phone", (String) filterHost.getFilterSelections().get("phone"));
        selectedFilters.put("patent", (String) filterHost.getFilterSelections().get("patent"));
        selectedFilters.put("brand", (String) filterHost.getFilterSelections().get("brand"));
        selectedFilters.put("disinfo", (String) filterHost.getFilterSelections().get("disinfo"));
        selectedFilters.put("hasWebsite", (String) filterHost.getFilterSelections().get("hasWebsite"));
        selectedFilters.put("copyright", (String) filterHost.getFilterSelections().get("copyright"));
        selectedFilters.put("finac", (String) filterHost.getFilterSelections().get("finac"));
    }

    /**
     * attach_activity takes the activity as host and uses the compact layout with the scope row
     * hidden; attach_fragment takes the parent fragment and shows the full layout. Switching on a
     * null string throws NullPointerException, so any arguments passed must carry attach_type.
     */
    private void resolveAttachType() {
        Bundle args = this.getArguments();
        if (args != null) {
            attachType = args.getString("attach_type");
            switch (attachType) {
                case "attach_activity":
                    compactMode = true;
                    scopeHidden = true;
                    if (getActivity() != null && getActivity() instanceof SearchCallback) {
                        filterHost = (SearchCallback) getActivity();
                    }
                    break;
                case "attach_fragment":
                    compactMode = false;
                    scopeHidden = false;
                    if (getParentFragment() != null && getParentFragment() instanceof SearchCallback) {
                        filterHost = (SearchCallback) getParentFragment();
                    }
                    break;
            }
        }
    }

    /**
     * Each grid gets the listener whose key matches the entry its setup method highlighted, for
     * example gvMoreYear with year.
     */
    private void bindItemClickListeners() {
        gvMoreScope.setOnItemClickListener(scopeClickListener);
        gvMoreAssets.setOnItemClickListener(assetsClickListener);
        gvMoreYear.setOnItemClickListener(yearClickListener);
        gvMoreState.setOnItemClickListener(stateClickListener);
        gvMoreType.setOnItemClickListener(typeClickListener);
        gvMorePhone.setOnItemClickListener(phoneClickListener);
        gvMorePatent.setOnItemClickListener(patentClickListener);
        gvMoreBrand.setOnItemClickListener(brandClickListener);
        gvMoreDisinfo.setOnItemClickListener(disinfoClickListener);
        gvMoreWebsite.setOnItemClickListener(websiteClickListener);
        gvMoreCopyright.setOnItemClickListener(copyrightClickListener);
        gvMoreFinancing.setOnItemClickListener(financingClickListener);
    }

    // Highlights the tapped item (or clears it when tapped again) and resets all other items of the grid.
    private void toggleGridSelection(GridView grid, String key, int position) {
        TextView target;
        grid.getChildCount();
        // Only children currently laid out are visited, and child index i is compared with the
        // adapter position; the two agree while the grid's first child is item 0.
        for (int i = 0; i < grid.getChildCount(); i++) {
            target = (TextView) grid.getChildAt(i);
            if (i == position) {
                // Tapping the item whose text equals the stored value clears it. With year stored
                // as 1-2年, tapping 1-2年 stores an empty string and resets that item, while tapping
                // 3-5年 stores 3-5年 and highlights only it.
                if (!target.getText().equals(selectedFilters.get(key))) {
                    target.setBackground(getResources().getDrawable(R.drawable.search_select_item_p));
                    target.setTextColor(getResources().getColor(R.color.C2));
                    selectedFilters.put(key, String.valueOf(target.getText()));
                } else {
                    target.setBackground(getResources().getDrawable(R.drawable.search_select_item_n));
                    target.setTextColor(getResources().getColor(R.color.A3));
                    // An empty string rather than removal; onClick's isEmptyOrNull check treats it
                    // as no choice.
                    selectedFilters.put(key, "");
                }
            } else {
                // Every other item is reset, so at most one item per grid is highlighted; only the
                // views change, and the adapter's selected position is not updated here.
                target.setBackground(getResources().getDrawable(R.drawable.search_select_item_n));
                target.setTextColor(getResources().getColor(R.color.A3));
            }

        }
    }

    /**
     * Applies the layout flags, then the VIP styling, then each grid's adapter; runs once per view
     * creation.
     */
    private void updateFilterViews() {
        if (compactMode) {
            vipModuleLl.setVisibility(View.GONE);
            // The new cap is set on the layout and requestLayout asks for a fresh measure so the
            // cap takes effect.
            rlMoreBg.setLayoutMaxHeight(UiUtils.getDimensionPixelSize(R.dimen.base320dp));
            rlMoreBg.requestLayout();
        } else {
            rlMoreBg.setLayoutMaxHeight(UiUtils.getDimensionPixelSize(R.dimen.base400dp));
            rlMoreBg.requestLayout();
        }

        if (scopeHidden) {
            llMoreScope.setVisibility(View.GONE);
        } else {
            llMoreScope.setVisibility(View.VISIBLE);
        }

        // The seven gated titles use A4 and the VIP prompt rlVipBottom is hidden when the user may
        // pick them or in compact mode; otherwise they use A5 and the prompt shows. The adapters
        // and tap listeners check only VIP or reporter status, not compactMode.
        if (AppPreferences.getInstance().isVipValid() || AppPreferences.getInstance().isLoginTypeReporter() || compactMode) {
            titleBrandTv.setTextColor(UiUtils.getColor(R.color.A4));
            titleDishonestTv.setTextColor(UiUtils.getColor(R.color.A4));
            titlePatentTv.setTextColor(UiUtils.getColor(R.color.A4));
            titlePhoneTv.setTextColor(UiUtils.getColor(R.color.A4));
            titleCopyrightTv.setTextColor(UiUtils.getColor(R.color.A4));
            titleFinancingTv.setTextColor(UiUtils.getColor(R.color.A4));
            titleWebsiteTv.setTextColor(UiUtils.getColor(R.color.A4));
            rlVipBottom.setVisibility(View.GONE);
        } else {
            titleBrandTv.setTextColor(UiUtils.getColor(R.color.A5));
            titleDishonestTv.setTextColor(UiUtils.getColor(R.color.A5));
            titlePatentTv.setTextColor(UiUtils.getColor(R.color.A5));
            titlePhoneTv.setTextColor(UiUtils.getColor(R.color.A5));
            titleCopyrightTv.setTextColor(UiUtils.getColor(R.color.A5));
            titleFinancingTv.setTextColor(UiUtils.getColor(R.color.A5));
            titleWebsiteTv.setTextColor(UiUtils.getColor(R.color.A5));
            rlVipBottom.setVisibility(View.VISIBLE);
        }

        // Every setup method below reads selectedFilters, so loadSelectedFilters must already have
        // run.
        setupScopeGrid();
        setupAssetsGrid();
        setupYearGrid();
        setupStateGrid();
        setupTypeGrid();
        setupPhoneGrid();
        setupPatentGrid();
        setupBrandGrid();
        setupDisinfoGrid();
        setupWebsiteGrid();
        setupCopyrightGrid();
        setupFinancingGrid();
    }

    /**
     * The adapter is created once and then reused. indexOf gives -1 for a null, empty or unknown
     * stored value; for example, finac stored as 无融资信息 gives 1, the second item.
     */
    private void setupFinancingGrid() {
        if (financingAdapter == null) {
            financingAdapter = new SearchRecentList(financingOptions, context);
        }
        int index = financingOptions.indexOf(selectedFilters.get("finac"));

        // setEnabled runs again on every setup, so a change of VIP status shows the next time the
        // view is created.
        financingAdapter.setEnabled(AppPreferences.getInstance().isVipValid() || AppPreferences.getInstance().isLoginTypeReporter());

        financingAdapter.setSelectedPosition(index);

        // The adapter is set again each time because a recreated view has a new GridView instance.
        gvMoreFinancing.setAdapter(financingAdapter);
    }

    private void setupCopyrightGrid() {
        if (copyrightAdapter == null) {
            copyrightAdapter = new SearchSelectList(copyrightOptions, context);
        }
        int index = copyrightOptions.indexOf(selectedFilters.get("copyright"));

        copyrightAdapter.setEnabled(AppPreferences.getInstance().isVipValid() || AppPreferences.getInstance().isLoginTypeReporter());

        copyrightAdapter.setSelectedPosition(index);

        gvMoreCopyright.setAdapter(copyrightAdapter);
    }

    /**
     * When the scope grid field is null, the panel asks the host to close it instead of filling
     * the grid; otherwise the adapter is created once and attached with the stored scope
     * highlighted.
     */
    private void setupScopeGrid() {
        if (gvMoreScope == null && selfFragment != null) {
            filterHost.onFragmentToggle(false, selfFragment);
        } else {
            if (scopeAdapter == null) {
                scopeAdapter = new ContextListAdapter(scopeOptions, context);
            }

            if (gvMoreScope != null) {
                scopeAdapter.setSelectedPosition(scopeOptions.indexOf(selectedFilters.get("scopeType")));
                gvMoreScope.setAdapter(scopeAdapter);
            }
        }

    }

    /**
     * Same pattern as setupScopeGrid, keyed by assets; this grid is not gated.
     */
    private void setupAssetsGrid() {
        if (gvMoreAssets == null && selfFragment != null) {
            filterHost.onFragmentToggle(false, selfFragment);
        } else {
            if (assetsAdapter == null) {
                assetsAdapter = new SimpleStringAdapter(assetsOptions, context);
            }
            if (gvMoreAssets != null) {
                assetsAdapter.setSelectedPosition(assetsOptions.indexOf(selectedFilters.get("assets")));
                gvMoreAssets.setAdapter(assetsAdapter);
            }
        }
    }

    /**
     * Not gated, so only the selected position is refreshed before attaching.
     */
    private void setupYearGrid() {
        if (yearAdapter == null) {
            yearAdapter = new SecondaryListAdapter(yearOptions, context);
        }
        yearAdapter.setSelectedPosition(yearOptions.indexOf(selectedFilters.get("year")));

        gvMoreYear.setAdapter(yearAdapter);
    }

    /**
     * Gated like the financing grid; the key disinfo is the same in the pending map, the host
     * selections and the query params.
     */
    private void setupDisinfoGrid() {
        if (disinfoAdapter == null) {
            disinfoAdapter = new SearchKeywordList(disinfoOptions, context);
        }
        int index = disinfoOptions.indexOf(selectedFilters.get("disinfo"));

        disinfoAdapter.setEnabled(AppPreferences.getInstance().isVipValid() || AppPreferences.getInstance().isLoginTypeReporter());

        disinfoAdapter.setSelectedPosition(index);

        gvMoreDisinfo.setAdapter(disinfoAdapter);
    }

    /**
     * Reads the hasWebsite entry; gated like the other has/has-not grids.
     */
    private void setupWebsiteGrid() {
        if (websiteAdapter == null) {
            websiteAdapter = new SearchHistoryList(websiteOptions, context);
        }
        int index = websiteOptions.indexOf(selectedFilters.get("hasWebsite"));

        websiteAdapter.setEnabled(AppPreferences.getInstance().isVipValid() || AppPreferences.getInstance().isLoginTypeReporter());

        websiteAdapter.setSelectedPosition(index);

        gvMoreWebsite.setAdapter(websiteAdapter);
    }

    /**
     * Reads the brand entry; gated like the other has/has-not grids.
     */
    private void setupBrandGrid() {
        if (brandAdapter == null) {
            brandAdapter = new SearchTagList(brandOptions, context);
        }
        int index = brandOptions.indexOf(selectedFilters.get("brand"));

        brandAdapter.setEnabled(AppPreferences.getInstance().isVipValid() || AppPreferences.getInstance().isLoginTypeReporter());

        brandAdapter.setSelectedPosition(index);

        gvMoreBrand.setAdapter(brandAdapter);
    }

    /**
     * Reads the patent entry; gated like the other has/has-not grids.
     */
    private void setupPatentGrid() {
        if (patentAdapter == null) {
            patentAdapter = new SearchSuggestList(patentOptions, context);
        }
        int index = patentOptions.indexOf(selectedFilters.get("patent"));

        patentAdapter.setEnabled(AppPreferences.getInstance().isVipValid() || AppPreferences.getInstance().isLoginTypeReporter());

        patentAdapter.setSelectedPosition(index);

        gvMorePatent.setAdapter(patentAdapter);
    }

    /**
     * Reads the phone entry; gated even though its codes on commit are 2 and 3 rather than 1 and
     * 0.
     */
    private void setupPhoneGrid() {
        if (phoneAdapter == null) {
            phoneAdapter = new SearchResultList(phoneOptions, context);
        }
        int index = phoneOptions.indexOf(selectedFilters.get("phone"));

        phoneAdapter.setEnabled(AppPreferences.getInstance().isVipValid() || AppPreferences.getInstance().isLoginTypeReporter());

        phoneAdapter.setSelectedPosition(index);

        gvMorePhone.setAdapter(phoneAdapter);
    }

    /**
     * Type and state are open to every user, so these two setups make no setEnabled call.
     */
    private void setupTypeGrid() {
        if (typeAdapter == null) {
            typeAdapter = new SearchOptionList(typeOptions, context);
        }
        int index = typeOptions.indexOf(selectedFilters.get("type"));

        typeAdapter.setSelectedPosition(index);

        gvMoreType.setAdapter(typeAdapter);
    }

    private void setupStateGrid() {
        if (stateAdapter == null) {
            stateAdapter = new SearchFilterList(stateOptions, context);
        }

        int index = stateOptions.indexOf(selectedFilters.get("state"));

        stateAdapter.setSelectedPosition(index);

        gvMoreState.setAdapter(stateAdapter);
    }

    /**
     * Runs before onCreateView, so context is set by the time the adapters are built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.debug(LOG_TAG + ":onAttach");
        this.context = context;
    }

    /**
     * The support Fragment's onAttach(Context) calls this overload when the host is an activity,
     * so both run; only the activity is checked for SearchContract, even in attach_fragment mode.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
        if (hostActivity != null && hostActivity instanceof SearchContract) {
            vipListener = (SearchContract) hostActivity;
        }
    }

    /**
     * Unbinding nulls the view fields but keeps the adapters and selectedFilters; the next
     * onCreateView binds a new view, reattaches those adapters and reloads the selections.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        LogUtils.debug(LOG_TAG + ":onDestroyView");
    }

    /**
     * Writes to the query params. readFilter reads the filter selections, which is a different map.
     */
    public void storeFilter(String key, String value) {
        // Every query value written on commit passes through here; a cleared filter is written as
        // an empty string, while only the selections map has keys removed.
        filterHost.getQueryParams().put(key, value);
    }

    /**
     * The value is cast to String, so a non-String value under the key throws ClassCastException;
     * an absent key gives null.
     */
    public String readFilter(String key) {
        return (String) filterHost.getFilterSelections().get(key);
    }

    /**
     * rl_more_bg reaches this method through its listener but matches no case, so taps on it have
     * no effect here.
     */
    @OnClick({R.id.more_commit, R.id.rl_more, R.id.open_vip_ll,R.id.rl_more_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            // Commit treats every filter the same way. No choice removes the display text from the
            // host's selections and writes an empty query value; a choice stores its text and
            // writes its code. A text that matches no case leaves that query value as it was.
            case R.id.more_commit:
                if (StringUtils.isEmptyOrNull(selectedFilters.get("scopeType"))) {
                    filterHost.getFilterSelections().remove("scopeType");
                    // The query key is scopeTpey while the selection key is scopeType, so code
                    // reading either map must use that map's spelling.
                    storeFilter("scopeTpey", "");
                } else {
                    filterHost.getFilterSelections().put("scopeType", selectedFilters.get("scopeType"));
                    if (StringUtils.isEmptyOrNull(readFilter("scopeType"))) {
                        storeFilter("scopeTpey", "");
                    } else {
                        // Maps the display text to a scope code; for example, 律师事务所 is written as
                        // lawFirm.
                        switch (selectedFilters.get("scopeType")) {
                            case "企业":
                                storeFilter("scopeTpey", "company");
                                break;
                            case "股东/高管":
                                storeFilter("scopeTpey", "human");
                                break;
                            case "产品/商标":
                                storeFilter("scopeTpey", "brand");
                                break;
                            case "联系方式":
                                storeFilter("scopeTpey", "similarAddr");
                                break;
                            case "经营范围":
                                storeFilter("scopeTpey", "scope");
                                break;
                            case "社会组织":
                                storeFilter("scopeTpey", "npo");
                                break;
                            case "律师事务所":
                                storeFilter("scopeTpey", "lawFirm");
                                break;
                            case "香港企业":
                                storeFilter("scopeTpey", "hk");
                                break;
                            case "事业单位":
                                storeFilter("scopeTpey", "institution");
                                break;
                            case "基金会":
                                storeFilter("scopeTpey", "npo_foundation");
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Read once, so every year boundary below is measured from the same instant.
                long serverTimeMillis = App.getServerTimeMillis();
                // 不限 is handled like an empty choice here and for year, and the host's Assets
                // entry is removed.
                if (StringUtils.isEmptyOrNull(selectedFilters.get("assets")) || "不限".equals(selectedFilters.get("assets"))) {
                    filterHost.getFilterSelections().remove("Assets");
                    storeFilter(moneyStartKey, "");
                    storeFilter(moneyEndKey, "");
                } else {
                    filterHost.getFilterSelections().put("Assets", selectedFilters.get("assets"));
                    String assetsString = readFilter("Assets");
                    if (StringUtils.isEmptyOrNull(assetsString)) {
                        storeFilter(moneyStartKey, "");
                        storeFilter(moneyEndKey, "");
                    } else if ("100万以下".equals(assetsString)) {
                        storeFilter(moneyStartKey, "0");
                        storeFilter(moneyEndKey, "100");
                    } else if ("100-200万".equals(assetsString)) {
                        storeFilter(moneyStartKey, "100");
                        storeFilter(moneyEndKey, "200");
                    } else if ("200-500万".equals(assetsString)) {
                        storeFilter(moneyStartKey, "200");
                        storeFilter(moneyEndKey, "500");
                    } else if ("500-1000万".equals(assetsString)) {
                        storeFilter(moneyStartKey, "500");
                        storeFilter(moneyEndKey, "1000");
                    } else if ("1000万以上".equals(assetsString)) {
                        storeFilter(moneyStartKey, "1000");
                        storeFilter(moneyEndKey, "");
                    }


                }

                if (StringUtils.isEmptyOrNull(selectedFilters.get("year")) || "不限".equals(selectedFilters.get("year"))) {
                    filterHost.getFilterSelections().remove("Year");
                    storeFilter(establishTimeStartKey, "");
                    storeFilter(establishTimeEndKey, "");
                } else {
                    filterHost.getFilterSelections().put("Year", selectedFilters.get("year"));
                    String yearString = readFilter("Year");
                    if (StringUtils.isEmptyOrNull(yearString)) {
                        storeFilter(establishTimeStartKey, "");
                        storeFilter(establishTimeEndKey, "");
                    } else if ("1年内".equals(yearString)) {
                        // A year here is 60·60·24·365·1000 = 31,536,000,000 ms, with no leap days.
                        // The int part is computed first and then widened by 1000L; even the
                        // ten-year product 315,360,000 fits in int, so nothing overflows. With
                        // serverTimeMillis 100,000,000,000, 1年内 writes start 68,464,000,000 and
                        // end 100,000,000,000.
                        storeFilter(establishTimeStartKey, String.valueOf(serverTimeMillis - 60 * 60 * 24 * 365 * 1000L));
                        storeFilter(establishTimeEndKey, String.valueOf(serverTimeMillis));
                    } else if ("1-2年".equals(yearString)) {
                        // Start is always the older bound, so 1-2年 covers establishment times from
                        // two years back up to one year back.
                        storeFilter(establishTimeStartKey, String.valueOf(serverTimeMillis - 2 * 60 * 60 * 24 * 365 * 1000L));
                        storeFilter(establishTimeEndKey, String.valueOf(serverTimeMillis - 60 * 60 * 24 * 365 * 1000L));

                    } else if ("2-3年".equals(yearString)) {
                        storeFilter(establishTimeStartKey, String.valueOf(serverTimeMillis - 3 * 60 * 60 * 24 * 365 * 1000L));
                        storeFilter(establishTimeEndKey, String.valueOf(serverTimeMillis - 2 * 60 * 60 * 24 * 365 * 1000L));
                    } else if ("3-5年".equals(yearString)) {
                        storeFilter(establishTimeStartKey, String.valueOf(serverTimeMillis - 5 * 60 * 60 * 24 * 365 * 1000L));
                        storeFilter(establishTimeEndKey, String.valueOf(serverTimeMillis - 3 * 60 * 60 * 24 * 365 * 1000L));
                    } else if ("5-10年".equals(yearString)) {
                        storeFilter(establishTimeStartKey, String.valueOf(serverTimeMillis - 10 * 60 * 60 * 24 * 365 * 1000L));
                        storeFilter(establishTimeEndKey, String.valueOf(serverTimeMillis - 5 * 60 * 60 * 24 * 365 * 1000L));
                    } else if ("10年以上".equals(yearString)) {
                        // The oldest bracket is open at its older end: start is empty and end lies
                        // ten years back.
                        storeFilter(establishTimeStartKey, "");
                        storeFilter(establishTimeEndKey, String.valueOf(serverTimeMillis - 10 * 60 * 60 * 24 * 365 * 1000L));
                    }
                }

                if (StringUtils.isEmptyOrNull(selectedFilters.get("state"))) {
                    filterHost.getFilterSelections().remove("state");
                    storeFilter("state", "");
                } else {
                    filterHost.getFilterSelections().put("state", selectedFilters.get("state"));
                    if (StringUtils.isEmptyOrNull(readFilter("state"))) {
                        storeFilter("state", "");
                    } else {
                        // The state value written is the display text itself; a text outside these
                        // five cases writes nothing.
                        switch (selectedFilters.get("state")) {
                            case "在业":
                                storeFilter("state", "在业");
                                break;
                            case "存续":
                                storeFilter("state", "存续");
                                break;
                            case "吊销":
                                storeFilter("state", "吊销");
                                break;
                            case "注销":
                                storeFilter("state", "注销");
                                break;
                            case "迁出":
                                storeFilter("state", "迁出");
                                break;
                            default:
                                break;
                        }
                    }
                }
/*
 *
 * 币种类型 1:人民币 2美元 3其余 ，传入值： 1 2 3*/

                if (StringUtils.isEmptyOrNull(selectedFilters.get("type"))) {
                    filterHost.getFilterSelections().remove("type");
                    storeFilter("type", "");
                } else {
                    filterHost.getFilterSelections().put("type", selectedFilters.get("type"));
                    if (StringUtils.isEmptyOrNull(readFilter("type"))) {
                        storeFilter("type", "");
                    } else {
                        switch (selectedFilters.get("type")) {
                            case "人民币":
                                storeFilter("type", "1");
                                break;
                            case "美元":
                                storeFilter("type", "2");
                                break;
                            case "其它":
                                storeFilter("type", "3");
                                break;
                            default:
                                break;
                        }
                    }
                }


/*
// 电话 有固话-2 有手机-3 传入值：2 3 */
                if (StringUtils.isEmptyOrNull(selectedFilters.get("phone"))) {
                    filterHost.getFilterSelections().remove("phone");
                    storeFilter("phone", "");
                } else {
                    filterHost.getFilterSelections().put("phone", selectedFilters.get("phone"));
                    if (StringUtils.isEmptyOrNull(readFilter("phone"))) {
                        storeFilter("phone", "");
                    } else {
                        switch (selectedFilters.get("phone")) {
                            case "有固话号":
                                storeFilter("phone", "2");
                                break;
                            case "有手机号":
                                storeFilter("phone", "3");
                                break;
                            default:
                                break;
                        }
                    }
                }


/* 专利信息  有-1 无-0  传入值：0 1*/
                if (StringUtils.isEmptyOrNull(selectedFilters.get("patent"))) {
                    filterHost.getFilterSelections().remove("patent");
                    storeFilter("patent", "");
                } else {
                    filterHost.getFilterSelections().put("patent", selectedFilters.get("patent"));
                    if (StringUtils.isEmptyOrNull(readFilter("patent"))) {
                        storeFilter("patent", "");
                    } else {
                        switch (selectedFilters.get("patent")) {
                            case "有专利信息":
                                storeFilter("patent", "1");
                                break;
                            case "无专利信息":
                                storeFilter("patent", "0");
                                break;
                            default:
                                break;
                        }
                    }
                }


                /*商标信息  有-1 无-0  传入值：0 1*/
                if (StringUtils.isEmptyOrNull(selectedFilters.get("brand"))) {
                    filterHost.getFilterSelections().remove("brand");
                    storeFilter("brand", "");
                } else {
                    filterHost.getFilterSelections().put("brand", selectedFilters.get("brand"));
                    if (StringUtils.isEmptyOrNull(readFilter("brand"))) {
                        storeFilter("brand", "");
                    } else {
                        switch (selectedFilters.get("brand")) {
                            case "有商标信息":
                                storeFilter("brand", "1");
                                break;
                            case "无商标信息":
                                storeFilter("brand", "0");
                                break;
                            default:
                                break;
                        }
                    }
                }
                /*失信信息  有-1 无-0  传入值：0 1*/
                if (StringUtils.isEmptyOrNull(selectedFilters.get("disinfo"))) {
                    filterHost.getFilterSelections().remove("disinfo");
                    storeFilter("disinfo", "");
                } else {
                    filterHost.getFilterSelections().put("disinfo", selectedFilters.get("disinfo"));
                    if (StringUtils.isEmptyOrNull(readFilter("disinfo"))) {
                        storeFilter("disinfo", "");
                    } else {
                        switch (selectedFilters.get("disinfo")) {
                            case "有失信信息":
                                storeFilter("disinfo", "1");
                                break;
                            case "无失信信息":
                                storeFilter("disinfo", "0");
                                break;
                            default:
                                break;
                        }
                    }
                }
                /*网址信息*/
                if (StringUtils.isEmptyOrNull(selectedFilters.get("hasWebsite"))) {
                    filterHost.getFilterSelections().remove("hasWebsite");
                    storeFilter("hasWebsite", "");
                } else {
                    filterHost.getFilterSelections().put("hasWebsite", selectedFilters.get("hasWebsite"));
                    if (StringUtils.isEmptyOrNull(readFilter("hasWebsite"))) {
                        storeFilter("hasWebsite", "");
                    } else {
                        switch (selectedFilters.get("hasWebsite")) {
                            case "有网址信息":
                                storeFilter("hasWebsite", "1");
                                break;
                            case "无网址信息":
                                storeFilter("hasWebsite", "0");
                                break;
                            default:
                                break;
                        }
                    }
                }
                /*软件著作权*/
                if (StringUtils.isEmptyOrNull(selectedFilters.get("copyright"))) {
                    filterHost.getFilterSelections().remove("copyright");
                    storeFilter("copyright", "");
                } else {
                    filterHost.getFilterSelections().put("copyright", selectedFilters.get("copyright"));
                    if (StringUtils.isEmptyOrNull(readFilter("copyright"))) {
                        storeFilter("copyright", "");
                    } else {
                        switch (selectedFilters.get("copyright")) {
                            case "有软件著作权":
                                storeFilter("copyright", "1");
                                break;
                            case "无软件著作权":
                                storeFilter("copyright", "0");
                                break;
                            default:
                                break;
                        }
                    }
                }

                /*融资信息*/
                if (StringUtils.isEmptyOrNull(selectedFilters.get("finac"))) {
                    filterHost.getFilterSelections().remove("finac");
                    storeFilter("finac", "");
                } else {
                    filterHost.getFilterSelections().put("finac", selectedFilters.get("finac"));
                    if (StringUtils.isEmptyOrNull(readFilter("finac"))) {
                        storeFilter("finac", "");
                    } else {
                        switch (selectedFilters.get("finac")) {
                            case "有融资信息":
                                storeFilter("finac", "1");
                                break;
                            case "无融资信息":
                                storeFilter("finac", "0");
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Builds the label for filter title 1 from the pending map by counting values that
                // are neither null, empty nor 不限. Exactly one shows that text, more than one shows
                // 多选 and none shows 更多. HashMap order does not matter, because a single text is
                // shown only when the count is one; for example, year 1-2年 plus state 存续 gives 多选.
                if (selectedFilters != null) {
                    int validCount = 0;
                    String filterLabel = "";
                    for (String key : selectedFilters.keySet()) {
                        if (!"不限".equals(selectedFilters.get(key)) && !StringUtils.isEmptyOrNull(selectedFilters.get(key))) {
                            filterLabel = selectedFilters.get(key);
                            validCount++;
                        }
                    }
                    if (validCount > 1) {
                        filterLabel = "多选";
                    }
                    filterHost.setFilterTitle(1, StringUtils.isEmptyOrNull(filterLabel) ? "更多" : filterLabel);
                } else {
                    filterHost.setFilterTitle(1, "更多");
                }
                // Commit ends by asking the host to hide this fragment, the same call that rl_more
                // makes.
                filterHost.onFragmentToggle(false, selfFragment);
                break;
            // Sends both tracking events. openVipIntro runs only when the activity implements
            // SearchContract; otherwise the tap does nothing further.
            case R.id.open_vip_ll:
                AnalyticsEvents.trackEvent("filtrate_become_vip");
                PingTracker.track("searchresult.filter.becomeVIP");
                if (vipListener != null) {
                    vipListener.openVipIntro();
                }
                break;
            // Closes without copying selectedFilters, so the host keeps its previous selections
            // and query params.
            case R.id.rl_more:
                filterHost.onFragmentToggle(false, selfFragment);
                break;

        }
    }

    /**
     * The lifecycle overrides from here on only log and then call through to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debug(LOG_TAG + "onResume");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debug(LOG_TAG + "onCreate");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.debug(LOG_TAG + "onActivityCreated");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.debug(LOG_TAG + "onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.debug(LOG_TAG + "onPause");
    }

}
