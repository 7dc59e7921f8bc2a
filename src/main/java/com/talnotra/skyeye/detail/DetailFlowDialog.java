/*
 * Builds and shows a popup holding a title and a wrapping flow of tag labels. The constructor and
 * setYOffset only store settings. build inflates the layout, creates the Dialog, positions it at
 * the top centre and sizes the panel from the display, and it must run before setTitle, setTags,
 * show or dismiss. setTags fills the flow layout with one inflated label per non-empty tag, and
 * show applies the title flag as visibility before opening the dialog.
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
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.FlowLayout;

import java.util.List;

public class DetailFlowDialog {
    private Context    context;
    private Display    display;
    private Dialog dialog;

    /**
     * Zero selects the built-in layout in build. A custom layout must provide lLayout_bg,
     * txt_title and id_flowlayout.
     */
    private int          layoutId;
    /**
     * Pixels from the top. Zero makes build use the base155dp dimension, so an explicit 0 cannot
     * be chosen.
     */
    private float        yOffset;
    private LinearLayout bgLayout;
    private TextView     titleTv;
    private TextView     contentTv;
    private FlowLayout flowLayout;
    private boolean          hasTitle   = false;
    private boolean          hasContent = false;
    private int              orientation;

    public DetailFlowDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }
    public DetailFlowDialog(Context context, @LayoutRes int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public DetailFlowDialog build() {
        View view;
        if (layoutId == 0) {
            view = LayoutInflater.from(this.context).inflate(R.layout.com_detail_dialog_copy, null);
        } else {
            view = LayoutInflater.from(this.context).inflate(layoutId, null);
        }
        bgLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleTv = (TextView) view.findViewById(R.id.txt_title);
        // Target of setTags. Tag views are added to it and never removed by this class.
        flowLayout = (FlowLayout) view.findViewById(R.id.id_flowlayout);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        if (yOffset != 0) {
            lp.y = (int) yOffset;
        } else {
            // The default offset is base155dp in pixels, so this dialog sits lower than a
            // DetailDialog does by default.
            lp.y = App.getInstance().getResources().getDimensionPixelSize(R.dimen.base155dp);
        }
        dialogWindow.setAttributes(lp);
        orientation = UiUtils.getAppResources().getConfiguration().orientation;
        // 弹出框宽度取屏幕短边的 77%
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Example: a landscape display of 2340x1080 gives (int)(1080 * 0.77) = 831 px of
            // width, with the height wrapping the title and tags. Any orientation other than these
            // two keeps the layout's params.
            bgLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getHeight() * 0.77), FrameLayout.LayoutParams.WRAP_CONTENT));
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            bgLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.77), FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    /**
     * Requires build. A null title leaves the title's visibility as the layout sets it, an empty
     * string shows 标题, and other text is shown as given.
     */
    public DetailFlowDialog setTitle(String title) {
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
     * Requires build and a non-null list. Entries rejected by StringUtils.isEmptyOrNull are
     * skipped. Every accepted entry becomes a new label appended after any views already present,
     * so calling this twice shows the tags twice. The FlowLayout is given a limit of 9 lines.
     */
    public DetailFlowDialog setTags(List<String> tags) {
        TextView text;
        LayoutInflater inflater = LayoutInflater.from(context);
        int maxLines=9;
        flowLayout.setMaxLines(maxLines);
        for (int i = 0; i < tags.size(); i++) {
            if (!StringUtils.isEmptyOrNull(tags.get(i))) {
                // Inflating with no parent drops the root layout attributes of
                // tv_detail_text_layout, so addView gives each label the flow layout's default
                // params.
                text = (TextView) inflater.inflate(R.layout.tv_detail_text_layout, null);
                text.setText(tags.get(i));
                flowLayout.addView(text);
            }
        }
        return this;
    }

    /**
     * Closes the Dialog created in build.
     */
    public DetailFlowDialog dismiss(boolean isClicked) {
        dialog.dismiss();
        return this;
    }

    /**
     * Read only when build runs, so this must be called before build.
     */
    public DetailFlowDialog setYOffset(float yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    /**
     * Sets only the title's visibility. The tags are shown by adding them to the flow layout.
     */
    private void updateVisibility() {
        if (hasTitle) {
            titleTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the dialog after making the title visible when setTitle received a non-null title.
     */
    public void show() {
        updateVisibility();
        dialog.show();
    }
}
