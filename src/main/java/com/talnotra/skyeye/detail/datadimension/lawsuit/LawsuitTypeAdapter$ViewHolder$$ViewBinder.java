/*
 * Connects a LawsuitTypeAdapter row holder to its inflated row: bind finds the text view and the
 * spacer view by id and stores them on the holder, and unbind clears both references.
 */
package com.talnotra.skyeye.detail.datadimension.lawsuit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class LawsuitTypeAdapter$ViewHolder$$ViewBinder<T extends LawsuitTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_resultType_item, "field 'tvResultTypeItem'");
        target.tvResultTypeItem = finder.castView(view, R.id.tv_resultType_item, "field 'tvResultTypeItem'");
        view = finder.findRequiredView(source, R.id.view_item, "field 'viewItem'");
        // The spacer stays a plain View, so no cast is needed.
        target.viewItem = view;
    }

    @Override
    public void unbind(T target) {
        target.tvResultTypeItem = null;
        target.viewItem = null;
    }
}
