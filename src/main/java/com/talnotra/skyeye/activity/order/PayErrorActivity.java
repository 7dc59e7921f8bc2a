/*
 * Shows a payment-failure message taken from the launching intent and offers a single button to
 * leave the screen. The button closes purchase screens registered by name in ActivityStack, may
 * open a follow-up screen, and then always finishes this one. The back key is consumed, so the
 * button is the only way out.
 */
package com.talnotra.skyeye.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.InvoiceRecordActivity;
import com.talnotra.skyeye.utils.ActivityStack;

public class PayErrorActivity extends BaseActivity {

    /**
     * The message extra is read under whatever key this field holds when onCreate runs. This class
     * never assigns it.
     */
    public static String messageKey;
    @Bind(R.id.btn_neg)
    Button btnNeg;
    @Bind(R.id.lLayout_bg)
    LinearLayout lLayoutBg;
    @Bind(R.id.txt_msg)
    TextView txtMsg;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    private boolean isInvoice = false;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payerror);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because it writes into txtMsg.
        readIntentExtras();
    }

    private void readIntentExtras() {
        txtMsg.setText(getIntent().getStringExtra(messageKey));
        // Absent "invoice" extra means false, which takes the order path in onClick.
        isInvoice = getIntent().getBooleanExtra("invoice",false);
    }

    @OnClick(R.id.btn_neg)
    public void onClick() {

        // Invoice path: the invoice screens are closed and the records screen is opened only when
        // "申请开票" is registered. Otherwise the button just finishes this screen.
        if (isInvoice){
            if (ActivityStack.getInstance().hasActivity("申请开票")){
                ActivityStack.getInstance().finishActivity("申请开票");
                ActivityStack.getInstance().finishActivity("发票详情");
                startActivity(new Intent(this, InvoiceRecordActivity.class));
            }

        }else{

            // Both branches close the same three screens. They differ only in that MainActivity is
            // opened on tab 3 when no "我的订单" screen is registered.
            if (ActivityStack.getInstance().hasActivity("我的订单")) {
                ActivityStack.getInstance().finishActivity("确认订单");
                ActivityStack.getInstance().finishActivity("企业报告");
                ActivityStack.getInstance().finishActivity("成为VIP页");
            } else {
                ActivityStack.getInstance().finishActivity("确认订单");
                ActivityStack.getInstance().finishActivity("企业报告");
                ActivityStack.getInstance().finishActivity("成为VIP页");

                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("choseTab", 3);
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so it neither finishes nor leaves this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
