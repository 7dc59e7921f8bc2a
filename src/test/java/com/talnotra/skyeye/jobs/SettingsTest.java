/*
 * Walks the settings screen: cache size and clearing, the about page, the agreement page, reset
 * password and the logout confirmation, then the push switch. The first test logs in through the
 * Me tab and checks that logging out returns that tab to its login entry. The second test starts
 * settings logged out, so logout and reset password stay hidden. It then drives the push switch by
 * replaying each started service intent into the push SDK's callback handler service through
 * deliver, since that service is what reports the outcome back to the screen.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.talnotra.skyeye.AboutPage;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.WebDetailActivity;
import com.talnotra.skyeye.activity.AppSettingActivity;
import com.talnotra.skyeye.activity.ResetPasswordActivity;
import com.talnotra.skyeye.utils.AppPreferences;
import com.umeng.message.UmengMessageCallbackHandlerService;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen from the Me tab: cache, about, agreement, reset password, push switch, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void freshStart() {
        // Gives each test the fresh-process state, so the push preference starts at its default
        // and no one is logged in.
        ProgramRun.freshProcess();
    }

    @Test
    public void settingsFromTheMeTabThenLogOutLeavesTheMeTabLoggedOut() throws IOException {
        MainActivity main = ProgramRun.startToMain();
        Fragment me = LoginTest.logInFromMe(main, "13800000001", "123456");
        ProgramRun.waitFor("the user card", () -> ProgramRun.shown(me.getView()).contains("测试用户"));
        // Puts 300 * 1024 = 307200 bytes into the cache directory. The shown size is then
        // non-zero, and clearing can be checked by this file disappearing.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "j41.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }

        ProgramRun.tap(me.getView().findViewById(R.id.rl_set));
        AppSettingActivity settings = ProgramRun.next(AppSettingActivity.class);
        TextView cache = settings.findViewById(R.id.tv_cache);
        // The size text ends in "KB" and reads "0.00KB" only when the cache is empty.
        assertTrue(cache.getText().toString(), cache.getText().toString().endsWith("KB"));
        assertNotEquals("0.00KB", cache.getText().toString());
        // Both rows are visible only while a user is logged in; the second test checks the
        // logged-out case.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_logout).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_reset_password).getVisibility());

        LoginTest.click(settings.findViewById(R.id.rl_item_cache));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00KB", cache.getText().toString());
        // Clearing the cache removes files from the cache directory itself, not only the displayed
        // number.
        assertFalse(cached.exists());

        LoginTest.click(settings.findViewById(R.id.rl_item_about));
        AboutPage about = ProgramRun.next(AboutPage.class);
        assertTrue(ProgramRun.shown(about.getWindow().getDecorView()).contains("关于我们"));
        LoginTest.click(settings.findViewById(R.id.rl_item_agreement));
        WebDetailActivity agreement = ProgramRun.next(WebDetailActivity.class);
        // The agreement row opens WebDetailActivity and passes the page address in the "artUrl"
        // extra.
        assertEquals("https://static.company-data.example/webview/agreement.html", agreement.getIntent().getStringExtra("artUrl"));
        LoginTest.click(settings.findViewById(R.id.rl_reset_password));
        ProgramRun.next(ResetPasswordActivity.class);

        // log out: asked first; "取消" keeps the user
        LoginTest.click(settings.findViewById(R.id.btn_logout));
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否确认退出？", shadowOf(ask).getMessage().toString());
        // The negative button only closes the dialog; the login preference stays set.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AppPreferences.getInstance().isLoggedIn());
        LoginTest.click(settings.findViewById(R.id.btn_logout));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button logs out and finishes settings, so the test polls isFinishing.
        ProgramRun.waitFor("log out", settings::isFinishing);
        AppPreferences prefs = AppPreferences.getInstance();
        assertFalse(prefs.isLoggedIn());
        // Logging out stores "0" as the phone number rather than removing the key.
        assertEquals("0", prefs.getLoginPhoneNumber());

        // back on the main screen the Me tab shows the login entry again
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        ProgramRun.settle();
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.tv_jump_login).getVisibility());
        assertFalse(ProgramRun.shown(me.getView()).contains("测试用户"));
    }

    @Test
    public void loggedOutSettingsHideLogoutAndThePushSwitchFollowsThePushServicesAnswer() {
        // Built without any login, so the logged-in rows are checked in their hidden state.
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.btn_logout).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.rl_reset_password).getVisibility());

        // the switch follows the push service's answer, delivered as the host delivers it to the SDK's handler
        assertTrue(AppPreferences.getInstance().isPush());
        LoginTest.click(settings.findViewById(R.id.iv_message_btn));
        // The tap starts the SDK's callback service; Robolectric only records that start, so the
        // test takes the intent and delivers it itself.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.umeng.message.disablecallback.action", answer.getAction());
        // This intent has no "status" extra, which the screen treats as a failure: it shows a
        // failure toast and leaves the preference unchanged.
        deliver(answer);
        ProgramRun.waitFor("the failure", () -> "关闭推送服务失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("unchanged on failure", AppPreferences.getInstance().isPush());

        LoginTest.click(settings.findViewById(R.id.iv_message_btn));
        // Push is still on, so this tap again asks to disable it; "status" true makes it succeed.
        deliver(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().putExtra("status", true));
        ProgramRun.waitFor("push off", () -> "关闭消息通知成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppPreferences.getInstance().isPush());
        // The switch's background resource follows the new state.
        assertEquals(R.drawable.btn_off, shadowOf(settings.findViewById(R.id.iv_message_btn).getBackground()).getCreatedFromResId());

        LoginTest.click(settings.findViewById(R.id.iv_message_btn));
        Intent enable = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // With push now off, the same button asks to enable it.
        assertEquals("com.umeng.message.enablecallback.action", enable.getAction());
        deliver(enable.putExtra("status", true));
        ProgramRun.waitFor("push on", () -> "开启消息通知成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppPreferences.getInstance().isPush());
    }

    /**
     * Creates the callback handler service with the recorded intent and runs onStartCommand with
     * flags 0 and start id 1, the way the system would deliver it.
     */
    private static void deliver(Intent toService) {
        Robolectric.buildService(UmengMessageCallbackHandlerService.class, toService).create().startCommand(0, 1);
    }
}
