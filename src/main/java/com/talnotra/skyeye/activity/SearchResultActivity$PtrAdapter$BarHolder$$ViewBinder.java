/*
 * Fills a BarHolder's title icon and title text with the views that have the matching ids in an
 * inflated bar row; unbind sets both fields back to null.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class SearchResultActivity$PtrAdapter$BarHolder$$ViewBinder<T extends SearchResultActivity.PtrAdapter.BarHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws, with the quoted field description, when the row has no view
        // with that id; castView then checks the view against the field's type.
        target.ivSearchTitle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search_title, "field 'ivSearchTitle'"), R.id.iv_search_title, "field 'ivSearchTitle'");
        target.tvSearchTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_title, "field 'tvSearchTitle'"), R.id.tv_search_title, "field 'tvSearchTitle'");
    }

    public void unbind(T target) {
        target.ivSearchTitle = null;
        target.tvSearchTitle = null;
    }
}
