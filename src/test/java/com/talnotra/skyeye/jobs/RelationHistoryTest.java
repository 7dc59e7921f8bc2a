/*
 * Checks the relation query history screen. discoverAs runs one discovery as a logged-in account
 * so that a past query exists. SkyeyeHistoryActivity is then opened through the relation
 * fragment's onActivityResult(104, 5, null), or built directly. Tapping a row finishes the history
 * screen and puts both firms back in DataCacheHelper so the panel draws them again. Opening a
 * row's swipe menu and tapping its first item deletes the query. The same resets as
 * RelationDiscoveryTest run before each test, and its relationTab and pick helpers are reused.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.fragment.SkyeyeHistoryActivity;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.view.SwipeMenuLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The history of relation queries, reopened into the panel and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RelationHistoryTest {

    @Before
    public void freshStart() {
        ProgramRun.freshProcess();
        DataCacheHelper.getInstance().clearData();
        com.talnotra.skyeye.data.LocalNodeIds.getInstance().clearLocalSet();
    }

    @Test
    public void pastQueriesListReopenIntoThePanelAndDeleteOnSwipe() {
        MainActivity main = ProgramRun.startToMain();
        View page = discoverAs(main, "13800000002");

        Fragment relation = main.getSupportFragmentManager().findFragmentByTag("pageExplore");
        // Request code 104 with result 5 is given to the fragment directly, and this is what makes
        // it start the history screen that next() expects.
        relation.onActivityResult(104, 5, null);
        SkyeyeHistoryActivity history = ProgramRun.next(SkyeyeHistoryActivity.class);
        ListView list = history.findViewById(R.id.ptrsml_history);
        // Position 0 is not the query's row, so a count above 1 means the query has arrived. It is
        // then read and tapped at position 1.
        ProgramRun.waitFor("the past query", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        SearchCompaniesTest.frames();
        assertEquals("1", ((android.widget.TextView) history.findViewById(R.id.tv_skyeye_history_counts)).getText().toString());
        // The row text is joined by " | ": the two companies, then 2.
        assertTrue(ProgramRun.shown(list).contains("北京星河科技有限公司 | 上海云帆贸易有限公司 | 2"));

        // The cache is emptied first, so finding firms 1001 and 1002 after the tap shows that the
        // tap put them back.
        DataCacheHelper.getInstance().clearData();
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertTrue(history.isFinishing());
        assertTrue(DataCacheHelper.getInstance().containsFirm(1001L));
        assertTrue(DataCacheHelper.getInstance().containsFirm(1002L));
        // Leaving for the first tab and coming back to the relation tab makes it show again. The
        // page view kept from before is then checked for the restored company.
        main.findViewById(R.id.tab1).performClick();
        RelationDiscoveryTest.relationTab(main);
        SearchCompaniesTest.frames();
        assertTrue(ProgramRun.shown(page.findViewById(R.id.sky_canvas)).contains("北京星河科技有限公司"));

        relation.onActivityResult(104, 5, null);
        SkyeyeHistoryActivity again = ProgramRun.next(SkyeyeHistoryActivity.class);
        ListView rows = again.findViewById(R.id.ptrsml_history);
        ProgramRun.waitFor("the past query", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        SearchCompaniesTest.frames();
        // Child 1 is the query's row. Its menu is opened and the menu's first child is clicked to
        // delete it.
        SwipeMenuLayout row = (SwipeMenuLayout) rows.getChildAt(1);
        row.smoothOpenMenu();
        ((android.view.ViewGroup) row.getMenuView()).getChildAt(0).performClick();
        // The default image appears once the list is empty, and the count drops to 0.
        ProgramRun.waitFor("the deleted query", () -> again.findViewById(R.id.default_img) != null && again.findViewById(R.id.default_img).isShown());
        assertEquals("0", ((android.widget.TextView) again.findViewById(R.id.tv_skyeye_history_counts)).getText().toString());
    }

    @Test
    public void aPastQueryStillReopensAfterTheAppCameBackToTheHistory() {
        MainActivity main = ProgramRun.startToMain();
        // a VIP whose history count no test reads
        discoverAs(main, "13800000008");

        // The history screen is built directly rather than through the fragment, so its lifecycle
        // can be driven by the controller.
        org.robolectric.android.controller.ActivityController<SkyeyeHistoryActivity> screen = Robolectric.buildActivity(SkyeyeHistoryActivity.class).setup();
        SkyeyeHistoryActivity history = screen.get();
        ListView list = history.findViewById(R.id.ptrsml_history);
        ProgramRun.waitFor("the past query", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // A full pause, stop, restart, start and resume cycle runs while the query is listed. The
        // tap after it must still reopen the query and finish the screen.
        screen.pause().stop().restart().start().resume();
        SearchCompaniesTest.frames();
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertTrue("the tapped query did not reopen", history.isFinishing());
    }

    /** Logs in as the VIP with this phone, finds 北京星河 - 云帆 on the relation tab and waits for the answer. */
    static View discoverAs(MainActivity main, String phone) {
        LoginTest.logInFromMe(main, phone, "888888");
        View page = RelationDiscoveryTest.relationTab(main);
        RelationDiscoveryTest.pick(page, R.id.from_input_textview, "北京星河");
        RelationDiscoveryTest.pick(page, R.id.to_input_textview, "云帆");
        ProgramRun.tap(page.findViewById(R.id.discover_btn));
        com.talnotra.skyeye.widget.SkyEyePanel panel = page.findViewById(R.id.sky_canvas);
        ProgramRun.waitFor("the discovery's answer", () -> panel.getCanvasData() != null && panel.getCanvasData().getEdges() != null
                && !panel.getCanvasData().getEdges().isEmpty());
        return page;
    }

    @Test
    public void loggedOutTheHistoryAsksForLogin() {
        // After the reset no one is logged in, so the history shows the login prompt and hides the
        // list.
        SkyeyeHistoryActivity history = Robolectric.buildActivity(SkyeyeHistoryActivity.class).setup().get();
        assertEquals(View.VISIBLE, history.findViewById(R.id.rl_hispage_loginbtn).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.ptrsml_history).getVisibility());
        ProgramRun.tap(history.findViewById(R.id.ib_hispage_login));
        Intent login = ProgramRun.nextIntent();
        assertEquals(com.talnotra.skyeye.LoginActivity.class.getName(), login.getComponent().getClassName());
        // Handing the login back with result code 0 and no data stands for a cancelled login, and
        // the prompt must stay.
        org.robolectric.Shadows.shadowOf(history).receiveResult(login, 0, null);
        assertEquals("a cancelled login leaves the prompt", View.VISIBLE, history.findViewById(R.id.rl_hispage_loginbtn).getVisibility());
    }
}
