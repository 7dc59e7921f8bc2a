/*
 * Builds and shows a modal dialog with an optional title, an optional message and one or two
 * buttons. It inflates either a default layout or one the caller passes in, which must hold the
 * same view ids. Callers chain calls on one instance: a constructor, then build() (or builder()),
 * then any setters, then show(). build() creates the Dialog and looks up every view, so
 * setOnDismissListener is the only member here that does not fail when build() has not run. The
 * setters fill in text, colors and listeners and raise has* flags. show() turns those flags into
 * visibility in applyVisibility() just before the dialog appears.
 */
package com.talnotra.skyeye.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotra.skyeye.R;

/**
 * 仿IOS弹出框
 */
public class IosAlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout layoutBg;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    private ImageView dividerView;
    private Display display;
    /**
     * These flags are raised by setTitle, the setMessage methods, setPositiveButton and
     * setNegativeButton; show() reads them to decide which views to reveal.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;
    private int orientation;
    /**
     * Zero is the default left by the one-argument constructor, and it makes build() inflate the
     * default layout.
     */
    private int layoutResId;

    public IosAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public IosAlertDialog(Context context, @LayoutRes int layoutResID) {
        this.context = context;
        this.layoutResId = layoutResID;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public IosAlertDialog build() {
        // 获取DiLog界面
        View view;
        // A custom layout must contain lLayout_bg, txt_title, txt_msg, btn_neg, btn_pos and
        // img_line with the view types cast to below; otherwise build() fails with a null
        // dereference or a ClassCastException.
        if (layoutResId == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.ios_alertdialog,
                    null);
        } else {
            view = LayoutInflater.from(context).inflate(layoutResId,
                    null);
        }

        // 获取自定义Dialog布局中的控件
        layoutBg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        // Each part starts hidden and only applyVisibility() reveals it, so a part that is never
        // set stays gone.
        titleView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        dividerView = (ImageView) view.findViewById(R.id.img_line);
        dividerView.setVisibility(View.GONE);

        //定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // The orientation picks the width rule: landscape scales the display height by 0.75 and
        // portrait scales the width by 0.75, so a 1080 by 1920 screen gives 810 px either way; any
        // other value keeps the width from the layout.
        orientation = UiUtils.getAppResources().getConfiguration().orientation;

        //调整dialog背景大小
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutBg.setLayoutParams(new FrameLayout.LayoutParams(
                    (int) (display.getHeight() * 0.75), LayoutParams.WRAP_CONTENT));
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutBg.setLayoutParams(new FrameLayout.LayoutParams(
                    (int) (display.getWidth() * 0.75), LayoutParams.WRAP_CONTENT));
        }

        return this;
    }

    /**
     * This has the same effect as build() and returns the same instance.
     */
    public IosAlertDialog builder() {
        return build();
    }

    /**
     * Looks up a view of the layout build() inflated, for subclasses with their own layout.
     */
    protected View findViewById(int id) {
        return dialog.findViewById(id);
    }


    public IosAlertDialog setTitle(String title) {
        // A null title leaves hasTitle false, so the title stays hidden at show(); any non-null
        // title is shown, even an empty one.
        if (title == null) {
            hasTitle = false;
        } else {
            hasTitle = true;
        }

        // An empty string is replaced by a fixed placeholder title instead of showing a blank
        // line.
        if ("".equals(title)) {
            titleView.setText("标题");
        } else {
            titleView.setText(title);
        }

        return this;
    }

    public IosAlertDialog setTitleStyle(int style) {
        // style takes Typeface style constants such as Typeface.BOLD and replaces the title's
        // typeface with the default family in that style.
        titleView.setTypeface(Typeface.defaultFromStyle(style));
        return this;
    }


    public IosAlertDialog setMessage(String msg) {
        // The message is marked for showing whatever msg holds; an empty string becomes a fixed
        // placeholder text.
        hasMessage = true;

        if ("".equals(msg)) {
            messageView.setText("内容");
        } else {
            messageView.setText(msg);
        }

        return this;
    }

    public IosAlertDialog setMessageWithGravity(String msg, int gravity) {
        hasMessage = true;

        if ("".equals(msg)) {
            messageView.setText("内容");
        } else {
            messageView.setText(msg);
        }

        // gravity takes android.view.Gravity flags and aligns the text inside the message view.
        messageView.setGravity(gravity);
        return this;
    }


    public IosAlertDialog dismiss(boolean cancel) {
        // The instance keeps its views and settings after this call, so show() can display the
        // same dialog again.
        dialog.dismiss();
        return this;
    }

    /**
     * A null listener only dismisses. Each click runs it first and then dismisses the dialog, so
     * the dialog is still showing while the listener runs.
     */
    public IosAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        hasPositive = true;

        // Both null and empty text fall back to a fixed default label.
        if (text == null || "".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        return this;
    }


    /**
     * color is a resolved ARGB value, not a color resource id; the same holds for the other color
     * setters.
     */
    public IosAlertDialog setNegativeTextColor(int color) {
        negativeButton.setTextColor(color);
        return this;
    }

    public IosAlertDialog setPositiveTextColor(int color) {
        positiveButton.setTextColor(color);
        return this;
    }

    /**
     * This is an alias, and all four alias names below change only the button's text color, not
     * its background.
     */
    public IosAlertDialog setPositiveColor(int color) {
        return setPositiveTextColor(color);
    }

    public IosAlertDialog setPositiveButtonColor(int color) {
        return setPositiveTextColor(color);
    }

    public IosAlertDialog setNegativeColor(int color) {
        return setNegativeTextColor(color);
    }

    public IosAlertDialog setNegativeButtonColor(int color) {
        return setNegativeTextColor(color);
    }

    public IosAlertDialog setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public IosAlertDialog setMessageColor(int color) {
        messageView.setTextColor(color);
        return this;
    }

    public IosAlertDialog setCancelable(boolean cancelable) {
        // With false, the back key and touches outside no longer close the dialog; the buttons
        // still dismiss it.
        dialog.setCancelable(cancelable);
        return this;
    }

    public IosAlertDialog setPositiveBold(boolean b){
        // setFakeBoldText thickens the drawn strokes of the current font instead of switching
        // typeface; setPositiveTextBold does exactly the same.
        positiveButton.getPaint().setFakeBoldText(b);
        return this;
    }

    public IosAlertDialog setPositiveTextBold(boolean b){
        positiveButton.getPaint().setFakeBoldText(b);
        return this;
    }

    public IosAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;

        // Only the empty string gets the default label. The click handler runs the listener and
        // then dismisses, in the same order as the positive button.
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * Views are only ever revealed here, except that a lone positive button hides the divider and
     * the negative button; button visibility changes only when a positive button was set.
     */
    private void applyVisibility() {
        // 显示或隐藏标题
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }

        // 显示或隐藏消息内容
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }

        //显示或隐藏按钮
        // 两个按钮
        if (hasPositive && hasNegative) {
            // With two buttons, each gets its left or right background selector and the divider
            // between them is shown.
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);

            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);

            dividerView.setVisibility(View.VISIBLE);
        }
        //单个确定按钮
        if (hasPositive && !hasNegative) {
            // A lone positive button uses the right-hand selector, with the divider and negative
            // button hidden.
            dividerView.setVisibility(View.GONE);

            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);

            negativeButton.setVisibility(View.GONE);
        }
    }

    public IosAlertDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // A null listener is ignored, so any earlier listener stays in place.
        if (dialog != null  && listener != null) {
            dialog.setOnDismissListener(listener);
        }
        return this;
    }

    public IosAlertDialog setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // This listener fires only when the dialog is cancelled by the back key or an outside
        // touch, not on button clicks, which call dismiss().
        dialog.setOnCancelListener(listener);
        return this;
    }

    public IosAlertDialog show() {
        // Visibility is applied here rather than in each setter, so the setters may run in any
        // order before show().
        applyVisibility();
        dialog.show();
        return this;
    }

}
