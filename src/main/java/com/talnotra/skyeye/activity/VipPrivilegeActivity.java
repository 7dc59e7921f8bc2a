/*
 * Shows the VIP privilege screen: the logged-in phone number, a grid of nine privilege entries and
 * a button leading to BecomeVIPActivity. onCreate inflates the layout, binds views through
 * ButterKnife and then fills the grid, so setupViews relies on the bound fields. The screen closes
 * three ways: the back icon, the hardware back key and a tap on tvOrdinary; the first two also
 * call ActivityStack.finishActivity with 我的特权. Page visits are reported to Umeng analytics between
 * onResume and onPause.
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
 * VIP特权 Activity
 */
public class VipPrivilegeActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_ordinary)
    TextView tvOrdinary;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.btn_become_vip)
    TextView btnBecomeVip;
    @Bind(R.id.gv_my_privilege)
    MyGridView gvMyPrivilege;
    @Bind(R.id.sv_root)
    ScrollView svRoot;
    @Bind(R.id.iv_vip_bottom)
    ImageView ivVipBottom;

    /**
     * Filled once by initPrivileges and handed to the adapter; nothing clears it, so a second
     * setupViews call would append another nine entries.
     */
    private List<MyPrivilegeBean> privileges = new ArrayList<>();
    private MyPrivilegeAdapter privilegeAdapter;
    // 友盟统计
    private static final String PAGE_NAME = "Vip_Privilege";

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_privilege);
        // Must follow setContentView so the ids exist, and precede setupViews, which reads the
        // bound fields straight away.
        ButterKnife.bind(this);
        setupViews();
        ivVipBottom.setBackgroundResource(R.drawable.vip_bottom_huiyuan);
    }

    private void setupViews() {
        // Giving the root scroll view focus up front puts the initial focus on it rather than on a
        // child such as the grid.
        svRoot.setFocusable(true);
        svRoot.setFocusableInTouchMode(true);
        svRoot.requestFocus();
        tvPhone.setText(AppPreferences.getInstance().getLoginPhoneNumber());
        initPrivileges();
        // Created after initPrivileges, so the adapter sees all nine entries from the start.
        privilegeAdapter = new MyPrivilegeAdapter(this, privileges);
        gvMyPrivilege.setAdapter(privilegeAdapter);
        // This path finishes with a slide transition and skips the ActivityStack call that the
        // back icon and back key make.
        tvOrdinary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipPrivilegeActivity.this.finish();
                VipPrivilegeActivity.this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        });
    }

    /**
     * Entries are created in one order and added in another: list order is benefit3, 2, 6, 1, 5,
     * 4, 7, 8, 9, so index 0 holds 股权结构 and index 3 holds 海量数据.
     */
    private void initPrivileges() {
        MyPrivilegeBean benefit1 = new MyPrivilegeBean(R.drawable.icon_data3x, "海量数据", "显示5000条搜索结果");
        MyPrivilegeBean benefit2 = new MyPrivilegeBean(R.drawable.icon_relationship3x, "关系发现", "企业关联关系一键发现不限次");
        MyPrivilegeBean benefit3 = new MyPrivilegeBean(R.drawable.icon_framework3x, "股权结构", "深度解析企业实际控制人：不限次");
        MyPrivilegeBean benefit4 = new MyPrivilegeBean(R.drawable.icon_report3x, "信用报告", "多种报告供你商业决策：抵扣券优惠");
        MyPrivilegeBean benefit5 = new MyPrivilegeBean(R.drawable.icon_monitor3x, "企业监控", "监控企业实时动态：10家企业");
        MyPrivilegeBean benefit6 = new MyPrivilegeBean(R.drawable.icon_namefilter3x, "人名去重", "精准区分同名人员：不限次");
        MyPrivilegeBean benefit7 = new MyPrivilegeBean(R.drawable.icon_filter3x, "高级筛选", "精准显示查询结果");
        MyPrivilegeBean benefit8 = new MyPrivilegeBean(R.drawable.icon_coupon3x, "抵扣券", "赠送50张信用报告抵扣券(总价值500元)");
        MyPrivilegeBean benefit9 = new MyPrivilegeBean(R.drawable.icon_export3x, "数据导出(PC)", "一键导出企业数据");
        privileges.add(benefit3);
        privileges.add(benefit2);
        privileges.add(benefit6);
        privileges.add(benefit1);
        privileges.add(benefit5);
        privileges.add(benefit4);
        privileges.add(benefit7);
        privileges.add(benefit8);
        privileges.add(benefit9);
    }

    /**
     * Only the two bound ids are handled; any other id falls through the switch with no effect.
     */
    @OnClick({R.id.iv_back, R.id.btn_become_vip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                ActivityStack.getInstance().finishActivity("我的特权");
                finish();
                break;
            case R.id.btn_become_vip:
                startActivity(new Intent(this, BecomeVIPActivity.class));
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the back icon and returns true, so the default back
        // handling does not also run.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.getInstance().finishActivity("我的特权");
            finish();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause, so each visit is timed under
        // PAGE_NAME; keep the two calls symmetric if either method changes.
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
