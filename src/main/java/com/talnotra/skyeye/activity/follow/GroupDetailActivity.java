/*
 * Shows the companies in one followed group as a paged swipe-menu list and lets the user rename
 * the group, unfollow companies and open their detail screens. onCreate loads once and every
 * onResume loads again. Each load goes through loadTagList, which asks for the tag list and page 1
 * of the group's companies. Each response comes back through onSuccess or onError and is routed by
 * the request code it was sent with: 42 tag list, 45 company page, 46 unfollow, 47 rename. Paging
 * state lives in pageNum and isLoadingMore; onLoadMore moves them forward, and the page handlers
 * roll them back when a page is empty or fails.
 */
package com.talnotra.skyeye.activity.follow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.MyGroupDetailListAdapter;
import com.talnotra.skyeye.bean.FollowGroupBean;
import com.talnotra.skyeye.bean.GroupDetailBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.bean.RemoveFollowGroupBean;
import com.talnotra.skyeye.bean.UpdateFollowGroupNameBean;
import com.talnotra.skyeye.detail.DetailJumpListener;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.search.SearchCompanyActivity;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.listener.PullRefreshListener;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenu;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenuItem;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.OnMenuItemClickListener;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.SwipeMenuCreator;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.List;

/**
 * 分组详情
 */
