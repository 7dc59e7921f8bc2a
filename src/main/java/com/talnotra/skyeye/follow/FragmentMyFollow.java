/*
 * Shows the followed-company list page by page and lets the user unfollow a row. Requests go
 * through RequestManager with this activity as the callback, and CODE_LIST or CODE_CANCEL tells
 * onSuccess which reply arrived. pageNum and isLoadingMore advance before a request and roll back
 * when a load-more returns nothing or fails. removePosition carries the swiped row across the
 * asynchronous cancel call.
 */
package com.talnotra.skyeye.follow;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.follow.MyFollowAdapter;
import com.talnotra.skyeye.activity.follow.MyGroupActivity;
import com.talnotra.skyeye.bean.CancelFollowBean;
import com.talnotra.skyeye.bean.MyFollowListBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.listener.PullRefreshListener;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenu;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenuItem;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.OnMenuItemClickListener;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.SwipeMenuCreator;

import java.util.List;

/**
 * 我的关注：分页列出已关注的企业（下拉刷新、上拉加载），左滑取消关注，点击进入企业详情，右上角进入分组管理。
 */
public class FragmentMyFollow extends BaseActivity implements RequestManager.RequestCallback, PullRefreshListener {
    /**
     * Every request here carries this tag, so cancel(TAG) in onDestroy reaches all of them.
     */
    private static final String TAG = FragmentMyFollow.class.getSimpleName();
    /**
     * Page length sent to the server. A reply with fewer rows than this marks the last page.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Request codes travel with each request and come back to onSuccess and onError, separating
     * list replies from cancel replies.
     */
    private static final int CODE_LIST = 56;
    private static final int CODE_CANCEL = 57;

