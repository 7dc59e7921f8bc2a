/*
 * Binds the fragment's view fields and click handling once its layout is inflated. bind looks up
 * each required view by id inside source and casts it into the matching field on target. For six
 * ids it attaches a debouncing listener that forwards every click to the target's single onClick,
 * which tells them apart by view id. unbind clears the eight fields again, so bind must run before
 * any of them is read.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class FragmentPageExploreBoss$$ViewBinder<T extends FragmentPageExploreBoss> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string goes into the error ButterKnife raises when this id is absent
        // from the layout, so a renamed or removed view fails at bind time instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.search_rl, "field 'searchRl' and method 'onClick'");
        target.searchRl = finder.castView(view, R.id.search_rl, "field 'searchRl'");
        // The debouncing listener lets rapid repeated taps through as one call to onClick, so a
        // double tap does not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views are only stored for later use by the fragment; they get no click
        // listener.
        target.rlSearchHuman = finder.castView(finder.findRequiredView(source, R.id.rl_search_human, "field 'rlSearchHuman'"), R.id.rl_search_human, "field 'rlSearchHuman'");
        target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
        target.svRoot = finder.castView(finder.findRequiredView(source, R.id.sv_root, "field 'svRoot'"), R.id.sv_root, "field 'svRoot'");
        view = finder.findRequiredView(source, R.id.search_iv_scan_card_copy, "field 'searchIvScanCardCopy' and method 'onClick'");
        target.searchIvScanCardCopy = finder.castView(view, R.id.search_iv_scan_card_copy, "field 'searchIvScanCardCopy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_ib_vioce_copy, "field 'searchIbVioceCopy' and method 'onClick'");
        target.searchIbVioceCopy = finder.castView(view, R.id.search_ib_vioce_copy, "field 'searchIbVioceCopy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_iv_scan_card, "field 'searchIvScanCard' and method 'onClick'");
        target.searchIvScanCard = finder.castView(view, R.id.search_iv_scan_card, "field 'searchIvScanCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_ib_vioce, "field 'searchIbVioce' and method 'onClick'");
        target.searchIbVioce = finder.castView(view, R.id.search_ib_vioce, "field 'searchIbVioce'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view has a click listener but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.txt_search_copy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped here; the listeners set in bind stay on the views
        // themselves.
        target.searchRl = null;
        target.rlSearchHuman = null;
        target.llRoot = null;
        target.svRoot = null;
        target.searchIvScanCardCopy = null;
        target.searchIbVioceCopy = null;
        target.searchIvScanCard = null;
        target.searchIbVioce = null;
    }
}
