/*
 * Shows the search page's starting state: a row of hot-word chips and a list of past searches,
 * either of which hands the chosen keyword to the host activity through SearchContract.
 * initListeners drives loading. Hot words first show a built-in pair, which the server list
 * replaces when the request succeeds. History is then read from AppPreferences slot 0 as one
 * comma-joined string. Deleting a history row rewrites that string and the adapter, and the clear
 * controls wipe it after a confirmation dialog.
 */
package com.talnotra.skyeye.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.contact.MContactListActivity;
import com.talnotra.skyeye.adapters.SearchHistoryAdapter;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.SearchHotWordsBean;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DrawableUtils;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.FlowLayout;
import com.talnotra.skyeye.widget.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description: 搜索页热词与搜索历史
 */
public class FragmentSearchNor extends SearchBaseFragment {

    /**
     * Page name reported to MobclickAgent; onResume and onPause must pass this same value so the
     * start and end calls pair up.
     */
    private final String pageTag = FragmentSearchNor.class.getSimpleName();

    @Bind(R.id.search_center_rl_hotwords)
    RelativeLayout searchCenterRlHotwords;
    @Bind(R.id.search_center_lv_history)
    MyListView searchCenterLvHistory;
    @Bind(R.id.search_center_ll_history)
    LinearLayout searchCenterLlHistory;
    @Bind(R.id.search_center_rl_clear)
    RelativeLayout searchCenterRlClear;

    /**
     * Read from the "search_from" argument and passed on unchanged in the contact list intent;
     * stays null when there are no arguments.
     */
    private String searchFrom;

    /**
     * Current history entries in display order; the item click handler indexes this array by list
     * position, so it must match what the adapter shows.
     */
    private String[] historyItems;

