/*
 * Connects ClickPhoto to its inflated layout: bind looks up the photo view, stores it in the
 * activity's field and forwards its clicks to onViewClicked, and unbind clears the field again.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

public class ClickPhoto$$ViewBinder<T extends ClickPhoto> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so the
        // layout and the field must agree.
        view = (View) finder.findRequiredView(source, R.id.clickphoto, "field 'clickphoto' and method 'onViewClicked'");
        target.clickphoto = (SimpleDraweeView) finder.castView(view, R.id.clickphoto, "field 'clickphoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.clickphoto = null;
    }
}
