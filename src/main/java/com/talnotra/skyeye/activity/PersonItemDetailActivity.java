/*
 * Lets the user edit one profile value, chosen by the integer "type" extra, and hands the saved
 * value back to the caller. onCreate reads the extras, then setupTitle either prefills the
 * NumberEditext with the current value (types 1 and 2) or hides it and fetches a list (types 3 and
 * 4) that is shown in a bottom wheel dialog whose confirmed entry is written into tv_position.
 * Save runs submit, which puts the typed or picked text into the shared params map and posts it
 * through sendEdit. On success the value goes into the result intent and the activity finishes
 * after a short delay. Requests are tagged with requestTag or "jump", and onDestroy cancels both.
 */
package com.talnotra.skyeye.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.PerMessageIndustry;
import com.talnotra.skyeye.bean.PerMessagePositionBean;
import com.talnotra.skyeye.bean.PersonItemBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.NetworkUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.DialogUtils;
import com.talnotra.skyeye.widget.NumberEditext;
import com.talnotra.skyeye.widget.wheelview.OnWheelChangedListener;
import com.talnotra.skyeye.widget.wheelview.WheelView;
import com.talnotra.skyeye.widget.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改信息<br>
 * 修改昵称 1 <br>
 * 所属公司 2 <br>
 * 职位 3 <br>
 * 行业 4 <br>
 */

public class PersonItemDetailActivity extends BaseActivity implements View.OnClickListener, RequestManager.RequestCallback, OnWheelChangedListener {

    @Bind(R.id.personage_call_back)
    ImageView personageCallBack;
    @Bind(R.id.presonage_message_title)
    TextView presonageMessageTitle;
    @Bind(R.id.person_save)
    TextView personSave;
    @Bind(R.id.rl_detail_title)
    RelativeLayout rlDetailTitle;
    @Bind(R.id.person_numberEditext)
    NumberEditext personNumberEditext;
    @Bind(R.id.tv)
    TextView tv_position;

