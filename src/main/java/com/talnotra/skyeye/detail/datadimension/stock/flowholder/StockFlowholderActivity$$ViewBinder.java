/*
 * Connects the circulating-shareholder activity's layout to its fields and click handler. bind
 * stores nine views in fields and sets listeners on six click targets. Each listener is a
 * DebouncingOnClickListener that forwards to target.onClick, and onClick chooses the action by
 * view id. The back and logo views get listeners but no field, so unbind clears only the nine
 * fields.
 */
package com.talnotra.skyeye.detail.datadimension.stock.flowholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class StockFlowholderActivity$$ViewBinder<T extends StockFlowholderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
        // The description names both a field and a method because per_tv is both. It shows up in
        // the failure message if per_tv is missing from the layout.
        view = finder.findRequiredView(source, R.id.per_tv, "field 'perTv' and method 'onClick'");
        target.perTv = finder.castView(view, R.id.per_tv, "field 'perTv'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the
        // previous click's posted re-enable has run. This keeps a quick double tap on a paging
        // button from calling onClick twice and sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.chose_tv, "field 'choseTv' and method 'onClick'");
        target.choseTv = finder.castView(view, R.id.chose_tv, "field 'choseTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
        target.nextTv = finder.castView(view, R.id.next_tv, "field 'nextTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ptr_list, "field 'ptrList'");
        target.ptrList = finder.castView(view, R.id.ptr_list, "field 'ptrList'");
        view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
        // The retry view is both stored and clickable: loadingView and loadingLayout are handed to
        // setLoadingViews together with it, while its clicks re-request the current period.
        view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
        target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.change_bar, "field 'changeBar'");
        target.changeBar = finder.castView(view, R.id.change_bar, "field 'changeBar'");
        // app_title_back and app_title_logo are looked up only to attach listeners; no field holds
        // them.
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the nine stored fields are cleared. The listeners attached in bind keep their reference
     * to target.
     */
    @Override
    public void unbind(T target) {
        target.appTitleName = null;
        target.perTv = null;
        target.choseTv = null;
        target.nextTv = null;
        target.ptrList = null;
        target.loadingView = null;
        target.nonetView = null;
        target.loadingLayout = null;
        target.changeBar = null;
    }
}
