/*
 * Binds the views of PersonMessageActivity for ButterKnife. bind looks up each required view in
 * source by its id, casts it into the matching field of the target and, for the eleven ids that
 * PersonMessageActivity lists in its @OnClick annotation, attaches a listener that forwards the
 * click to target.onViewClicked. unbind clears the same fields afterwards so the target no longer
 * holds the views. The description strings passed with each lookup name the field or method in the
 * error that ButterKnife raises when a view is missing or has the wrong type.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.R;

/**
 * The type bound T lets bind write the activity's package-private view fields directly, since this
 * class is in the same package.
 */
public class PersonMessageActivity$$ViewBinder<T extends PersonMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the layout
    // has no view with this id, so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.personage_call_back, "field 'personageCallBack' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type, here ImageView, and fails
    // with the description text if the layout declares a different widget type.
    target.personageCallBack = finder.castView(view, R.id.personage_call_back, "field 'personageCallBack'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, and it hands the view to doClick so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.presonage_message_title, "field 'presonageMessageTitle' and method 'onViewClicked'");
    target.presonageMessageTitle = finder.castView(view, R.id.presonage_message_title, "field 'presonageMessageTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_detail_title, "field 'rlDetailTitle' and method 'onViewClicked'");
    target.rlDetailTitle = finder.castView(view, R.id.rl_detail_title, "field 'rlDetailTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.right_to, "field 'rightTo' and method 'onViewClicked'");
    target.rightTo = finder.castView(view, R.id.right_to, "field 'rightTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The portrait, the value text views, the rightTo1 to rightTo4 arrows and personMessage are
    // bound without listeners because they are not in the @OnClick list; clicks on the portrait
    // reach the surrounding rlPersonageHead row.
    view = finder.findRequiredView(source, R.id.person_head_portrait, "field 'personHeadPortrait'");
    target.personHeadPortrait = finder.castView(view, R.id.person_head_portrait, "field 'personHeadPortrait'");
    view = finder.findRequiredView(source, R.id.rl_personage_head, "field 'rlPersonageHead' and method 'onViewClicked'");
    target.rlPersonageHead = finder.castView(view, R.id.rl_personage_head, "field 'rlPersonageHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.right_to1, "field 'rightTo1'");
    target.rightTo1 = finder.castView(view, R.id.right_to1, "field 'rightTo1'");
    view = finder.findRequiredView(source, R.id.rl_person_nickname, "field 'rlPersonNickname' and method 'onViewClicked'");
    target.rlPersonNickname = finder.castView(view, R.id.rl_person_nickname, "field 'rlPersonNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.right_to2, "field 'rightTo2'");
    target.rightTo2 = finder.castView(view, R.id.right_to2, "field 'rightTo2'");
    view = finder.findRequiredView(source, R.id.rl_person_company, "field 'rlPersonCompany' and method 'onViewClicked'");
    target.rlPersonCompany = finder.castView(view, R.id.rl_person_company, "field 'rlPersonCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_duty, "field 'tvDuty'");
    target.tvDuty = finder.castView(view, R.id.tv_duty, "field 'tvDuty'");
    view = finder.findRequiredView(source, R.id.right_to3, "field 'rightTo3'");
    target.rightTo3 = finder.castView(view, R.id.right_to3, "field 'rightTo3'");
    view = finder.findRequiredView(source, R.id.rl_person_duty, "field 'rlPersonDuty' and method 'onViewClicked'");
    target.rlPersonDuty = finder.castView(view, R.id.rl_person_duty, "field 'rlPersonDuty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.right_to4, "field 'rightTo4'");
    target.rightTo4 = finder.castView(view, R.id.right_to4, "field 'rightTo4'");
    view = finder.findRequiredView(source, R.id.rl_person_industry, "field 'rlPersonIndustry' and method 'onViewClicked'");
    target.rlPersonIndustry = finder.castView(view, R.id.rl_person_industry, "field 'rlPersonIndustry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item_page, "field 'llItemPage' and method 'onViewClicked'");
    target.llItemPage = finder.castView(view, R.id.ll_item_page, "field 'llItemPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view gets a forwarding listener too, but onViewClicked sends its id to the
    // default case, so its clicks do nothing.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView' and method 'onViewClicked'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last lookup has no listener; after it returns, every field that unbind clears has been
    // assigned.
    view = finder.findRequiredView(source, R.id.person_message, "field 'personMessage'");
    target.personMessage = finder.castView(view, R.id.person_message, "field 'personMessage'");
  }

  @Override
  public void unbind(T target) {
    target.personageCallBack = null;
    target.presonageMessageTitle = null;
    target.rlDetailTitle = null;
    target.rightTo = null;
    target.personHeadPortrait = null;
    target.rlPersonageHead = null;
    target.tvVersion = null;
    target.rightTo1 = null;
    target.rlPersonNickname = null;
    target.tvCompany = null;
    target.rightTo2 = null;
    target.rlPersonCompany = null;
    target.tvDuty = null;
    target.rightTo3 = null;
    target.rlPersonDuty = null;
    target.tvIndustry = null;
    target.rightTo4 = null;
    target.rlPersonIndustry = null;
    target.llItemPage = null;
    target.scrollView = null;
    target.personMessage = null;
  }
}
