/*
 * Wires SearchCollectActivity's layout views to its fields and to its click handler. bind runs
 * once per activity creation. For each view id it looks the view up through the supplied Finder,
 * casts it to the field's type and stores it on the target. For clickable ids it then attaches a
 * debouncing listener that forwards to target.onViewClicked. Each id follows a strict find, cast,
 * attach order because one local variable is reused for the next id. unbind clears the same fields
 * so the activity no longer references its views.
 */
package com.talnotra.skyeye.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;

/**
 * T is bounded by SearchCollectActivity, and the binder writes its fields and calls onViewClicked
 * directly. Those members must therefore stay at least package-visible and keep their exact names
 * and types.
 */
public class SearchCollectActivity$$ViewBinder<T extends SearchCollectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind in the activity's onCreate reaches this method, after setContentView has
   * inflated the layout, so every id below must exist in activity_search_collect. target is final
   * because each anonymous listener captures it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds only the most recently found view; each listener must be attached before the next
    // lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent from the inflated hierarchy, so a layout edit
    // that drops an id fails here at creation time. The quoted text only names the field and
    // method in that error message.
    view = finder.findRequiredView(source, R.id.become_vip_iv_back, "field 'becomeVipIvBack' and method 'onViewClicked'");
    // castView converts the found View to the declared field type (ImageView here); a layout that
    // changes the widget class breaks at this call, with the same descriptive text in the error.
    target.becomeVipIvBack = finder.castView(view, R.id.become_vip_iv_back, "field 'becomeVipIvBack'");
    // DebouncingOnClickListener drops further clicks until a re-enable runnable posted to the view
    // has run, so a fast double tap produces one doClick. It must be set on this view before the
    // variable is reused.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every listener in this method forwards to the same handler, which tells the sources
        // apart only by v.getId(). A new clickable view needs both a listener here and a case
        // there.
        target.onViewClicked(v);
      }
    });
    // The title and the header container are bound for field access only and get no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.app_title_logo, "field 'appTitleLogo' and method 'onViewClicked'");
    target.appTitleLogo = finder.castView(view, R.id.app_title_logo, "field 'appTitleLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.become_vip_rl_header, "field 'becomeVipRlHeader'");
    target.becomeVipRlHeader = finder.castView(view, R.id.become_vip_rl_header, "field 'becomeVipRlHeader'");
    // The phoneN and label image views are bound as plain fields with no click handling; each sits
    // between the clickable containers in this sequence.
    view = finder.findRequiredView(source, R.id.phone1, "field 'phone1'");
    target.phone1 = finder.castView(view, R.id.phone1, "field 'phone1'");
    view = finder.findRequiredView(source, R.id.item_company_module_label_iv, "field 'itemCompanyModuleLabelIv'");
    target.itemCompanyModuleLabelIv = finder.castView(view, R.id.item_company_module_label_iv, "field 'itemCompanyModuleLabelIv'");
    // From here each ll_search container is bound and given the shared listener. Its paired phoneN
    // image is bound just before or after it.
    view = finder.findRequiredView(source, R.id.ll_search_address, "field 'llSearchAddress' and method 'onViewClicked'");
    target.llSearchAddress = finder.castView(view, R.id.ll_search_address, "field 'llSearchAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone2, "field 'phone2'");
    target.phone2 = finder.castView(view, R.id.phone2, "field 'phone2'");
    view = finder.findRequiredView(source, R.id.ll_search_jobs, "field 'llSearchJobs' and method 'onViewClicked'");
    target.llSearchJobs = finder.castView(view, R.id.ll_search_jobs, "field 'llSearchJobs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone3, "field 'phone3'");
    target.phone3 = finder.castView(view, R.id.phone3, "field 'phone3'");
    view = finder.findRequiredView(source, R.id.ll_search_bid, "field 'llSearchBid' and method 'onViewClicked'");
    target.llSearchBid = finder.castView(view, R.id.ll_search_bid, "field 'llSearchBid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field named phone is bound to R.id.phone here. Renaming it means changing this
    // assignment, its unbind line and the activity field together.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.ll_search_bond, "field 'llSearchBond' and method 'onViewClicked'");
    target.llSearchBond = finder.castView(view, R.id.ll_search_bond, "field 'llSearchBond'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone5, "field 'phone5'");
    target.phone5 = finder.castView(view, R.id.phone5, "field 'phone5'");
    view = finder.findRequiredView(source, R.id.ll_search_lawsuit, "field 'llSearchLawsuit' and method 'onViewClicked'");
    target.llSearchLawsuit = finder.castView(view, R.id.ll_search_lawsuit, "field 'llSearchLawsuit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone6, "field 'phone6'");
    target.phone6 = finder.castView(view, R.id.phone6, "field 'phone6'");
    view = finder.findRequiredView(source, R.id.ll_search_court, "field 'llSearchCourt' and method 'onViewClicked'");
    target.llSearchCourt = finder.castView(view, R.id.ll_search_court, "field 'llSearchCourt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone7, "field 'phone7'");
    target.phone7 = finder.castView(view, R.id.phone7, "field 'phone7'");
    view = finder.findRequiredView(source, R.id.ll_search_tax_rating, "field 'llSearchTaxRating' and method 'onViewClicked'");
    target.llSearchTaxRating = finder.castView(view, R.id.ll_search_tax_rating, "field 'llSearchTaxRating'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone8, "field 'phone8'");
    target.phone8 = finder.castView(view, R.id.phone8, "field 'phone8'");
    view = finder.findRequiredView(source, R.id.ll_search_information, "field 'llSearchInformation' and method 'onViewClicked'");
    target.llSearchInformation = finder.castView(view, R.id.ll_search_information, "field 'llSearchInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone9, "field 'phone9'");
    target.phone9 = finder.castView(view, R.id.phone9, "field 'phone9'");
    view = finder.findRequiredView(source, R.id.ll_search_brand, "field 'llSearchBrand' and method 'onViewClicked'");
    target.llSearchBrand = finder.castView(view, R.id.ll_search_brand, "field 'llSearchBrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone10, "field 'phone10'");
    target.phone10 = finder.castView(view, R.id.phone10, "field 'phone10'");
    view = finder.findRequiredView(source, R.id.ll_search_patent, "field 'llSearchPatent' and method 'onViewClicked'");
    target.llSearchPatent = finder.castView(view, R.id.ll_search_patent, "field 'llSearchPatent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone12, "field 'phone12'");
    target.phone12 = finder.castView(view, R.id.phone12, "field 'phone12'");
    view = finder.findRequiredView(source, R.id.ll_search_copyright, "field 'llSearchCopyright' and method 'onViewClicked'");
    target.llSearchCopyright = finder.castView(view, R.id.ll_search_copyright, "field 'llSearchCopyright'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone13, "field 'phone13'");
    target.phone13 = finder.castView(view, R.id.phone13, "field 'phone13'");
    view = finder.findRequiredView(source, R.id.ll_search_website, "field 'llSearchWebsite' and method 'onViewClicked'");
    target.llSearchWebsite = finder.castView(view, R.id.ll_search_website, "field 'llSearchWebsite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search_* containers from here on are clickable only, with no paired image field.
    view = finder.findRequiredView(source, R.id.search_rate, "field 'searchRate' and method 'onViewClicked'");
    target.searchRate = finder.castView(view, R.id.search_rate, "field 'searchRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_hk_company, "field 'searchHkCompany' and method 'onViewClicked'");
    target.searchHkCompany = finder.castView(view, R.id.search_hk_company, "field 'searchHkCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_regime, "field 'searchRegime' and method 'onViewClicked'");
    target.searchRegime = finder.castView(view, R.id.search_regime, "field 'searchRegime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_outin_credit, "field 'searchOutinCredit' and method 'onViewClicked'");
    target.searchOutinCredit = finder.castView(view, R.id.search_outin_credit, "field 'searchOutinCredit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is spelled searchJudialSale while the id is search_judicial_sale. Both spellings
    // appear in the activity too, so a search for either finds only half the references.
    view = finder.findRequiredView(source, R.id.search_judicial_sale, "field 'searchJudialSale' and method 'onViewClicked'");
    target.searchJudialSale = finder.castView(view, R.id.search_judicial_sale, "field 'searchJudialSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_court_notice, "field 'searchCourtNotice' and method 'onViewClicked'");
    target.searchCourtNotice = finder.castView(view, R.id.search_court_notice, "field 'searchCourtNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; the method ends with every field set, or it has thrown at the first missing or
    // mistyped view.
    view = finder.findRequiredView(source, R.id.search_law, "field 'searchLaw' and method 'onViewClicked'");
    target.searchLaw = finder.castView(view, R.id.search_law, "field 'searchLaw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * ButterKnife.unbind in onDestroy calls this method. It nulls each field that bind set, in the
   * same order, so the destroyed activity stops holding its views. The listeners stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.becomeVipIvBack = null;
    target.tvTitle = null;
    target.appTitleLogo = null;
    target.becomeVipRlHeader = null;
    target.phone1 = null;
    target.itemCompanyModuleLabelIv = null;
    target.llSearchAddress = null;
    target.phone2 = null;
    target.llSearchJobs = null;
    target.phone3 = null;
    target.llSearchBid = null;
    target.phone = null;
    target.llSearchBond = null;
    target.phone5 = null;
    target.llSearchLawsuit = null;
    target.phone6 = null;
    target.llSearchCourt = null;
    target.phone7 = null;
    target.llSearchTaxRating = null;
    target.phone8 = null;
    target.llSearchInformation = null;
    target.phone9 = null;
    target.llSearchBrand = null;
    target.phone10 = null;
    target.llSearchPatent = null;
    target.phone12 = null;
    target.llSearchCopyright = null;
    target.phone13 = null;
    target.llSearchWebsite = null;
    target.searchRate = null;
    target.searchHkCompany = null;
    target.searchRegime = null;
    target.searchOutinCredit = null;
    target.searchJudialSale = null;
    target.searchCourtNotice = null;
    target.searchLaw = null;
  }
}
