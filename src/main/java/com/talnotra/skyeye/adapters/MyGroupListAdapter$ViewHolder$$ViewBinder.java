/*
 * Binds the single group-name TextView of MyGroupListAdapter.ViewHolder by id through the
 * ButterKnife finder, failing if it is missing or of the wrong type; unbind nulls it again.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class MyGroupListAdapter$ViewHolder$$ViewBinder<T extends MyGroupListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvGroupName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'"), R.id.tv_group_name, "field 'tvGroupName'");
    }

    @Override
    public void unbind(T target) {
        target.tvGroupName = null;
    }
}
