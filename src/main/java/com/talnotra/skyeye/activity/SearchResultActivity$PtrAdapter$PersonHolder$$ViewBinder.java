/*
 * Fills a PersonHolder with the three views of the exact-match person row: the name, its
 * description line, and the image button whose background getView switches between add and cancel
 * according to the local id set. unbind sets all three back to null.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;

public class SearchResultActivity$PtrAdapter$PersonHolder$$ViewBinder<T extends SearchResultActivity.PtrAdapter.PersonHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvMatchPersonName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_match_person_name, "field 'tvMatchPersonName'"), R.id.tv_match_person_name, "field 'tvMatchPersonName'");
        target.tvMatchPersonNameDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_match_person_name_des, "field 'tvMatchPersonNameDes'"), R.id.tv_match_person_name_des, "field 'tvMatchPersonNameDes'");
        // An ImageButton; getView sets its background and a new click listener every time the row
        // is bound.
        target.ibtSearchAddPerson = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ibt_search_add_person, "field 'ibtSearchAddPerson'"), R.id.ibt_search_add_person, "field 'ibtSearchAddPerson'");
    }

    public void unbind(T target) {
        target.tvMatchPersonName = null;
        target.tvMatchPersonNameDes = null;
        target.ibtSearchAddPerson = null;
    }
}
