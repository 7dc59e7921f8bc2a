/*
 * Binds the four TextView fields of the pawn-info holder to views in its row by resource ID, and
 * nulls them in unbind. The title uses an item_mortgage_pawninfoitem ID while the other three use
 * mortgage_detail_pawninfo IDs. All four must still sit in the one row view passed as source.
 */
package com.talnotra.skyeye.detail.datadimension.mortgage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class MortgageDetailAdapter$PawninfoViewHolder$$ViewBinder<T extends MortgageDetailAdapter.PawninfoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws with the quoted field name if the inflated
        // item_mortgage_pawninfoitem row has no view with this ID. castView then checks that the
        // view is a TextView.
        View view = (View)finder.findRequiredView(source, R.id.item_mortgage_pawninfoitem_title, "field \'itemMortgagePawninfoitemTitle\'");
        target.itemMortgagePawninfoitemTitle = (TextView)finder.castView(view, R.id.item_mortgage_pawninfoitem_title, "field \'itemMortgagePawninfoitemTitle\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_pawninfo_ownership_tv, "field \'mortgageDetailPawninfoOwnershipTv\'");
        target.mortgageDetailPawninfoOwnershipTv = (TextView)finder.castView(view, R.id.mortgage_detail_pawninfo_ownership_tv, "field \'mortgageDetailPawninfoOwnershipTv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_pawninfo_detail_tv, "field \'mortgageDetailPawninfoDetailTv\'");
        target.mortgageDetailPawninfoDetailTv = (TextView)finder.castView(view, R.id.mortgage_detail_pawninfo_detail_tv, "field \'mortgageDetailPawninfoDetailTv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_pawninfo_remark_tv, "field \'mortgageDetailPawninfoRemarkTv\'");
        target.mortgageDetailPawninfoRemarkTv = (TextView)finder.castView(view, R.id.mortgage_detail_pawninfo_remark_tv, "field \'mortgageDetailPawninfoRemarkTv\'");
    }

    @Override
    public void unbind(T target) {
        // Resets every field that bind assigned, in the same set of four.
        target.itemMortgagePawninfoitemTitle = null;
        target.mortgageDetailPawninfoOwnershipTv = null;
        target.mortgageDetailPawninfoDetailTv = null;
        target.mortgageDetailPawninfoRemarkTv = null;
    }
}
