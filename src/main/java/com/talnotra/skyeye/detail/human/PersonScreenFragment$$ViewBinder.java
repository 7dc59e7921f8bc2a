/*
 * Attaches PersonScreenFragment's three bound views from the inflated layout and wires the fl_know
 * view's clicks to the fragment's onClick; unbind clears the same three fields so the fragment
 * holds no views after its view is destroyed.
 */
package com.talnotra.skyeye.detail.human;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.SlideBar;

public class PersonScreenFragment$$ViewBinder<T extends PersonScreenFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the layout lacks the id, so
        // every id here must exist in the inflated layout.
        target.slideBar = (SlideBar) finder.castView((View) finder.findRequiredView(source, R.id.slideBar, "field 'slideBar'"), R.id.slideBar, "field 'slideBar'");
        target.list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, android.R.id.list, "field 'list'"), android.R.id.list, "field 'list'");
        View fl_know = (View) finder.findRequiredView(source, R.id.fl_know, "field 'flKnow' and method 'onClick'");
        target.flKnow = (FrameLayout) finder.castView(fl_know, R.id.fl_know, "field 'flKnow'");
        // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
        fl_know.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.slideBar = null;
        target.list = null;
        target.flKnow = null;
    }
}
