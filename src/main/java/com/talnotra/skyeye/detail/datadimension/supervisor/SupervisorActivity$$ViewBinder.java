/*
 * Connects the supervisor screen's layout to a SupervisorActivity. bind looks up each required
 * view by id in the source, casts it and stores it in the matching field of the target, then
 * attaches debounced click listeners that all forward to target.onClick. unbind clears the four
 * view fields so the target stops holding those views; the click listeners stay on the views. bind
 * must run before any of those fields are read.
 */
package com.talnotra.skyeye.detail.datadimension.supervisor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class SupervisorActivity$$ViewBinder<T extends SupervisorActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field \'appTitleName\'"), R.id.app_title_name, "field \'appTitleName\'");
        target.councialPtr = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.councial_ptr, "field \'councialPtr\'"), R.id.councial_ptr, "field \'councialPtr\'");
        target.emptyContentIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.empty_content_iv, "field \'emptyContentIv\'"), R.id.empty_content_iv, "field \'emptyContentIv\'");
        // The no_network view is looked up once and used for both the field and its listener, so
        // the retry tap and the noNetwork field refer to the same view.
        View view = (View) finder.findRequiredView(source, R.id.no_network, "field \'noNetwork\' and method \'onClick\'");
        target.noNetwork = (ImageView) finder.castView(view, R.id.no_network, "field \'noNetwork\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.app_title_back, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.app_title_logo, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.appTitleName = null;
        target.councialPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
    }
}
