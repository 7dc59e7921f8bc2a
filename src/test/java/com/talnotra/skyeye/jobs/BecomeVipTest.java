/*
 * Drives the VIP purchase screen end to end through the UI and checks what it shows at each step,
 * using login, tap and text helpers from VipIntroTest. buyPage opens the screen and waits for its
 * price list to load. The test then acts for the payment provider and the Alipay client itself:
 * providerPaid posts a success notice to the server over TLS built by trusting, and
 * alipayClientPaid feeds a result map into the page's payHandler by reflection. The paid test
 * depends on that order: the client result alone shows the error page, and only after the notice
 * does the same result lead to the success page.
 */
package com.talnotra.skyeye.jobs;

import static com.talnotra.skyeye.jobs.VipIntroTest.click;
import static com.talnotra.skyeye.jobs.VipIntroTest.loggedIn;
import static com.talnotra.skyeye.jobs.VipIntroTest.tap;
import static com.talnotra.skyeye.jobs.VipIntroTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.BecomeVIPActivity;
import com.talnotra.skyeye.activity.order.PayErrorActivity;
import com.talnotra.skyeye.activity.order.PaySucActivity;
import com.talnotra.skyeye.utils.AppPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Buy VIP from the Me tab: prices, invite code, order, payment; unpaid and (the test's own) paid path. */
@RunWith(RobolectricTestRunner.class)
public class BecomeVipTest {

    static BecomeVIPActivity buyPage() {
        // Assumes the current screen holds btn_become_vip; the purchase page it opens loads its
        // packages asynchronously, so the test waits until at least one package row exists.
        click(R.id.btn_become_vip);
        BecomeVIPActivity buy = ProgramRun.next(BecomeVIPActivity.class);
        LinearLayout packages = buy.findViewById(R.id.become_vip_ll_package);
        ProgramRun.waitFor("the prices", () -> packages.getChildCount() > 0);
        return buy;
    }

    static void waitForToast(String text) {
        // Compares with the latest toast only; if no toast has been shown yet, equals(null) is
        // false and waiting simply continues.
        ProgramRun.waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The test plays the payment provider: it tells the stand-in the order was paid. */
    static void providerPaid(String path, String orderId) throws Exception {
        // The order id and status go in the query string and nothing is written to the body;
        // getResponseCode is what actually sends the request, and anything other than 200 fails
        // the test.
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.example/services/v3" + path
                + "?out_trade_no=" + orderId + "&trade_status=TRADE_SUCCESS").openConnection();
        // Only this connection gets the socket factory, so other HTTPS traffic in the run keeps
        // its default trust.
        c.setSSLSocketFactory(trusting().getSocketFactory());
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /** TLS that trusts the stand-in's certificate (res/raw/api2). */
    static SSLContext trusting() throws Exception {
        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null creates an empty store, so the certificate added below is the only one
        // this context trusts.
        trust.load(null, null);
        // The path is relative, so the tests must run with the module directory as the working
        // directory for the file to be found.
        try (InputStream cert = new FileInputStream(new File("src/main/res/raw/api2"))) {
            trust.setCertificateEntry("api2", CertificateFactory.getInstance("X.509").generateCertificate(cert));
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // No key managers and the default random source: the client only checks the server and
        // presents no certificate of its own.
        ssl.init(null, tmf.getTrustManagers(), null);
        return ssl;
    }

    /** The test plays the Alipay client: it hands the page the SDK's answer "paid" (9000). */
    static void alipayClientPaid(Activity page) throws Exception {
        // getDeclaredField looks only at the page's own class, so the handler must be declared
        // there and not inherited; the same holds for field below.
        java.lang.reflect.Field f = page.getClass().getDeclaredField("payHandler");
        f.setAccessible(true);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "");
        result.put("memo", "");
        Handler handler = (Handler) f.get(page);
        // Sends message code 0 with the map as its obj, so the page handles it as it would a
        // result delivered by the SDK.
        handler.sendMessage(Message.obtain(handler, 0, result));
    }

    static String field(Object page, String name) throws Exception {
        java.lang.reflect.Field f = page.getClass().getDeclaredField(name);
        f.setAccessible(true);
        // Fails with a ClassCastException if the field is not a String, and returns null if it has
        // not been set yet.
        return (String) f.get(page);
    }

    @Test
    public void buyVipWithAnInviteCodeUnpaidThenPaid() throws Exception {
        // a user of its own: paying makes the user VIP for the rest of the stand-in's run
        loggedIn("13800000012", "121212");
        BecomeVIPActivity buy = buyPage();
        String shown = ProgramRun.shown(buy.findViewById(android.R.id.content));
        // shown joins visible texts with " | ", so each string lists one package: the label, the
        // list price and the sale price.
        assertTrue(shown, shown.contains("一年 | 480.00元 | 360.00") && shown.contains("赠送1个月 | 两年 | 960.00元 | 600.00"));
        assertEquals("¥360.00", text(buy, R.id.tv_bottom_price));

        // Selects Alipay; if this tap is left out, paying uses WeChat, which the second test shows
        // is refused here.
        tap(buy.findViewById(R.id.check_order_ll_chose_ali_pay));
        EditText code = buy.findViewById(R.id.code_edit);
        code.setText("12345");
        tap(buy.findViewById(R.id.check_order_tv_bottom_gopay));
        // A five-digit code is rejected as soon as pay is tapped, with no server round trip, so
        // the toast can be checked without waiting.
        assertEquals("请输入正确的邀请码", ShadowToast.getTextOfLatestToast());

        // A valid code is checked when the text changes, without tapping pay, and the answer comes
        // back asynchronously, hence waitForToast.
        code.setText("100002");
        waitForToast("邀请码正确");
        assertEquals(View.VISIBLE, buy.findViewById(R.id.order_detail_ll).getVisibility());
        assertEquals("￥30", text(buy, R.id.order_vip_detail_deduction_tv));
        // Worked example: the 360.00 sale price minus the 30 deduction gives the 330.00 still to
        // pay.
        assertEquals("￥330.00", text(buy, R.id.order_vip_detail_actamount_tv));

        tap(buy.findViewById(R.id.check_order_tv_bottom_gopay));
        waitForToast("订单未支付，若已支付，请从记录中查看");
        String orderId = field(buy, "orderId");
        assertTrue(orderId, orderId.startsWith("O"));
        // The unpaid outcome leaves the user on this page: no other activity has been started.
        assertNull(ProgramRun.nextIntent());

        // the Alipay client says paid, but the stand-in has no payment for the order: it counts as unpaid
        alipayClientPaid(buy);
        ProgramRun.waitFor("the error page", () -> shadowNext() != null);
        PayErrorActivity error = ProgramRun.next(PayErrorActivity.class);
        assertTrue(ProgramRun.shown(error.findViewById(android.R.id.content)).contains("订单未支付，若已支付，请从记录中查看"));
        // The client's answer alone does not make the user VIP; the state changes only once the
        // server has a payment for the order.
        assertTrue(!AppPreferences.getInstance().isVipValid());

        providerPaid("/alipay/notify", orderId);
        // The same client answer as before now leads to success, because providerPaid recorded the
        // payment first.
        alipayClientPaid(buy);
        ProgramRun.waitFor("the success page", () -> shadowNext() != null);
        PaySucActivity done = ProgramRun.next(PaySucActivity.class);
        assertEquals("vip", done.getIntent().getStringExtra("type"));
        assertTrue(ProgramRun.shown(done.findViewById(android.R.id.content)).contains("恭喜你成为VIP会员"));
        assertTrue(AppPreferences.getInstance().isVipValid());
        // The purchase page closes itself after the success page opens.
        assertTrue(buy.isFinishing());
        // the next start's Me tab shows the year bought
        VipIntroTest.startToMeTab();
        // Renewal adds a year: 365 days remaining for a user who had none.
        ProgramRun.waitFor("the VIP state", () -> ProgramRun.shown(VipIntroTest.meTab.getView()).contains("剩余天数: 365天"));
    }

    static Intent shadowNext() {
        // peekNextStartedActivity leaves the intent in place, so the ProgramRun.next call that
        // follows can still open that activity.
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /**
     * Uses the user whose own invite code is 100001.
     */
    @Test
    public void inviteCodesOfOneselfOrNobodyAndWeChatMissingAreRefused() {
        loggedIn("13800000001", "123456");
        BecomeVIPActivity buy = buyPage();
        EditText code = buy.findViewById(R.id.code_edit);
        code.setText("100001");
        waitForToast("不能填写自己的邀请码");
        // Clears the field before the next code, so each code is entered from an empty field.
        code.setText("");
        code.setText("999999");
        waitForToast("邀请码无效");
        // A refused code leaves the order detail block hidden, so no deduction is applied.
        assertEquals(View.GONE, buy.findViewById(R.id.order_detail_ll).getVisibility());
        code.setText("");
        // With no payment method tapped, pay uses WeChat, which is reported as not installed or
        // too old.
        tap(buy.findViewById(R.id.check_order_tv_bottom_gopay));
        assertEquals("你还有没安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
        assertNull(ProgramRun.nextIntent());
    }

    @Test
    public void aValidVipRenews() {
        loggedIn("13800000002", "888888");
        BecomeVIPActivity buy = buyPage();
        assertEquals("VIP续费", text(buy, R.id.tv_title));
        assertEquals("剩余天数：200天", text(buy, R.id.become_vip_tv_identity));
    }
}
