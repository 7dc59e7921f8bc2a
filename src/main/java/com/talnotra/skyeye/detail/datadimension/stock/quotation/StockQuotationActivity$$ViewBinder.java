/*
 * Connects the views of the stock quotation screen to StockQuotationActivity's fields and click
 * handler. bind looks up each view id in the source, casts it to the field's declared type and
 * stores it on the target. Three of those views also get a click listener that forwards to
 * target.onClick. unbind clears the same 28 fields, so the activity no longer refers to the views
 * through them. bind needs a source whose layout contains every id listed, and unbind is meant to
 * follow bind.
 */
package com.talnotra.skyeye.detail.datadimension.stock.quotation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

/**
 * T is bounded by StockQuotationActivity so the activity's package-private fields can be assigned
 * and its onClick called directly.
 */
public class StockQuotationActivity$$ViewBinder<T extends StockQuotationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is set right after its own lookup. A missing or mistyped view stops binding at that
   * point, and every field after it stays unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. After each assignment it still holds the raw View, which is
    // what the click listeners below are attached to.
    View view;
    // The description string appears in the failure message when the id is absent, so it names
    // both the field and the onClick method that depend on this view.
    view = finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onClick'");
    target.appTitleBack = finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.tv_stockname, "field 'tvStockname'");
    target.tvStockname = finder.castView(view, R.id.tv_stockname, "field 'tvStockname'");
    view = finder.findRequiredView(source, R.id.tv_stockcode, "field 'tvStockcode'");
    target.tvStockcode = finder.castView(view, R.id.tv_stockcode, "field 'tvStockcode'");
    view = finder.findRequiredView(source, R.id.tv_hexm_curPrice, "field 'tvHexmCurPrice'");
    target.tvHexmCurPrice = finder.castView(view, R.id.tv_hexm_curPrice, "field 'tvHexmCurPrice'");
    view = finder.findRequiredView(source, R.id.tv_hexm_float_price, "field 'tvHexmFloatPrice'");
    target.tvHexmFloatPrice = finder.castView(view, R.id.tv_hexm_float_price, "field 'tvHexmFloatPrice'");
    view = finder.findRequiredView(source, R.id.tv_hexm_float_rate, "field 'tvHexmFloatRate'");
    target.tvHexmFloatRate = finder.castView(view, R.id.tv_hexm_float_rate, "field 'tvHexmFloatRate'");
    view = finder.findRequiredView(source, R.id.tv_timeshow, "field 'tvTimeshow'");
    target.tvTimeshow = finder.castView(view, R.id.tv_timeshow, "field 'tvTimeshow'");
    view = finder.findRequiredView(source, R.id.tv_tmaxprice, "field 'tvTmaxprice'");
    target.tvTmaxprice = finder.castView(view, R.id.tv_tmaxprice, "field 'tvTmaxprice'");
    view = finder.findRequiredView(source, R.id.tv_tminprice, "field 'tvTminprice'");
    target.tvTminprice = finder.castView(view, R.id.tv_tminprice, "field 'tvTminprice'");
    view = finder.findRequiredView(source, R.id.tv_topenprice, "field 'tvTopenprice'");
    target.tvTopenprice = finder.castView(view, R.id.tv_topenprice, "field 'tvTopenprice'");
    view = finder.findRequiredView(source, R.id.tv_pprice, "field 'tvPprice'");
    target.tvPprice = finder.castView(view, R.id.tv_pprice, "field 'tvPprice'");
    view = finder.findRequiredView(source, R.id.tv_thighprice, "field 'tvThighprice'");
    target.tvThighprice = finder.castView(view, R.id.tv_thighprice, "field 'tvThighprice'");
    view = finder.findRequiredView(source, R.id.tv_tlowprice, "field 'tvTlowprice'");
    target.tvTlowprice = finder.castView(view, R.id.tv_tlowprice, "field 'tvTlowprice'");
    view = finder.findRequiredView(source, R.id.tv_tvalue, "field 'tvTvalue'");
    target.tvTvalue = finder.castView(view, R.id.tv_tvalue, "field 'tvTvalue'");
    view = finder.findRequiredView(source, R.id.tv_flowvalue, "field 'tvFlowvalue'");
    target.tvFlowvalue = finder.castView(view, R.id.tv_flowvalue, "field 'tvFlowvalue'");
    view = finder.findRequiredView(source, R.id.tv_tamount, "field 'tvTamount'");
    target.tvTamount = finder.castView(view, R.id.tv_tamount, "field 'tvTamount'");
    view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
    target.textView7 = finder.castView(view, R.id.textView7, "field 'textView7'");
    view = finder.findRequiredView(source, R.id.tv_tamounttotal, "field 'tvTamounttotal'");
    target.tvTamounttotal = finder.castView(view, R.id.tv_tamounttotal, "field 'tvTamounttotal'");
    view = finder.findRequiredView(source, R.id.tv_tvaluep, "field 'tvTvaluep'");
    target.tvTvaluep = finder.castView(view, R.id.tv_tvaluep, "field 'tvTvaluep'");
    view = finder.findRequiredView(source, R.id.tv_fvaluep, "field 'tvFvaluep'");
    target.tvFvaluep = finder.castView(view, R.id.tv_fvaluep, "field 'tvFvaluep'");
    view = finder.findRequiredView(source, R.id.tv_trange, "field 'tvTrange'");
    target.tvTrange = finder.castView(view, R.id.tv_trange, "field 'tvTrange'");
    view = finder.findRequiredView(source, R.id.tv_tchange, "field 'tvTchange'");
    target.tvTchange = finder.castView(view, R.id.tv_tchange, "field 'tvTchange'");
    // loadingView is cast to SimpleDraweeView, so the layout element with this id has to be that
    // type or castView fails.
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    // nonet_view is both a field and a click source; tapping it reaches the activity's retry
    // branch.
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The title logo is the third and last view given a click listener, matching the ids listed on
    // the activity's onClick.
    view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onClick'");
    target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // stop_tv is the last lookup, reached only if every id above exists in the layout with a
    // compatible type.
    view = finder.findRequiredView(source, R.id.stop_tv, "field 'stopTv'");
    target.stopTv = finder.castView(view, R.id.stop_tv, "field 'stopTv'");
  }

  /**
   * unbind nulls exactly the fields set in bind. The click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.appTitleBack = null;
    target.appTitleName = null;
    target.tvStockname = null;
    target.tvStockcode = null;
    target.tvHexmCurPrice = null;
    target.tvHexmFloatPrice = null;
    target.tvHexmFloatRate = null;
    target.tvTimeshow = null;
    target.tvTmaxprice = null;
    target.tvTminprice = null;
    target.tvTopenprice = null;
    target.tvPprice = null;
    target.tvThighprice = null;
    target.tvTlowprice = null;
    target.tvTvalue = null;
    target.tvFlowvalue = null;
    target.tvTamount = null;
    target.textView7 = null;
    target.tvTamounttotal = null;
    target.tvTvaluep = null;
    target.tvFvaluep = null;
    target.tvTrange = null;
    target.tvTchange = null;
    target.loadingView = null;
    target.nonetView = null;
    target.loadingLayout = null;
    target.appTitleLogo = null;
    target.stopTv = null;
  }
}
