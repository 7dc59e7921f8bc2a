/*
 * Hosts a three-group filter bar for region, industry and more. onCreateView inflates and binds
 * its nine views, then runs initDefaults and initViews in that order. A tap on any of the nine
 * views reaches onClick, which switches on the view's id. onDestroyView unbinds the fields again.
 */
package com.talnotra.skyeye.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.R;

/**
 * 筛选三级导航
 */
public class FragmentThreeItemFilter extends Fragment {
    @Bind(R.id.tv_region)
    TextView     tvRegion;     //选择区域
    @Bind(R.id.iv_region_icon)
    ImageView    ivRegionIcon; //筛选区域的图标
    @Bind(R.id.select_region)
    RelativeLayout   selectRegion; //选择区域
    @Bind(R.id.tv_industry)
    TextView     tvIndustry;   //选择行业
    @Bind(R.id.iv_industry_icon)
    ImageView    ivIndustryIcon; //选择行业的图标
    @Bind(R.id.select_industry)
    RelativeLayout   selectIndustry; //选择行业
    @Bind(R.id.tv_more)
    TextView     tvMore; //更多功能
    @Bind(R.id.iv_more_icon)
    ImageView    ivMoreIcon;   //更多功能图标
    @Bind(R.id.select_more)
    RelativeLayout   selectMore; //更多功能
    private View rootView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against container with attachToRoot false, so the root takes its layout params
        // from container while the fragment manager does the attaching.
        rootView = inflater.inflate(R.layout.three_item_filter, container, false);
        // Bound before initDefaults and initViews so that both can read the @Bind fields.
        ButterKnife.bind(this, rootView);
        initDefaults();
        initViews();

        return rootView;
    }


    private void initViews() {

    }

    private void initDefaults() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the nine bound fields after super, so stale views are not reachable after the view
        // is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.select_region, R.id.iv_region_icon, R.id.tv_region, R.id.select_industry, R.id.iv_industry_icon, R.id.tv_industry, R.id.select_more, R.id.iv_more_icon, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_region:

                break;
            case R.id.iv_region_icon:

                break;
            case R.id.tv_region:


                break;
            case R.id.select_industry:


                break;
            case R.id.iv_industry_icon:

                break;
            case R.id.tv_industry:

                break;
            case R.id.select_more:


                break;
            case R.id.iv_more_icon:

                break;
            case R.id.tv_more:

                break;
        }
    }
}
