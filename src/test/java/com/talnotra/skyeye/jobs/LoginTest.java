package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.activity.MyMonitoringActivity;
import com.talnotra.skyeye.fragment.FragmentAuthLogin;
import com.talnotra.skyeye.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Log in from the Me tab, with the password and with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Each test starts the program afresh and leaves no logged-in user behind for the next. */
    @Before
    @After
    public void freshStart() {
        ProgramRun.freshProcess();
    }

    @Test
    public void passwordLoginFromTheMeTabShowsTheUserCard() {
        MainActivity main = ProgramRun.startToMain();
        Fragment me = meTab(main);
        ProgramRun.tap(me.getView().findViewById(R.id.tv_jump_login));
        Intent asked = peekNext();
        LoginActivity login = ProgramRun.next(LoginActivity.class);

        ProgramRun.tap(login.findViewById(R.id.btn_login));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue("the phone field has no height", login.findViewById(R.id.input_phone).getHeight() > 0);
        assertTrue("the password field has no height", login.findViewById(R.id.input_password).getHeight() > 0);
        assertTrue("the password shows as typed",
                ((EditText) login.findViewById(R.id.input_password)).getTransformationMethod() instanceof PasswordTransformationMethod);

        type(login, R.id.input_phone, "13800000001");
        type(login, R.id.input_password, "000000");
        click(login.findViewById(R.id.btn_login));
        ProgramRun.waitFor("the server's message", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppPreferences.getInstance().isLoggedIn());

        type(login, R.id.input_password, "123456");
        click(login.findViewById(R.id.btn_login));
        ProgramRun.waitFor("login", login::isFinishing);
        assertEquals(5, shadowOf(login).getResultCode());
        AppPreferences prefs = AppPreferences.getInstance();
        assertTrue(prefs.isLoggedIn());
        assertEquals(32, prefs.getLoginKeyToken().length());
        assertEquals("13800000001", prefs.getLoginPhoneNumber());
        assertFalse(prefs.isLoginTypeVip());

        shadowOf(main).receiveResult(asked, 5, null);
        ProgramRun.waitFor("the user card", () -> ProgramRun.shown(me.getView()).contains("测试用户"));
        assertTrue(ProgramRun.shown(me.getView()).contains("普通用户"));
    }

    @Test
    public void smsCodeTabAsksForACodeAndLogsInWithIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewPager) login.findViewById(R.id.vp_login)).setCurrentItem(1);
        ProgramRun.settle();
        assertEquals("短信登录", ((TextView) login.findViewById(R.id.tv_login_type)).getText().toString());
        View page = authPage(login).getView();

        click(page.findViewById(R.id.tv_get_auth));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.input_phone)).setText("13800000003");
        click(page.findViewById(R.id.tv_get_auth));
        TextView getCode = page.findViewById(R.id.tv_get_auth);
        ProgramRun.waitFor("the countdown", () -> getCode.getText().toString().endsWith("s后重新获取"));

        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.input_auth)).setText("654321");
        click(login.findViewById(R.id.btn_login));
        ProgramRun.waitFor("the server's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) page.findViewById(R.id.input_auth)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        ProgramRun.waitFor("login", login::isFinishing);
        assertEquals(5, shadowOf(login).getResultCode());
        assertEquals("13800000003", AppPreferences.getInstance().getLoginPhoneNumber());
        assertTrue("a media user", AppPreferences.getInstance().isLoginTypeReporter());
    }

    @Test
    public void theResultDependsOnWhereTheLoginCameFromAndOnVip() {
        // from a VIP gate (login_from_intent 1): a valid VIP goes back with 212
        LoginActivity login = loginWith(1, "13800000002", "888888");
        assertEquals(212, shadowOf(login).getResultCode());
        assertTrue(AppPreferences.getInstance().isVipValid());
        assertEquals("200", AppPreferences.getInstance().getRemainingDay());

        // the same gate with an ordinary user opens the VIP introduction instead
        login = loginWith(1, "13800000001", "123456");
        assertFalse(AppPreferences.getInstance().isLoginTypeVip());
        assertEquals(IntroduceVipActivity.class.getName(), peekNext().getComponent().getClassName());

        // from the VIP introduction (20): 55
        login = loginWith(20, "13800000001", "123456");
        assertEquals(55, shadowOf(login).getResultCode());

        // a number the server does not know
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.input_phone, "13900000000");
        type(login, R.id.input_password, "123456");
        click(login.findViewById(R.id.btn_login));
        ProgramRun.waitFor("the server's message", () -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    private static LoginActivity loginWith(int from, String phone, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("login_from_intent", from);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(login, R.id.input_phone, phone);
        type(login, R.id.input_password, password);
        ProgramRun.tap(login.findViewById(R.id.btn_login));
        ProgramRun.waitFor("login", login::isFinishing);
        return login;
    }

    /** The Me tab, shown. */
    static Fragment meTab(MainActivity main) {
        main.findViewById(R.id.tab5).performClick();
        ProgramRun.settle();
        return main.getSupportFragmentManager().findFragmentByTag("pageMe");
    }

    /** Logs in from the Me tab as a user does, back on the main screen with the card refreshed. */
    static Fragment logInFromMe(MainActivity main, String phone, String password) {
        Fragment me = meTab(main);
        ProgramRun.tap(me.getView().findViewById(R.id.tv_jump_login));
        Intent asked = peekNext();
        LoginActivity login = ProgramRun.next(LoginActivity.class);
        type(login, R.id.input_phone, phone);
        type(login, R.id.input_password, password);
        ProgramRun.tap(login.findViewById(R.id.btn_login));
        ProgramRun.waitFor("login", login::isFinishing);
        shadowOf(main).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        ProgramRun.settle();
        return me;
    }

    static FragmentAuthLogin authPage(LoginActivity login) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentAuthLogin) {
                return (FragmentAuthLogin) f;
            }
        }
        throw new AssertionError("no code login page");
    }

    static Intent peekNext() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The password field shows dots; its eye shows the password on one tap and hides it on the next. */
    static void eyeShowsThenHides(EditText password, View eye) {
        assertTrue("the password shows as typed", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        ProgramRun.tap(eye);
        assertFalse("the eye does not show the password", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        ProgramRun.tap(eye);
        assertTrue("the eye does not hide the password again", password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A click through ButterKnife's debouncing listener, which takes one click per main-loop turn. */
    static void click(View view) {
        ProgramRun.settle();
        view.performClick();
    }

    @Test
    public void theCountdownGoesOnWhileTheCodePageHasNoViewAndShowsOnItsNewOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ProgramRun.settle();
        FragmentAuthLogin auth = authPage(login);
        ((EditText) auth.getView().findViewById(R.id.input_phone)).setText("13800000003");
        click(auth.getView().findViewById(R.id.tv_get_auth));
        ProgramRun.waitFor("the countdown", () -> ((TextView) auth.getView().findViewById(R.id.tv_get_auth)).getText().toString().endsWith("s后重新获取"));
        login.getSupportFragmentManager().beginTransaction().detach(auth).commitNow();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        login.getSupportFragmentManager().beginTransaction().attach(auth).commitNow();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TextView getCode = auth.getView().findViewById(R.id.tv_get_auth);
        assertTrue(getCode.getText().toString(), getCode.getText().toString().endsWith("s后重新获取"));
        assertFalse(getCode.isClickable());
    }

    @Test
    public void closingTheLoginScreenCancelsNoRequestOfTheScreenBelow() {
        logInFromMe(ProgramRun.startToMain(), "13800000008", "888888");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ProgramRun.settle();
        authPage(login.get());
        MyMonitoringActivity mine = Robolectric.buildActivity(MyMonitoringActivity.class, new Intent().putExtra("target", "monitoring")).setup().get();
        login.pause().stop().destroy();
        View monitored = mine.getSupportFragmentManager().findFragmentByTag("监控企业").getView();
        ProgramRun.waitFor("the monitored companies", () -> ProgramRun.shown(monitored).contains("杭州绿源农业发展有限公司"));
    }
}
