/*
 * Shows a region filter as two lists: provinces from SearchFilterOptions, and the chosen
 * province's cities. It reports the choice to a SearchCallback host, picked by the attach_type
 * argument. onCreateView binds the views, resolves the host and fills the province list. Posted
 * runnables then re-highlight the province and city stored in the host's filter selections under
 * Region and RegionCity. A click writes the readable names to the filter selections, writes the
 * province code under base and the city under city into the host's query params, sets the title,
 * and asks the host to close the panel. The host must be resolved before any click or posted
 * runnable runs, because each of them calls it.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.SecondLevelAdapter;
import com.talnotra.skyeye.adapters.TopLevelAdapter;
import com.talnotra.skyeye.search.SearchCallback;
import com.talnotra.skyeye.utils.SearchFilterOptions;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.List;

/*
* 区域筛选(地区、市)
* */
public class RegionFragment extends Fragment {

    @Bind(R.id.industry_province)
    ListView RegionProvince;//地区

    @Bind(R.id.industry_city)
    ListView RegionCity;//市

    @Bind(R.id.rl_region)
    RelativeLayout rlRegion;

    private TopLevelAdapter provinceAdapter;
    private SecondLevelAdapter cityAdapter;

    private List<String> provinces;

    /**
     * Province shown as chosen; set to an empty string when the no-limit row is picked.
     */
    private String selectedRegion;
    /**
     * City shown as chosen; empty when the 全部 row or the no-limit row is picked.
     */
    private String selectedCity;
    /**
     * Set only in readAttachType, from the activity or the parent fragment.
     */
    private SearchCallback searchHost;
    /**
     * Both fields are captured by the onAttach overloads below; context feeds the adapters and
     * activity is used to pop the back stack.
     */
    private Context context;
    private Activity activity;
    /**
     * Query-param keys: base carries the province code and city carries the city name.
     */
    private final String baseKey = "base";
    private final String cityKey = "city";
    /**
     * True from view creation until a stored city is restored. While true, each fill of the city
     * list also posts an attempt to restore the stored city.
     */
    private boolean viewCreated = false;
    /**
     * Passed to onFragmentToggle so the host knows which panel to close.
     */
    private Fragment selfFragment = this;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.regionfragment, container, false);
        ButterKnife.bind(this, view);
        viewCreated = true;
        // Starts each new view without a city; selectedRegion keeps its earlier value until a
        // click or a restore changes it.
        selectedCity = "";
        // The host must be read before loadProvinces, whose posted runnable calls searchHost.
        readAttachType();
        setupViews();
        loadProvinces();
        setupClickListeners();
        prepareViews();
        return view;
    }

    private void readAttachType() {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String type = arguments.getString("attach_type");
            // An empty type pops the back stack through the Activity saved in onAttach, and
            // searchHost stays null; with no arguments at all, it also stays null.
            if (StringUtils.isEmptyOrNull(type)) {
                activity.getFragmentManager().popBackStack();
            } else {
                // Any other type value, or a host that is not a SearchCallback, leaves searchHost
                // null.
                switch (type) {
                    case "attach_activity":
                        if (getActivity() != null && getActivity() instanceof SearchCallback)
                            searchHost = (SearchCallback) getActivity();
                        break;
                    case "attach_fragment":
                        if (getParentFragment() != null && getParentFragment() instanceof SearchCallback)
                            searchHost = (SearchCallback) getParentFragment();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void loadProvinces(){
        provinces = SearchFilterOptions.getInstance().getProvinceNames();

        //设置地区
        if(provinceAdapter==null){
            provinceAdapter = new TopLevelAdapter(provinces, context);
        }else {
            provinceAdapter = null;
            provinceAdapter = new TopLevelAdapter(provinces, context);
        }
        RegionProvince.setAdapter(provinceAdapter);

        if(viewCreated){
            // post runs the restore on a later pass of the UI thread, after the list has taken the
            // new adapter and can report its count and rows.
            RegionProvince.post(new Runnable() {
                @Override
                public void run() {
                    // Restores only when the list shows every province and Region holds a value.
                    // String.valueOf turns a missing entry into the text null, which passes the
                    // check, but indexOf(null) then gives -1 and nothing is restored.
                    if(RegionFragment.this.RegionProvince != null &&
                            provinces.size() == RegionFragment.this.RegionProvince.getCount() &&
                            !StringUtils.isEmptyOrNull(String.valueOf(searchHost.getFilterSelections().get("Region")))){
                        int position = provinces.indexOf(searchHost.getFilterSelections().get("Region"));
                        if(position != -1){
                            ((TopLevelAdapter)RegionFragment.this.RegionProvince.getAdapter()).setSelectedPosition(position);
                            RegionProvince.setSelection(position);
                            selectedRegion = provinces.get(position);
                            List<String> cities = SearchFilterOptions.getInstance().getCityNames(provinces.get(position));
                            showCities(cities);
                            // getChildAt covers only the rows on screen, so a match scrolled out
                            // of view is marked only through the adapter's selected position.
                            for(int k = 0; k < RegionProvince.getChildCount(); k++){
                                TextView tv = (TextView) RegionProvince.getChildAt(k);
                                if(tv.getText().equals(searchHost.getFilterSelections().get("Region"))){
                                    tv.setBackgroundColor(getResources().getColor(R.color.A8));
                                    tv.setTextColor(getResources().getColor(R.color.C2));
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    private void prepareViews(){}

    private void setupClickListeners(){
        RegionProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Rows are matched by text, not by index, because child index i and adapter
                // position differ once the list scrolls; two rows with the same text would both be
                // highlighted.
                String name = String.valueOf(((TextView)view).getText());
                for(int i = 0 ; i < RegionProvince.getChildCount(); i++){
                    TextView tv = (TextView) RegionProvince.getChildAt(i);
                    if(tv.getText().equals(name)){
                        tv.setBackgroundColor(getResources().getColor(R.color.A8));
                        tv.setTextColor(getResources().getColor(R.color.C2));
                        selectedRegion = String.valueOf(tv.getText());
                        provinceAdapter.setSelectedPosition(position);
                        // Row 0 means no region limit. It clears region and city in both the
                        // filter selections and the query params, then closes the panel.
                        if(position == 0){
                            selectedRegion = "";
                            selectedCity = "";
                            // The title is set to 不限区域 before both keys are cleared, so the host
                            // shows no region limit.
                            searchHost.setFilterTitle(2, "不限区域");
                            // A null list hides the city list with INVISIBLE, which keeps its
                            // space in the layout.
                            showCities(null);
                            searchHost.getFilterSelections().put("RegionCity", "");
                            searchHost.getFilterSelections().put("Region", "");
                            putFilter(baseKey, "");
                            putFilter(cityKey, "");
                            searchHost.onFragmentToggle(false, selfFragment);
                        }else {
                            // Other provinces only show their cities; nothing is written to the
                            // host until a city is clicked.
                            List<String> cities = SearchFilterOptions.getInstance().getCityNames(provinces.get(position));
                            showCities(cities);
                        }
                    }else{
                        tv.setBackgroundColor(getResources().getColor(R.color.A10));
                        tv.setTextColor(getResources().getColor(R.color.A2));
                    }
                }
            }
        });

        RegionCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                String name = (String) ((TextView)view).getText();
                for(int i = 0; i < RegionCity.getChildCount(); i++){
                    TextView tv = (TextView) RegionCity.getChildAt(i);
                    if(tv.getText().equals(name)){
                        tv.setTextColor(getResources().getColor(R.color.C2));
                        selectedCity = String.valueOf(tv.getText());
                        cityAdapter.setSelectedPosition(position);
                        // Row 0 reading 全部 (ignoring case) selects the whole province. The city
                        // param is cleared, base gets the province code, and RegionCity is stored
                        // as 全部 so a later restore re-highlights that row.
                        if(position == 0 && "全部".equalsIgnoreCase(selectedCity)){
                            selectedCity = "";
                            searchHost.setFilterTitle(2, selectedRegion);
                            searchHost.getFilterSelections().put("RegionCity", "全部");
                            searchHost.getFilterSelections().put("Region", selectedRegion);
                            putFilter(cityKey, "");
                            putFilter(baseKey, SearchFilterOptions.getInstance().getProvinceCode(selectedRegion));
                            searchHost.onFragmentToggle(false, selfFragment);
                        }else{
                            searchHost.setFilterTitle(2, selectedCity);
                            searchHost.getFilterSelections().put("RegionCity", selectedCity);
                            searchHost.getFilterSelections().put("Region", selectedRegion);
                            // For these five names, only base narrows the search and the city
                            // param stays empty. For example, picking 上海 sends city as an empty
                            // string and base as the selected province's code.
                            if("北京".equals(selectedCity) || "天津".equals(selectedCity) || "上海".equals(selectedCity) || "重庆".equals(selectedCity) || "总局".equals(selectedCity)){
                                putFilter(cityKey, "");
                            }else{
                                putFilter(cityKey, selectedCity);
                            }
                            putFilter(baseKey, SearchFilterOptions.getInstance().getProvinceCode(selectedRegion));
                            searchHost.onFragmentToggle(false, selfFragment);
                        }
                    }else{
                        // City rows only change text color, while province rows also change
                        // background.
                        tv.setTextColor(getResources().getColor(R.color.A2));
                    }
                }
            }
        });
    }

    /**
     * 显示市
     * */
    private void showCities(final List<String> cities){
        // null hides the list; an empty list still shows it, with no rows.
        if(cities == null){
            RegionCity.setVisibility(View.INVISIBLE);
        }else{
            RegionCity.setVisibility(View.VISIBLE);
            // As with provinces, every call builds a fresh adapter over the given cities.
            if(cityAdapter==null){
                cityAdapter = new SecondLevelAdapter(cities,context);
            }else {
                cityAdapter = null;
                cityAdapter = new SecondLevelAdapter(cities, context);
            }
            RegionCity.setAdapter(cityAdapter);
            if (viewCreated) {
                RegionCity.post(new Runnable() {
                    @Override
                    public void run() {
                        // Restores only when the adapter shows all the given cities and a
                        // RegionCity value is stored; a missing entry becomes the text null and
                        // yields -1 below.
                        if (RegionCity != null && cities.size() == RegionCity.getCount() &&
                                !StringUtils.isEmptyOrNull(String.valueOf(searchHost.getFilterSelections().get("RegionCity")))) {
                            int position = cities.indexOf(searchHost.getFilterSelections().get("RegionCity"));
                            if (position != -1) {
                                ((SecondLevelAdapter) RegionCity.getAdapter()).setSelectedPosition(position);
                                RegionCity.setSelection(position);
                                // Cleared once a stored city is found, so later province clicks no
                                // longer re-apply the stored city.
                                viewCreated = false;
                                for (int i = 0; i < RegionCity.getChildCount(); i++) {
                                    TextView tv = (TextView) RegionCity.getChildAt(i);
                                    if (tv.getText().equals(searchHost.getFilterSelections().get("RegionCity"))) {
                                        tv.setTextColor(getResources().getColor(R.color.C2));
                                        selectedCity = String.valueOf(tv.getText());
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    private void setupViews(){}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Only the province adapter is dropped; showCities replaces the city adapter on its next
        // call.
        provinceAdapter = null;
    }

    @OnClick(R.id.rl_region)
    public void onClick() {
        // Closes the panel without changing any selection or query param.
        searchHost.onFragmentToggle(false, selfFragment);
    }

    /**
     * Writes to the host's query params, not to the filter selections that getFilter reads.
     */
    public void putFilter(String key, String value){
        searchHost.getQueryParams().put(key, value);
    }

    public String getFilter(String key){
        // The click handlers write the keys Region and RegionCity that are read here.
        return (String) searchHost.getFilterSelections().get(key);
    }
}
