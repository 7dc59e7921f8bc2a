/*
 * Connects a StockPublishActivity to its inflated layout: bind looks up each view by resource id,
 * casts it to the field's declared type and stores it on the target, then attaches click
 * forwarding for three views. unbind later clears the stored field references, so bind must run
 * first and the two calls pair up for each activity instance. All three click listeners route to
 * the target's single onClick method, which tells the views apart by id.
 */
package com.talnotra.skyeye.detail.datadimension.stock.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

/**
 * The type parameter lets one binder serve StockPublishActivity or any subclass, since it touches
 * only fields and the onClick method declared there.
 */
public class StockPublishActivity$$ViewBinder<T extends StockPublishActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each lookup-and-cast pair must finish before
        // view is reassigned, and the listener setup below reads view right after its own lookup.
        View view;
        // findRequiredView fails with an exception naming the description string when the id is
        // absent from source, so a layout missing any of these ids stops binding at that point
        // instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
        // castView checks the found view against the field type, so a layout that declares
        // app_title_name as something other than a TextView fails here.
        target.appTitleName = (TextView) finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
        view = (View) finder.findRequiredView(source, R.id.stock_publish_issue_date_tv, "field 'stockPublishIssueDateTv'");
        target.stockPublishIssueDateTv = (TextView) finder.castView(view, R.id.stock_publish_issue_date_tv, "field 'stockPublishIssueDateTv'");
        view = (View) finder.findRequiredView(source, R.id.stock_publish_listing_date_tv, "field 'stockPublishListingDateTv'");
        target.stockPublishListingDateTv = (TextView) finder.castView(view, R.id.stock_publish_listing_date_tv, "field 'stockPublishListingDateTv'");
        view = (View) finder.findRequiredView(source, R.id.stock_publish_expected_to_raise_tv, "field 'stockPublishExpectedToRaiseTv'");
        target.stockPublishExpectedToRaiseTv = (TextView) finder.castView(view, R.id.stock_publish_expected_to_raise_tv, "field 'stockPublishExpectedToRaiseTv'");
        view = (View) finder.findRequiredView(source, R.id.stock_publish_actual_raised_tv, "field 'stockPublishActualRaisedTv'");
        target.stockPublishActualRaisedTv = (TextView) finder.castView(view, R.id.stock_publish_actual_raised_tv, "field 'stockPublishActualRaisedTv'");
        view = (View) finder.findRequiredView(source, R.id.stock_publish_issue_number_tv, "field 'stockPublishIssueNumberTv'");
        target.stockPublishIssueNumberTv = (TextView) finder.castView(view, R.id.stock_publish_issue_number_tv, "field 'stockPublishIssueNumberTv'");
        view = (View) finder.findRequiredView(source, R.id.stock_publish_issue_price_tv, "field 'stockPublishIssuePriceTv'");
        target.stockPublishIssuePriceTv = (TextView) finder.castView(view, R.id.stock_publish_issue_price_tv, "field 'stockPublishIssuePriceTv'");
        view = (View) finder.findRequiredView(source, R.id.stock_publish_ipo_ratio_tv, "field 'stockPublishIpoRatioTv'");
        target.stockPublishIpoRatioTv = (TextView) finder.castView(view, R.id.stock_publish_ipo_ratio_tv, "field 'stockPublishIpoRatioTv'");
        view = (View) finder.findRequiredView(source, R.id.stock_publish_rate_tv, "field 'stockPublishRateTv'");
        target.stockPublishRateTv = (TextView) finder.castView(view, R.id.stock_publish_rate_tv, "field 'stockPublishRateTv'");
        view = (View) finder.findRequiredView(source, R.id.stock_publish_opening_price_tv, "field 'stockPublishOpeningPriceTv'");
        target.stockPublishOpeningPriceTv = (TextView) finder.castView(view, R.id.stock_publish_opening_price_tv, "field 'stockPublishOpeningPriceTv'");
        view = (View) finder.findRequiredView(source, R.id.stock_publish_main_underwriter_tv, "field 'stockPublishMainUnderwriterTv'");
        target.stockPublishMainUnderwriterTv = (TextView) finder.castView(view, R.id.stock_publish_main_underwriter_tv, "field 'stockPublishMainUnderwriterTv'");
        view = (View) finder.findRequiredView(source, R.id.stock_publish_listing_sponsor_tv, "field 'stockPublishListingSponsorTv'");
        target.stockPublishListingSponsorTv = (TextView) finder.castView(view, R.id.stock_publish_listing_sponsor_tv, "field 'stockPublishListingSponsorTv'");
        view = (View) finder.findRequiredView(source, R.id.stock_publish_history_tv, "field 'stockPublishHistoryTv'");
        target.stockPublishHistoryTv = (TextView) finder.castView(view, R.id.stock_publish_history_tv, "field 'stockPublishHistoryTv'");
        view = (View) finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        // loadingView is a Fresco SimpleDraweeView rather than a plain ImageView, so the layout
        // element for loading_view must be that type for the cast to pass.
        target.loadingView = (SimpleDraweeView) finder.castView(view, R.id.loading_view, "field 'loadingView'");
        // nonet_view is both a field and a click target, which is why its description names the
        // field and the method together.
        view = (View) finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
        target.nonetView = (ImageView) finder.castView(view, R.id.nonet_view, "field 'nonetView'");
        // DebouncingOnClickListener drops a further click that arrives before the previous one is
        // released on the main thread, so rapid double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view itself is passed through so the target's switch on getId can pick the
                // retry branch.
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = (RelativeLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        // The target field is spelled imptyView, and the description string follows that spelling.
        view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'imptyView'");
        target.imptyView = (ImageView) finder.castView(view, R.id.empty_view, "field 'imptyView'");
        // app_title_back and app_title_logo get only listeners and no field, so they are found but
        // never stored on the target.
        view = (View) finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
    @Override
    public void unbind(T target) {
        // Only the 17 field references are cleared; the three click listeners set in bind stay
        // attached to their views and still reference the target.
        target.appTitleName = null;
        target.stockPublishIssueDateTv = null;
        target.stockPublishListingDateTv = null;
        target.stockPublishExpectedToRaiseTv = null;
        target.stockPublishActualRaisedTv = null;
        target.stockPublishIssueNumberTv = null;
        target.stockPublishIssuePriceTv = null;
        target.stockPublishIpoRatioTv = null;
        target.stockPublishRateTv = null;
        target.stockPublishOpeningPriceTv = null;
        target.stockPublishMainUnderwriterTv = null;
        target.stockPublishListingSponsorTv = null;
        target.stockPublishHistoryTv = null;
        target.loadingView = null;
        target.nonetView = null;
        target.loadingLayout = null;
        target.imptyView = null;
    }
}
