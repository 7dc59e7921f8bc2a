/*
 * Lists the user's follow groups in a swipe-menu list and lets the user open, create or delete a
 * group, each through a RequestManager request answered in onSuccess or onError by request code:
 * 42 loads the list, 43 deletes, 49 creates. Each onResume shows the loading overlay and reloads
 * the list. A list response moves the group tagged as the default to the front and keeps its id in
 * defaultGroupId, which the delete request sends as saveId. A successful create or delete loads
 * the list again. The groups field is shared: item clicks, menu deletes and the create dialog all
 * read it and refuse to act while it is null.
 */
package com.talnotra.skyeye.activity.follow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.MyGroupListAdapter;
import com.talnotra.skyeye.bean.CreateGroupBean;
import com.talnotra.skyeye.bean.DeleteGroupBean;
import com.talnotra.skyeye.bean.FollowGroupBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.PingTracker;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.ContainsEmojiEditText;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenu;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenuItem;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.OnMenuItemClickListener;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.SwipeMenuCreator;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyGroupActivity extends BaseActivity implements RequestManager.RequestCallback {

    /**
     * Also serves as the tag on every request this page sends, so onDestroy can cancel them as a
     * group.
     */
    private static final String TAG = MyGroupActivity.class.getSimpleName();
    private static final String PAGE_NAME = "My_Group_Page";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_my_group)
    TextView tvMyGroup;
    @Bind(R.id.ll_create_group)
    LinearLayout llCreateGroup;
    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;
    @Bind(R.id.my_group_lv)
    PullToRefreshSwipeMenuListView myGroupLv;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    /**
     * Null until the first successful list response; after reordering it holds the default group
     * first and is the same list given to the adapter.
     */
    private List<FollowGroupBean.DataBean> groups;
    private MyGroupListAdapter groupAdapter;
    private int pendingDeletePosition;
    /**
     * Stays 0 until a list response contains a group tagged as the default.
     */
    private int defaultGroupId; // 默认分组id
    private Button negButton;
    private Button posButton;
    private Dialog dialog;

    private final String EVENT_DELETE_GROUP = "Delete_Group";

    /**
     * Passed to the adapter's updateData on reloads; nothing in this class sets it to true.
     */
    private boolean appendMode = false;
    /**
     * Both fields point at this activity so the anonymous listeners below can use it without the
     * qualified this.
     */
    private Context context = this;
    private MyGroupActivity activity = this;

    /**
     * The overlay and its animated image are shown and hidden together; onSuccess and onError hide
     * both whatever the request code.
     */
    protected void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    protected void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);
        ButterKnife.bind(this);

        initUi();
        initViews();
    }

    @Override
    public boolean isImmersiveMode() {
        return true;
    }

    @Override
    protected void onResume() {
        // The list is fetched every time the page returns to the foreground, including after a
        // started GroupDetailActivity finishes.
        super.onResume();
        // 用于获取分组列表
        showLoading();
        loadGroups();
        // Page start and end events are paired between onResume and onPause under the same
        // PAGE_NAME.
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }

    private void initViews() {
    }

    /**
     * A GET without parameters whose response is parsed as FollowGroupBean and delivered to this
     * activity with code 42.
     */
    private void loadGroups() {
        RequestManager.getRequest("https://api2.app.example/services/v3/user/follow/getTagList", null,
                FollowGroupBean.class, 42, this, false).setTag(TAG);
    }

    private void initUi() {
        // 初始化loading页面
        FrescoImageUtils.showResourceImageAutoPlay(loadingView, R.drawable.loading_more);
        
        setupListView();
    }


    /**
     * Pull-to-refresh and load-more are both off, so the list changes only through onResume and
     * the reloads after create or delete.
     */
    private void setupListView() {
        myGroupLv.setPullLoadEnable(false);
        myGroupLv.setPullRefreshEnable(false);
        setupMenuCreator();
        setupMenuItemClick();
        setupItemClick();
    }

    /**
     * 点击item进入组详情
     */
    private void setupItemClick() {
        myGroupLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks before the first list response only show a toast.
                if (null == groups) {
                    ToastUtils.showToast("网络异常");
                    return;
                }
                Intent intent;
                intent = new Intent(context, GroupDetailActivity.class);
                // List positions run one ahead of groups indexes, so tapping position 1 opens
                // groups.get(0), the default group after reordering.
                intent.putExtra("GroupID", groups.get(position - 1).getId());
                intent.putExtra("GroupName", groups.get(position - 1).getTag());
                startActivity(intent);
            }
        });


    }

    private void setupMenuItemClick() {

        myGroupLv.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The menu creator adds a single item, so index 0 is the delete button.
                switch (index) {
                    case 0:
                        // Delete
                        if (null == groups) {
                            ToastUtils.showToast("网络异常，删除失败");
                            return;
                        }
                        // The default group is matched by its exact tag text and cannot be
                        // deleted; the check runs before the confirmation dialog opens.
                        if ("默认分组".equals(groups.get(position).getTag())) {
                            ToastUtils.showToast("该分组为默认分组，不可删除");
                            return;
                        }
                        confirmDeleteGroup(position);
                        break;
                }
            }
        });
    }

    /**
     * 创建"删除"按钮
     *
     * @param menu menu 对应的滑动栏目
     */
    protected void buildMenuItem(SwipeMenu menu, String text) {
        // Each swipe menu gets one red item 70 dp wide with a white 14-size title; the text comes
        // from the caller.
        SwipeMenuItem deleteItem = new SwipeMenuItem(this);
        deleteItem.setBackground(new ColorDrawable(Color.parseColor("#ec554d")));
        deleteItem.setWidth(UiUtils.dipToPxTyped(70));
        deleteItem.setTitle(text);
        deleteItem.setTitleSize(14);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);
    }

    private void setupMenuCreator() {
        // create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                buildMenuItem(menu, "删除");
            }
        };
        // set creator
        myGroupLv.setMenuCreator(creator);
    }

    /**
     * Sends delTag with saveId set to the default group's id and delId set to the chosen group,
     * e.g. saveId=5&delId=9, answered with code 43.
     */
    private void deleteGroup(final int position) {
        MobclickAgent.onEvent(this, EVENT_DELETE_GROUP);

        showLoading();
        pendingDeletePosition = position;
        // Without an adapter or with no groups, no request is sent.
        if (groupAdapter == null || groups == null || groups.size() == 0)
            return;

        String url = "https://api2.app.example/services/v3/user/follow/delTag?saveId=" + defaultGroupId + "&delId=" + groups.get(position).getId();
        LogUtils.log("item delete url = " + url);
        RequestManager.getRequest(url, null, DeleteGroupBean.class, 43,
                this, false).setTag(TAG);
    }

    /**
     * Reached through the generated binder for both the back icon and the create-group row.
     */
    @OnClick({R.id.iv_back, R.id.ll_create_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_create_group:
                PingTracker.track("mygroup.addgroup");
                showAddGroupDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 创建添加组dialog
     */
    private void showAddGroupDialog() {
        // A new dialog is built on every call; the dialog and its buttons are kept in fields so
        // onSuccess can dismiss it after a create succeeds.
        View view = LayoutInflater.from(context).inflate(R.layout.attention_alertdialog_add, null);
        negButton = (Button) view.findViewById(R.id.btn_neg);
        posButton = (Button) view.findViewById(R.id.btn_pos);
        final ContainsEmojiEditText nameEdit = (ContainsEmojiEditText) view.findViewById(R.id.et_attention_add_title);
        View iv_del = view.findViewById(R.id.iv_edit_del);
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameEdit.setText("");
            }
        });
        nameEdit.setMaxEms(15);
        // The length filter caps typing at 15 characters; the check in the positive listener is a
        // second guard against longer names.
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        // Dialog layout
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(view);

        // set dialog width to 70% of the screen width
        setDialogWidth();

        // determine action on click on different buttons
        posButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty name, more than 15 characters, list not loaded,
                // existing tag equal to the name; the first failure shows a toast and leaves the
                // dialog open.
                String name = nameEdit.getText().toString();
                if (StringUtils.isEmptyOrNull(name)) {
                    ToastUtils.showToast("请输入分组名");
                    return;
                }
                if (name.length() > 15) {
                    ToastUtils.showToast("字符数过长");
                    return;
                }

                if (null == groups) {
                    ToastUtils.showToast("网络异常，创建失败!");
                    return;
                }

                // The comparison uses the name as typed, before spaces are removed below.
                for (FollowGroupBean.DataBean dataBean : groups) {
                    if (name.equals(dataBean.getTag())) {
                        ToastUtils.showToast("该组名已存在");
                        nameEdit.setText("");
                        return;
                    }
                }
                
                String url = "https://api2.app.example/services/v3/user/follow/addTag?tagName=";
                // All spaces are removed and the result URL-encoded, so "My Group" is sent as
                // tagName=MyGroup; the dialog stays open until a code 49 response reports status
                // 0.
                String newTagName = name.replaceAll(" ", "");
                url += StringUtils.encodeUrl(newTagName);
                // 传数据到服务器 创建新分组
                RequestManager.getRequest(url, null, CreateGroupBean.class,
                        49, activity, false).setTag(TAG);
            }
        });
        negButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden twice, through the InputMethodManager with the edit
                // text's window token and through UiUtils, before the dialog closes.
                nameEdit.clearFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
                UiUtils.hideKeyboard((Activity) context);
                dialog.dismiss();
            }
        });

        //弹出dialog
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 创建对话框宽度为屏幕宽度的0.7倍
     */
    private void setDialogWidth() {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The dialog is 70% of the screen width, e.g. 1080 px wide screen gives 756 px.
        lp.width = (int) (d.widthPixels * 0.7);
        dialogWindow.setAttributes(lp);
    }


    @Override
    public void onSuccess(int requestCode, RBResponse rbResponse) {
        // The overlay is hidden for every response before the request code is examined.
        hideLoading();
        switch (requestCode) {
            case 42: // group list
                FollowGroupBean followBean = (FollowGroupBean) rbResponse;
                if (followBean.isOk()) {
                    groups = followBean.getData();
                    // An empty or missing list sets the count to 0 and returns early, so the
                    // adapter is neither created nor updated and no message toast is shown.
                    if (groups == null || groups.size() == 0) {
                        tvMyGroup.setText("已建分组(0)");
                        return;
                    }
                    tvMyGroup.setText("已建分组(" +
                            followBean.getData().size() + ")");
                    FollowGroupBean.DataBean keyDataBean = null;
                    // Walking backwards keeps indexes valid while removing; e.g. tags [A, default,
                    // B] become [A, B] and then [default, A, B]. If several match, all are removed
                    // and only the one with the lowest index is put back.
                    for (int i = groups.size() - 1; i >= 0; i--) {
                        if ("默认分组".equalsIgnoreCase(groups.get(i).getTag())) {
                            defaultGroupId = groups.get(i).getId();
                            keyDataBean = groups.get(i);
                            groups.remove(i);
                        }
                    }

                    if (null != keyDataBean) {
                        groups.add(0, keyDataBean);
                    }

                    // The first load creates the adapter over groups; later loads hand the new
                    // list to updateData.
                    if (groupAdapter == null) {
                        groupAdapter = new MyGroupListAdapter(this, groups);
                        myGroupLv.setAdapter(groupAdapter);
                    } else {
                        groupAdapter.updateData(groups, appendMode);
                    }
                } else if (followBean.isError()) {

                } else if (followBean.isWarn()) {

                }
                // The server's message is shown for any outcome when it is non-empty, including ok
                // responses.
                if (!StringUtils.isEmptyOrNull(followBean.getMessage()))
                    ToastUtils.showToast(followBean.getMessage());
                break;
            case 43: // delete group
                DeleteGroupBean deleteBean = (DeleteGroupBean) rbResponse;

                // The list is reloaded only when the response is ok and its data equals 0.
                if (deleteBean.isOk() && deleteBean.getData() == 0) {
                    showLoading();
                    loadGroups();
                }
                if (!StringUtils.isEmptyOrNull(deleteBean.getMessage()))
                    ToastUtils.showToast(deleteBean.getMessage());
                break;

            case 49: // create group
                CreateGroupBean createBean = (CreateGroupBean) rbResponse;
                if (null == createBean) {
                    return;
                }
                if (createBean.isOk()) {
                    int status = createBean.getData();
                    // Status 0 reloads the list, hides the keyboard, closes the dialog and
                    // confirms; 1001, 1002 and 1003 only show a toast; any other status shows
                    // nothing here, though the message toast below may follow.
                    switch (status) {
                        case 0:
                            // 创建成功
                            showLoading();
                            // 重新获取最新组列表
                            loadGroups();
                            //隐藏键盘
                            UiUtils.hideKeyboard(activity);
                            if (null != dialog) {
                                dialog.dismiss();
                            }
                            ToastUtils.showToast("创建成功！");
                            break;
                        case 1001:
                            // 未知错误
                            ToastUtils.showToast("未知错误 code:1001");
                            break;
                        case 1002:
                            // 创建失败
                            ToastUtils.showToast("创建失败 code:1002");
                            break;
                        case 1003:
                            // 分组名称已存在，保存失败
                            ToastUtils.showToast("分组名称已存在，保存失败");
                            break;
                    }
                } else if (createBean.isError()) {

                } else if (createBean.isWarn()) {

                }
                if (!StringUtils.isEmptyOrNull(createBean.getMessage())) {
                    ToastUtils.showToast(createBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError volleyError) {
        // The overlay is hidden and a toast matching the failed request is shown; codes other than
        // 42, 43 and 49 show no toast.
        hideLoading();
        switch (requestCode) {
            case 42:
                ToastUtils.showToast("网络异常，加载数据失败！");
                break;
            case 43:
                ToastUtils.showToast("网络异常，删除失败！");
                break;
            case 49:
                ToastUtils.showToast("网络异常，创建分组失败！");
                break;
        }
    }

    /**
     * An analytics event is logged when the dialog opens, and deleteGroup logs another one only
     * when deletion is confirmed.
     */
    private void confirmDeleteGroup(final int position) {
        MobclickAgent.onEvent(this, "cancel_Follow_item");
        new IosAlertDialog(this).build()
                .setTitle("删除确认")
                .setMessage("删除该分组后，组内企业将移至\n默认分组中")
                .setNegativeTextColor(getResources().getColor(R.color.C1))
                .setPositiveTextColor(getResources().getColor(R.color.C1))
                .setPositiveButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteGroup(position);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel all requests tagged by this page
        RequestManager.cancel(TAG);
    }
}
