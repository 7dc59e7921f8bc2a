/*
 * A text view that responds to a long press by tinting its background with a select colour and
 * opening a popup with a copy option. Choosing the item puts the trimmed text on the clipboard.
 * Either choosing the item or dismissing the popup clears the background. The colour comes from
 * the selectColor styleable attribute, defaults to colour A7, and can be replaced through the
 * setter.
 */
package com.talnotra.skyeye.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.callback.CountCallback;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.SimplePopupWindow;

/**
 * 复制文本的textView
 *
 */
public class CopyTextView extends TextView implements View.OnLongClickListener {

    /**
     * Resolved once, when the class is initialised, through UiUtils.
     */
    private static final int DEFAULT_SELECT_COLOR = UiUtils.getColor(R.color.A7);
    private int selectColor = DEFAULT_SELECT_COLOR;

    public CopyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CopyTextView);
        // Walks only the attributes actually present, so when selectColor is absent the field
        // keeps its default.
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case R.styleable.CopyTextView_selectColor:
                    selectColor = ta.getColor(attr, DEFAULT_SELECT_COLOR);
                    break;
                default:
                    break;
            }
        }
        setOnLongClickListener(this);
    }

    public CopyTextView(Context context) {
        this(context, null);
    }

    public CopyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void showCopyPopup() {
        SimplePopupWindow simplePopupWindow = SimplePopupWindow.getInstance();
        simplePopupWindow.showWithCopyOption(this, App.getInstance(), "", true);
        setBackgroundColor(selectColor);
        // The listener is attached right after the popup is shown. It handles both the copy item
        // and dismissal.
        simplePopupWindow.setListener(new CountCallback() {
            @Override
            public void onMenuItemClicked(int position) {
                // If anything in the copy fails, the error is logged and this handler skips
                // clearing the background.
                try {
                    ClipboardManager cmbText = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                    // trim strips leading and trailing whitespace, so "  abc " is copied as "abc".
                    cmbText.setText(String.valueOf(getText()).trim());
                    ToastUtils.showToast("");
                    // Passing null removes the background entirely rather than restoring whatever
                    // background the view had before the tint.
                    setBackground(null);
                } catch (Exception e) {
                    LogUtils.error("复制文本内容失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onDismissed() {
                setBackground(null);
            }
        });
    }

    public int getmSelectColor() {
        return selectColor;
    }

    public void setmSelectColor(int mSelectColor) {
        this.selectColor = mSelectColor;
    }

    @Override
    public boolean onLongClick(View v) {
        showCopyPopup();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
