/*
 * Wires the firm detail screen's views to fields of a FirmDetailActivity, or a subclass, and sends
 * their clicks to its single onClick method. bind runs once per layout. For each id it asks the
 * ButterKnife Finder for the view inside source, casts it to the field's declared type and stores
 * it on the target. For clickable ids it also attaches a debouncing listener that forwards to
 * target.onClick. unbind undoes the field side by nulling each field bind assigned, so bind must
 * run before any of these fields is read and unbind after the last use.
 */
package com.talnotra.skyeye.detail.company;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.ui.MyGridView;
import com.talnotra.skyeye.widget.SuspendScrollView;
import com.talnotra.skyeye.widget.textview.CopyTextView;

/**
 * 企业详情界面
 */
public class FirmDetailActivity$$ViewBinder<T extends FirmDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Looks up views in a fixed order and assigns each one as it goes. If an id is absent, or the
     * view has the wrong type, the Finder throws partway through: fields assigned before that
     * point are already set and later ones stay unset. finder and target are final because the
     * anonymous listeners below capture target. source is whatever object the Finder searches for
     * the ids.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Fields with no click handler use the one-step form, with the required lookup and the
        // cast nested in a single statement. The quoted description names the field, so a missing
        // view or a failed cast reports which field could not be bound.
        target.firmDetailNameTv = (CopyTextView)finder.castView((View)finder.findRequiredView(source, R.id.firm_detail_name_tv, "field \'firmDetailNameTv\'"), R.id.firm_detail_name_tv, "field \'firmDetailNameTv\'");
        // Ids that also carry a click handler are fetched once into the shared local view. The
        // same instance can then be both cast into the field and given the listener. The
        // description names both the field and onClick, because either binding fails when this
        // view is absent.
        View view = (View)finder.findRequiredView(source, R.id.firm_detail_bond_type_tv, "field \'firmDetailBondTypeTv\' and method \'onClick\'");
        target.firmDetailBondTypeTv = (TextView)finder.castView(view, R.id.firm_detail_bond_type_tv, "field \'firmDetailBondTypeTv\'");
        // DebouncingOnClickListener calls doClick only while its static enabled flag is set. It
        // then clears the flag and posts a task to the view that sets it again. A quick double
        // tap, or taps on two of these views before that task runs, therefore reach onClick once.
        // Every listener in this method shares that flag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this method calls the same target.onClick with the clicked
                // view. onClick must therefore tell the sources apart by the view it receives, for
                // example by v.getId(). Adding a new clickable id here means adding a matching
                // case there.
                target.onClick(v);
            }
        });
        // The five label views from here to firmDetailLabelType repeat the lookup, TextView cast
        // and listener pattern. Reusing the local view is harmless, because each listener gets the
        // clicked view as v and never reads the local after bind returns.
        view = (View)finder.findRequiredView(source, R.id.firm_detail_label_state, "field \'firmDetailLabelState\' and method \'onClick\'");
        target.firmDetailLabelState = (TextView)finder.castView(view, R.id.firm_detail_label_state, "field \'firmDetailLabelState\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // firmDetailLabelHighTechnology, like the other labels, is required, so the layout must
        // contain it even when the screen keeps it hidden.
        view = (View)finder.findRequiredView(source, R.id.firm_detail_label_high_technology, "field \'firmDetailLabelHighTechnology\' and method \'onClick\'");
        target.firmDetailLabelHighTechnology = (TextView)finder.castView(view, R.id.firm_detail_label_high_technology, "field \'firmDetailLabelHighTechnology\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.firm_detail_label_oldname, "field \'firmDetailLabelOldname\' and method \'onClick\'");
        target.firmDetailLabelOldname = (TextView)finder.castView(view, R.id.firm_detail_label_oldname, "field \'firmDetailLabelOldname\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.firm_detail_label_ex, "field \'firmDetailLabelEx\' and method \'onClick\'");
        target.firmDetailLabelEx = (TextView)finder.castView(view, R.id.firm_detail_label_ex, "field \'firmDetailLabelEx\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.firm_detail_label_type, "field \'firmDetailLabelType\' and method \'onClick\'");
        target.firmDetailLabelType = (TextView)finder.castView(view, R.id.firm_detail_label_type, "field \'firmDetailLabelType\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // personNameTitleTv is held without a listener. Of it and the legal name text bound next,
        // only the legal name text reports clicks to onClick.
        target.personNameTitleTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.person_name_title_tv, "field \'personNameTitleTv\'"), R.id.person_name_title_tv, "field \'personNameTitleTv\'");
        view = (View)finder.findRequiredView(source, R.id.firm_info_legal_tv, "field \'firmInfoLegalTv\' and method \'onClick\'");
        target.firmInfoLegalTv = (TextView)finder.castView(view, R.id.firm_info_legal_tv, "field \'firmInfoLegalTv\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llBaseInfoLine3 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_baseinfo_line3, "field \'llBaseInfoLine3\'"), R.id.ll_baseinfo_line3, "field \'llBaseInfoLine3\'");
        target.llBaseInfoLine4 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_baseinfo_line4, "field \'llBaseInfoLine4\'"), R.id.ll_baseinfo_line4, "field \'llBaseInfoLine4\'");
        target.baseinfoLine2Content = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.baseinfo_line2_content, "field \'baseinfoLine2Content\'"), R.id.baseinfo_line2_content, "field \'baseinfoLine2Content\'");
        target.baseinfoLine3Content = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.baseinfo_line3_content, "field \'baseinfoLine3Content\'"), R.id.baseinfo_line3_content, "field \'baseinfoLine3Content\'");
        // tvBaseInfoPhone is cast to CopyTextView, not a plain TextView. The element at
        // tv_base_info_phone must therefore be a CopyTextView or a subclass of it, or castView
        // throws. It also gets the shared click listener.
        view = (View)finder.findRequiredView(source, R.id.tv_base_info_phone, "field \'tvBaseInfoPhone\' and method \'onClick\'");
        target.tvBaseInfoPhone = (CopyTextView)finder.castView(view, R.id.tv_base_info_phone, "field \'tvBaseInfoPhone\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ivBaseInfoPhone is cast to RelativeLayout despite its prefix, so the layout must declare
        // a RelativeLayout at iv_base_info_phone. Turning that element into an ImageView would
        // make castView throw during bind.
        view = (View)finder.findRequiredView(source, R.id.iv_base_info_phone, "field \'ivBaseInfoPhone\' and method \'onClick\'");
        target.ivBaseInfoPhone = (RelativeLayout)finder.castView(view, R.id.iv_base_info_phone, "field \'ivBaseInfoPhone\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvContactInfo and iconFirmAddress are display-only. Clicks for this block are taken by
        // the container rlContactInfo, bound next.
        target.tvContactInfo = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_contact_info, "field \'tvContactInfo\'"), R.id.tv_contact_info, "field \'tvContactInfo\'");
        target.iconFirmAddress = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.icon_firm_address, "field \'iconFirmAddress\'"), R.id.icon_firm_address, "field \'iconFirmAddress\'");
        // A tap anywhere in rlContactInfo that no clickable child consumes reaches onClick with
        // the container as v. The handler therefore sees rl_contact_info rather than the id of the
        // text or icon inside it.
        view = (View)finder.findRequiredView(source, R.id.rl_contact_info, "field \'rlContactInfo\' and method \'onClick\'");
        target.rlContactInfo = (RelativeLayout)finder.castView(view, R.id.rl_contact_info, "field \'rlContactInfo\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The web, email and address rows each bind a CopyTextView and a RelativeLayout container,
        // and both get listeners. A tap on the text arrives with the text's id, and a tap
        // elsewhere in the row with the container's id, so onClick needs a case for both ids to
        // cover a whole row.
        target.ivBaseInfoWeb = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_base_info_web, "field \'ivBaseInfoWeb\'"), R.id.iv_base_info_web, "field \'ivBaseInfoWeb\'");
        view = (View)finder.findRequiredView(source, R.id.tv_base_info_web, "field \'tvBaseInfoWeb\' and method \'onClick\'");
        target.tvBaseInfoWeb = (CopyTextView)finder.castView(view, R.id.tv_base_info_web, "field \'tvBaseInfoWeb\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // icWebArrow, like icEmailArrow further down, is held without a listener. The address row
        // below binds no arrow field at all.
        target.icWebArrow = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ic_web_arrow, "field \'icWebArrow\'"), R.id.ic_web_arrow, "field \'icWebArrow\'");
        view = (View)finder.findRequiredView(source, R.id.rl_base_info_web, "field \'rlBaseInfoWeb\' and method \'onClick\'");
        target.rlBaseInfoWeb = (RelativeLayout)finder.castView(view, R.id.rl_base_info_web, "field \'rlBaseInfoWeb\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivBaseInfoEmail = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_base_info_email, "field \'ivBaseInfoEmail\'"), R.id.iv_base_info_email, "field \'ivBaseInfoEmail\'");
        view = (View)finder.findRequiredView(source, R.id.tv_base_info_email, "field \'tvBaseInfoEmail\' and method \'onClick\'");
        target.tvBaseInfoEmail = (CopyTextView)finder.castView(view, R.id.tv_base_info_email, "field \'tvBaseInfoEmail\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.icEmailArrow = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ic_email_arrow, "field \'icEmailArrow\'"), R.id.ic_email_arrow, "field \'icEmailArrow\'");
        view = (View)finder.findRequiredView(source, R.id.rl_base_info_email, "field \'rlBaseInfoEmail\' and method \'onClick\'");
        target.rlBaseInfoEmail = (RelativeLayout)finder.castView(view, R.id.rl_base_info_email, "field \'rlBaseInfoEmail\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivBaseInfoAddress = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_base_info_address, "field \'ivBaseInfoAddress\'"), R.id.iv_base_info_address, "field \'ivBaseInfoAddress\'");
        view = (View)finder.findRequiredView(source, R.id.tv_base_info_address, "field \'tvBaseInfoAddress\' and method \'onClick\'");
        target.tvBaseInfoAddress = (CopyTextView)finder.castView(view, R.id.tv_base_info_address, "field \'tvBaseInfoAddress\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rlBaseInfoAddress is the last clickable container in the contact block. The wrapping
        // llContactInfo that follows is only a reference, with no click handler.
        view = (View)finder.findRequiredView(source, R.id.rl_base_info_address, "field \'rlBaseInfoAddress\' and method \'onClick\'");
        target.rlBaseInfoAddress = (RelativeLayout)finder.castView(view, R.id.rl_base_info_address, "field \'rlBaseInfoAddress\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llContactInfo = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_contact_info, "field \'llContactInfo\'"), R.id.ll_contact_info, "field \'llContactInfo\'");
        // The section grids are cast to MyGridView. The background and development grids are bound
        // here. The risk, operating and intellectual-property grids come later, after the bottom
        // bar views.
        target.firmInfoCompanyBackgroundGv = (MyGridView)finder.castView((View)finder.findRequiredView(source, R.id.firm_info_company_background_gv, "field \'firmInfoCompanyBackgroundGv\'"), R.id.firm_info_company_background_gv, "field \'firmInfoCompanyBackgroundGv\'");
        target.firmInfoCompanyDevelopmentGv = (MyGridView)finder.castView((View)finder.findRequiredView(source, R.id.firm_info_company_development_gv, "field \'firmInfoCompanyDevelopmentGv\'"), R.id.firm_info_company_development_gv, "field \'firmInfoCompanyDevelopmentGv\'");
        // appTitleBack in the title bar goes through the same onClick as every other view. The
        // title logo at app_title_logo does too, but it has no field and is bound only at the end
        // of this method.
        view = (View)finder.findRequiredView(source, R.id.app_title_back, "field \'appTitleBack\' and method \'onClick\'");
        target.appTitleBack = (ImageView)finder.castView(view, R.id.app_title_back, "field \'appTitleBack\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.appTitleName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.app_title_name, "field \'appTitleName\'"), R.id.app_title_name, "field \'appTitleName\'");
        target.appTitle = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.app_title, "field \'appTitle\'"), R.id.app_title, "field \'appTitle\'");
        target.ivIconReport = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_icon_report, "field \'ivIconReport\'"), R.id.iv_icon_report, "field \'ivIconReport\'");
        // In the bottom bar, the icons and the monitoring text are stored without listeners; only
        // the RelativeLayout containers report clicks. onClick therefore sees bottom_rl_report,
        // bottom_rl_follow, bottom_rl_cancel_follow and bottom_rl_monitoring rather than the icon
        // ids.
        view = (View)finder.findRequiredView(source, R.id.bottom_rl_report, "field \'bottomRlReport\' and method \'onClick\'");
        target.bottomRlReport = (RelativeLayout)finder.castView(view, R.id.bottom_rl_report, "field \'bottomRlReport\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivIconFollow = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_icon_follow, "field \'ivIconFollow\'"), R.id.iv_icon_follow, "field \'ivIconFollow\'");
        // bottomRlFollow and bottomRlCancelFollow are bound as independent views, each with its
        // own listener. Nothing in this binder links them, so any choice of which one is visible
        // is made outside it.
        view = (View)finder.findRequiredView(source, R.id.bottom_rl_follow, "field \'bottomRlFollow\' and method \'onClick\'");
        target.bottomRlFollow = (RelativeLayout)finder.castView(view, R.id.bottom_rl_follow, "field \'bottomRlFollow\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivIconCancelFollow = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_icon_cancel_follow, "field \'ivIconCancelFollow\'"), R.id.iv_icon_cancel_follow, "field \'ivIconCancelFollow\'");
        view = (View)finder.findRequiredView(source, R.id.bottom_rl_cancel_follow, "field \'bottomRlCancelFollow\' and method \'onClick\'");
        target.bottomRlCancelFollow = (RelativeLayout)finder.castView(view, R.id.bottom_rl_cancel_follow, "field \'bottomRlCancelFollow\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivIconMonitoring = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_icon_monitoring, "field \'ivIconMonitoring\'"), R.id.iv_icon_monitoring, "field \'ivIconMonitoring\'");
        target.tvTextMonitoring = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_text_monitoring, "field \'tvTextMonitoring\'"), R.id.tv_text_monitoring, "field \'tvTextMonitoring\'");
        view = (View)finder.findRequiredView(source, R.id.bottom_rl_monitoring, "field \'bottomRlMonitoring\' and method \'onClick\'");
        target.bottomRlMonitoring = (RelativeLayout)finder.castView(view, R.id.bottom_rl_monitoring, "field \'bottomRlMonitoring\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bottomLlFollowed = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.bottom_ll_followed, "field \'bottomLlFollowed\'"), R.id.bottom_ll_followed, "field \'bottomLlFollowed\'");
        // The risk, operating and intellectual-property grids are bound here, apart from the two
        // grids bound earlier. Each is a required MyGridView, so the layout must declare all of
        // them with that class.
        target.firmInfoCompanyRiskInfoGv = (MyGridView)finder.castView((View)finder.findRequiredView(source, R.id.firm_info_company_risk_info_gv, "field \'firmInfoCompanyRiskInfoGv\'"), R.id.firm_info_company_risk_info_gv, "field \'firmInfoCompanyRiskInfoGv\'");
        target.firmInfoCompanyOperateInfoGv = (MyGridView)finder.castView((View)finder.findRequiredView(source, R.id.firm_info_company_operate_info_gv, "field \'firmInfoCompanyOperateInfoGv\'"), R.id.firm_info_company_operate_info_gv, "field \'firmInfoCompanyOperateInfoGv\'");
        target.firmInfoCompanyIntellectualPropertyGv = (MyGridView)finder.castView((View)finder.findRequiredView(source, R.id.firm_info_company_intellectual_property_gv, "field \'firmInfoCompanyIntellectualPropertyGv\'"), R.id.firm_info_company_intellectual_property_gv, "field \'firmInfoCompanyIntellectualPropertyGv\'");
        // firmDetailSv is cast to SuspendScrollView, so the element at firm_detail_sv must be that
        // class or a subclass of it.
        target.firmDetailSv = (SuspendScrollView)finder.castView((View)finder.findRequiredView(source, R.id.firm_detail_sv, "field \'firmDetailSv\'"), R.id.firm_detail_sv, "field \'firmDetailSv\'");
        // The field is logoIv but the id is firm_detail_logo. A failed lookup therefore names
        // logoIv even though the layout attribute to check is firm_detail_logo. The logo is a
        // SimpleDraweeView, Fresco's image view, and it is clickable.
        view = (View)finder.findRequiredView(source, R.id.firm_detail_logo, "field \'logoIv\' and method \'onClick\'");
        target.logoIv = (SimpleDraweeView)finder.castView(view, R.id.firm_detail_logo, "field \'logoIv\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.regcapitalLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.regcapital_ll, "field \'regcapitalLl\'"), R.id.regcapital_ll, "field \'regcapitalLl\'");
        // loadingLayout and loadingView are required views like all the rest, so the loading
        // overlay must exist in the layout for bind to succeed.
        target.loadingLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.loading_layout, "field \'loadingLayout\'"), R.id.loading_layout, "field \'loadingLayout\'");
        target.loadingView = (SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.loading_view, "field \'loadingView\'"), R.id.loading_view, "field \'loadingView\'");
        // The stock block from blockStockInfoLl through stopTv binds only display views, mostly
        // TextViews, and none gets a listener here. Taps in that area come from
        // block_stock_more_ll and hexm_curPrice_rl, which are bound at the end without fields.
        target.blockStockInfoLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.block_stock_info_ll, "field \'blockStockInfoLl\'"), R.id.block_stock_info_ll, "field \'blockStockInfoLl\'");
        target.stockUpdataTimeTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.stock_updata_time_tv, "field \'stockUpdataTimeTv\'"), R.id.stock_updata_time_tv, "field \'stockUpdataTimeTv\'");
        target.stockTitleTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.stock_title_tv, "field \'stockTitleTv\'"), R.id.stock_title_tv, "field \'stockTitleTv\'");
        // hexmCurPriceTv and iconHexmCurPrice share their naming with the container
        // hexm_curPrice_rl bound at the end. Only that container receives clicks; these two are
        // plain references.
        target.hexmCurPriceTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.hexm_curPrice_tv, "field \'hexmCurPriceTv\'"), R.id.hexm_curPrice_tv, "field \'hexmCurPriceTv\'");
        target.hexmFloatPriceTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.hexm_float_price_tv, "field \'hexmFloatPriceTv\'"), R.id.hexm_float_price_tv, "field \'hexmFloatPriceTv\'");
        target.hexmFloatRateTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.hexm_float_rate_tv, "field \'hexmFloatRateTv\'"), R.id.hexm_float_rate_tv, "field \'hexmFloatRateTv\'");
        target.iconHexmCurPrice = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.icon_hexm_curPrice, "field \'iconHexmCurPrice\'"), R.id.icon_hexm_curPrice, "field \'iconHexmCurPrice\'");
        target.tmaxpriceTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tmaxprice_tv, "field \'tmaxpriceTv\'"), R.id.tmaxprice_tv, "field \'tmaxpriceTv\'");
        target.topenpriceTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.topenprice_tv, "field \'topenpriceTv\'"), R.id.topenprice_tv, "field \'topenpriceTv\'");
        target.thighpriceTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.thighprice_tv, "field \'thighpriceTv\'"), R.id.thighprice_tv, "field \'thighpriceTv\'");
        target.tvalueTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvalue_tv, "field \'tvalueTv\'"), R.id.tvalue_tv, "field \'tvalueTv\'");
        target.tamountTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tamount_tv, "field \'tamountTv\'"), R.id.tamount_tv, "field \'tamountTv\'");
        target.tminpriceTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tminprice_tv, "field \'tminpriceTv\'"), R.id.tminprice_tv, "field \'tminpriceTv\'");
        target.ppriceTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.pprice_tv, "field \'ppriceTv\'"), R.id.pprice_tv, "field \'ppriceTv\'");
        target.tlowpriceTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tlowprice_tv, "field \'tlowpriceTv\'"), R.id.tlowprice_tv, "field \'tlowpriceTv\'");
        target.flowvalueTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.flowvalue_tv, "field \'flowvalueTv\'"), R.id.flowvalue_tv, "field \'flowvalueTv\'");
        target.tamounttotalTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tamounttotal_tv, "field \'tamounttotalTv\'"), R.id.tamounttotal_tv, "field \'tamounttotalTv\'");
        target.stockVolatilityLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.stock_volatility_ll, "field \'stockVolatilityLl\'"), R.id.stock_volatility_ll, "field \'stockVolatilityLl\'");
        target.stopTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.stop_tv, "field \'stopTv\'"), R.id.stop_tv, "field \'stopTv\'");
        // The shareholder and staff sections each bind a LinearLayout wrapper and a RecyclerView.
        // This binder only finds them and sets neither adapter nor layout manager, and a
        // RecyclerView shows no items until both are supplied elsewhere.
        target.shareholderStaffLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.firm_detail_shareholder_staff_ll, "field \'shareholderStaffLl\'"), R.id.firm_detail_shareholder_staff_ll, "field \'shareholderStaffLl\'");
        target.shareholderLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.firm_detail_shareholder_ll, "field \'shareholderLl\'"), R.id.firm_detail_shareholder_ll, "field \'shareholderLl\'");
        target.shareholderRv = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.firm_detail_shareholder_rv, "field \'shareholderRv\'"), R.id.firm_detail_shareholder_rv, "field \'shareholderRv\'");
        target.staffLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.firm_detail_staff_ll, "field \'staffLl\'"), R.id.firm_detail_staff_ll, "field \'staffLl\'");
        target.staffRv = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.firm_detail_staff_rv, "field \'staffRv\'"), R.id.firm_detail_staff_rv, "field \'staffRv\'");
        target.firmOutMapLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.firm_out_map_ll, "field \'firmOutMapLl\'"), R.id.firm_out_map_ll, "field \'firmOutMapLl\'");
        // bottomLineOfRlrisk and the three viewLine dividers are declared as plain View. No
        // castView call is needed, and any view class at those ids is accepted.
        target.bottomLineOfRlrisk = (View)finder.findRequiredView(source, R.id.bottom_line_of_rlrisk, "field \'bottomLineOfRlrisk\'");
        // legalLl and firmInfoLegalTv are separate clickable ids. onClick receives whichever of
        // them the tap landed on and needs a case for each.
        view = (View)finder.findRequiredView(source, R.id.legal_ll, "field \'legalLl\' and method \'onClick\'");
        target.legalLl = (LinearLayout)finder.castView(view, R.id.legal_ll, "field \'legalLl\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewLine12 = (View)finder.findRequiredView(source, R.id.view_line_1_2, "field \'viewLine12\'");
        target.viewLine23 = (View)finder.findRequiredView(source, R.id.view_line_2_3, "field \'viewLine23\'");
        target.viewLine34 = (View)finder.findRequiredView(source, R.id.view_line_3_4, "field \'viewLine34\'");
        target.baseinfoLine4Content = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.baseinfo_line4_content, "field \'baseinfoLine4Content\'"), R.id.baseinfo_line4_content, "field \'baseinfoLine4Content\'");
        target.baseinfoLine4Title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.baseinfo_line4_title, "field \'baseinfoLine4Title\'"), R.id.baseinfo_line4_title, "field \'baseinfoLine4Title\'");
        target.baseinfoLine3Title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.baseinfo_line3_title, "field \'baseinfoLine3Title\'"), R.id.baseinfo_line3_title, "field \'baseinfoLine3Title\'");
        target.baseinfoLine2Title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.baseinfo_line2_title, "field \'baseinfoLine2Title\'"), R.id.baseinfo_line2_title, "field \'baseinfoLine2Title\'");
        // riskAssessBtn is cast to Button and gets the shared listener. Its time label,
        // riskAssessTime, is held without one.
        view = (View)finder.findRequiredView(source, R.id.risk_assess_btn, "field \'riskAssessBtn\' and method \'onClick\'");
        target.riskAssessBtn = (Button)finder.castView(view, R.id.risk_assess_btn, "field \'riskAssessBtn\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.riskAssessTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.risk_assess_time, "field \'riskAssessTime\'"), R.id.risk_assess_time, "field \'riskAssessTime\'");
        // The risk views from ownRiskLl to relativeCountEmpty are display-only here. For both the
        // own and the relative figures there is a count text, its container and a separate
        // empty-state text, all required.
        target.ownRiskLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.own_risk_ll, "field \'ownRiskLl\'"), R.id.own_risk_ll, "field \'ownRiskLl\'");
        target.saleIconSdv = (SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.sale_icon_sdv, "field \'saleIconSdv\'"), R.id.sale_icon_sdv, "field \'saleIconSdv\'");
        target.llRisk = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_risk, "field \'llRisk\'"), R.id.ll_risk, "field \'llRisk\'");
        target.riskTitleIv = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.risk_title_iv, "field \'riskTitleIv\'"), R.id.risk_title_iv, "field \'riskTitleIv\'");
        target.relativeCount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.relative_count, "field \'relativeCount\'"), R.id.relative_count, "field \'relativeCount\'");
        target.ownCount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.own_count, "field \'ownCount\'"), R.id.own_count, "field \'ownCount\'");
        target.rlRisk = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_risk, "field \'rlRisk\'"), R.id.rl_risk, "field \'rlRisk\'");
        target.ownCountLL = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.own_count_ll, "field \'ownCountLL\'"), R.id.own_count_ll, "field \'ownCountLL\'");
        target.ownCountEmpty = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.own_count_empty, "field \'ownCountEmpty\'"), R.id.own_count_empty, "field \'ownCountEmpty\'");
        target.relativeCountLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.relative_count_ll, "field \'relativeCountLl\'"), R.id.relative_count_ll, "field \'relativeCountLl\'");
        target.relativeCountEmpty = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.relative_count_empty, "field \'relativeCountEmpty\'"), R.id.relative_count_empty, "field \'relativeCountEmpty\'");
        // firmPvLl, firmPvTv, tvSubhead and llSubhead have no listeners. Changing them to
        // clickable means switching to the shared view form used above.
        target.firmPvLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.firm_pv_ll, "field \'firmPvLl\'"), R.id.firm_pv_ll, "field \'firmPvLl\'");
        target.firmPvTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.firm_pv_tv, "field \'firmPvTv\'"), R.id.firm_pv_tv, "field \'firmPvTv\'");
        target.tvSubhead = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_subhead, "field \'tvSubhead\'"), R.id.tv_subhead, "field \'tvSubhead\'");
        target.llSubhead = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_subhead, "field \'llSubhead\'"), R.id.ll_subhead, "field \'llSubhead\'");
        // tvInvoiceTitle is a clickable TextView, so onClick receives tv_invoice_title when it is
        // tapped.
        view = (View)finder.findRequiredView(source, R.id.tv_invoice_title, "field \'tvInvoiceTitle\' and method \'onClick\'");
        target.tvInvoiceTitle = (TextView)finder.castView(view, R.id.tv_invoice_title, "field \'tvInvoiceTitle\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // firmOutStockIv, a SimpleDraweeView, is the last view bound with both a field and a
        // listener. Everything after it is attached by id only.
        view = (View)finder.findRequiredView(source, R.id.firm_out_stock_iv, "field \'firmOutStockIv\' and method \'onClick\'");
        target.firmOutStockIv = (SimpleDraweeView)finder.castView(view, R.id.firm_out_stock_iv, "field \'firmOutStockIv\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.ll_complain, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            // From here on, ll_complain, ll_share, block_stock_more_ll, hexm_curPrice_rl,
            // firm_out_map_iv and app_title_logo only get listeners, and no field is assigned for
            // them. unbind does not touch them, and their listeners stay on those views. Each is
            // still a required lookup, so the layout must contain it.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.ll_share, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            // Because none of these six ids has a field, onClick can tell them apart only by the
            // id of v, not by comparing v with a stored reference.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.block_stock_more_ll, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.hexm_curPrice_rl, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            // hexm_curPrice_rl and block_stock_more_ll are the two click sources of the stock
            // block. Its text fields bound above remain passive.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.firm_out_map_iv, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            // firm_out_map_iv is clickable, while its wrapper firmOutMapLl was stored earlier
            // without a listener. onClick therefore sees the image id, not the wrapper's.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.app_title_logo, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            // app_title_logo is the last required lookup. A layout without it throws here, after
            // every field above has already been assigned.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets each field that bind assigned to null, so the target stops holding the views through
     * these fields. It removes no click listeners, which still capture target, and it does nothing
     * with the six listener-only views. After this call, code that still runs must not read these
     * fields without a null check.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order bind assigns them, so each assignment there has a
        // matching line here. A field added to or dropped from bind needs the same change in this
        // list, or its reference survives unbind.
        target.firmDetailNameTv = null;
        target.firmDetailBondTypeTv = null;
        target.firmDetailLabelState = null;
        target.firmDetailLabelHighTechnology = null;
        target.firmDetailLabelOldname = null;
        target.firmDetailLabelEx = null;
        target.firmDetailLabelType = null;
        target.personNameTitleTv = null;
        target.firmInfoLegalTv = null;
        target.llBaseInfoLine3 = null;
        target.llBaseInfoLine4 = null;
        target.baseinfoLine2Content = null;
        target.baseinfoLine3Content = null;
        target.tvBaseInfoPhone = null;
        target.ivBaseInfoPhone = null;
        target.tvContactInfo = null;
        target.iconFirmAddress = null;
        target.rlContactInfo = null;
        target.ivBaseInfoWeb = null;
        target.tvBaseInfoWeb = null;
        target.icWebArrow = null;
        target.rlBaseInfoWeb = null;
        target.ivBaseInfoEmail = null;
        target.tvBaseInfoEmail = null;
        target.icEmailArrow = null;
        target.rlBaseInfoEmail = null;
        target.ivBaseInfoAddress = null;
        target.tvBaseInfoAddress = null;
        target.rlBaseInfoAddress = null;
        target.llContactInfo = null;
        target.firmInfoCompanyBackgroundGv = null;
        target.firmInfoCompanyDevelopmentGv = null;
        target.appTitleBack = null;
        target.appTitleName = null;
        target.appTitle = null;
        target.ivIconReport = null;
        target.bottomRlReport = null;
        target.ivIconFollow = null;
        target.bottomRlFollow = null;
        target.ivIconCancelFollow = null;
        target.bottomRlCancelFollow = null;
        target.ivIconMonitoring = null;
        target.tvTextMonitoring = null;
        target.bottomRlMonitoring = null;
        target.bottomLlFollowed = null;
        target.firmInfoCompanyRiskInfoGv = null;
        target.firmInfoCompanyOperateInfoGv = null;
        target.firmInfoCompanyIntellectualPropertyGv = null;
        target.firmDetailSv = null;
        target.logoIv = null;
        target.regcapitalLl = null;
        target.loadingLayout = null;
        target.loadingView = null;
        target.blockStockInfoLl = null;
        target.stockUpdataTimeTv = null;
        target.stockTitleTv = null;
        target.hexmCurPriceTv = null;
        target.hexmFloatPriceTv = null;
        target.hexmFloatRateTv = null;
        target.iconHexmCurPrice = null;
        target.tmaxpriceTv = null;
        target.topenpriceTv = null;
        target.thighpriceTv = null;
        target.tvalueTv = null;
        target.tamountTv = null;
        target.tminpriceTv = null;
        target.ppriceTv = null;
        target.tlowpriceTv = null;
        target.flowvalueTv = null;
        target.tamounttotalTv = null;
        target.stockVolatilityLl = null;
        target.stopTv = null;
        target.shareholderStaffLl = null;
        target.shareholderLl = null;
        target.shareholderRv = null;
        target.staffLl = null;
        target.staffRv = null;
        target.firmOutMapLl = null;
        // The plain-View divider fields are cleared like the cast ones; their declared type makes
        // no difference here.
        target.bottomLineOfRlrisk = null;
        target.legalLl = null;
        target.viewLine12 = null;
        target.viewLine23 = null;
        target.viewLine34 = null;
        target.baseinfoLine4Content = null;
        target.baseinfoLine4Title = null;
        target.baseinfoLine3Title = null;
        target.baseinfoLine2Title = null;
        target.riskAssessBtn = null;
        target.riskAssessTime = null;
        target.ownRiskLl = null;
        target.saleIconSdv = null;
        target.llRisk = null;
        target.riskTitleIv = null;
        target.relativeCount = null;
        target.ownCount = null;
        target.rlRisk = null;
        target.ownCountLL = null;
        target.ownCountEmpty = null;
        target.relativeCountLl = null;
        target.relativeCountEmpty = null;
        target.firmPvLl = null;
        target.firmPvTv = null;
        target.tvSubhead = null;
        target.llSubhead = null;
        target.tvInvoiceTitle = null;
        // firmOutStockIv is the last field cleared, matching the last field assigned in bind. The
        // trailing six ids have no fields, so nothing follows.
        target.firmOutStockIv = null;
    }
}
