/*
 * Opens a company from the home search box and checks its detail page against the server's records
 * for that company. openCompany runs the whole path and waits until the company's count grid is
 * filled. tapTile and count look a grid tile up by its shown name, so the assertions do not depend
 * on tile order. tap idles the main looper after each click because the click gate only reopens
 * once its posted runnable has run, and the @After idles once more for the next test.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.WebDetailActivity;
import com.talnotra.skyeye.activity.baidumap.FirmBaiduMapActivity;
import com.talnotra.skyeye.bean.ComCountBean;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.search.SearchCompanyActivity;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.widget.ShowWebImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the start, a company found by search opens its detail page, which shows the stand-in's base info,
 * counts, holders and staff; its links open the legal person, website, address and logo screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailTest {

    /** Start -> home search box -> type the keyword -> first company row -> the company's detail page, loaded. */
    static FirmDetailActivity openCompany(String keyword) {
        // The first-start flag is cleared before the start, so every run of openCompany begins
        // with the same state.
        AppPreferences.getInstance().setFirstStart(false);
        MainActivity main = ProgramRun.startToMain();
        tap(main.findViewById(R.id.txt_search_copy));
        SearchCompanyActivity search = ProgramRun.next(SearchCompanyActivity.class);
        ((EditText) search.findViewById(R.id.search_input_et)).setText(keyword);
        // The result list exists only after the typed keyword has been searched, so it is awaited
        // before being cast.
        ProgramRun.waitFor("the result list", () -> search.findViewById(R.id.ptr_list) != null);
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.ptr_list)).getRefreshableView();
        // The adapter count includes the pull list's header, so more than one item means at least
        // one company row. Position 1 below is the first company.
        ProgramRun.waitFor("search results", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        list.performItemClick(null, 1, 0);
        FirmDetailActivity firm = ProgramRun.next(FirmDetailActivity.class);
        GridView grid = (GridView) firm.findViewById(R.id.firm_info_company_background_gv);
        // A non-null first tile means the counts have arrived; settle then lets the rest of the
        // page's loading finish before any assertion.
        ProgramRun.waitFor("the company's counts", () -> grid.getAdapter().getItem(0) != null);
        ProgramRun.settle();
        return firm;
    }

    /** Taps the grid tile with this name; returns the intent started by it (null: none). */
    static Intent tapTile(FirmDetailActivity firm, int gridId, String name) {
        // The idle after the click lets the tile's handler start its screen, so a null from
        // ProgramRun.nextIntent means the tile started nothing.
        GridView grid = (GridView) firm.findViewById(gridId);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ComCountBean tile = (ComCountBean) grid.getAdapter().getItem(i);
            if (tile != null && name.equals(tile.getName())) {
                grid.performItemClick(grid.getChildAt(i), i, 0);
                ShadowLooper.idleMainLooper();
                return ProgramRun.nextIntent();
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /**
     * Same lookup by name as tapTile but with no click; it returns the count text exactly as the
     * tile holds it.
     */
    static String count(FirmDetailActivity firm, int gridId, String name) {
        AdapterView<?> grid = (AdapterView<?>) firm.findViewById(gridId);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ComCountBean tile = (ComCountBean) grid.getAdapter().getItem(i);
            if (tile != null && name.equals(tile.getName())) {
                return tile.getCount();
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** A tap, then the main looper runs: ButterKnife lets one click through until its posted re-enable has run. */
    static void tap(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** ButterKnife's click gate is static: a test that ends right after a click leaves it shut for the next. */
    @After
    public void openClickGate() {
        ShadowLooper.idleMainLooper();
    }

    private static String text(FirmDetailActivity firm, int id) {
        return ((TextView) firm.findViewById(id)).getText().toString();
    }

    /**
     * The detail page shows the server's base info, shareholders, stock quote, risk block and tile
     * counts for company 1001. Its legal person, website, address and logo links each open their
     * screen.
     */
    @Test
    public void searchedCompanyOpensItsDetailPageAndItsLinks() {
        FirmDetailActivity firm = openCompany("星河科技");
        assertEquals("北京星河科技有限公司", text(firm, R.id.firm_detail_name_tv));
        assertEquals("存续", text(firm, R.id.firm_detail_label_state));
        assertEquals("张伟", text(firm, R.id.firm_info_legal_tv));
        assertEquals("5000万人民币", text(firm, R.id.baseinfo_line2_content));
        assertEquals("86", text(firm, R.id.baseinfo_line4_content));
        assertEquals("www.xinghe.example", text(firm, R.id.tv_base_info_web));
        String shown = ProgramRun.shown(firm.findViewById(R.id.firm_detail_shareholder_rv));
        assertTrue(shown, shown.contains("张伟") && shown.contains("60%"));
        String stock = ProgramRun.shown(firm.getWindow().getDecorView());
        assertTrue(stock, stock.contains("星河科技（600001）") && stock.contains("18.36") && stock.contains("+2.34%"));
        // risk block: 1 risk of its own, 1 of related parties, as its risk page counts them
        assertEquals(android.view.View.VISIBLE, firm.findViewById(R.id.ll_risk).getVisibility());
        assertEquals("1", text(firm, R.id.own_count));
        assertEquals("1", text(firm, R.id.relative_count));
        // the counts are the stand-in's records of company 1001: 2 holders, 2 staff, 1 investment, 2 annual reports
        assertEquals("2", count(firm, R.id.firm_info_company_background_gv, "股东信息"));
        assertEquals("2", count(firm, R.id.firm_info_company_background_gv, "主要人员"));
        assertEquals("1", count(firm, R.id.firm_info_company_background_gv, "对外投资"));
        assertEquals("2", count(firm, R.id.firm_info_company_development_gv, "融资历史"));
        assertEquals("2", count(firm, R.id.firm_info_company_intellectual_property_gv, "商标信息"));

        // The legal person's screen gets both the person's id, 2001, and the company's id, 1001.
        tap(firm.findViewById(R.id.firm_info_legal_tv));
        Intent person = ProgramRun.nextIntent();
        assertEquals(PersonDetailActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(2001L, person.getLongExtra("hid", 0));
        assertEquals(1001L, person.getLongExtra("cid", 0));

        tap(firm.findViewById(R.id.tv_base_info_web));
        Intent web = ProgramRun.nextIntent();
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        // The address is passed on exactly as shown, with no scheme added.
        assertEquals("www.xinghe.example", web.getStringExtra("artUrl"));

        tap(firm.findViewById(R.id.tv_base_info_address));
        FirmBaiduMapActivity map = ProgramRun.next(FirmBaiduMapActivity.class);
        assertEquals("北京市海淀区中关村大街1号", ((TextView) map.findViewById(R.id.map_address_tv)).getText().toString());

        tap(firm.findViewById(R.id.firm_detail_logo));
        ShowWebImageActivity logo = ProgramRun.next(ShowWebImageActivity.class);
        assertEquals("https://static.example/logo/1001.png", logo.getIntent().getStringExtra("image_urls"));
        // With one logo URL, the image viewer's index reads 1/1.
        assertEquals("1/1", ((TextView) logo.findViewById(R.id.show_image_index_tv)).getText().toString());
    }

    /**
     * A tile showing 0 is tapped with no result, while tiles with records start their list
     * screens. Stock structure and the follow button lead to LoginActivity when nobody is signed
     * in.
     */
    @Test
    public void zeroTilesDoNothingAndLoginGatesOpenLogin() {
        FirmDetailActivity firm = openCompany("星河科技");
        // company 1001 has no dishonest records: the tile shows 0 and starts nothing
        assertEquals("0", count(firm, R.id.firm_info_company_risk_info_gv, "失信信息"));
        assertNull(tapTile(firm, R.id.firm_info_company_risk_info_gv, "失信信息"));
        // a tile with records starts its screen with the company's name and id
        Intent holders = tapTile(firm, R.id.firm_info_company_background_gv, "股东信息");
        assertEquals("北京星河科技有限公司", holders.getStringExtra(StringUtils.getResString(R.string.mCompanyName)));
        assertEquals(1001L, holders.getLongExtra(StringUtils.getResString(R.string.mGraphid), 0));
        // stock structure and following need a signed-in user
        assertEquals(LoginActivity.class.getName(),
                tapTile(firm, R.id.firm_info_company_background_gv, "股权结构").getComponent().getClassName());
        tap(firm.findViewById(R.id.bottom_rl_follow));
        assertEquals(LoginActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());
    }

    /**
     * A company with no website or email shows the placeholder texts, and tapping the website,
     * email or logo starts nothing.
     */
    @Test
    public void missingContactsShowPlaceholdersAndTheirLinksStartNothing() {
        FirmDetailActivity firm = openCompany("绿源农业");
        assertEquals("杭州绿源农业发展有限公司", text(firm, R.id.firm_detail_name_tv));
        assertEquals("暂无网址", text(firm, R.id.tv_base_info_web));
        assertEquals("暂无邮箱", text(firm, R.id.tv_base_info_email));
        tap(firm.findViewById(R.id.tv_base_info_web));
        tap(firm.findViewById(R.id.tv_base_info_email));
        tap(firm.findViewById(R.id.firm_detail_logo));
        // One null check after the three taps: had any of them started a screen, its intent would
        // be returned here.
        assertNull(ProgramRun.nextIntent());
        // the stand-in flags this company's risk summary as not shown: the block stays hidden
        assertEquals(android.view.View.GONE, firm.findViewById(R.id.ll_risk).getVisibility());
    }
}
