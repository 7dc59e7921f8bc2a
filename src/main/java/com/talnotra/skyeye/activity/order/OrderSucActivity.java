/*
 * Shows the order-submitted screen: onCreate inflates the layout, binds the views and picks one of
 * two versions of the confirmation text depending on whether an email extra was passed. Its three
 * exits are view orders, close and the back key. Each one finishes the screens tracked in
 * ActivityStack under the confirm-order and report names and then this screen, and view orders
 * also opens MyOrderActivity.
 */
package com.talnotra.skyeye.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.HthBaseActivity;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.StringUtils;

/**
 * 订单提交成功
 */
public class OrderSucActivity extends HthBaseActivity {

    /**
     * Intent extra key read by updateEmailView; the launching screen puts the address under it.
     */
    public static final String EXTRA_EMAIL = "email";
    @Bind(R.id.check_order_rl_header)
    RelativeLayout checkOrderRlHeader;
    @Bind(R.id.order_suc_tv_email)
    TextView         orderSucTvEmail;
    @Bind(R.id.order_suc_tv_select_order)
    TextView         orderSucTvSelectOrder;
    @Bind(R.id.order_suc_tv_close)
    TextView         orderSucTvClose;
    @Bind(R.id.line_1)
    TextView         line1;
    @Bind(R.id.line_3)
    LinearLayout     line3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_suc);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede updateEmailView, which dereferences line1 and line3.
        ButterKnife.bind(this);
        updateEmailView();
    }

    @Override
    protected boolean needsLoading() {
        return false;
    }

    private void updateEmailView() {
        // When StringUtils.isEmpty reports the extra as empty, line1 is shown instead of line3 and
        // the email text is left unset. INVISIBLE rather than GONE keeps the hidden block's space,
        // so the layout does not shift between the two cases.
        if (!StringUtils.isEmpty(getIntent().getStringExtra(EXTRA_EMAIL))) {
            line1.setVisibility(View.INVISIBLE);
            line3.setVisibility(View.VISIBLE);
            // 邮箱
            orderSucTvEmail.setText(getIntent().getStringExtra(EXTRA_EMAIL));
        } else {
            line1.setVisibility(View.VISIBLE);
            line3.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({ R.id.order_suc_tv_select_order, R.id.order_suc_tv_close })
    public void onClick(View view) {
        switch (view.getId()) {
            // 查看订单
            case R.id.order_suc_tv_select_order:
                // An older tracked instance of the orders screen is finished first, so opening a
                // new one does not leave two of them on the back stack.
                if (ActivityStack.getInstance().hasActivity("我的订单")) {
                    ActivityStack.getInstance().finishActivity("我的订单");
                }
                startActivity(new Intent(OrderSucActivity.this, MyOrderActivity.class));
                // These names must match the ones the tracked screens use with ActivityStack.
                // Finishing them means back won't return into the order flow that was just
                // submitted.
                ActivityStack.getInstance().finishActivity("确认订单");
                ActivityStack.getInstance().finishActivity("企业报告");
                finish();
                break;
            case R.id.order_suc_tv_close:
                ActivityStack.getInstance().finishActivity("确认订单");
                ActivityStack.getInstance().finishActivity("企业报告");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.getInstance().finishActivity("确认订单");
            ActivityStack.getInstance().finishActivity("企业报告");
            finish();
            // Returning true consumes the back key so the default back handling does not also run;
            // every other key goes to the superclass.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
