/*
 * Binds the seven views of one competing-list row into a CompetingListAdapter.ViewHolder and
 * clears them on unbind; no click listeners are set here, since the adapter attaches them each
 * time it shows a row.
 */
package com.talnotra.skyeye.detail.datadimension.competing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.textview.CopyTextView;

public class CompetingListAdapter$ViewHolder$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.competing.CompetingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: an id missing from the row layout throws with the quoted field
        // name in the message, and the explicit type argument names the class the view is cast to.
        target.competingIconIv = finder.<SimpleDraweeView>castView(finder.findRequiredView(source, R.id.competing_icon_iv, "field 'competingIconIv'"), R.id.competing_icon_iv, "field 'competingIconIv'");
        target.competingProduct = finder.<TextView>castView(finder.findRequiredView(source, R.id.competing_product, "field 'competingProduct'"), R.id.competing_product, "field 'competingProduct'");
        target.competingYewuTv = finder.<TextView>castView(finder.findRequiredView(source, R.id.competing_yewu_tv, "field 'competingYewuTv'"), R.id.competing_yewu_tv, "field 'competingYewuTv'");
        target.competingDateTv = finder.<TextView>castView(finder.findRequiredView(source, R.id.competing_date_tv, "field 'competingDateTv'"), R.id.competing_date_tv, "field 'competingDateTv'");
        target.compentingRound = finder.<TextView>castView(finder.findRequiredView(source, R.id.compenting_round, "field 'compentingRound'"), R.id.compenting_round, "field 'compentingRound'");
        target.competingCompanysTv = finder.<CopyTextView>castView(finder.findRequiredView(source, R.id.competing_companys_tv, "field 'competingCompanysTv'"), R.id.competing_companys_tv, "field 'competingCompanysTv'");
        // The divider is kept as a plain View, so no cast is needed.
        target.topDivider = finder.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    }

    /**
     * Only the holder's references are cleared; the views themselves are left unchanged.
     */
    @Override public void unbind(T target) {
        target.competingIconIv = null;
        target.competingProduct = null;
        target.competingYewuTv = null;
        target.competingDateTv = null;
        target.compentingRound = null;
        target.competingCompanysTv = null;
        target.topDivider = null;
    }
}
