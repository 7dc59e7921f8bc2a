/*
 * Base for fragments that supply their own root view. onCreateView asks the subclass's createView
 * for the root, binds ButterKnife fields against it, and only then calls initViews, so initViews
 * can use bound fields. onCreate stores the host activity as context before any view is built.
 * Each onResume asks the app singleton to fetch server time.
 */
package com.talnotra.skyeye.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.talnotra.skyeye.App;

@SuppressLint("ValidFragment")
public abstract class BaseFragment extends Fragment {
    /**
     * Host activity captured in onCreate; subclasses can use it in createView because onCreate
     * runs before onCreateView.
     */
    protected Context context;
    private View rootView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView(inflater);
        // Binding must come before initViews, because subclasses read the injected fields there.
        ButterKnife.bind(this, rootView);
        initViews();

        return rootView;
    }
    public abstract View createView(LayoutInflater inflater);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        App.getInstance().fetchServerTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public abstract void initViews();

}
