/*
 * Follows the help flow for a company that search does not find. The search screen leads to the
 * help screen with the keyword, the help screen to a province picker, and the results lead back to
 * the search list, which then shows the company. Each hop takes the intent the app started and
 * builds the next activity from it. Results are handed back with receiveResult, so the codes 202
 * (province chosen) and 101 (company found) travel as they would through the activity stack. The
 * second test feeds a province straight into the help screen and polls until the not-found message
 * shows. Both run on a screen 1600dp high.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.HelpSelectActivity;
import com.talnotra.skyeye.activity.SearchHelpActivity;
import com.talnotra.skyeye.search.SearchCompanyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A company search did not find is asked for, in a province, and found. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AskToAddCompanyTest {

    /**
     * The name the tests search for, which then travels through every intent and result of the
     * flow.
     */
    private static final String NAME = "广州晨曦软件工作室";

    @Before
    public void freshStart() {
        ProgramRun.freshProcess();
    }

    @Test
    public void aCompanyNotFoundIsAskedForInItsProvinceAndThenListed() {
        MainActivity main = ProgramRun.startToMain();
        // Tapping the home screen's search box must start SearchCompanyActivity, which next builds
        // from that intent.
        ProgramRun.tap(main.findViewById(R.id.txt_search_copy));
        SearchCompanyActivity search = ProgramRun.next(SearchCompanyActivity.class);
        ((EditText) search.findViewById(R.id.search_input_et)).setText(NAME);
        // Typing the name starts the search; the filter bar going to GONE marks the empty result.
        ProgramRun.waitFor("the empty result", () -> search.findViewById(R.id.filtrate_ll).getVisibility() == View.GONE);

        search.findViewById(R.id.deep_search_btn).performClick();
        // The deep-search button hands the unchanged keyword to the help screen.
        Intent askHelp = ProgramRun.nextIntent();
        assertEquals(NAME, askHelp.getStringExtra("search_keyword"));
        SearchHelpActivity help = Robolectric.buildActivity(SearchHelpActivity.class, askHelp).setup().get();
        ProgramRun.settle();
        // The help screen starts with the keyword already in its input.
        assertEquals(NAME, ((EditText) help.findViewById(R.id.xrhelp_et)).getText().toString());

        ProgramRun.tap(help.findViewById(R.id.btn_help_find));
        Intent pick = ProgramRun.nextIntent();
        // The keyword travels to the province picker under the "Province" extra.
        assertEquals(NAME, pick.getStringExtra("Province"));
        HelpSelectActivity provinces = Robolectric.buildActivity(HelpSelectActivity.class, pick).setup().get();
        // The commit button turns visible once the picker has worked out the province. Its tip
        // then has to show 广东.
        ProgramRun.waitFor("the province it is registered in", () -> provinces.findViewById(R.id.commit).getVisibility() == View.VISIBLE);
        assertEquals("广东", ((TextView) provinces.findViewById(R.id.help_tip)).getText().toString());
        assertTrue("the list offers 陕西", ProgramRun.shown(provinces.getWindow().getDecorView()).contains("陕西"));
        ProgramRun.tap(provinces.findViewById(R.id.commit));
        // The commit returns 202, which is passed back unchanged to the help screen together with
        // the picker's result intent.
        assertEquals(202, shadowOf(provinces).getResultCode());
        shadowOf(help).receiveResult(pick, 202, shadowOf(provinces).getResultIntent());

        // The help screen finishes by itself once the company is found, returning 101.
        ProgramRun.waitFor("the company found", help::isFinishing);
        assertEquals(101, shadowOf(help).getResultCode());
        shadowOf(search).receiveResult(askHelp, 101, shadowOf(help).getResultIntent());
        // Handing the 101 result to the search screen makes it search again; the count line
        // confirms one match.
        ProgramRun.waitFor("the company in the list", () -> ProgramRun.shown(search.getWindow().getDecorView()).contains("匹配到1家公司"));
        assertEquals(NAME, SearchCompaniesTest.company(SearchCompaniesTest.resultList(search), 1).getName());
    }

    @Test
    public void inAProvinceWithoutItThePollingEndsWithTheNotFoundMessage() {
        // The help screen is built directly from a keyword the server knows nowhere, without going
        // through search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHelpActivity.class).putExtra("search_keyword", "无此工作室");
        SearchHelpActivity help = Robolectric.buildActivity(SearchHelpActivity.class, intent).setup().get();
        ProgramRun.tap(help.findViewById(R.id.btn_help_find));
        Intent pick = ProgramRun.nextIntent();
        // The province comes straight as the "Result" extra with code 202, so no picker runs.
        shadowOf(help).receiveResult(pick, 202, new Intent().putExtra("Result", "北京"));
        assertTrue(((TextView) help.findViewById(R.id.ll_help_text_after)).getText().toString().startsWith("正在帮你查找与无此工作室相关的信息"));
        // Polls for up to 45 seconds of wall time, because the help screen asks the server
        // repeatedly before giving up.
        long end = System.currentTimeMillis() + 45000;
        TextView message = help.findViewById(R.id.tv_help_text);
        while (System.currentTimeMillis() < end && !"没有搜索到相关结果，换个省份试试".equals(message.getText().toString())) {
            ProgramRun.settle();
        }
        assertEquals("没有搜索到相关结果，换个省份试试", message.getText().toString());
        // The search area shows again and the screen stays open, so another province can be tried.
        assertEquals(View.VISIBLE, help.findViewById(R.id.ll_xrhelp_search).getVisibility());
        assertTrue(!help.isFinishing());
    }
}
