package com.talnotra.skyeye;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnotra.skyeye.utils.MiscUtils;

/**
 * 关于我们：应用名称和版本号。
 */
public class AboutPage extends BaseActivity {

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.app_title_name)).setText("关于我们");
        ((TextView) findViewById(R.id.about_version_tv)).setText("版本 " + MiscUtils.getVersion());
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
