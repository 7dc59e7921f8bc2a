/*
 * Shows the amount of a completed withdrawal and leads back to InviteAwardActivity. onCreate reads
 * the Transfer_Amount extra into transferAmount before showBalance formats it, so the text always
 * reflects the intent.
 */
package com.talnotra.skyeye.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.MiscUtils;

public class TakeMoneyDetailActivity extends BaseActivity {

    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.app_title_name)
    TextView appTitleName;
    @Bind(R.id.app_title)
    RelativeLayout appTitle;
    @Bind(R.id.suc_balance_tv)
    TextView sucBalanceTv;
    @Bind(R.id.suc_finish_btn)
    Button sucFinishBtn;
    /**
     * Holds 0 when the intent lacks the Transfer_Amount extra.
     */
    private int transferAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_money_detail);
        ButterKnife.bind(this);
        // Must run before showBalance, otherwise the field is still 0 when it is drawn.
        readArguments();
        initTitleBar();
        showBalance();
    }

    private void initTitleBar() {
        appTitleName.setText("提现详情");
        appTitleLogo.setVisibility(View.GONE);

    }

    /**
     * 展示提现的数据
     */

    private void showBalance() {

        // The value goes straight to MiscUtils.formatMoneyFixed, even when it is 0, with no "0.00"
        // special case.
        sucBalanceTv.setText(MiscUtils.formatMoneyFixed(transferAmount));
    }

    private void readArguments() {
        Intent intent = getIntent();
        if (intent != null) {
            transferAmount = intent.getIntExtra("Transfer_Amount", 0);
        }
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @OnClick({R.id.app_title_back, R.id.suc_finish_btn, R.id.app_title_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and finish do the same thing: open InviteAwardActivity with invite_open_type 1,
            // skip the transition animation, and close this screen.
            case R.id.app_title_back:
            case R.id.suc_finish_btn:
                Intent intent = new Intent(this, InviteAwardActivity.class);
                intent.putExtra("invite_open_type", 1);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();

                break;
        }
    }
}
