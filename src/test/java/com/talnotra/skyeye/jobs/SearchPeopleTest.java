/*
 * Exercises the people tab and the person search in Robolectric. Every test starts from
 * ProgramRun's fresh-process state. The first test goes from the main screen through the search
 * screen to the person list and on to a person's page. The second test builds the person list
 * straight from an intent and narrows it by region. Screens are checked through ProgramRun.shown
 * text, where the expected strings separate neighbouring view texts with " | ", and
 * ProgramRun.waitFor polls until answers that arrive asynchronously have been drawn.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.SearchActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.detail.human.PersonListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The people tab's hot people and a search of people by name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchPeopleTest {

    /**
     * Runs before each test so no login, preference or queued intent from an earlier test changes
     * what these screens show.
     */
    @Before
    public void freshStart() {
        ProgramRun.freshProcess();
    }

    @Test
    public void hotPeopleShowAndANameListsItsPeopleWhoOpenTheirPage() {
        MainActivity main = ProgramRun.startToMain();
        main.findViewById(R.id.tab2).performClick();
        // After tab2 is clicked, the people tab's fragment is found by its tag. If the tag did not
        // match, boss would be null and getView would throw.
        Fragment boss = main.getSupportFragmentManager().findFragmentByTag("pageExploreBoss");
        // The hot people load asynchronously, so the test waits for a known name before checking
        // the region and company row that follow it.
        ProgramRun.waitFor("hot people", () -> ProgramRun.shown(boss.getView()).contains("张伟"));
        assertTrue(ProgramRun.shown(boss.getView()).contains("北京(共 | 1 | 北京星河科技有限公司"));
        boss.getView().findViewById(R.id.search_rl).performClick();
        SearchActivity search = ProgramRun.next(SearchActivity.class);
        ProgramRun.tap(search.findViewById(R.id.tv_search_search));
        // A search with an empty input must start nothing, so nextIntent returns null.
        assertEquals("an empty name opens nothing", null, ProgramRun.nextIntent());
        // Drains the work left by the empty tap so it cannot mix with the real search that
        // follows.
        ProgramRun.settle();

        ((EditText) search.findViewById(R.id.et_search_input)).setText("李娜");
        ProgramRun.tap(search.findViewById(R.id.tv_search_search));
        // The search screen only starts an intent. The test builds PersonListActivity itself from
        // that intent, carrying type 1 and the typed name.
        Intent asked = ProgramRun.nextIntent();
        assertEquals(1, asked.getIntExtra("type", 0));
        assertEquals("李娜", asked.getStringExtra("personName"));
        PersonListActivity list = org.robolectric.Robolectric.buildActivity(PersonListActivity.class, asked).setup().get();
        View screen = list.getWindow().getDecorView();
        ProgramRun.waitFor("the people named 李娜", () -> ProgramRun.shown(screen).contains("位李娜："));
        // The list's text starts with the match count, 2, before the rows themselves.
        assertTrue(ProgramRun.shown(list.findViewById(R.id.list_person)).startsWith("2 | 李娜 | 李 | 张伟"));
        assertTrue(ProgramRun.shown(list.findViewById(R.id.list_person)).contains("上海(共 | 1 | 上海云帆贸易有限公司"));

        // Tapping a person while logged out starts LoginActivity first. Returning that result with
        // request code 5 and no data makes the list go on to the person's page.
        ProgramRun.tap(list.findViewById(R.id.information_click_block));
        Intent login = ProgramRun.nextIntent();
        assertEquals(com.talnotra.skyeye.LoginActivity.class.getName(), login.getComponent().getClassName());
        org.robolectric.Shadows.shadowOf(list).receiveResult(login, 5, null);
        PersonDetailActivity person = ProgramRun.next(PersonDetailActivity.class);
        // The detail screen receives the person's id as "hid" and the company's id as "cid", both
        // as longs.
        assertEquals(2002L, person.getIntent().getLongExtra("hid", 0));
        assertEquals(1002L, person.getIntent().getLongExtra("cid", 0));
    }

    @Test
    public void regionFilterNarrowsThePeopleAndAnEmptyRegionShowsTheEmptyPage() {
        // Skips the search screen and gives the list the same extras the search would send: type 1
        // and the name.
        Intent intent = new Intent().putExtra("type", 1).putExtra("personName", "张伟");
        PersonListActivity list = org.robolectric.Robolectric.buildActivity(PersonListActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), PersonListActivity.class)).setup().get();
        View screen = list.getWindow().getDecorView();
        ProgramRun.waitFor("the people named 张伟", () -> ProgramRun.shown(screen).contains("位张伟："));
        // Holds the list's private items object as it is before filtering. Only an identity change
        // later proves that a region answer replaced it.
        Object unfiltered = org.robolectric.util.ReflectionHelpers.getField(list, "items");
        ProgramRun.tap(list.findViewById(R.id.select_region));
        // Lets the region picker lay out before its rows are tapped.
        SearchCompaniesTest.frames();
        SearchCompaniesTest.tapRow(list.findViewById(R.id.industry_province), "北京");
        // Picking a province and then the "全部" city row filters by the whole province.
        SearchCompaniesTest.tapRow(list.findViewById(R.id.industry_city), "全部");
        ProgramRun.waitFor("the region chosen", () -> "北京".equals(((android.widget.TextView) list.findViewById(R.id.tv_region)).getText().toString()));
        // the Beijing answer looks like the unfiltered one, but only an answer replaces the list's items
        ProgramRun.waitFor("the people in Beijing", () -> org.robolectric.util.ReflectionHelpers.getField(list, "items") != unfiltered
                && ProgramRun.shown(list.findViewById(R.id.list_person)).startsWith("2 | 张伟"));
        // Lets the first filter's work finish so it cannot land after the second region is chosen.
        ProgramRun.settle();

        ProgramRun.tap(list.findViewById(R.id.select_region));
        SearchCompaniesTest.frames();
        SearchCompaniesTest.tapRow(list.findViewById(R.id.industry_province), "天津");
        SearchCompaniesTest.tapRow(list.findViewById(R.id.industry_city), "全部");
        // A province with no matching people must switch the list to its empty_view.
        ProgramRun.waitFor("the empty page", () -> list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }
}
