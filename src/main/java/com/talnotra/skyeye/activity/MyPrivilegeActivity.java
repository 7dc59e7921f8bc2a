/*
 * Shows the signed-in user's membership tier and phone number, choosing one of three layouts once
 * at creation. onCreate binds the views, registers the activity in the ActivityStack under a fixed
 * key, and reads the VIP flag, reporter login type and phone number from AppPreferences. A valid
 * VIP takes precedence, then a media (reporter) login, and otherwise the ordinary view is shown.
 * The back icon and the hardware back key both pass that same key to finishActivity before
 * finishing, and the become-VIP button opens BecomeVIPActivity. onResume and onPause report page
 * start and end to the analytics agent under PAGE_NAME.
 */
package com.talnotra.skyeye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.adapters.MyPrivilegeAdapter;
import com.talnotra.skyeye.bean.MyPrivilegeBean;
import com.talnotra.skyeye.ui.MyGridView;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的特权
 */
public class MyPrivilegeActivity extends BaseActivity {

    private static final String TAG = "MyPrivilegeActivity";
    private static final String PAGE_NAME = "My_Privilege";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.gv_my_privilege)
    MyGridView gvMyPrivilege;
    @Bind(R.id.sv_root)
    ScrollView svRoot;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_show_vip)
    TextView tvShowVip;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.btn_become_vip)
    TextView btnBecomeVip;
    @Bind(R.id.tv_ordinary)
    TextView tvOrdinary;
    @Bind(R.id.iv_bottom_myprivi)
    ImageView ivBottomMyprivi;
    private List<MyPrivilegeBean> privilegeList = new ArrayList<>();
    private MyPrivilegeAdapter adapter;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_privilege);

        // Binding must come before any view access below, since every branch touches svRoot and
        // ivBottomMyprivi and tvPhone is set next.
        ButterKnife.bind(this);
        // The same key is passed to finishActivity in both back paths, so the three strings must
        // stay identical.
        ActivityStack.getInstance().addActivity("我的特权", this);

        boolean isVip = AppPreferences.getInstance().isVipValid();
        boolean isMedia = AppPreferences.getInstance().isLoginTypeReporter();
        tvPhone.setText(AppPreferences.getInstance().getLoginPhoneNumber());
        // Example: a user whose VIP is valid and who logged in as a reporter gets the VIP view,
        // because isMedia is only consulted when isVip is false.
        if (isVip) {
            // VIP用户
            showVipView();
        } else {
            if (isMedia) {
                // 媒体用户
                showMediaUserView();
            } else {
                // 普通用户
                showOrdinaryView();
            }
        }
    }

    /**
     * 显示普通用户界面
     */
    private void showOrdinaryView() {
        // Focus is moved to the scroll container itself so that it does not start on a child
        // inside it; all three views do the same.
        svRoot.setFocusable(true);
        svRoot.setFocusableInTouchMode(true);
        svRoot.requestFocus();
        // Only this branch wires tvShowVip; the other two hide it. The icon and type text here
        // keep whatever the layout sets.
        ivBottomMyprivi.setBackgroundResource(R.drawable.nlogin_vip);
        tvShowVip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyPrivilegeActivity.this, VipPrivilegeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });

    }

    /**
     * 显示媒体用户界面
     */
    private void showMediaUserView() {
        svRoot.setFocusable(true);
        svRoot.setFocusableInTouchMode(true);
        svRoot.requestFocus();

        // The media and VIP views differ only in the badge icon and type text; both hide tvShowVip
        // and relabel the button for renewal.
        ivIcon.setImageResource(R.drawable.badge_icon_media3x);
        tvType.setText("媒体用户");
        tvShowVip.setVisibility(View.GONE);
        ivBottomMyprivi.setBackgroundResource(R.drawable.vip_bottom_huiyuan);
        btnBecomeVip.setBackgroundResource(R.drawable.btn_member_orange);
        btnBecomeVip.setText("VIP续费");
    }

    /**
     * 显示VIP用户界面
     */
    private void showVipView() {
        svRoot.setFocusable(true);
        svRoot.setFocusableInTouchMode(true);
        svRoot.requestFocus();

        ivIcon.setImageResource(R.drawable.badge_icon_member3x);
        tvType.setText("VIP会员");
        tvShowVip.setVisibility(View.GONE);
        btnBecomeVip.setBackgroundResource(R.drawable.btn_member_orange);
        btnBecomeVip.setText("VIP续费");
        ivBottomMyprivi.setBackgroundResource(R.drawable.vip_bottom_huiyuan);
    }

    /**
     * Both ids arrive here through the debounced listeners; any other id falls through the switch
     * and is ignored.
     */
    @OnClick({R.id.iv_back, R.id.btn_become_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityStack.getInstance().finishActivity("我的特权");
                finish();
                break;
            case R.id.btn_become_vip:
                Intent intent = new Intent(this, BecomeVIPActivity.class);
                this.startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the key, so the default back handling does not also run; every
        // other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.getInstance().finishActivity("我的特权");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onResume() {
		super.onResume();
		// onPageStart here and onPageEnd in onPause use the same PAGE_NAME so the two calls pair
		// up.
		MobclickAgent.onPageStart(PAGE_NAME);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(PAGE_NAME);
		MobclickAgent.onPause(this);
	}
}
