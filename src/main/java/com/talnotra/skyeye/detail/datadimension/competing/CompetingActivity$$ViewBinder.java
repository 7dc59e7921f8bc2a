/*
 * Binds the four view fields CompetingActivity keeps and routes clicks on the no-network image,
 * the back button and the logo to its single onClick, which switches on the view id.
 */
package com.talnotra.skyeye.detail.datadimension.competing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class CompetingActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.competing.CompetingActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.appTitleName = finder.castView(finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        // The cast type is given explicitly here; a view of another type at this id makes the cast
        // fail with this field named in the error.
        target.competingPtr = finder.<PullToRefreshListView>castView(finder.findRequiredView(source, R.id.competing_ptr, "field 'competingPtr'"), R.id.competing_ptr, "field 'competingPtr'");
        target.emptyContentIv = finder.<ImageView>castView(finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");
        // The no-network image is both a stored field and a click target, so one lookup serves
        // both.
        view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Back and logo are looked up only to attach listeners; they are not stored, so unbind has
        // nothing to clear for them.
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
     * Nulling the fields leaves the listeners attached to the views.
     */
    @Override public void unbind(T target) {
        target.appTitleName = null;
        target.competingPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
    }
}
