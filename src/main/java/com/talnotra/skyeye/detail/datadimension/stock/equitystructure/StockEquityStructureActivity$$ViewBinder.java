/*
 * Binds the equity-structure activity to its layout. bind looks up each view by id and stores the
 * ten that have fields into the activity. It attaches a click listener to six of them, and every
 * listener forwards to the activity's single onClick, which branches on the view id. Each lookup
 * is required, so the layout must already be set and must contain every id. unbind clears the same
 * ten fields, while the listeners stay on the views.
 */
package com.talnotra.skyeye.detail.datadimension.stock.equitystructure;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * Generic over T, so any subclass of the activity binds through the same code by writing straight
 * into target's package-visible fields.
 */
public class StockEquityStructureActivity$$ViewBinder<T extends StockEquityStructureActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when the id is absent from source.
        // castView then casts to the field's declared type, so a layout view of another type fails
        // here rather than at first use.
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.per_tv, "field 'perTv' and method 'onClick'");
        target.perTv = finder.castView(view, R.id.per_tv, "field 'perTv'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
        // doClick. target is captured by each listener, which is why the parameter is final.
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
        view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
        target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.change_bar, "field 'changeBar'");
        target.changeBar = finder.castView(view, R.id.change_bar, "field 'changeBar'");
        // The back and logo views are looked up only to attach click listeners. With no field to
        // fill, unbind has nothing to clear for them.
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
     * Nulls exactly the ten fields set in bind, so after this the activity no longer refers to
     * those views.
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
        target.emptyView = null;
        target.loadingLayout = null;
        target.changeBar = null;
    }
}
