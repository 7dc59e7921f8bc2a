/*
 * Looks up each required view by id in the source, casts it into the matching field of the target
 * activity, and routes clicks on four of those views to the activity's single onClick method. The
 * back view is wired for clicks only and is never stored. unbind later clears the seven stored
 * fields, so bind must run first and unbind undoes only what bind assigned.
 */
package com.talnotra.skyeye.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * The type bound lets the same binder fill the fields of any subclass of the search activity.
 */
public class SearchCompanyActivity$$ViewBinder<T extends SearchCompanyActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the source; the description string names
        // the field and method for that error.
        view = finder.findRequiredView(source, R.id.search_search_tv, "field 'searchSearchTv' and method 'onClick'");

        target.searchSearchTv = finder.castView(view, R.id.search_search_tv, "field 'searchSearchTv'");
        // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.search_clean_iv, "field 'searchCleanIv' and method 'onClick'");

        target.searchCleanIv = finder.castView(view, R.id.search_clean_iv, "field 'searchCleanIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The input, the two layouts and the content frame are only stored; no listener is
        // attached here.
        view = finder.findRequiredView(source, R.id.search_input_et, "field 'searchInputEt'");

        target.searchInputEt = finder.castView(view, R.id.search_input_et, "field 'searchInputEt'");

        view = finder.findRequiredView(source, R.id.search_input_rl, "field 'searchInputRl'");

        target.searchInputRl = finder.castView(view, R.id.search_input_rl, "field 'searchInputRl'");

        view = finder.findRequiredView(source, R.id.search_title_rl, "field 'searchTitleRl'");

        target.searchTitleRl = finder.castView(view, R.id.search_title_rl, "field 'searchTitleRl'");

        view = finder.findRequiredView(source, R.id.search_content_fl, "field 'searchContentFl'");

        target.searchContentFl = finder.castView(view, R.id.search_content_fl, "field 'searchContentFl'");

        view = finder.findRequiredView(source, R.id.search_ib_vioce, "field 'searchIbVioce' and method 'onClick'");

        target.searchIbVioce = finder.castView(view, R.id.search_ib_vioce, "field 'searchIbVioce'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back view is wired for clicks but never assigned to a field, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.search_back_iv, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the activity release these views after unbind.
        target.searchSearchTv = null;
        target.searchCleanIv = null;
        target.searchInputEt = null;
        target.searchInputRl = null;
        target.searchTitleRl = null;
        target.searchContentFl = null;
        target.searchIbVioce = null;
    }
}
