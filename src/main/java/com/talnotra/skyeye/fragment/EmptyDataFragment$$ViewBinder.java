/*
 * Connects EmptyDataFragment's fields to the views in the fragment's layout and routes the find
 * button's clicks to its onClick method. bind fills every field from a source, and unbind clears
 * those same fields again, so bind has to run before the fragment reads any of them.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.RoundProgressBar;

public class EmptyDataFragment$$ViewBinder<T extends EmptyDataFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks up a view by id with findRequiredView and then casts it to the field's type
   * with castView. The quoted text names the field or method, so a lookup or cast that fails can
   * report which one it was.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_xr_icon, "field 'rl_xr_icon'");
    target.rl_xr_icon = finder.castView(view, R.id.rl_xr_icon, "field 'rl_xr_icon'");
    view = finder.findRequiredView(source, R.id.sv_xrhelp, "field 'sv_xrhelp'");
    target.sv_xrhelp = finder.castView(view, R.id.sv_xrhelp, "field 'sv_xrhelp'");
    view = finder.findRequiredView(source, R.id.ll_xrhelp_search, "field 'll_xrhelp_search'");
    target.ll_xrhelp_search = finder.castView(view, R.id.ll_xrhelp_search, "field 'll_xrhelp_search'");
    view = finder.findRequiredView(source, R.id.tv_help_text, "field 'tv_help_text'");
    target.tv_help_text = finder.castView(view, R.id.tv_help_text, "field 'tv_help_text'");
    view = finder.findRequiredView(source, R.id.xrhelp_et, "field 'xrhelp_et'");
    target.xrhelp_et = finder.castView(view, R.id.xrhelp_et, "field 'xrhelp_et'");
    view = finder.findRequiredView(source, R.id.ll_help_text_after, "field 'll_help_text_after'");
    target.ll_help_text_after = finder.castView(view, R.id.ll_help_text_after, "field 'll_help_text_after'");
    view = finder.findRequiredView(source, R.id.iv_xr_icon, "field 'iv_xr_icon'");
    target.iv_xr_icon = finder.castView(view, R.id.iv_xr_icon, "field 'iv_xr_icon'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'");
    target.tv_progress = finder.castView(view, R.id.tv_progress, "field 'tv_progress'");
    view = finder.findRequiredView(source, R.id.roundProgressBar, "field 'rpb'");
    target.rpb = finder.castView(view, R.id.roundProgressBar, "field 'rpb'");
    // The button is never stored in a field. Its clicks pass through DebouncingOnClickListener,
    // which calls doClick and from there the fragment's onClick.
    view = finder.findRequiredView(source, R.id.btn_help_find, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears only the nine view fields that bind set. The button listener is left in place because
   * the button is not held in a field.
   */
  @Override public void unbind(T target) {
    target.rl_xr_icon = null;
    target.sv_xrhelp = null;
    target.ll_xrhelp_search = null;
    target.tv_help_text = null;
    target.xrhelp_et = null;
    target.ll_help_text_after = null;
    target.iv_xr_icon = null;
    target.tv_progress = null;
    target.rpb = null;
  }
}
