/*
 * Walks the password reset screen two ways. From the login screen's forgotten-password link, the
 * user types a phone, gets a code and submits a new password, which the login screen then uses to
 * log in. From the settings while logged in, the phone is filled in, the code button is hidden,
 * and a second password field must match the first. The typing, clicking and peeking helpers come
 * from LoginTest. freshStart runs both before and after each test, so no logged-in user is left
 * behind.
 */
package com.talnotra.skyeye.jobs;

import static com.talnotra.skyeye.jobs.LoginTest.click;
import static com.talnotra.skyeye.jobs.LoginTest.eyeShowsThenHides;
import static com.talnotra.skyeye.jobs.LoginTest.logInFromMe;
import static com.talnotra.skyeye.jobs.LoginTest.meTab;
import static com.talnotra.skyeye.jobs.LoginTest.peekNext;
import static com.talnotra.skyeye.jobs.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.AppSettingActivity;
import com.talnotra.skyeye.activity.ResetPasswordActivity;
import com.talnotra.skyeye.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset the password from the login screen (forgotten) or from the settings (logged in). */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    /** Each test starts the program afresh and leaves no logged-in user behind for the next. */
    @Before
    @After
    public void freshStart() {
        ProgramRun.freshProcess();
    }

    @Test
    public void forgottenPasswordIsResetFromLoginAndTheOldOneNoLongerWorks() {
        MainActivity main = ProgramRun.startToMain();
        ProgramRun.tap(meTab(main).getView().findViewById(R.id.tv_jump_login));
        LoginActivity login = ProgramRun.next(LoginActivity.class);
        login.findViewById(R.id.tv_forge_password).performClick();
        // The request is peeked before next() takes it, so it can later be handed back to the
        // login screen as the request whose result arrives.
        Intent asked = peekNext();
        ResetPasswordActivity reset = ProgramRun.next(ResetPasswordActivity.class);
        // On the forgotten path only one password field is shown.
        assertEquals(View.GONE, reset.findViewById(R.id.et_password2).getVisibility());

        type(reset, R.id.et_phonenum, "13800000005");
        ProgramRun.tap(reset.findViewById(R.id.btn_get_auth2));
        Button getCode = reset.findViewById(R.id.btn_get_auth2);
        // The code button's text turns into a countdown ending "s后重新获取", which shows that the code
        // request went through.
        ProgramRun.waitFor("the countdown", () -> getCode.getText().toString().endsWith("s后重新获取"));
        type(reset, R.id.et_auth, "123456");
        type(reset, R.id.et_password1, "12345678");
        eyeShowsThenHides(reset.findViewById(R.id.et_password1), reset.findViewById(R.id.iv_visible));
        ProgramRun.tap(reset.findViewById(R.id.btn_submit));
        // "12345678" has digits only and is refused before any request, with the 8-to-20
        // digits-and-letters message. "new12345" then passes.
        assertEquals("密码为8～20位数字和字母组合", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_password1, "new12345");
        ProgramRun.tap(reset.findViewById(R.id.btn_submit));
        ProgramRun.waitFor("the reset", reset::isFinishing);
        // The reset ends with result code 1.
        assertEquals(1, shadowOf(reset).getResultCode());

        // the login screen logs in with the new password it is handed
        shadowOf(login).receiveResult(asked, 1, shadowOf(reset).getResultIntent());
        ProgramRun.waitFor("login", login::isFinishing);
        // The login finishes with result 5 and stores the phone as the logged-in one.
        assertEquals(5, shadowOf(login).getResultCode());
        assertEquals("13800000005", AppPreferences.getInstance().getLoginPhoneNumber());

        // A fresh login screen tries the old password 555555. It gets the server's
        // wrong-credentials message and stays open.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.input_phone, "13800000005");
        type(again, R.id.input_password, "555555");
        click(again.findViewById(R.id.btn_login));
        ProgramRun.waitFor("the server's message", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void loggedInTheSettingsResetAsksForThePasswordTwiceAndAValidCode() {
        MainActivity main = ProgramRun.startToMain();
        logInFromMe(main, "13800000001", "123456");
        ProgramRun.tap(meTab(main).getView().findViewById(R.id.rl_set));
        AppSettingActivity settings = ProgramRun.next(AppSettingActivity.class);
        settings.findViewById(R.id.rl_reset_password).performClick();
        ResetPasswordActivity reset = ProgramRun.next(ResetPasswordActivity.class);
        // Logged in, the phone box is prefilled with the account's number and the code button is
        // hidden.
        assertEquals("13800000001", ((EditText) reset.findViewById(R.id.et_phonenum)).getText().toString());
        assertEquals(View.GONE, reset.findViewById(R.id.btn_get_auth2).getVisibility());

        type(reset, R.id.et_auth, "000000");
        type(reset, R.id.et_password1, "abc12345");
        type(reset, R.id.et_password2, "abc12346");
        assertTrue("the repeated password shows as typed",
                ((EditText) reset.findViewById(R.id.et_password2)).getTransformationMethod() instanceof PasswordTransformationMethod);
        ProgramRun.tap(reset.findViewById(R.id.btn_submit));
        // The two passwords are compared before any request, so the mismatch toast comes first.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_password2, "abc12345");
        ProgramRun.tap(reset.findViewById(R.id.btn_submit));
        // Once the two match, the code 000000 reaches the server, which refuses it. The screen
        // stays open, and the user is still logged in.
        ProgramRun.waitFor("the server's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        assertTrue(AppPreferences.getInstance().isLoggedIn());
    }
}
