/*
 * Wires ScOrgAdapter.ViewHolder to its row layout. bind fills the four TextView fields and the
 * line view from the row passed as source, and unbind clears them again. The holder's constructor
 * reaches this class through ButterKnife.bind(this, view), so every id named here must exist in
 * the inflated row.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class ScOrgAdapter$ViewHolder$$ViewBinder<T extends ScOrgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // If an id is absent, findRequiredView fails with a message quoting the field text.
        // castView then checks the view's type before the assignment.
        View view;
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = (TextView) finder.castView(view, R.id.text1, "field 'text1'");
        view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
        target.text2 = (TextView) finder.castView(view, R.id.text2, "field 'text2'");
        view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
        target.text3 = (TextView) finder.castView(view, R.id.text3, "field 'text3'");
        view = finder.findRequiredView(source, R.id.text4, "field 'text4'");
        target.text4 = (TextView) finder.castView(view, R.id.text4, "field 'text4'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
    }

    @Override
    public void unbind(T target) {
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.line = null;
    }
}
