package com.talnotra.skyeye;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.widget.LoadingDialog;
import com.umeng.message.PushAgent;

/**
 * Base for screens: portrait only, no transition animations, keyboard hidden on a tap outside the
 * focused field, and helpers that switch no-network, loading, footer and empty views by state.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected LoadingDialog loadingHelper;
    protected Context context = this;
    /**
     * True from onCreate until finish or onDestroy, so callbacks can check whether the screen is
     * still in use.
     */
    protected boolean alive = true;
    private boolean immersive = true;
    /**
     * These stay final with constant initializers so the switch statements below can use them as
     * case labels.
     */
    protected final byte stateNoNetwork = 0;
    protected final byte stateLoading = 1;
    protected final byte stateHidden = 2;
    protected final byte stateEmpty = 3;
    private boolean hideKeyboardOnTouch = true;
    protected View noNetworkView;
    protected View loadingView;
    protected View footerView;
    protected View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 统计app应用启动数据
        PushAgent.getInstance(this).onAppStart();
        alive = true;

        // This runs before the subclass's own onCreate body, so the override must not depend on
        // fields set there.
        immersive = isImmersiveMode();
        loadingHelper = new LoadingDialog(this);
        loadingHelper.setCancelable(false);
        loadingHelper.setImmersiveMode(immersive);
    }

    @Override
    public void finish() {
        super.finish();
        alive = false;
        //取消activity的默认启动动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        //取消activity的默认启动动画
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on, so the touch still
        // reaches the tapped view.
        if (hideKeyboardOnTouch) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isTouchOutsideEditText(v, ev)) {
                    // v is non-null here, because isTouchOutsideEditText returns true only for a
                    // focused EditText.
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void setHideKeyboardOnTouch(boolean flag) {
        hideKeyboardOnTouch = flag;
    }

    /**
     * Returns false when nothing has focus or the focus is not an EditText. Bounds are exclusive:
     * for an EditText at (0, 200) sized 1080x120, a touch counts as inside only for 0<x<1080 and
     * 200<y<320, so a touch at y=320 hides the keyboard.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1];
            int bottom = top + v.getHeight(), right = left + v.getWidth();
            if (!(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom)) {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A view that is not attached to a window has no token, so there is nothing to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Guards against showing twice and against calls made before onCreate has created the dialog.
     */
    protected void showLoading() {
        if (loadingHelper != null && !loadingHelper.isShowing()) {
            loadingHelper.show();
        }
    }

    protected void hideLoading() {
        if (loadingHelper != null && loadingHelper.isShowing()) {
            loadingHelper.dismiss();
        }
    }

    protected void setNoNetworkAndEmptyViews(View noNetworkView, View emptyView) {
        this.noNetworkView = noNetworkView;
        this.emptyView = emptyView;
    }

    /**
     * The animated placeholder is started only when the loading view is a SimpleDraweeView.
     */
    protected void setLoadingViews(View noNetworkView, View loadingView, View footerView) {
        this.noNetworkView = noNetworkView;
        this.loadingView = loadingView;
        if (this.loadingView != null && loadingView instanceof SimpleDraweeView) {
            FrescoImageUtils.showResourceImageAutoPlay((SimpleDraweeView) this.loadingView, R.drawable.loading_more);
        }
        this.footerView = footerView;
    }

    /**
     * Parameter order differs from setLoadingViews: the empty view comes before the loading view.
     */
    protected void setAllViews(View noNetworkView, View emptyView, View loadingView, View footerView) {
        this.noNetworkView = noNetworkView;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        if (this.loadingView != null && loadingView instanceof SimpleDraweeView) {
            FrescoImageUtils.showResourceImageAutoPlay((SimpleDraweeView) this.loadingView, R.drawable.loading_more);
        }
        this.footerView = footerView;
    }

    protected abstract boolean isImmersiveMode();

    /**
     * Does nothing unless the no-network, footer and loading views are all set. stateEmpty is not
     * handled and leaves visibility unchanged.
     */
    protected void setLoadingState(byte state) {
        if (null == noNetworkView || null == footerView || null == loadingView) {
            return;
        }
        switch (state) {
            case stateNoNetwork:
                footerView.setVisibility(View.VISIBLE);
                noNetworkView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                break;
            case stateLoading:
                footerView.setVisibility(View.VISIBLE);
                noNetworkView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                break;
            case stateHidden:
                footerView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Needs only the no-network and empty views. stateLoading falls to default and changes nothing.
     */
    protected void setEmptyState(byte state) {
        if (null == emptyView || noNetworkView == null) {
            return;
        }
        switch (state) {
            case stateNoNetwork:
                emptyView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.VISIBLE);
                break;
            case stateHidden:
                emptyView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.GONE);
                break;
            case stateEmpty:
                emptyView.setVisibility(View.VISIBLE);
                noNetworkView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Needs all four views. If any one is missing, every state is a no-op.
     */
    protected void setAllState(byte state) {
        if (null == emptyView || null == noNetworkView || null == footerView || null == loadingView) {
            return;
        }
        switch (state) {
            case stateNoNetwork:
                footerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                break;
            case stateLoading:
                footerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                break;
            case stateHidden:
                footerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
            case stateEmpty:
                footerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                noNetworkView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        alive = false;
    }
}
