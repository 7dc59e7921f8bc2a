/*
 * Delivers push messages and view links to a running main screen through onNewIntent, then checks
 * which screen was started and with which extras. Both the vcName form, under params, and the
 * older form, with type, id and cname, are covered. Where login is needed, the main screen starts
 * login for a result. The test then logs in and returns that result against the kept request, and
 * the deferred screen opens. A session that the server no longer accepts leads to a re-login
 * dialog, and confirming it opens the login screen.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import com.talnotra.skyeye.BannerWebDetailActivity;
import com.talnotra.skyeye.HotCasePage;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.BecomeVIPActivity;
import com.talnotra.skyeye.activity.SearchActivity;
import com.talnotra.skyeye.activity.monitoring.AllMonitoringInfoActivity;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.risk.company.CompanyRiskEvaluatingActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Push messages (the jindijson extra, new vcName form and old form) and install-attribution links open their screens. */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinksTest {

    @Before
    public void freshStart() {
        ProgramRun.freshProcess();
        // The app is marked as having been started before, so startToMain reaches the main screen
        // directly.
        AppPreferences.getInstance().setFirstStart(false);
    }

    @Test
    public void pushMessagesOpenTheScreensTheyNameAskingForLoginWhereNeeded() {
        MainActivity main = ProgramRun.startToMain();

        // For newDetailVC, params.newUrl is passed to HotCasePage as arUrl, and the title is
        // passed through unchanged.
        push(main, "{\"vcName\":\"newDetailVC\",\"params\":{\"newUrl\":\"https://static.example/news/n2.html\",\"title\":\"云帆贸易完成新一轮融资\"}}");
        HotCasePage news = ProgramRun.next(HotCasePage.class);
        assertEquals("https://static.example/news/n2.html", news.getIntent().getStringExtra("arUrl"));
        assertEquals("云帆贸易完成新一轮融资", news.getIntent().getStringExtra("title"));

        // For bannerVC, the banner page is opened with openType "advertising", and the params
        // title is shown on it.
        push(main, "{\"vcName\":\"bannerVC\",\"params\":{\"url\":\"https://static.example/banner/vip.html\",\"title\":\"开通VIP\",\"content\":\"VIP会员享更多权益\"}}");
        BannerWebDetailActivity banner = ProgramRun.next(BannerWebDetailActivity.class);
        assertEquals("advertising", banner.getIntent().getStringExtra("openType"));
        assertTrue(ProgramRun.shown(banner.getWindow().getDecorView()).contains("开通VIP"));

        // For searchMediumVC, tag 3 opens the search screen with the search type TYPE_JUDGMENT.
        push(main, "{\"vcName\":\"searchMediumVC\",\"params\":{\"tag\":3}}");
        Intent search = ProgramRun.nextIntent();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(SearchActivity.TYPE_JUDGMENT, search.getIntExtra(SearchActivity.EXTRA_SEARCH_TYPE, 0));

        // unknown screens and broken messages open nothing
        push(main, "{\"vcName\":\"noSuchVC\"}");
        push(main, "{not json");
        // A single null check covers both messages above, since either one starting a screen would
        // leave an intent.
        assertNull(ProgramRun.nextIntent());

        // "become VIP" needs a login first (request 8006); after it the VIP page opens
        push(main, "{\"vcName\":\"becomeVipVC\"}");
        // The login request is kept, so that login's result can be delivered back to the main
        // screen.
        Intent asked = LoginTest.peekNext();
        assertEquals(8006, shadowOf(main).getNextStartedActivityForResult().requestCode);
        LoginActivity login = ProgramRun.next(LoginActivity.class);
        LoginTest.type(login, R.id.input_phone, "13800000001");
        LoginTest.type(login, R.id.input_password, "123456");
        LoginTest.click(login.findViewById(R.id.btn_login));
        ProgramRun.waitFor("login", login::isFinishing);
        // The result is given back with login's own code and data. Only after this does the main
        // screen open the VIP page it had deferred.
        shadowOf(main).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(BecomeVIPActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());

        // logged in: straight there
        push(main, "{\"vcName\":\"becomeVipVC\",\"params\":{}}");
        assertEquals(BecomeVIPActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());
    }

    @Test
    public void anOldFormMonitoringPushLogsInFirstThenOpensTheFeedAndIsMarkedReadOnce() {
        MainActivity main = ProgramRun.startToMain();
        // In the older form, type "1" opens the monitoring feed. The id 1001 arrives as the long
        // extra firm_id, and cname arrives as firm_name. This route is gated by request 109
        // instead of 8006.
        String message = "{\"type\":\"1\",\"id\":\"1001\",\"cname\":\"北京星河科技有限公司\",\"pid\":\"501\",\"title\":\"监控动态\"}";
        push(main, message);
        Intent asked = LoginTest.peekNext();
        assertEquals(109, shadowOf(main).getNextStartedActivityForResult().requestCode);
        LoginActivity login = ProgramRun.next(LoginActivity.class);
        LoginTest.type(login, R.id.input_phone, "13800000006");
        LoginTest.type(login, R.id.input_password, "666666");
        LoginTest.click(login.findViewById(R.id.btn_login));
        ProgramRun.waitFor("login", login::isFinishing);
        shadowOf(main).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        AllMonitoringInfoActivity feed = ProgramRun.next(AllMonitoringInfoActivity.class);
        assertEquals(1001L, feed.getIntent().getLongExtra("firm_id", 0));
        assertEquals("北京星河科技有限公司", feed.getIntent().getStringExtra("firm_name"));
        // Settling lets the feed's requests run. No dialog afterwards means the token from this
        // login was accepted.
        ProgramRun.settle();
        assertNull("the session is good: no re-login", ShadowDialog.getLatestDialog());

        // the same message again is ignored
        push(main, message);
        // The identical message string starts nothing the second time.
        assertNull(ProgramRun.nextIntent());
    }

    @Test
    public void aPushForAnAccountWhoseSessionEndedAsksToLogInAgain() {
        MainActivity main = ProgramRun.startToMain();
        LoginTest.logInFromMe(main, "13800000001", "123456");
        // the server no longer knows the session (signed in elsewhere, say)
        AppPreferences.getInstance().setLoginKeyToken("0123456789abcdef0123456789abcdef");
        // With the replaced token, the feed still opens, even for a message without a title. The
        // re-login dialog appears later, which is why it is waited for.
        push(main, "{\"type\":\"1\",\"id\":\"1002\",\"cname\":\"上海云帆贸易有限公司\",\"pid\":\"502\"}");
        assertEquals(AllMonitoringInfoActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());
        ProgramRun.waitFor("the re-login dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        String shown = ProgramRun.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("账号登录异常,请重新登录"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ProgramRun.settle();
        assertEquals(LoginActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());
    }

    @Test
    public void installAttributionLinksOpenACompanyAPersonAndAskForLoginBeforeRisk() {
        MainActivity main = ProgramRun.startToMain();
        // For companyDetail, param1 is the company id. It is read as a long under the key held in
        // the string resource mGraphid. The channelCode parameter does not stop the route.
        link(main, "https://link.example/app?channelCode=web&appPageName=companyDetail&param1=1001");
        Intent company = ProgramRun.nextIntent();
        assertEquals(FirmDetailActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(1001L, company.getLongExtra(RuntimeEnvironment.getApplication().getString(R.string.mGraphid), 0));

        // For personDetail, param1 becomes the long extra hid and param2 becomes cid.
        link(main, "https://link.example/app?appPageName=personDetail&param1=2001&param2=1001");
        Intent person = ProgramRun.nextIntent();
        assertEquals(PersonDetailActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(2001L, person.getLongExtra("hid", 0));
        assertEquals(1001L, person.getLongExtra("cid", 0));

        // a person link without its company opens nothing
        link(main, "https://link.example/app?appPageName=personDetail&param1=2001");
        assertNull(ProgramRun.nextIntent());

        // companyRisk needs a login, so the first attempt opens only the login screen. After
        // logging in, the same link opens the risk screen. There param1 becomes the literal key
        // mGraphid, and param2 arrives percent-decoded as mFirmName.
        link(main, "https://link.example/app?appPageName=companyRisk&param1=1004&param2=%E6%9D%AD%E5%B7%9E");
        assertEquals(LoginActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());
        LoginTest.logInFromMe(main, "13800000001", "123456");
        link(main, "https://link.example/app?appPageName=companyRisk&param1=1004&param2=%E6%9D%AD%E5%B7%9E");
        Intent risk = ProgramRun.nextIntent();
        assertEquals(CompanyRiskEvaluatingActivity.class.getName(), risk.getComponent().getClassName());
        assertEquals(1004L, risk.getLongExtra("mGraphid", 0));
        assertEquals("杭州", risk.getStringExtra("mFirmName"));
    }

    /** A push notification tapped: Umeng hands its extras to the main screen. */
    private static void push(MainActivity main, String jindijson) {
        // The intent is delivered to the running main instance, not started as a new one, and the
        // looper is settled so anything started can be read.
        Intent intent = new Intent(main, MainActivity.class).putExtra("jindijson", jindijson);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
        ProgramRun.settle();
    }

    /** An install-attribution link opening the app on its main screen. */
    private static void link(MainActivity main, String url) {
        // The link travels as the data URI of an ACTION_VIEW intent sent to the main screen. It
        // goes through the same onNewIntent path and settle as a push.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url), main, MainActivity.class);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
        ProgramRun.settle();
    }
}
