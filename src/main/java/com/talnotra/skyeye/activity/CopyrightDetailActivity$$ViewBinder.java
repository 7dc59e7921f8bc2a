package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class CopyrightDetailActivity$$ViewBinder<T extends CopyrightDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each step is a lookup followed by a typed cast: findRequiredView fails if the id is
        // absent, and castView fails if the view is not the field's type, both naming the field in
        // the message.
        view = (View) finder.findRequiredView(source, R.id.tv_item_detail_title, "field 'mTvItemDetailTitle'");
        target.mTvItemDetailTitle = (TextView) finder.castView(view, R.id.tv_item_detail_title, "field 'mTvItemDetailTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_detail_2, "field 'mTvItemDetail2'");
        target.mTvItemDetail2 = (TextView) finder.castView(view, R.id.tv_item_detail_2, "field 'mTvItemDetail2'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_detail_5, "field 'mTvItemDetail5'");
        target.mTvItemDetail5 = (TextView) finder.castView(view, R.id.tv_item_detail_5, "field 'mTvItemDetail5'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_detail_6, "field 'mTvItemDetail6'");
        target.mTvItemDetail6 = (TextView) finder.castView(view, R.id.tv_item_detail_6, "field 'mTvItemDetail6'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_detail_7, "field 'mTvItemDetail7'");
        target.mTvItemDetail7 = (TextView) finder.castView(view, R.id.tv_item_detail_7, "field 'mTvItemDetail7'");
        view = (View) finder.findRequiredView(source, R.id.copyright_detail_iv_back, "field 'copyrightDetailIvBack' and method 'onClick'");
        target.copyrightDetailIvBack = (ImageView) finder.castView(view, R.id.copyright_detail_iv_back, "field 'copyrightDetailIvBack'");
        // Clicks go through a debouncing listener, so a burst of taps on back reaches onClick only
        // once before the listener re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.copyright_detail_tv_title, "field 'copyrightDetailTvTitle'");
        target.copyrightDetailTvTitle = (TextView) finder.castView(view, R.id.copyright_detail_tv_title, "field 'copyrightDetailTvTitle'");
        // The logo shares the back button's onClick method; the activity tells them apart by view
        // id.
        view = (View) finder.findRequiredView(source, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo' and method 'onClick'");
        target.detailTitleIvLogo = (ImageView) finder.castView(view, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The creation-time and type views come last; their order here does not matter because
        // each lookup is independent.
        view = (View) finder.findRequiredView(source, R.id.tv_item_detail_createtime, "field 'tvItemDetailCreatetime'");
        target.tvItemDetailCreatetime = (TextView) finder.castView(view, R.id.tv_item_detail_createtime, "field 'tvItemDetailCreatetime'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_detail_type, "field 'tvItemDetailType'");
        target.tvItemDetailType = (TextView) finder.castView(view, R.id.tv_item_detail_type, "field 'tvItemDetailType'");
    }

    /**
     * Called on teardown; clearing the fields lets the views be released with the layout while the
     * activity object lives on, and any later field access sees null.
     */
    @Override
    public void unbind(T target) {
        target.mTvItemDetailTitle = null;
        target.mTvItemDetail2 = null;
        target.mTvItemDetail5 = null;
        target.mTvItemDetail6 = null;
        target.mTvItemDetail7 = null;
        target.copyrightDetailIvBack = null;
        target.copyrightDetailTvTitle = null;
        target.detailTitleIvLogo = null;
        target.tvItemDetailCreatetime = null;
        target.tvItemDetailType = null;
    }
}
