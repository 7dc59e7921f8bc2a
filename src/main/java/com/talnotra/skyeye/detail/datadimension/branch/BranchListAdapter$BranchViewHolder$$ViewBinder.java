/*
 * Binds the three views of one branch row into a BranchViewHolder. bind finds each required view
 * by id, casts the name text and the look-at-all container to their field types, and stores the
 * divider as a plain View without a cast. unbind sets all three fields to null.
 */
package com.talnotra.skyeye.detail.datadimension.branch;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class BranchListAdapter$BranchViewHolder$$ViewBinder<T extends BranchListAdapter.BranchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.branch_name_tv, "field 'branchNameTv'");
    target.branchNameTv = finder.castView(view, R.id.branch_name_tv, "field 'branchNameTv'");
    view = finder.findRequiredView(source, R.id.look_at_all, "field 'lookAtAll'");
    target.lookAtAll = finder.castView(view, R.id.look_at_all, "field 'lookAtAll'");
    view = finder.findRequiredView(source, R.id.base_line, "field 'baseLine'");
    target.baseLine = view;
  }

  @Override
  public void unbind(T target) {
    target.branchNameTv = null;
    target.lookAtAll = null;
    target.baseLine = null;
  }
}
