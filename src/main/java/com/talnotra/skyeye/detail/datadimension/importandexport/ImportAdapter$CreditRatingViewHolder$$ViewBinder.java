/*
 * Attaches the three credit-rating row views to a CreditRatingViewHolder and detaches them again.
 * bind looks each id up in source through the finder, casts the view to CopyTextView and stores it
 * in the holder field. unbind sets the same three fields back to null.
 */
package com.talnotra.skyeye.detail.datadimension.importandexport;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.textview.CopyTextView;

public class ImportAdapter$CreditRatingViewHolder$$ViewBinder<T extends ImportAdapter.CreditRatingViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T t , Object source) {
        // The holder keeps the register-style field names while the ids carry the cre_ prefix. The
        // quoted field string only names the field when the lookup or cast fails.
        t.companyinfoFromTimeTv = (CopyTextView) finder.castView((View) finder
                        .findRequiredView(source, R.id.cre_from_time_tv, "field 'companyinfoFromTimeTv'"),
                R.id.cre_from_time_tv, "field 'companyinfoFromTimeTv'");
        t.companyinfoRegCapitalTv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.cre_reg_capital_tv, "field 'companyinfoRegCapitalTv'"),
                R.id.cre_reg_capital_tv, "field 'companyinfoRegCapitalTv'");
        t.companyinfoCreditCode4Tv = (CopyTextView) finder.castView((View) finder
                .findRequiredView(source, R.id.cre_credit_code_tv, "field 'companyinfoCreditCode4Tv'"),
                R.id.cre_credit_code_tv, "field 'companyinfoCreditCode4Tv'");
    }

    /**
     * Clears exactly the fields bind set, so the holder no longer holds the row's views.
     */
    @Override
    public void unbind(T t) {
        t.companyinfoFromTimeTv = null;
        t.companyinfoRegCapitalTv = null;
        t.companyinfoCreditCode4Tv = null;
    }
}
