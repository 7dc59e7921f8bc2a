/*
 * Abstract base for list screens about one firm, built on BaseFragment. createView sets up a
 * vertical RecyclerView with a divider inset 12dp on each side and opens a non-cancelable loading
 * dialog. It also URL-encodes the "firm_name" argument into encodedFirmName for subclasses to use
 * in requests. Subclasses fill the list and call hideLoading, showToast or showNoNetwork.
 * hideLoading also runs in onDestroyView, so the dialog is dismissed when the view goes away.
 */
package com.talnotra.skyeye.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.callback.CompanyDataCallback;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.LineItemDecoration;
import com.talnotra.skyeye.widget.LoadingDialog;

import java.net.URLEncoder;

public abstract class CopyrightFragment extends BaseFragment {
    private View contentView;
    protected RecyclerView recyclerView;
    public CompanyDataCallback helper;
    public String encodedFirmName;
    private LoadingDialog loadingDialog;
    @Override
    public View createView(LayoutInflater inflater) {
        contentView = inflater.inflate(R.layout.fragment_firm_copyright, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rev_copy_right_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LineItemDecoration lineItemDecoration = new LineItemDecoration(null, 1);
        lineItemDecoration.setMargins(UiUtils.dipToPx(12), 0, UiUtils.dipToPx(12), 0);
        recyclerView.addItemDecoration(lineItemDecoration);
        // The dialog opens before any data is requested, and it stays until a subclass or
        // onDestroyView calls hideLoading.
        showLoading();
        // The arguments must carry "firm_name". URLEncoder writes spaces as '+', and the replace
        // turns them into %20, so "A B" becomes "A%20B". A literal '+' in the name is already
        // encoded as %2B, so only spaces are affected.
        encodedFirmName =URLEncoder.encode(getArguments().getString("firm_name")).replace("+", "%20");
        return contentView;
    }

    public void showToast(String message) {
        ToastUtils.showExceptionToast(message);
    }

    public void showLoading() {
        // Uses the context stored by BaseFragment.onCreate. Each call builds a new dialog, and
        // only the latest one is kept for hideLoading.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
    }

    /**
     * Only reveals the no-network image; the list is left as it is.
     */
    public void showNoNetwork() {
        contentView.findViewById(R.id.iv_no_network).setVisibility(View.VISIBLE);
    }
}
