/*
 * Binds the six views of a surrounding-risk item row onto a RimViewHolder and nulls them on
 * unbind. It uses the same ids as the own-risk row for the icon, count, arrow and right-hand
 * block. Only the title id, tv_company_risk_rim, and the separator id, rim_line, differ. A row
 * layout therefore needs all six ids, or findRequiredView fails for the named field.
 */
package com.talnotra.skyeye.detail.datadimension.risk.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

/**
 * ComRiskEvaluatAdapter.RimViewHolder$$ViewBinder
 */
public class ComRiskEvaluatAdapter$RimViewHolder$$ViewBinder<T extends ComRiskEvaluatAdapter.RimViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T holder, Object source) {
        View iconView = (View) finder.findRequiredView(source, R.id.iv_company_risk_own, "field 'ivCompanyRiskOwn'");
        holder.ivCompanyRiskOwn = (ImageView) finder.castView(iconView, R.id.iv_company_risk_own, "field 'ivCompanyRiskOwn'");
        View titleView = (View) finder.findRequiredView(source, R.id.tv_company_risk_rim, "field 'tvCompanyRiskRim'");
        holder.tvCompanyRiskRim = (TextView) finder.castView(titleView, R.id.tv_company_risk_rim, "field 'tvCompanyRiskRim'");
        View countView = (View) finder.findRequiredView(source, R.id.tv_company_risk_count, "field 'tvCompanyRiskCount'");
        holder.tvCompanyRiskCount = (TextView) finder.castView(countView, R.id.tv_company_risk_count, "field 'tvCompanyRiskCount'");
        View backView = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        holder.ivBack = (ImageView) finder.castView(backView, R.id.iv_back, "field 'ivBack'");
        View rightView = (View) finder.findRequiredView(source, R.id.ll_risk_right, "field 'llRiskRight'");
        holder.llRiskRight = (LinearLayout) finder.castView(rightView, R.id.ll_risk_right, "field 'llRiskRight'");
        // The separator is kept as a plain View, so it is assigned without castView.
        View lineView = (View) finder.findRequiredView(source, R.id.rim_line, "field 'rimLine'");
        holder.rimLine = lineView;
    }

    @Override
    public void unbind(T holder) {
        holder.ivCompanyRiskOwn = null;
        holder.tvCompanyRiskRim = null;
        holder.tvCompanyRiskCount = null;
        holder.ivBack = null;
        holder.llRiskRight = null;
        holder.rimLine = null;
    }
}
