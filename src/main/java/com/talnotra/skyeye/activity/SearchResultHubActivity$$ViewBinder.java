/*
 * Wires the search result screen's views into fields of a SearchResultHubActivity and routes their
 * taps to the activity's single onClick method. bind looks up each view by resource id in source,
 * casts it to the field's declared type and stores it on target. For nine of the views it also
 * installs a debounced click listener that passes the tapped view to target.onClick, which must
 * tell them apart by id. unbind sets the same thirty fields back to null, so bind has to run
 * before any field is read, and the fields are empty again after unbind.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class SearchResultHubActivity$$ViewBinder<T extends SearchResultHubActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and castView throws when the view
   * is not of the field's type; the quoted descriptions name the field in that error. A layout
   * change that drops or retypes any of these ids therefore fails here, at bind time, not later at
   * first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached right after the lookup
    // it belongs to. Moving a setOnClickListener call past the next findRequiredView would attach
    // it to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.iv_region_icon, "field 'ivRegionIcon'");
    target.ivRegionIcon = finder.castView(view, R.id.iv_region_icon, "field 'ivRegionIcon'");
    view = finder.findRequiredView(source, R.id.select_region, "field 'selectRegion' and method 'onClick'");
    target.selectRegion = finder.castView(view, R.id.select_region, "field 'selectRegion'");
    // The debounced listener drops a further click that arrives before the previous one has been
    // released, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.iv_industry_icon, "field 'ivIndustryIcon'");
    target.ivIndustryIcon = finder.castView(view, R.id.iv_industry_icon, "field 'ivIndustryIcon'");
    view = finder.findRequiredView(source, R.id.select_industry, "field 'selectIndustry' and method 'onClick'");
    target.selectIndustry = finder.castView(view, R.id.select_industry, "field 'selectIndustry'");
    // Uses the same target.onClick as the region selector; only v.getId() distinguishes the
    // industry tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.iv_more_icon, "field 'ivMoreIcon'");
    target.ivMoreIcon = finder.castView(view, R.id.iv_more_icon, "field 'ivMoreIcon'");
    view = finder.findRequiredView(source, R.id.select_more, "field 'selectMore' and method 'onClick'");
    target.selectMore = finder.castView(view, R.id.select_more, "field 'selectMore'");
    // The "more" selector also forwards to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // Here the tap target is the brand text view itself, while select_brand below is bound without
    // any listener.
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onClick'");
    target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_brand_icon, "field 'ivBrandIcon'");
    target.ivBrandIcon = finder.castView(view, R.id.iv_brand_icon, "field 'ivBrandIcon'");
    view = finder.findRequiredView(source, R.id.select_brand, "field 'selectBrand'");
    target.selectBrand = finder.castView(view, R.id.select_brand, "field 'selectBrand'");
    view = finder.findRequiredView(source, R.id.single_item_filter, "field 'singleItemFilter'");
    target.singleItemFilter = finder.castView(view, R.id.single_item_filter, "field 'singleItemFilter'");
    view = finder.findRequiredView(source, R.id.fl_title, "field 'flTitle'");
    target.flTitle = finder.castView(view, R.id.fl_title, "field 'flTitle'");
    // ptrList must be a PullToRefreshListView, the class imported above, or castView throws.
    view = finder.findRequiredView(source, R.id.ptr_list, "field 'ptrList'");
    target.ptrList = finder.castView(view, R.id.ptr_list, "field 'ptrList'");
    view = finder.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
    target.ivSearchBack = finder.castView(view, R.id.iv_search_back, "field 'ivSearchBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_search, "field 'tvSearchSearch'");
    target.tvSearchSearch = finder.castView(view, R.id.tv_search_search, "field 'tvSearchSearch'");
    // Taps on the search input box are forwarded to onClick like the buttons, with the EditText as
    // v.
    view = finder.findRequiredView(source, R.id.et_search_input, "field 'etSearchInput' and method 'onClick'");
    target.etSearchInput = finder.castView(view, R.id.et_search_input, "field 'etSearchInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The whole search bar container is clickable as well and reaches the same onClick.
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_title, "field 'rlSearchTitle'");
    target.rlSearchTitle = finder.castView(view, R.id.rl_search_title, "field 'rlSearchTitle'");
    view = finder.findRequiredView(source, R.id.iv_search_title, "field 'ivSearchTitle'");
    target.ivSearchTitle = finder.castView(view, R.id.iv_search_title, "field 'ivSearchTitle'");
    view = finder.findRequiredView(source, R.id.tv_search_title, "field 'tvSearchTitle'");
    target.tvSearchTitle = finder.castView(view, R.id.tv_search_title, "field 'tvSearchTitle'");
    view = finder.findRequiredView(source, R.id.ll_search_result_top, "field 'llSearchResultTop'");
    target.llSearchResultTop = finder.castView(view, R.id.ll_search_result_top, "field 'llSearchResultTop'");
    // The empty-result image forwards taps too, so the activity can react to a tap on it by its
    // id.
    view = finder.findRequiredView(source, R.id.iv_search_empty, "field 'ivSearchEmpty' and method 'onClick'");
    target.ivSearchEmpty = finder.castView(view, R.id.iv_search_empty, "field 'ivSearchEmpty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The field is named noNetwork while the layout id is nonet_view; onClick sees the nonet_view
    // id.
    view = finder.findRequiredView(source, R.id.nonet_view, "field 'noNetwork' and method 'onClick'");
    target.noNetwork = finder.castView(view, R.id.nonet_view, "field 'noNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // vLine is declared as a plain View, so the found view is stored without a cast.
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.rl_selector, "field 'rlSelector'");
    target.rlSelector = finder.castView(view, R.id.rl_selector, "field 'rlSelector'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    // loadingView and loadingLayout are bound last, but bind order has no effect on field values
    // since every id is looked up independently.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
  }

  /**
   * Clears only the field references; the nine click listeners stay on their views and keep a
   * reference to target until those views are released.
   */
  @Override public void unbind(T target) {
    target.tvRegion = null;
    target.ivRegionIcon = null;
    target.selectRegion = null;
    target.tvIndustry = null;
    target.ivIndustryIcon = null;
    target.selectIndustry = null;
    target.tvMore = null;
    target.ivMoreIcon = null;
    target.selectMore = null;
    target.rlTitle = null;
    target.tvBrand = null;
    target.ivBrandIcon = null;
    target.selectBrand = null;
    target.singleItemFilter = null;
    target.flTitle = null;
    target.ptrList = null;
    target.ivSearchBack = null;
    target.tvSearchSearch = null;
    target.etSearchInput = null;
    target.rlSearch = null;
    target.rlSearchTitle = null;
    target.ivSearchTitle = null;
    target.tvSearchTitle = null;
    target.llSearchResultTop = null;
    target.ivSearchEmpty = null;
    target.noNetwork = null;
    target.vLine = null;
    target.rlSelector = null;
    target.loadingView = null;
    target.loadingLayout = null;
  }
}
