/*
 * Wires NearCompanyActivity's layout into its fields. bind looks up each view by resource id in
 * the source, casts it to the field's declared type and stores it on the target. For the seven
 * clickable views it also installs a listener that forwards to target.onClick. That click set
 * matches the ids in the activity's @OnClick list, so onClick must handle each of them by id.
 * unbind later clears the same fields but leaves the listeners in place, and each listener still
 * holds the target it captured.
 */
package com.talnotra.skyeye.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.R;

public class NearCompanyActivity$$ViewBinder<T extends NearCompanyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Called from ButterKnife.bind(this) in onCreate after setContentView, so the source already
     * holds the inflated layout. Any id missing from it makes findRequiredView throw, and the
     * activity fails to start. The description string names the field and method in that error
     * message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // view is reused as a temporary so one lookup serves both the field assignment and the
        // listener below.
        view = finder.findRequiredView(source, R.id.app_title_back, "field 'appTitleBack' and method 'onClick'");
        target.appTitleBack = finder.castView(view, R.id.app_title_back, "field 'appTitleBack'");
        // The debouncing listener drops a second click that lands before the first one has been
        // handled on the main thread, so a quick double tap does not, for example, start two
        // activities. Every forwarded click reaches the single onClick, which tells the views
        // apart by getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one expression. castView fails
        // with an error naming the field if the view's class does not fit the field's type.
        target.appTitleName = finder.castView(finder.findRequiredView(source, R.id.app_title_name, "field 'appTitleName'"), R.id.app_title_name, "field 'appTitleName'");
        view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onClick'");
        target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.appTitle = finder.castView(finder.findRequiredView(source, R.id.app_title, "field 'appTitle'"), R.id.app_title, "field 'appTitle'");
        target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.ivDateIcon = finder.castView(finder.findRequiredView(source, R.id.iv_date_icon, "field 'ivDateIcon'"), R.id.iv_date_icon, "field 'ivDateIcon'");
        view = finder.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onClick'");
        target.selectDate = finder.castView(view, R.id.select_date, "field 'selectDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCity = finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
        target.ivCityIcon = finder.castView(finder.findRequiredView(source, R.id.iv_city_icon, "field 'ivCityIcon'"), R.id.iv_city_icon, "field 'ivCityIcon'");
        view = finder.findRequiredView(source, R.id.select_category, "field 'selectCategory' and method 'onClick'");
        target.selectCategory = finder.castView(view, R.id.select_category, "field 'selectCategory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvIndustry = finder.castView(finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'"), R.id.tv_industry, "field 'tvIndustry'");
        target.ivIndustryIcon = finder.castView(finder.findRequiredView(source, R.id.iv_industry_icon, "field 'ivIndustryIcon'"), R.id.iv_industry_icon, "field 'ivIndustryIcon'");
        view = finder.findRequiredView(source, R.id.select_state, "field 'selectState' and method 'onClick'");
        target.selectState = finder.castView(view, R.id.select_state, "field 'selectState'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.selectTypeRl = finder.castView(finder.findRequiredView(source, R.id.select_type_rl, "field 'selectTypeRl'"), R.id.select_type_rl, "field 'selectTypeRl'");
        // This must be the pull-to-refresh list widget, because the activity calls its mode,
        // listener and adapter methods right after binding.
        target.nearCompanyPtr = finder.castView(finder.findRequiredView(source, R.id.near_company_ptr, "field 'nearCompanyPtr'"), R.id.near_company_ptr, "field 'nearCompanyPtr'");
        target.emptyContentIv = finder.castView(finder.findRequiredView(source, R.id.empty_content_iv, "field 'emptyContentIv'"), R.id.empty_content_iv, "field 'emptyContentIv'");
        view = finder.findRequiredView(source, R.id.no_network, "field 'noNetwork' and method 'onClick'");
        target.noNetwork = finder.castView(view, R.id.no_network, "field 'noNetwork'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // fl_selector is both the container the filter fragments are added into and a clickable
        // view whose click closes the filter panel.
        view = finder.findRequiredView(source, R.id.fl_selector, "field 'flSelector' and method 'onClick'");
        target.flSelector = finder.castView(view, R.id.fl_selector, "field 'flSelector'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlNearCompany = finder.castView(finder.findRequiredView(source, R.id.rl_near_company, "field 'rlNearCompany'"), R.id.rl_near_company, "field 'rlNearCompany'");
        target.supperrlNearCompany = finder.castView(finder.findRequiredView(source, R.id.supperrl_near_company, "field 'supperrlNearCompany'"), R.id.supperrl_near_company, "field 'supperrlNearCompany'");
        target.llSearchResultTop = finder.castView(finder.findRequiredView(source, R.id.ll_search_result_top, "field 'llSearchResultTop'"), R.id.ll_search_result_top, "field 'llSearchResultTop'");
        target.ivSearchTitle = finder.castView(finder.findRequiredView(source, R.id.iv_search_title, "field 'ivSearchTitle'"), R.id.iv_search_title, "field 'ivSearchTitle'");
        target.tvSearchTitle = finder.castView(finder.findRequiredView(source, R.id.tv_search_title, "field 'tvSearchTitle'"), R.id.tv_search_title, "field 'tvSearchTitle'");
    }

    /**
     * Sets each field bound above back to null, in the same order, so the activity stops
     * referencing its views after onDestroy. Any code that runs later must null-check them, as the
     * activity does for nearCompanyPtr.
     */
    @Override
    public void unbind(T target) {
        target.appTitleBack = null;
        target.appTitleName = null;
        target.appTitleLogo = null;
        target.appTitle = null;
        target.tvDate = null;
        target.ivDateIcon = null;
        target.selectDate = null;
        target.tvCity = null;
        target.ivCityIcon = null;
        target.selectCategory = null;
        target.tvIndustry = null;
        target.ivIndustryIcon = null;
        target.selectState = null;
        target.selectTypeRl = null;
        target.nearCompanyPtr = null;
        target.emptyContentIv = null;
        target.noNetwork = null;
        target.flSelector = null;
        target.rlNearCompany = null;
        target.supperrlNearCompany = null;
        target.llSearchResultTop = null;
        target.ivSearchTitle = null;
        target.tvSearchTitle = null;
    }
}
