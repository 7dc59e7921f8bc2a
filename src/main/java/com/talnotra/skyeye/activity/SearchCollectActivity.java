/*
 * Shows a menu of search categories and turns a tap into a launch of SearchActivity. onCreate
 * inflates the layout, binds the views through the paired ViewBinder and keeps the "quanbu" string
 * from the starting intent. Every bound clickable view reports to onViewClicked. That method
 * finishes the activity for the back and logo views. For the others it records an analytics event,
 * picks an integer search_type and starts SearchActivity with that type, a collect flag of 1 and
 * the saved "quanbu" value. onDestroy unbinds so the view fields are cleared.
 */
package com.talnotra.skyeye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.AnalyticsEvents;
import com.talnotra.skyeye.utils.PingTracker;

public class SearchCollectActivity extends BaseActivity {


    /**
     * Overrides the BaseActivity hook to return false for this screen.
     */
    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Bind(R.id.become_vip_iv_back)
    ImageView becomeVipIvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.become_vip_rl_header)
    RelativeLayout becomeVipRlHeader;
    @Bind(R.id.phone1)
    ImageView phone1;
    @Bind(R.id.item_company_module_label_iv)
    ImageView itemCompanyModuleLabelIv;
    @Bind(R.id.ll_search_address)
    LinearLayout llSearchAddress;
    @Bind(R.id.phone2)
    ImageView phone2;
    @Bind(R.id.ll_search_jobs)
    LinearLayout llSearchJobs;
    @Bind(R.id.phone3)
    ImageView phone3;
    @Bind(R.id.ll_search_bid)
    LinearLayout llSearchBid;
    @Bind(R.id.phone)
    ImageView phone;
    @Bind(R.id.ll_search_bond)
    LinearLayout llSearchBond;
    @Bind(R.id.phone5)
    ImageView phone5;
    @Bind(R.id.ll_search_lawsuit)
    LinearLayout llSearchLawsuit;
    @Bind(R.id.phone6)
    ImageView phone6;
    @Bind(R.id.ll_search_court)
    LinearLayout llSearchCourt;
    @Bind(R.id.phone7)
    ImageView phone7;
    @Bind(R.id.ll_search_tax_rating)
    LinearLayout llSearchTaxRating;
    @Bind(R.id.phone8)
    ImageView phone8;
    @Bind(R.id.ll_search_information)
    LinearLayout llSearchInformation;
    @Bind(R.id.phone9)
    ImageView phone9;
    @Bind(R.id.ll_search_brand)
    LinearLayout llSearchBrand;
    @Bind(R.id.phone10)
    ImageView phone10;
    @Bind(R.id.ll_search_patent)
    LinearLayout llSearchPatent;
    @Bind(R.id.phone12)
    ImageView phone12;
    @Bind(R.id.ll_search_copyright)
    LinearLayout llSearchCopyright;
    @Bind(R.id.phone13)
    ImageView phone13;
    @Bind(R.id.ll_search_website)
    LinearLayout llSearchWebsite;
    @Bind(R.id.search_rate)
    LinearLayout searchRate;
    @Bind(R.id.search_hk_company)
    LinearLayout searchHkCompany;
    @Bind(R.id.search_regime)
    LinearLayout searchRegime;
    @Bind(R.id.search_outin_credit)
    LinearLayout searchOutinCredit;
    @Bind(R.id.search_judicial_sale)
    LinearLayout searchJudialSale;
    @Bind(R.id.search_court_notice)
    LinearLayout searchCourtNotice;
    @Bind(R.id.search_law)
    LinearLayout searchLaw;

    /**
     * Copied from the "quanbu" extra in onCreate and forwarded unchanged on every launch. It is
     * null when the starting intent did not carry that extra.
     */
    private String wholeScope;
    /**
     * Instance field, not a local. Once the back or logo view sets it true it is never reset, so
     * every later click before destruction also finishes.
     */
    private boolean finishOnClick = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because the binder's required-view
        // lookups throw when the views are not yet inflated.
        setContentView(R.layout.activity_search_collect);
        ButterKnife.bind(SearchCollectActivity.this);

        // Read once here and not refreshed if the activity later receives a new intent.
        wholeScope = getIntent().getStringExtra("quanbu");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base teardown.
        ButterKnife.unbind(this);
    }

    /**
     * The id list matches the listeners attached by the binder. An id added here without a
     * matching case below still launches SearchActivity with search_type 0.
     */
    @OnClick({R.id.become_vip_iv_back, R.id.ll_search_address, R.id.ll_search_jobs
            , R.id.ll_search_bid, R.id.ll_search_bond, R.id.search_hk_company
            , R.id.search_regime, R.id.search_rate, R.id.search_law
            , R.id.ll_search_lawsuit, R.id.ll_search_court, R.id.ll_search_tax_rating
            , R.id.ll_search_information, R.id.search_outin_credit, R.id.search_judicial_sale
            , R.id.search_court_notice, R.id.ll_search_brand, R.id.ll_search_patent
            , R.id.ll_search_copyright, R.id.ll_search_website, R.id.app_title_logo})
    public void onViewClicked(View view) {
        // Defaults to 0. Every case that does not finish overwrites it, so 0 is sent only for an
        // id with no case.
        int buttonType = 0;
        // Built before the switch so each category case only has to set buttonType. It is started
        // only on the non-finishing branch.
        Intent intent = new Intent(SearchCollectActivity.this, SearchActivity.class);
        switch (view.getId()) {
            case R.id.become_vip_iv_back:
                finishOnClick = true;
                break;
            case R.id.app_title_logo:
                finishOnClick = true;
                break;
            case R.id.ll_search_address:
                AnalyticsEvents.trackEvent("Main_Address");
                buttonType = 1;
                break;
            case R.id.ll_search_jobs:
                buttonType = 2;
                AnalyticsEvents.trackEvent("Main_Jobs");
                break;
            case R.id.ll_search_bid:
                buttonType = 3;
                AnalyticsEvents.trackEvent("Main_Bid");
                break;
            case R.id.ll_search_bond:
                buttonType = 4;
                AnalyticsEvents.trackEvent("Main_Bond");
                break;
            case R.id.search_hk_company:
                AnalyticsEvents.trackEvent("main_hk_company");
                buttonType = 16;
                break;
            case R.id.search_regime:
                AnalyticsEvents.trackEvent("main_search_regime");
                buttonType = 17;
                break;
            // The tax search tile is the one case that also reports to PingTracker besides
            // AnalyticsEvents.
            case R.id.search_rate:
                AnalyticsEvents.trackEvent("Main_Tax_Search");
                PingTracker.track("home1.category.dutysearch");
                buttonType = 15;
                break;
            case R.id.search_law:
                AnalyticsEvents.trackEvent("Main_Law_Search");
                buttonType = 21;
                break;
            case R.id.ll_search_lawsuit:
                buttonType = 5;
                AnalyticsEvents.trackEvent("Main_Lawsuit");
                break;
            case R.id.ll_search_court:
                buttonType = 6;
                AnalyticsEvents.trackEvent("Main_Court");
                break;
            // The tax rating tile sends 13, distinct from the 15 of search_rate above. For
            // example, tapping it logs "Main_Taxrate" and starts SearchActivity with search_type
            // 13, EXTRA_SEARCH_COLLECT 1 and quanbu set to wholeScope.
            case R.id.ll_search_tax_rating:
                buttonType = 13;
                AnalyticsEvents.trackEvent("Main_Taxrate");
                break;
            case R.id.ll_search_information:
                buttonType = 8;
                AnalyticsEvents.trackEvent("Main_Dishonest");
                break;
            case R.id.search_outin_credit:
                AnalyticsEvents.trackEvent("main_outin_credit");
                buttonType = 18;
                break;
            case R.id.search_judicial_sale:
                AnalyticsEvents.trackEvent("main_judicial_sale");
                buttonType = 19;
                break;
            case R.id.search_court_notice:
                AnalyticsEvents.trackEvent("main_court_notice");
                buttonType = 20;
                break;
            case R.id.ll_search_brand:
                buttonType = 9;
                AnalyticsEvents.trackEvent("Main_Brand");
                break;
            case R.id.ll_search_patent:
                buttonType = 10;
                AnalyticsEvents.trackEvent("Main_Patent");
                break;
            case R.id.ll_search_copyright:
                buttonType = 11;
                AnalyticsEvents.trackEvent("Main_Copyright");
                break;
            case R.id.ll_search_website:
                buttonType = 12;
                AnalyticsEvents.trackEvent("Main_Icp");
                break;
        }
        // Decides between closing and launching. The switch has already logged the event for
        // category taps, so analytics fire even if startActivity is what follows.
        if (finishOnClick) {
            finish();
        } else {
            intent.putExtra("search_type", buttonType);
            // The constant 1 is sent on every launch from this screen, regardless of category.
            intent.putExtra(SearchActivity.EXTRA_SEARCH_COLLECT, 1);
            intent.putExtra("quanbu", wholeScope);
            startActivity(intent);
        }
    }
}
