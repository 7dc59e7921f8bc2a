/*
 * Wires a StockAllotmentDetailActivity to its layout through ButterKnife. bind looks up eighteen
 * text views by resource id, casts each one to its field's type and stores it on the target. It
 * then hooks the title bar's back and logo views to the target's onClick. unbind reverses only the
 * field half, setting the same eighteen fields back to null. bind needs the activity's views to be
 * reachable from source, since every lookup goes through it, and unbind only makes sense after a
 * bind that succeeded.
 */
package com.talnotra.skyeye.detail.datadimension.stock.allotment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * The type bound T lets one binder serve StockAllotmentDetailActivity and any subclass, because it
 * writes only fields declared on that class, which have no access modifier and so are visible from
 * this package.
 */
public class StockAllotmentDetailActivity$$ViewBinder<T extends StockAllotmentDetailActivity>
		implements ButterKnife.ViewBinder<T> {

	/**
	 * Every pair of calls follows one pattern. findRequiredView throws an exception carrying the
	 * quoted description when the id is absent from source. castView fails the same way when the
	 * found view is not the field's type. A layout missing any of these ids therefore stops
	 * binding at the first gap instead of leaving a null field behind.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// One scratch variable serves every lookup; its value matters only between a find and the
		// cast that follows it.
		View view;
		// appTitleName is the title bar text that the activity fills in initListeners, not from
		// the record like the views below.
		view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
		target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_year_tv,
				"field 'stockAllotmentDetailYearTv'");
		target.stockAllotmentDetailYearTv = finder.castView(view, R.id.stock_allotment_detail_year_tv,
				"field 'stockAllotmentDetailYearTv'");
		view = finder.findRequiredView(source, R.id.stock_allotment_detail_name_tv,
				"field 'stockAllotmentDetailNameTv'");
		target.stockAllotmentDetailNameTv = finder.castView(view, R.id.stock_allotment_detail_name_tv,
				"field 'stockAllotmentDetailNameTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_code_tv,
				"field 'stockAllotmentDetailCodeTv'");
		target.stockAllotmentDetailCodeTv = finder.castView(view, R.id.stock_allotment_detail_code_tv,
				"field 'stockAllotmentDetailCodeTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_progress_tv,
				"field 'stockAllotmentDetailProgressTv'");
		target.stockAllotmentDetailProgressTv = finder.castView(view, R.id.stock_allotment_detail_progress_tv,
				"field 'stockAllotmentDetailProgressTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_issue_date_tv,
				"field 'stockAllotmentDetailIssueDateTv'");
		target.stockAllotmentDetailIssueDateTv = finder.castView(view, R.id.stock_allotment_detail_issue_date_tv,
				"field 'stockAllotmentDetailIssueDateTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_pub_date_tv,
				"field 'stockAllotmentDetailPubDateTv'");
		target.stockAllotmentDetailPubDateTv = finder.castView(view, R.id.stock_allotment_detail_pub_date_tv,
				"field 'stockAllotmentDetailPubDateTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_price_tv,
				"field 'stockAllotmentDetailPriceTv'");
		target.stockAllotmentDetailPriceTv = finder.castView(view, R.id.stock_allotment_detail_price_tv,
				"field 'stockAllotmentDetailPriceTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_s_date_tv,
				"field 'stockAllotmentDetailSDateTv'");
		target.stockAllotmentDetailSDateTv = finder.castView(view, R.id.stock_allotment_detail_s_date_tv,
				"field 'stockAllotmentDetailSDateTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_announce_date_tv,
				"field 'stockAllotmentDetailAnnounceDateTv'");
		target.stockAllotmentDetailAnnounceDateTv = finder.castView(view, R.id.stock_allotment_detail_announce_date_tv,
				"field 'stockAllotmentDetailAnnounceDateTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_actual_raise_tv,
				"field 'stockAllotmentDetailActualRaiseTv'");
		target.stockAllotmentDetailActualRaiseTv = finder.castView(view, R.id.stock_allotment_detail_actual_raise_tv,
				"field 'stockAllotmentDetailActualRaiseTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_proportion_tv,
				"field 'stockAllotmentDetailProportionTv'");
		target.stockAllotmentDetailProportionTv = finder.castView(view, R.id.stock_allotment_detail_proportion_tv,
				"field 'stockAllotmentDetailProportionTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_proportional_limit_tv,
				"field 'stockAllotmentDetailProportionalLimitTv'");
		target.stockAllotmentDetailProportionalLimitTv = finder.castView(view,
				R.id.stock_allotment_detail_proportional_limit_tv, "field 'stockAllotmentDetailProportionalLimitTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_ex_date_tv,
				"field 'stockAllotmentDetailExDateTv'");
		target.stockAllotmentDetailExDateTv = finder.castView(view, R.id.stock_allotment_detail_ex_date_tv,
				"field 'stockAllotmentDetailExDateTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_sa_date_tv,
				"field 'stockAllotmentDetailSaDateTv'");
		target.stockAllotmentDetailSaDateTv = finder.castView(view, R.id.stock_allotment_detail_sa_date_tv,
				"field 'stockAllotmentDetailSaDateTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_raise_ceiling_tv,
				"field 'stockAllotmentDetailRaiseCeilingTv'");
		target.stockAllotmentDetailRaiseCeilingTv = finder.castView(view, R.id.stock_allotment_detail_raise_ceiling_tv,
				"field 'stockAllotmentDetailRaiseCeilingTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_register_date_tv,
				"field 'stockAllotmentDetailRegisterDateTv'");
		target.stockAllotmentDetailRegisterDateTv = finder.castView(view, R.id.stock_allotment_detail_register_date_tv,
				"field 'stockAllotmentDetailRegisterDateTv'");

		view = finder.findRequiredView(source, R.id.stock_allotment_detail_d_date_tv,
				"field 'stockAllotmentDetailDDateTv'");
		target.stockAllotmentDetailDDateTv = finder.castView(view, R.id.stock_allotment_detail_d_date_tv,
				"field 'stockAllotmentDetailDDateTv'");

		((View) finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'"))
				.setOnClickListener(new DebouncingOnClickListener() {
					// DebouncingOnClickListener passes a click to doClick only if no earlier click
					// is still waiting for the main thread, and that check is shared by all such
					// listeners. A rapid double tap on back, or on back then logo, therefore
					// reaches onClick once.
					@Override
					public void doClick(View clickedView) {
						// Both listeners forward the clicked view itself, so the target tells back
						// from logo by view.getId().
						target.onClick(clickedView);
					}
				});
		((View) finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'"))
				.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View clickedView) {
						target.onClick(clickedView);
					}
				});
	}

	/**
	 * Clears exactly the eighteen fields set in bind, so the activity stops holding view
	 * references. The click listeners stay attached to their views and still point at the target.
	 */
	@Override
	public void unbind(T target) {
		target.appTitleName = null;
		target.stockAllotmentDetailYearTv = null;
		target.stockAllotmentDetailNameTv = null;
		target.stockAllotmentDetailCodeTv = null;
		target.stockAllotmentDetailProgressTv = null;
		target.stockAllotmentDetailIssueDateTv = null;
		target.stockAllotmentDetailPubDateTv = null;
		target.stockAllotmentDetailPriceTv = null;
		target.stockAllotmentDetailSDateTv = null;
		target.stockAllotmentDetailAnnounceDateTv = null;
		target.stockAllotmentDetailActualRaiseTv = null;
		target.stockAllotmentDetailProportionTv = null;
		target.stockAllotmentDetailProportionalLimitTv = null;
		target.stockAllotmentDetailExDateTv = null;
		target.stockAllotmentDetailSaDateTv = null;
		target.stockAllotmentDetailRaiseCeilingTv = null;
		target.stockAllotmentDetailRegisterDateTv = null;
		target.stockAllotmentDetailDDateTv = null;
	}
}
