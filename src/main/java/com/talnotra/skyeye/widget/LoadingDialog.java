/*
 * Adds an optional message line and a translucent status bar option to LoadingDialog2. The setters
 * only store values and call updateMessageView, which does nothing until onCreate has found the
 * message view. onCreate then applies whatever was stored before it.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talnotra.skyeye.R;

/**
 * 加载中对话框：在 LoadingDialog2 的动画上加一行可选的提示文字，沉浸式页面里状态栏保持透明。
 */
public class LoadingDialog extends LoadingDialog2 {

    private boolean immersiveMode;
    private String message;
    private Integer messageColor;
    private boolean messageVisible;
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only here, so setImmersiveMode takes effect only when it is called before the
        // dialog is created.
        if (immersiveMode && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Looked up after super.onCreate, whose layout must contain loading_message.
        messageView = (TextView) findViewById(R.id.loading_message);
        updateMessageView();
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void setMessage(String message) {
        this.message = message;
        updateMessageView();
    }

    public void setMessageColor(int color) {
        this.messageColor = color;
        updateMessageView();
    }

    public void setMessageVisible(boolean visible) {
        this.messageVisible = visible;
        updateMessageView();
    }

    private void updateMessageView() {
        if (messageView == null) {
            return;
        }
        messageView.setText(message);
        // A null colour keeps the layout's own text colour.
        if (messageColor != null) {
            messageView.setTextColor(messageColor);
        }
        // Both conditions must hold. messageVisible starts false, so setMessage alone keeps the
        // line hidden.
        messageView.setVisibility(messageVisible && message != null ? View.VISIBLE : View.GONE);
    }
}
