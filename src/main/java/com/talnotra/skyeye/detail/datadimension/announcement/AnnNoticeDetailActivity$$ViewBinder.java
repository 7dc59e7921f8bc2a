/*
 * Butter Knife view binder for AnnNoticeDetailActivity. bind looks up each required view in the
 * source by its resource id, casts it to the field's widget type and stores it on the target.
 * unbind nulls the same fields again. The back and logo images also get a debouncing click
 * listener that forwards to the target's onViewClicked, which tells the two apart by view id.
 */
package com.talnotra.skyeye.detail.datadimension.announcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.textview.CopyTextView;

public class AnnNoticeDetailActivity$$ViewBinder<T extends AnnNoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids fails during
     * binding instead of leaving a null field. The quoted description names the field and method
     * in that failure message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is kept in the local variable because it is needed twice: once cast into the
        // field and once to attach the click listener.
        view = finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onViewClicked'");
        target.appTitleBack = (ImageView) finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // dispatched, so a quick double tap on back does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onViewClicked'");
        target.appTitleLogo = (ImageView) finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_title, "field 'appTitle'"), R.id.app_title, "field 'appTitle'");
        target.annCaseReason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ann_case_reason, "field 'annCaseReason'"), R.id.ann_case_reason, "field 'annCaseReason'");
        // The case number, filing date, organizer, judge, court and tribunal fields are cast to
        // CopyTextView, so their layout entries must be that class or a subclass, or the cast
        // fails.
        target.annCaseNum = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.ann_case_num, "field 'annCaseNum'"), R.id.ann_case_num, "field 'annCaseNum'");
        target.annLawDate = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.ann_law_date, "field 'annLawDate'"), R.id.ann_law_date, "field 'annLawDate'");
        target.annPlaintiff = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ann_plaintiff, "field 'annPlaintiff'"), R.id.ann_plaintiff, "field 'annPlaintiff'");
        target.annDefendant = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ann_defendant, "field 'annDefendant'"), R.id.ann_defendant, "field 'annDefendant'");
        target.annParty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ann_party, "field 'annParty'"), R.id.ann_party, "field 'annParty'");
        target.annOrganizer = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.ann_organizer, "field 'annOrganizer'"), R.id.ann_organizer, "field 'annOrganizer'");
        target.annPresidingJudge = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.ann_presiding_judge, "field 'annPresidingJudge'"), R.id.ann_presiding_judge, "field 'annPresidingJudge'");
        target.annCourt = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.ann_court, "field 'annCourt'"), R.id.ann_court, "field 'annCourt'");
        target.annTribunal = (CopyTextView) finder.castView((View) finder.findRequiredView(source, R.id.ann_tribunal, "field 'annTribunal'"), R.id.ann_tribunal, "field 'annTribunal'");
    }

    /**
     * Clears all fourteen fields that bind set, so the target keeps no references to the views;
     * the click listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.appTitleBack = null;
        target.appTitleName = null;
        target.appTitleLogo = null;
        target.appTitle = null;
        target.annCaseReason = null;
        target.annCaseNum = null;
        target.annLawDate = null;
        target.annPlaintiff = null;
        target.annDefendant = null;
        target.annParty = null;
        target.annOrganizer = null;
        target.annPresidingJudge = null;
        target.annCourt = null;
        target.annTribunal = null;
    }
}
