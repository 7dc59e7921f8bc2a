/*
 * Detects the soft keyboard from layout changes. The watcher registers itself on the decor view's
 * ViewTreeObserver when it is built. On every global layout it compares the visible display frame
 * with the root view's height, and it tells the listener only when the shown state flips.
 */
package com.talnotra.skyeye.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出与收起：比较窗口可见区域与根视图的高度
 */
public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        void onKeyboardChanged(boolean visible, int height);
    }

    private final View rootView;
    private KeyboardListener listener;
    /**
     * Starts false, so a first layout with no keyboard reports nothing.
     */
    private boolean keyboardVisible = false;

    public SoftKeyboardWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void setListener(KeyboardListener listener) {
        setKeyboardListener(listener);
    }

    /**
     * The keyboard counts as shown when it covers more than a quarter of the root view. The
     * listener hears only changes.
     */
    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getRootView().getHeight();
        int keyboardHeight = rootHeight - visible.bottom;
        // Example: a root height of 1920 and a visible bottom of 1100 give 820, which is more than
        // 480, so the keyboard counts as shown. A rootHeight of 0 before the first layout never
        // counts as shown.
        boolean nowVisible = rootHeight > 0 && keyboardHeight > rootHeight / 4;
        if (nowVisible != keyboardVisible) {
            keyboardVisible = nowVisible;
            if (listener != null) {
                listener.onKeyboardChanged(nowVisible, nowVisible ? keyboardHeight : 0);
            }
        }
    }
}
