/*
 * Binds the dividend detail screen's views by resource id to the activity's fields: the title,
 * eleven text views for the record's values, the loading image and the no-network image.
 * findRequiredView throws if any id is absent from the layout, so the layout and the activity must
 * keep the same ids. Taps on the no-network image, back button and logo are wrapped in
 * ButterKnife's DebouncingOnClickListener, which suppresses rapid repeat clicks, and all three go
 * to the activity's onClick(View). unbind nulls the thirteen fields assigned here and leaves the
 * click listeners in place.
 */
package com.talnotra.skyeye.detail.datadimension.stock.bonus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class StockBonusDetailActivity$$ViewBinder<T extends StockBonusDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title text view is filled with the detail title in the activity's initListeners.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = (TextView) finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    // This view and the nine after it up to the dividend-rate view receive the selected record's
    // values in the activity's initEvents.
    view = finder.findRequiredView(source, R.id.stock_bonu_detail_board_date_tv, "field 'stockBonuDetailBoardDateTv'");
    target.stockBonuDetailBoardDateTv = (TextView) finder.castView(view, R.id.stock_bonu_detail_board_date_tv, "field 'stockBonuDetailBoardDateTv'");
    view = finder.findRequiredView(source, R.id.stock_bonu_detail_shareholder_date_tv, "field 'stockBonuDetailShareholderDateTv'");
    target.stockBonuDetailShareholderDateTv = (TextView) finder.castView(view, R.id.stock_bonu_detail_shareholder_date_tv, "field 'stockBonuDetailShareholderDateTv'");
    view = finder.findRequiredView(source, R.id.stock_bonu_detail_implementation_date_tv, "field 'stockBonuDetailImplementationDateTv'");
    target.stockBonuDetailImplementationDateTv = (TextView) finder.castView(view, R.id.stock_bonu_detail_implementation_date_tv, "field 'stockBonuDetailImplementationDateTv'");
    // The introduction view gets its text the same way as the date views, from the record or the
    // unpublished placeholder.
    view = finder.findRequiredView(source, R.id.stock_bonu_detail_introduction_tv, "field 'stockBonuDetailIntroductionTv'");
    target.stockBonuDetailIntroductionTv = (TextView) finder.castView(view, R.id.stock_bonu_detail_introduction_tv, "field 'stockBonuDetailIntroductionTv'");
    view = finder.findRequiredView(source, R.id.stock_bonu_detail_ashares_date_tv, "field 'stockBonuDetailAsharesDateTv'");
    target.stockBonuDetailAsharesDateTv = (TextView) finder.castView(view, R.id.stock_bonu_detail_ashares_date_tv, "field 'stockBonuDetailAsharesDateTv'");
    view = finder.findRequiredView(source, R.id.stock_bonu_detail_acuxi_date_tv, "field 'stockBonuDetailAcuxiDateTv'");
    target.stockBonuDetailAcuxiDateTv = (TextView) finder.castView(view, R.id.stock_bonu_detail_acuxi_date_tv, "field 'stockBonuDetailAcuxiDateTv'");
    view = finder.findRequiredView(source, R.id.stock_bonu_detail_adividend_date_tv, "field 'stockBonuDetailAdividendDateTv'");
    target.stockBonuDetailAdividendDateTv = (TextView) finder.castView(view, R.id.stock_bonu_detail_adividend_date_tv, "field 'stockBonuDetailAdividendDateTv'");
    view = finder.findRequiredView(source, R.id.stock_bonu_detail_progress_tv, "field 'stockBonuDetailProgressTv'");
    target.stockBonuDetailProgressTv = (TextView) finder.castView(view, R.id.stock_bonu_detail_progress_tv, "field 'stockBonuDetailProgressTv'");
    view = finder.findRequiredView(source, R.id.stock_bonu_detail_payment_tv, "field 'stockBonuDetailPaymentTv'");
    target.stockBonuDetailPaymentTv = (TextView) finder.castView(view, R.id.stock_bonu_detail_payment_tv, "field 'stockBonuDetailPaymentTv'");
    view = finder.findRequiredView(source, R.id.stock_bonu_detail_dividend_rate_tv, "field 'stockBonuDetailDividendRateTv'");
    target.stockBonuDetailDividendRateTv = (TextView) finder.castView(view, R.id.stock_bonu_detail_dividend_rate_tv, "field 'stockBonuDetailDividendRateTv'");
    // The loading image is bound as a required view, so the layout must contain it.
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = (SimpleDraweeView) finder.castView(view, R.id.loading_view, "field 'loadingView'");
    // The no-network image is both a field and a click target, so the same looked-up view is cast
    // into the field and then given a listener.
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
    target.nonetView = (ImageView) finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    // Back and logo have no field on the activity, so only a listener is attached and the view is
    // not cast.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls exactly the thirteen fields set in bind, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.stockBonuDetailBoardDateTv = null;
    target.stockBonuDetailShareholderDateTv = null;
    target.stockBonuDetailImplementationDateTv = null;
    target.stockBonuDetailIntroductionTv = null;
    target.stockBonuDetailAsharesDateTv = null;
    target.stockBonuDetailAcuxiDateTv = null;
    target.stockBonuDetailAdividendDateTv = null;
    target.stockBonuDetailProgressTv = null;
    target.stockBonuDetailPaymentTv = null;
    target.stockBonuDetailDividendRateTv = null;
    target.loadingView = null;
    target.nonetView = null;
  }
}
