/*
 * Binds FirmDetailRelationActivity's view fields and click handlers through ButterKnife's Finder.
 * For each field, bind looks up the required view by id in source, casts it to the field's widget
 * type and stores it on the target. It then wires seven views (back, logo and five radio buttons)
 * to target.onClick through DebouncingOnClickListener. unbind clears the six view fields but
 * leaves the listeners attached to the views. The ids and field names must stay in step with the
 * @Bind and @OnClick annotations in the activity.
 */
package com.talnotra.skyeye.detail.company;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class FirmDetailRelationActivity$$ViewBinder<T extends FirmDetailRelationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The description string passed with each lookup is what ButterKnife reports when the view
        // is missing or is not of the cast class. So a layout without one of these ids stops
        // binding at that field.
        target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        target.appTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_title, "field 'appTitle'"), R.id.app_title, "field 'appTitle'");
        target.firmDetailRg = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.firm_detail_rg, "field 'firmDetailRg'"), R.id.firm_detail_rg, "field 'firmDetailRg'");
        target.hsv = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.hsv, "field 'hsv'"), R.id.hsv, "field 'hsv'");
        target.lvFirmDetail = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_firm_detail, "field 'lvFirmDetail'"), R.id.lv_firm_detail, "field 'lvFirmDetail'");
        target.activityFirmDetailRelation = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_firm_detail_relation, "field 'activityFirmDetailRelation'"), R.id.activity_firm_detail_relation, "field 'activityFirmDetailRelation'");
        ((View) finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onClick(view);
                }
            });
        ((View) finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onClick(view);
                }
            });
        ((View) finder.findRequiredView(source, R.id.radio_1, "method 'onClick'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onClick(view);
                }
            });
        ((View) finder.findRequiredView(source, R.id.radio_2, "method 'onClick'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onClick(view);
                }
            });
        ((View) finder.findRequiredView(source, R.id.radio_3, "method 'onClick'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onClick(view);
                }
            });
        ((View) finder.findRequiredView(source, R.id.radio_4, "method 'onClick'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onClick(view);
                }
            });
        ((View) finder.findRequiredView(source, R.id.radio_5, "method 'onClick'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view) {
                    target.onClick(view);
                }
            });
    }

    /**
     * Only the six fields bound above are nulled. The activity must not use them after unbind,
     * while the click listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.appTitleName = null;
        target.appTitle = null;
        target.firmDetailRg = null;
        target.hsv = null;
        target.lvFirmDetail = null;
        target.activityFirmDetailRelation = null;
    }
}
