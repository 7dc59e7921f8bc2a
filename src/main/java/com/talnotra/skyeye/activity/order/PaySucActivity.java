/*
 * Shows the result after a successful purchase and routes the user onward. onCreate registers the
 * screen in ActivityStack as "购买成功", reads the order type and email from the intent, and adjusts
 * which lines are visible for report, data, VIP and invoice orders. It also asks the stack to
 * finish the other registered screens. Every exit path opens another screen, finishes this one and
 * removes the "购买成功" entry. Analytics page timing is started in onResume and ended in onPause.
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

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.InvoiceApplyActivity;
import com.talnotra.skyeye.activity.InvoiceRecordActivity;
import com.talnotra.skyeye.utils.ActivityStack;
import com.talnotra.skyeye.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 支付成功页
 */
public class PaySucActivity extends BaseActivity {

    /**
     * Used for the MobclickAgent page tracking, so onPageStart and onPageEnd report the same name.
     */
    private final String pageName = PaySucActivity.class.getSimpleName();
    public static final String emailKey = "email";
    /**
     * The launching intent must carry a "type" extra. getStringExtra returns null when it is
     * absent, and the string switch in updateStateViews throws NullPointerException on null.
     */
    private String orderType = "";
    private String email = "";
    
    @Bind(R.id.check_order_rl_header)
    RelativeLayout checkOrderRlHeader;
    @Bind(R.id.order_suc_tv_email)
    TextView orderSucTvEmail;
    @Bind(R.id.order_suc_tv_select_order)
    TextView orderSucTvSelectOrder;
    @Bind(R.id.line_1)
    TextView line1;
    @Bind(R.id.state_ll)
    LinearLayout stateLl;
    @Bind(R.id.textView5)
    TextView textView5;
    @Bind(R.id.tv_line4)
    TextView tvLine4;
    @Bind(R.id.order_suc_tv_back_main)
    TextView orderSucTvBackMain;
    @Bind(R.id.order_suc_tv_invoice_apply)
    TextView orderSucTvInvoiceApply;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_suc);
        // Registering comes before finishOthers in stopPurchaseTracking, so this screen is known
        // to the stack under the name it asks to keep.
        ActivityStack.getInstance().addActivity("购买成功", this);
        ButterKnife.bind(this);
        readIntentExtras();
        // Runs after bind and readIntentExtras, because it needs both the views and orderType.
        updateStateViews();
        stopPurchaseTracking();
    }
    
    private void stopPurchaseTracking(){
        // Called from onCreate after the registration above, with this screen's own name as the
        // one to keep.
        ActivityStack.getInstance().finishOthers("购买成功");
    }


    private void readIntentExtras() {
        // This guards only a missing intent. An intent without the extras still leaves both fields
        // null.
        if (null != getIntent()) {
            orderType = getIntent().getStringExtra("type");
            email = getIntent().getStringExtra(emailKey);
        }
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    //通过不同的条件来显示不同的状态信息
    private void updateStateViews() {

        // Types not listed here leave the layout as inflated.
        switch (orderType) {
            case "report":
            case "data":
                line1.setText("正在生成报告");

                // With an email, line1 is hidden and stateLl is shown with the address. INVISIBLE
                // keeps the hidden view's space, so the layout does not shift. An empty or null
                // email shows only line1.
                if (!StringUtils.isEmptyOrNull(email)) {
                    line1.setVisibility(View.INVISIBLE);
                    stateLl.setVisibility(View.VISIBLE);
                    orderSucTvEmail.setText(email);
                } else {
                    line1.setVisibility(View.VISIBLE);
                    stateLl.setVisibility(View.INVISIBLE);
                }
                break;
            // VIP orders hide the email lines and show the back-to-main and invoice buttons.
            case "vip":
                textView5.setVisibility(View.INVISIBLE);
                tvLine4.setVisibility(View.INVISIBLE);
                orderSucTvEmail.setVisibility(View.INVISIBLE);
                orderSucTvBackMain.setVisibility(View.VISIBLE);
                line1.setText("恭喜你成为VIP会员");
                orderSucTvInvoiceApply.setVisibility(View.VISIBLE);
                break;
            // Invoice orders relabel the invoice button to open the records screen, and remove the
            // view-order entry entirely with GONE.
            case "invoice":
                line1.setText("开取发票成功");
                orderSucTvInvoiceApply.setText("查看开票记录");
                orderSucTvSelectOrder.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.order_suc_tv_select_order, R.id.order_suc_tv_invoice_apply,R.id.order_suc_tv_back_main})
    public void onClick(View view) {
        // Each branch starts the next screen, then finishes this one and drops its "购买成功" entry
        // from the stack.
        switch (view.getId()) {
            case R.id.order_suc_tv_back_main:

                Intent intent = new Intent(this, MainActivity.class);
                // Tab 0 is requested here, where PayErrorActivity asks for tab 3.
                intent.putExtra("choseTab", 0);
                startActivity(intent);
                finish();
                ActivityStack.getInstance().finishActivity("购买成功");
                break;
            case R.id.order_suc_tv_select_order:
                startActivity(new Intent(this, MyOrderActivity.class));
                finish();
                ActivityStack.getInstance().finishActivity("购买成功");
                break;
            case R.id.order_suc_tv_invoice_apply:
                // "invoice" leads to the invoice records. Any other type, including "vip", leads
                // to the invoice application screen.
                switch (orderType) {
                    case "invoice":
                        startActivity(new Intent(this, InvoiceRecordActivity.class));
                        finish();
                        ActivityStack.getInstance().finishActivity("购买成功");
                        break;
                    default:
                        startActivity(new Intent(this, InvoiceApplyActivity.class));
                        finish();
                        ActivityStack.getInstance().finishActivity("购买成功");
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back also leaves for MainActivity, here with no choseTab extra, and returning true
            // stops the default back handling.
            startActivity(new Intent(this, MainActivity.class));
            finish();
            ActivityStack.getInstance().finishActivity("购买成功");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
