package com.talnotra.skyeye;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotra.skyeye.utils.AppPreferences;

import java.io.File;

/**
 * 启动广告页：显示 MainActivity 预先保存的广告图（/sdcard/photo/advert.png），倒计时结束或点“跳过”进入首页。
 * 图片不存在时直接进入首页。
 */
public class AdvertActivity extends BaseActivity {
    private static final int DEFAULT_SECONDS = 3;

    private final Handler handler = new Handler();
    private TextView skipView;
    private int secondsLeft;
    private boolean jumped;

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                goMain();
            } else {
                skipView.setText("跳过 " + secondsLeft);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected boolean isImmersiveMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File advertFile = new File(new File(Environment.getExternalStorageDirectory(), "photo"), "advert.png");
        Bitmap advert = advertFile.exists() ? BitmapFactory.decodeFile(advertFile.getAbsolutePath()) : null;
        if (advert == null) {
            goMain();
            return;
        }
        setContentView(R.layout.activity_advert);
        ((ImageView) findViewById(R.id.advert_iv)).setImageBitmap(advert);
        skipView = (TextView) findViewById(R.id.advert_skip_tv);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMain();
            }
        });
        secondsLeft = AppPreferences.getInstance().getAdvertTime();
        if (secondsLeft <= 0) {
            secondsLeft = DEFAULT_SECONDS;
        }
        skipView.setText("跳过 " + secondsLeft);
        handler.postDelayed(countDown, 1000);
    }

    private void goMain() {
        if (jumped) {
            return;
        }
        jumped = true;
        handler.removeCallbacks(countDown);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(countDown);
        super.onDestroy();
    }
}
