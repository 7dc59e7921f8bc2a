/*
 * Fills a SuggestHolder with its title text and the XCFlowLayout that getView fills with one
 * tappable TextView for each named entry in the person list; unbind clears both fields.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.ui.XCFlowLayout;

public class SearchResultActivity$PtrAdapter$SuggestHolder$$ViewBinder<T extends SearchResultActivity.PtrAdapter.SuggestHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvSuggestTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_suggest_title, "field 'tvSuggestTitle'"), R.id.tv_suggest_title, "field 'tvSuggestTitle'");
        // XCFlowLayout is the app's own view class, so castView checks the found view against that
        // class rather than a platform widget.
        target.xcfKeywordSuggest = (XCFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.xcf_keyword_suggest, "field 'xcfKeywordSuggest'"), R.id.xcf_keyword_suggest, "field 'xcfKeywordSuggest'");
    }

    public void unbind(T target) {
        target.tvSuggestTitle = null;
        target.xcfKeywordSuggest = null;
    }
}
