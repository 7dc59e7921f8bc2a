/*
 * Shows a full-screen tip that closes on a tap. The button and the root view share one listener
 * that only calls finish().
 */
package com.talnotra.skyeye.ui;

import android.os.Bundle;
import android.view.View;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;

/**
 * 关系图保存到相册后的提示，点“知道了”或提示外区域关闭。
 */
public class SaveTipActivity extends BaseActivity {

    @Override
    protected boolean isImmersiveMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_tip);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.save_tip_ok_tv).setOnClickListener(close);
        findViewById(R.id.save_tip_root).setOnClickListener(close);
    }
}
