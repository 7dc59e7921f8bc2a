/*
 * Binds the equity pledge detail screen's title, its eight record text views and two layouts for
 * related companies to the activity's fields. Clicks on the title back button and title logo go to
 * the activity's onClick. Each view is found with findRequiredView and checked against its field
 * type by castView, using the description string shown in any failure. unbind sets all eleven
 * fields back to null.
 */
package com.talnotra.skyeye.detail.datadimension.equitypledge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class EquityPledgeDetailActivity$$ViewBinder<T extends EquityPledgeDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Views are found inside source, and each found view is assigned to the matching field on
     * target.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        // These text views stay unset here; the activity fills them from the passed record in
        // initEvents.
        target.equitypledgeDetailRegNumberTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equitypledge_detail_reg_number_tv, "field 'equitypledgeDetailRegNumberTv'"), R.id.equitypledge_detail_reg_number_tv, "field 'equitypledgeDetailRegNumberTv'");
        target.equitypledgeDetailStateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equitypledge_detail_state_tv, "field 'equitypledgeDetailStateTv'"), R.id.equitypledge_detail_state_tv, "field 'equitypledgeDetailStateTv'");
        target.equitypledgeDetailPledgorTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equitypledge_detail_pledgor_tv, "field 'equitypledgeDetailPledgorTv'"), R.id.equitypledge_detail_pledgor_tv, "field 'equitypledgeDetailPledgorTv'");
        target.equitypledgeDetailCertifNumberTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equitypledge_detail_certif_number_tv, "field 'equitypledgeDetailCertifNumberTv'"), R.id.equitypledge_detail_certif_number_tv, "field 'equitypledgeDetailCertifNumberTv'");
        target.equitypledgeDetailEquityAmountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equitypledge_detail_equity_amount_tv, "field 'equitypledgeDetailEquityAmountTv'"), R.id.equitypledge_detail_equity_amount_tv, "field 'equitypledgeDetailEquityAmountTv'");
        target.equitypledgeDetailPledgeeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equitypledge_detail_pledgee_tv, "field 'equitypledgeDetailPledgeeTv'"), R.id.equitypledge_detail_pledgee_tv, "field 'equitypledgeDetailPledgeeTv'");
        target.equitypledgeDetailCertifNumberRTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equitypledge_detail_certif_number_r_tv, "field 'equitypledgeDetailCertifNumberRTv'"), R.id.equitypledge_detail_certif_number_r_tv, "field 'equitypledgeDetailCertifNumberRTv'");
        target.equitypledgeDetailRegDateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equitypledge_detail_reg_date_tv, "field 'equitypledgeDetailRegDateTv'"), R.id.equitypledge_detail_reg_date_tv, "field 'equitypledgeDetailRegDateTv'");
        // llRelevanceCompany is the container that gets one text view per related company, added
        // at run time.
        target.llRelevanceCompany = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_relevance_company, "field 'llRelevanceCompany'"), R.id.ll_relevance_company, "field 'llRelevanceCompany'");
        // llQuityRelevance is the section the activity makes visible only when the record has
        // related companies.
        target.llQuityRelevance = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_quity_relevance, "field 'llQuityRelevance'"), R.id.ll_quity_relevance, "field 'llQuityRelevance'");
        ((View) finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the fields are cleared; click listeners and any views added at run time stay attached.
     */
    public void unbind(T target) {
        target.appTitleName = null;
        target.equitypledgeDetailRegNumberTv = null;
        target.equitypledgeDetailStateTv = null;
        target.equitypledgeDetailPledgorTv = null;
        target.equitypledgeDetailCertifNumberTv = null;
        target.equitypledgeDetailEquityAmountTv = null;
        target.equitypledgeDetailPledgeeTv = null;
        target.equitypledgeDetailCertifNumberRTv = null;
        target.equitypledgeDetailRegDateTv = null;
        target.llRelevanceCompany = null;
        target.llQuityRelevance = null;
    }
}
