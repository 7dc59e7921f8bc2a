/*
 * Shows the company search entry on the home page: a search text, scan and voice buttons, and a
 * grid of shortcut entries. Clicks on the three controls and on grid items do nothing unless the
 * parent fragment is a FragmentPageHome. In that case they log tracking events and call into that
 * parent to start voice input, scan a card, open search or select a tab. onResume clears the
 * home-guide preference when nested in that parent. It also refreshes the grid once when the
 * red-spot preference is set, which grid item 3 does.
 */
package com.talnotra.skyeye.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.SearchEntryComGVAdapter;
import com.talnotra.skyeye.base.BaseFragment;
import com.talnotra.skyeye.ui.MyGridView;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.PingTracker;

public class FragmentSearchEntryCom extends BaseFragment {
	private final String tag = FragmentSearchEntryCom.class.getSimpleName();
	@Bind(R.id.txt_search)
	TextView txtSearch;
	@Bind(R.id.search_iv_scan_card)
	ImageButton searchIvScanCard;
	@Bind(R.id.search_ib_vioce)
	ImageButton searchIbVioce;
	@Bind(R.id.search_entry_com_gv)
	MyGridView searchEntryComGv;
	@Bind(R.id.search_rl)
	RelativeLayout searchRl;
	private SearchEntryComGVAdapter adapter;
	/**
	 * Starts at 1 and becomes 2 after the grid is refreshed for the red spot, so that refresh
	 * happens at most once per instance. It changes only if the adapter already exists.
	 */
	private int reloadState = 1; 

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.log(tag + ":onResume");
		
		// The guide flag is cleared only when this fragment sits inside FragmentPageHome.
		if (AppPreferences.getInstance().isHomeGuideV1()) {
			if (getParentFragment() != null && getParentFragment() instanceof FragmentPageHome) {
			AppPreferences.getInstance().setHomeGuideV1(false);
			}
		}

		if (AppPreferences.getInstance().isRedSpot() && reloadState == 1) {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
				reloadState = 2;
			}

		}
	}

	@Override
	protected void initViews(View rootView) {
		// The adapter field outlives onDestroyView, so a recreated view reuses the existing
		// adapter instead of building a new one.
		if (adapter == null) {
			adapter = new SearchEntryComGVAdapter(getActivity());
		}

		searchEntryComGv.setAdapter(adapter);
		searchEntryComGv.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void initEvents() {

	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_search_entry_com, null);
	}

	@Override
	protected boolean isLoadingCancelable() {
		return false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields after the view is destroyed.
		ButterKnife.unbind(this);
	}

	@OnClick({ R.id.search_ib_vioce, R.id.search_iv_scan_card, R.id.txt_search })
	public void onViewClicked(View view) {
		
		Fragment fragment = getParentFragment();
		
		if (fragment != null && fragment instanceof FragmentPageHome) {
			
			FragmentPageHome pageHome = (FragmentPageHome) fragment;
			
			// Only these three ids act; any other id falls through with no effect.
			switch (view.getId()) {
			case R.id.search_ib_vioce:
				PingTracker.track("home1.search.company.speech");
				pageHome.startVoiceInput();
				break;
			case R.id.search_iv_scan_card:
				PingTracker.track("home1.search.company.card");
				pageHome.scanCard();
				break;
			case R.id.txt_search:
				PingTracker.track("home1.search.company");
				pageHome.openSearchByTab();
				break;
			}
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Defaults to 0, so position 1 and any position above 3 select tab 0, while position 0
			// selects 66.
			int tab = 0;

			Fragment fragment = getParentFragment();
			
			if (fragment != null && fragment instanceof FragmentPageHome) {

				FragmentPageHome pageHome = (FragmentPageHome) fragment;
				
				switch (position) {
				case 0:
					AnalyticsEvents.trackEvent("Main_Law_Search");
					tab = 66;
					break;
				case 1:
					PingTracker.track("home1.search.company.address");
					AnalyticsEvents.trackEvent("Main_Address");
					break;
				case 2:
					PingTracker.track("home1.search.company.recruitment");
					AnalyticsEvents.trackEvent("Main_Jobs");
					tab = 1;
					break;
				case 3:
					PingTracker.track("home1.search.company.more");
					tab = 3;
					AnalyticsEvents.trackEvent("Main_All");
					// Setting the red spot lets the next onResume, while reloadState is still 1,
					// refresh the grid.
					AppPreferences.getInstance().setRedSpot(true);
					break;
				}
				pageHome.selectTab(tab);

			}

		}
	};
}
