/*
 * Wires the twelve text views of the dishonest-record detail layout into a
 * DishonestDetailActivity. bind finds each required view by id in the source, casts it into the
 * target's field, and gives the title-bar back and logo views click handlers that forward to
 * target.onClick. unbind nulls the same twelve fields. The layout has to be in place before bind
 * runs, since any missing id stops the binding with an error.
 */
package com.talnotra.skyeye.detail.datadimension.dishonest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class DishonestDetailActivity$$ViewBinder<T extends DishonestDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners can call back into it; the finder decides how
   * source is searched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the member in the error raised when the id is missing or the view
    // cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.dishonest_name_tv, "field 'dishonestNameTv'");
    target.dishonestNameTv = finder.castView(view, R.id.dishonest_name_tv, "field 'dishonestNameTv'");
    // The same title id is bound on the court screen as well; each binder searches its own source,
    // so each screen's layout must contain it.
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.dishonest_detail_cardnum_tv, "field 'dishonestDetailCardnumTv'");
    target.dishonestDetailCardnumTv = finder.castView(view, R.id.dishonest_detail_cardnum_tv, "field 'dishonestDetailCardnumTv'");
    view = finder.findRequiredView(source, R.id.dishonest_detail_areaname_tv, "field 'dishonestDetailAreanameTv'");
    target.dishonestDetailAreanameTv = finder.castView(view, R.id.dishonest_detail_areaname_tv, "field 'dishonestDetailAreanameTv'");
    view = finder.findRequiredView(source, R.id.dishonest_detail_regdate_tv, "field 'dishonestDetailRegdateTv'");
    target.dishonestDetailRegdateTv = finder.castView(view, R.id.dishonest_detail_regdate_tv, "field 'dishonestDetailRegdateTv'");
    view = finder.findRequiredView(source, R.id.dishonest_detail_publishdate_tv, "field 'dishonestDetailPublishdateTv'");
    target.dishonestDetailPublishdateTv = finder.castView(view, R.id.dishonest_detail_publishdate_tv, "field 'dishonestDetailPublishdateTv'");
    view = finder.findRequiredView(source, R.id.dishonest_detail_gistunit_tv, "field 'dishonestDetailGistunitTv'");
    target.dishonestDetailGistunitTv = finder.castView(view, R.id.dishonest_detail_gistunit_tv, "field 'dishonestDetailGistunitTv'");
    view = finder.findRequiredView(source, R.id.dishonest_detail_courtname_tv, "field 'dishonestDetailCourtnameTv'");
    target.dishonestDetailCourtnameTv = finder.castView(view, R.id.dishonest_detail_courtname_tv, "field 'dishonestDetailCourtnameTv'");
    view = finder.findRequiredView(source, R.id.dishonest_detail_casecode_tv, "field 'dishonestDetailCasecodeTv'");
    target.dishonestDetailCasecodeTv = finder.castView(view, R.id.dishonest_detail_casecode_tv, "field 'dishonestDetailCasecodeTv'");
    view = finder.findRequiredView(source, R.id.dishonest_detail_gistid_tv, "field 'dishonestDetailGistidTv'");
    target.dishonestDetailGistidTv = finder.castView(view, R.id.dishonest_detail_gistid_tv, "field 'dishonestDetailGistidTv'");
    view = finder.findRequiredView(source, R.id.dishonest_detail_duty_tv, "field 'dishonestDetailDutyTv'");
    target.dishonestDetailDutyTv = finder.castView(view, R.id.dishonest_detail_duty_tv, "field 'dishonestDetailDutyTv'");
    view = finder.findRequiredView(source, R.id.dishonest_detail_performance_tv, "field 'dishonestDetailPerformanceTv'");
    target.dishonestDetailPerformanceTv = finder.castView(view, R.id.dishonest_detail_performance_tv, "field 'dishonestDetailPerformanceTv'");
    // Back and logo both reach one onClick on the target, which switches on the view id.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same forwarding as the back button; the activity's switch sends this id to goToMain.
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the view fields; listeners attached in bind remain on the views and keep a
   * reference to the target.
   */
  @Override public void unbind(T target) {
    target.dishonestNameTv = null;
    target.appTitleName = null;
    target.dishonestDetailCardnumTv = null;
    target.dishonestDetailAreanameTv = null;
    target.dishonestDetailRegdateTv = null;
    target.dishonestDetailPublishdateTv = null;
    target.dishonestDetailGistunitTv = null;
    target.dishonestDetailCourtnameTv = null;
    target.dishonestDetailCasecodeTv = null;
    target.dishonestDetailGistidTv = null;
    target.dishonestDetailDutyTv = null;
    target.dishonestDetailPerformanceTv = null;
  }
}
