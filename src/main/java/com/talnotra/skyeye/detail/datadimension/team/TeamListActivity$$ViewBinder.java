/*
 * Wires TeamListActivity's title, pull-to-refresh list, empty image and no-network image to its
 * fields. It routes taps on the no-network image, the back button and the logo to target.onClick
 * through debouncing listeners. Every view is required: a missing id makes findRequiredView fail
 * with a message naming the field.
 */
package com.talnotra.skyeye.detail.datadimension.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class TeamListActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.team.TeamListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");

        view = finder.findRequiredView(source, R.id.team_ptr, "field 'teamPtr'");
        target.teamPtr = finder.castView(view, R.id.team_ptr, "field 'teamPtr'");

        view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
        target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");

        // The no-network image is both a field and a tap target, and the activity uses that tap to
        // retry the first-page load.
        view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Back and logo are not kept as fields; only their listeners are set.
        view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the four fields but leaves the listeners on the views.
     */
    @Override
    public void unbind(T target) {
        target.appTitleName = null;
        target.teamPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
    }
}
