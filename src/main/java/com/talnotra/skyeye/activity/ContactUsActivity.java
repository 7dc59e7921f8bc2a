/*
 * Contact page: onCreate shows the app version, and onClick tells the three bound views apart by
 * id, closing the page or handing off to the system dialer or an email app through implicit
 * intents. onResume and onPause report page start and end to MobclickAgent under one page name.
 */
package com.talnotra.skyeye.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.MiscUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * @description 联系我们
 */
public class ContactUsActivity extends BaseActivity {
    /**
     * Used by both onResume and onPause so each page start is closed by an end under the same
     * name.
     */
    private static final String PAGE_NAME = "Me_Contact_Us_Page";

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.contact_ll_phone)
    LinearLayout contactLlPhone;
    @Bind(R.id.contact_ll_email)
    LinearLayout contactLlEmail;
    @Bind(R.id.verson_tv)
    TextView versonTv;


    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        String vname = MiscUtils.getVersionName();
        versonTv.setText("Example App V" + vname);

    }

    @OnClick({R.id.iv_back, R.id.contact_ll_phone, R.id.contact_ll_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.contact_ll_phone:
                // The number is fixed in code, so changing the contact details means editing it
                // here.
                dialPhone("400-123-4567");
                break;
            case R.id.contact_ll_email:
                sendEmail();
                break;
            default:
                break;

        }
    }

    /**
     * 打开拨号界面
     *
     * @param phone 电话号码
     */
    private void dialPhone(String phone) {
        try {
            // 跳转到拨电话页面
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    //发送邮件
    private void sendEmail() {
        try {
            Uri uri = Uri.parse("mailto:contact@company.example");
            // ACTION_SENDTO with a mailto URI limits the choice to email apps; any failure to
            // start one is caught and only logged.
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }
}
