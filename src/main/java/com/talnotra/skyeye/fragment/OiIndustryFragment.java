/*
 * Shows a two-level industry picker: a left list of industries parsed from the pro.json asset, and
 * a right list of the chosen industry's sub-entries. Choices are reported to a NearCompanyActivity
 * host. onCreateView binds the views, then onActivityCreated loads the data, builds the adapters
 * and attaches the click listeners, in that order. A right-list click writes the sub-entry code
 * under categoryGuobiao into the host's request params, applies the filter and stores both row
 * indexes. A left click on the 不限 row removes that key and resets the stored indexes.
 * restoreSelection puts the adapters back on the stored indexes.
 */
package com.talnotra.skyeye.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.NearCompanyActivity;
import com.talnotra.skyeye.adapters.OicityLeftAdapter;
import com.talnotra.skyeye.adapters.OicityRightAdapter;
import com.talnotra.skyeye.bean.SearchSelectDataBean;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OiIndustryFragment extends Fragment {
    private View rootView;

    @Bind(R.id.lv_oiIndustry_left)
    ListView lvOiIndustryLeft;
    @Bind(R.id.lv_oiIndustry_right)
    ListView lvOiIndustryRight;
    @Bind(R.id.rl_oiIndustry)
    RelativeLayout rlOiIndustry;

    public OicityLeftAdapter leftAdapter;
    public OicityRightAdapter rightAdapter;

    private List<SearchSelectDataBean.IndustryBean> industries;
    /**
     * Left and right rows committed by the last right-list click, with -1 meaning none. The left
     * listener compares against leftPosition, and restoreSelection reads both.
     */
    public int leftPosition = -1;
    public int rightPosition = -1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.oiindustryfragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadIndustries();
        setupAdapters();
        setupListeners();
    }

    private void loadIndustries(){
        // Only the industry list of the parsed asset is kept, and it is re-read each time the host
        // activity is created.
        industries = MiscUtils.readAssetJson("pro.json",
                SearchSelectDataBean.class
        ).getIndustry();
    }

    private void setupAdapters(){
        // The left adapter is built once, and only when at least one industry exists; with a null
        // or empty list the left list gets no adapter.
        if(leftAdapter==null&&industries!=null&&industries.size()!=0){
            leftAdapter = new OicityLeftAdapter(getActivity(),industries);
            lvOiIndustryLeft.setAdapter(leftAdapter);

        }
        if(rightAdapter==null){
            rightAdapter = new OicityRightAdapter(getContext());
        }
        // Unlike the left list, the right list is given its adapter on every call, even when
        // rightAdapter already existed.
        lvOiIndustryRight.setAdapter(rightAdapter);
    }

    private void setupListeners(){
        lvOiIndustryLeft.setOnItemClickListener(leftItemClickListener);
        lvOiIndustryRight.setOnItemClickListener(rightItemClickListener);
    }

    private AdapterView.OnItemClickListener leftItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(leftAdapter!=null){
                // The clicked row becomes the adapter's selection before the name and position are
                // read back from the adapter below.
                leftAdapter.setSelectedPosition(position);

                String selectName = leftAdapter.getSelectedName();
                // A null name or the 不限 row means no industry limit and goes to the else branch;
                // any other row fills the right list.
                if(selectName!=null&&!"不限".equals(selectName)){
                    if(industries!=null&&industries.size()!=0&&industries.get(position)!=null){
                        int currentLeftPosition = leftAdapter.getSelectedPosition();
                        List<SearchSelectDataBean.IndustryBean.SecListBean> secListBeens = industries.get(position).getSecList();
                        if(secListBeens!=null&&secListBeens.size()!=0&&rightAdapter!=null) {

                            rightAdapter.setItems(secListBeens);

                            // The stored right row is re-highlighted only when the user returns to
                            // the committed left row. For example, with leftPosition 3 and
                            // rightPosition 2, clicking left row 3 selects right row 2, while
                            // clicking left row 5 sets no right selection here.
                            if (currentLeftPosition == leftPosition){
                                rightAdapter.setSelectedPosition(rightPosition);
                            }
                        }
                    }
                }else{
                    if(getActivity() != null && getActivity() instanceof NearCompanyActivity) {
                        NearCompanyActivity host = (NearCompanyActivity) getActivity();
                        Map<String, String> params = host.getRequestParams();
                        // Removing categoryGuobiao drops the industry condition before the filter
                        // is reapplied under the 不限行业 title.
                        if (params != null && params.containsKey("categoryGuobiao")) {
                            params.remove("categoryGuobiao");
                        }
                        host.applyFilter(params, "不限行业", 1);
                    }
                    // Resetting to -1 makes a later restoreSelection clear the left selection and
                    // empty the right list.
                    leftPosition = -1;
                    rightPosition = -1;
                }
            }
        }
    };

    private AdapterView.OnItemClickListener rightItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(rightAdapter!=null&&getActivity()!=null&&getActivity() instanceof NearCompanyActivity){
                rightAdapter.setSelectedPosition(position);
                NearCompanyActivity host = (NearCompanyActivity)getActivity();
                Map<String, String> params = host.getRequestParams();
                String name = rightAdapter.getSelectedName();
                String code = rightAdapter.getSelectedCode();
                if(params!=null){
                    // The code is stored whenever params exist, even for the 全部 row or an empty
                    // name, so the category key is set before any applyFilter call below.
                    params.put("categoryGuobiao", code);
                }
                // 全部 stands for the whole industry, so the left row's name is used as the label
                // instead.
                if(name!=null&&"全部".equals(name)){
                    host.applyFilter(params, leftAdapter.getSelectedName(), 1);
                }else if(!StringUtils.isEmptyOrNull(name)){
                    host.applyFilter(params, name, 1);
                }else{
                    host.applyFilter(params, "不限行业", 1);
                }
                // Recorded only after the filter is applied, so they always describe the last
                // committed choice.
                leftPosition = leftAdapter.getSelectedPosition();
                rightPosition = rightAdapter.getSelectedPosition();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears only the view fields, so the adapters, industries and stored positions
        // outlive the view.
        ButterKnife.unbind(this);
    }

    /**
     * Restores the stored choice into the adapters. When leftPosition is non-negative it must be a
     * valid index into industries, and the right list is refilled with that industry's sub-entries
     * and reselected at rightPosition. When leftPosition is -1, the left selection becomes -1 and
     * the right list is emptied.
     */
    public void restoreSelection(){
        if(leftAdapter!=null&&rightAdapter!=null&&industries!=null){

            leftAdapter.setSelectedPosition(leftPosition);

            if(leftPosition>=0){
                if(industries.get(leftPosition)!=null&&industries.get(leftPosition).getSecList()!=null) {
                    rightAdapter.setItems(industries.get(leftPosition).getSecList());
                    rightAdapter.setSelectedPosition(rightPosition);
                }
            }else if(leftPosition==-1&&rightAdapter!=null){
                rightAdapter.setItems(new ArrayList<SearchSelectDataBean.IndustryBean.SecListBean>());
            }
        }
    }
}
