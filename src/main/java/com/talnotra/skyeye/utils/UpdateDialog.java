/*
 * Wraps an Android Dialog that shows a list of update messages with optional confirm and cancel
 * buttons. The constructor only stores the context; buildDialog must run next because it inflates
 * the layout, finds the views and creates the Dialog that every other method uses. The setters
 * return this so calls can be chained, and show is called last. Each button dismisses the dialog
 * after running the caller's listener.
 */
package com.talnotra.skyeye.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;

import java.util.List;

public class UpdateDialog {
    private Context context;
    private Dialog dialog;
    private RelativeLayout backgroundLayout;
    private Button negativeButton;
    private Button positiveButton;
    private ListView messageList;
    private Display display;
    private boolean hasPositiveButton = false;
    private boolean hasNegativeButton = false;

    // 横竖屏切换
    private int orientation;

    public UpdateDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public UpdateDialog buildDialog() {
        // 获取Dialog布局
        View update_view = LayoutInflater.from(context).inflate(
                R.layout.updata_alertdialog, null);
        // 获取自定义Dialog布局中的控件
        backgroundLayout = (RelativeLayout) update_view
                .findViewById(R.id.lLayout_bg);
        messageList = (ListView) update_view.findViewById(R.id.updata_msg_lv);
        negativeButton = (Button) update_view.findViewById(R.id.btn_neg);
        positiveButton = (Button) update_view.findViewById(R.id.btn_pos);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(update_view);

        // Orientation is read from the application's resources; landscape uses base408dp by
        // base300dp, portrait swaps them, and any other value keeps the size from the layout file.
        orientation = UiUtils.getAppResources().getConfiguration().orientation;
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){  // 横屏
            backgroundLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    (int) App.getInstance().getResources().getDimension(R.dimen.base408dp),
                    (int) App.getInstance().getResources().getDimension(R.dimen.base300dp)));
       }else if (orientation == Configuration.ORIENTATION_PORTRAIT) {  // 竖屏
           backgroundLayout.setLayoutParams(new FrameLayout.LayoutParams(
                   (int) App.getInstance().getResources().getDimension(R.dimen.base300dp),
                   (int) App.getInstance().getResources().getDimension(R.dimen.base408dp)));
       }

        return this;
    }

    /**
     * Each string becomes one row using the item_updata_msg layout; messageList is null until
     * buildDialog has run.
     */
    public UpdateDialog setMessageItems(List<String> msgs) {
        messageList.setAdapter(new ArrayAdapter<>(context,
                R.layout.item_updata_msg, msgs));
        return this;
    }

    public UpdateDialog dismissDialog(boolean cancel) {
        // Closes the dialog without running either button listener; a listener set through
        // setOnDismissListener still runs.
        dialog.dismiss();
        return this;
    }

    /**
     * 设置确定按钮
     *
     * @param text     按钮文本
     * @param listener 按钮事件
     * @return UpdateDialog
     */
    public UpdateDialog setPositiveButton(String text,
                                          final View.OnClickListener listener) {
        hasPositiveButton = true;
        // An empty string gets the default label; any other text, including whitespace, is shown
        // as given.
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null; it runs before dismiss, so it sees the dialog
                // still showing.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public UpdateDialog setNegativeTextColor(int color) {
        negativeButton.setTextColor(color);
        return this;
    }

    public UpdateDialog setPositiveTextColor(int color) {
        positiveButton.setTextColor(color);
        return this;
    }

    public UpdateDialog setPositiveBold(boolean isBold) {
        positiveButton.getPaint().setFakeBoldText(isBold);
        return this;
    }

    /**
     * Identical to setPositiveBold.
     */
    public UpdateDialog setPositiveBoldAlt(boolean isBold) {
        positiveButton.getPaint().setFakeBoldText(isBold);
        return this;
    }

    /**
     * 设置取消按钮
     *
     * @param text     按钮文本
     * @param listener 按钮事件
     * @return UpdateDialog
     */
    public UpdateDialog setNegativeButton(String text,
                                          final View.OnClickListener listener) {
        hasNegativeButton = true;
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public UpdateDialog setOnDismissListener(
            DialogInterface.OnDismissListener listener) {
        // Ignored when buildDialog has not run yet (dialog is null) or the listener is null, so
        // call this after buildDialog.
        if (dialog != null && listener != null) {
            dialog.setOnDismissListener(listener);
        }
        return this;
    }

    public UpdateDialog show() {
        // Requires buildDialog to have been called, since dialog is created there.
        dialog.show();
        return this;
    }

}
