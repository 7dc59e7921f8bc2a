/*
 * Wires CourtDetailActivity to its layout: bind looks up ten views by id into the activity's
 * fields and attaches click forwarding to onClick on the back button and the logo only. unbind
 * nulls each field again.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class CourtDetailActivity$$ViewBinder<T extends CourtDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The six item text views are bound first; they receive the labeled texts built in
        // bindItemFields.
        view = (View) finder.findRequiredView(source, R.id.tv_court_item_tm, "field 'tvCourtItemTm'");
        target.tvCourtItemTm = (TextView) finder.castView(view, R.id.tv_court_item_tm, "field 'tvCourtItemTm'");
        view = (View) finder.findRequiredView(source, R.id.tv_court_item_ap, "field 'tvCourtItemAp'");
        target.tvCourtItemAp = (TextView) finder.castView(view, R.id.tv_court_item_ap, "field 'tvCourtItemAp'");
        view = (View) finder.findRequiredView(source, R.id.tv_court_item_deap, "field 'tvCourtItemDeap'");
        target.tvCourtItemDeap = (TextView) finder.castView(view, R.id.tv_court_item_deap, "field 'tvCourtItemDeap'");
        view = (View) finder.findRequiredView(source, R.id.tv_court_item_st, "field 'tvCourtItemSt'");
        target.tvCourtItemSt = (TextView) finder.castView(view, R.id.tv_court_item_st, "field 'tvCourtItemSt'");
        view = (View) finder.findRequiredView(source, R.id.tv_court_item_court, "field 'tvCourtItemCourt'");
        target.tvCourtItemCourt = (TextView) finder.castView(view, R.id.tv_court_item_court, "field 'tvCourtItemCourt'");
        view = (View) finder.findRequiredView(source, R.id.tv_court_item_content, "field 'tvCourtItemContent'");
        target.tvCourtItemContent = (TextView) finder.castView(view, R.id.tv_court_item_content, "field 'tvCourtItemContent'");
        // Described as both a field and a method, so a lookup failure message names both uses of
        // this id.
        view = (View) finder.findRequiredView(source, R.id.court_detail_iv_back, "field 'courtDetailIvBack' and method 'onClick'");
        target.courtDetailIvBack = (ImageView) finder.castView(view, R.id.court_detail_iv_back, "field 'courtDetailIvBack'");
        // The listener captures target, which is why the parameter is final; the debouncing base
        // class ignores a second tap that arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.court_detail_tv_title, "field 'courtDetailTvTitle'");
        target.courtDetailTvTitle = (TextView) finder.castView(view, R.id.court_detail_tv_title, "field 'courtDetailTvTitle'");
        // The header layout is bound as a plain field with no listener.
        view = (View) finder.findRequiredView(source, R.id.court_detail_rl_header, "field 'courtDetailRlHeader'");
        target.courtDetailRlHeader = (RelativeLayout) finder.castView(view, R.id.court_detail_rl_header, "field 'courtDetailRlHeader'");
        view = (View) finder.findRequiredView(source, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo' and method 'onClick'");
        target.detailTitleIvLogo = (ImageView) finder.castView(view, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulling every field lets the views go with the layout; this list must stay in step with bind
     * when views are added or removed.
     */
    @Override
    public void unbind(T target) {
        target.tvCourtItemTm = null;
        target.tvCourtItemAp = null;
        target.tvCourtItemDeap = null;
        target.tvCourtItemSt = null;
        target.tvCourtItemCourt = null;
        target.tvCourtItemContent = null;
        target.courtDetailIvBack = null;
        target.courtDetailTvTitle = null;
        target.courtDetailRlHeader = null;
        target.detailTitleIvLogo = null;
    }
}
