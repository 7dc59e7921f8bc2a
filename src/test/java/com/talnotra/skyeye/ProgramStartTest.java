/*
 * Drives the app's start-up under Robolectric through ProgramRun and checks which screens follow
 * one another. On a first run the guide appears once before the main screen, and each of the four
 * tabs is then checked to be the only visible fragment and to show its expected text. A later run
 * goes straight to the main screen. An advert switched on in the API server's data is saved as a
 * picture on one start, and the next start shows it with a count-down before the main screen.
 * ProgramRun keeps the state these steps share: the narrate flag, the intents started so far and
 * the process reset.
 */
package com.talnotra.skyeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.talnotra.skyeye.activity.LaunchActivity;
import com.talnotra.skyeye.activity.SplashTestActivity;
import com.talnotra.skyeye.utils.AppPreferences;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start: launcher, splash, guide on a first run, then the main screen with its four tabs.
 * Run alone (README) it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @Test
    public void firstRunShowsTheGuideOnceThenTheMainScreenWithItsFourTabs() {
        // Narration is on only around startToMain, so only the start-up is printed and the tab
        // checks below stay quiet.
        ProgramRun.narrate = true;
        MainActivity main = ProgramRun.startToMain();
        ProgramRun.narrate = false;
        // startToMain has already taken the guide's and the main screen's intents, so any further
        // started intent would mean the guide was launched again.
        assertNull("the guide was started a second time", ProgramRun.nextIntent());
        // tags, tabs and the expected texts are matched by index. The third expected text is
        // empty, so for that tab only the visibility checks can fail.
        String[] tags = {"pageHome", "pageExploreBoss", "pageExplore", "pageMe"};
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab5};
        // what each tab shows of the stand-in's data (stubs/server/data.json), or of the app itself
        String[] expected = {"星河科技发布企业云新版本", "张伟", "", "当前版本：6.3.3"};
        // the home tab's news is the stand-in's answer (/hotnews/newest); the others are on screen without one
        ProgramRun.waitFor("the home tab's news", () -> ProgramRun.shown(main.getSupportFragmentManager().findFragmentByTag(tags[0]).getView()).contains(expected[0]));
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // settle runs the fragment transaction the click posted; isVisible and isHidden read
            // before it would still describe the previous tab.
            ProgramRun.settle();
            Fragment page = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(tags[i] + " is not shown", page.isVisible());
            // The other tags must still resolve to fragments that are hidden, so switching tabs
            // hides and shows fragments that stay added rather than replacing them.
            for (String other : tags) {
                if (!other.equals(tags[i])) {
                    assertTrue(other + " is shown too", main.getSupportFragmentManager().findFragmentByTag(other).isHidden());
                }
            }
            String shown = ProgramRun.shown(page.getView());
            // Printed so that a run of this test alone lists what each tab shows.
            System.out.println("[" + tags[i] + "] " + shown);
            assertTrue(tags[i] + " shows " + shown, shown.contains(expected[i]));
        }
    }

    @Test
    public void laterRunsGoStraightToTheMainScreen() {
        // With first-start cleared beforehand, the launcher skips the guide and startToMain
        // reaches MainActivity directly.
        AppPreferences.getInstance().setFirstStart(false);
        MainActivity main = ProgramRun.startToMain();
        // Comparing 0 with the ternary is the same as asserting that the home tab is visible.
        assertEquals(0, main.getSupportFragmentManager().findFragmentByTag("pageHome").isVisible() ? 0 : 1);
        assertTrue(!LaunchActivity.class.isInstance(main));
    }

    /** Native graphics: Robolectric's legacy BitmapFactory ignores inBitmap, so Fresco's decoder would refuse its bitmap. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withTheAdvertOnAStartSavesItsPictureAndTheNextStartShowsItThenTheMainScreen() throws Exception {
        // The app only writes under external storage while it reports as mounted, so the state is
        // set before the picture's path is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture = new File(new File(Environment.getExternalStorageDirectory(), "photo"), "advert.png");
        // The switch is reset in the finally block, so a failed wait cannot leave the advert on
        // for later tests in this JVM.
        advertSwitch(1);
        try {
            ProgramRun.startToMain();
            // Polls until the file exists with content, because the picture is downloaded and
            // written in the background after start.
            ProgramRun.waitFor("the advert picture saved", () -> picture.length() > 0);
        } finally {
            advertSwitch(0);
        }

        // A fresh process makes the second start read what the first one saved, as a real restart
        // would.
        ProgramRun.freshProcess();
        Robolectric.buildActivity(SplashTestActivity.class).setup();
        // Five seconds of looper time let the splash's delayed step run before its intent is
        // taken.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ProgramRun.next(SplashPage.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The splash's further second of delay must pass before the advert screen's intent exists.
        AdvertActivity advert = ProgramRun.next(AdvertActivity.class);
        ImageView shown = (ImageView) advert.findViewById(R.id.advert_iv);
        assertTrue("the advert picture is not shown", shown.isShown() && shown.getDrawable() != null);
        // The decor view's text doubles as the failure message. The skip label must carry the
        // count-down's first value, 3.
        assertTrue(ProgramRun.shown(advert.getWindow().getDecorView()), ProgramRun.shown(advert.getWindow().getDecorView()).contains("跳过 3"));
        // the count-down (stop_time 3 s of the stand-in's data) leads on to the main screen
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // After three seconds the count-down has run out and must have started MainActivity and
        // finished the advert screen.
        ProgramRun.next(MainActivity.class);
        assertTrue(advert.isFinishing());
    }

    /** The stand-in's advert switch (data.json splashAdvert.is_show), in the copy that serves this JVM. */
    private static void advertSwitch(int isShow) throws Exception {
        // The system class loader reaches the server class the JVM was started with, not a copy
        // loaded inside the test's own class loader, whose static fields would be empty.
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("server.ApiServer");
        // running is static, so no instance is passed; a null here means no server was started in
        // this JVM.
        Object running = field(server, null, "running");
        assertNotNull("the API stand-in does not run in this JVM", running);
        // Store is loaded through the server's own loader so that its data field belongs to the
        // same class as the store object read from running.
        Object data = field(server.getClassLoader().loadClass("server.Store"), field(server, running, "store"), "data");
        // Gson's JsonObject methods are called reflectively because its class here comes from the
        // server's loader, not the test's. addProperty replaces an existing is_show.
        Object advert = data.getClass().getMethod("getAsJsonObject", String.class).invoke(data, "splashAdvert");
        advert.getClass().getMethod("addProperty", String.class, Number.class).invoke(advert, "is_show", isShow);
    }

    /**
     * getDeclaredField finds only fields declared by owner itself, including private ones; of is
     * null for a static field.
     */
    private static Object field(Class<?> owner, Object of, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(of);
    }
}
