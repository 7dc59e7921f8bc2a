/*
 * Shows a firm's court announcements in a pull-up-to-load list, ten per page, fetched by the firm
 * name from the fragment arguments. initViews requests page 1. Each pull that reaches the
 * refreshing state raises pageNum, sets loadingMore and requests the next page. The reply either
 * fills or extends the adapter, or, when empty or failed, rolls pageNum back. A blocking loading
 * dialog opened in createView is dismissed by each reply or error. A tapped row is handed to the
 * CompanyDataCallback set through setListener. A network error before any page arrived adds a
 * no-network picture beside the list.
 */
package com.talnotra.skyeye.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.callback.CompanyDataCallback;
import com.talnotra.skyeye.data.FirmCourtData;
import com.talnotra.skyeye.data.FirmCourtInfo;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class CourtFragment extends BaseFragment {
    private static final String PAGE_NAME = "Com_Court_Page";
    private PullToRefreshListView listView;
    private CourtAdapter adapter;
    private String firmName;
    private CompanyDataCallback listener;
    /**
     * Page last requested, counted from 1. It is raised before each load-more request and lowered
     * again by onLoadFailed, so a failed or empty page is asked for again on the next pull.
     */
    private int pageNum = 1;
    /**
     * Set just before a load-more request; CourtAdapter.setItems reads it to append instead of
     * replace, then clears it.
     */
    private boolean loadingMore = false;
    private LoadingDialog loadingDialog;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_firm_court, null);
        // The dialog is shown before any request is made; both callbacks in requestCourtData
        // dismiss it.
        showLoading();
        listView = (PullToRefreshListView) view.findViewById(R.id.lv_firm_court);
        // Only pulling from the bottom is enabled, so the list can load further pages but never
        // refreshes from the top.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Both refresh callbacks are left empty; loading is driven from the pull-event listener
        // below.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        listView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                switch (state) {
                    case PULL_TO_REFRESH:
                        refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                        break;
                    case RELEASE_TO_REFRESH:
                        refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));// 释放刷新提示
                        break;
                    case REFRESHING:
                        refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));// 刷新时提示

                        // Without an adapter no page has been shown yet, so the spinner is stopped
                        // and no next page is requested.
                        if (adapter == null) {
                            refreshView.onRefreshComplete();
                            return;
                        }
                        loadingMore = true;
                        // Pre-increment: with pageNum at 1 this requests page 2 and leaves pageNum
                        // at 2.
                        requestCourtData(getCourtUrl(++pageNum));
                        break;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position from the inner ListView is one ahead of the adapter's list, so the
                // first announcement is read at position 1.
                listener.onCourtClicked(adapter.getItems().get(position - 1));
            }
        });
        return view;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // A null or empty name gives an empty path segment. Otherwise the name is URL-encoded
            // and each + is turned into %20, since the name goes into the URL path; for example "A
            // B" becomes "A+B" and then "A%20B".
            String name = getArguments().getString("firm_name");
            if(StringUtils.isEmptyOrNull(name)){
                firmName = "";
            }else{
                firmName = URLEncoder.encode(name).replace("+", "%20");
            }
            requestCourtData(getCourtUrl(pageNum));
        }
    }

    private String getCourtUrl(int pageNum) {
        // Page size is fixed at ten. firmName must already be encoded by initViews.
        return "https://api.company-info.example/services/v3/t/court/" + firmName + "?pageNum=" + pageNum + "&pageSize=10";
    }

    private void requestCourtData(String url) {
        // The same callbacks serve the first page and every load-more page; the reply is parsed as
        // FirmCourtData.
        RequestManager.getRequest(url, (Map) null, FirmCourtData.class, 26, new RequestManager.RequestCallback() {

                    @Override
                    public void onSuccess(int what, RBResponse result) {
                        hideLoading();
                        FirmCourtData data = (FirmCourtData) result;
                        if (data != null) {
                            // A reply that is not ok counts as a failed page and rolls pageNum
                            // back.
                            if (data.isOk()) {
                                showCourtList(data.courtAnnouncements);
                            } else {
                                onLoadFailed();
                            }
                            // A server message is handled whether or not the data was ok. The
                            // value mustlogin, in any case, opens the login screen; any other text
                            // is shown as a toast.
                            if (!StringUtils.isEmptyOrNull(data.getMessage())) {
                                if ("mustlogin".equalsIgnoreCase(data.getMessage())) {
                                    if(getActivity() == null){
                                        ToastUtils.showToast("请先登录");
                                    }else {
                                        try {
                                            // The intent is built on the application context and
                                            // started through the fragment; any exception is only
                                            // printed.
                                            startActivity(new Intent(getActivity().getApplication(), LoginActivity.class));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }else {
                                    ToastUtils.showToast(data.getMessage());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(int what, VolleyError volleyError) {
                        hideLoading();
                        ToastUtils.showToast("网络异常！");
                        // Once a page has been shown, an error only stops the spinner and rolls
                        // pageNum back; before that, the no-network picture is added instead.
                        if (adapter != null) {
                            onLoadFailed();
                        } else {
                            showNoNetwork();
                        }
                    }
                }
                , false);
    }

    /**
     * Stops the pull spinner and undoes the increment made for the request. For example, a pull
     * from page 3 requests page 4; if that fails, pageNum returns to 3 and the next pull asks for
     * page 4 again.
     */
    private void onLoadFailed(){
        listView.onRefreshComplete();
        pageNum--;
    }

    private void showCourtList(List<FirmCourtInfo> list) {
        // A null or empty list is treated as the end of the data: the current rows stay, a toast
        // is shown and pageNum is rolled back.
        if (list == null || list.size() == 0) {
            ToastUtils.showToast("没有更多数据！");
            onLoadFailed();
        } else {
            // The adapter is created with the first non-empty page. Its presence is also what
            // makes later errors count as load-more failures and what lets pulls load more.
            if (adapter == null) {
                adapter = new CourtAdapter();
                listView.setAdapter(adapter);
            }
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();
        }

    }

    private void showNoNetwork(){
        // The fragment may be detached when the callback arrives; in that case only a stack trace
        // is printed.
        if(getActivity() == null){
            new NullPointerException("the activity has recovered ").printStackTrace();
            return;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout mainView = new LinearLayout(getActivity());
        mainView.setLayoutParams(lp);
        mainView.setGravity(Gravity.CENTER);
        TextView noNet = new TextView(getActivity());
        noNet.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The picture is set as the TextView's background; the view has no text.
        noNet.setBackground(App.getInstance().getResources().getDrawable(R.drawable.no_network));

        mainView.addView(noNet);
        ((ViewGroup) listView.getParent()).addView(mainView);
    }

    /**
     * Caches the row views that are looked up once per inflated row.
     */
    class ViewHolder {
        private TextView positionText;
        private TextView courtText;
        private TextView appealText;
        private TextView deAppealText;
    }


    private class CourtAdapter extends BaseAdapter {

        /**
         * Stays null until the first setItems call, so getCount reports 0 until then.
         */
        private List<FirmCourtInfo> items = null;

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(getActivity(), R.layout.item_firm_court, null);
                holder.positionText = (TextView) view.findViewById(R.id.tv_court_item_position);
                holder.appealText = (TextView) view.findViewById(R.id.tv_court_appeal);
                holder.deAppealText = (TextView) view.findViewById(R.id.tv_court_de_appeal);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Two-digit row number counted from 1, so position 0 shows 01.
            holder.positionText.setText(String.format("%02d",(position + 1)));
            holder.appealText.setText(formatParty(items.get(position).party1));
            holder.deAppealText.setText(formatParty(items.get(position).party2));
            return view;
        }

        /**
         * A null or empty party name is shown as a fixed placeholder text instead of a blank.
         */
        private String formatParty(String party){
            if(StringUtils.isEmptyOrNull(party)){
                return "暂无";
            }else{
                return party;
            }
        }
        /**
         * On load-more the new page is appended to the held list and loadingMore is cleared.
         * Otherwise the previous list object is emptied and replaced by the new one. Appending
         * writes into the list object of the first page, so that object must accept addAll.
         */
        private void setItems(List<FirmCourtInfo> items) {
            if (loadingMore) {
                this.items.addAll(items);
                loadingMore = false;
            } else {
                if (this.items != null) {
                    this.items.clear();
                }
                this.items = items;
            }
        }

        private List<FirmCourtInfo> getItems() {
            return items;
        }
    }

    public void setListener(CompanyDataCallback listener) {
        this.listener = listener;
    }

    /**
     * Each call builds a new dialog that cannot be cancelled, from the inherited context;
     * hideLoading dismisses only the most recent one.
     */
    public void showLoading() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }
}
