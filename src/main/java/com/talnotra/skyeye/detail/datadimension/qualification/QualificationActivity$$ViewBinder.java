/*
 * Wires QualificationActivity's views and clicks. It looks up eight views by id into the
 * activity's fields and attaches click listeners to five views. Each listener forwards to the
 * activity's single onClick, which tells the views apart by id. The title back and logo views get
 * a listener but no field. unbind nulls the eight fields and leaves the listeners on the views.
 */
package com.talnotra.skyeye.detail.datadimension.qualification;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

public class QualificationActivity$$ViewBinder<T extends com.talnotra.skyeye.detail.datadimension.qualification.QualificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'");
    target.appTitleName = finder.castView(view, R.id.app_title_name, "field 'appTitleName'");
    view = finder.findRequiredView(source, R.id.qualification_ptr, "field 'qualificationPtr'");
    target.qualificationPtr = finder.castView(view, R.id.qualification_ptr, "field 'qualificationPtr'");
    view = finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'");
    target.emptyContentIv = finder.castView(view, R.id.empty_content_iv, "field 'emptyContentIv'");
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap on these views
    // reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          // target is final so the anonymous listener can capture it. The call passes the clicked
          // view, whose id onClick switches on.
          target.onClick(v);
        }
        });
    view = finder.findRequiredView(source, R.id.certificate_rl_type, "field 'certificateRlType' and method 'onClick'");
    target.certificateRlType = finder.castView(view, R.id.certificate_rl_type, "field 'certificateRlType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
        });
    view = finder.findRequiredView(source, R.id.ll_certificate_type, "field 'llCertificateType' and method 'onClick'");
    target.llCertificateType = finder.castView(view, R.id.ll_certificate_type, "field 'llCertificateType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
        });
    view = finder.findRequiredView(source, R.id.lv_certificate_item, "field 'lvCertificateItem'");
    target.lvCertificateItem = finder.castView(view, R.id.lv_certificate_item, "field 'lvCertificateItem'");
    view = finder.findRequiredView(source, R.id.certificate_tv, "field 'certificateTv'");
    target.certificateTv = finder.castView(view, R.id.certificate_tv, "field 'certificateTv'");
    // Back and logo are bound only for clicks, and the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.app_title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
        });
    view = finder.findRequiredView(source, R.id.app_title_logo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
        });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared. The five click listeners stay set on the views.
    target.appTitleName = null;
    target.qualificationPtr = null;
    target.emptyContentIv = null;
    target.noNetwork = null;
    target.certificateRlType = null;
    target.llCertificateType = null;
    target.lvCertificateItem = null;
    target.certificateTv = null;
  }
}
