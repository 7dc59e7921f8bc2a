/*
 * Connects each view field of PersonDetailActivity to its view in the inflated layout, and
 * connects each clickable view to the activity's single onClick method. bind looks up every id
 * through the Finder, casts the view to the field's type, and stores it on the target. For each
 * clickable id it also attaches a DebouncingOnClickListener that forwards the click to
 * target.onClick. unbind later nulls the same fields so the activity no longer holds the views.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * Typed on T so the binder works for PersonDetailActivity or any subclass of it;
 * ButterKnife.bind(this) in the activity's onCreate calls bind, and nothing else reaches it.
 */
public class PersonDetailActivity$$ViewBinder<T extends PersonDetailActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup is required: findRequiredView throws when the id is missing from source, and
	 * castView throws when the view is not of the field's type. The quoted description names the
	 * field or method in that error message. A layout that drops or retypes any of these ids
	 * therefore fails at bind time, not later when the field is used.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Lookup and cast are nested in one statement because this view only feeds a field and has
		// no click handler.
		target.appTitleName = finder.castView(
				(View) finder.findRequiredView(source, R.id.app_title_name,
						"field 'appTitleName'"), R.id.app_title_name,
				"field 'appTitleName'");
		target.personImageTv = finder.castView(
				(View) finder.findRequiredView(source, R.id.person_image_tv,
						"field 'personImageTv'"), R.id.person_image_tv,
				"field 'personImageTv'");
		target.personNameTv = finder.castView(
				(View) finder.findRequiredView(source, R.id.person_name_tv,
						"field 'personNameTv'"), R.id.person_name_tv,
				"field 'personNameTv'");
		target.loadingView = finder.castView(
				(View) finder.findRequiredView(source, R.id.loading_view,
						"field 'loadingView'"), R.id.loading_view,
				"field 'loadingView'");
		// Reused holder for views that need both a field and a click listener, so the view is
		// looked up once and then cast and wired.
		View view;
		view = (View) finder.findRequiredView(source, R.id.nonet_view,
				"field 'nonetView' and method 'onClick'");
		target.nonetView = finder.castView(view, R.id.nonet_view,
				"field 'nonetView'");
		// A debouncing listener ignores a click if another debounced click was handled in the same
		// main-loop pass, because it re-enables itself only through a posted reset. Two fast taps
		// on any debounced views in this screen therefore reach onClick once. The anonymous class
		// reads target, which must be final for that reason.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Views such as this one are bound as fields without a listener; only ids listed in the
		// activity's @OnClick annotation get one.
		target.loadingLayout = finder.castView(
				(View) finder.findRequiredView(source, R.id.loading_layout,
						"field 'loadingLayout'"), R.id.loading_layout,
				"field 'loadingLayout'");
		// The four section tabs share the same pattern: field plus a forwarded click, which the
		// activity's onClick tells apart by view id.
		view = (View) finder.findRequiredView(source, R.id.title_1,
				"field 'title1' and method 'onClick'");
		target.title1 = finder.castView(view, R.id.title_1, "field 'title1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.title_2,
				"field 'title2' and method 'onClick'");
		target.title2 = finder.castView(view, R.id.title_2, "field 'title2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.title_3,
				"field 'title3' and method 'onClick'");
		target.title3 = finder.castView(view, R.id.title_3, "field 'title3'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.title_4,
				"field 'title4' and method 'onClick'");
		target.title4 = finder.castView(view, R.id.title_4, "field 'title4'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.baseinfoRl = finder.castView(
				(View) finder.findRequiredView(source, R.id.baseinfo_rl,
						"field 'baseinfoRl'"), R.id.baseinfo_rl,
				"field 'baseinfoRl'");
		target.personDetailBar = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.person_detail_bar, "field 'personDetailBar'"),
				R.id.person_detail_bar, "field 'personDetailBar'");
		target.personDetailBarLl = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.person_detail_bar_ll, "field 'personDetailBarLl'"),
				R.id.person_detail_bar_ll, "field 'personDetailBarLl'");
		target.limitTipTv = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.limit_tip_tv, "field 'limitTipTv'"),
				R.id.limit_tip_tv, "field 'limitTipTv'");
		target.limitTipLl = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.limit_tip_ll, "field 'limitTipLl'"),
				R.id.limit_tip_ll, "field 'limitTipLl'");
		view = (View) finder.findRequiredView(source, R.id.returntop_btn,
				"field 'returnTopBtn' and method 'onClick'");
		target.returnTopBtn = finder.castView(view, R.id.returntop_btn, "field 'returnTopBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.popupBarTitle = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.popup_bar_title, "field 'popupBarTitle'"),
				R.id.popup_bar_title, "field 'popupBarTitle'");
		// The field's declared type is plain View, so no castView step is needed; a missing id
		// still throws.
		target.shadeView = (View) finder.findRequiredView(source,
				R.id.shade_view, "field 'shadeView'");
		view = (View) finder.findRequiredView(source, R.id.export_report_tv,
				"field 'exportReportTv' and method 'onClick'");
		target.exportReportTv = finder.castView(view, R.id.export_report_tv, "field 'exportReportTv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.export_image_tv,
				"field 'exportImageTv' and method 'onClick'");
		target.exportImageTv = finder.castView(view, R.id.export_image_tv, "field 'exportImageTv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.personIntroductionSv = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.person_introduction_sv, "field 'personIntroductionSv'"),
				R.id.person_introduction_sv, "field 'personIntroductionSv'");
		target.personIntroductionTv = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.person_introduction_tv, "field 'personIntroductionTv'"),
				R.id.person_introduction_tv, "field 'personIntroductionTv'");
		view = (View) finder.findRequiredView(source, R.id.person_detail_fold_rl,
				"field 'personDetailFoldRl' and method 'onClick'");
		target.personDetailFoldRl = finder.castView(view, R.id.person_detail_fold_rl, "field 'personDetailFoldRl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.personDetailFoldTv = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.person_detail_fold_tv, "field 'personDetailFoldTv'"),
				R.id.person_detail_fold_tv, "field 'personDetailFoldTv'");
		target.personIntroductionRl = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.person_introduction_rl, "field 'personIntroductionRl'"),
				R.id.person_introduction_rl, "field 'personIntroductionRl'");
		// The layout id and the field name differ here; the field headLogo holds the view found
		// under iv_portrait.
		view = (View) finder.findRequiredView(source, R.id.iv_portrait,
				"field 'headLogo' and method 'onClick'");
		target.headLogo = finder.castView(view, R.id.iv_portrait, "field 'headLogo'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.riskRl = finder.castView(
				(View) finder.findRequiredView(source, R.id.risk_rl,
						"field 'riskRl'"), R.id.risk_rl, "field 'riskRl'");
		target.relativeCount = finder.castView(
				(View) finder.findRequiredView(source, R.id.relative_count,
						"field 'relativeCount'"), R.id.relative_count,
				"field 'relativeCount'");
		target.riskAssessTime = finder.castView(
				(View) finder.findRequiredView(source, R.id.risk_assess_time,
						"field 'riskAssessTime'"), R.id.risk_assess_time,
				"field 'riskAssessTime'");
		target.saleIconSdv = finder.castView(
				(View) finder.findRequiredView(source, R.id.sale_icon_sdv,
						"field 'saleIconSdv'"), R.id.sale_icon_sdv,
				"field 'saleIconSdv'");
		// Same plain-View case as shadeView, with no cast and no listener.
		target.badView = (View) finder.findRequiredView(source,
				R.id.bad_view, "field 'badView'");
		target.relativeCountLl = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.relative_count_ll, "field 'relativeCountLl'"),
				R.id.relative_count_ll, "field 'relativeCountLl'");
		target.relativeCountEmpty = finder.castView(
				(View) finder.findRequiredView(source, R.id.relative_count_empty,
						"field 'relativeCountEmpty'"),
				R.id.relative_count_empty, "field 'relativeCountEmpty'");
		target.personPvTv = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.person_pv_tv, "field 'personPvTv'"),
				R.id.person_pv_tv, "field 'personPvTv'");
		view = (View) finder.findRequiredView(source, R.id.risk_assess_btn,
				"field 'riskAssessBtn' and method 'onClick'");
		target.riskAssessBtn = finder.castView(view, R.id.risk_assess_btn, "field 'riskAssessBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_recharge_vip,
				"field 'tvRechargeVip' and method 'onClick'");
		target.tvRechargeVip = finder.castView(view, R.id.tv_recharge_vip, "field 'tvRechargeVip'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.riskTitleIv = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.risk_title_iv, "field 'riskTitleIv'"),
				R.id.risk_title_iv, "field 'riskTitleIv'");
		target.personDetailAppbar = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.person_detail_appbar, "field 'personDetailAppbar'"),
				R.id.person_detail_appbar, "field 'personDetailAppbar'");
		target.personDataRcv = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.person_data_rcv, "field 'personDataRcv'"),
				R.id.person_data_rcv, "field 'personDataRcv'");
		target.rlBottomScreen = finder.castView(
				(View) finder.findRequiredView(source,
						R.id.rl_bottom_screen, "field 'rlBottomScreen'"),
				R.id.rl_bottom_screen, "field 'rlBottomScreen'");
		view = (View) finder.findRequiredView(source, R.id.screenshot_bottom,
				"field 'screenshotBottom' and method 'onClick'");
		target.screenshotBottom = finder.castView(view, R.id.screenshot_bottom, "field 'screenshotBottom'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.down_bottom,
				"field 'downBottom' and method 'onClick'");
		target.downBottom = finder.castView(view, R.id.down_bottom, "field 'downBottom'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// These four ids only have click handlers and no field, so they are missing from unbind's
		// list; the description names only the method.
		view = (View) finder.findRequiredView(source, R.id.app_title_back,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.app_title_logo,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tip_close_iv,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.app_title_share,
				"method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * Clears exactly the fields that bind assigned. It does not remove click listeners, so views
	 * still attached to the window keep forwarding clicks to the target.
	 */
	@Override
	public void unbind(T target) {
		target.appTitleName = null;
		target.personImageTv = null;
		target.personNameTv = null;
		target.loadingView = null;
		target.nonetView = null;
		target.loadingLayout = null;
		target.title1 = null;
		target.title2 = null;
		target.title3 = null;
		target.title4 = null;
		target.baseinfoRl = null;
		target.personDetailBar = null;
		target.personDetailBarLl = null;
		target.limitTipTv = null;
		target.limitTipLl = null;
		target.returnTopBtn = null;
		target.popupBarTitle = null;
		target.shadeView = null;
		target.exportReportTv = null;
		target.exportImageTv = null;
		target.personIntroductionSv = null;
		target.personIntroductionTv = null;
		target.personDetailFoldRl = null;
		target.personDetailFoldTv = null;
		target.personIntroductionRl = null;
		target.headLogo = null;
		target.riskRl = null;
		target.relativeCount = null;
		target.riskAssessTime = null;
		target.saleIconSdv = null;
		target.badView = null;
		target.relativeCountLl = null;
		target.relativeCountEmpty = null;
		target.personPvTv = null;
		target.riskAssessBtn = null;
		target.tvRechargeVip = null;
		target.riskTitleIv = null;
		target.personDetailAppbar = null;
		target.personDataRcv = null;
		target.rlBottomScreen = null;
		target.screenshotBottom = null;
		target.downBottom = null;
	}
}
