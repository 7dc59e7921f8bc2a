/*
 * Shows a company's financial data in the shared web-view detail screen: initView reads the page
 * address from the "financialDataUrl" intent extra, getDataKey returns it, and the URL suffix is
 * left empty.
 */
package com.talnotra.skyeye.detail.datadimension.financialdata;

import android.content.Intent;
import android.os.Bundle;

import com.talnotra.skyeye.base.BaseWebViewDetailActivity;

/**
 * （企业）财务数据
 */
public class FinancialDataActivity extends BaseWebViewDetailActivity {
    private final static String TAG = FinancialDataActivity.class.getSimpleName();

    private String financialDataUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (null != intent) {
            // If the extra is absent, financialDataUrl stays null and getDataKey returns null.
            financialDataUrl = intent.getStringExtra("financialDataUrl");
        }
    }

    @Override
    public String getDataKey() {
        return this.financialDataUrl;
    }

    @Override
    public String getTitleText() {
        return "财务数据";
    }

    @Override
    public String getUrlSuffix() {
        return "";
    }
}
