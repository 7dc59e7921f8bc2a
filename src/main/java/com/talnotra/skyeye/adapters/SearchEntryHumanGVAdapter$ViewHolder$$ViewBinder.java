/*
 * Connects SearchEntryHumanGVAdapter.ViewHolder to a person cell. bind finds the initial-letter
 * text, the SimpleDraweeView for the head image, and the name and company texts, casting each to
 * its field type. unbind nulls all four.
 */
package com.talnotra.skyeye.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class SearchEntryHumanGVAdapter$ViewHolder$$ViewBinder<T extends SearchEntryHumanGVAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // An id missing from the cell layout makes findRequiredView fail with a message naming the
        // quoted field, and a view of the wrong type fails in castView.
        view = finder.findRequiredView(source, R.id.demo1_title_tv, "field 'demo1TitleTv'");
        target.demo1TitleTv = (TextView) finder.castView(view, R.id.demo1_title_tv, "field 'demo1TitleTv'");
        view = finder.findRequiredView(source, R.id.demo1_title_iv, "field 'demo1TitleIv'");
        target.demo1TitleIv = (SimpleDraweeView) finder.castView(view, R.id.demo1_title_iv, "field 'demo1TitleIv'");
        view = finder.findRequiredView(source, R.id.demo1_name_tv, "field 'demo1NameTv'");
        target.demo1NameTv = (TextView) finder.castView(view, R.id.demo1_name_tv, "field 'demo1NameTv'");
        view = finder.findRequiredView(source, R.id.demo1_company_tv, "field 'demo1CompanyTv'");
        target.demo1CompanyTv = (TextView) finder.castView(view, R.id.demo1_company_tv, "field 'demo1CompanyTv'");
    }

    @Override
    public void unbind(T target) {
        target.demo1TitleTv = null;
        target.demo1TitleIv = null;
        target.demo1NameTv = null;
        target.demo1CompanyTv = null;
    }
}
