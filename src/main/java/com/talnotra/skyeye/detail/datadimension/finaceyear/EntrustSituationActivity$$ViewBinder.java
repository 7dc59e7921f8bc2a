/*
 * Connects EntrustSituationActivity's view fields to views in its layout and sends clicks on three
 * views to the activity's single onClick handler. bind looks up each view by id and casts it to
 * the field's type before storing it on the target; findRequiredView fails at once when a required
 * id is missing. unbind clears the four fields so the activity no longer holds its views. bind
 * must run before the activity reads any bound field.
 */
package com.talnotra.skyeye.detail.datadimension.finaceyear;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class EntrustSituationActivity$$ViewBinder<T extends EntrustSituationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        target.appTitleName = finder.<TextView>castView(view, R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.entrust_situation_ptr, "field 'entrustSituationPtr'");
        target.entrustSituationPtr = finder.<PullToRefreshListView>castView(view, R.id.entrust_situation_ptr, "field 'entrustSituationPtr'");
        view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
        target.emptyContentIv = finder.<ImageView>castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
        view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = finder.<ImageView>castView(view, R.id.no_network, "field 'noNetwork'");
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back and logo views only get click listeners and no field, so unbind has nothing to
        // clear for them.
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

    @Override
    public void unbind(T target) {
        target.appTitleName = null;
        target.entrustSituationPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;

    }
}
