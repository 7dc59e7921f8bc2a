/*
 * Builds and shows a modal text popup from a layout that holds a background panel, a title and a
 * message inside a height-capped scroll view. A caller constructs it, may call setYOffset, and
 * must then call build before setTitle, setMessage, show or dismiss, because build inflates the
 * views and creates the Dialog those methods use. build pins the window to the top centre of the
 * screen, moves it down by the offset or by a default dimension, and sizes the panel from the
 * display. The setters record hasTitle and hasMsg, and show turns those flags into visibility.
 */
package com.talnotra.skyeye.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.LayoutRes;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.tipview.MaxScrollView;

public class DetailDialog {
    private Context    context;
    private Display    display;
    private Dialog dialog;

    /**
     * Zero means the one-argument constructor was used, and build then inflates the built-in
     * layout. Any other id is inflated instead and must contain the same view ids that build looks
     * up.
     */
    private int            layoutId;
    /**
     * Pixels from the top of the screen. Zero makes build use the base143dp dimension instead, so
     * an offset of exactly 0 cannot be requested.
     */
    private float          yOffset;
    private LinearLayout   bgLayout;
    private MaxScrollView  scrollView;
    private TextView       titleTv;
    private TextView       msgTv;
    /**
     * Read only by updateVisibility when show runs, not at the moment setTitle is called.
     */
    private boolean hasTitle = false;
    private boolean        hasMsg   = false;
    private int            orientation;

    public DetailDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Kept for build, which sizes the panel from this display's width or height.
        display = windowManager.getDefaultDisplay();
    }
    public DetailDialog(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Takes effect only if called before build, because build reads yOffset once.
     */
    public DetailDialog setYOffset(float yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    public DetailDialog build() {
        View view;
        if (layoutId == 0) {
            view = LayoutInflater.from(this.context).inflate(R.layout.com_detail_dialog, null);
        } else {
            view = LayoutInflater.from(this.context).inflate(layoutId, null);
        }
        bgLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleTv = (TextView) view.findViewById(R.id.txt_title);
        msgTv = (TextView) view.findViewById(R.id.txt_msg);
        scrollView = (MaxScrollView) view.findViewById(R.id.max_scroll_view);
        // Caps the scroll area at the base240dp dimension in pixels, so a long message scrolls
        // instead of making the dialog taller.
        scrollView.setScrollViewHeight(UiUtils.getAppResources().getDimensionPixelSize(R.dimen.base240dp));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With TOP gravity, lp.y is measured down from the top edge of the screen.
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        if (yOffset != 0) {
            lp.y = (int) yOffset;
        } else {
            lp.y = App.getInstance().getResources().getDimensionPixelSize(R.dimen.base143dp);
        }
        // The changed y in lp has no effect until the attributes are written back to the window.
        dialogWindow.setAttributes(lp);
        orientation = UiUtils.getAppResources().getConfiguration().orientation;
        // 弹出框宽度取屏幕短边的 77%
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Example: a landscape display reported as 1920x1080 gives a panel width of (int)(1080
            // * 0.77) = 831 px. The height wraps its content. An orientation that is neither
            // landscape nor portrait keeps the layout's own params.
            bgLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getHeight() * 0.77), FrameLayout.LayoutParams.WRAP_CONTENT));
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            bgLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.77), FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    /**
     * Requires build first. A null title clears hasTitle, an empty string shows the placeholder
     * 标题, and any other text is shown as given.
     */
    public DetailDialog setTitle(String title) {
        if (title == null) {
            hasTitle = false;
        } else {
            hasTitle = true;
        }
        if ("".equals(title)) {
            titleTv.setText("标题");
        } else {
            titleTv.setText(title);
        }
        return this;
    }

    /**
     * Marks the message as present for any input, null included. An empty string is replaced by
     * the placeholder 内容.
     */
    public DetailDialog setMessage(String msg) {
        hasMsg = true;
        if ("".equals(msg)) {
            msgTv.setText("内容");
        } else {
            msgTv.setText(msg);
        }
        return this;
    }

    /**
     * Closes the Dialog that build created, so build must have run before this is called.
     */
    public DetailDialog dismiss(boolean isClicked) {
        dialog.dismiss();
        return this;
    }

    /**
     * Only ever makes views visible and never hides them. Views whose flag is false keep the
     * visibility set in the layout.
     */
    private void updateVisibility() {
        if (hasTitle) {
            titleTv.setVisibility(View.VISIBLE);
        }
        if (hasMsg) {
            msgTv.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Visibility is applied just before showing, so setTitle and setMessage may be called in any
     * order after build.
     */
    public void show() {
        updateVisibility();
        dialog.show();
    }
}
