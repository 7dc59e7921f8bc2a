/*
 * Base fragment for data-dimension detail pages. onCreateView inflates the subclass layout, binds
 * it, and builds a LoadingDialog whose cancelability comes from isCancelable(). It then calls
 * initData, initViews and initListeners in that order. Subclasses register a no-network view and
 * an empty view with bindStateViews and switch between them with switchState. onDestroyView
 * cancels this fragment's requests and clears the context and state views.
 */
package com.talnotra.skyeye.detail.datadimension;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.widget.LoadingDialog;

import java.util.Map;

/**
 * 数据维度，详情基类Fragment
 */
public abstract class BaseDataFragment extends Fragment {
    public BaseDataFragment() {
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract boolean isCancelable();

    protected abstract void initViews(View rootView);

    protected abstract void initListeners();

    /**
     * @param params 加载数据网络请求参数
     */
    protected abstract void applyParams(Map<String, String> params);

    protected abstract void loadData();

    /**
     * @return 数据维度接口地址
     */
    protected abstract String getUrl();

    protected LoadingDialog loadingDialog;
    protected View rootView;


    /**
     * Set in onAttach(Context); the LoadingDialog in onCreateView is built from it, so it must be
     * set before then.
     */
    protected Context context;
    protected Activity activity;

    /**
     * View states: 0 shows the no-network view, 1 shows the empty view, and 2 hides both.
     */
    protected final byte STATE_NO_NETWORK = 0;
    protected final byte STATE_EMPTY = STATE_NO_NETWORK + 1;
    protected final byte STATE_NONE = STATE_EMPTY + 1;


    protected View noNetworkView;
    protected View emptyView;

    private boolean cancelable = true;
    /**
     * Starts true; nothing shown here changes it.
     */
    protected boolean firstLoad = true;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The support library's onAttach(Context) forwards to this overload when the host is an
     * Activity, so both context and activity are normally filled.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }


    /**
     * Does nothing before onCreateView creates the dialog, and does not show it twice.
     */
    protected void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    protected void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // Read once per view creation, so a subclass changing its answer later does not affect the
        // current dialog.
        cancelable = isCancelable();
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(cancelable);
        // initData runs before initViews, so data set up there is ready when views are configured.
        initData();
        initViews(rootView);
        initListeners();
        return rootView;
    }

    /**
     * @param noNetworkView  绑定无网络提示
     * @param emptyView 绑定空数据区
     */
    protected void bindStateViews(final View noNetworkView, final View emptyView) {
        this.noNetworkView = noNetworkView;
        this.emptyView = emptyView;
    }


    protected void switchState(final byte state) {
        // Until both views are bound, or after onDestroyView clears them, any state change is
        // silently ignored.
        if (emptyView == null || noNetworkView == null) {
            return;
        }
        // Values other than the three STATE_ constants leave both views as they are.
        switch (state) {
            case STATE_NO_NETWORK:
                emptyView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.VISIBLE);
                break;
            case STATE_EMPTY:
                emptyView.setVisibility(View.VISIBLE);
                noNetworkView.setVisibility(View.GONE);
                break;
            case STATE_NONE:
                emptyView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Requests keyed to this fragment are cancelled first, so late responses do not touch
        // views that are about to be cleared.
        RequestManager.cancel(this);

        super.onDestroyView();
        context = null;
        emptyView = null;
        noNetworkView = null;
    }
}
