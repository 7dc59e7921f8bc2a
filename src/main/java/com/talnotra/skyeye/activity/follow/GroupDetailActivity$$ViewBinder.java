/*
 * Binds the group detail screen's layout views into the activity's fields. For each view, bind
 * looks it up by id in source and casts it to the field's type. Four of those views also get a
 * click listener that passes the click on to target.onClick: the back icon, the save text, the
 * name field and the add row. unbind sets the same eleven fields back to null.
 */
package com.talnotra.skyeye.activity.follow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;

/**
 * The type parameter lets the same binder fill fields of GroupDetailActivity or any subclass of
 * it.
 */
public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error quoting the description string when an id is not found in
   * source, so each id listed here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener suppresses rapid repeat clicks before handing the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views that have no click handler are found and cast in a single expression.
    target.titleTvGroupName = finder.castView(finder.findRequiredView(source, R.id.title_tv_group_name, "field 'titleTvGroupName'"), R.id.title_tv_group_name, "field 'titleTvGroupName'");
    view = finder.findRequiredView(source, R.id.title_tv_commit, "field 'titleTvCommit' and method 'onClick'");
    target.titleTvCommit = finder.castView(view, R.id.title_tv_commit, "field 'titleTvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlHeader = finder.castView(finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'"), R.id.rl_header, "field 'rlHeader'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName' and method 'onClick'");
    target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvCompanyGroup = finder.castView(finder.findRequiredView(source, R.id.tv_company_group, "field 'tvCompanyGroup'"), R.id.tv_company_group, "field 'tvCompanyGroup'");
    target.groupCompanyLv = finder.castView(finder.findRequiredView(source, R.id.group_company_lv, "field 'groupCompanyLv'"), R.id.group_company_lv, "field 'groupCompanyLv'");
    target.empty_iv = finder.castView(finder.findRequiredView(source, R.id.empty_iv, "field 'empty_iv'"), R.id.empty_iv, "field 'empty_iv'");
    view = finder.findRequiredView(source, R.id.ll_group_detail_add, "field 'llGroupDetailAdd' and method 'onClick'");
    target.llGroupDetailAdd = finder.castView(view, R.id.ll_group_detail_add, "field 'llGroupDetailAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.loadingLayout = finder.castView(finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.titleTvGroupName = null;
    target.titleTvCommit = null;
    target.rlHeader = null;
    target.tvGroupName = null;
    target.tvCompanyGroup = null;
    target.groupCompanyLv = null;
    target.empty_iv = null;
    target.llGroupDetailAdd = null;
    target.loadingLayout = null;
    target.loadingView = null;
  }
}
