/*
 * Lists the signed-in user's paid query records page by page in a pull-to-refresh list with
 * swipe-to-delete. onCreate wires the views, fetches page 1 with state 1 when logged in, and shows
 * either the list or a login prompt. Every fetch goes through fetchRecords, then handleResponse,
 * then showRecords, which feeds PayRecordsAdapter. pageNum is shared state: load-more raises it
 * before the request, and failure paths step it back, never below 1. Tapping a record loads its
 * firms and persons into DataCacheHelper and DiscoverAPI and then closes the screen. A swipe
 * delete calls a delete endpoint and updates the shown count.
 */
package com.talnotra.skyeye.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.PayRecordsAdapter;
import com.talnotra.skyeye.bean.DiscoverHistoryInfo;
import com.talnotra.skyeye.bean.DiscoverResponseInfo;
import com.talnotra.skyeye.bean.PayRecords;
import com.talnotra.skyeye.bean.PayRecordsItem;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.SmsResponse;
import com.talnotra.skyeye.config.DiscoverAPI;
import com.talnotra.skyeye.data.LocalNodeIds;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.data.SkyEyeSavedPersonData;
import com.talnotra.skyeye.event.StringSetHolder;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.talnotra.skyeye.widget.LoadingDialog;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.listener.PullRefreshListener;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenu;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenuItem;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.OnMenuItemClickListener;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.SwipeMenuCreator;
import com.talnotra.skyeye.widget.tipview.HighlightTipView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SkyeyeHistoryActivity extends BaseActivity implements View.OnClickListener,
        PullRefreshListener {
    public static final String TAG = "SkyEyeDiscoverHistoryFragment:";
    private ImageView backButton;
    private LoadingDialog loadingDialog;
    private PullToRefreshSwipeMenuListView listView;
    private LinearLayout historyLayout;
    private TextView countView;
    private List<PayRecords> records;
    private PayRecordsAdapter adapter;
    /**
     * Server-reported record count from the last ok response; deleteRecord reads it to decide
     * whether to refetch.
     */
    private int total = 0;
    /**
     * Passed to adapter.updateRecords to tell a load-more page apart from a refresh.
     */
    private boolean loadingMore;
    /**
     * One-based page index used by every page request.
     */
    private int pageNum;
    /**
     * Sent as the state query parameter; stays 0 until refreshRecords sets it to 1.
     */
    private int state = 0;
    private Context mContext;
    private RadioGroup radioGroup;
    private static final int TYPE_FIRST = 1;
    private static final int TYPE_SECOND = 2;
    private static final int TYPE_THIRD = 3;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_page_history);
        LogUtils.log(TAG +"---onCreateView");
        mContext = this;
        // initViews must run first, because initData and updateVisibility use listView and
        // noLoginView.
        initViews();
        initData();
        updateVisibility();
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    private void initViews() {
        countView = (TextView) findViewById(R.id.tv_skyeye_history_counts);
        historyLayout = (LinearLayout) findViewById(R.id.ll_skyeye_history);
        listView = (PullToRefreshSwipeMenuListView) findViewById(R.id.ptrsml_history);
        // Both gestures are enabled, and this activity receives them as onRefresh and onLoadMore.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        // set creator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                createMenu(menu);
            }
        };
        // set MenuCreator
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the single delete item built in createMenu.
                switch (index) {
                    case 0:
                        deleteRecord(position);
                        break;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are shifted down by one before indexing records, so a click
                // reported at position 1 opens record 0.
                onItemClicked(position - 1);
            }
        });
        // Login prompt container; its field is declared further down, and updateVisibility and
        // handleResponse toggle it.
        noLoginView = findViewById(R.id.rl_hispage_loginbtn);
        backButton = (ImageView) findViewById(R.id.iv_back);
        ImageView loginButton = (ImageView) findViewById(R.id.ib_hispage_login);
        loginButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Refetches the current page and state without touching loadingMore or the dialog.
     */
    private void reload() {
        fetchRecords(buildUrl(pageNum, state));
    }

    private void initData() {
        LogUtils.log(TAG +"---------initData");
        if (AppPreferences.getInstance().isLoggedIn()) {
            refreshRecords();
        }
    }

    @Override
    public void onRefresh() {
        LogUtils.logDebug(TAG + "****onRefresh***");
        // A pull refresh always restarts at page 1 and replaces the list rather than appending to
        // it.
        pageNum = 1;
        loadingMore = false;
        AppPreferences.getInstance().updateLastRefreshTime();
        fetchRecords(buildUrl(pageNum, state));
        listView.setRefreshTime(AppPreferences.getInstance().getLastRefreshTime());
    }

    @Override
    public void onLoadMore() {
        LogUtils.logDebug(TAG + "****onLoadMore***");
        loadingMore = true;
        // Pre-increment, so page 2 requests page 3; if the request fails, the failure paths step
        // pageNum back to 2.
        fetchRecords(buildUrl(++pageNum, state));
    }

    private void stopLoad() {
        LogUtils.logDebug(TAG + "****stopLoad***");
        // Both indicators are ended whichever gesture started the load.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Forces page 1 and state 1 and shows the dialog; used for the first load and when a delete
     * empties the list.
     */
    private void refreshRecords() {
        showLoading();
        pageNum = 1;
        state = 1;
        fetchRecords(buildUrl(pageNum, state));
    }

    /**
     * Reuses one dialog. It cannot be dismissed with back but can be dismissed by an outside
     * touch.
     */
    protected void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    /**
     * Page size is fixed at 10, for example page 2 with state 1 gives
     * "...pageNum=2&pageSize=10&state=1".
     */
    private String buildUrl(int pageNum, int state) {
        String url = "https://api.service.example/services/v3/pay/records?pageNum=" + pageNum
                + "&pageSize=10&state=" + state;
        LogUtils.log(TAG +"index = " + this.pageNum + ";url: = " + url);
        return url;
    }

    private void fetchRecords(String url) {
        // Request code 7 marks page loads. A null success body counts as a failed page and steps
        // pageNum back with no floor. Exceptions thrown while handling are printed and swallowed.
        RequestManager.getRequest(
                url,
                null,
                DiscoverResponseInfo.class,
                7,
                new RequestManager.RequestCallback() {
                    @Override
                    public void onSuccess(int requestCode, RBResponse info) {
                        try {
                            if (info != null) {
                                handleResponse((DiscoverResponseInfo) info);
                            } else {
                                pageNum--;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int requestCode, VolleyError error) {
                        // Volley failures take the same rollback-and-toast path as other network
                        // errors.
                        onNetworkError();
                    }
                }, false);
    }

    /**
     * Three outcomes. Ok shows the records. Warn either prompts a login or shows the empty view.
     * Error keeps the list and shows a toast. Every non-ok path except the mustlogin prompt
     * lowers pageNum, never below 1.
     */
    protected void handleResponse(DiscoverResponseInfo response) {
        // Runs first so the dialog closes on every outcome.
        hideLoading();
        if (response.isOk()) {
            listView.setVisibility(View.VISIBLE);
            noLoginView.setVisibility(View.GONE);
            DiscoverHistoryInfo historyInfo = response.data;
            // The records list is replaced by this page's list, which the loop below edits in
            // place.
            records = historyInfo.records;
            // drop records without items
            Iterator<PayRecords> iterator = records.iterator();
            while (iterator.hasNext()) {
                PayRecords payRecord = iterator.next();
                if (payRecord.items.size() == 0) {
                    iterator.remove();
                }
            }
            // The counter shows the server total, not the filtered row count, so it can read 25
            // while 10 rows are visible.
            total = historyInfo.total;
            countView.setText(String.valueOf(total));
            showRecords(records);
            if (!StringUtils.isEmptyOrNull(response.getMessage())) {
                ToastUtils.showToast(response.getMessage());
            }
        } else if (response.isWarn()) {
            // This exact server message triggers a re-login dialog instead of the empty view.
            if ("账号登录异常,请重新登录".equals(response.getMessage())) {
                stopLoad();
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                DialogUtils.showReLoginDialog(this, response.getMessage(),
                        false);
            } else {
                // Runs before the mustlogin check, so the empty view is attached even when the
                // login screen opens.
                showEmptyView();
                stopLoad();
                if ("mustlogin".equalsIgnoreCase(response.getMessage())) {
                    try {
                        Intent loginInten = new Intent(this,
                                LoginActivity.class);
                        startActivity(loginInten);
                        // Returns before the pageNum rollback; if starting the login screen
                        // throws, the rollback below still runs.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                // Redraws the existing rows so a failed load-more leaves the current list on
                // screen.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    onAdapterUpdated(adapter);
                }
            }
        } else if (response.isError()) {
            stopLoad();
            pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
            if (!StringUtils.isEmptyOrNull(response.getMessage())) {
                ToastUtils.showExceptionToast(response.getMessage());
            }
        }
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showRecords(List<PayRecords> records) {
        // Ends the refresh and load-more indicators before the list changes.
        stopLoad();
        if (records.size() > 0) {
            if (adapter == null) {
                // Created on the first non-empty page with loadingMore forced to false; later
                // pages pass the current flag.
                adapter = new PayRecordsAdapter(listView,
                        this);
                loadingMore = false;
                adapter.updateRecords(records, loadingMore);
                listView.setAdapter(adapter);
                onAdapterUpdated(adapter);
            } else {
                LogUtils.log(
                        "adapter.notifyDataSetChanged()");
                adapter.updateRecords(records, loadingMore);
                adapter.notifyDataSetChanged();
                onAdapterUpdated(adapter);
            }
        } else {
            // An empty page shows the empty view, even when it came from load-more.
            showEmptyView();
        }
        // Posted so it runs after layout, when the list has children to measure.
        listView.post(new Runnable() {
            @Override
            public void run() {
                if (listView.getChildCount() > 0 && AppPreferences.getInstance().isFirstOpenHistory()) {
                    // The preference is cleared before the tip is shown, so the highlight appears
                    // only on the first opening with a non-empty list.
                    AppPreferences.getInstance().setFirstOpenHistory(false);
                    HighlightTipView tipView = new HighlightTipView(mContext);
                    LogUtils.log("Width:" +listView.getChildAt(1).getWidth());
                    LogUtils.log("Height:" + listView.getChildAt(1).getHeight());
                    // The tip image is anchored to the list child at index 1.
                    tipView.showWithBitmap(listView.getChildAt(1), R.drawable.tip8_btn8, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, listView.getChildAt(1), 3);
                }
            }
        });

    }

    /**
     * Empty hook called after each adapter change, for subclasses to override.
     */
    public void onAdapterUpdated(PayRecordsAdapter adapter) {
    }

    private void showEmptyView() {
        // Each call inflates a new view, adds it to the list's parent at full size, and registers
        // it as the list's empty view.
        View emptyView = LayoutInflater.from(this).inflate(
                R.layout.default_no_info_view, null);
        ImageView imageView = (ImageView) emptyView
                .findViewById(R.id.default_img);
        imageView.setImageResource(R.drawable.icon_history_no_info);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);
    }

    private void onItemClicked(int position) {
        // Logs the analytics event, opens the record, then clears two "never clicked" preference
        // flags.
        MobclickAgent.onEvent(App.getInstance(), "History_item");
        openRecordAt(position);
        AppPreferences.getInstance().setNeverClickAdd(false);
        AppPreferences.getInstance().setNeverClickDiscover(false);
    }

    private void deleteRecord(final int position) {
        if (adapter != null) {
            MobclickAgent.onEvent(App.getInstance(), "History_Delete");
            // The order id of the swiped row becomes the oids parameter; request code 25 marks
            // deletes.
            String url = "https://api.service.example/services/v3/pay/odel?oids="
                    + adapter.getRecord(position).orderId;
            LogUtils.log("item delete url = " + url);
            RequestManager.getRequest(
                    url,
                    null,
                    SmsResponse.class,
                    25,
                    new RequestManager.RequestCallback() {
                        @Override
                        public void onSuccess(int requestCode,
                                              RBResponse info) {
                            SmsResponse sms = (SmsResponse) info;
                            if (sms.isOk()) {
                                // Checked again because onDestroy may null the adapter before the
                                // response arrives.
                                if (adapter == null) {
                                    return;
                                }
                                adapter.removeRecord(position);
                                // Decrements the shown number by parsing it, for example "25"
                                // becomes "24"; total itself is not changed.
                                countView.setText(String.valueOf(Integer.parseInt(countView.getText().toString()) - 1));
                                // When the server reported more than one page (over 10) and only 3
                                // rows remain, page 1 is refetched to fill the list.
                                if (total > 10 && 3 == adapter.getCount()) {
                                    loadingMore = false;
                                    fetchRecords(buildUrl(1, state));
                                }
                                onAdapterUpdated(adapter);
                                // An emptied list triggers a full reload at page 1, state 1, with
                                // the dialog.
                                if (adapter.getCount() == 0) {
                                    LogUtils.log("历史记录记录---刷新");
                                    loadingMore = false;
                                    refreshRecords();
                                }
                            } else if (sms.isWarn()) {
                                ToastUtils.showToast(sms.getMessage());
                            } else {
                                ToastUtils
                                        .showExceptionToast(sms.getMessage());
                            }
                        }

                        @Override
                        public void onError(int requestCode,
                                VolleyError error) {
                            ToastUtils.showExceptionToast("网络异常，删除失败！");
                        }
                    }, false);
        }
    }

    /**
     * Without an adapter, for example before records are first shown, the click cannot be mapped.
     * A stack trace is printed and the current page is refetched.
     */
    private void openRecordAt(int position) {
        if (adapter == null) {
            new NullPointerException(
                    "history on item click , adapter is null")
                    .printStackTrace();
            reload();
        } else {
            // position is already shifted by onItemClicked to index the adapter's records.
            PayRecords record = adapter.getRecord(position);
            LogUtils.log(
                    "click :"
                    + position + ";orderid = " + record.orderId);
            openGraph(record);
        }
    }

    private void openGraph(PayRecords record) {
        // DiscoverAPI logging is turned off and the cache is cleared before this record's nodes
        // are loaded.
        DiscoverAPI.getInstance().logEnabled = false;
        DataCacheHelper.getInstance().reset();
        Set<String> ids = new HashSet<String>();
        // Type 1 items become firm entries with empty descriptive fields and type 1.0F, and type 2
        // items become person entries with type 2.0F. Other types are skipped, and their ids are
        // not collected.
        for (PayRecordsItem item : record.items) {
            switch (item.type) {
                case 1:
                    SkyEyeSavedFirmData firm = new SkyEyeSavedFirmData();
                    firm.name = (item.name);
                    firm.id = item.id;
                    firm.base = "";
                    firm.industry = "";
                    firm.regCapital = "";
                    firm.regStatus = "";
                    firm.score = "";
                    firm.type = 1.0F;
                    // Ids are stored as strings in a set, so an id that repeats appears only once.
                    ids.add(String.valueOf(item.id));
                    DataCacheHelper.getInstance().addFirm(firm);
                    break;
                case 2:
                    SkyEyeSavedPersonData person = new SkyEyeSavedPersonData();
                    person.name = item.name;
                    person.id = item.id;
                    person.type = 2.0F;
                    ids.add(String.valueOf(item.id));
                    DataCacheHelper.getInstance().addPerson(person);
                    break;
            }
        }
        // The order id and the enabled flag are set after the cache is filled.
        DiscoverAPI.getInstance().setOrderId(String.valueOf(record.orderId));
        DiscoverAPI.getInstance().enabled = true;
        // With debugMode set, the ids go out as a sticky event, which stays available to later
        // subscribers, and the flag is cleared, so only the first opening takes this path. Later
        // openings replace the LocalNodeIds set directly.
        if(DiscoverAPI.getInstance().debugMode) {
            LogUtils.logInfo("第一次从记录跳入图谱发送记录的id的集合");
            //第一次从记录里面展示界面时给另一个界面发个消息
            EventBus.getDefault().postSticky(new StringSetHolder(ids));
            DiscoverAPI.getInstance().debugMode = false;
        } else {
            LocalNodeIds.getInstance().clearLocalSet();
            LocalNodeIds.getInstance().addAllIds(ids);
        }
        // Closes the screen once the data is handed over; nothing is returned to the caller.
        finish();
    }

    /**
     * Chooses between the list and the login prompt by login state alone.
     */
    private void updateVisibility() {
        if (!AppPreferences.getInstance().isLoggedIn()) {
            listView.setVisibility(View.GONE);
            noLoginView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            noLoginView.setVisibility(View.GONE);
        }
    }

    /**
     * Login prompt container, assigned in initViews.
     */
    private View noLoginView;

    // create Menu
    private void createMenu(SwipeMenu menu) {
        // create delete item
        SwipeMenuItem item = new SwipeMenuItem(
                mContext);
        // set background
        item.setBackground(new ColorDrawable(Color.parseColor("#ec554d")));
        // set item width
        item.setWidth(dpToPx(70));
        // set item title
        item.setTitle("删除");
        // set item title fontsize
        item.setTitleSize(14);
        // set item title font color
        item.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(item);
    }

    /**
     * Converts with the screen density and truncates, so 70dp at density 2.0 gives 140 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    protected void onNetworkError() {
        // Steps back the page a failed load had moved to, with a floor of 1: page 3 becomes 2, and
        // page 1 stays 1.
        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
        hideLoading();
        stopLoad();
        ToastUtils.showToast("网络异常！");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ib_hispage_login:
                Intent loginIntent = new Intent(this, LoginActivity.class);
                // Request code 0; onActivityResult checks only the result code.
                startActivityForResult(loginIntent, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 5 re-evaluates visibility and refetches; any other result leaves the
        // screen as it is.
        if (resultCode == 5) {
            updateVisibility();
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Invalidates the adapter so rows are rebuilt when the user comes back.
            adapter.notifyDataSetInvalidated();
            onAdapterUpdated(adapter);
        }
        LogUtils.log(TAG +"----onResume");
        // Starts the analytics page timing, which onPause ends.
        MobclickAgent.onPageStart("History_Page");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.log(TAG +"----onPause");
        // Ends the page timing started in onResume.
        MobclickAgent.onPageEnd("History_Page");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.log(TAG +"----onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is dropped on destroy.
        adapter = null;
    }
}
