package com.talnotra.skyeye;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.bean.FeedbackResponse;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback form. Content is required; email is sent as typed, even when empty.
 */
public class FeedBackPage extends BaseActivity {

    private static final String TAG = "FeedBackPage";
    private ImageView backButton;
    private TextView sendButton;
    private EditText contentInput, emailInput;
    private ProgressDialog progressDialog;

    FeedbackResponse feedbackResponse = null ;

    /**
     * 意见反馈界面初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_submit);

        // 统计app应用启动数据
        PushAgent.getInstance(App.getInstance()).onAppStart();

        // Must follow setContentView, because it looks up views in that layout.
        initViews();
    }

    @Override
    protected boolean isImmersiveMode() {
        // showLoading is overridden below, so the base loading dialog is not used for sending.
        return false;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(clickListener);
        sendButton = (TextView) findViewById(R.id.tv_send);
        sendButton.setOnClickListener(clickListener);
        contentInput = (EditText) findViewById(R.id.input_content);
        emailInput = (EditText) findViewById(R.id.input_email);
    }

    /**
     * 页面点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == backButton) {
                onBackPressed();
            } else if (v == sendButton) {
                submitFeedback();
            }
        }
    };

    /**
     * 提交意见反馈
     */
    private void submitFeedback() {
        String content = contentInput.getEditableText().toString();
        String email = emailInput.getEditableText().toString();
        // Only empty content blocks sending. Whitespace-only content passes this check.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showExceptionToastRes(R.string.feedback_content_null_warn);
        } else {
            // This calls the override below, so a ProgressDialog appears rather than the base
            // loading dialog.
            showLoading();
            sendFeedback(content, email);
        }
    }

    /**
     * volley提交意见反馈，请求数据
     */
    private void sendFeedback(String content, String email) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("content", content);
        params.put("email", email);
        RequestManager.postRequest(
                "https://api2.service.example/services/v3/feedback/receive",
                params,
                FeedbackResponse.class,
                3,
                new RequestManager.RequestCallback() {

                    @Override
                    public void onSuccess(int requestIndex, RBResponse response) {
                        feedbackResponse = (FeedbackResponse) response;
                        // On success the page is left via onBackPressed, unless the user has
                        // left it already. A non-ok response shows the server's message, and a
                        // null response shows the generic failure text.
                        if (feedbackResponse != null && feedbackResponse.isOk()) {
                            ToastUtils.showToastRes(R.string.feedback_success);
                            if (alive) onBackPressed();
                        } else if (feedbackResponse == null) {
                            ToastUtils.showToastRes(R.string.feedback_failed);
                        } else {
                            ToastUtils.showToast(feedbackResponse.getMessage());
                        }
                        // Runs on every path of the callback, including after onBackPressed.
                        dismissProgress();
                    }

                    @Override
                    public void onError(int requestIndex, VolleyError error) {
                        ToastUtils.showExceptionToast(getResources().getString(R.string.net_response_error));
                        dismissProgress();
                    }

                }, false);
    }

    /**
     * 开始显示ProgressDialog
     */
    @Override
    public void showLoading() {
        // Created lazily, because dismissProgress drops the dialog after each request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setIndeterminate(false);
            // Back can dismiss the dialog, but nothing here cancels the request, so its callback
            // still fires.
            progressDialog.setCancelable(true);
            progressDialog.setMessage(getString(R.string.feedback_sending));
            progressDialog.show();
        }
    }

    /**
     * 显示结束，取消ProgressDialog
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared so the next showLoading builds a fresh dialog.
            progressDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
