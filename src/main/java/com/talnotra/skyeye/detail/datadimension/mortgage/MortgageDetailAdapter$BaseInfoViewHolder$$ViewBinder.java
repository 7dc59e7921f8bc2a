/*
 * Connects the eight TextView fields of MortgageDetailAdapter.BaseInfoViewHolder to the views of
 * an inflated row, and disconnects them again. bind looks up each view by its resource ID through
 * the ButterKnife Finder, casts it to TextView and stores it on the holder. unbind sets the same
 * eight fields back to null, so the holder no longer refers to the row's views.
 */
package com.talnotra.skyeye.detail.datadimension.mortgage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

/**
 * ButterKnife finds this class from the holder's class name when the holder's constructor calls
 * ButterKnife.bind(this, view). The bound on T lets the binder also serve subclasses of the
 * holder.
 */
public class MortgageDetailAdapter$BaseInfoViewHolder$$ViewBinder<T extends MortgageDetailAdapter.BaseInfoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // source is the row View given to ButterKnife.bind. findRequiredView throws if that row
        // has no view with this ID, and its message names the quoted field. So every ID below must
        // exist in the layout the adapter inflates for this holder, item_mortgage_baseinfoitem.
        View view = (View)finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_reg_num_tv, "field \'mortgageDetailBaseinfoRegNumTv\'");
        // castView reports a failure with the same field text if the view found under this ID is
        // not a TextView. The following pairs repeat this lookup-then-cast step.
        target.mortgageDetailBaseinfoRegNumTv = (TextView)finder.castView(view, R.id.mortgage_detail_baseinfo_reg_num_tv, "field \'mortgageDetailBaseinfoRegNumTv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_reg_date_tv, "field \'mortgageDetailBaseinfoRegDateTv\'");
        target.mortgageDetailBaseinfoRegDateTv = (TextView)finder.castView(view, R.id.mortgage_detail_baseinfo_reg_date_tv, "field \'mortgageDetailBaseinfoRegDateTv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_reg_department_tv, "field \'mortgageDetailBaseinfoRegDepartmentTv\'");
        target.mortgageDetailBaseinfoRegDepartmentTv = (TextView)finder.castView(view, R.id.mortgage_detail_baseinfo_reg_department_tv, "field \'mortgageDetailBaseinfoRegDepartmentTv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_type_tv, "field \'mortgageDetailBaseinfoTypeTv\'");
        target.mortgageDetailBaseinfoTypeTv = (TextView)finder.castView(view, R.id.mortgage_detail_baseinfo_type_tv, "field \'mortgageDetailBaseinfoTypeTv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_amount_tv, "field \'mortgageDetailBaseinfoAmountTv\'");
        target.mortgageDetailBaseinfoAmountTv = (TextView)finder.castView(view, R.id.mortgage_detail_baseinfo_amount_tv, "field \'mortgageDetailBaseinfoAmountTv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_overview_term_tv, "field \'mortgageDetailBaseinfoOverviewTermTv\'");
        target.mortgageDetailBaseinfoOverviewTermTv = (TextView)finder.castView(view, R.id.mortgage_detail_baseinfo_overview_term_tv, "field \'mortgageDetailBaseinfoOverviewTermTv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_scope_tv, "field \'mortgageDetailBaseinfoScopeTv\'");
        target.mortgageDetailBaseinfoScopeTv = (TextView)finder.castView(view, R.id.mortgage_detail_baseinfo_scope_tv, "field \'mortgageDetailBaseinfoScopeTv\'");
        view = (View)finder.findRequiredView(source, R.id.mortgage_detail_baseinfo_remark_tv, "field \'mortgageDetailBaseinfoRemarkTv\'");
        target.mortgageDetailBaseinfoRemarkTv = (TextView)finder.castView(view, R.id.mortgage_detail_baseinfo_remark_tv, "field \'mortgageDetailBaseinfoRemarkTv\'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, so the holder keeps no reference to the
        // row's views.
        target.mortgageDetailBaseinfoRegNumTv = null;
        target.mortgageDetailBaseinfoRegDateTv = null;
        target.mortgageDetailBaseinfoRegDepartmentTv = null;
        target.mortgageDetailBaseinfoTypeTv = null;
        target.mortgageDetailBaseinfoAmountTv = null;
        target.mortgageDetailBaseinfoOverviewTermTv = null;
        target.mortgageDetailBaseinfoScopeTv = null;
        target.mortgageDetailBaseinfoRemarkTv = null;
    }
}
