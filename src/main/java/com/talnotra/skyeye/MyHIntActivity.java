package com.talnotra.skyeye;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talnotra.skyeye.event.PreviewHolder;

import de.greenrobot.event.EventBus;

/**
 * 海报 / 红包提示：透明页上显示 MainActivity 用粘性事件 PreviewHolder 传来的图片，点关闭或图片外区域关闭。
 * hint_view_type 为请求的地址，hint_view_data 为该请求返回的数据。
 */
public class MyHIntActivity extends BaseActivity {
    private String hintType;

    @Override
    protected boolean isImmersiveMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hint);
        hintType = getIntent().getStringExtra("hint_view_type");
        PreviewHolder holder = EventBus.getDefault().getStickyEvent(PreviewHolder.class);
        if (holder == null || holder.bitmap == null) {
            finish();
            return;
        }
        EventBus.getDefault().removeStickyEvent(holder);
        ((ImageView) findViewById(R.id.hint_image_iv)).setImageBitmap(holder.bitmap);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.hint_close_iv).setOnClickListener(close);
        findViewById(R.id.hint_root).setOnClickListener(close);
    }

    public String getHintType() {
        return hintType;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
