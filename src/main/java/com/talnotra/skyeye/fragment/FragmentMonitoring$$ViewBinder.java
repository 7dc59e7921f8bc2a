/*
 * Binds the monitoring fragment's five view fields to views found by resource id in the inflated
 * layout, and clears them again on unbind. The fragment's onDestroyView triggers the clearing
 * through ButterKnife.unbind, after which code that touches these fields must check them for null.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import com.talnotra.skyeye.R;

public class FragmentMonitoring$$ViewBinder<T extends com.talnotra.skyeye.fragment.FragmentMonitoring> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        // Each view is looked up by id in the source and cast to the declared field type. A
        // missing id fails the bind, and the quoted field name goes into that failure message.
        target.monitoringPtrlv = finder.castView((View) finder.findRequiredView(source, R.id.monitoring_ptrlv, "field 'monitoringPtrlv'"), R.id.monitoring_ptrlv, "field 'monitoringPtrlv'");
        target.loadingLayout = finder.castView((View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
        target.loadingView = finder.castView((View) finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
        target.emptyView = finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
        target.nonetView = finder.castView((View) finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView'"), R.id.nonet_view, "field 'nonetView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the fragment's references to views of a layout that is being
        // destroyed.
        target.monitoringPtrlv = null;
        target.loadingLayout = null;
        target.loadingView = null;
        target.emptyView = null;
        target.nonetView = null;
    }
}
