/*
 * Attaches the four sanction-row views of a SanctionViewHolder and detaches them again. bind finds
 * each required id in source, casts it to CopyTextView and stores it in the holder. unbind nulls
 * the same four fields. The adapter reaches this through ButterKnife.bind when it inflates
 * item_inportinfo_sac.
 */
package com.talnotra.skyeye.detail.datadimension.importandexport;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.textview.CopyTextView;

public class ImportAdapter$SanctionViewHolder$$ViewBinder<T extends ImportAdapter.SanctionViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {
        t.sanctionFromTimeTv = (CopyTextView) finder.castView((View) finder
                        .findRequiredView(source, R.id.sanction_from_time_tv, "field 'sanctionFromTimeTv'"),
                R.id.sanction_from_time_tv, "field 'sanctionFromTimeTv'");
        t.sanctionRegCapitalTv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.sanction_reg_capital_tv, "field 'sanctionRegCapitalTv'"),
                R.id.sanction_reg_capital_tv, "field 'sanctionRegCapitalTv'");
        t.sanctionCreditCode3Tv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.sanction_credit_code3_tv, "field 'sanctionCreditCode3Tv'"),
                R.id.sanction_credit_code3_tv, "field 'sanctionCreditCode3Tv'");
        // The id sanction_credit_code_tv has no numeric suffix, yet it fills
        // sanctionCreditCode4Tv, which the adapter uses for getParty.
        t.sanctionCreditCode4Tv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.sanction_credit_code_tv, "field 'sanctionCreditCode4Tv'"),
                R.id.sanction_credit_code_tv, "field 'sanctionCreditCode4Tv'");
    }

    /**
     * Clears the four fields in the order bind set them.
     */
    @Override
    public void unbind(T t) {
        t.sanctionFromTimeTv = null;
        t.sanctionRegCapitalTv = null;
        t.sanctionCreditCode3Tv = null;
        t.sanctionCreditCode4Tv = null;
    }
}
