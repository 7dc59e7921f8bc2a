/*
 * Connects the relation-search fragment's layout to its fields. bind looks up each required view
 * id in source through the ButterKnife Finder, casts it to the field's declared type and stores it
 * on the target. It also sends clicks on six of those views to the target's single onClick method.
 * unbind sets the same 24 fields back to null, so it must follow a bind on the same target.
 */
package com.talnotra.skyeye.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * Binding is done by assigning fields directly, so every field set here must be non-private. The
 * target must be a FragmentSearchRelation or a subclass. ButterKnife finds this class from the
 * target's class name plus the $$ViewBinder suffix.
 */
public class FragmentSearchRelation$$ViewBinder<T extends FragmentSearchRelation> implements ButterKnife.ViewBinder<T>
{

    /**
     * findRequiredView throws if the id is not in source, and its error message uses the quoted
     * description to name the field. The layout must therefore hold all 24 ids. castView fails
     * with the same description when the view is not of the field's declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // Assignments run in order. If an id is missing, binding stops at that point and every
        // later field stays unset.
        target.tvRegion = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_region, "field 'tvRegion'"), R.id.tv_region,
                "field 'tvRegion'");
        target.ivRegionIcon = finder.castView((View) finder.findRequiredView(source,
                R.id.iv_region_icon, "field 'ivRegionIcon'"), R.id.iv_region_icon,
                "field 'ivRegionIcon'");
        // A view that also gets a click handler is kept in a local variable. The same instance is
        // cast into the field and given the listener. Its description names both the field and the
        // method.
        View view = (View) finder.findRequiredView(source,
                R.id.select_region, "field 'selectRegion' and method 'onClick'");
        target.selectRegion = finder.castView(view, R.id.select_region,
                "field 'selectRegion'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // being handled. A fast double tap therefore calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {

            @Override
            public void doClick(View p0)
            {
                // All six listeners forward to the same target.onClick and pass the clicked view.
                // That method tells the views apart by id.
                target.onClick(p0);
            }
        });
        target.tvIndustry = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_industry, "field 'tvIndustry'"), R.id.tv_industry,
                "field 'tvIndustry'");
        target.ivIndustryIcon = finder.castView((View) finder.findRequiredView(source,
                R.id.iv_industry_icon, "field 'ivIndustryIcon'"), R.id.iv_industry_icon,
                "field 'ivIndustryIcon'");
        // The industry selector follows the region selector's pattern and has its own listener
        // instance.
        View view2 = (View) finder.findRequiredView(source,
                R.id.select_industry, "field 'selectIndustry' and method 'onClick'");
        target.selectIndustry = finder.castView(view2, R.id.select_industry,
                "field 'selectIndustry'");
        view2.setOnClickListener(new DebouncingOnClickListener()
        {

            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.tvMore = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
        target.ivMoreIcon = finder.castView((View) finder.findRequiredView(source,
                R.id.iv_more_icon, "field 'ivMoreIcon'"), R.id.iv_more_icon,
                "field 'ivMoreIcon'");
        // The "more" selector is bound and wired the same way as the region and industry
        // selectors.
        View view3 = (View) finder.findRequiredView(source,
                R.id.select_more, "field 'selectMore' and method 'onClick'");
        target.selectMore = finder.castView(view3, R.id.select_more,
                "field 'selectMore'");
        view3.setOnClickListener(new DebouncingOnClickListener()
        {

            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.filtrateLl = finder.castView((View) finder.findRequiredView(source,
                R.id.filtrate_ll, "field 'filtrateLl'"), R.id.filtrate_ll,
                "field 'filtrateLl'");
        // The deep-search button is bound as a Button. A click on it goes to onClick, which opens
        // the search-help screen.
        View view4 = (View) finder.findRequiredView(source,
                R.id.deep_search_btn, "field 'deepSearchBtn' and method 'onClick'");
        target.deepSearchBtn = finder.castView(view4, R.id.deep_search_btn,
                "field 'deepSearchBtn'");
        view4.setOnClickListener(new DebouncingOnClickListener()
        {

            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.deepSearchRl = finder.castView((View) finder.findRequiredView(source,
                R.id.deep_search_rl, "field 'deepSearchRl'"), R.id.deep_search_rl,
                "field 'deepSearchRl'");
        target.ivSearchTitle = finder.castView((View) finder.findRequiredView(source,
                R.id.iv_search_title, "field 'ivSearchTitle'"), R.id.iv_search_title,
                "field 'ivSearchTitle'");
        target.tvSearchTitle = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_search_title, "field 'tvSearchTitle'"), R.id.tv_search_title,
                "field 'tvSearchTitle'");
        target.llSearchResultTop = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_search_result_top, "field 'llSearchResultTop'"), R.id.ll_search_result_top,
                "field 'llSearchResultTop'");
        target.ivSearchEmpty = finder.castView((View) finder.findRequiredView(source,
                R.id.iv_search_empty, "field 'ivSearchEmpty'"), R.id.iv_search_empty,
                "field 'ivSearchEmpty'");
        target.loadingView = finder.castView((View) finder.findRequiredView(source,
                R.id.loading_view, "field 'loadingView'"), R.id.loading_view,
                "field 'loadingView'");
        target.emptyView = finder.castView((View) finder.findRequiredView(source,
                R.id.empty_view, "field 'emptyView'"), R.id.empty_view,
                "field 'emptyView'");
        // The no-network image is clickable so that onClick can start the search again for the
        // current keyword.
        View view5 = (View) finder.findRequiredView(source,
                R.id.nonet_view, "field 'nonetView' and method 'onClick'");
        target.nonetView = finder.castView(view5, R.id.nonet_view,
                "field 'nonetView'");
        view5.setOnClickListener(new DebouncingOnClickListener()
        {

            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // The field name resultPtrList differs from the id ptr_list. Error messages use the field
        // name.
        target.resultPtrList = finder.castView((View) finder.findRequiredView(source,
                R.id.ptr_list, "field 'resultPtrList'"), R.id.ptr_list,
                "field 'resultPtrList'");
        // The id layout_loading_relation is bound to the field layoutLoading.
        target.layoutLoading = finder.castView((View) finder.findRequiredView(source,
                R.id.layout_loading_relation, "field 'layoutLoading'"), R.id.layout_loading_relation,
                "field 'layoutLoading'");
        target.rlSelector = finder.castView((View) finder.findRequiredView(source,
                R.id.rl_selector, "field 'rlSelector'"), R.id.rl_selector,
                "field 'rlSelector'");
        // sort_ll is the last clickable view. Tapping it makes onClick hide the sort overlay.
        View view6 = (View) finder.findRequiredView(source,
                R.id.sort_ll, "field 'sortLl' and method 'onClick'");
        target.sortLl = finder.castView(view6, R.id.sort_ll,
                "field 'sortLl'");
        view6.setOnClickListener(new DebouncingOnClickListener()
        {

            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.sortLv = finder.castView((View) finder.findRequiredView(source,
                R.id.sort_lv, "field 'sortLv'"), R.id.sort_lv,
                "field 'sortLv'");
    }

    /**
     * unbind only assigns null, so calling it twice does no harm. It leaves the click listeners
     * set in bind in place on the views themselves.
     */
    @Override
    public void unbind(T target)
    {
        // Every field bound above is cleared. Fragment code that runs after onDestroyView must
        // check these fields for null, as setFilterTitle and the delayed refresh completion do.
        target.tvRegion = null;
        target.ivRegionIcon = null;
        target.selectRegion = null;
        target.tvIndustry = null;
        target.ivIndustryIcon = null;
        target.selectIndustry = null;
        target.tvMore = null;
        target.ivMoreIcon = null;
        target.selectMore = null;
        target.filtrateLl = null;
        target.deepSearchBtn = null;
        target.deepSearchRl = null;
        target.ivSearchTitle = null;
        target.tvSearchTitle = null;
        target.llSearchResultTop = null;
        target.ivSearchEmpty = null;
        target.loadingView = null;
        target.emptyView = null;
        target.nonetView = null;
        target.resultPtrList = null;
        target.layoutLoading = null;
        target.rlSelector = null;
        target.sortLl = null;
        target.sortLv = null;
    }
}