    private SearchHistoryAdapter historyAdapter;
    /**
     * Set only when the host activity implements SearchContract; otherwise it stays null.
     */
    private SearchContract searchCallback;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTag);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Checks the base class's activity field, not the parameter.
        if (this.activity != null && this.activity instanceof SearchContract) {
            searchCallback = (SearchContract) this.activity;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so any callback arriving later must null-check them, as the
        // hot-word response does.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_nor;
    }

    @Override
    protected void initViews(View rootView) {
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchFrom = bundle.getString("search_from");
        }
    }

    @Override
    public void initListeners() {
        // Hot words load before history, and both write straight into the bound views.
        loadHotWords();
        loadHistory();
    }

    private void loadHotWords() {
        // Built-in words are shown at once, so the row is not empty while the request runs or
        // after it fails.
        String hotWords = "百度网讯,工商";
        String[] hotWordsArr = hotWords.split(",");
        if (searchCenterRlHotwords != null) {
            searchCenterRlHotwords.removeAllViews();
        }
        // Splitting a non-empty string gives at least one element, so this branch runs for the
        // built-in list.
        if (hotWordsArr.length != 0) {
            searchCenterRlHotwords.addView(createHotWordsLayout(hotWordsArr));
        }
        // 69 is the request key passed back to the callbacks; onError does nothing, so the
        // built-in words stay.
        RequestManager.getRequest("https://api2.search-service.example/services/v3/hotnews/hotWord?tab=0", null,
                SearchHotWordsBean.class, 69,
                new RequestManager.RequestCallback() {
                    @Override
                    public void onSuccess(int key, RBResponse response) {
                        SearchHotWordsBean hotWordsBean = (SearchHotWordsBean) response;
                        if (hotWordsBean.isOk()) {
                            // An empty server list keeps the current chips; otherwise the list is
                            // copied into an array and replaces them.
                            if (hotWordsBean.getData().size() > 0) {
                                final String[] searchHotArr = new String[hotWordsBean.getData().size()];
                                for (int i = 0; i < hotWordsBean.getData().size(); i++) {
                                    searchHotArr[i] = hotWordsBean.getData().get(i);
                                }
                                // Guards against the response arriving after onDestroyView has
                                // unbound the views.
                                if (searchCenterRlHotwords != null) {
                                    searchCenterRlHotwords.removeAllViews();
                                    searchCenterRlHotwords.addView(createHotWordsLayout(searchHotArr));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int key, VolleyError error) {

                    }
                });
    }

    private void loadHistory() {
        // History is one comma-joined string in preferences slot 0; when it is empty or null, both
        // the history block and the clear row are hidden.
        String history = AppPreferences.getInstance().getSearchHistory(0);
        if (StringUtils.isEmptyOrNull(history)) {
            searchCenterLlHistory.setVisibility(View.GONE);
            searchCenterRlClear.setVisibility(View.GONE);
        } else {
            // String.split drops trailing empty strings, so a stored "a,c," gives ["a","c"].
            historyItems = history.split(",");

            historyAdapter = new SearchHistoryAdapter(historyItems, context);
            searchCenterLvHistory.setAdapter(historyAdapter);

            searchCenterLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Empty entries are ignored, and the tracker fires before the keyword is
                    // handed over.
                    if (!StringUtils.isEmptyOrNull(historyItems[position]) && activity != null
                            && activity instanceof SearchContract) {
                        PingTracker.track("searchcompany.middle.recently");
                        ((SearchContract) activity).setKeyword(historyItems[position]);
                    }
                }
            });

            historyAdapter.setOnItemDeleteListener(new SearchHistoryAdapter.HistoryDeleteListener() {
                @Override
                public void onItemDelete(String[] items, int currentPosition) {
                    // Example: items ["a","b","c"] and position 1 leave ["a","c"], saved as "a,c,"
                    // with a trailing comma that the split in loadHistory drops.
                    if (items != null && items.length > currentPosition) {
                        List<String> temp = new ArrayList<>(Arrays.asList(items));
                        temp.remove(currentPosition);
                        items = temp.toArray(new String[temp.size()]);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < temp.size(); i++) {
                            sb.append(temp.get(i)).append(",");
                        }
                        AppPreferences.getInstance().setSearchHistory(sb.toString(), 0);
                        // Removing the last entry leaves an empty builder, so the stored history
                        // is cleared outright and the block hidden instead of keeping an empty
                        // adapter.
                        if (items != null && items.length > 0) {
                            historyItems = items;
                            historyAdapter.setItems(items);
                        } else {
                            AppPreferences.getInstance().clearSearchHistory(0);
                            searchCenterLlHistory.setVisibility(View.GONE);
                            searchCenterRlClear.setVisibility(View.GONE);
                        }
                    }
                }
            });

        }
    }

    /**
     * Builds a flow of tappable chips, one per word, limited to two lines by setMaxLines.
     */
    private FlowLayout createHotWordsLayout(final String[] wordsArr) {
        // The layout and chips use the application context, but colors come from the fragment's
        // getResources, which needs the fragment attached.
        FlowLayout flowLayout = new FlowLayout(UiUtils.getAppContext());
        flowLayout.setBackgroundColor(getResources().getColor(R.color.A10));
        int padding = UiUtils.dipToPx(14);
        flowLayout.setMaxLines(2);
        flowLayout.setPadding(padding, 0, padding, 0);
        flowLayout.setHorizontalSpacing((int) App.getInstance().getResources().getDimension(R.dimen.base8dp));
        flowLayout.setVerticalSpacing((int) App.getInstance().getResources().getDimension(R.dimen.base8dp));

        int txtPaddingV = (int) App.getInstance().getResources().getDimension(R.dimen.base7dp);
        int txtPaddingh = (int) App.getInstance().getResources().getDimension(R.dimen.base8dp);

        int norColor = getResources().getColor(R.color.A9);
        int strokeColor = getResources().getColor(R.color.A9);
        int textRadius = (int) App.getInstance().getResources().getDimension(R.dimen.base4dp);

        for (final String word : wordsArr) {
            TextView textView = new TextView(UiUtils.getAppContext());
            // Both drawables use the same fill color, stroke color and radius, and DrawableUtils
            // combines them into the chip background.
            GradientDrawable norDrawable = DrawableUtils.createGradientDrawable(norColor, strokeColor, textRadius);
            GradientDrawable preDrawable = DrawableUtils.createGradientDrawable(norColor, strokeColor, textRadius);
            textView.setBackgroundDrawable(DrawableUtils.createLayerDrawable(preDrawable, norDrawable));
            textView.setText(word);
            textView.setTextColor(getResources().getColor(R.color.A4));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setIncludeFontPadding(false);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(txtPaddingh, txtPaddingV, txtPaddingh, txtPaddingV);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own word, so every chip sends its own text as the
                    // keyword.
                    if (word != null && activity != null && activity instanceof SearchContract) {
                        PingTracker.track("searchcompany.middle.hot");
                        ((SearchContract) activity).setKeyword(word);
                    }
                }
            });

            flowLayout.addView(textView);
        }
        return flowLayout;
    }

    /**
     * Shared handler for the contacts entry and both clear controls.
     */
    @OnClick({R.id.search_center_ll_contacts, R.id.search_center_tv_clear, R.id.search_center_rl_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_center_ll_contacts:
                MobclickAgent.onEvent(context, "Search_Search_Contacts");
                Intent intent = new Intent(context, MContactListActivity.class);
                intent.putExtra("search_from", searchFrom);
                // The contact list is started through the SearchContract host with
                // REQUEST_CONTACT_LIST as the request code.
                searchCallback.startForResult(intent, SearchContract.REQUEST_CONTACT_LIST);
                break;
            // Both clear controls ask for confirmation first; the negative button does nothing.
            case R.id.search_center_rl_clear:
            case R.id.search_center_tv_clear:
                new IosAlertDialog(context).builder()
                        .setMessage("是否清空所有搜索记录?").setTitle("提示")
                        .setPositiveColor(getResources().getColor(R.color.C2))
                        .setNegativeColor(getResources().getColor(R.color.C2))
                        .setCancelable(true)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears the stored history, empties the adapter if history was
                                // ever loaded, then hides the block and the clear row.
                                AppPreferences.getInstance().clearSearchHistory(0);
                                if (historyAdapter != null) {
                                    historyAdapter.clear();
                                }
                                searchCenterLlHistory.setVisibility(View.GONE);
                                searchCenterRlClear.setVisibility(View.GONE);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
        }
    }
}
