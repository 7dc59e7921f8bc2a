/*
 * Links StateAdapter.ViewHolder to a category cell. bind finds the single TextView by id and
 * stores it, failing with a message naming the field when the id is absent, and unbind clears it.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class StateAdapter$ViewHolder$$ViewBinder<T extends StateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_resultType_item, "field 'tvResultTypeItem'");
        target.tvResultTypeItem = (TextView) finder.castView(view, R.id.tv_resultType_item, "field 'tvResultTypeItem'");
    }

    @Override
    public void unbind(T target) {
        target.tvResultTypeItem = null;
    }
}
