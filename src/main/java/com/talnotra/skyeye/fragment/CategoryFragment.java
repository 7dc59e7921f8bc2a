/*
 * Shows trademark categories in a grid when hosted by a TrademarkListActivity, taking the list
 * from that activity once the activity's creation has finished. A tap marks the item in the
 * adapter, resets the activity's page params and puts the selected value under "int_cls". It then
 * calls applyFilter with the selected key, or with a fixed default label when the key is empty.
 * Under any other host the list is never loaded and the grid gets no adapter.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.CateGoryAdapter;
import com.talnotra.skyeye.bean.TrademarkBean;
import com.talnotra.skyeye.detail.datadimension.trademark.TrademarkListActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.ui.MyGridView;

import java.util.List;
import java.util.Map;

public class CategoryFragment extends Fragment {
    @Bind(R.id.gv_categoryfragment_item)
    MyGridView gvCategoryfragmentItem;

    private View rootView;
    private Activity hostActivity;
    public CateGoryAdapter categoryAdapter;
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The guard relies on onAttach having recorded a TrademarkListActivity host and on
            // setupAdapter having built the adapter.
            if (hostActivity == null || !(hostActivity instanceof TrademarkListActivity) || categoryAdapter == null)
                return;
            categoryAdapter.setSelectedIndex(position);
            TrademarkListActivity activity = (TrademarkListActivity) hostActivity;
            Map<String, Object> params = activity.resetPageParams();
            String selectedValue = categoryAdapter.getSelectedValue();
            String selectedKey = categoryAdapter.getSelectedKey();
            // The null check means applyFilter is still called when resetPageParams returns no
            // map.
            if (params != null)
                params.put("int_cls", selectedValue);
            if (!StringUtils.isEmptyOrNull(selectedKey)) {
                activity.applyFilter(selectedKey, 2);
            } else {
                activity.applyFilter("类别", 2);
            }
        }
    };
    private List<TrademarkBean.DataBean.SateBean> categoryList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.categoryfragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading must come first: setupAdapter returns early on a null or empty list, leaving the
        // grid without adapter or listener.
        loadCategories();
        setupAdapter();
    }

    private void setupAdapter() {
        if (categoryList == null || categoryList.size() == 0) {
            return;
        }
        // The adapter is built once and attached to each new grid, so the index it holds survives
        // view recreation.
        if (categoryAdapter == null) {
            categoryAdapter = new CateGoryAdapter(getActivity(), categoryList);
        }
        gvCategoryfragmentItem.setAdapter(categoryAdapter);
        gvCategoryfragmentItem.setOnItemClickListener(itemClickListener);
    }

    private void loadCategories() {
        if (getActivity() != null && getActivity() instanceof TrademarkListActivity) {
            categoryList = ((TrademarkListActivity) getActivity()).getStates();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public Context getContext() {
        // When no TrademarkListActivity host was recorded, the application object is returned
        // instead.
        return hostActivity == null ? App.getInstance() : hostActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // hostActivity stays null under any other host, which turns every item click into a no-op.
        if (getActivity() != null && getActivity() instanceof TrademarkListActivity) {
            hostActivity = getActivity();
        }
    }
}
