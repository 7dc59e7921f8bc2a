/*
 * Helps WebViews: tags the user agent with a fixed suffix, and loads a page whose URL is kept as
 * text in an asset file. readAssetText does the asset reading, and loadAssetPage uses its result
 * as the URL.
 */
package com.talnotra.skyeye.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class WebViewUtils {

    private static String userAgentSuffix = " FromTYCAndroidClient";


    public static void appendUserAgent(WebView web) {
        System.out.println(web.getSettings().getUserAgentString());
        // The contains check makes repeated calls append the suffix only once.
        if (!web.getSettings().getUserAgentString().contains(userAgentSuffix)) {
            web.getSettings().setUserAgentString(
                    web.getSettings().getUserAgentString() + userAgentSuffix);
        }

    }

    public static void loadAssetPage(WebView web, String assetFilename,
                                     Context context) {
        // The asset's text itself is the URL; an empty file or a failed read loads nothing.
        String url = readAssetText(assetFilename, context);
        if (!TextUtils.isEmpty(url)) {
            LogUtils.d(url);
            web.loadUrl(url);
        }
    }

    public static String readAssetText(String path, Context context) {
        String string = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(context
                    .getResources().getAssets().open(path));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";

            while ((line = bufReader.readLine()) != null){
                // Lines are joined with no separators, so a URL split across lines becomes one
                // string.
                string += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while opening or reading gives an empty string.
            string = "";
        }
        return string;
    }

}
