/*
 * Drives the app under Robolectric from a fresh process to the Me tab, optionally logs in through
 * LoginActivity, then follows the VIP links and checks the labels, buttons and link visibility
 * each screen shows for the account type. startToMeTab fills the shared static meTab, which click
 * and the tests read, so every test must start through startToMeTab or loggedIn before calling
 * click. The three accounts differ only in the phone and password sent at login, and the login
 * answer decides the type each screen shows. The expired-VIP case skips the login and writes
 * AppPreferences directly.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.BecomeVIPActivity;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.activity.MyPrivilegeActivity;
import com.talnotra.skyeye.activity.VipPrivilegeActivity;
import com.talnotra.skyeye.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's VIP links: the VIP intro page, my privileges by account type, the VIP privilege page. */
@RunWith(RobolectricTestRunner.class)
public class VipIntroTest {

    /**
     * Reassigned on every startToMeTab, so it always points at the Me fragment of the most
     * recently started MainActivity.
     */
    static Fragment meTab;

    /** Starts the program and opens the Me tab (later runs: no guide). */
    static MainActivity startToMeTab() {
        // a new process: the first-start flag below goes into this run's preferences
        ProgramRun.freshProcess();
        // Written after freshProcess, which starts this run's preferences, and before startToMain
        // reads them, so the launch skips the first-start guide.
        AppPreferences.getInstance().setFirstStart(false);
        MainActivity main = ProgramRun.startToMain();
        tap(main.findViewById(R.id.tab5));
        // Null if the tab5 tap did not show the Me page; click would then fail with a
        // NullPointerException.
        meTab = main.getSupportFragmentManager().findFragmentByTag("pageMe");
        return main;
    }

    /** Logs in from the Me tab's login link through LoginActivity against the stand-in's account. */
    static MainActivity loggedIn(String phone, String password) {
        MainActivity main = startToMeTab();
        // The login link is only tapped while logged out, which is why loggedIn always begins from
        // a fresh start.
        click(R.id.tv_jump_login);
        LoginActivity login = ProgramRun.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.input_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        tap(login.findViewById(R.id.btn_login));
        // Waits until the login answer has arrived and LoginActivity has finished itself; before
        // that its result code and intent are not set yet.
        ProgramRun.waitFor("login", login::isFinishing);
        // Robolectric does not pass the finished activity's result back on its own, so it is
        // handed by hand to the start request MainActivity made for LoginActivity.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // Lets the Me tab redraw for the logged-in account before a caller reads its text.
        ProgramRun.settle();
        return main;
    }

    /**
     * Looks the id up inside the Me fragment's view only, so ids from other screens are not found
     * there.
     */
    static void click(int id) {
        ProgramRun.tap(meTab.getView().findViewById(id));
    }

    /** A tap as a finger makes it (ProgramRun.tap), for the order and VIP tests that import it. */
    static void tap(View view) {
        ProgramRun.tap(view);
    }

