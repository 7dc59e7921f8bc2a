/*
 * Binds the one suggestion TextView of MySuggestAdapter.ViewHolder from a row by id, raising an
 * error if the view is absent or is not a TextView; unbind clears that reference.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class MySuggestAdapter$ViewHolder$$ViewBinder<T extends MySuggestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.suggestItemTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.suggest_item_tv, "field 'suggestItemTv'"), R.id.suggest_item_tv, "field 'suggestItemTv'");
    }

    @Override
    public void unbind(T target) {
        target.suggestItemTv = null;
    }
}
