/*
 * Base for fragments whose views are built by subclasses: onCreateView asks the subclass for the
 * root view, binds annotated fields with ButterKnife, builds a loading dialog, then calls
 * initViews, initEvents and loadData in that order. The dialog and the swipe menu items are
 * created with the context saved in onAttach, so both depend on attachment having happened first.
 * showLoading and hideLoading toggle that one shared dialog, and addSwipeMenuItem appends a
 * uniformly styled button to a swipe menu.
 */
package com.talnotra.skyeye.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.LoadingDialog;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenu;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenuItem;

public abstract class BaseFragment extends Fragment {

    /**
     * Saved in onAttach(Context) and used to build the loading dialog and swipe menu items.
     */
    protected Context context;
    protected Activity activity;
    protected View rootView;
    protected LoadingDialog loadingDialog;
    /**
     * Defaults to true and is overwritten from isLoadingCancelable() in onCreateView before the
     * dialog is built.
     */
    private boolean loadingCancelable = true;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createContentView(inflater, container, savedInstanceState);
        // Binding runs before initViews so that subclasses can already use their annotated fields
        // there.
        ButterKnife.bind(this, rootView);
        loadingCancelable = isLoadingCancelable();
        loadingDialog = new LoadingDialog(context);
        // Touching outside never dismisses the dialog; whether the back key cancels it follows
        // loadingCancelable.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(loadingCancelable);
        initViews(rootView);
        initEvents();
        // loadData runs last, after views and listeners are in place.
        loadData();
        return rootView;
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void loadData();

    protected abstract void initViews(View view);

    protected abstract void initEvents();

    /**
     * Does nothing before onCreateView has built the dialog, and never shows it twice.
     */
    protected void showLoading() {
        if (loadingDialog != null) {
            if(!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Does nothing when the dialog does not exist yet or is already hidden, so it can be called
     * from any completion path.
     */
    protected void hideLoading() {
        if (loadingDialog != null) {
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    protected abstract boolean isLoadingCancelable();

    protected void addSwipeMenuItem(SwipeMenu menu, String title){
        SwipeMenuItem item = new SwipeMenuItem(context);
        item.setBackground(new ColorDrawable(Color.parseColor("#ec554d")));
        // The width is 70 dp converted to pixels; the title size 14 is passed as is.
        item.setWidth(UiUtils.dipToPxTyped(70));
        item.setTitle(title);
        item.setTitleSize(14);
        item.setTitleColor(Color.WHITE);
        menu.addMenuItem(item);
    }

}
