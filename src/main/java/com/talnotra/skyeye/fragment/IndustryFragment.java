/*
 * Restores an earlier choice when the view is rebuilt and records new picks from the two lists.
 * onCreateView binds the views, finds the host, installs the click listeners and fills the top
 * list. Runnables posted to each list then run after layout. They read the host's "Industry" and
 * "IndustrySecondLevel" entries, highlight the matching rows and refill the second list. Clicks
 * write those entries back, set filter title slot 3 and the "category" query parameter, and ask
 * the host to close the fragment.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.SecondLevelAdapter;
import com.talnotra.skyeye.adapters.TopLevelAdapter;
import com.talnotra.skyeye.bean.SearchSelectDataBean;
import com.talnotra.skyeye.search.SearchCallback;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level industry picker. The top list comes from asset pro.json. Picks go to the
 * SearchCallback host: filter selections "Industry" and "IndustrySecondLevel", and query param
 * "category".
 */
public class IndustryFragment extends Fragment {

    @Bind(R.id.rl_industry)
    RelativeLayout rlIndustry;
    @Bind(R.id.industry_top_level)
    ListView industryTopLevel;
    @Bind(R.id.industry_second_level)
    ListView industrySecondLevel;
    /**
     * Kept from onAttach, which runs before onCreateView, and used to build both adapters.
     */
    private Context context;
    private View rootView;
    /**
     * Holds names in the same order as industries, so a list position p names industries.get(p).
     */
    private List<String> topNames;
    private TopLevelAdapter topAdapter;
    private SecondLevelAdapter secondAdapter;
    /**
     * Holds names in the same order as secondItems, which are the sub-industries of the top item
     * last chosen or restored.
     */
    private List<String> secondNames;
    private List<SearchSelectDataBean.IndustryBean> industries;
    private List<SearchSelectDataBean.IndustryBean.SecListBean> secondItems;
    /**
     * Written into "Industry" when a second-level item is picked; choosing top position 0 empties
     * it.
     */
    private String selectedTopName;
    private String selectedSecondName;
    private String selectedCode;

    private final String categoryKey = "category";

