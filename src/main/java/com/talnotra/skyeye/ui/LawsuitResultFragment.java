/*
 * Shows a paged list of lawsuit search results for one keyword, fetched through RequestManager.
 * createView puts up a blocking loading dialog and builds a list that only pulls from its end.
 * initViews requests page 1, and each pull-up that reaches the refreshing state requests the next
 * page. onSuccess and onError, matched on request code 19, hide the dialog and end the pull.
 * showResult creates the adapter on the first non-empty result, and after that rows are replaced
 * or appended depending on loadingMore. buildUrl writes the page counter, a failed next-page
 * request steps it back, and onDestroy cancels requests tagged with this fragment.
 */
package com.talnotra.skyeye.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase.State;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.callback.CompanyDataCallback;
import com.talnotra.skyeye.data.LawsuitData;
import com.talnotra.skyeye.data.LawsuitDetailData;
import com.talnotra.skyeye.data.LawsuitResultData;
import com.talnotra.skyeye.fragment.BaseFragment;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * The keyword is kept in the arguments, so the system can recreate this fragment with its
 * no-argument constructor. The listener is not: a recreated fragment takes the host activity
 * when that implements CompanyDataCallback.
 */
@SuppressLint("ValidFragment")
public class LawsuitResultFragment extends BaseFragment implements RequestManager.RequestCallback {
    private static final String   TAG              = LawsuitResultFragment.class.getSimpleName();
    private static final String   PAGE_NAME        = "Lawsuit_Page";
    /**
     * Page number of the newest URL; buildUrl overwrites it on each call, and failed next-page
     * requests step it back by one.
     */
    private int                   page             = 0;
    /**
     * True while a next-page request is in flight; LawsuitAdapter2.updateData reads it to choose
     * append over replace and clears it after appending.
     */
    private boolean               loadingMore      = false;
    /**
     * Set once a response reports not ok; after that, a pull-up that reaches the refreshing state
     * with an adapter in place shows a toast and ends without a request.
     */
    private boolean               noMoreData       = false;
    /**
     * Taken from the first result with a positive total and not changed afterwards.
     */
    private int                   pageSize;
    private LawsuitAdapter2       adapter;
    private String                keyword;
    private PullToRefreshListView listView;
    private CompanyDataCallback   listener;
    private LoadingDialog         loadingDialog;
    private static boolean sLoadOnce = true;

    public LawsuitResultFragment() {
    }

