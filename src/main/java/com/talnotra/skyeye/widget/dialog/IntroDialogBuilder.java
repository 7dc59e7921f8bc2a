/*
 * Builds a dialog holding a title and a WebView. create must run first, since setTitle, setUrl and
 * show all use the views and the dialog it makes.
 */
package com.talnotra.skyeye.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talnotra.skyeye.R;

/**
 * 说明弹框：标题加一个网页（如“什么是邀请码”），点关闭或框外关闭。
 */
public class IntroDialogBuilder {
    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private WebView webView;

    public IntroDialogBuilder(Context context) {
        this.context = context;
    }

    public IntroDialogBuilder create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_intro, null);
        titleView = (TextView) view.findViewById(R.id.intro_title_tv);
        webView = (WebView) view.findViewById(R.id.intro_web);
        // Setting a WebViewClient makes pages and followed links load inside this WebView rather
        // than being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        view.findViewById(R.id.intro_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned later in create, but a click can only come after the dialog
                // is shown.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return this;
    }

    public IntroDialogBuilder setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public IntroDialogBuilder setUrl(String url) {
        // The URL is trimmed before loading, so url must not be null.
        webView.loadUrl(url.trim());
        return this;
    }

    public void show() {
        dialog.show();
    }
}
