/*
 * Test helpers that drive the app's screens under Robolectric, pumping the main looper between
 * steps. startToMain clears statics carried over through freshProcess and builds the launcher. It
 * then follows each started intent (splash, the guide when shown, then main) and builds the next
 * activity from it; next does the same for later screens. waitFor, await and settle alternate
 * idling the main looper with short real sleeps, so replies from background threads can arrive.
 * tap checks that a view is visible, sized and shows something before clicking it, and shown and
 * tell flatten visible texts for printing.
 */
package com.talnotra.skyeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnotra.skyeye.activity.LaunchActivity;
import com.talnotra.skyeye.activity.SplashTestActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the program as a user starts it under Robolectric: the launcher of the manifest, then each screen
 * the program itself starts. Requests go to the API stand-in (stubs/server) over the app's own Volley queue.
 */
public final class ProgramRun {
    /** When set (the start test), each screen the start passes through is printed with what it shows. */
    public static boolean narrate;

    private ProgramRun() {
    }

    /**
     * Prints only when narrate is set: the class name in brackets, then the screen's visible
     * texts.
     */
    private static void tell(Activity screen) {
        if (narrate) {
            System.out.println("[" + screen.getClass().getSimpleName() + "] " + shown(screen.getWindow().getDecorView()));
        }
    }

    /** Runs the main looper until the condition holds, letting background requests come back (10 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Uses a wall-clock deadline: the real sleeps let network threads run between idles, and
        // the condition is checked after each idle.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        // The failure names the awaited thing that never happened.
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Runs the main looper (Volley delivers there) until a request's answer came, for at most 20 s; an error fails. */
    public static Object await(java.util.concurrent.atomic.AtomicReference<Object> answer) {
        long end = System.currentTimeMillis() + 20000;
        // The loop ends on any answer or after 20 s; a null left at the end fails the assertion
        // below.
        while (answer.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            sleep(20);
        }
        Object got = answer.get();
        assertNotNull("no answer from the stand-in", got);
        // An error stored as the answer fails the test, with the error attached as the cause.
        if (got instanceof com.android.volley.VolleyError) {
            throw new AssertionError("request failed", (com.android.volley.VolleyError) got);
        }
        return got;
    }

    /** Lets pending work and replies already on their way finish. */
    public static void settle() {
        // 15 rounds of idling with 20 ms sleeps, about 300 ms of real time.
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            sleep(20);
        }
    }

    /** The next screen the program started, created with the intent it was started with. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = nextIntent();
        assertNotNull("no screen was started; expected " + expected.getSimpleName(), intent);
        // Compares class names, so a screen started for another class fails before anything is
        // built.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume with the intent; the looper is
        // then idled for work posted during startup.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Each call takes one intent out of the application's record of started activities, and
     * returns null once none are left.
     */
    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * From the launcher to the main screen: the splash wrapper hands on to SplashPage, which opens the guide on a
     * first start (its last page's button leads on) and the main screen otherwise.
     */
    public static MainActivity startToMain() {
        freshProcess();
        Activity launcher = Robolectric.buildActivity(SplashTestActivity.class).setup().get();
        tell(launcher);
        Intent intent = null;
        // Idles up to 20 × 500 ms of looper time, so a launcher delay of up to 10 s still fires.
        for (int i = 0; i < 20 && intent == null; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            intent = nextIntent();
        }
        assertNotNull("the launcher started nothing", intent);
        assertEquals(SplashPage.class.getName(), intent.getComponent().getClassName());
        // SplashPage is built from the launcher's intent, so it sees the same extras.
        tell(Robolectric.buildActivity(SplashPage.class, intent).setup().get());
        Intent afterSplash = null;
        // Allows up to 10 × 200 ms, 2 s of looper time, for SplashPage to start its next screen.
        for (int i = 0; i < 10 && afterSplash == null; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            afterSplash = nextIntent();
        }
        assertNotNull("SplashPage started nothing", afterSplash);
        // On the guide path the button is clicked directly, and the main screen is taken from the
        // intent that click started.
        if (afterSplash.getComponent().getClassName().equals(LaunchActivity.class.getName())) {
            LaunchActivity guide = Robolectric.buildActivity(LaunchActivity.class, afterSplash).setup().get();
            tell(guide);
            guide.findViewById(R.id.launch_btn).performClick();
            MainActivity main = next(MainActivity.class);
            tell(main);
            return main;
        }
        // Otherwise the splash must have gone straight to MainActivity.
        assertEquals(MainActivity.class.getName(), afterSplash.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, afterSplash).setup().get();
        ShadowLooper.idleMainLooper();
        tell(main);
        return main;
    }

    /**
     * A start is a new process, but the test JVM keeps the app's statics from the test before: AppPreferences
     * keeps the Application it was first made with (and so its preferences), RequestManager drops a request whose
     * code is still marked in flight, ActivityStack lists screens never destroyed, and ButterKnife's click
     * debouncing waits for a runnable a finished test never ran. They start empty here, as in a new process; so
     * does the list of started screens, or the next start would take one the run before started for its own.
     */
    public static void freshProcess() {
        // Drains the record of started activities; the loop body is empty because each nextIntent
        // call removes one intent.
        while (nextIntent() != null) {
            // screens the run before started: a new process has none to start
        }
        try {
            setStatic(com.talnotra.skyeye.utils.AppPreferences.class, "instance", null);
            setStatic(com.talnotra.skyeye.utils.ActivityStack.class, "instance", null);
            // Turns the debouncing flag back on, so the next click is accepted.
            setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            java.lang.reflect.Field requests = com.talnotra.skyeye.network.RequestManager.class.getDeclaredField("requests");
            requests.setAccessible(true);
            ((java.util.Map<?, ?>) requests.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field shows up as a test failure rather than being skipped.
            throw new AssertionError(e);
        }
    }

    /**
     * Sets a static field by name through reflection, private or not; the field must be declared
     * on owner itself, not inherited.
     */
    private static void setStatic(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Taps the view as a finger would: it must be shown, have a size, and show a word or an image (its own or a
     * child's); then its click runs and the looper settles.
     */
    public static void tap(View view) {
        assertNotNull("no view to tap", view);
        // Settling first lets pending layout and replies finish, so the checks below see the
        // current screen.
        settle();
        // Messages use the resource entry name when the view has an id; getId() > 0 excludes
        // View.NO_ID.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        org.junit.Assert.assertTrue(name + " is not shown", view.isShown());
        org.junit.Assert.assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        // seen needs the view to be VISIBLE and to show something itself or through a visible
        // descendant.
        org.junit.Assert.assertTrue(name + " shows neither a word nor an image", seen(view));
        view.performClick();
        settle();
    }

    private static boolean seen(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A text view counts if it has non-blank text or a non-empty hint; otherwise the
            // checks below still run on it.
            if (text.getText().toString().trim().length() > 0 || (text.getHint() != null && text.getHint().length() > 0)) {
                return true;
            }
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            return true;
        }
        // One visible child that shows something is enough.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (seen(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts a user sees on the view, in order. */
    public static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are gone or invisible are skipped together with all their children.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Each text is trimmed, newlines become spaces, and " | " separates entries; after
                // shown's trim the final separator remains as " |".
                out.append(text.toString().trim().replace('\n', ' ')).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than swallowing it; the wait loops go on until
            // their deadline.
            Thread.currentThread().interrupt();
        }
    }
}
