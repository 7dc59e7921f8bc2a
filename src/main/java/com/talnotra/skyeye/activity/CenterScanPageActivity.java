/*
 * Shows a screen with a back arrow and a scan button. The button opens the QR scanning page only
 * after confirming that the camera and vibrate permissions are both held, then closes this screen.
 */
package com.talnotra.skyeye.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.QrScanPage;
import com.talnotra.skyeye.R;

public class CenterScanPageActivity extends BaseActivity {


    @Bind(R.id.bt_scan)
    Button btScan;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_scan_page);
        // Binding must follow setContentView, because the binder looks the views up in the layout
        // just set and fails if they are missing.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }


    @OnClick({R.id.bt_scan, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.bt_scan:
                PackageManager pkm = getPackageManager();
                // Checks the app's own package by name; both permissions must be granted. If
                // either is missing the tap does nothing, with no prompt or message.
                boolean haspermission = (pkm.checkPermission("android.permission.CAMERA", "com.talnotra.skyeye") == android.content.pm.PackageManager.PERMISSION_GRANTED)
                        && (pkm.checkPermission("android.permission.VIBRATE", "com.talnotra.skyeye") == android.content.pm.PackageManager.PERMISSION_GRANTED);
                if (haspermission) {
                    startActivity(new Intent(this, QrScanPage.class));
                    // Finishing here means Back from the scanner returns to the screen before this
                    // one.
                    finish();
                }
                break;
        }

    }
}