    private SearchCallback searchHost;//用来通信
    /**
     * Inside the anonymous listeners, this refers to the listener, so the fragment is passed to
     * the host through this field.
     */
    private Fragment self = this;//便于支持回调

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.industryfragment, container, false);
        ButterKnife.bind(this, rootView);
        // Must be true before populateTopLevel runs, or no restore runnable is posted.
        viewCreated = true;
        // The host is resolved before listeners and lists are set up, because those read the
        // host's filter selections.
        resolveParentHost();//父亲容器
        initState();
        setupListeners();
        populateTopLevel();

        setupLayout();

        return rootView;
    }

    private void resolveParentHost() {
        // Without arguments, or with an attach_type other than the two cases, searchHost stays
        // null. A null attach_type makes the String switch throw NullPointerException.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String attachType = arguments.getString("attach_type");
            switch (attachType) {
                case "attach_activity":
                    if (getActivity() != null && getActivity() instanceof SearchCallback) {
                        searchHost = (SearchCallback) getActivity();
                    }
                    break;
                case "attach_fragment":
                    if (getParentFragment() != null && getParentFragment() instanceof SearchCallback) {
                        searchHost = (SearchCallback) getParentFragment();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private boolean viewCreated = false;

    private void populateTopLevel() {
        topNames = new ArrayList<>();
        // Re-reads and parses the asset on each call, and rebuilds topNames from it.
        industries = MiscUtils.readAssetJson("pro.json", SearchSelectDataBean.class).getIndustry();
        for (SearchSelectDataBean.IndustryBean industriBean : industries) {
            topNames.add(industriBean.getPrimInduName());
        }
        // onDestroyView nulls topAdapter, so a rebuilt view gets an adapter over the new topNames
        // list.
        if (topAdapter == null)
            topAdapter = new TopLevelAdapter(topNames, context);
        industryTopLevel.setAdapter(topAdapter);

        if (viewCreated) {
            // Posting delays the restore until the list has laid out its rows, so getChildCount
            // covers the rows on screen.
            industryTopLevel.post(new Runnable() {
                @Override
                public void run() {
                    // The runnable may run after onDestroyView's unbind has nulled the list.
                    if (industryTopLevel == null) {
                        return;
                    }
                    if (topNames.size() == industryTopLevel.getCount()) {//防止因为异步问题，而haul
                        // String.valueOf turns a missing entry into "null", which passes this
                        // check. indexOf then looks up null and gives -1 unless the list holds
                        // null.
                        if (!StringUtils.isEmptyOrNull(String.valueOf(searchHost.getFilterSelections().get("Industry")))) {
                            int index = topNames.indexOf(searchHost.getFilterSelections().get("Industry"));
                            if (index != -1) {
                                ((TopLevelAdapter) industryTopLevel.getAdapter()).setSelectedPosition(index);
                                industryTopLevel.setSelection(index);
                                // Only rows currently on screen have child views to recolor.
                                for (int i = 0; i < industryTopLevel.getChildCount(); i++) {
                                    TextView child = ((TextView) industryTopLevel.getChildAt(i));
                                    if (child.getText().equals(searchHost.getFilterSelections().get("Industry"))) {
                                        child.setBackgroundColor(getResources().getColor(R.color.A8));
                                        child.setTextColor(getResources().getColor(R.color.C2));
                                    }
                                }
                                selectedTopName = topNames.get(index);
                                // Refills the second list from the restored top item, because no
                                // click happened to do it.
                                secondItems = industries.get(index).getSecList();//来自流程相反，需要反向填充
                                secondNames = new ArrayList<>();
                                for (SearchSelectDataBean.IndustryBean.SecListBean bean : secondItems) {
                                    secondNames.add(bean.getSecnduName());
                                }
                                showSecondLevel(secondNames);
                            }
                        }
                    }
                }
            });
        }
    }


    private void setupLayout() {
    }

    private void setupListeners() {

        industryTopLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Each visible row is recolored by comparing its text with the clicked one: the
                // match is highlighted and all others are reset.
                TextView tv = (TextView) view;
                String clickedName = tv.getText().toString();
                for (int i = 0; i < industryTopLevel.getChildCount(); i++) {
                    TextView child = ((TextView) industryTopLevel.getChildAt(i));
                    if (child.getText().equals(clickedName)) {
                        child.setBackgroundColor(getResources().getColor(R.color.A8));
                        child.setTextColor(getResources().getColor(R.color.C2));
                        selectedTopName = String.valueOf(child.getText());
                        topAdapter.setSelectedPosition(position);
                        // Position 0 stands for "any industry". It clears both selections and the
                        // category, hides the second list and closes the picker.
                        if (position == 0) {
                            selectedTopName = "";
                            selectedSecondName = "";
                            searchHost.setFilterTitle(3, "不限行业");
                            showSecondLevel(null);
                            searchHost.getFilterSelections().put("IndustrySecondLevel", "");
                            searchHost.getFilterSelections().put("Industry", "");
                            saveCategory("");
                            searchHost.onFragmentToggle(false, self);
                        } else {
                            // Other positions only show that industry's sub-list; nothing reaches
                            // the host until a second-level pick.
                            secondItems = industries.get(position).getSecList();
                            secondNames = new ArrayList<String>();
                            for (SearchSelectDataBean.IndustryBean.SecListBean bean : secondItems) {
                                secondNames.add(bean.getSecnduName());
                            }
                            showSecondLevel(secondNames);
                        }
                    } else {
                        child.setBackgroundColor(getResources().getColor(R.color.A10));
                        child.setTextColor(getResources().getColor(R.color.A2));
                    }
                }
            }

        });
        //点击回调
        industrySecondLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                TextView tv = (TextView) view;
                // Concatenating "" turns the CharSequence into a String.
                String clickedSecondName = tv.getText() + "";
                for (int i = 0; i < industrySecondLevel.getChildCount(); i++) {
                    TextView child = ((TextView) industrySecondLevel.getChildAt(i));
                    if (child.getText().equals(clickedSecondName)) {
                        child.setTextColor(getResources().getColor(R.color.C2));
                        selectedSecondName = String.valueOf(child.getText());
                        secondAdapter.setSelectedPosition(position);

                        // For "全部" at position 0, the map stores "全部" and the title shows the top
                        // name, but the local name is emptied. The category still gets item 0's
                        // code.
                        if (position == 0 && "全部".equalsIgnoreCase(selectedSecondName)) {
                            selectedSecondName = "";//二级的全部需要置空
                            searchHost.setFilterTitle(3, selectedTopName);
                            searchHost.getFilterSelections().put("IndustrySecondLevel", "全部");
                            searchHost.getFilterSelections().put("Industry", selectedTopName);
                            selectedCode = secondItems.get(position).getSecInduCode();//二级行业code
                            saveCategory(secondItems.get(position).getSecInduCode());//二级行业code
                            searchHost.onFragmentToggle(false, self);
                        } else {
                            // For a specific sub-industry, both the title and the map show its own
                            // name.
                            searchHost.setFilterTitle(3, selectedSecondName);
                            searchHost.getFilterSelections().put("IndustrySecondLevel", selectedSecondName);
                            searchHost.getFilterSelections().put("Industry", selectedTopName);
                            selectedCode = secondItems.get(position).getSecInduCode();//二级行业code
                            saveCategory(secondItems.get(position).getSecInduCode());//二级行业code
                            searchHost.onFragmentToggle(false, self);
                        }
                    } else {
                        child.setTextColor(getResources().getColor(R.color.A2));
                    }
                }
            }
        });
    }


    private void showSecondLevel(final List<String> names) {
        if (names == null) {
            // INVISIBLE hides the list but keeps its space in the layout.
            industrySecondLevel.setVisibility(View.INVISIBLE);
        } else {
            industrySecondLevel.setVisibility(View.VISIBLE);
            // Both branches end with a fresh adapter over names.
            if (secondAdapter == null) {
                secondAdapter = new SecondLevelAdapter(names, context);
            } else {
                secondAdapter = null;
                secondAdapter = new SecondLevelAdapter(names, context);
            }
            industrySecondLevel.setAdapter(secondAdapter);

            if (viewCreated) {
                industrySecondLevel.post(new Runnable() {
                    @Override
                    public void run() {
                        if (industrySecondLevel == null) {
                            return;
                        }
                        // Proceeds only when the list is showing these names, not some earlier
                        // set.
                        if (names.size() == industrySecondLevel.getCount()) {
                            if (!StringUtils.isEmptyOrNull(String.valueOf(searchHost.getFilterSelections().get("IndustrySecondLevel")))) {//选中的第二级行业
                                int index = names.indexOf(searchHost.getFilterSelections().get("IndustrySecondLevel"));//同步修改
                                if (index != -1) {
                                    ((SecondLevelAdapter) industrySecondLevel.getAdapter()).setSelectedPosition(index);
                                    industrySecondLevel.setSelection(index);
                                    // Cleared after a successful restore, so later calls from
                                    // top-level clicks no longer re-apply the stored second-level
                                    // choice.
                                    viewCreated = false;
                                    for (int i = 0; i < industrySecondLevel.getChildCount(); i++) {
                                        TextView child = ((TextView) industrySecondLevel.getChildAt(i));
                                        if (child.getText().equals(searchHost.getFilterSelections().get("IndustrySecondLevel"))) {
                                            child.setTextColor(getResources().getColor(R.color.C2));
                                            selectedSecondName = String.valueOf(child.getText());
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }

        }
    }

    private void initState() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Forces populateTopLevel to build a new adapter when the view is created again.
        topAdapter = null;
    }

    @OnClick(R.id.rl_industry)
    public void onClick() {//点击屏幕空白区域关闭
        // Closes the picker through the host without changing any selection.
        searchHost.onFragmentToggle(false, self);
    }

    public void saveCategory(String category){
        // Writes into the host's query parameters; an empty string is written for "any industry".
        searchHost.getQueryParams().put(categoryKey, category);
    }
}
