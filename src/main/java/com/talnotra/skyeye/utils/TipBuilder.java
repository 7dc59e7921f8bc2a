/*
 * Shows a short text tip in a non-touchable PopupWindow placed on an anchor's window. Each builder
 * comes from from, is set up with setGravity and setText, and then calls showAt. The popup on
 * screen is kept in a static field shared by all builders, so showing one tip closes any other.
 * hideAfter closes the tip later through a main-looper Handler unless a newer tip has replaced it
 * by then.
 */
package com.talnotra.skyeye.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 在某个视图上弹出一条文字提示，可定时消失。同一时间只显示一条。
 */
public class TipBuilder {

    /**
     * Accessed without locking, and the delayed hide runs on the main thread, so the other calls
     * that touch this field belong on the main thread too.
     */
    private static PopupWindow current;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Context context;
    private int gravity = Gravity.CENTER;
    private String text;
    private int textColor = Color.WHITE;
    private int textSize = 14;

    private TipBuilder(Context context) {
        this.context = context;
    }

    public static TipBuilder from(Context context) {
        return new TipBuilder(context);
    }

    /**
     * 0 centres the tip on the anchor's window; other values are Gravity flags.
     */
    public TipBuilder setGravity(int gravity) {
        this.gravity = gravity == 0 ? Gravity.CENTER : gravity;
        return this;
    }

    /**
     * A colour of 0 keeps white text; the size is in sp.
     */
    public TipBuilder setText(String text, int color, int sizeSp) {
        this.text = text;
        if (color != 0) {
            this.textColor = color;
        }
        // A size of 0 or less keeps the current size, which is 14 sp unless it was set before.
        if (sizeSp > 0) {
            this.textSize = sizeSp;
        }
        return this;
    }

    /**
     * Replaces any tip still showing. x and y offset the tip from the gravity position.
     */
    public TipBuilder showAt(View anchor, int x, int y) {
        hide();
        // A detached anchor has no window token to show a popup on, so nothing is shown and
        // current stays null after the hide above.
        if (anchor == null || anchor.getWindowToken() == null) {
            return this;
        }
        TextView tipView = new TextView(context);
        tipView.setText(text);
        tipView.setTextColor(textColor);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        int padding = UiUtils.dipToPx(context, 10);
        tipView.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(UiUtils.dipToPx(context, 4));
        tipView.setBackgroundDrawable(background);
        PopupWindow popup = new PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setTouchable(false);
        popup.showAtLocation(anchor, gravity, x, y);
        current = popup;
        return this;
    }

    public void hideAfter(long delayMillis) {
        // Captured now and compared by identity when the delay ends, so a tip shown in the
        // meantime by any builder is left alone.
        final PopupWindow popup = current;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popup == current) {
                    hide();
                }
            }
        }, delayMillis);
    }

    public void hide() {
        if (current != null) {
            if (current.isShowing()) {
                current.dismiss();
            }
            current = null;
        }
    }
}
