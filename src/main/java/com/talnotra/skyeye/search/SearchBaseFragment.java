/*
 * Base for search fragments. onCreateView inflates the layout named by getLayoutId, binds
 * annotated views with ButterKnife, then calls initData, initViews and initListeners in that
 * order, so subclasses can use bound views and loaded data when setting up views and listeners.
 * Both onAttach overloads cache the host for subclasses. A subclass registers four state views
 * once with setStateViews, then calls showState with a STATE_ constant to switch between
 * no-network, no-data, loading and content displays.
 */
package com.talnotra.skyeye.search;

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

public abstract class SearchBaseFragment extends Fragment {
    protected Context context;
    protected Activity activity;
    protected View rootView;

    /**
     * These are instance finals, not static, but as final primitives with constant values they
     * still serve as case labels in showState.
     */
    protected final byte STATE_NO_NETWORK = 0;
    protected final byte STATE_NO_DATA = 1;
    protected final byte STATE_LOADING = 2;
    protected final byte STATE_CONTENT = 3;

    @Override
    public void onAttach(Context context) {
        // The support library's onAttach(Context) forwards to onAttach(Activity) when the host is
        // an activity, so one attach usually fills both fields.
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before the init calls, or the bound fields would still be null inside
        // initViews and initListeners.
        ButterKnife.bind(this, rootView);
        initData();
        initViews(rootView);
        initListeners();
        return rootView;
    }

    // 状态视图
    protected View noNetworkView, noDataView, progressView, loadingContainer;

    protected void setStateViews(View noNetworkView, View noDataView,
                                 View progressView, View loadingContainer) {
        this.noNetworkView = noNetworkView;
        this.noDataView = noDataView;
        this.progressView = progressView;
        this.loadingContainer = loadingContainer;
    }

    /**
     * Does nothing until all four views are registered. Example: STATE_NO_DATA hides
     * loadingContainer yet shows noDataView, so noDataView has to sit outside that container to be
     * seen; STATE_NO_NETWORK and STATE_LOADING keep the container visible. Any other byte leaves
     * visibility unchanged.
     */
    protected void showState(byte state) {
        if (noDataView == null || noNetworkView == null || loadingContainer == null || progressView == null) {
            return;
        }
        switch (state) {
            case STATE_NO_NETWORK:
                loadingContainer.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                break;

            case STATE_NO_DATA:
                loadingContainer.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                noNetworkView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                break;

            case STATE_LOADING:
                loadingContainer.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                break;

            case STATE_CONTENT:
                loadingContainer.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Fragment布局 Id
     *
     * @return Fragment 的布局资源 Id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化视图，在 initData 之后调用
     */
    protected abstract void initViews(View root);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化监听
     */
    protected abstract void initListeners();


}