    private PullToRefreshSwipeMenuListView listView;
    private View emptyView;
    private MyFollowAdapter adapter;
    /**
     * The page last requested; it starts at 1 and goes back to 1 on refresh.
     */
    private int pageNum = 1;
    /**
     * True from onLoadMore until its reply is handled. It decides whether pageNum is rolled back
     * and whether an empty reply keeps the rows already shown.
     */
    private boolean isLoadingMore;
    /**
     * The row whose unfollow request is pending, or -1 when none is pending.
     */
    private int removePosition = -1;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        ((TextView) findViewById(R.id.app_title_name)).setText("我的关注");
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.my_follow_group_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FragmentMyFollow.this, MyGroupActivity.class));
            }
        });
        emptyView = findViewById(R.id.empty_content_iv);
        listView = (PullToRefreshSwipeMenuListView) findViewById(R.id.my_follow_lv);
        adapter = new MyFollowAdapter(this);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(FragmentMyFollow.this);
                item.setBackground(new ColorDrawable(Color.parseColor("#ec554d")));
                item.setWidth(UiUtils.dipToPxTyped(70));
                item.setTitle("取消关注");
                item.setTitleSize(14);
                item.setTitleColor(Color.WHITE);
                menu.addMenuItem(item);
            }
        });
        listView.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The menu has a single item, so index is ignored and any tap on it unfollows the
                // row at position.
                cancelFollow(position);
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 第 0 行是下拉刷新的头部
                int index = position - 1;
                if (index >= 0 && index < adapter.getCount()) {
                    MyFollowListBean.DataBean.ListBean item = adapter.getData().get(index);
                    Intent intent = new Intent(FragmentMyFollow.this, FirmDetailActivity.class);
                    intent.putExtra(StringUtils.getResString(R.string.mGraphid), item.getId());
                    intent.putExtra(StringUtils.getResString(R.string.mCompanyName), item.getName());
                    startActivity(intent);
                }
            }
        });
        // The first load asks for page 1 under the loading overlay, which onSuccess or onError
        // hides.
        showLoading();
        requestList(1);
    }

    private void requestList(int page) {
        // Builds the query from PAGE_SIZE and the page; if pages count from 1, page 3 asks for
        // rows 41 to 60.
        String url = "https://api.corp.example/services/v3/user/followList2?flag=1&pageSize=" + PAGE_SIZE + "&pageNum=" + page;
        RequestManager.getRequest(url, null, MyFollowListBean.class, CODE_LIST, this, false).setTag(TAG);
    }

    private void cancelFollow(int position) {
        // Positions outside the current list send no request.
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        // Saved before the request because the reply carries only the response, not the row.
        removePosition = position;
        showLoading();
        String url = "https://api.corp.example/services/v3/user/cancelFollow?id=" + adapter.getData().get(position).getId() + "&tags=1";
        RequestManager.getRequest(url, null, CancelFollowBean.class, CODE_CANCEL, this, false).setTag(TAG);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 and drops any load-more state, so its reply replaces the
        // list.
        pageNum = 1;
        isLoadingMore = false;
        requestList(pageNum);
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        // Advanced before the request; the reply handlers step it back if that page comes back
        // empty or fails.
        pageNum++;
        requestList(pageNum);
    }

    @Override
    public void onSuccess(int responseCode, RBResponse response) {
        hideLoading();
        switch (responseCode) {
            case CODE_LIST:
                // Both indicators are stopped, whichever gesture started the request.
                listView.stopRefresh();
                listView.stopLoadMore();
                MyFollowListBean bean = (MyFollowListBean) response;
                if (bean.isOk()) {
                    // A missing data object is treated like an empty list.
                    List<MyFollowListBean.DataBean.ListBean> list = bean.getData() == null ? null : bean.getData().getList();
                    if (list == null || list.isEmpty()) {
                        if (isLoadingMore) {
                            // Undoes the increment from onLoadMore, so the next load-more asks for
                            // the same page again.
                            pageNum--;
                        }
                        // Pulling up stays off until a later reply brings a full page.
                        listView.setPullLoadEnable(false);
                        if (!isLoadingMore) {
                            adapter.clear();
                        }
                    } else {
                        // Load-more stays on only after a full page: 20 rows keep it on, 13 rows
                        // turn it off.
                        listView.setPullLoadEnable(list.size() >= PAGE_SIZE);
                        isLoadingMore = adapter.updateList(list, isLoadingMore);
                    }
                    isLoadingMore = false;
                    // The empty image follows the adapter count, not the reply, so an empty
                    // load-more keeps it hidden while rows remain.
                    emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                } else if ("mustlogin".equalsIgnoreCase(bean.getMessage())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    // Other failures roll back a pending load-more in the same way and show the
                    // server message when there is one.
                    if (isLoadingMore) {
                        pageNum--;
                        isLoadingMore = false;
                    }
                    if (!StringUtils.isEmptyOrNull(bean.getMessage())) {
                        ToastUtils.showToast(bean.getMessage());
                    }
                }
                break;
            case CODE_CANCEL:
                CancelFollowBean cancelBean = (CancelFollowBean) response;
                // The row is removed only when the server confirms and removePosition still fits
                // the list. For example, position 4 is skipped once the list has shrunk to 3 rows.
                if (cancelBean.isOk() && cancelBean.getData() && removePosition >= 0 && removePosition < adapter.getCount()) {
                    adapter.removeItem(removePosition);
                    ToastUtils.showToast("取消关注成功");
                    emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                } else if (!StringUtils.isEmptyOrNull(cancelBean.getMessage())) {
                    ToastUtils.showToast(cancelBean.getMessage());
                }
                // Cleared after every cancel reply, whether it succeeded or not.
                removePosition = -1;
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int responseCode, VolleyError error) {
        hideLoading();
        listView.stopRefresh();
        listView.stopLoadMore();
        // Only a failed list load-more needs its page rolled back; a failed cancel leaves paging
        // alone.
        if (responseCode == CODE_LIST && isLoadingMore) {
            pageNum--;
            isLoadingMore = false;
        }
        ToastUtils.showToast("网络异常");
    }

    @Override
    protected void onDestroy() {
        RequestManager.cancel(TAG);
        super.onDestroy();
    }
}
