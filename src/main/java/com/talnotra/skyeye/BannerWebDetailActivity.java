package com.talnotra.skyeye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnotra.skyeye.utils.StringUtils;

/**
 * 首页 Banner / 推送广告的网页：在 WebDetailActivity 上加标题和分享，分享内容为 title、content 和 artUrl。
 * 从推送打开（openType 为 advertising）时返回进入首页。
 */
public class BannerWebDetailActivity extends WebDetailActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final String title = intent.getStringExtra("title");
        ((TextView) findViewById(R.id.webView_title)).setText(StringUtils.isEmptyOrNull(title) ? "" : title);
        View share = findViewById(R.id.app_title_share);
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(BannerWebDetailActivity.this, SharePage.class);
                shareIntent.putExtra("fromActivity", "bannerDetailActivity");
                shareIntent.putExtra("Banner_Title", title);
                shareIntent.putExtra("Banner_Content", intent.getStringExtra("content"));
                shareIntent.putExtra("Banner_Url", intent.getStringExtra("artUrl"));
                startActivity(shareIntent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if ("advertising".equals(getIntent().getStringExtra("openType"))) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onClick(v);
    }
}
