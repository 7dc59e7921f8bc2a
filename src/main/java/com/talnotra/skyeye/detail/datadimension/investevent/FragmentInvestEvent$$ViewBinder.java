/*
 * Binds FragmentInvestEvent's pull-to-refresh list, empty image and no-network image by id, and
 * forwards taps on the no-network image to the fragment's onClick, which repeats the first-page
 * load. unbind clears the three fields when the fragment calls ButterKnife.unbind in
 * onDestroyView.
 */
package com.talnotra.skyeye.detail.datadimension.investevent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class FragmentInvestEvent$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.investevent.FragmentInvestEvent> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description when its id is missing, so the fragment's
        // layout must contain all three.
        view = finder.findRequiredView(source, R.id.investevent_ptr, "field 'investeventPtr'");
        target.investeventPtr = finder.castView(view, R.id.investevent_ptr, "field 'investeventPtr'");
        view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
        target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
        view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.investeventPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
    }
}
