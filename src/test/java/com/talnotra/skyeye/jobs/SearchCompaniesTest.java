package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.NoConnectionError;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.cloud.SpeechRecognizer;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.NewSearchBean;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.search.FragmentSearchResult;
import com.talnotra.skyeye.search.SearchCompanyActivity;
import com.talnotra.skyeye.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Search companies by keyword from the home tab's search box. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchCompaniesTest {

    @Before
    public void freshStart() {
        ProgramRun.freshProcess();
    }

    @Test
    public void keywordListsMatchingCompaniesFiltersByRegionAndOpensOne() {
        MainActivity main = ProgramRun.startToMain();
        ProgramRun.tap(main.findViewById(R.id.txt_search_copy));
        SearchCompanyActivity search = ProgramRun.next(SearchCompanyActivity.class);
        View screen = search.getWindow().getDecorView();
        ProgramRun.waitFor("hot words", () -> ProgramRun.shown(screen).contains("云帆"));

        type(search, "星");
        ProgramRun.tap(search.findViewById(R.id.search_search_tv));
        assertEquals(search.getString(R.string.search_limit), ShadowToast.getTextOfLatestToast());

        type(search, "星河");
        ProgramRun.waitFor("the result list", () -> ProgramRun.shown(screen).contains("匹配到2家公司"));
        ListView list = resultList(search);
        assertEquals("北京星河科技有限公司", company(list, 1).getName());
        assertEquals("深圳星河电子股份有限公司", company(list, 2).getName());
        // the sort list: capital high first puts 深圳星河电子 (2亿) before 北京星河科技 (5000万)
        search.findViewById(R.id.search_search_tv).performClick();
        frames();
        NearbyTest.pick(search.findViewById(R.id.sort_lv), "按注册资本降序");
        ProgramRun.waitFor("the list by capital", () -> "深圳星河电子股份有限公司".equals(company(list, 1).getName()));

        ProgramRun.tap(search.findViewById(R.id.select_region));
        frames();
        ListView provinces = search.findViewById(R.id.industry_province);
        tapRow(provinces, "北京");
        tapRow(search.findViewById(R.id.industry_city), "全部");
        ProgramRun.waitFor("the companies in Beijing", () -> ProgramRun.shown(screen).contains("匹配到1家公司"));
        assertEquals("北京", ((android.widget.TextView) search.findViewById(R.id.tv_region)).getText().toString());
        assertEquals("北京星河科技有限公司", company(list, 1).getName());

        SearchCompaniesTest.frames();
        list.findViewById(R.id.search_legal_man_tv).performClick();
        Intent legal = ProgramRun.nextIntent();
        assertEquals(com.talnotra.skyeye.detail.human.PersonDetailActivity.class.getName(), legal.getComponent().getClassName());
        assertEquals(2001L, legal.getLongExtra("hid", 0));
        assertEquals(1001L, legal.getLongExtra("cid", 0));

        list.performItemClick(list.getChildAt(0), 1, 0);
        Intent opened = ProgramRun.nextIntent();
        assertEquals(FirmDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1001L, opened.getLongExtra(search.getString(R.string.mGraphid), 0));
        assertTrue(AppPreferences.getInstance().getSearchHistory(0).startsWith("北京星河科技有限公司,"));

        ProgramRun.tap(search.findViewById(R.id.search_clean_iv));
        ProgramRun.waitFor("the history", () -> ProgramRun.shown(screen).contains("北京星河科技有限公司"));
        SpeechRecognizer.setSpokenText("云帆");
        search.findViewById(R.id.search_ib_vioce).performClick();
        ProgramRun.settle();
        assertEquals("云帆", ((EditText) search.findViewById(R.id.search_input_et)).getText().toString());
        ProgramRun.waitFor("the spoken company", () -> ProgramRun.shown(screen).contains("匹配到1家公司"));
        assertEquals("上海云帆贸易有限公司", company(resultList(search), 1).getName());
    }

    /** Taps the row of a list that shows the text, as a finger does. */
    static void tapRow(android.widget.AbsListView list, String text) {
        frames();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (ProgramRun.shown(row).equals(text + " |")) {
                list.performItemClick(row, list.getFirstVisiblePosition() + i, 0);
                frames();
                return;
            }
        }
        throw new AssertionError(text + " is not in the list: " + ProgramRun.shown(list));
    }

    @Test
    public void thePageAfterTheLastSaysNoMoreVipOnlyFiltersAskANonVipToLogInAndAKeywordNobodyHasShowsTheEmptyPage() throws Exception {
        SearchCompanyActivity search = org.robolectric.Robolectric.buildActivity(SearchCompanyActivity.class).setup().get();
        View screen = search.getWindow().getDecorView();
        type(search, "有限公司");
        ProgramRun.waitFor("the result list", () -> ProgramRun.shown(screen).contains("匹配到8家公司"));
        BackgroundDevelopmentTest.pullUp((com.handmark.pulltorefresh.library.PullToRefreshListView) search.findViewById(R.id.ptr_list));
        ProgramRun.waitFor("the last page", () -> search.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, resultList(search).getAdapter().getCount() - 2);
        search.findViewById(R.id.select_more).performClick();
        frames();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_vip_bottom).getVisibility());
        search.findViewById(R.id.open_vip_ll).performClick();
        Intent login = ProgramRun.nextIntent();
        assertEquals(com.talnotra.skyeye.LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("login_from_intent", 0));
        tapRow(search.findViewById(R.id.gv_more_state), "注销");
        ProgramRun.tap(search.findViewById(R.id.more_commit));
        ProgramRun.waitFor("the struck-off companies", () -> ProgramRun.shown(screen).contains("匹配到1家公司"));
        assertEquals("杭州绿源农业发展有限公司", company(resultList(search), 1).getName());

        type(search, "无此公司");
        ProgramRun.waitFor("the empty page", () -> search.findViewById(R.id.filtrate_ll).getVisibility() == View.GONE);
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_result_top).getVisibility());
        assertTrue(ProgramRun.shown(screen), !ProgramRun.shown(screen).contains("杭州绿源农业发展有限公司") && !ProgramRun.shown(screen).contains("匹配到"));
    }

    @Test
    public void aPageThatFailsOnTheNetworkIsAskedForAgainByTheNextPull() throws Exception {
        SearchCompanyActivity search = Robolectric.buildActivity(SearchCompanyActivity.class).setup().get();
        View screen = search.getWindow().getDecorView();
        type(search, "有限公司");
        ProgramRun.waitFor("the result list", () -> ProgramRun.shown(screen).contains("匹配到8家公司"));
        FragmentSearchResult result = (FragmentSearchResult) search.getSupportFragmentManager().findFragmentByTag("result_search");
        PullToRefreshListView ptr = search.findViewById(R.id.ptr_list);
        // the pull asks for page 2, and the network fails before an answer comes
        BackgroundDevelopmentTest.pullUp(ptr);
        result.unregisterListener();
        result.onError(1151, new NoConnectionError());
        ShadowToast.reset();
        // the next pull asks for page 2 again; the 8 companies fill one page, so the answer is no more data
        BackgroundDevelopmentTest.pullUp(ptr);
        ProgramRun.waitFor("the answer for page 2", () -> search.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, resultList(search).getAdapter().getCount() - 2);
    }

    @Test
    public void eachVoiceSearchOnTheHomeTabSearchesItsWords() {
        MainActivity main = ProgramRun.startToMain();
        SpeechRecognizer.setSpokenText("云帆");
        ProgramRun.tap(main.findViewById(R.id.search_ib_vioce_copy));
        Intent first = ProgramRun.nextIntent();
        assertEquals(SearchCompanyActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("云帆", first.getStringExtra("search_keyword"));
        SpeechRecognizer.setSpokenText("星河");
        ProgramRun.tap(main.findViewById(R.id.search_ib_vioce_copy));
        Intent second = ProgramRun.nextIntent();
        assertTrue("the second voice search opened nothing", second != null);
        assertEquals("星河", second.getStringExtra("search_keyword"));
    }

    @Test
    public void aSecondVoiceSearchFillsInItsOwnWords() {
        SearchCompanyActivity search = org.robolectric.Robolectric.buildActivity(SearchCompanyActivity.class).setup().get();
        EditText input = search.findViewById(R.id.search_input_et);
        SpeechRecognizer.setSpokenText("云帆");
        ProgramRun.tap(search.findViewById(R.id.search_ib_vioce));
        ProgramRun.settle();
        assertEquals("云帆", input.getText().toString());
        ProgramRun.tap(search.findViewById(R.id.search_clean_iv));
        SpeechRecognizer.setSpokenText("星河");
        ProgramRun.tap(search.findViewById(R.id.search_ib_vioce));
        ProgramRun.settle();
        assertEquals("星河", input.getText().toString());
    }

    @Test
    public void aHistoryWordTappedAfterAnotherIsDeletedIsSearched() {
        AppPreferences.getInstance().setSearchHistory("北京星河科技有限公司,上海云帆贸易有限公司,", 0);
        SearchCompanyActivity search = org.robolectric.Robolectric.buildActivity(SearchCompanyActivity.class).setup().get();
        ListView history = search.findViewById(R.id.search_center_lv_history);
        frames();
        ProgramRun.tap(history.getChildAt(0).findViewById(R.id.search_history_delete_iv));
        tapRow(history, "上海云帆贸易有限公司");
        assertEquals("上海云帆贸易有限公司", ((EditText) search.findViewById(R.id.search_input_et)).getText().toString());
    }

    /** Lets the clock run a few frames, so that views are measured and laid out. */
    static void frames() {
        for (int i = 0; i < 5; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    static void type(SearchCompanyActivity search, String text) {
        ((EditText) search.findViewById(R.id.search_input_et)).setText(text);
        ProgramRun.settle();
    }

    static ListView resultList(SearchCompanyActivity search) {
        Fragment result = search.getSupportFragmentManager().findFragmentByTag("result_search");
        return ((com.handmark.pulltorefresh.library.PullToRefreshListView) result.getView().findViewById(R.id.ptr_list)).getRefreshableView();
    }

    static NewSearchBean.DataBean company(ListView list, int position) {
        return (NewSearchBean.DataBean) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(position);
    }
}
