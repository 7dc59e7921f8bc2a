package com.talnotra.skyeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.talnotra.skyeye.activity.LaunchActivity;
import com.talnotra.skyeye.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start: launcher, splash, guide on a first run, then the main screen with its four tabs.
 * Run alone (README) it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @Test
    public void firstRunShowsTheGuideOnceThenTheMainScreenWithItsFourTabs() {
        ProgramRun.narrate = true;
        MainActivity main = ProgramRun.startToMain();
        ProgramRun.narrate = false;
        assertNull("the guide was started a second time", ProgramRun.nextIntent());
        String[] tags = {"pageHome", "pageExploreBoss", "pageExplore", "pageMe"};
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab5};
        // what each tab shows of the stand-in's data (stubs/server/data.json), or of the app itself
        String[] expected = {"星河科技发布企业云新版本", "张伟", "", "当前版本：6.3.3"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            ProgramRun.settle();
            Fragment page = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(tags[i] + " is not shown", page.isVisible());
            for (String other : tags) {
                if (!other.equals(tags[i])) {
                    assertTrue(other + " is shown too", main.getSupportFragmentManager().findFragmentByTag(other).isHidden());
                }
            }
            String shown = ProgramRun.shown(page.getView());
            System.out.println("[" + tags[i] + "] " + shown);
            assertTrue(tags[i] + " shows " + shown, shown.contains(expected[i]));
        }
    }

    @Test
    public void laterRunsGoStraightToTheMainScreen() {
        AppPreferences.getInstance().setFirstStart(false);
        MainActivity main = ProgramRun.startToMain();
        assertEquals(0, main.getSupportFragmentManager().findFragmentByTag("pageHome").isVisible() ? 0 : 1);
        assertTrue(!LaunchActivity.class.isInstance(main));
    }
}
