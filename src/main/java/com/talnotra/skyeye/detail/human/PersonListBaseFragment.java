/*
 * Shows the province names as a region filter inside a host that must implement ScreenHost.
 * Picking a row stores the matching province code under "base" in the host's screen params, or an
 * empty string for the first row. It then calls setTitle(1, ...) and asks the host to hide this
 * fragment. Tapping the region header hides the fragment without changing the filter. onAttach
 * must run before onCreateView, because the adapter and listeners use the context and host it
 * stores.
 */
package com.talnotra.skyeye.detail.human;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.SecondLevelAdapter;
import com.talnotra.skyeye.adapters.TopLevelAdapter;
import com.talnotra.skyeye.utils.SearchFilterOptions;

import java.util.List;

public class PersonListBaseFragment extends Fragment {



    @Bind(R.id.industry_province)
    ListView RegionProvince;

    private TopLevelAdapter regionAdapter;
    private List<String> regions;

    private View rootView;

    private final String tag = "base";
    //是否创建了
    private boolean created = false;

    /**
     * Lets the anonymous item listener pass this fragment to toggleFragment, since inside the
     * listener "this" would mean the listener.
     */
    private Fragment fragment = this;


    private Context context;

    private String selectedRegion;
    private String regionCode;

    private SecondLevelAdapter industryAdapter;

    private ScreenHost filterHost;


    @Bind(R.id.rl_region)
    RelativeLayout rlRegion;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.personlist_basefragment, container, false);
        // The views must be bound before the list gets its adapter and listener below.
        ButterKnife.bind(this, rootView);
        created = true;

        regionCode = "";
        initData();
        bindRegionList();
        setRegionClickListener();
        initFilter();
        return rootView;
    }



    /**
     * Builds a new adapter from the current province names each time the view is created.
     */
    private void bindRegionList() {
        regions = SearchFilterOptions.getInstance().getProvinceNames();
        if (null == regionAdapter) {
            regionAdapter = new TopLevelAdapter(regions, context);
        } else {
            regionAdapter = null;
            regionAdapter = new TopLevelAdapter(regions, context);
        }
        RegionProvince.setAdapter(regionAdapter);
    }

    private void initFilter() {
    }

    private void setRegionClickListener() {
        RegionProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 means no region limit and stores an empty code. Any other row stores the
                // code SearchFilterOptions gives for the province name the row shows.
                if (position == 0) {
                    filterHost.setTitle(1, "不限区域");
                    putFilter("base", "");
                    filterHost.toggleFragment(false, fragment);
                } else {
                    // The clicked row view is cast to TextView, so TopLevelAdapter's rows must be
                    // TextViews.
                    String provinceName = String.valueOf(((TextView) view).getText());
                    filterHost.setTitle(1, provinceName);
                    String provinceCode = SearchFilterOptions.getInstance().getProvinceCode(provinceName);
                    putFilter("base", provinceCode);
                    filterHost.toggleFragment(false, fragment);
                }
            }
        });

    }



    private void initData() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException if the host does not implement ScreenHost.
        filterHost = (ScreenHost) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        regionAdapter = null;
    }

    @OnClick(R.id.rl_region)
    public void onClick() {
        filterHost.toggleFragment(false, fragment);
    }

    public void putFilter(String key, String value) {
        filterHost.getScreenParams().put(key, value);
    }
    /**
     * Reads from the host's getExtras() map, not the screen params map that putFilter writes; a
     * stored value that is not a String throws ClassCastException.
     */
    public String getFilter(String key) {
        return (String) filterHost.getExtras().get(key);
    }
}
