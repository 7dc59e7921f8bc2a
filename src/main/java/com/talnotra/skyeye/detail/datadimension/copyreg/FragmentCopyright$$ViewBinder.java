/*
 * Binds three views from the fragment's layout into its fields by id, and sends clicks on the
 * no-network image to target.onClick. Each lookup uses the quoted description in its failure
 * message; unbind clears the same three fields.
 */
package com.talnotra.skyeye.detail.datadimension.copyreg;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class FragmentCopyright$$ViewBinder<T extends FragmentCopyright> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.copyregPtr = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.copyreg_ptr, "field 'copyregPtr'"), R.id.copyreg_ptr, "field 'copyregPtr'");
        target.emptyContentIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");
        View view = (View) finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = (ImageView) finder.castView(view, R.id.no_network, "field 'noNetwork'");
        // DebouncingOnClickListener collapses rapid repeat taps into one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Because this field is nulled here, the fragment null-checks copyregPtr in its error
        // callback.
        target.copyregPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
    }
}
