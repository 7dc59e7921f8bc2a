/*
 * Binds the appeal form's two text fields, its character counter and its commit button in the
 * fragment. A click on the button is routed to the fragment's onClick through a
 * DebouncingOnClickListener. unbind clears the four fields, but the click listener stays on the
 * button view.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class FragmentDetailComplain$$ViewBinder<T extends FragmentDetailComplain> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mEtComplainContent = finder.castView(finder.<View>findRequiredView(source, R.id.et_complain_content, "field 'mEtComplainContent'"), R.id.et_complain_content, "field 'mEtComplainContent'");
    target.mTvComplainNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_complain_num, "field 'mTvComplainNum'"), R.id.tv_complain_num, "field 'mTvComplainNum'");
    target.mEtComplainAddress = finder.castView(finder.<View>findRequiredView(source, R.id.et_complain_address, "field 'mEtComplainAddress'"), R.id.et_complain_address, "field 'mEtComplainAddress'");
    // The button is looked up once; its description names both the field and the method, so an
    // error for a missing view covers both.
    view = finder.findRequiredView(source, R.id.btn_complain_commit, "field 'mBtnComplainCommit' and method 'onClick'");
    target.mBtnComplainCommit = finder.castView(view, R.id.btn_complain_commit, "field 'mBtnComplainCommit'");
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first click
    // has been handled, so a double tap does not submit the appeal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtComplainContent = null;
    target.mTvComplainNum = null;
    target.mEtComplainAddress = null;
    target.mBtnComplainCommit = null;
  }
}
