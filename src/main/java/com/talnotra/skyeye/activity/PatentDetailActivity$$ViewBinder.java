/*
 * Binds the views of the patent detail layout to a PatentDetailActivity's fields and clears them
 * again. bind finds each view by id in source, casts it to the field's type and assigns it on
 * target: eleven text rows, the back icon and the logo icon. The back and logo icons also get a
 * debounced click listener that forwards to target.onClick, which switches on the view id. unbind
 * sets all thirteen fields back to null.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class PatentDetailActivity$$ViewBinder<T extends PatentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A required view that is absent, or one of the wrong class, makes the lookup or cast fail with
   * the quoted field description. Binding stops at that view, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvItemDetailTitle = finder.castView(finder.findRequiredView(source, R.id.tv_item_detail_title, "field 'mTvItemDetailTitle'"), R.id.tv_item_detail_title, "field 'mTvItemDetailTitle'");
    target.mTvItemDetail1 = finder.castView(finder.findRequiredView(source, R.id.tv_item_detail_1, "field 'mTvItemDetail1'"), R.id.tv_item_detail_1, "field 'mTvItemDetail1'");
    target.mTvItemDetail2 = finder.castView(finder.findRequiredView(source, R.id.tv_item_detail_2, "field 'mTvItemDetail2'"), R.id.tv_item_detail_2, "field 'mTvItemDetail2'");
    target.mTvItemDetail3 = finder.castView(finder.findRequiredView(source, R.id.tv_item_detail_3, "field 'mTvItemDetail3'"), R.id.tv_item_detail_3, "field 'mTvItemDetail3'");
    target.mTvItemDetail4 = finder.castView(finder.findRequiredView(source, R.id.tv_item_detail_4, "field 'mTvItemDetail4'"), R.id.tv_item_detail_4, "field 'mTvItemDetail4'");
    target.mTvItemDetail5 = finder.castView(finder.findRequiredView(source, R.id.tv_item_detail_5, "field 'mTvItemDetail5'"), R.id.tv_item_detail_5, "field 'mTvItemDetail5'");
    target.mTvItemDetail6 = finder.castView(finder.findRequiredView(source, R.id.tv_item_detail_6, "field 'mTvItemDetail6'"), R.id.tv_item_detail_6, "field 'mTvItemDetail6'");
    target.mTvItemDetail7 = finder.castView(finder.findRequiredView(source, R.id.tv_item_detail_7, "field 'mTvItemDetail7'"), R.id.tv_item_detail_7, "field 'mTvItemDetail7'");
    target.mTvItemDetail8 = finder.castView(finder.findRequiredView(source, R.id.tv_item_detail_8, "field 'mTvItemDetail8'"), R.id.tv_item_detail_8, "field 'mTvItemDetail8'");
    target.mTvItemDetailm = finder.castView(finder.findRequiredView(source, R.id.tv_item_detail_m, "field 'mTvItemDetailm'"), R.id.tv_item_detail_m, "field 'mTvItemDetailm'");
    target.mTvItemDetailn = finder.castView(finder.findRequiredView(source, R.id.tv_item_detail_n, "field 'mTvItemDetailn'"), R.id.tv_item_detail_n, "field 'mTvItemDetailn'");
    // The found view is held in the local so the same instance can both be stored and receive the
    // listener; the logo lookup reuses it.
    view = finder.findRequiredView(source, R.id.court_detail_iv_back, "field 'courtDetailIvBack' and method 'onClick'");
    target.courtDetailIvBack = finder.castView(view, R.id.court_detail_iv_back, "field 'courtDetailIvBack'");
    // Debouncing lets only the first of several rapid repeated taps reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo' and method 'onClick'");
    target.detailTitleIvLogo = finder.castView(view, R.id.detail_title_iv_logo, "field 'detailTitleIvLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. Any later access to these fields on target, from
   * onClick or initEvents, would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mTvItemDetailTitle = null;
    target.mTvItemDetail1 = null;
    target.mTvItemDetail2 = null;
    target.mTvItemDetail3 = null;
    target.mTvItemDetail4 = null;
    target.mTvItemDetail5 = null;
    target.mTvItemDetail6 = null;
    target.mTvItemDetail7 = null;
    target.mTvItemDetail8 = null;
    target.mTvItemDetailm = null;
    target.mTvItemDetailn = null;
    target.courtDetailIvBack = null;
    target.detailTitleIvLogo = null;
  }
}
