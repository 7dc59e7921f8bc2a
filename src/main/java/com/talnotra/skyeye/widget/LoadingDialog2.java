/*
 * Shows a loading dialog with an animated image and closes it on any key event; unless
 * keepActivity is set, a back key also finishes the Activity that owns it.
 */
package com.talnotra.skyeye.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.FrescoImageUtils;

public class LoadingDialog2 extends Dialog {

    private Context ownerContext;

    /**
     * False by default, so the back key closes the owner Activity along with the dialog.
     */
    private boolean keepActivity;

    public LoadingDialog2(Context context) {
        this(context, R.style.my_loading_dialog);
    }

    public LoadingDialog2(Context context, int theme) {
        super(context, theme);
        ownerContext = context;
    }

    public void setKeepActivity(boolean keepActivity) {
        this.keepActivity = keepActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog_layout);
        SimpleDraweeView loadingView = (SimpleDraweeView) findViewById(R.id.loading_view);
        FrescoImageUtils.showResourceImageAutoPlay(loadingView, R.drawable.loading_more);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event, not only back, dismisses the dialog; returning false leaves the event
        // unconsumed.
        if (keepActivity)
            dismiss();
        else {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && ownerContext != null && ownerContext instanceof Activity) {
                ((Activity) ownerContext).finish();
            }
            dismiss();
        }
        return false;
    }
}
