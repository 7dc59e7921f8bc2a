/*
 * Shows a grid of filter values taken from the host TrademarkListActivity. A tap marks that item
 * as selected, resets the activity's page parameters, and applies a filter. The view is inflated
 * and bound first, and the data is loaded once the activity exists, so that the grid can be
 * filled.
 */
package com.talnotra.skyeye.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.FillDateAdapter;
import com.talnotra.skyeye.bean.TrademarkBean;
import com.talnotra.skyeye.detail.datadimension.trademark.TrademarkListActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.ui.MyGridView;

import java.util.List;
import java.util.Map;

public class FillDateFragment extends Fragment {
    private View rootView;
    @Bind(R.id.gv_filldatefragment_item)
    MyGridView gvFilldatefragmentItem;
    public FillDateAdapter adapter;
    private List<TrademarkBean.DataBean.FiDateBean> dataList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.filldatefragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The data must be loaded before the grid is set up, because setupGridView returns early
        // while dataList is null.
        loadDataFromActivity();

        setupGridView();
    }

    private void setupGridView() {
        // When the host gives no dates, or the host is not a TrademarkListActivity, the grid gets
        // no adapter and no click listener.
        if (dataList == null || dataList.size() == 0) return;

        // An existing adapter is used again, so a selection made earlier is not replaced by a new
        // one.
        if (adapter == null) {
            adapter = new FillDateAdapter(getActivity(), dataList);
        }
        gvFilldatefragmentItem.setAdapter(adapter);
        gvFilldatefragmentItem.setOnItemClickListener(itemClickListener);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (getActivity() != null && getActivity() instanceof TrademarkListActivity
                    && adapter != null) {
                // Marks the tapped item first, so the selected value and key read below come from
                // this item.
                adapter.setSelectedPosition(position);

                TrademarkListActivity activity = (TrademarkListActivity)getActivity();
                Map<String, Object> parameters = activity.resetPageParams();
                String selectedValue = adapter.getSelectedValue();
                String selectedKey = adapter.getSelectedKey();
                // The selected value becomes the app_year parameter, but only when resetPageParams
                // returns a map.
                if (parameters != null) parameters.put("app_year", selectedValue);

                // Falls back to the fixed label "申请日期" when the item has no key of its own.
                if (!StringUtils.isEmptyOrNull(selectedKey)) {
                    activity.applyFilter(selectedKey, 1);
                } else {
                    activity.applyFilter("申请日期", 1);
                }
            }
        }
    };

    private void loadDataFromActivity() {
        if (getActivity() != null && getActivity() instanceof TrademarkListActivity) {
            TrademarkListActivity activity = (TrademarkListActivity)getActivity();
            dataList = activity.getFillDates();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound grid field so that it is not used after the view is gone.
        ButterKnife.unbind(this);
    }
}
