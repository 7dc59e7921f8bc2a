/*
 * Gives the home page's map-investigation tab three taps, each of which ends by switching
 * MainActivity to tab 2. The search box only switches tabs. Each demo button first resets the
 * explore page and, if they hold anything, the shared caches. It then loads a fixed pair of
 * records into DataCacheHelper, sets DiscoverAPI enabled, switches tabs, and posts a TextNodePair
 * naming the two records on the default EventBus. initEvents must have found a FragmentPageHome
 * parent, or every tap is ignored.
 */
package com.talnotra.skyeye.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.base.BaseFragment;
import com.talnotra.skyeye.config.DiscoverAPI;
import com.talnotra.skyeye.data.LocalNodeIds;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.data.SkyEyeSavedPersonData;
import com.talnotra.skyeye.data.TextNodeData;
import com.talnotra.skyeye.event.TextNodePair;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.PingTracker;

/**
 * 地图调查一级页面
 */
public class FragmentSearchEntryMap extends BaseFragment {
    /**
     * Set only in initEvents and used only as a gate for clicks. It stays null when the parent is
     * not a FragmentPageHome.
     */
    FragmentPageHome homePage = null;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_entry_map, null);
    }

    @Override
    protected void initViews(View view) {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initEvents() {
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof FragmentPageHome) {
            homePage = ((FragmentPageHome) parent);
        }
    }

    @Override
    protected boolean isLoadingCancelable() {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder's unbind is empty, so this clears no fields here.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.txt_search, R.id.map_demo1, R.id.map_demo2})
    public void onViewClicked(View view) {
        // Taps are dropped while homePage is null, which is the case before initEvents or under
        // any other parent.
        if (homePage != null) {
            switch (view.getId()) {
                case R.id.txt_search:
                    PingTracker.track("home1.search.relationship");
                    // Tab index 2 is the same tab the demo branches open after loading their
                    // records.
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).selectTab(2);
                    }
                    break;
                case R.id.map_demo1:
                    // Both demo branches find the fragment tagged "pageExplore" and cast it.
                    // MainActivity must already hold a FragmentPageExplore under that tag when
                    // this runs.
                    if(getActivity() != null && getActivity() instanceof MainActivity){
                        ((FragmentPageExplore)((MainActivity) getActivity()).getSupportFragmentManager()
                                .findFragmentByTag("pageExplore")).setInputTarget(0);
                        ((FragmentPageExplore)((MainActivity) getActivity()).getSupportFragmentManager()
                                .findFragmentByTag("pageExplore")).setGuideShown(true);
                        // The earlier graph is cleared only when the cache holds something. scaleX
                        // goes back to 1, the cache is emptied and the local id set is cleared, so
                        // the two new records start alone.
                        if(DataCacheHelper.getInstance().getTotalCount() > 0){
                            DiscoverAPI.getInstance().scaleX = 1;
                            DataCacheHelper.getInstance().reset();
                            LocalNodeIds.getInstance().clearLocalSet();
                        }
                        // Two fixed person records of type 2. Each parentId string is passed again
                        // as the third argument of the TextNodeData built below.
                        SkyEyeSavedPersonData person1 = new SkyEyeSavedPersonData();
                        person1.name = "李彦宏";
                        person1.id = 1984012283;
                        person1.parentId = "22822";
                        person1.type = 2;
                        SkyEyeSavedPersonData person2 = new SkyEyeSavedPersonData();
                        person2.name = "马云";
                        // The L suffix is needed because 2277041716 exceeds the int maximum of
                        // 2147483647.
                        person2.id = 2277041716L;
                        person2.parentId = "2889710189";
                        person2.type = 2;
                        DiscoverAPI.getInstance().enabled = true;
                        DataCacheHelper.getInstance().addPerson(person1);
                        DataCacheHelper.getInstance().addPerson(person2);
                        ((MainActivity) getActivity()).selectTab(2);
                        TextNodePair pair = new TextNodePair();
                        pair.setFirst(new TextNodeData(person1.id, person1.name, "22822"));
                        pair.setSecond(new TextNodeData(person2.id, person2.name, "2889710189"));
                        pair.setMode(0);
                        // Posted on the default EventBus, where any subscriber registered for
                        // TextNodePair receives the two nodes.
                        de.greenrobot.event.EventBus.getDefault().post(pair);
                    }
                    break;
                case R.id.map_demo2:
                    if(getActivity() != null && getActivity() instanceof MainActivity){
                        ((FragmentPageExplore)((MainActivity) getActivity()).getSupportFragmentManager()
                                .findFragmentByTag("pageExplore")).setInputTarget(0);
                        ((FragmentPageExplore)((MainActivity) getActivity()).getSupportFragmentManager()
                                .findFragmentByTag("pageExplore")).setGuideShown(true);
                        if(DataCacheHelper.getInstance().getTotalCount() > 0){
                            DiscoverAPI.getInstance().scaleX = 1;
                            DataCacheHelper.getInstance().reset();
                            LocalNodeIds.getInstance().clearLocalSet();
                        }
                        // Two fixed firm records of type 1, with every text field set to the empty
                        // string rather than left null. Their TextNodeData gets an empty third
                        // argument where the person demo passes a parentId.
                        SkyEyeSavedFirmData firm1 = new SkyEyeSavedFirmData();
                        firm1.name = "小米科技有限责任公司";
                        firm1.id = 23402373;
                        firm1.base = "";
                        firm1.industry = "";
                        firm1.regCapital = "";
                        firm1.regStatus = "";
                        firm1.score = "";
                        firm1.type = 1;
                        SkyEyeSavedFirmData firm2 = new SkyEyeSavedFirmData();
                        firm2.name = "腾讯科技（深圳）有限公司";
                        firm2.id = 150041670;
                        firm2.base = "";
                        firm2.industry = "";
                        firm2.regCapital = "";
                        firm2.regStatus = "";
                        firm2.score = "";
                        firm2.type = 1;
                        DiscoverAPI.getInstance().enabled = true;
                        // Firms go in through addFirm, where the person demo uses addPerson, after
                        // the same reset check.
                        DataCacheHelper.getInstance().addFirm(firm1);
                        DataCacheHelper.getInstance().addFirm(firm2);
                        ((MainActivity) getActivity()).selectTab(2);
                        TextNodePair pair = new TextNodePair();
                        pair.setFirst(new TextNodeData(firm1.id, firm1.name, ""));
                        pair.setSecond(new TextNodeData(firm2.id, firm2.name, ""));
                        pair.setMode(0);
                        de.greenrobot.event.EventBus.getDefault().post(pair);
                    }
                    break;
            }
        }
    }

}
