package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.SharePage;
import com.talnotra.skyeye.bean.RelationSrBean;
import com.talnotra.skyeye.detail.human.PersonListRelationActivity;
import com.talnotra.skyeye.search.SearchCompanyActivity;
import com.talnotra.skyeye.search.SearchRealtionAdapter;
import com.talnotra.skyeye.ui.SaveTipActivity;
import com.talnotra.skyeye.utils.CanvasData;
import com.talnotra.skyeye.widget.SkyEyePanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Relationship discovery on the relation tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RelationDiscoveryTest {

    @Before
    public void freshStart() {
        ProgramRun.freshProcess();
        com.talnotra.skyeye.utils.DataCacheHelper.getInstance().clearData();
        com.talnotra.skyeye.data.LocalNodeIds.getInstance().clearLocalSet();
    }

    @Test
    public void aCompanyAndAPersonPickedThroughSearchAreConnected() {
        MainActivity main = ProgramRun.startToMain();
        LoginTest.logInFromMe(main, "13800000001", "123456");
        View page = relationTab(main);
        ProgramRun.tap(page.findViewById(R.id.discover_btn));
        assertEquals("discovering with no company asks nothing", null, ProgramRun.nextIntent());

        pick(page, R.id.from_input_textview, "北京星河");
        pickLegalPerson(page, R.id.to_input_textview, "云帆");
        assertTrue(ProgramRun.shown(page), ProgramRun.shown(page).startsWith("北京星河科技有限公司 | 李娜"));

        ProgramRun.tap(page.findViewById(R.id.discover_btn));
        SkyEyePanel panel = page.findViewById(R.id.sky_canvas);
        ProgramRun.waitFor("the path to 李娜", () -> panel.getCanvasData() != null && panel.getCanvasData().getEdges() != null
                && edges(panel.getCanvasData()).contains("1001>2002"));
        SearchCompaniesTest.frames();
        assertTrue(ProgramRun.shown(panel).contains("李娜"));

        ProgramRun.tap(page.findViewById(R.id.fullscreen));
        assertEquals(View.VISIBLE, page.findViewById(R.id.exit_fullscreen).getVisibility());
        ProgramRun.tap(page.findViewById(R.id.exit_fullscreen));
        assertEquals(View.GONE, page.findViewById(R.id.exit_fullscreen).getVisibility());

        ProgramRun.tap(page.findViewById(R.id.map_iv_more_rl));
        ProgramRun.tap(page.findViewById(R.id.map_more_edit));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_bottom_edit).getVisibility());
        assertTrue(panel.isEditMode());
        ProgramRun.tap(page.findViewById(R.id.btn_cancle));
        assertTrue("edit mode is left", !panel.isEditMode());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ProgramRun.tap(page.findViewById(R.id.map_iv_more_rl));
        ProgramRun.tap(page.findViewById(R.id.map_more_edit));
        ProgramRun.tap(page.findViewById(R.id.btn_save));
        assertEquals(View.GONE, page.findViewById(R.id.layout_bottom_edit).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.page_explore_input_ll).getVisibility());

        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ProgramRun.tap(page.findViewById(R.id.map_iv_more_rl));
        ProgramRun.tap(page.findViewById(R.id.map_more_share));
        Intent share = ProgramRun.nextIntent();
        assertEquals(SharePage.class.getName(), share.getComponent().getClassName());
        assertEquals("fragmentPageExplore", share.getStringExtra("fromActivity"));
        page.findViewById(R.id.map_more_save).performClick();
        ProgramRun.waitFor("the saved picture", () -> {
            Intent saved = ProgramRun.nextIntent();
            return saved != null && SaveTipActivity.class.getName().equals(saved.getComponent().getClassName());
        });
    }

    @Test
    public void theExampleFindsThePathFromWangJianlinToMaYun() {
        MainActivity main = ProgramRun.startToMain();
        // a VIP whose relation history no other test reads, so this discovery counts against no daily free limit
        LoginTest.logInFromMe(main, "13800000008", "888888");
        View page = relationTab(main);
        View example = page.findViewById(R.id.look_example_btn);
        assertEquals("查看示例", ((android.widget.TextView) example).getText().toString());
        ProgramRun.tap(example);
        assertTrue(ProgramRun.shown(page), ProgramRun.shown(page).startsWith("王健林 | 马云"));

        ProgramRun.tap(page.findViewById(R.id.discover_btn));
        SkyEyePanel panel = page.findViewById(R.id.sky_canvas);
        ProgramRun.waitFor("the path from 王健林 to 马云", () -> panel.getCanvasData() != null && panel.getCanvasData().getEdges() != null
                && !panel.getCanvasData().getEdges().isEmpty());
        assertEquals(java.util.Arrays.asList("2065961364>4845369", "4845369>4584507", "4584507>2277041716"), edges(panel.getCanvasData()));
    }

    @Test
    public void afterTheDailyFreeDiscoveriesANonVipIsOfferedVip() {
        MainActivity main = ProgramRun.startToMain();
        LoginTest.logInFromMe(main, "13800000004", "444444");
        View page = relationTab(main);
        pick(page, R.id.from_input_textview, "北京星河");
        pick(page, R.id.to_input_textview, "深圳星河");
        for (int i = 0; i < 4 && !vipDialogShown(); i++) {
            ProgramRun.settle();
            page.findViewById(R.id.discover_btn).performClick();
            ProgramRun.settle();
            ProgramRun.settle();
        }
        ProgramRun.waitFor("the VIP dialog", RelationDiscoveryTest::vipDialogShown);
        String dialog = ProgramRun.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("今日免费次数已达上限 | 开通VIP会员可继续使用 | 了解VIP | 立即开通"));
    }

    @Test
    public void pullingUpAPersonListThatCameBackWithoutDataSaysThereIsNoMore() throws Exception {
        // 王强 is past a non-VIP's free views: the stand-in warns and sends no data, so the list stays empty
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonListRelationActivity.class)
                .putExtra("type", 0).putExtra("personId", 2003L).putExtra("personName", "王强");
        PersonListRelationActivity list = Robolectric.buildActivity(PersonListRelationActivity.class, intent).setup().get();
        ProgramRun.waitFor("the server's warning", () -> ShadowToast.getLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("今日免费查看次数已达上限"));
        PullToRefreshListView ptr = list.findViewById(R.id.lv_person_listview);
        DataDimensionsTest.pullUp(ptr);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertTrue(!ptr.isRefreshing());
    }

    @Test
    public void aPersonRowThatTakesOverAFirmRowShowsNoFirmLogo() {
        MainActivity main = ProgramRun.startToMain();
        View page = relationTab(main);
        page.findViewById(R.id.from_input_textview).performClick();
        SearchCompanyActivity search = ProgramRun.next(SearchCompanyActivity.class);
        ((EditText) search.findViewById(R.id.search_input_et)).setText("北京星河");
        ProgramRun.waitFor("companies for 北京星河", () -> search.findViewById(R.id.ibt_relation_check) != null);
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.ptr_list)).getRefreshableView();
        View firmRow = (View) search.findViewById(R.id.ibt_relation_check).getParent();
        SearchRealtionAdapter adapter = (SearchRealtionAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();

        // the next answer holds one person in place of the firm
        RelationSrBean.DataBean person = new Gson().fromJson("{\"id\":2001,\"name\":\"张伟\",\"type\":2}", RelationSrBean.DataBean.class);
        adapter.refreshData(null, 1, "query_relation_to_search", null, new ArrayList<>(Arrays.asList(person)), false,
                new ArrayList<>(Arrays.asList(person)));
        ProgramRun.settle();
        View personRow = (View) search.findViewById(R.id.ibt_relation_check).getParent();
        assertSame("the list hands the firm's row to the person", firmRow, personRow);
        assertEquals(logo(adapter.getView(0, null, list)), logo(personRow));
    }

    private static String logo(View row) {
        TextView initial = row.findViewById(R.id.tv_item_relation);
        SimpleDraweeView picture = row.findViewById(R.id.sdv_item_relation);
        return initial.getVisibility() + " '" + initial.getText() + "' " + initial.getBackground()
                + " | " + picture.getVisibility() + " " + picture.getController();
    }

    static boolean vipDialogShown() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && ProgramRun.shown(d.getWindow().getDecorView()).contains("VIP")) {
                return true;
            }
        }
        return false;
    }

    static View relationTab(MainActivity main) {
        main.findViewById(R.id.tab3).performClick();
        ProgramRun.settle();
        Fragment relation = main.getSupportFragmentManager().findFragmentByTag("pageExplore");
        return relation.getView();
    }

    /** Picks the first company found for the keyword into the from or to box. */
    static void pick(View page, int input, String keyword) {
        page.findViewById(input).performClick();
        SearchCompanyActivity search = ProgramRun.next(SearchCompanyActivity.class);
        assertEquals("query_relation_to_search", search.getIntent().getStringExtra("search_from"));
        ((EditText) search.findViewById(R.id.search_input_et)).setText(keyword);
        ProgramRun.waitFor("companies for " + keyword, () -> search.findViewById(R.id.ibt_relation_check) != null);
        search.findViewById(R.id.ibt_relation_check).performClick();
        assertEquals(MainActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());
        ProgramRun.settle();
    }

    /** Picks the legal person of the first company found for the keyword into the from or to box. */
    static void pickLegalPerson(View page, int input, String keyword) {
        page.findViewById(input).performClick();
        SearchCompanyActivity search = ProgramRun.next(SearchCompanyActivity.class);
        ((EditText) search.findViewById(R.id.search_input_et)).setText(keyword);
        ProgramRun.waitFor("companies for " + keyword, () -> search.findViewById(R.id.iv_relation_lg_right) != null);
        search.findViewById(R.id.iv_relation_lg_right).performClick();
        assertEquals(MainActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());
        ProgramRun.settle();
    }

    static List<String> edges(CanvasData data) {
        List<String> out = new ArrayList<>();
        for (com.talnotra.skyeye.data.Edge e : data.getEdges()) {
            out.add(e.source + ">" + e.target);
        }
        return out;
    }

    @Test
    public void theKnownPeoplePanelIsMadeAgainOnRestore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonListRelationActivity.class)
                .putExtra("type", 0).putExtra("personId", 2001L).putExtra("personName", "张伟");
        ActivityController<PersonListRelationActivity> list =
                Robolectric.buildActivity(PersonListRelationActivity.class, intent).setup();
        PullToRefreshListView people = list.get().findViewById(R.id.lv_person_listview);
        ProgramRun.waitFor("the people", () -> people.getRefreshableView().getAdapter() != null);
        list.get().findViewById(R.id.select_know).performClick();
        ProgramRun.settle();
        int known = knownRows(list.get());
        assertTrue(known > 1);
        list.recreate();
        ProgramRun.settle();
        assertEquals(known, knownRows(list.get()));
    }

    private static int knownRows(PersonListRelationActivity list) {
        Fragment panel = list.getSupportFragmentManager().findFragmentByTag("personScreenFragment");
        return panel == null || panel.getView() == null ? 0
                : ((RecyclerView) panel.getView().findViewById(android.R.id.list)).getAdapter().getItemCount();
    }
}
