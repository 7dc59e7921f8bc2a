/*
 * Copies the 26 views a PersonListAdapter.ViewHolder needs out of a source into the holder's
 * fields, and unbind clears the same fields again. For each id, bind asks the ButterKnife Finder
 * to resolve it against the source and then casts the result to the field's declared type. The
 * quoted text only names the field in any failure message. ButterKnife.bind in the ViewHolder
 * constructor reaches this class, so the row layout the adapter inflates must contain every id
 * listed here.
 */
package com.talnotra.skyeye.detail.human;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

/**
 * The type bound lets this binder serve ViewHolder or any subclass, since it only touches the
 * holder's package-visible fields.
 */
public class PersonListAdapter$ViewHolder$$ViewBinder<T extends PersonListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id takes two steps. findRequiredView fails with a message naming the field if the source
   * lacks that id, and castView fails if the view is not of the field's type. One missing or
   * mistyped view therefore aborts the whole bind, and the fields assigned before it keep their
   * views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the holder fields keep the views.
    View view;
    view = finder.findRequiredView(source, R.id.item_person_name, "field 'itemPersonName'");
    target.itemPersonName = finder.castView(view, R.id.item_person_name, "field 'itemPersonName'");
    view = finder.findRequiredView(source, R.id.tv_relate_titlename, "field 'tvRelateTitlename'");
    target.tvRelateTitlename = finder.castView(view, R.id.tv_relate_titlename, "field 'tvRelateTitlename'");
    view = finder.findRequiredView(source, R.id.tv_relate_p1, "field 'tvRelateP1'");
    target.tvRelateP1 = finder.castView(view, R.id.tv_relate_p1, "field 'tvRelateP1'");
    view = finder.findRequiredView(source, R.id.tv_relate_p2, "field 'tvRelateP2'");
    target.tvRelateP2 = finder.castView(view, R.id.tv_relate_p2, "field 'tvRelateP2'");
    view = finder.findRequiredView(source, R.id.tv_relate_p3, "field 'tvRelateP3'");
    target.tvRelateP3 = finder.castView(view, R.id.tv_relate_p3, "field 'tvRelateP3'");
    view = finder.findRequiredView(source, R.id.ll_person_bg, "field 'llPersonBg'");
    target.llPersonBg = finder.castView(view, R.id.ll_person_bg, "field 'llPersonBg'");
    view = finder.findRequiredView(source, R.id.item_firm_counts, "field 'itemFirmCounts'");
    target.itemFirmCounts = finder.castView(view, R.id.item_firm_counts, "field 'itemFirmCounts'");
    // check_all and check_all_btn are two separate views: the adapter toggles whether the first is
    // enabled and whether the second is visible.
    view = finder.findRequiredView(source, R.id.check_all, "field 'checkAll'");
    target.checkAll = finder.castView(view, R.id.check_all, "field 'checkAll'");
    view = finder.findRequiredView(source, R.id.com1_fir_name, "field 'com1FirName'");
    target.com1FirName = finder.castView(view, R.id.com1_fir_name, "field 'com1FirName'");
    view = finder.findRequiredView(source, R.id.com1_fir_address, "field 'com1FirAddress'");
    target.com1FirAddress = finder.castView(view, R.id.com1_fir_address, "field 'com1FirAddress'");
    view = finder.findRequiredView(source, R.id.com1_line1, "field 'com1Line1'");
    target.com1Line1 = finder.castView(view, R.id.com1_line1, "field 'com1Line1'");
    view = finder.findRequiredView(source, R.id.com1_line2_legal, "field 'com1Line2Legal'");
    target.com1Line2Legal = finder.castView(view, R.id.com1_line2_legal, "field 'com1Line2Legal'");
    view = finder.findRequiredView(source, R.id.com1_line2, "field 'com1Line2'");
    target.com1Line2 = finder.castView(view, R.id.com1_line2, "field 'com1Line2'");
    view = finder.findRequiredView(source, R.id.com1_line3_industry, "field 'com1Line3Industry'");
    target.com1Line3Industry = finder.castView(view, R.id.com1_line3_industry, "field 'com1Line3Industry'");
    view = finder.findRequiredView(source, R.id.com1_line3, "field 'com1Line3'");
    target.com1Line3 = finder.castView(view, R.id.com1_line3, "field 'com1Line3'");
    // company_1 contains the com1 views bound above, and company_2 likewise contains the com2
    // views; the adapter hides or shows the containers, not their children.
    view = finder.findRequiredView(source, R.id.company_1, "field 'company1'");
    target.company1 = finder.castView(view, R.id.company_1, "field 'company1'");
    view = finder.findRequiredView(source, R.id.com2_fir_name, "field 'com2FirName'");
    target.com2FirName = finder.castView(view, R.id.com2_fir_name, "field 'com2FirName'");
    view = finder.findRequiredView(source, R.id.com2_fir_address, "field 'com2FirAddress'");
    target.com2FirAddress = finder.castView(view, R.id.com2_fir_address, "field 'com2FirAddress'");
    view = finder.findRequiredView(source, R.id.com2_line1, "field 'com2Line1'");
    target.com2Line1 = finder.castView(view, R.id.com2_line1, "field 'com2Line1'");
    view = finder.findRequiredView(source, R.id.com2_line2_legal, "field 'com2Line2Legal'");
    target.com2Line2Legal = finder.castView(view, R.id.com2_line2_legal, "field 'com2Line2Legal'");
    view = finder.findRequiredView(source, R.id.com2_line2, "field 'com2Line2'");
    target.com2Line2 = finder.castView(view, R.id.com2_line2, "field 'com2Line2'");
    view = finder.findRequiredView(source, R.id.com2_line3_industry, "field 'com2Line3Industry'");
    target.com2Line3Industry = finder.castView(view, R.id.com2_line3_industry, "field 'com2Line3Industry'");
    view = finder.findRequiredView(source, R.id.com2_line3, "field 'com2Line3'");
    target.com2Line3 = finder.castView(view, R.id.com2_line3, "field 'com2Line3'");
    view = finder.findRequiredView(source, R.id.company_2, "field 'company2'");
    target.company2 = finder.castView(view, R.id.company_2, "field 'company2'");
    // no_person is the text the adapter shows when a row has no related humans.
    view = finder.findRequiredView(source, R.id.no_person, "field 'noPerson'");
    target.noPerson = finder.castView(view, R.id.no_person, "field 'noPerson'");
    view = finder.findRequiredView(source, R.id.check_all_btn, "field 'checkAllBtn'");
    target.checkAllBtn = finder.castView(view, R.id.check_all_btn, "field 'checkAllBtn'");
  }

  /**
   * Sets all 26 fields back to null in the order bind filled them, so the holder drops its
   * references to the row's views; reading these fields before another bind gets null.
   */
  @Override public void unbind(T target) {
    target.itemPersonName = null;
    target.tvRelateTitlename = null;
    target.tvRelateP1 = null;
    target.tvRelateP2 = null;
    target.tvRelateP3 = null;
    target.llPersonBg = null;
    target.itemFirmCounts = null;
    target.checkAll = null;
    target.com1FirName = null;
    target.com1FirAddress = null;
    target.com1Line1 = null;
    target.com1Line2Legal = null;
    target.com1Line2 = null;
    target.com1Line3Industry = null;
    target.com1Line3 = null;
    target.company1 = null;
    target.com2FirName = null;
    target.com2FirAddress = null;
    target.com2Line1 = null;
    target.com2Line2Legal = null;
    target.com2Line2 = null;
    target.com2Line3Industry = null;
    target.com2Line3 = null;
    target.company2 = null;
    target.noPerson = null;
    target.checkAllBtn = null;
  }
}
