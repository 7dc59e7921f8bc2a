/*
 * A settings screen with one switch that turns Umeng push notifications on or off. The stored
 * isPush preference sets the switch image on open and decides whether a tap disables or enables
 * push. The image and the preference change only in the SDK success callbacks, which update them
 * on the UI thread. A failure shows a toast and leaves both unchanged, so the next tap tries the
 * same direction again.
 */
package com.talnotra.skyeye.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.ThreadUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

public class MonitoringSettingActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_header)
    RelativeLayout rlHeader;
    @Bind(R.id.iv_message_btn)
    ImageView ivMessageBtn;
    private PushAgent pushAgent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitoring_setting);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because refreshSwitchState sets the image on
        // ivMessageBtn.
        initPushAgent();
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    private void initPushAgent() {
        pushAgent = PushAgent.getInstance(this);
        refreshSwitchState();
    }

    @OnClick({R.id.iv_back, R.id.iv_message_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_message_btn:
                // The saved preference, not a query to the SDK, decides which way the switch
                // turns.
                if (AppPreferences.getInstance().isPush()) {
                    pushAgent.disable(disableCallback);
                } else {
                    pushAgent.enable(enableCallback);
                }
                break;
        }
    }

    private void refreshSwitchState() {
        // The image reflects the stored preference only.
        if (AppPreferences.getInstance().isPush()) {
            ivMessageBtn.setBackgroundResource(R.drawable.btn_on);
        } else {
            ivMessageBtn.setBackgroundResource(R.drawable.btn_off);
        }
    }

    IUmengCallback disableCallback = new IUmengCallback() {
        @Override
        public void onSuccess() {
            // The update goes to the UI thread because it changes the switch image.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("关闭消息通知成功");
                    ivMessageBtn.setBackgroundResource(R.drawable.btn_off);
                    // The preference is flipped only after the SDK confirms the change.
                    AppPreferences.getInstance().setPush(false);
                }
            });
        }

        @Override
        public void onFailure(String s, String s1) {
            // The image and preference stay as they were.
            ToastUtils.showToast("关闭推送服务失败");
        }
    };

    IUmengCallback enableCallback = new IUmengCallback() {
        @Override
        public void onSuccess() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("开启消息通知成功");
                    ivMessageBtn.setBackgroundResource(R.drawable.btn_on);
                    // Together with the disable callback, this keeps the preference and the image
                    // in step with the SDK's last confirmed result.
                    AppPreferences.getInstance().setPush(true);
                }
            });
        }

        @Override
        public void onFailure(String s, String s1) {
            ToastUtils.showToast("开启推送服务失败");
        }
    };


}