    static String text(android.app.Activity screen, int id) {
        // Button extends TextView, so button captions are read here as well; an id missing from
        // the screen throws a NullPointerException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void meTabOpensVipIntroMyPrivilegesAndTheVipPrivilegePage() {
        startToMeTab();
        click(R.id.ll_my_privilege);
        // While logged out, the privileges entry opens LoginActivity instead of the privilege
        // page.
        assertEquals(LoginActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());

        loggedIn("13800000001", "123456");
        assertTrue(ProgramRun.shown(meTab.getView()).contains("普通用户"));
        click(R.id.tv_know_vip);
        IntroduceVipActivity intro = ProgramRun.next(IntroduceVipActivity.class);
        // The intro page and the privilege page word the ordinary type differently: compare this
        // assertion with the one on the MyPrivilegeActivity screen below.
        assertEquals("普通会员", text(intro, R.id.tv_type));
        // For an ordinary account tv_phone holds the phone number; for a VIP it holds the
        // remaining days (second test).
        assertEquals("13800000001", text(intro, R.id.tv_phone));
        assertEquals("成为VIP", text(intro, R.id.btn_become_vip));
        // Robolectric's WebView shadow records the last loaded URL instead of rendering the page,
        // so only the path is checked.
        assertTrue(shadowOf((WebView) intro.findViewById(R.id.wv_list)).getLastLoadedUrl().contains("/vipintro/"));
        tap(intro.findViewById(R.id.btn_become_vip));
        // BecomeVIPActivity is only checked as the next intent, not started.
        assertEquals(BecomeVIPActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());

        click(R.id.ll_my_privilege);
        MyPrivilegeActivity mine = ProgramRun.next(MyPrivilegeActivity.class);
        assertEquals("13800000001", text(mine, R.id.tv_phone));
        assertEquals("普通用户", text(mine, R.id.tv_type));
        assertEquals("成为VIP", text(mine, R.id.btn_become_vip));
        // tv_show_vip is visible only for an ordinary account; the VIP and media tests expect it
        // GONE.
        ProgramRun.tap(mine.findViewById(R.id.tv_show_vip));
        VipPrivilegeActivity vip = ProgramRun.next(VipPrivilegeActivity.class);
        assertEquals("13800000001", text(vip, R.id.tv_phone));
        // the nine privileges in initPrivileges' order, each with its description
        String grid = ProgramRun.shown(vip.findViewById(R.id.gv_my_privilege));
        // The .* between names leaves room for each privilege's description; the pipes and
        // parentheses are escaped because matches treats them as regex operators. The grid text is
        // also the failure message.
        assertTrue(grid, grid.matches("股权结构 \\| 深度解析.*关系发现.*人名去重.*海量数据.*企业监控.*信用报告.*高级筛选.*抵扣券 \\| 赠送50张.*数据导出\\(PC\\) \\| 一键导出企业数据 \\|"));
        ProgramRun.tap(vip.findViewById(R.id.tv_ordinary));
        // tv_ordinary closes the privilege page rather than opening another screen.
        assertTrue(vip.isFinishing());
    }

    @Test
    public void aVipAccountSeesItsDaysAndRenewal() {
        loggedIn("13800000002", "888888");
        // The remaining day count appears on the Me tab itself; the whole shown text is the
        // failure message.
        assertTrue(ProgramRun.shown(meTab.getView()), ProgramRun.shown(meTab.getView()).contains("200"));
        click(R.id.tv_know_vip);
        IntroduceVipActivity intro = ProgramRun.next(IntroduceVipActivity.class);
        assertEquals("VIP会员", text(intro, R.id.tv_type));
        assertEquals("剩余天数：200天", text(intro, R.id.tv_phone));
        assertEquals("VIP续费", text(intro, R.id.btn_become_vip));
        click(R.id.ll_my_privilege);
        MyPrivilegeActivity mine = ProgramRun.next(MyPrivilegeActivity.class);
        assertEquals("VIP会员", text(mine, R.id.tv_type));
        assertEquals("VIP续费", text(mine, R.id.btn_become_vip));
        // A VIP gets no link to the VIP privilege page.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_show_vip).getVisibility());
    }

    @Test
    public void aReporterAccountIsAMediaUserAndAnExpiredVipAnOrdinaryOne() {
        loggedIn("13800000003", "666666");
        click(R.id.tv_know_vip);
        // A reporter account is labelled as a media user, not as ordinary or VIP.
        assertEquals("媒体用户", text(ProgramRun.next(IntroduceVipActivity.class), R.id.tv_type));
        click(R.id.ll_my_privilege);
        MyPrivilegeActivity mine = ProgramRun.next(MyPrivilegeActivity.class);
        assertEquals("媒体用户", text(mine, R.id.tv_type));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_show_vip).getVisibility());

        // a VIP flag whose membership has run out does not count (AppPreferences.isVipValid)
        AppPreferences.getInstance().setLoginTypeReporter(false);
        AppPreferences.getInstance().setLoginTypeVip(true);
        AppPreferences.getInstance().setIsExpired("1");
        // A new activity is built so that its creation reads the flags just written, without going
        // through the login.
        MyPrivilegeActivity expired = Robolectric.buildActivity(MyPrivilegeActivity.class).setup().get();
        // An expired VIP gets the same privilege link as an ordinary account.
        assertEquals(View.VISIBLE, expired.findViewById(R.id.tv_show_vip).getVisibility());
    }
}
