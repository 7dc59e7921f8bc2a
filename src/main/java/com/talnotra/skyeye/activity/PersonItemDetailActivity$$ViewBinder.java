/*
 * Connects the activity's layout views to its fields and its click handler, and later releases
 * them. bind looks up each view by id through the finder, casts it to the field's declared type,
 * and for four of them (back button, save, title bar, number editor) attaches a listener that
 * forwards to target.onViewClicked. unbind sets all six bound fields back to null so the activity
 * stops holding the views.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.NumberEditext;

public class PersonItemDetailActivity$$ViewBinder<T extends PersonItemDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method this view serves, for the finder to
        // report if the id is not found in the layout.
        view = (View) finder.findRequiredView(source, R.id.personage_call_back, "field 'personageCallBack' and method 'onViewClicked'");
        target.personageCallBack = (ImageView) finder.castView(view, R.id.personage_call_back, "field 'personageCallBack'");
        // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on save does
        // not forward two clicks to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The title is bound without a listener, since onViewClicked does not handle it.
        target.presonageMessageTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.presonage_message_title, "field 'presonageMessageTitle'"), R.id.presonage_message_title, "field 'presonageMessageTitle'");

        view = (View) finder.findRequiredView(source, R.id.person_save, "field 'personSave' and method 'onViewClicked'");
        target.personSave = (TextView) finder.castView(view, R.id.person_save, "field 'personSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rl_detail_title, "field 'rlDetailTitle' and method 'onViewClicked'");
        target.rlDetailTitle = (RelativeLayout) finder.castView(view, R.id.rl_detail_title,
                "field 'rlDetailTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.person_numberEditext, "field 'personNumberEditext' and method 'onViewClicked'");
        target.personNumberEditext = (NumberEditext) finder.castView(view, R.id.person_numberEditext, "field 'personNumberEditext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The field tv_position is bound to the view with id R.id.tv. Its click listener is set by
        // the activity in onCreate, not here.
        target.tv_position = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv, "field 'tv_position'"), R.id.tv, "field 'tv_position'");

    }

    @Override
    public void unbind(T target) {
        // Nulls the same six fields that bind assigned.
        target.personageCallBack = null;
        target.presonageMessageTitle = null;
        target.personSave = null;
        target.rlDetailTitle = null;
        target.personNumberEditext = null;
        target.tv_position = null;
    }
}