    public LawsuitResultFragment(String keyword, CompanyDataCallback listener) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        setArguments(args);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to have been set, as the two-argument constructor does;
        // getArguments() returns null for a fragment whose arguments were never set.
        keyword = getArguments().getString("keyword");
        if (listener == null && getActivity() instanceof CompanyDataCallback) {
            listener = (CompanyDataCallback) getActivity();
        }
    }

    @Override
    public void initViews() {
        // Pages are numbered from 1, and buildUrl records this first page in the page field.
        String url = buildUrl(keyword, 1);
        requestLawsuits(url);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.lawsuit_result_fragment, null);
        // The dialog is not cancelable. It stays up until onSuccess, onError or onDestroyView
        // calls hideLoading.
        showLoading();
        listView = (PullToRefreshListView) view;
        // Only pulling up at the list's end is enabled, so the gesture serves to load more rows
        // and never to reload from the top.
        listView.setMode(Mode.PULL_FROM_END);
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped; for a positive position getItem returns the row at
                // position - 1, and that row's uuid is added to the detail page address passed to
                // the listener.
                if (position > 0) {
                    LawsuitDetailData data = (LawsuitDetailData) adapter.getItem(position);
                    listener.onWebPageClicked("https://www.company-search.example/lawsuit/" + data.uuid, "诉讼详情");
                }
            }
        });

        listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        listView.setOnPullEventListener(new OnPullEventListener<ListView>() {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, State event, Mode direction) {
                // The pull and release states only change label texts; a request starts only when
                // the pull reaches REFRESHING.
                switch (event) {
                    case PULL_TO_REFRESH:
                        refreshView.getLoadingLayoutProxy().setPullLabel(StringUtils.getAppString(R.string.pull_up_load_more));
                        break;
                    case RELEASE_TO_REFRESH:
                        refreshView.getLoadingLayoutProxy().setReleaseLabel(StringUtils.getAppString(R.string.release_to_load));
                        break;
                    case REFRESHING:
                        refreshView.getLoadingLayoutProxy().setRefreshingLabel(StringUtils.getAppString(R.string.loading_data));
                        // No adapter means no non-empty result has arrived yet, so there is
                        // nothing to extend and the pull ends at once.
                        if (adapter == null) {
                            refreshView.onRefreshComplete();
                            return;
                        }
                        if (noMoreData) {
                            ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                            refreshView.onRefreshComplete();
                            return;
                        }
                        // loadingMore is set before the request so that the later updateData
                        // appends. For example, with page 1 shown, the pull makes ++page equal 2,
                        // buildUrl stores 2, and the page-2 rows are appended.
                        loadingMore = true;
                        String url = buildUrl(keyword, ++page);
                        requestLawsuits(url);
                        break;
                    default:
                        break;
                }
            }
        });
        return view;
    }

    private String buildUrl(String keyword, int page) {
        // The one-argument URLEncoder.encode uses the platform default charset; an empty or null
        // keyword leaves an empty path segment, so two slashes end up next to each other before
        // the page number.
        String url = "https://api2.company-search.example/services/v3/t/lawsuit/"
                + (StringUtils.isEmptyOrNull(keyword) ? "" : URLEncoder.encode(keyword)) + "/" + page;
        // Side effect: the page field always equals the page of the most recently built URL.
        this.page = page;
        return url;
    }

    private void requestLawsuits(String url) {
        // Code 19 is matched in onSuccess and onError. Tagging with this fragment lets onDestroy
        // cancel the request.
        RequestManager.getRequest(url, (Map) null, LawsuitData.class, 19, this, false).setTag(this);
    }


    /**
     * A result with total 0 changes nothing on screen; pageSize and the adapter are set only from
     * the first non-empty result, and later results go through updateData.
     */
    protected void showResult(LawsuitResultData data) {
        if (data.total > 0) {
            if (pageSize == 0) {
                pageSize = data.pagesize;
            }
            if(adapter == null){
                adapter = new LawsuitAdapter2(data.items);
                listView.setAdapter(adapter);
            }else{
                adapter.updateData(data.items);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onSuccess(int requestCode, RBResponse response) {
        
        // The dialog is dismissed for every request code, before the code is checked.
        hideLoading();
        switch (requestCode) {
            case 19:
                try {
                    // A null response counts as no more rows: the page increment is undone and
                    // loadingMore cleared, but noMoreData stays false, so a later pull tries
                    // again.
                    if (response == null) {
                        loadingMore = false;
                        page -= 1;
                        ToastUtils.showToast(StringUtils.getResString(R.string.no_more_data));
                    } else {
                        LawsuitData res = ((LawsuitData) response);
                        if (res.isOk()) {
                            showResult(res.data);
                        } else {
                            // A not-ok response sets noMoreData, which makes later pulls stop
                            // before sending a request.
                            noMoreData = true;
                        }
                    }
                    // Ends the pull animation on every path that does not throw.
                    listView.onRefreshComplete();
                } catch (Exception e) {
                    // An exception skips onRefreshComplete; only loadingMore is cleared before the
                    // stack trace is printed.
                    loadingMore = false;
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        hideLoading();
        switch (requestCode) {
            case 19:
                // A failed next page undoes the page increment and ends the pull. Clearing the flag
                // makes the next result replace the list rather than append to it.
                if (loadingMore) {
                    page -= 1;
                }
                loadingMore = false;
                listView.onRefreshComplete();
                break;
            default:
                break;
        }
    }

    private class LawsuitAdapter2 extends BaseAdapter {
        private List<LawsuitDetailData> items;

        public LawsuitAdapter2(List<LawsuitDetailData> items) {
            super();
            this.items = items;
        }

        public void updateData(List<LawsuitDetailData> items) {
            // When not loading more, the old list is emptied and the new one takes its place.
            // While loading more, the new rows are appended to the current list and the flag is
            // cleared, so one pull appends one page.
            if (!loadingMore) {
                if (this.items != null) {
                    this.items.clear();
                }
                this.items = items;
            } else {
                this.items.addAll(items);
                loadingMore = false;
            }
        }

        @Override
        public int getCount() {
            // A null list reads as zero rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            // Positive positions shift down by one; position 0 returns the Integer 0 rather than a
            // LawsuitDetailData.
            return position > 0 ? items.get(position - 1) : position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses the ViewHolder stored in the row view's tag, so findViewById runs only when a
            // row view is first inflated.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = View.inflate(context, R.layout.item_lawsuit, null);
                holder = new ViewHolder();
                holder.caseNoView = (TextView) convertView.findViewById(R.id.tv_caseno);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_case_title);
                convertView.setTag(holder);
            }
            LawsuitDetailData data = items.get(position);
            holder.caseNoView.setText(data.caseno);
            holder.titleView.setText(data.title);
            return convertView;
        }
    }

    private static class ViewHolder {
        TextView caseNoView;
        TextView titleView;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.log(TAG + "onpause");
        // Pairs with onPageStart in onResume, so analytics count this page as shown from resume
        // until pause.
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.log(TAG + "onstop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests that requestLawsuits tagged with this fragment.
        RequestManager.cancel(this);
        LogUtils.log(TAG + "ondestory");
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog together with the view in case no response has arrived yet.
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
    }
    
    public void showLoading() {
        // Each call makes a new dialog, and only the newest one is kept in loadingDialog for
        // hideLoading to dismiss.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }
    
    public void hideLoading() {
        // The field is null before the first showLoading, so earlier calls do nothing.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