    /**
     * Read from the "currentname" extra and used only to prefill the editor for types 1 and 2. It
     * stays null when the extra is absent.
     */
    private String currentName;//当前的数据
    /**
     * Set from the "type" extra. It defaults to 0 when the extra is missing, and 0 matches no case
     * in setupTitle, submit or onClick.
     */
    private int type;//请求的类型
    /**
     * This one tag is shared by the list requests and the save request, so a single cancel call in
     * onError or onDestroy stops all of them.
     */
    private String requestTag = PersonItemDetailActivity.class.getSimpleName();
    private WheelView wheelView;
    /**
     * Backs both the wheel adapter and the index lookup in onChanged. It is replaced whenever a
     * list response arrives.
     */
    private List<String> items = new ArrayList<String>();
    /**
     * Stays null until a non-empty list response arrives, so taps on tv_position before then do
     * nothing.
     */
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_item_detail);
        ButterKnife.bind(this);
        // submit clears and refills this one map on every save, so it must exist before the first
        // save click.
        params = new HashMap<>();
        // Must run before setupTitle, which reads the type and currentName it sets.
        readIntent();
        setupTitle(type);
        // The activity itself handles these taps; onClick only reacts to them for types 3 and 4,
        // by reopening the wheel dialog.
        tv_position.setOnClickListener(this);
    }

    /**
     * 初始化title
     */
    private void setupTitle(int type) {
        // Types 1 and 2 keep the text editor. Types 3 and 4 swap it for tv_position and start the
        // list request whose response builds the picker.
        switch (type) {
            case 1:
                presonageMessageTitle.setText("修改昵称");
                personNumberEditext.setupInput(type, currentName);
                break;
            case 2:
                presonageMessageTitle.setText("修改公司");
                personNumberEditext.setupInput(type, currentName);
                break;
            case 3:
                presonageMessageTitle.setText("修改职务");
                String url_position = "https://api.example/services/v3/user/position";
                // The list request carries no query parameters.
                Map<String, String> params = null;
                // Request code 7890 routes the response to the position branches of onSuccess and
                // onError. The tag lets onDestroy cancel it.
                RequestManager.getRequest(url_position, params, PerMessagePositionBean.class, 7890, PersonItemDetailActivity.this).setTag(requestTag);
                //页面不显示输入框
                personNumberEditext.setVisibility(View.GONE);
                // Color A5 marks the hint text. The confirm button switches to A13 once a real
                // choice is shown.
                tv_position.setTextColor(getResources().getColor(R.color.A5));
                tv_position.setText("请选择你的职务");
                tv_position.setVisibility(View.VISIBLE);
                break;
            case 4:
                presonageMessageTitle.setText("修改行业");
                String url_industory = "https://api.example/services/v3/user/industry";
                Map<String, String> params1 = null;
                // Request code 7980 routes the response to the industry branches of onSuccess and
                // onError.
                RequestManager.getRequest(url_industory, params1, PerMessageIndustry.class, 7980, PersonItemDetailActivity.this).setTag(requestTag);
                //页面不显示输入框
                personNumberEditext.setVisibility(View.GONE);
                tv_position.setTextColor(getResources().getColor(R.color.A5));
                tv_position.setText("请选择你的行业");
                tv_position.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 获取传过来的值
     */
    private void readIntent() {
        Intent intent = getIntent();
        // Without an intent, type stays 0 and currentName stays null.
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            currentName = intent.getStringExtra("currentname");
        }
    }

    @OnClick({R.id.personage_call_back, R.id.person_save, R.id.rl_detail_title, R.id.person_numberEditext})
    public void onViewClicked(View view) {
        // Only back and save act. Clicks on the title bar and the editor reach this method but
        // match no case.
        switch (view.getId()) {
            case R.id.personage_call_back:
                finish();
                break;
            case R.id.person_save:
                submit();
                break;
        }
    }

    /**
     * Requests user info with code 897 under the tag "jump". An ok result finishes the screen. A
     * warn with "mustlogin" (any case) opens MainActivity and finishes, the re-login message shows
     * the re-login dialog, and any other non-empty message becomes a toast. Errors are only
     * logged.
     */
    private void fetchUserInfo() {
        String url = "https://api.example/services/v3/user/cduserinfo";
        Map<String, String> params = null;
        RequestManager.getRequest(url, params, RBResponse.class, 897, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(int requestCode, RBResponse result) {
                if (result != null) {
                    if (result.isOk()) {
                        finish();
                    } else if (result.isWarn()) {
                        if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                            Intent towIntent = new Intent(PersonItemDetailActivity.this, MainActivity.class);
                            startActivity(towIntent);
                            finish();
                        } else if("账号登录异常,请重新登录".equals(result.getMessage())) {
                            DialogUtils.showReLoginDialog(PersonItemDetailActivity.this, result.getMessage(), true);
                        } else {
                            if (!StringUtils.isEmptyOrNull(result.getMessage())) {
                                ToastUtils.showToast(result.getMessage());
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int requestCode, VolleyError error) {
                Log.e(requestTag, error.toString());
            }
        }, false).setTag("jump");
    }

    /**
     * Declared here but created in onCreate, before any save can run.
     */
    private HashMap<String, String> params = null;

    /**
     * 保存提交
     */
    private void submit() {
        // Stays null if type matches no case below.
        String itemdata = null;
        // Clearing leaves exactly one key in the reused map, the one for the current type.
        params.clear();
        switch (type) {
            case 1:
                itemdata = personNumberEditext.getData();
                params.put("nickname", itemdata);
                break;
            case 2:
                itemdata = personNumberEditext.getData();
                params.put("companyName", itemdata);
                break;
            case 3:
                itemdata = tv_position.getText().toString();
                // 判断textView显示的内容是否是默认提示语
                if ("请选择你的职务".equals(itemdata) || "请选择你的行业".equals(itemdata)) {
                    itemdata = "";
                }
                params.put("post", itemdata);
                break;
            case 4:
                itemdata = tv_position.getText().toString();
                // 判断textView显示的内容是否是默认提示语
                if ("请选择你的职务".equals(itemdata) || "请选择你的行业".equals(itemdata)) {
                    itemdata = "";
                }
                params.put("industry", itemdata);
                break;
        }
        /**
         * 修改完昵称，职务或者公司提交到服务器
         */
        if (NetworkUtils.getInstance(PersonItemDetailActivity.this).getNetworkType() == NetworkUtils.NETWORK_NONE) {
            ToastUtils.showToast("您的网络不给力");
        } else {
            sendEdit(params, itemdata);
        }
    }

    /**
     * itemdata is final so the anonymous callback can place it into the result intent.
     */
    private void sendEdit(HashMap<String, String> params, final String itemdata) {
        String urlItem = "https://api.example/services/v3/user/edituif";
        RequestManager.postRequest(urlItem, params, PersonItemBean.class, 789, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(int requestCode, RBResponse result) {
                // The cast depends on the request having been made with PersonItemBean.class.
                PersonItemBean item = (PersonItemBean) result;
                // Success needs three things: an ok status, a true data flag, and a message that
                // is not the re-login text. Only then does the caller receive "itemdata" with
                // RESULT_OK.
                if (result.isOk() && item.data && !"账号登录异常,请重新登录".equals(result.message)) {
                    Intent intent = new Intent();
                    intent.putExtra("itemdata", itemdata);
                    setResult(Activity.RESULT_OK, intent);
                    ToastUtils.showToast("保存成功");
                    // The screen stays up while the toast shows. finishTask closes it 1100 ms
                    // later on this activity's handler.
                    handler.postDelayed(finishTask, 1100);
                } else if (result.isWarn()) {
                    // Unlike fetchUserInfo, this "mustlogin" branch goes to LoginActivity.
                    if ("mustlogin".equalsIgnoreCase(result.getMessage())) {
                        Intent intent = new Intent(PersonItemDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else if ("账号登录异常,请重新登录".equals(result.getMessage())) {
                        DialogUtils.showReLoginDialog(PersonItemDetailActivity.this, item.getMessage(), true);
                    } else {
                        if (!StringUtils.isEmptyOrNull(result.getMessage())) {
                            ToastUtils.showToast(result.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(int requestCode, VolleyError error) {
                ToastUtils.showToast("修改失败");
            }
        }, false).setTag(requestTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both tags keeps pending responses from calling back into a destroyed
        // activity.
        RequestManager.cancel(requestTag);
        RequestManager.cancel("jump");
    }

    @Override
    public void onClick(View v) {
        // This is only registered on tv_position, so it reopens the already built picker. It does
        // nothing when no list has loaded yet.
        switch (type) {
            case 3:
                if (dialog != null) {
                    dialog.show();
                }
                break;
            case 4:
                if (dialog != null) {
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, RBResponse result) {
        // The request code set in setupTitle picks the branch. A null result does nothing.
        switch (requestCode) {
            case 7890:
                if (result != null) {
                    PerMessagePositionBean position = (PerMessagePositionBean) result;
                    List<String> perposition = position.getData();
                    // With a non-empty list, items is replaced and a new dialog is built and
                    // shown. selectedValue starts as the first entry so that confirming without
                    // scrolling has a value.
                    if (perposition != null && perposition.size() != 0) {
                        items.clear();
                        items.addAll(perposition);
                        selectedValue = perposition.get(0);
                        dialog = createWheelDialog();
                        if (dialog != null) {
                            dialog.show();
                        }
                    } else {
                        // A null or empty list closes the screen, since there is nothing to pick.
                        items.clear();
                        finish();
                    }
                }
                break;
            case 7980:
                if (result != null) {
                    PerMessageIndustry industry = (PerMessageIndustry) result;
                    List<String> perindustry = industry.getData();
                    if (perindustry != null && perindustry.size() != 0) {
                        items.clear();
                        items.addAll(perindustry);
                        selectedValue = perindustry.get(0);
                        dialog = createWheelDialog();
                        if (dialog != null) {
                            dialog.show();
                        }
                    } else {
                        items.clear();
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, VolleyError error) {
        // If either list request fails, the screen closes, since the picker cannot be built.
        switch (requestCode) {
            case 7890:
                items.clear();
                RequestManager.cancel(requestTag);
                finish();
                break;
            case 7980:
                items.clear();
                RequestManager.cancel(requestTag);
                finish();
                break;
        }
    }

    /**
     * Number of wheel rows shown at once.
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * Updated by onChanged and copied into tv_position when the user confirms.
     */
    private String selectedValue;

    /**
     * Builds a new full-screen-style dialog on each list response, which replaces the previous
     * dialog field. The confirm button copies selectedValue into tv_position, and the cancel
     * button only dismisses.
     */
    private Dialog createWheelDialog() {
        final Dialog wheelDialog = new Dialog(this, R.style.Dialog_FullScreen);
        View contentView = LayoutInflater.from(this).inflate(R.layout.wheel_view_content, null);
        wheelDialog.setContentView(contentView);

        wheelView = (WheelView) contentView.findViewById(R.id.id_content);
        Button button_true = (Button) contentView.findViewById(R.id.btn_confirm_content);
        Button button_cancel = (Button) contentView.findViewById(R.id.btn_cancel_content);

        button_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is ignored while the wheel is still scrolling, so the value shown is the
                // one onChanged settled on.
                if (!wheelView.getIsScrollingPerformed()) {
                    // 选择完成显示
                    tv_position.setTextColor(getResources().getColor(R.color.A13));
                    tv_position.setText(selectedValue);
                    wheelDialog.dismiss();
                }
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wheelDialog.dismiss();
            }
        });

        // Registering the activity routes wheel changes to onChanged, which keeps selectedValue
        // current.
        wheelView.addChangingListener(this);
        // The adapter gets an array copy of items made at this moment, in the same order onChanged
        // indexes into.
        wheelView.setViewAdapter(new ArrayWheelAdapter<>(this, items.toArray()));
        wheelView.setVisibleItems(VISIBLE_ITEMS);
        Window dialogWindow = wheelDialog.getWindow();
        // Anchors the dialog at the bottom and sets its width to the display width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
        return wheelDialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only the picker's wheel is handled. Its current index maps to the same position in
        // items, for example index 2 gives items.get(2).
        if (wheel == wheelView) {
            int pos = wheelView.getCurrentItem();
            selectedValue = items.get(pos);
        }
    }

    /**
     * Created when the activity is constructed, on the thread that creates it. finishTask runs
     * through it after a successful save.
     */
    private Handler handler = new Handler();
    private Runnable finishTask = new Runnable() {
        public void run() {
            PersonItemDetailActivity.this.finish();
        }
    };

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }
}
