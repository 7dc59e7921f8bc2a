/*
 * Shows a dialog that lists the user's follow groups from the server, lets the user check one, and
 * reports either the checked ids or a cancel through the IdListCallback. buildDialog makes the
 * list dialog, starts loadTags and binds its buttons. The add link replaces it with a second
 * dialog, and that dialog's confirm sends addTag, after which buildDialog runs again and reloads
 * the list. The static items list carries over between passes: buildItems fills it completely on
 * the first reply and afterwards only inserts the newly added tag. The dialog, negButton and
 * posButton fields always hold whichever dialog was built last.
 */
package com.talnotra.skyeye.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.AttentionItemAdapter;
import com.talnotra.skyeye.adapters.common.CommonListAdapter;
import com.talnotra.skyeye.bean.AttentionItemInfo;
import com.talnotra.skyeye.bean.FirmAddFollowTagResult;
import com.talnotra.skyeye.bean.FirmFollowTagListData;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.callback.IdListCallback;
import com.talnotra.skyeye.callback.Loadable;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FollowGroupDialog {

    private Context context;
    private Display display;

    /**
     * Static, so it is shared by every instance; the constructor resets it to null so each new
     * dialog starts with a full build in buildItems.
     */
    private static List<AttentionItemInfo> items;
    private AttentionItemAdapter adapter;
    private Button negButton, posButton;
    private RecyclerView tagList;
    private LoadingDialog loadingDialog;
    private TextView addTagText;
    /**
     * Name of the tag just added through the add dialog; on a reload buildItems inserts only the
     * entry with this tag, and the add dialog's cancel resets it.
     */
    private String currentTagName = "";
    private Dialog dialog;
    private IdListCallback selectionListener;
    /**
     * Set only when the dialog opens over the group-detail screen; buildItems then checks that
     * group instead of the default one.
     */
    private String groupName;
    private boolean initialLoad = true;
    /**
     * Called when the tag list reports an expired login; it is cleared whenever the add dialog is
     * dismissed, after which loadTags logs out directly.
     */
    private Loadable loginExpiredListener;

    public FollowGroupDialog(Context context, IdListCallback selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
        // Cleared before buildDialog so the first tag-list reply takes the full-build branch of
        // buildItems.
        items = null;
        buildDialog();
        // groupName is assigned after buildDialog has already sent the list request, and it is
        // read only when buildItems handles that reply.
        if (!StringUtils.isEmptyOrNull(App.processName)) { // 分组详情过来，设置 items，显示当前所在组，初始记录模块名称
            if (ActivityStack.getInstance().hasActivity("分组详情")) {
                groupName = App.processName;
            }
        }
    }

    @SuppressWarnings("deprecation")
    public void buildDialog() {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.attention_alertdialog, null);
        addTagText = (TextView) view.findViewById(R.id.tv_add_attention_item);
        tagList = (RecyclerView) view.findViewById(R.id.rec_attention_content);
        negButton = (Button) view.findViewById(R.id.btn_neg);
        posButton = (Button) view.findViewById(R.id.btn_pos);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(view);

        adjustWidth();

        addTagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list dialog is dismissed before the add dialog is built, because
                // showAddTagDialog overwrites the dialog field and the old one could no longer be
                // reached.
                dialog.dismiss();
                showAddTagDialog();
            }
        });
        setupList();
        bindCancel();
        bindConfirm();
        showDialog();
    }

    private void adjustWidth() {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 70% of the screen width in pixels, e.g. a 1080 px wide display gives 756 px; the height
        // stays as the window already has it.
        lp.width = (int) (0.7 * dm.widthPixels);
        dialogWindow.setAttributes(lp);
    }

    @SuppressWarnings("deprecation")
    private void showAddTagDialog() {

        View addDialogView = LayoutInflater.from(context)
                .inflate(R.layout.attention_alertdialog_add, null);
        // These overwrite the list dialog's button fields with the add dialog's buttons;
        // buildDialog later rebinds them to a fresh list dialog.
        negButton = (Button) addDialogView.findViewById(R.id.btn_neg);
        posButton = (Button) addDialogView.findViewById(R.id.btn_pos);

        final EditText titleEdit = (EditText) addDialogView.findViewById(R.id.et_attention_add_title);
        View delIcon = addDialogView.findViewById(R.id.iv_edit_del);
        delIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleEdit.setText("");
            }
        });

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(addDialogView);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // After this, an expired-login reply to the reload falls back to AppPreferences
                // logout instead of the listener.
                loginExpiredListener = null;
            }
        });
        adjustWidth();

        posButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All spaces are removed before the checks, so "  a b " becomes "ab"; the length
                // limit is counted on the stripped text, so 15 characters pass and 16 are
                // rejected.
                String newTag = titleEdit.getText().toString().replace(" ", "");
                if (StringUtils.isEmptyOrNull(newTag)) {
                    ToastUtils.showToast("请输入分组名");
                } else if (newTag.length() > 15) {
                    ToastUtils.showCenterToast("组名长度超过15个字符限制");
                } else if (items != null) {
                    for (AttentionItemInfo info : items) {
                        if (newTag.equals(info.titleName)) {
                            ToastUtils.showCenterToast("该组名已存在");
                            // A duplicate name clears the field and keeps the add dialog open
                            // without a request.
                            titleEdit.setText("");
                            return;
                        }
                    }
                    addTag(newTag);
                }
            }
        });

        negButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTagName = ""; // 点击取消清空本次添加的分组
                // Cancel closes the add dialog and rebuilds the list dialog, whose reload then
                // finds no new tag to insert.
                dialog.dismiss();
                buildDialog();
            }
        });
        showDialog();
    }

    /**
     * 添加分组
     */
    private void addTag(final String newTag) {

        // The tag name is URL-encoded because it goes into the query string.
        String url = "https://api.corp.example/services/v3/user/follow/addTag?tagName=" + StringUtils.encodeUrl(newTag);

        RequestManager.getRequest(url, (Map) null, FirmAddFollowTagResult.class, 49, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(int requestId, RBResponse response) {
                FirmAddFollowTagResult result = (FirmAddFollowTagResult) response;
                if (result.isOk()) {
                    setCurrentTagName(newTag);
                } else {
                    ToastUtils.showCenterToast("添加分组失败");
                }

                // On both success and a server-side failure the add dialog closes and the list is
                // rebuilt; only on success does the reload insert the new tag. On a network error
                // the add dialog stays open.
                dialog.dismiss();
                buildDialog();
            }

            @Override
            public void onError(int requestId, VolleyError error) {
                ToastUtils.showToast("网络异常");
            }
        }, false);
    }

    private void setupList() {
        tagList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts without data, and a loading footer shows until loadTags appends the
        // rows.
        adapter = new AttentionItemAdapter(context, R.layout.firm_attention_item, null);
        View footView = LayoutInflater.from(context)
                .inflate(R.layout.recycle_loading, null);
        adapter.addFooterView(footView);
        tagList.setAdapter(adapter);
        loadTags(); // once the list is inflated, load the info
        tagList.addItemDecoration(new LineItemDecoration(null, 1));
        adapter.setOnItemClickListener(new CommonListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // single selection: only the clicked item stays checked
                if (!items.get(position).isCheck) {
                    for (AttentionItemInfo i : items) {
                        i.isCheck = false;
                    }
                    items.get(position).isCheck = true;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取列表
     */
    private void loadTags() {

        String url = "https://api.corp.example/services/v3/user/follow/getTagList";
        RequestManager.getRequest(url, (Map) null, FirmFollowTagListData.class, 48, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(int requestId, RBResponse response) {
                FirmFollowTagListData res = (FirmFollowTagListData) response;
                if (res.isOk() && res.data != null) {
                    List<FirmFollowTagListData.DataBean> data = res.data;

                    // The loading footer from setupList is replaced with null before the rows are
                    // appended.
                    adapter.addFooterView(null);
                    // buildItems returns the shared items list, so this fresh adapter receives the
                    // whole list, including rows kept from earlier passes.
                    adapter.appendData(buildItems(data), false);

                } else if (res.isWarn() && "账号登录异常,请重新登录".equals(res.getMessage())) {
                    if (loginExpiredListener != null) {
                        loginExpiredListener.onLoginExpired();
                    } else {
                        AppPreferences.getInstance().logout();
                    }
                    // The dialog closes after either way of handling the expired login.
                    dialog.dismiss();
                } else if (!StringUtils.isEmptyOrNull(res.getMessage())) {
                    ToastUtils.showCenterToast(res.getMessage());
                }

            }

            @Override
            public void onError(int requestId, VolleyError error) {
                ToastUtils.showCenterToast("网络异常");
            }
        }, false);
    }

    /**
     * Returns this so it can be chained after the constructor; it only takes effect if set before
     * the list reply arrives.
     */
    public FollowGroupDialog setLoginExpiredListener(Loadable listener) {
        loginExpiredListener = listener;
        return this;
    }

    private void bindConfirm() {
        posButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing until the list has loaded. Once it has, confirm reports the
                // ids of every checked row in list order, which can be an empty list, and then
                // closes the dialog.
                if (items != null) {
                    List<Integer> ids = new ArrayList<>();
                    for (AttentionItemInfo i : items) {
                        if (i.isCheck) {
                            ids.add(i.mId);
                        }
                    }
                    if (selectionListener != null) {
                        selectionListener.onConfirmed(ids);
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    private void bindCancel() {
        negButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports onCancelled instead of an id list.
                if (selectionListener != null) {
                    selectionListener.onCancelled();
                }
                dialog.dismiss();
            }
        });
    }

    private void showDialog() {
        // Skips show when the dialog is already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private List<AttentionItemInfo> buildItems(List<FirmFollowTagListData.DataBean> data) {

        // The first reply after construction builds the whole list, and the default-group entry is
        // inserted at index 0 ahead of the rest.
        if (items == null) { // 默认分组选中或者分组过来的情况
            items = new ArrayList<>();
            // Without a group name, the default group is the checked row; e.g. tags [A, 默认分组, B]
            // give [默认分组 (checked), A, B].
            if (StringUtils.isEmptyOrNull(groupName)) { // 显示默认分组
                for (FirmFollowTagListData.DataBean d : data) {
                    if ("默认分组".equals(d.tag)) {
                        items.add(0, new AttentionItemInfo(d.id, d.tag, true));
                    } else {
                        items.add(new AttentionItemInfo(d.id, d.tag, false));
                    }
                }
            } else { // 分组列表过来，显示记录的模块名称
                for (FirmFollowTagListData.DataBean d : data) {
                    // With a group name, that group is checked instead, and the default group
                    // still goes first, checked only when it is the named group; e.g. groupName B
                    // with tags [A, 默认分组, B] gives [默认分组, A, B (checked)].
                    if ("默认分组".equals(groupName) && "默认分组".equals(d.tag)) {
                        items.add(0, new AttentionItemInfo(d.id, d.tag, true));
                    } else if ("默认分组".equals(d.tag)) {
                        items.add(0, new AttentionItemInfo(d.id, d.tag, false));
                    } else if (groupName.equals(d.tag)) {
                        items.add(new AttentionItemInfo(d.id, d.tag, true));
                    } else {
                        items.add(new AttentionItemInfo(d.id, d.tag, false));
                    }
                }
            }
        } else { // 添加分组，重绘的情况
            // On a reload after an add, only the tag equal to currentTagName is inserted, at index
            // 1 right after the default group; e.g. [默认分组, A, B] with new tag C becomes [默认分组, C,
            // A, B], with C unchecked. When no tag matches, the kept list is returned unchanged.
            for (FirmFollowTagListData.DataBean d : data) {
                if (currentTagName.equals(d.tag)) { // 只需要本次添加的，为了显示在默认分组之后
                    items.add(1, new AttentionItemInfo(d.id, d.tag, false));
                }
            }
        }
        return items;
    }

    private void setCurrentTagName(String tagName) {
        this.currentTagName = tagName;
    }

}