public class GroupDetailActivity extends BaseActivity implements TextWatcher,
        DetailJumpListener, RequestManager.RequestCallback, PullRefreshListener {
    /**
     * Analytics page name, opened in onResume and closed in onPause.
     */
    private static final String PAGE_NAME = "Group_Detail_Page";
    private final String removeGroupTag = "Remove_Group";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.title_tv_group_name)
    TextView titleTvGroupName;
    @Bind(R.id.title_tv_commit)
    TextView titleTvCommit;
    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;
    @Bind(R.id.tv_group_name)
    EditText tvGroupName;
    @Bind(R.id.tv_company_group)
    TextView tvCompanyGroup;
    @Bind(R.id.group_company_lv)
    PullToRefreshSwipeMenuListView groupCompanyLv;
    @Bind(R.id.empty_iv)
    ImageView empty_iv;
    @Bind(R.id.ll_group_detail_add)
    LinearLayout llGroupDetailAdd;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;

    /**
     * Kept so the anonymous listeners and the adapter receive the activity as their Context.
     */
    private Context activityContext = this;
    /**
     * True while a load-more page is in flight. It is handed to adapter.updateData, whose return
     * value replaces it, and it is set back to false when a page fails or a removal forces a
     * reload from page 1.
     */
    private boolean isLoadingMore = false;
    /**
     * Read from the "GroupID" extra, with -1 when absent. It is the tags filter in list URLs and
     * the id in rename requests.
     */
    private int groupId;
    private String groupName;
    /**
     * Number of the last company page requested. It starts at 1, is raised by onLoadMore and is
     * lowered when a page comes back empty or fails.
     */
    private int pageNum;
    private MyGroupDetailListAdapter adapter;
    /**
     * Holds only the latest page returned by the server; the adapter keeps the accumulated rows.
     */
    private List<GroupDetailBean.DataBean.ListBean> companyList;
    private List<FollowGroupBean.DataBean> groupList = null;
    /**
     * Index of the last row a removal was requested for. The unfollow response removes this row,
     * so it has to be set before the request goes out.
     */
    private int removePosition;
    /**
     * Server-reported total of companies in the group; displayCount starts from it and then tracks
     * removals.
     */
    private int companyCount;
    /**
     * Count shown in the header. It drops by one on each successful unfollow and is never lowered
     * below zero.
     */
    private int displayCount;
    private final String logTag = GroupDetailActivity.class.getSimpleName();
    /**
     * Saved by goDetail so the person screen can still open after the login screen returns.
     */
    private long lastHumanId;
    private long lastCompanyId;

    private void showLoadingView() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Called at the top of every response and error handler, so any finished request hides the
     * overlay, even if another request is still running.
     */
    private void hideLoadingView() {
        loadingLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered under the key "分组详情"; onDestroy finishes the entry by the same key, so the
        // two strings must match.
        ActivityStack.getInstance().addActivity("分组详情", this);
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);
        // Cleared on entry and set to the group title when the add row opens the company search.
        App.processName = "";
        pageNum = 1;

        // initData has to run first, because it reads groupId, which buildListUrl needs for the
        // first page request made by loadData.
        initData();
        loadData();
    }

    @Override
    public boolean isImmersiveMode() {
        return true;
    }

    private void initData() {
        Intent intent = getIntent();
        groupId = intent.getIntExtra("GroupID", -1);
        groupName = intent.getStringExtra("GroupName");
        this.titleTvGroupName.setText(groupName);
        this.tvGroupName.setText(groupName);
        this.tvGroupName.clearFocus();
        FrescoImageUtils.showResourceImageAutoPlay(loadingView, R.drawable.loading_more);
        // Runs after groupName is read, since it compares that name with the default group's name.
        disableDefaultGroupEdit();
        setupListView();
        // The watcher is attached after the initial setText calls, so filling in the name does not
        // trigger afterTextChanged.
        addNameWatcher();
    }


    private void loadData() {
        showLoadingView();
        loadTagList();
    }

    /**
     * 加载关注列表
     */
    private void loadTagList() {
        // Its response (code 42) only stores groupList and shows any server message.
        RequestManager.getRequest("https://api.example/services/v3/user/follow/getTagList", null, FollowGroupBean.class,
                42, this, false).setTag(logTag);
        // Resets paging so every call, including the one from onResume, reloads from page 1.
        pageNum = 1;
        requestGroupList(buildListUrl(1));
    }


    private void requestGroupList(String url) {
        // Code 45 sends every company page, first or later, to the same branches of onSuccess and
        // onError.
        RequestManager.getRequest(url, null, GroupDetailBean.class, 45,
                this, false).setTag(logTag);
    }

    private void addNameWatcher() {
        tvGroupName.addTextChangedListener(this);
    }

    private void setupListView() {
        // Only pull-up loading is enabled; pull-down refresh is off, and onRefresh is empty.
        groupCompanyLv.setPullLoadEnable(true);
        groupCompanyLv.setPullRefreshEnable(false);
        groupCompanyLv.setXListViewListener(this);
        setupMenuCreator();
        setMenuItemListener();
        setItemClickListener();
    }

    private void setItemClickListener() {
        groupCompanyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads adapter data at position - 1, so list positions here run one ahead of data
                // indexes. Type 2 makes goDetail open the company screen with that item's id.
                goDetail((byte) 2, adapter.getData().get(position - 1).getId(), null, 0l, false);
            }
        });
    }

    private void setMenuItemListener() {
        groupCompanyLv.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Only index 0 acts; that is the unfollow button added by buildMenuItem. It sends
                // the removal straight away, without a confirmation dialog.
                switch (index) {
                    case 0:
                        removeCompany(position);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Adds one button to each swipe menu: red background, 70 dip wide, white title at size 14.
     */
    protected void buildMenuItem(SwipeMenu menu, String name) {
        SwipeMenuItem removeItem = new SwipeMenuItem(this);
        removeItem.setBackground(new ColorDrawable(Color.parseColor("#ec554d")));
        removeItem.setWidth(UiUtils.dipToPxTyped(70));
        removeItem.setTitle(name);
        removeItem.setTitleSize(14);
        removeItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(removeItem);
    }

    private void setupMenuCreator() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                buildMenuItem(menu, "取消关注");
            }
        };
        groupCompanyLv.setMenuCreator(creator);
    }

    private void disableDefaultGroupEdit() {
        // The group named "默认分组" (default group) cannot be renamed: the save text is hidden and
        // the name field can no longer take focus or clicks.
        if ("默认分组".equals(groupName)) {
            titleTvCommit.setVisibility(View.INVISIBLE);
            tvGroupName.clearFocus();
            tvGroupName.setFocusable(false);
            tvGroupName.setClickable(false);
        }
    }

    @Override
    public void onSuccess(int rc, RBResponse response) {
        hideLoadingView();
        switch (rc) {
            case 42:
                FollowGroupBean flb = (FollowGroupBean) response;
                if (flb.isOk()) {
                    groupList = flb.getData();
                } else if (flb.isError()) {
                } else if (flb.isWarn()) {
                }
                if (!StringUtils.isEmptyOrNull(flb.getMessage())) {
                    ToastUtils.showToast(flb.getMessage());
                }
                break;
            case 45:
                GroupDetailBean gdb = (GroupDetailBean) response;
                if (null != gdb) {
                    if (gdb.isOk()) {
                        if (null != gdb.getData()) {
                            // The empty image is hidden whenever data arrives; it is shown again
                            // only when page 1 comes back empty.
                            empty_iv.setVisibility(View.GONE);
                            companyList = gdb.getData().getList();
                            if (null != companyList && companyList.size() != 0) {
                                stopLoadMore();
                                if (null != companyList.get(0)) {
                                    // The header uses the server total, not the page size. For
                                    // example, a total of 45 shows "(45)" even though a page holds
                                    // at most 20.
                                    companyCount = gdb.getData().getCount();
                                    displayCount = companyCount;
                                    tvCompanyGroup.setText("所属企业" + "(" + gdb.getData().getCount() + ")");
                                }
                            } else {
                                // An empty page 1 resets the header to "(0)" and shows the empty
                                // image.
                                if (pageNum == 1) {
                                    companyCount = 0;
                                    displayCount = companyCount;
                                    tvCompanyGroup.setText("所属企业" + "(0)");
                                    empty_iv.setVisibility(View.VISIBLE);
                                }
                                // Every empty page lowers pageNum: an empty page 3 sets it to 2,
                                // so the next pull asks for page 3 again. An empty first page
                                // leaves it at 0 until onLoadMore raises it to 1.
                                pageNum = pageNum - 1;
                                stopLoadMore();
                            }
                            // 设置adapter
                            if (null == adapter) {
                                adapter = new MyGroupDetailListAdapter(activityContext, companyList, groupCompanyLv);
                                groupCompanyLv.setAdapter(adapter);
                            } else {
                                isLoadingMore = adapter.updateData(companyList, isLoadingMore);
                            }
                        } else {
                            // An ok response without data leaves at once and skips the message
                            // toast further down.
                            break;
                        }
                    } else if (gdb.isError()) {
                        stopLoadMore();
                        isLoadingMore = false;
                        // Rolls back the failed page but never below 1; a failed page 1 stays at
                        // 1.
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        if (!StringUtils.isEmptyOrNull(gdb.getMessage())) {
                            ToastUtils.showExceptionToast(gdb.getMessage());
                        }
                    } else if (gdb.isWarn()) {
                        stopLoadMore();
                        // A warning whose message is "mustlogin", in any letter case, opens the
                        // login screen. The try/catch lets the page rollback below still run if
                        // starting that screen throws.
                        if (("mustlogin").equalsIgnoreCase(gdb.getMessage())) {
                            try {
                                startActivity(new Intent(this, LoginActivity.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        isLoadingMore = false;
                        pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A null response also rolls the page back, but without the floor of 1.
                    pageNum = pageNum - 1;

                }

                // The server message is shown for ok, error and warn responses alike; in the error
                // case it comes after the exception toast.
                if (null != gdb) {
                    if (!StringUtils.isEmptyOrNull(gdb.getMessage())) {
                        ToastUtils.showToast(gdb.getMessage());
                    }
                }
                break;
            case 46:
                RemoveFollowGroupBean rfgb = (RemoveFollowGroupBean) response;
                if (rfgb.isOk()) {
                    // A true data value means the server removed the company. The row at
                    // removePosition is then dropped and the header count lowered.
                    if (rfgb.getData()) {
                        adapter.removeItem(removePosition);
                        displayCount = displayCount - 1 < 0 ? 0 : displayCount - 1;
                        tvCompanyGroup.setText("所属企业" + "(" + displayCount + ")");
                        // A group with more than 20 companies whose list falls to exactly 4 rows
                        // is reloaded from page 1. For example, a total of 25 with 5 rows shown:
                        // one removal leaves 4 and triggers the reload.
                        if (companyCount > 20 && 4 == adapter.getCount()) {
                            isLoadingMore = false;
                            pageNum = 1;
                            requestGroupList(buildListUrl(1));
                        }
                        // A list emptied by removals is also reloaded from page 1.
                        if (adapter.getCount() == 0) {
                            LogUtils.info("关注列表---刷新");
                            isLoadingMore = false;
                            pageNum = 1;
                            requestGroupList(buildListUrl(1));
                        }
                    }
                } else if (rfgb.isError()) {
                    ToastUtils.showToast("网络错误");
                } else if (rfgb.isWarn()) {
                    ToastUtils.showToast("网络错误.");
                }
                if (!StringUtils.isEmptyOrNull(rfgb.getMessage())) {
                    ToastUtils.showToast(rfgb.getMessage());
                }
                break;
            case 47:
                UpdateFollowGroupNameBean bean = (UpdateFollowGroupNameBean) response;
                if (null != bean) {
                    // The data value is a result code. 0 copies the field text into the title and
                    // clears focus. 1001 to 1003 each show a failure toast, and 1003 says the name
                    // already exists. Any other value shows nothing.
                    switch (bean.getData()) {
                        case 0:
                            titleTvGroupName.setText(String.valueOf(tvGroupName.getText()));
                            tvGroupName.clearFocus();
                            ToastUtils.showToast("保存成功！");
                            break;
                        case 1001:
                            ToastUtils.showToast("未知错误 code:1001");
                            break;
                        case 1002:
                            ToastUtils.showToast("保存失败 code:1002");
                            break;
                        case 1003:
                            ToastUtils.showToast("分组名称已存在，保存失败");
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // A failed tag list request (42) does nothing beyond hiding the overlay.
        hideLoadingView();
        switch (requestCode) {
            case 45:
                stopLoadMore();
                isLoadingMore = false;
                // Same page rollback as for an error response, floored at 1.
                pageNum = pageNum - 1 >= 1 ? pageNum - 1 : 1;
                ToastUtils.showToast("网络异常，获取数据失败！");
                break;
            case 46:
                ToastUtils.showToast("网络异常，移出分组失败！");
                break;
            case 47:
                ToastUtils.showToast("网络异常，保存失败！");
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.title_tv_commit, R.id.tv_group_name, R.id.ll_group_detail_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.title_tv_commit:
                // A rename is sent only when the field text differs from the title.
                if (!titleTvGroupName.getText().equals(String.valueOf(tvGroupName.getText()))) {
                    showLoadingView();
                    // URLEncoder turns spaces into '+', and the replace changes those to "%20", so
                    // "My Group" becomes "My%20Group". A typed '+' has already become "%2B" and is
                    // left as it is.
                    RequestManager.getRequest("https://api.example/services/v3/user/follow/updateTag?tagName=" + URLEncoder.encode(String.valueOf(tvGroupName.getText())).replace("+", "%20") + "&id=" + groupId, null, UpdateFollowGroupNameBean.class,
                            47, GroupDetailActivity.this, false).setTag(logTag);
                }

                break;
            case R.id.tv_group_name:
                tvGroupName.requestFocus();
                break;
            case R.id.ll_group_detail_add:
                // The current group title is stored in App.processName before the company search
                // opens.
                App.processName = String.valueOf(titleTvGroupName.getText());
                startActivity(new Intent(this, SearchCompanyActivity.class));
                break;
        }
    }

    /**
     * Type 1 saves the person and company ids. If the user is logged out, it opens login with
     * request code 1001, and onActivityResult then opens the person screen. Type 2 opens the
     * company screen. Other types do nothing.
     */
    @Override
    public void goDetail(byte type, long id, String name, long cid, boolean flag) {
        switch (type) {
            case 1:
                this.lastHumanId = id;
                this.lastCompanyId = cid;
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 1001);
                } else {
                    openPersonDetail(id, cid);
                }
                break;
            case 2:
                Intent intent = new Intent(activityContext, FirmDetailActivity.class);
                // The company id is passed under the key read from the mGraphid string resource.
                intent.putExtra(StringUtils.getResString(R.string.mGraphid), id);
                activityContext.startActivity(intent);
                break;
        }
    }

    private void openPersonDetail(long id, long cid) {
        Intent intent = new Intent(this, PersonDetailActivity.class);
        intent.putExtra("hid", id);
        intent.putExtra("cid", cid);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 5 from that login request opens the saved person; any other result does
        // nothing.
        if (requestCode == 1001 && resultCode == 5) {
            openPersonDetail(this.lastHumanId, this.lastCompanyId);
        }
    }

    /**
     * The positive button calls removeCompany with the same position; the negative button only
     * closes the dialog.
     */
    private void showRemoveDialog(final int position) {
        new IosAlertDialog(this).build().setTitle("移出分组")
                .setMessage("移除后，该企业将不属于任何分组，将取消对该企业的关注")
                .setNegativeTextColor(getResources().getColor(R.color.C1))
                .setPositiveTextColor(getResources().getColor(R.color.C1))
                .setPositiveButton("移出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeCompany(position);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    private void removeCompany(int position) {
        // The analytics event is logged on every call, even when the guard below sends no request.
        MobclickAgent.onEvent(App.getInstance(), "MyGroup_Remove");
        removePosition = position;
        // A request is sent only when the adapter has data and position lies within it;
        // removePosition is set above regardless.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() != 0) {
            if (adapter.getData() == null || adapter.getData().size() <= position) {
                return;
            }
            RequestManager.getRequest(buildRemoveUrl(position), null, RemoveFollowGroupBean.class,
                    46, this, false).setTag(logTag);
        }

    }

    @NonNull
    private String buildRemoveUrl(int position) {
        String removeUrl = "";
        try {
            // Uses the id of the adapter item at position. If reading it throws, the stack trace
            // is printed and the initial empty value is returned.
            removeUrl = "https://api.example/services/v3/user/cancelFollow?id=" + adapter.getData().get(position).getId() + "&tags=1";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return removeUrl;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The save text is dimmed while the field matches the title and highlighted once it
        // differs, in step with the onClick check that sends a rename only on a difference.
        if (String.valueOf(tvGroupName.getText()).equals(titleTvGroupName.getText())) {
            titleTvCommit.setTextColor(getResources().getColor(R.color.A10_50));
        } else {
            titleTvCommit.setTextColor(getResources().getColor(R.color.A1));
        }
    }

    private void stopLoadMore() {
        LogUtils.debug(logTag + "****stopLoad***");
        groupCompanyLv.stopRefresh();
        groupCompanyLv.stopLoadMore();
    }



    private String buildListUrl(int pageNum) {
        // Filters by group id and asks for 20 rows per page; for example, groupId 7 and page 2
        // give "flag=1&tags=7&pageSize=20&pageNum=2" in the query.
        String url = "https://api.example/services/v3/user/followList2?flag=1&tags=" + groupId;
        String pageNumParam = "&pageNum=" + pageNum;
        String pagingParams = "&pageSize=20" + pageNumParam;
        return url + pagingParams;
    }

    @Override
    protected void onResume() {
        // Reloads the tag list and page 1 each time the screen comes back, before super.onResume.
        // On first launch this runs after onCreate's own loadData.
        loadTagList();
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().finishActivity("分组详情");
        // Every request here carries logTag, so this cancels any that are still pending.
        RequestManager.cancel(logTag);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        LogUtils.info(logTag + "****onLoadMore***");
        // The flag is set and the page raised before the request; the response handlers roll both
        // back if that page fails.
        isLoadingMore = true;
        pageNum++;
        requestGroupList(buildListUrl(pageNum));
    }
}
