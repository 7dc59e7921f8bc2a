/*
 * Connects the search screen's layout to the fields of a SearchActivity, or a subclass, through
 * ButterKnife. bind resolves each id against source with the finder, casts the view to the field's
 * type and stores it on the target. Seven of the fifteen views also get a click listener that
 * forwards to target.onClick, which branches on the view id. unbind nulls the same fifteen fields.
 * bind must run after the layout has been set on source, because every lookup here is required.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * SearchActivity View Binder
 *
 * 搜索界面
 */

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: the ButterKnife finder throws when the id is missing from source,
     * and the quoted description, naming the field and any method, goes into that error. A layout
     * change that drops one of these ids therefore fails at bind time instead of leaving a null
     * field for later code.
     */
    @Override
    public void bind(final ButterKnife.Finder finder,final T target,Object source){
        // The local view is reused for each id that needs both a field and a click listener; ids
        // bound only to a field are looked up and cast inline further down.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
        target.ivSearchBack = finder.castView(view,R.id.iv_search_back, "field 'ivSearchBack'");
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; doClick
        // passes the tapped view on, so the single target.onClick method can tell the seven
        // sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_search_search, "field 'tvSearchSearch' and method 'onClick'");
        target.tvSearchSearch = finder.castView(view,R.id.tv_search_search, "field 'tvSearchSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_search_clean, "field 'ivSearchClean' and method 'onClick'");
        target.ivSearchClean = finder.castView(view,R.id.iv_search_clean, "field 'ivSearchClean'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The input field forwards its clicks to onClick as well, because its id is in the
        // activity's OnClick id list.
        view = (View) finder.findRequiredView(source, R.id.et_search_input, "field 'etSearchInput' and method 'onClick'");
        target.etSearchInput = finder.castView(view,R.id.et_search_input, "field 'etSearchInput'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here to the hot-word and history views, ids get only a field; btnSearchSpeech gets
        // its click listener from the activity's onCreate instead.
        target.rlSearch = finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'"), R.id.rl_search, "field 'rlSearch'");
        target.rlSearchTitle = finder.castView((View) finder.findRequiredView(source, R.id.rl_search_title, "field 'rlSearchTitle'"), R.id.rl_search_title, "field 'rlSearchTitle'");
        target.lvSearchSuggest = finder.castView((View) finder.findRequiredView(source, R.id.lv_search_suggest, "field 'lvSearchSuggest'"), R.id.lv_search_suggest, "field 'lvSearchSuggest'");
        target.btnSearchSpeech = finder.castView((View) finder.findRequiredView(source, R.id.btn_search_speech, "field 'btnSearchSpeech'"), R.id.btn_search_speech, "field 'btnSearchSpeech'");
        target.searchCenterRlHotwords = finder.castView((View) finder.findRequiredView(source, R.id.search_center_rl_hotwords, "field 'searchCenterRlHotwords'"), R.id.search_center_rl_hotwords, "field 'searchCenterRlHotwords'");
        target.searchCenterLvHistory = finder.castView((View) finder.findRequiredView(source, R.id.search_center_lv_history, "field 'searchCenterLvHistory'"), R.id.search_center_lv_history, "field 'searchCenterLvHistory'");
        view = (View) finder.findRequiredView(source, R.id.search_center_tv_clear, "field 'searchCenterTvClear' and method 'onClick'");
        target.searchCenterTvClear = finder.castView(view,R.id.search_center_tv_clear, "field 'searchCenterTvClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.search_center_rl_clear, "field 'searchCenterRlClear' and method 'onClick'");
        target.searchCenterRlClear = finder.castView(view,R.id.search_center_rl_clear, "field 'searchCenterRlClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.searchCenterLlHistory = finder.castView((View) finder.findRequiredView(source, R.id.search_center_ll_history, "field 'searchCenterLlHistory'"), R.id.search_center_ll_history, "field 'searchCenterLlHistory'");
        view = (View) finder.findRequiredView(source, R.id.search_center_ll_contacts, "field 'searchCenterLlContacts' and method 'onClick'");
        target.searchCenterLlContacts = finder.castView(view,R.id.search_center_ll_contacts, "field 'searchCenterLlContacts'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.searchCenterFlOther = finder.castView((View) finder.findRequiredView(source, R.id.search_center_fl_other, "field 'searchCenterFlOther'"), R.id.search_center_fl_other, "field 'searchCenterFlOther'");
    }

    /**
     * Nulls exactly the fifteen fields that bind assigned, so the target no longer references the
     * views; the click listeners set on the views are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.ivSearchBack = null;
        target.tvSearchSearch = null;
        target.ivSearchClean = null;
        target.etSearchInput = null;
        target.rlSearch = null;
        target.rlSearchTitle = null;
        target.lvSearchSuggest = null;
        target.btnSearchSpeech = null;
        target.searchCenterRlHotwords = null;
        target.searchCenterLvHistory = null;
        target.searchCenterTvClear = null;
        target.searchCenterRlClear = null;
        target.searchCenterLlHistory = null;
        target.searchCenterLlContacts = null;
        target.searchCenterFlOther = null;
    }
}
