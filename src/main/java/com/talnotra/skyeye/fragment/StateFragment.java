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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.StateAdapter;
import com.talnotra.skyeye.bean.TrademarkBean;
import com.talnotra.skyeye.detail.datadimension.trademark.TrademarkListActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.ui.MyGridView;

import java.util.List;
import java.util.Map;

/**
 * Shows a grid of trademark categories and works only inside TrademarkListActivity. onAttach keeps
 * the host only when it is that activity. onActivityCreated then pulls the categories from it and
 * wires the grid. A tap marks the cell selected, resets the host's page parameters, stores the
 * selected value under "category", and asks the host to apply the filter with the selected key, or
 * the fallback label, and 3. Under any other host the activity field stays null, so no categories
 * load, the grid gets no adapter, clicks do nothing, and getContext falls back to the application
 * instance.
 */
public class StateFragment extends Fragment {
    @Bind(R.id.gv_statefragment_item)
    MyGridView gvStatefragmentItem;
    /**
     * Survives view recreation, so a new view reuses the adapter and categories from the first
     * one.
     */
    public StateAdapter adapter;
    private Activity activity;
    private List<TrademarkBean.DataBean.CategoryBean> categories;
    private View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.statefragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Categories must be loaded before setupGrid, which returns early when none are present.
        loadCategories();
        setupGrid();
    }

    private void setupGrid() {
        // With no categories the grid gets neither an adapter nor a click listener.
        if (categories == null || categories.size() == 0) {
            return;
        }
        if (adapter == null) {
            adapter = new StateAdapter(getActivity(), categories);
        }
        gvStatefragmentItem.setAdapter(adapter);
        gvStatefragmentItem.setOnItemClickListener(itemClickListener);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (activity == null) {
                return;
            }
            // Clicks are ignored unless the host is TrademarkListActivity, which the casts below
            // require.
            if (!(activity instanceof TrademarkListActivity)) {
                return;
            }

            if (adapter != null) {
                adapter.setSelectedPosition(position);
                TrademarkListActivity tmActivity =
                        (TrademarkListActivity) activity;
                // Page parameters are reset before the category is written, so the filtered list
                // starts from fresh paging.
                Map<String, Object> pgParams = tmActivity.resetPageParams();
                String selValue = adapter.getSelectedValue();
                String selKey = adapter.getSelectedKey();
                // A null map skips storing the category, but the filter is still applied.
                if (pgParams != null) {
                    pgParams.put("category", selValue);
                }
                // An empty or null key falls back to the fixed label.
                if (!StringUtils.isEmptyOrNull(selKey)) {
                    tmActivity.applyFilter(selKey, 3);
                } else {
                    tmActivity.applyFilter("状态", 3);
                }
            }
        }
    };

    private void loadCategories() {
        if (activity == null) {
            return;
        }
        if (activity instanceof TrademarkListActivity) {
            // The local variable shadows the field and holds the same host, cast to its type.
            TrademarkListActivity activity = (TrademarkListActivity) this.activity;
            categories = activity.getCategories();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound grid view when the view is torn down.
        ButterKnife.unbind(this);
    }
    @Override
    public Context getContext() {
        // Without a TrademarkListActivity host this returns the application instance, not the
        // hosting activity.
        return activity == null ? App.getInstance() : activity;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only this host type is kept, which is what every other method's null check relies on.
        if (getActivity() != null && getActivity() instanceof TrademarkListActivity) {
            activity = getActivity();
        }
    }
}
