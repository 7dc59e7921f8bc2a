/*
 * Exercises search by data category. One path opens the lawsuit category from the home grid and
 * searches a keyword with no cases and then one with cases. Another replays lawsuit search history
 * after a deletion. A third builds SearchResultHubActivity directly for each category code and
 * checks which detail screen a record opens. Every list here is the ListView inside a
 * PullToRefreshListView, and records begin at position 1, so the waits ask for more than one
 * adapter item. The h1600dp screen lets more rows lay out at once, and each test starts from
 * ProgramRun.freshProcess.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.WebDetailActivity;
import com.talnotra.skyeye.activity.BidDetailActivity;
import com.talnotra.skyeye.activity.BondDetailActivity;
import com.talnotra.skyeye.activity.CopyrightDetailActivity;
import com.talnotra.skyeye.activity.PatentDetailActivity;
import com.talnotra.skyeye.activity.SearchActivity;
import com.talnotra.skyeye.activity.SearchCollectActivity;
import com.talnotra.skyeye.activity.SearchResultHubActivity;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.announcement.AnnNoticeDetailActivity;
import com.talnotra.skyeye.detail.datadimension.court.CourtNoticeDetailActivity;
import com.talnotra.skyeye.detail.datadimension.jobinfo.JobsDetailActivity;
import com.talnotra.skyeye.detail.datadimension.lawsuit.LawsuitDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Search a data category (hub search) and open a record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchByCategoryTest {

    @Before
    public void freshStart() {
        ProgramRun.freshProcess();
    }

    @Test
    public void lawsuitsOfAKeywordFromTheCategoryScreenOpenTheCase() {
        MainActivity main = ProgramRun.startToMain();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("pageHome");
        GridView grid = home.getView().findViewById(R.id.grv_search_home);
        // Frames run before the tap so the grid has laid-out children; otherwise getChildAt(7)
        // would return null.
        SearchCompaniesTest.frames();
        // Cell 7 of the home grid opens the category screen.
        grid.performItemClick(grid.getChildAt(7), 7, 0);
        SearchCollectActivity categories = ProgramRun.next(SearchCollectActivity.class);
        ProgramRun.tap(categories.findViewById(R.id.ll_search_lawsuit));
        SearchActivity search = ProgramRun.next(SearchActivity.class);
        // Choosing lawsuits starts the search with search_type 5, the same code the history test
        // uses.
        assertEquals(5, search.getIntent().getIntExtra("search_type", 0));
        android.view.View lawsuitWords = search.findViewById(android.R.id.content);
        // The hot words shown belong to lawsuits, so they depend on the type the screen was
        // started with.
        ProgramRun.waitFor("the lawsuit search's hot words", () -> ProgramRun.shown(lawsuitWords).contains("买卖合同纠纷"));

        ((EditText) search.findViewById(R.id.et_search_input)).setText("无此案件");
        ProgramRun.tap(search.findViewById(R.id.tv_search_search));
        SearchResultHubActivity nothing = ProgramRun.next(SearchResultHubActivity.class);
        // A keyword with no cases is answered by a toast carrying the server's text.
        ProgramRun.waitFor("the server's message", () -> "无数据".equals(ShadowToast.getTextOfLatestToast()));

        ProgramRun.settle();
        // After the looper settles, a new SearchActivity is built from the same intent, so the
        // second search again has type 5.
        search = Robolectric.buildActivity(SearchActivity.class, search.getIntent()).setup().get();
        ((EditText) search.findViewById(R.id.et_search_input)).setText("星河");
        ProgramRun.tap(search.findViewById(R.id.tv_search_search));
        SearchResultHubActivity hub = ProgramRun.next(SearchResultHubActivity.class);
        assertEquals("星河", hub.getIntent().getStringExtra("search_keyword"));
        ListView list = list(hub);
        // More than one item is required because position 0 is not a case; the first case is the
        // row at position 1.
        ProgramRun.waitFor("the lawsuits", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        SearchCompaniesTest.frames();
        // The first row's text begins with the case title, followed by its document kind and then
        // its date.
        assertTrue(ProgramRun.shown(list).startsWith("北京星河科技有限公司与上海云帆贸易有限公司买卖合同纠纷一审民事判决书 | 判决书 | 2025-11-01"));
        list.performItemClick(list.getChildAt(1), 1, 0);
        LawsuitDetailActivity lawsuit = ProgramRun.next(LawsuitDetailActivity.class);
        // The detail extra, read under a key taken from a string resource, must end in the path of
        // case l1.
        assertTrue(lawsuit.getIntent().getStringExtra(lawsuit.getString(R.string.lawsuit_intent_detail)).endsWith("/lawsuit/l1"));
    }

    @Test
    public void aHistoryEntryTappedAfterAnotherIsDeletedSearchesItsOwnWord() {
        // This single type-5 intent is reused for every screen here, so all the words land in the
        // lawsuit history.
        Intent lawsuits = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("search_type", 5);
        for (String word : new String[]{"星河", "云帆"}) {
            // Each word is searched from a fresh screen, and the started intent must carry that
            // word as search_keyword.
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, lawsuits).setup().get();
            ((EditText) search.findViewById(R.id.et_search_input)).setText(word);
            ProgramRun.tap(search.findViewById(R.id.tv_search_search));
            assertEquals(word, ProgramRun.nextIntent().getStringExtra("search_keyword"));
        }
        // the history lists 云帆, 星河: delete 云帆, then tap 星河, now the first row
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, lawsuits).setup().get();
        ListView history = search.findViewById(R.id.search_center_lv_history);
        SearchCompaniesTest.frames();
        history.getChildAt(0).findViewById(R.id.search_history_delete_iv).performClick();
        // Frames run after the delete so the list rebinds its rows before child 0 is read again.
        SearchCompaniesTest.frames();
        assertEquals("星河", ((android.widget.TextView) history.getChildAt(0).findViewById(R.id.search_history_tv)).getText().toString());
        // The tap must search the word now shown in that row, so rows and positions stay aligned
        // after a deletion.
        history.performItemClick(history.getChildAt(0), 0, 0);
        assertEquals("星河", ProgramRun.nextIntent().getStringExtra("search_keyword"));
    }

    @Test
    public void eachCategoryListsItsRecordsAndOpensTheRecordsScreen() {
        // Each case holds the type code, the keyword, and the detail screen that a tap on the
        // first record must start. Several codes share FirmDetailActivity or BidDetailActivity.
        Object[][] cases = {
                {1, "星河", FirmDetailActivity.class}, {2, "星河", JobsDetailActivity.class}, {3, "星河", BidDetailActivity.class},
                {4, "星河", BondDetailActivity.class}, {6, "星河", CourtNoticeDetailActivity.class},
                {8, "绿源", com.talnotra.skyeye.detail.datadimension.dishonest.DishonestDetailActivity.class},
                {10, "星河", PatentDetailActivity.class}, {11, "星河", CopyrightDetailActivity.class},
                {12, "星河", WebDetailActivity.class}, {20, "星河", AnnNoticeDetailActivity.class},
                {17, "基金会", FirmDetailActivity.class}, {21, "律师", FirmDetailActivity.class},
                {18, "星河", com.talnotra.skyeye.activity.ImportAndExportDetailActivity.class}, {19, "绿源", BidDetailActivity.class},
                {16, "维港", FirmDetailActivity.class}};
        for (Object[] c : cases) {
            // Each hub is built directly from an intent, skipping the search screen, and waits on
            // its own list.
            SearchResultHubActivity hub = hub((Integer) c[0], (String) c[1]);
            ListView list = list(hub);
            ProgramRun.waitFor("search type " + c[0], () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
            SearchCompaniesTest.frames();
            list.performItemClick(list.getChildAt(1), 1, 0);
            Intent opened = ProgramRun.nextIntent();
            // The type code is put into every message so a failing case can be told apart.
            assertNotNull("search type " + c[0] + " opened nothing", opened);
            assertEquals("search type " + c[0], ((Class<?>) c[2]).getName(), opened.getComponent().getClassName());
        }

        // Codes 13 and 15 are checked only for what their first row shows, written in the " | "
        // joined form.
        String[][] listed = {{"13", "北京星河科技有限公司 | 91110108MA00000001 | A级 | 2025"},
                {"15", "北京星河科技有限公司 | 91110108MA00000001"}};
        for (String[] l : listed) {
            SearchResultHubActivity rows = hub(Integer.parseInt(l[0]), "星河");
            ProgramRun.waitFor("search type " + l[0], () -> list(rows).getAdapter() != null && list(rows).getAdapter().getCount() > 1);
            SearchCompaniesTest.frames();
            // The shown text doubles as the failure message, so a mismatch prints the whole list.
            assertTrue(ProgramRun.shown(list(rows)), ProgramRun.shown(list(rows)).startsWith(l[1]));
        }

        // Code 16 with another keyword checks the Hong Kong title, the first row's fields, and
        // that the tapped company opens by graph id 1008.
        SearchResultHubActivity hk = hub(16, "航运");
        ProgramRun.waitFor("the Hong Kong companies", () -> list(hk).getAdapter() != null && list(hk).getAdapter().getCount() > 1);
        SearchCompaniesTest.frames();
        assertEquals("搜索到1家香港企业", ((android.widget.TextView) hk.findViewById(R.id.tv_search_title)).getText().toString());
        assertTrue(ProgramRun.shown(list(hk)), ProgramRun.shown(list(hk)).startsWith("维港航运集团 | 成立日期: 2009-06-18 | 公司现状: 仍注册"));
        list(hk).performItemClick(list(hk).getChildAt(1), 1, 0);
        assertEquals(1008L, ProgramRun.nextIntent().getLongExtra(hk.getString(R.string.mGraphid), 0));

        SearchResultHubActivity brands = hub(9, "星河");
        ProgramRun.waitFor("trademarks", () -> list(brands).getAdapter() != null && list(brands).getAdapter().getCount() > 1);
        SearchCompaniesTest.frames();
        assertTrue(ProgramRun.shown(list(brands)).startsWith("星河 | 2018-05-01 | 30000001 | 9 | 注册 | 北京星河科技有限公司 | 星河云"));
        // findViewById on the activity returns the first matching view in the tree, the button of
        // the first trademark row. It opens the owning company by graph id 1001.
        brands.findViewById(R.id.search_hub_brand_gofirm).performClick();
        Intent firm = ProgramRun.nextIntent();
        assertEquals(FirmDetailActivity.class.getName(), firm.getComponent().getClassName());
        assertEquals(1001L, firm.getLongExtra(brands.getString(R.string.mGraphid), 0));
    }

    private static SearchResultHubActivity hub(int type, String keyword) {
        // Builds a hub the way the search screen would start it, with search_keyword and
        // search_type extras, and runs it through setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultHubActivity.class)
                .putExtra("search_keyword", keyword).putExtra("search_type", type);
        return Robolectric.buildActivity(SearchResultHubActivity.class, intent).setup().get();
    }

    private static ListView list(Activity hub) {
        // Returns the PullToRefreshListView's inner refreshable ListView, not the wrapper view
        // itself.
        return ((PullToRefreshListView) hub.findViewById(R.id.ptr_list)).getRefreshableView();
    }
}
