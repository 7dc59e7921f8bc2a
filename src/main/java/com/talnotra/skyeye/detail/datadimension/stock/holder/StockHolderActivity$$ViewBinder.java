/*
 * Fills the shareholder screen's view fields from the layout and sends clicks on six views to the
 * activity's single onClick handler. bind looks up each required view in the source by id and
 * casts it to the field's type. Each clickable view gets its own DebouncingOnClickListener that
 * calls target.onClick with the clicked view, so the handler must tell the views apart by id.
 * unbind later clears the nine view fields but leaves the listeners in place.
 */
package com.talnotra.skyeye.detail.datadimension.stock.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class StockHolderActivity$$ViewBinder<T extends StockHolderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.appTitleName = finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
    // One local is reused for each view that needs both a field and a click listener, so the
    // listener is attached to the same instance that was just stored.
    View view;
    view = (View) finder.findRequiredView(source, R.id.per_tv, "field 'perTv' and method 'onClick'");
    target.perTv = finder.castView(view, R.id.per_tv, "field 'perTv'");
    // The debouncing wrapper drops a click that comes in right after another one, so a quick
    // double tap on a paging control sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.chose_tv, "field 'choseTv' and method 'onClick'");
    target.choseTv = finder.castView(view, R.id.chose_tv, "field 'choseTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = finder.castView(view, R.id.next_tv, "field 'nextTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ptrList = finder.castView((View) finder.findRequiredView(source, R.id.ptr_list, "field 'ptrList'"), R.id.ptr_list, "field 'ptrList'");
    target.loadingView = finder.castView((View) finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
    view = (View) finder.findRequiredView(source, R.id.nonet_view, "field 'nonetView' and method 'onClick'");
    target.nonetView = finder.castView(view, R.id.nonet_view, "field 'nonetView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadingLayout = finder.castView((View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
    target.changeBar = finder.castView((View) finder.findRequiredView(source, R.id.change_bar, "field 'changeBar'"), R.id.change_bar, "field 'changeBar'");
    // The back and logo views are looked up only to attach the click listener; no field holds
    // them, so unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared; listeners already set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.appTitleName = null;
    target.perTv = null;
    target.choseTv = null;
    target.nextTv = null;
    target.ptrList = null;
    target.loadingView = null;
    target.nonetView = null;
    target.loadingLayout = null;
    target.changeBar = null;
  }
}
