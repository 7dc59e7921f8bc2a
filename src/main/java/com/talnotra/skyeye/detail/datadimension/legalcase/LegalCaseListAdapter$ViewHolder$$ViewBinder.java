/*
 * Connects a LegalCaseListAdapter row holder to its row view. bind finds the title text, the
 * case-number text and the divider by id and stores them on the holder, and unbind clears all
 * three.
 */
package com.talnotra.skyeye.detail.datadimension.legalcase;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class LegalCaseListAdapter$ViewHolder$$ViewBinder<T extends LegalCaseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is absent from the row
        // layout.
        view = finder.findRequiredView(source, R.id.legal_case_title_tv, "field 'legalCaseTitleTv'");
        target.legalCaseTitleTv = finder.castView(view, R.id.legal_case_title_tv, "field 'legalCaseTitleTv'");
        view = finder.findRequiredView(source, R.id.legal_case_num_tv, "field 'legalCaseNumTv'");
        target.legalCaseNumTv = finder.castView(view, R.id.legal_case_num_tv, "field 'legalCaseNumTv'");
        view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
        target.baseLine = view;
    }

    @Override
    public void unbind(T target) {
        target.legalCaseTitleTv = null;
        target.legalCaseNumTv = null;
        target.baseLine = null;
    }
}
