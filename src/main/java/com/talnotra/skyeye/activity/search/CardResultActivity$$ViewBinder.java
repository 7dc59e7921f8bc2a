/*
 * Binds CardResultActivity's single list field to the card_result_lv view, cast to MaxListView,
 * and clears it on unbind. A layout without that id fails when binding.
 */
package com.talnotra.skyeye.activity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.MaxListView;

public class CardResultActivity$$ViewBinder<T extends CardResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.cardResultLv = (MaxListView) finder.castView((View) finder.findRequiredView(source, R.id.card_result_lv,
                "field 'cardResultLv'"), R.id.card_result_lv, "field 'cardResultLv'");
    }

    @Override
    public void unbind(T target) {
        target.cardResultLv = null;
    }
}
