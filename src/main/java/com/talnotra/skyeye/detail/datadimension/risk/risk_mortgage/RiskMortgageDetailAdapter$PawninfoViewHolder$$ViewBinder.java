/*
 * Binds the title and three detail TextViews of RiskMortgageDetailAdapter.PawninfoViewHolder, the
 * holder for one pawned-item row, and nulls them on unbind. Each id is found with findRequiredView
 * under the row view and then cast with castView. An absent id or a view of another type ends
 * binding with an error naming the quoted field.
 */
package com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class RiskMortgageDetailAdapter$PawninfoViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.risk.risk_mortgage.RiskMortgageDetailAdapter.PawninfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title id has the item_mortgage_pawninfoitem prefix, unlike the three detail ids, and all
    // four must sit in the same inflated row layout.
    view = finder.findRequiredView(source, R.id.item_mortgage_pawninfoitem_title, "field 'itemMortgagePawninfoitemTitle'");
    target.itemMortgagePawninfoitemTitle = (TextView) finder.castView(view, R.id.item_mortgage_pawninfoitem_title, "field 'itemMortgagePawninfoitemTitle'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_pawninfo_ownership_tv, "field 'mortgageDetailPawninfoOwnershipTv'");
    target.mortgageDetailPawninfoOwnershipTv = (TextView) finder.castView(view, R.id.mortgage_detail_pawninfo_ownership_tv, "field 'mortgageDetailPawninfoOwnershipTv'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_pawninfo_detail_tv, "field 'mortgageDetailPawninfoDetailTv'");
    target.mortgageDetailPawninfoDetailTv = (TextView) finder.castView(view, R.id.mortgage_detail_pawninfo_detail_tv, "field 'mortgageDetailPawninfoDetailTv'");
    view = finder.findRequiredView(source, R.id.mortgage_detail_pawninfo_remark_tv, "field 'mortgageDetailPawninfoRemarkTv'");
    target.mortgageDetailPawninfoRemarkTv = (TextView) finder.castView(view, R.id.mortgage_detail_pawninfo_remark_tv, "field 'mortgageDetailPawninfoRemarkTv'");
  }

  @Override
  public void unbind(T target) {
    // Clears the four references that bind set, title first.
    target.itemMortgagePawninfoitemTitle = null;
    target.mortgageDetailPawninfoOwnershipTv = null;
    target.mortgageDetailPawninfoDetailTv = null;
    target.mortgageDetailPawninfoRemarkTv = null;
  }
}
