/*
 * Connects the activity's layout views to its fields and sends clicks to its single click handler,
 * as the binding class for the activity's @Bind and @OnClick annotations. bind looks up each view
 * by id through the Finder, casts it to the field's type and stores it. Five views also get a
 * debouncing listener that forwards the click to onViewClicked. unbind clears the same fields so
 * the activity no longer holds references to its views.
 */
package com.talnotra.skyeye.detail.datadimension.risk.person;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * The type bound lets this binder serve the activity or any subclass. Fields are assigned
 * directly, so every bound field in the activity must stay non-private.
 */
public class RiskEvaluatingPersonActivity$$ViewBinder<T extends RiskEvaluatingPersonActivity>
		implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind( final ButterKnife.Finder finder, final T target, Object source )
	{
		// Reused for each id that needs both a field and a listener, so the listener is attached
		// to the same view object the field holds.
		View view;
		// The description names both the field and the method, so the error for a missing id tells
		// which binding needs it.
		view = ( View ) finder.findRequiredView( source, R.id.app_title_save_pic, "field 'appTitleSavePic' and method 'onViewClicked'" );
		target.appTitleSavePic = ( Button ) finder.castView( view, R.id.app_title_save_pic, "field 'appTitleSavePic'" );
		// The debouncing listener lets a quick double tap reach onViewClicked only once, which
		// keeps actions such as starting a screen from running twice.
		view.setOnClickListener( new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View clickedView )
			{
				target.onViewClicked( clickedView );
			}
		} );
		// Views with no click handler are looked up and cast in one expression, with no listener
		// attached.
		target.limitTipTv = ( TextView ) finder.castView( ( View ) finder
		                                                          .findRequiredView( source, R.id.limit_tip_tv,
		                                                                             "field 'limitTipTv'" ),
		                                                  R.id.limit_tip_tv, "field 'limitTipTv'" );
		view = ( View ) finder.findRequiredView( source, R.id.tip_close_iv, "field 'tipCloseIv' and method 'onViewClicked'" );
		target.tipCloseIv = ( ImageView ) finder.castView( view, R.id.tip_close_iv, "field 'tipCloseIv'" );
		view.setOnClickListener( new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View clickedView )
			{
				target.onViewClicked( clickedView );
			}
		} );
		target.limitTipLl = ( RelativeLayout ) finder
		                                               .castView( ( View ) finder
		                                                                          .findRequiredView( source, R.id.limit_tip_ll,
		                                                                                             "field 'limitTipLl'" ),
		                                                          R.id.limit_tip_ll, "field 'limitTipLl'" );
		target.personRiskResultLv = ( ListView ) finder.castView( ( View ) finder.findRequiredView( source, R.id.person_risk_result_lv,
		                                                                                                    "field 'personRiskResultLv'" ),
		                                                                  R.id.person_risk_result_lv, "field 'personRiskResultLv'" );
		target.popupBarTitle = ( TextView ) finder.castView( ( View ) finder
		                                                             .findRequiredView( source, R.id.popup_bar_title,
		                                                                                "field 'popupBarTitle'" ),
		                                                     R.id.popup_bar_title, "field 'popupBarTitle'" );
		target.aboutTitleLl = ( LinearLayout ) finder
		                                              .castView( ( View ) finder.findRequiredView( source, R.id.about_title_ll,
		                                                                                                   "field 'aboutTitleLl'" ),
		                                                         R.id.about_title_ll, "field 'aboutTitleLl'" );
		target.aboutPersonTv = ( TextView ) finder.castView( ( View ) finder.findRequiredView( source, R.id.about_person_tv,
		                                                                                             "field 'aboutPersonTv'" ),
		                                                             R.id.about_person_tv, "field 'aboutPersonTv'" );
		// shadeView is declared as a plain View, so the found view is stored without a castView
		// step.
		target.shadeView = ( View ) finder.findRequiredView( source, R.id.shade_view, "field 'shadeView'" );
		target.emptyRl = ( RelativeLayout ) finder.castView( ( View ) finder.findRequiredView( source, R.id.empty_rl,
		                                                                                              "field 'emptyRl'" ),
		                                                             R.id.empty_rl, "field 'emptyRl'" );
		target.emptyTextTv = ( TextView ) finder
		                                          .castView( ( View ) finder.findRequiredView( source, R.id.empty_text_tv,
		                                                                                                "field 'emptyTextTv'" ),
		                                                     R.id.empty_text_tv, "field 'emptyTextTv'" );
		target.loadingLayout = ( RelativeLayout ) finder
		                                                  .castView( ( View ) finder.findRequiredView( source, R.id.loading_layout,
		                                                                                                "field 'loadingLayout'" ),
		                                                             R.id.loading_layout, "field 'loadingLayout'" );
		target.loadingView = ( ImageView ) finder.castView( ( View ) finder.findRequiredView( source, R.id.loading_view,
		                                                                                              "field 'loadingView'" ),
		                                                            R.id.loading_view, "field 'loadingView'" );
		view = ( View ) finder.findRequiredView( source, R.id.nonet_view, "field 'nonetView' and method 'onViewClicked'" );
		target.nonetView = ( ImageView ) finder.castView( view, R.id.nonet_view, "field 'nonetView'" );
		view.setOnClickListener( new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View clickedView )
			{
				target.onViewClicked( clickedView );
			}
		} );
		view = ( View ) finder.findRequiredView( source, R.id.tv_recharge_vip, "field 'tvRechargeVip' and method 'onViewClicked'" );
		target.tvRechargeVip = ( TextView ) finder.castView( view, R.id.tv_recharge_vip, "field 'tvRechargeVip'" );
		view.setOnClickListener( new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View clickedView )
			{
				target.onViewClicked( clickedView );
			}
		} );
		// The back button gets a listener but no field, so unbind has nothing to clear for it.
		view = ( View ) finder.findRequiredView( source, R.id.app_title_back, "method 'onViewClicked'" );
		view.setOnClickListener( new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View clickedView )
			{
				target.onViewClicked( clickedView );
			}
		} );
	}

	/**
	 * Nulls each of the fifteen fields assigned in bind. Click listeners stay on the views
	 * themselves and go away with the view hierarchy.
	 */
	@Override
	public void unbind( T target )
	{
		target.appTitleSavePic = null;
		target.limitTipTv = null;
		target.tipCloseIv = null;
		target.limitTipLl = null;
		target.personRiskResultLv = null;
		target.popupBarTitle = null;
		target.aboutTitleLl = null;
		target.aboutPersonTv = null;
		target.shadeView = null;
		target.emptyRl = null;
		target.emptyTextTv = null;
		target.loadingLayout = null;
		target.loadingView = null;
		target.nonetView = null;
		target.tvRechargeVip = null;
	}

}
