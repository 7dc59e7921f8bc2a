/*
 * Shows a fixed list of distance choices inside NearCompanyActivity. On each tap it writes the
 * chosen distance code into the activity's request parameters and asks the activity to apply the
 * filter under a display label. onActivityCreated builds the five entries before creating the
 * adapter from them. The adapter and the click listener are attached only when the host is a
 * NearCompanyActivity.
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
import com.talnotra.skyeye.activity.NearCompanyActivity;
import com.talnotra.skyeye.adapters.DistanceFragmentAdapter;
import com.talnotra.skyeye.bean.DistanceFragmentBean;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.widget.MaxListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DistanceFragment extends Fragment {
    @Bind(R.id.sort_lv)
    MaxListView sortLv;
    private List<DistanceFragmentBean> beans;
    private DistanceFragmentAdapter adapter;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.distancefragment, container,false);
        ButterKnife.bind(this,rootView);
        return rootView;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initAdapter();
    }

    private void initAdapter() {
        if(getActivity() != null && getActivity() instanceof NearCompanyActivity){
            // An adapter kept from an earlier view is reattached instead of being built again.
            if(adapter==null){
                adapter = new DistanceFragmentAdapter(getActivity(),beans);
            }
            sortLv.setAdapter(adapter);
            sortLv.setOnItemClickListener(itemClickListener);
        }
    }
    /**
     * 选中距离后把筛选条件交给 NearCompanyActivity
     */
    private AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(getActivity()!=null&&getActivity() instanceof NearCompanyActivity&&adapter!=null){
                adapter.setSelectedPosition(position);
                NearCompanyActivity activity = (NearCompanyActivity) getActivity();
                Map<String, String> params = activity.getRequestParams();
                // distance is written from the selected code before the name is checked, so every
                // tap overwrites it, including a tap on the unlimited entry.
                int kdis = adapter.getSelectedKdistanceCode();
                String kname = adapter.getSelectedKdistance();
                if (params != null) {
                    params.put("distance", kdis + "");
                }
                // "不限" reports the label "不限距离" and then clears the adapter's selection with -1.
                // An empty name also reports "不限距离" but keeps the selection. Any other name is
                // passed through as the label; for example, "< 3km" gives distance "3" and label
                // "< 3km".
                if ("不限".equals(kname)) {
                    activity.applyFilter(params, "不限距离", 2);
                    adapter.setSelectedPosition(-1);
                } else if (!StringUtils.isEmpty(kname)) {
                    activity.applyFilter(params, kname, 2);
                } else {
                    activity.applyFilter(params, "不限距离", 2);
                }
            }
        }


    };
    private void initData(){
        beans=new ArrayList<>();
        if(beans.size()==0){
            // Each bean pairs a display name with the integer code that becomes the distance
            // parameter. The order here is the order of the list handed to the adapter.
            DistanceFragmentBean bean1 = new DistanceFragmentBean("不限",10);
            DistanceFragmentBean bean2 = new DistanceFragmentBean("< 1km",1);
            DistanceFragmentBean bean3 = new DistanceFragmentBean("< 3km",3);
            DistanceFragmentBean bean4 = new DistanceFragmentBean("< 5km",5);
            DistanceFragmentBean bean5 = new DistanceFragmentBean("< 10km",10);
            beans.add(bean1);
            beans.add(bean2);
            beans.add(bean3);
            beans.add(bean4);
            beans.add(bean5);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears sortLv; the adapter and beans stay on the fragment for the next view.
        ButterKnife.unbind(this);
    }





}
