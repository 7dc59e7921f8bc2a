/*
 * Shows a grid of trademark type filters, read from a bundled JSON asset, as an overlay inside a
 * SearchResultHubActivity, whose selection index, filter titles and query params it reads and
 * writes. Tapping an item selects it, or clears the choice if it is already selected. Either way
 * it stores the type code in the activity's query params and asks the activity to close the
 * overlay.
 */
package com.talnotra.skyeye.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.SearchResultHubActivity;
import com.talnotra.skyeye.adapters.TradeMarkFilterAdapter;
import com.talnotra.skyeye.bean.TradeMarkFilterBean;
import com.talnotra.skyeye.utils.MiscUtils;

import java.util.List;

public class BrandFragment extends Fragment {

    @Bind(R.id.rl_mark_filter_bg)
    RelativeLayout rlMarkFilterBg;
    @Bind(R.id.rl_mark_filter)
    RelativeLayout rlMarkFilter;
    @Bind(R.id.gv_mark_filter)
    GridView gvMarkFilter;
    private View rootView;
    private SearchResultHubActivity activity;

    private TradeMarkFilterAdapter markFilterAdapter;
    private List<TradeMarkFilterBean.DataBean> markFilterList;
    public int filterIndex;
    private String markType;
    private Context context;
    private final String typeKey = "type";

    private boolean viewCreated = false;
    private Fragment fragment = this;
    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        // The cast throws if the fragment is attached to any other kind of context.
        this.activity = (SearchResultHubActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.brand_filter_fragment, container, false);
        // Binding must come before loadFilterData, which decides from gvMarkFilter whether to fill
        // the grid or close the overlay.
        ButterKnife.bind(this, rootView);
        viewCreated = true;
        markType = "";
        loadFilterData();
        initViews();
        bindItemClick();
        return rootView;
    }

    private void bindItemClick() {
        gvMarkFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A second tap on the selected position works as a toggle: index -1 and an empty
                // code clear the filter, and the tab gets a fixed default label.
                if (position == activity.getSelectedIndex()) {
                    markType = "商标筛选";
                    activity.setSelectedIndex(-1);
                    saveTypeFilter("");
                } else {
                    // Example: with selected index 1, tapping position 3 takes item 3's title as
                    // the label and its code as the "type" query value, and makes 3 the selected
                    // index.
                    markType = markFilterAdapter.getDataBean(position).getTitle();
                    activity.setSelectedIndex(position);
                    saveTypeFilter(markFilterAdapter.getDataBean(position).getCode());
                }
                // The tab label is set first, then it is cached under "MarkType", then the
                // overlay closes.
                activity.setFilterTitle(SearchResultHubActivity.TAB_BRAND, markType);
                activity.getFilterSelections().put("MarkType", markType);
                activity.onFragmentToggle(false, fragment);
            }
        });
    }

    private void loadFilterData() {
        // If binding left the grid null, the overlay is closed instead of loading data.
        if (gvMarkFilter == null && fragment != null) {
            activity.onFragmentToggle(false, fragment);
        } else {
            // The asset is read again on every view creation, but the adapter is built only once
            // per fragment instance and reused afterwards.
            markFilterList = MiscUtils.readAssetJson("tradeMarkFilter.json", TradeMarkFilterBean.class).getData();
            if (markFilterAdapter == null) {
                markFilterAdapter = new TradeMarkFilterAdapter(markFilterList, context);
            }

            // The highlight mirrors the activity's selected index, so the grid reopens showing the
            // current choice; -1 highlights nothing.
            markFilterAdapter.setSelectedPosition(activity.getSelectedIndex());
            if (gvMarkFilter != null) {
                gvMarkFilter.setAdapter(markFilterAdapter);
            }
        }
    }


    private void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_mark_filter, R.id.rl_mark_filter_bg})
    public void onClick(View view) {
        // Only the foreground container closes the overlay; a click on rl_mark_filter_bg matches
        // no case and does nothing here.
        switch (view.getId()) {
            case R.id.rl_mark_filter:
                activity.onFragmentToggle(false, fragment);
                break;
        }
    }

    /**
     * An empty string is stored rather than the key being removed, so "type" stays present in the
     * shared query map.
     */
    public void saveTypeFilter(String type) {
        activity.getQueryParams().put(typeKey, type);
    }

}
