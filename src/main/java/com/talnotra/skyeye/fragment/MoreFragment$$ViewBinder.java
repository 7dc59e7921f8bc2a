/*
 * Copies each view that MoreFragment needs out of the inflated source into the fragment's fields,
 * and wires its clickable views to the fragment's single onClick handler. bind looks up each id
 * with findRequiredView and then narrows it with castView. A missing id or a wrong widget type
 * therefore fails during binding with the quoted field description, not later as a null or cast
 * error. Four ids get a DebouncingOnClickListener that forwards to target.onClick, which then
 * branches on the view id. unbind nulls the fields so the fragment keeps no views once its view is
 * destroyed.
 */
package com.talnotra.skyeye.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.MaxHeightRelativeLayout;

/**
 * T is bounded by MoreFragment, so every field and the onClick method used below exist on the
 * target.
 */
public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs when MoreFragment.onCreateView calls ButterKnife.bind with its root view, which arrives
     * here as source; every lookup below searches under that view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted text only labels the error raised when the id is not found under source or
        // the view is not the cast type; it has no effect when binding succeeds.
        target.gvMoreScope = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_more_scope, "field 'gvMoreScope'"), R.id.gv_more_scope, "field 'gvMoreScope'");
        target.gvMoreState = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_more_state, "field 'gvMoreState'"), R.id.gv_more_state, "field 'gvMoreState'");
        target.gvMoreType = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_more_type, "field 'gvMoreType'"), R.id.gv_more_type, "field 'gvMoreType'");
        target.gvMorePhone = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_more_phone, "field 'gvMorePhone'"), R.id.gv_more_phone, "field 'gvMorePhone'");
        target.gvMorePatent = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_more_patent, "field 'gvMorePatent'"), R.id.gv_more_patent, "field 'gvMorePatent'");
        target.gvMoreBrand = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_more_brand, "field 'gvMoreBrand'"), R.id.gv_more_brand, "field 'gvMoreBrand'");
        target.gvMoreDisinfo = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_more_disinfo, "field 'gvMoreDisinfo'"), R.id.gv_more_disinfo, "field 'gvMoreDisinfo'");
        target.titlePhoneTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_phone_tv, "field 'titlePhoneTv'"), R.id.title_phone_tv, "field 'titlePhoneTv'");
        target.titlePatentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_patent_tv, "field 'titlePatentTv'"), R.id.title_patent_tv, "field 'titlePatentTv'");
        target.titleBrandTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_brand_tv, "field 'titleBrandTv'"), R.id.title_brand_tv, "field 'titleBrandTv'");
        target.titleDishonestTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_dishonest_tv, "field 'titleDishonestTv'"), R.id.title_dishonest_tv, "field 'titleDishonestTv'");
        target.titleWebsiteTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_website_tv, "field 'titleWebsiteTv'"), R.id.title_website_tv, "field 'titleWebsiteTv'");
        target.titleCopyrightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_copyright_tv, "field 'titleCopyrightTv'"), R.id.title_copyright_tv, "field 'titleCopyrightTv'");
        target.gvMoreCopyright = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_more_copyright, "field 'gvMoreCopyright'"), R.id.gv_more_copyright, "field 'gvMoreCopyright'");
        target.titleFinancingTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_financing_tv, "field 'titleFinancingTv'"), R.id.title_financing_tv, "field 'titleFinancingTv'");
        target.gvMoreFinancing = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_more_financing, "field 'gvMoreFinancing'"), R.id.gv_more_financing, "field 'gvMoreFinancing'");
        target.gvMoreAssets = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_more_assets, "field 'gvMoreAssets'"), R.id.gv_more_assets, "field 'gvMoreAssets'");
        target.gvMoreYear = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_more_year, "field 'gvMoreYear'"), R.id.gv_more_year, "field 'gvMoreYear'");
        target.gvMoreWebsite = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_more_website, "field 'gvMoreWebsite'"), R.id.gv_more_website, "field 'gvMoreWebsite'");
        // Clickable views are held in a local first so that the same View instance gets both the
        // field assignment and the listener; the description names the method as well, so a
        // failure reports both bindings.
        View rlMore = (View) finder.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
        target.rlMore = (RelativeLayout) finder.castView(rlMore, R.id.rl_more, "field 'rlMore'");
        // DebouncingOnClickListener drops further taps until the main thread has finished the
        // current one, so a quick double tap does not call onClick twice; doClick only forwards,
        // and MoreFragment.onClick decides by view id.
        rlMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View openVipLl = (View) finder.findRequiredView(source, R.id.open_vip_ll, "field 'openVipLl' and method 'onClick'");
        // The view is cast to TextView, the declared type of openVipLl in MoreFragment.
        target.openVipLl = (TextView) finder.castView(openVipLl, R.id.open_vip_ll, "field 'openVipLl'");
        openVipLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.vipModuleLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.vip_module_ll, "field 'vipModuleLl'"), R.id.vip_module_ll, "field 'vipModuleLl'");
        // Setting a listener also makes rl_more_bg clickable; MoreFragment.onClick has no case for
        // this id.
        View rlMoreBg = (View) finder.findRequiredView(source, R.id.rl_more_bg, "field 'rlMoreBg' and method 'onClick'");
        target.rlMoreBg = (MaxHeightRelativeLayout) finder.castView(rlMoreBg, R.id.rl_more_bg, "field 'rlMoreBg'");
        rlMoreBg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });
        target.llMoreScope = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_more_scope, "field 'llMoreScope'"), R.id.ll_more_scope, "field 'llMoreScope'");
        target.rlVipBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_vip_bottom, "field 'rlVipBottom'"), R.id.rl_vip_bottom, "field 'rlVipBottom'");
        // more_commit has no field, only a listener; this tap is what copies the pending choices
        // to the host in onClick.
        View confirm = (View) finder.findRequiredView(source, R.id.more_commit, "method 'onClick'");
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears the same view fields that bind set; the click listeners set in bind stay on their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.gvMoreScope = null;
        target.gvMoreState = null;
        target.gvMoreType = null;
        target.gvMorePhone = null;
        target.gvMorePatent = null;
        target.gvMoreBrand = null;
        target.gvMoreDisinfo = null;
        target.titlePhoneTv = null;
        target.titlePatentTv = null;
        target.titleBrandTv = null;
        target.titleDishonestTv = null;
        target.titleWebsiteTv = null;
        target.titleCopyrightTv = null;
        target.gvMoreCopyright = null;
        target.titleFinancingTv = null;
        target.gvMoreFinancing = null;
        target.gvMoreAssets = null;
        target.gvMoreYear = null;
        target.gvMoreWebsite = null;
        target.rlMore = null;
        target.openVipLl = null;
        target.vipModuleLl = null;
        target.rlMoreBg = null;
        target.llMoreScope = null;
        target.rlVipBottom = null;
    }
}
