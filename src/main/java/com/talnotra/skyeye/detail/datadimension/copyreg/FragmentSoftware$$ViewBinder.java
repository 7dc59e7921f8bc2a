/*
 * Attaches the three views of a FragmentSoftware to its fields by id, casting each to the field's
 * type, and fails if any id is missing from the source. The retry image also gets a click listener
 * that calls the fragment's onClick. unbind sets the same three fields back to null, so the
 * fragment must not touch them after that.
 */
package com.talnotra.skyeye.detail.datadimension.copyreg;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class FragmentSoftware$$ViewBinder<T extends FragmentSoftware> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.copyreg_ptr, "field 'copyregPtr'");
    target.copyregPtr = (PullToRefreshListView) finder.castView(view, R.id.copyreg_ptr, "field 'copyregPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = (ImageView) finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = (ImageView) finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // The debouncing listener lets only one of several rapid taps through, so a burst of taps on
    // the retry image does not start several first-page loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.copyregPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
  }
}
