/*
 * Tests registration as reached from the login screen. In the first test, the login screen is
 * opened from the Me tab and its register link is followed. A code is requested, a short password
 * is rejected, and a valid submit returns code 1 with the phone. Login takes that result, logs in,
 * and returns code 5 to the main screen. The second test opens the register screen directly. It
 * checks the agreement page, then the checks made before sending, in order: phone, then code. It
 * then checks the server's refusals for a wrong code and for a number already registered. Start
 * requests are kept with peekNext so results can be delivered against them.
 */
package com.talnotra.skyeye.jobs;

import static com.talnotra.skyeye.jobs.LoginTest.click;
import static com.talnotra.skyeye.jobs.LoginTest.eyeShowsThenHides;
import static com.talnotra.skyeye.jobs.LoginTest.meTab;
import static com.talnotra.skyeye.jobs.LoginTest.peekNext;
import static com.talnotra.skyeye.jobs.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.WebDetailActivity;
import com.talnotra.skyeye.activity.RegisterActivity;
import com.talnotra.skyeye.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register from the login screen; the new account then logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** Each test starts the program afresh and leaves no logged-in user behind for the next. */
    @Before
    @After
    public void freshStart() {
        ProgramRun.freshProcess();
    }

    @Test
    public void registerFromLoginThenTheNewAccountLogsIn() {
        MainActivity main = ProgramRun.startToMain();
        Fragment me = meTab(main);
        me.getView().findViewById(R.id.tv_jump_login).performClick();
        // The login request is kept before the login screen is taken. The register request below
        // is kept the same way, so results can be sent back by hand.
        Intent askedLogin = peekNext();
        LoginActivity login = ProgramRun.next(LoginActivity.class);
        login.findViewById(R.id.tv_reg).performClick();
        Intent askedRegister = peekNext();
        RegisterActivity register = ProgramRun.next(RegisterActivity.class);

        type(register, R.id.input_phone, "13900000028");
        ProgramRun.tap(register.findViewById(R.id.tv_get_auth));
        TextView getCode = register.findViewById(R.id.tv_get_auth);
        // The button text ends with the countdown suffix only after the code request has been
        // made.
        ProgramRun.waitFor("the countdown", () -> getCode.getText().toString().endsWith("s后重新获取"));
        type(register, R.id.input_auth, "123456");
        type(register, R.id.input_password, "123456");
        eyeShowsThenHides(register.findViewById(R.id.input_password), register.findViewById(R.id.iv_show_password));
        ProgramRun.tap(register.findViewById(R.id.btn_submit));
        // "123456" has six digits and no letters, so it fails the 8 to 20 character rule with
        // mixed letters and digits. The screen stays open.
        assertEquals("密码为8-20位数字和字母组合", ShadowToast.getTextOfLatestToast());

        // "abc12345" has eight characters and mixes letters and digits, so the rule passes.
        type(register, R.id.input_password, "abc12345");
        ProgramRun.tap(register.findViewById(R.id.btn_submit));
        ProgramRun.waitFor("registration", register::isFinishing);
        // A successful registration finishes with result code 1 and puts the phone in the result
        // data.
        assertEquals(1, shadowOf(register).getResultCode());
        Intent back = shadowOf(register).getResultIntent();
        assertEquals("13900000028", back.getStringExtra("phone"));

        // the login screen takes the number and password and logs in with them
        shadowOf(login).receiveResult(askedRegister, 1, back);
        ProgramRun.waitFor("login", login::isFinishing);
        // Login finishes with code 5 and stores the new number. Main receives 5 with no data, and
        // the card then shows the number as an ordinary user.
        assertEquals(5, shadowOf(login).getResultCode());
        assertEquals("13900000028", AppPreferences.getInstance().getLoginPhoneNumber());
        shadowOf(main).receiveResult(askedLogin, 5, null);
        ProgramRun.waitFor("the user card", () -> ProgramRun.shown(me.getView()).contains("13900000028 | 普通用户"));
    }

    @Test
    public void theAgreementOpensAndTheServerRefusesAWrongCodeAndAKnownNumber() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The agreement link opens the web page with its title set. The page loads a URL ending in
        // the service agreement path.
        ProgramRun.tap(register.findViewById(R.id.register_bottom2));
        WebDetailActivity page = ProgramRun.next(WebDetailActivity.class);
        assertEquals("服务协议", ((TextView) page.findViewById(R.id.webView_title)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv_detail)).getLastLoadedUrl().endsWith("/webview/serviceagreement.html"));

        // With an empty phone, the phone message is shown first. With a phone but no code, the
        // code message is shown, before any request.
        ProgramRun.tap(register.findViewById(R.id.btn_submit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.input_phone, "13800000001");
        ProgramRun.tap(register.findViewById(R.id.btn_submit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // No code has been requested for this number, so the server answers the code 111111 with
        // its wrong-code message.
        type(register, R.id.input_auth, "111111");
        type(register, R.id.input_password, "abc12345");
        ProgramRun.tap(register.findViewById(R.id.btn_submit));
        ProgramRun.waitFor("the server's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ProgramRun.tap(register.findViewById(R.id.tv_get_auth));
        TextView getCode = register.findViewById(R.id.tv_get_auth);
        ProgramRun.waitFor("the countdown", () -> getCode.getText().toString().endsWith("s后重新获取"));
        // After a code request, 123456 gets past the code check. The server then refuses this
        // number because it is already registered, and the screen stays open.
        type(register, R.id.input_auth, "123456");
        ProgramRun.tap(register.findViewById(R.id.btn_submit));
        ProgramRun.waitFor("the server's message", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!register.isFinishing());
    }
}
