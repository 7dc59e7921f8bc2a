/*
 * Shows a web detail page with a fixed title. It gives the base activity the targetUrl intent
 * extra as its data key and an empty URL suffix. initView reads the extra, and if there is no
 * intent or no extra, getDataKey returns null.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

import android.content.Intent;
import android.os.Bundle;

import com.talnotra.skyeye.base.BaseWebViewDetailActivity;

public class FoundationBalanceActivity extends BaseWebViewDetailActivity {

    private String targetUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            targetUrl = intent.getStringExtra("targetUrl");
        }
    }

    @Override
    public String getDataKey() {
        return targetUrl;
    }

    @Override
    public String getTitleText() {
        return "资产负债表";
    }

    @Override
    public String getUrlSuffix() {
        return "";
    }
}
