/*
 * Connects SearchEntryComGVAdapter.ViewHolder to a grid cell. bind looks up the icon, title,
 * hot-rate image and red-dot image by id and stores them in the holder, and unbind sets all four
 * back to null. A cell layout lacking any of these ids makes findRequiredView fail, and the
 * message names the quoted field.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class SearchEntryComGVAdapter$ViewHolder$$ViewBinder<T extends SearchEntryComGVAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
        target.ivItem = (ImageView) finder.castView(view, R.id.iv_item, "field 'ivItem'");
        view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
        target.tvItem = (TextView) finder.castView(view, R.id.tv_item, "field 'tvItem'");
        view = finder.findRequiredView(source, R.id.search_rate_hot_right, "field 'searchratehot'");
        target.searchratehot = (ImageView) finder.castView(view, R.id.search_rate_hot_right, "field 'searchratehot'");
        view = finder.findRequiredView(source, R.id.tab_iv_redpoint, "field 'tabIvRedpoint'");
        target.tabIvRedpoint = (ImageView) finder.castView(view, R.id.tab_iv_redpoint, "field 'tabIvRedpoint'");
    }

    /**
     * Nulling the fields releases the holder's references to the cell's views.
     */
    @Override
    public void unbind(T target) {
        target.ivItem = null;
        target.tvItem = null;
        target.searchratehot = null;
        target.tabIvRedpoint = null;
    }
}
