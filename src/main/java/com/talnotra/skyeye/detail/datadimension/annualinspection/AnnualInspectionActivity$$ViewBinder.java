/*
 * Butter Knife view binder for AnnualInspectionActivity. It stores the title text, the
 * pull-to-refresh list, the empty-content image and the no-network image on the target. Clicks on
 * the no-network image, the back arrow and the logo all go to the target's single onClick, which
 * tells them apart by view id.
 */
package com.talnotra.skyeye.detail.datadimension.annualinspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class AnnualInspectionActivity$$ViewBinder<T extends AnnualInspectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        target.annualInspectionPtr = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.annual_inspection_ptr, "field 'annualInspectionPtr'"), R.id.annual_inspection_ptr, "field 'annualInspectionPtr'");
        target.emptyContentIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");
        // The no-network image is both a field and a click target, so one lookup serves both the
        // cast and the listener.
        view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = (ImageView) finder.castView(view, R.id.no_network, "field 'noNetwork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Back and logo have no bound field, so they are looked up only to attach the listener,
        // and unbind does not touch them.
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls only the four fields that bind assigned; the listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.appTitleName = null;
        target.annualInspectionPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
    }
}
