/*
 * Presents four grids of filter choices inside NearCompanyActivity: registered capital,
 * registration years, company state and capital type. Each tap becomes keys in the activity's
 * request parameter map. onActivityCreated fills the item lists, builds one selection adapter per
 * grid and attaches the click listeners last. Each listener reads its adapter field and writes or
 * removes keys in the shared map directly. The commit button only counts the current selections to
 * choose a label, then hands the same map to activity.applyFilter. Under any other host, activity,
 * params and the adapters stay null, and taps change nothing.
 */
package com.talnotra.skyeye.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.NearCompanyActivity;
import com.talnotra.skyeye.adapters.SelectorStringAdapter;
import com.talnotra.skyeye.adapters.StringSelectorAdapter;
import com.talnotra.skyeye.adapters.TextSelectorAdapter;
import com.talnotra.skyeye.adapters.SimpleStringAdapter2;
import com.talnotra.skyeye.widget.MaxHeightRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisMoreFragment extends Fragment {

    @Bind(R.id.more_commit)
    Button moreCommit;
    @Bind(R.id.bottom_ll)
    RelativeLayout bottomLl;
    @Bind(R.id.gv_more_assets)
    GridView gvMoreAssets;
    @Bind(R.id.tv_zcnx)
    TextView tvZcnx;
    @Bind(R.id.gv_more_year)
    GridView gvMoreYear;
    @Bind(R.id.tv_qyzt)
    TextView tvQyzt;
    @Bind(R.id.gv_com_state)
    GridView gvComState;
    @Bind(R.id.tv_zblx)
    TextView tvZblx;
    @Bind(R.id.gv_capital_type)
    GridView gvCapitalType;
    @Bind(R.id.rl_more_bg)
    MaxHeightRelativeLayout rlMoreBg;
    @Bind(R.id.rl_more)
    RelativeLayout rlMore;
    private View rootView;
    /**
     * Set only when the host is a NearCompanyActivity; onClick skips applyFilter while it is null.
     */
    private NearCompanyActivity activity;
    /**
     * This is the map returned by getRequestParams. The listeners change it in place and onClick
     * passes it back to applyFilter, so a key stays set until its grid reports no selection.
     */
    private Map<String, String> params;

    /**
     * 网格内容
     */

    // 注册资本
    private List<String> assetsItems = new ArrayList<>();
    /**
     * The four adapter classes differ, but the listeners use the same three calls on each:
     * toggleSelection, getSelectedItem and getSelectedPosition. A null item is treated as no
     * selection, and collectSelected treats position -1 the same way.
     */
    public TextSelectorAdapter assetsAdapter;
    // 注册年限
    private List<String> yearItems = new ArrayList<>();
    public StringSelectorAdapter yearAdapter;
    // 企业状态
    private List<String> stateItems = new ArrayList<>();
    public SimpleStringAdapter2 stateAdapter;
    // 资本类型
    private List<String> capitalItems = new ArrayList<>();
    public SelectorStringAdapter capitalAdapter;
    //定义map关系,param,selectindex,遍历多selectindex的集合
    private Map<String, Integer> selectedIndexes = new HashMap<>();
    //所选项的文字
    private List<String> selectedValues = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        rootView = inflater.inflate(R.layout.dismorefragment, container, false);
        // Fills every @Bind field from rootView; those fields are null before this call and again
        // after onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initActivity runs first so that params exists before any tap. initData must fill the
        // lists before the adapters are built from them.
        initActivity();
        initData();
        initAdapters();
        bindListeners();
    }

    private void initActivity() {
        // Any other host leaves activity and params null, and every listener checks for that
        // before touching the map.
        if (getActivity() != null && getActivity() instanceof NearCompanyActivity) {
            activity = (NearCompanyActivity) getActivity();
            params = activity.getRequestParams();
        }
    }

    /**
     * 注册监听
     */
    private void bindListeners() {
        // The listener fields are created with the fragment, so they already exist here. They look
        // up the adapter fields only when a tap arrives.
        gvMoreAssets.setOnItemClickListener(assetsListener);
        gvMoreYear.setOnItemClickListener(yearListener);
        gvComState.setOnItemClickListener(stateListener);
        gvCapitalType.setOnItemClickListener(capitalListener);
    }

    private void initAdapters() {
        initAssetsAdapter();
        initYearAdapter();
        initStateAdapter();
        initCapitalAdapter();
    }

    private void initCapitalAdapter() {
        if (getActivity() != null && getActivity() instanceof NearCompanyActivity) {
            // The adapter is only built for a NearCompanyActivity host; otherwise the grid gets no
            // adapter and capitalAdapter stays null.
            capitalAdapter = new SelectorStringAdapter(getActivity(), capitalItems);
            gvCapitalType.setAdapter(capitalAdapter);
        }
    }

    private void initStateAdapter() {
        if (getActivity() != null && getActivity() instanceof NearCompanyActivity) {
            stateAdapter = new SimpleStringAdapter2(getActivity(), stateItems);
            gvComState.setAdapter(stateAdapter);
        }
    }

    private void initYearAdapter() {
        if (getActivity() != null && getActivity() instanceof NearCompanyActivity) {
            yearAdapter = new StringSelectorAdapter(getActivity(), yearItems);
            gvMoreYear.setAdapter(yearAdapter);
        }


    }

    private void initAssetsAdapter() {
        if (getActivity() != null && getActivity() instanceof NearCompanyActivity) {
            assetsAdapter = new TextSelectorAdapter(getActivity(), assetsItems);
            gvMoreAssets.setAdapter(assetsAdapter);
        }
    }

    /**
     * These labels must match the exact strings compared in the listeners. For example,
     * assetsListener turns "200-500万" into moneyStart 200 and moneyEnd 500. A label with no
     * matching branch writes no keys at all.
     */
    private void initData() {
        // 注册资本
        assetsItems.add("100万以下");
        assetsItems.add("100-200万");
        assetsItems.add("200-500万");
        assetsItems.add("500-1000万");
        assetsItems.add("1000万以上");

        // 注册年限
        yearItems.add("1年内");
        yearItems.add("1-2年");
        yearItems.add("2-3年");
        yearItems.add("3-5年");
        yearItems.add("5-10年");
        yearItems.add("10年以上");

        // 企业状态
        stateItems.add("在业");
        stateItems.add("存续");
        stateItems.add("吊销");
        stateItems.add("注销");
        stateItems.add("迁出");

        // 资本类型
        capitalItems.add("人民币");
        capitalItems.add("美元");
        capitalItems.add("其它");
    }

    private AdapterView.OnItemClickListener assetsListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (assetsAdapter != null) {
                // The item read after toggling decides the outcome: a matched label overwrites
                // both money keys, and a null item removes both.
                assetsAdapter.toggleSelection(position);
                String selected = assetsAdapter.getSelectedItem();
                assetsAdapter.getSelectedPosition();
                // When params is null but an item is selected, control reaches the else branch.
                // That branch acts only on a null item, so nothing happens.
                if (params != null && selected != null) {
                    if (selected.equals("100万以下")) {
                        params.put("moneyStart", "0");
                        params.put("moneyEnd", "100");
                    } else if (selected.equals("100-200万")) {
                        params.put("moneyStart", "100");
                        params.put("moneyEnd", "200");
                    } else if (selected.equals("200-500万")) {
                        params.put("moneyStart", "200");
                        params.put("moneyEnd", "500");
                    } else if (selected.equals("500-1000万")) {
                        params.put("moneyStart", "500");
                        params.put("moneyEnd", "1000");
                    } else if (selected.equals("1000万以上")) {
                        params.put("moneyStart", "1000");
                        // An empty moneyEnd leaves the upper bound open for the top range.
                        params.put("moneyEnd", "");
                    }
                } else {
                    if (selected == null) {
                        if (params != null && params.containsKey("moneyStart"))
                            params.remove("moneyStart");
                        if (params != null && params.containsKey("moneyEnd"))
                            params.remove("moneyEnd");
                    }
                }
            }
        }
    };

    private AdapterView.OnItemClickListener yearListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (yearAdapter != null) {
                yearAdapter.toggleSelection(position);
                String selected = yearAdapter.getSelectedItem();
                yearAdapter.getSelectedPosition();
                // Each range counts back whole 365-day years from server time. For example, "3-5年"
                // gives start = serverTime - 5 * 31536000000 and end = serverTime - 3 * 31536000000,
                // so it matches firms set up three to five years ago. "10年以上" leaves start empty.
                long serverTime = App.getServerTimeMillis();
                // 31536000000L 为 365 天的毫秒数
                if (params != null && selected != null) {
                    if ("1年内".equals(selected)) {
                        // Concatenating with "" stores each bound as a decimal millisecond string.
                        // With serverTime 1000000000000, this branch stores start 968464000000 and
                        // end 1000000000000.
                        params.put("estiblishTimeStart", (serverTime - 31536000000L) + "");
                        params.put("estiblishTimeEnd", serverTime + "");
                    } else if ("1-2年".equals(selected)) {
                        params.put("estiblishTimeStart", (serverTime - 31536000000L * 2) + "");
                        params.put("estiblishTimeEnd", (serverTime - 31536000000L) + "");
                    } else if ("2-3年".equals(selected)) {
                        params.put("estiblishTimeStart", (serverTime - 31536000000L * 3) + "");
                        params.put("estiblishTimeEnd", (serverTime - 31536000000L * 2) + "");
                    } else if ("3-5年".equals(selected)) {
                        params.put("estiblishTimeStart", (serverTime - 31536000000L * 5) + "");
                        params.put("estiblishTimeEnd", (serverTime - 31536000000L * 3) + "");
                    } else if ("5-10年".equals(selected)) {
                        params.put("estiblishTimeStart", (serverTime - 31536000000L * 10) + "");
                        params.put("estiblishTimeEnd", (serverTime - 31536000000L * 5) + "");
                    } else if ("10年以上".equals(selected)) {
                        // An empty start leaves the lower bound open, just as moneyEnd does for
                        // the top capital range.
                        params.put("estiblishTimeStart", "");
                        params.put("estiblishTimeEnd", (serverTime - 31536000000L * 10) + "");
                    }
                } else {
                    // A null item clears both time keys, so a deselected range stops filtering by
                    // establishment time.
                    if (selected == null) {
                        if (params != null && params.containsKey("estiblishTimeStart"))
                            params.remove("estiblishTimeStart");
                        if (params != null && params.containsKey("estiblishTimeEnd"))
                            params.remove("estiblishTimeEnd");
                    }
                }

            }
        }
    };

    private AdapterView.OnItemClickListener stateListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (stateAdapter != null) {
                stateAdapter.toggleSelection(position);
                String selected = stateAdapter.getSelectedItem();
                stateAdapter.getSelectedPosition();
                if (selected != null && params != null) {
                    // The label text itself is sent as regStatus, so the strings in stateItems are
                    // the values the request carries.
                    params.put("regStatus", selected);
                } else {
                    if (selected == null && params != null && params.containsKey("regStatus")) {
                        params.remove("regStatus");
                    }
                }
            }
        }
    };

    private AdapterView.OnItemClickListener capitalListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (capitalAdapter != null) {
                capitalAdapter.toggleSelection(position);
                String selected = capitalAdapter.getSelectedItem();
                capitalAdapter.getSelectedPosition();
                if (selected != null && params != null) {
                    if (selected.equals("人民币")) {
                        // isrmb gets "1", "2" or "3" by label, following the order of
                        // capitalItems; a label outside these three leaves isrmb unchanged.
                        params.put("isrmb", "1");
                    } else if (selected.equals("美元")) {
                        params.put("isrmb", "2");
                    } else if (selected.equals("其它")) {
                        params.put("isrmb", "3");
                    }
                } else {
                    if (selected == null && params != null && params.containsKey("isrmb")) {
                        params.remove("isrmb");
                    }
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound view fields are cleared; the adapters, listeners and item lists stay on
        // the fragment.
        ButterKnife.unbind(this);
    }

    /**
     * Returns the live map, which each commit rebuilds; it is empty until the first commit.
     */
    public Map<String, Integer> getSelectedIndexes() {
        return selectedIndexes;
    }

    @OnClick(R.id.more_commit)
    public void onClick(View view) {
        // collectSelected rebuilds the selection lists before the label is chosen. With no
        // selection the label is "更多". With exactly one, that item's text is the label, e.g.
        // "1-2年". With two or more it is "多选": selectedIndexes always has at least as many entries
        // as selectedValues, so that branch is reached. Each case passes 3 as the third argument.
        switch (view.getId()) {
            case R.id.more_commit:
                collectSelected();
                if (activity != null) {
                    if (selectedValues.size() == 0) {
                        activity.applyFilter(params, "更多", 3);
                    } else if (selectedValues.size() == 1) {
                        //如果只有一项
                        activity.applyFilter(params, selectedValues.get(0), 3);
                    } else if (selectedIndexes.size() > 1) {
                        activity.applyFilter(params, "多选", 3);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Stores one position per existing adapter under its key, then adds the selected text for each
     * position other than -1. HashMap iteration order means selectedValues is not in grid order,
     * but onClick only uses its size and, for a single entry, its value.
     */
    private void collectSelected() {
        selectedIndexes.clear();
        selectedValues.clear();
        if (assetsAdapter != null) {
            selectedIndexes.put("zczb", assetsAdapter.getSelectedPosition());
        }
        if (yearAdapter != null) {
            selectedIndexes.put("zcnx", yearAdapter.getSelectedPosition());
        }
        if (stateAdapter != null) {
            selectedIndexes.put("qyzt", stateAdapter.getSelectedPosition());
        }

        if (capitalAdapter != null) {
            selectedIndexes.put("zblx", capitalAdapter.getSelectedPosition());
        }

        //填充选中的集合内容
        for (String key : selectedIndexes.keySet()) {
            if (selectedIndexes.get(key) != -1) {
                String value = null;
                if (key.equals("zczb")) {
                    // The adapter cannot be null here, because its key is only put when the
                    // adapter existed.
                    value = assetsAdapter.getSelectedItem();
                } else if (key.equals("zcnx")) {
                    value = yearAdapter.getSelectedItem();
                } else if (key.equals("qyzt")) {
                    value = stateAdapter.getSelectedItem();
                } else if (key.equals("zblx")) {
                    value = capitalAdapter.getSelectedItem();
                }
                selectedValues.add(value);
            }
        }
    }
}
