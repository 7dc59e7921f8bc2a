/*
 * Covers the invite page opened while logged in: its WebView's address and headers, and the links
 * its web client intercepts. Those links open the account history, the withdrawal screen, and the
 * copy, message, VIP and share actions. The withdrawal flow goes through binding WeChat to a
 * transfer detail. VipIntroTest helpers log in and tap. link hands an address straight to the
 * page's WebViewClient and runs posted main-thread work, so the started activity, toast or dialog
 * can be read at once. The WeChat profile is set on UMShareAPI inside a test and cleared after
 * each one, so later tests start with none.
 */
package com.talnotra.skyeye.jobs;

import static com.talnotra.skyeye.jobs.VipIntroTest.click;
import static com.talnotra.skyeye.jobs.VipIntroTest.loggedIn;
import static com.talnotra.skyeye.jobs.VipIntroTest.tap;
import static com.talnotra.skyeye.jobs.VipIntroTest.text;
import static com.talnotra.skyeye.jobs.BecomeVipTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.SharePage;
import com.talnotra.skyeye.activity.BecomeVIPActivity;
import com.talnotra.skyeye.invite.AccountHistoryActivity;
import com.talnotra.skyeye.invite.InviteAwardActivity;
import com.talnotra.skyeye.invite.TakeMoneyActivity;
import com.talnotra.skyeye.invite.TakeMoneyDetailActivity;
import com.talnotra.skyeye.utils.AppPreferences;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The invite page (with auth) and its links: history, withdrawal to a WeChat bound through the share SDK, detail. */
@RunWith(RobolectricTestRunner.class)
public class InviteWithdrawTest {

    @After
    public void noWeChatAccount() {
        UMShareAPI.setPlatformInfo(SHARE_MEDIA.WEIXIN, null);
    }

    /** The page's link as the user taps it: the web view asks its client first. */
    static boolean link(InviteAwardActivity invite, String url) {
        WebView web = invite.findViewById(R.id.invite_award_wv);
        // The result tells whether the client took the link itself; false means the WebView would
        // load it.
        boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        // Idling the main looper runs what the client posted, such as an activity start or a
        // dialog, before the caller checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return handled;
    }

    /** The withdraw button takes one tap a second (of the wall clock, which it reads through Calendar). */
    static void aSecondLater() throws InterruptedException {
        // 1100 ms rather than 1000 leaves a margin past the one-second gate between taps.
        Thread.sleep(1100);
    }

    static InviteAwardActivity invitePage() {
        // Logs in as the account whose invite code 100001 and balance 36.00 the checks below
        // expect, then opens the invite page.
        loggedIn("13800000001", "123456");
        click(R.id.ll_invite_award);
        return ProgramRun.next(InviteAwardActivity.class);
    }

    @Test
    public void theInvitePageOpensTheHistoryAndAWithdrawalToTheBoundWeChat() throws InterruptedException {
        InviteAwardActivity invite = invitePage();
        WebView web = invite.findViewById(R.id.invite_award_wv);
        String url = shadowOf(web).getLastLoadedUrl();
        // The address carries the login token followed by an auth part, and the load also sends an
        // Authorization header.
        assertTrue(url, url.startsWith("https://www.invite-site.example/app/h5/myinvitationcode?")
                && url.contains("&token=" + AppPreferences.getInstance().getLoginKeyToken() + "&auth="));
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().containsKey("Authorization"));

        assertTrue(link(invite, "https://www.invite-site.example/viewlog"));
        AccountHistoryActivity history = ProgramRun.next(AccountHistoryActivity.class);
        ProgramRun.waitFor("the history", () -> text(history, R.id.balance).length() > 0);
        assertTrue(ProgramRun.shown(history.findViewById(android.R.id.content)).contains("邀请好友 138****0003 开通VIP"));
        assertEquals("36.00", text(history, R.id.balance));

        assertTrue(link(invite, "https://www.invite-site.example/withdraw"));
        TakeMoneyActivity take = ProgramRun.next(TakeMoneyActivity.class);
        ProgramRun.waitFor("the account", () -> text(take, R.id.user_balance).equals("￥36.00"));
        // With no WeChat profile set, the button offers binding and a tap fails with a toast.
        assertEquals("未绑定微信账号", text(take, R.id.user_wx_screen_name));
        assertEquals("立即绑定", text(take, R.id.btn_take_money));
        ProgramRun.tap(take.findViewById(R.id.btn_take_money));
        assertEquals("绑定微信失败", ShadowToast.getTextOfLatestToast());

        // a WeChat account signs in on this phone (the share SDK's auth answers with its profile)
        Map<String, String> weixin = new HashMap<>();
        weixin.put("openid", "wx-openid-1");
        weixin.put("screen_name", "星河小张");
        weixin.put("profile_image_url", "https://static.example/head/wx.png");
        UMShareAPI.setPlatformInfo(SHARE_MEDIA.WEIXIN, weixin);
        // Without the pause the next tap would fall inside the button's one-second window and do
        // nothing.
        aSecondLater();
        // The same button now binds, showing the profile's screen name and turning into the
        // withdraw button.
        ProgramRun.tap(take.findViewById(R.id.btn_take_money));
        ProgramRun.waitFor("the bound account", () -> text(take, R.id.user_wx_screen_name).equals("星河小张"));
        assertEquals("提现", text(take, R.id.btn_take_money));
        aSecondLater();
        // Withdrawing finishes this screen and opens the detail; the amount travels in hundredths,
        // 3600 for 36.00, and is shown back as 36.00.
        ProgramRun.tap(take.findViewById(R.id.btn_take_money));
        ProgramRun.waitFor("the transfer", take::isFinishing);
        TakeMoneyDetailActivity done = ProgramRun.next(TakeMoneyDetailActivity.class);
        assertEquals(3600, done.getIntent().getIntExtra("Transfer_Amount", 0));
        assertEquals("36.00", text(done, R.id.suc_balance_tv));
        ProgramRun.tap(done.findViewById(R.id.suc_finish_btn));
        assertEquals(InviteAwardActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());
        // The first invite page still answers the link, and the new history lists the withdrawal
        // with a balance of 0.00.
        assertTrue(link(invite, "https://www.invite-site.example/viewlog"));
        AccountHistoryActivity after = ProgramRun.next(AccountHistoryActivity.class);
        ProgramRun.waitFor("the withdrawal in the history", () -> ProgramRun.shown(after.findViewById(android.R.id.content)).contains("提现到微信 星河小张"));
        assertEquals("0.00", text(after, R.id.balance));

        // nothing is left to withdraw: the server's answer is shown in a dialog
        assertTrue(link(invite, "https://www.invite-site.example/withdraw"));
        TakeMoneyActivity again = ProgramRun.next(TakeMoneyActivity.class);
        ProgramRun.waitFor("the emptied account", () -> text(again, R.id.btn_take_money).equals("提现"));
        assertEquals("￥0.00", text(again, R.id.user_balance));
        // The screen shows 0.00 yet still offers withdrawal, so the refusal only comes back after
        // the tap.
        ProgramRun.tap(again.findViewById(R.id.btn_take_money));
        // Each step is checked for null because no dialog may exist yet, or the latest one may
        // lack the lLayout_bg view.
        ProgramRun.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_bg) != null
                && ProgramRun.shown(ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_bg)).contains("余额不足"));
        // The refusal keeps the withdrawal screen open instead of finishing it.
        assertTrue(!again.isFinishing());
    }

    /** The address of the page's link that holds this part. */
    static String href(String page, String part) {
        // Matches a double-quoted href whose value contains part anywhere, quoting part so
        // characters such as ? and = match literally; the first such link's full value is
        // returned, and the test fails, printing the page, when none exists.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("href=\"([^\"]*" + java.util.regex.Pattern.quote(part) + "[^\"]*)\"").matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    @Test
    public void thePagesOtherLinks() {
        InviteAwardActivity invite = invitePage();
        // The HTML is fetched from the address the WebView loaded, so the link targets come from
        // the same page the user sees.
        String page = BackgroundDevelopmentTest.page(BackgroundDevelopmentTest.loadedUrl(invite, R.id.invite_award_wv));
        assertTrue(page, page.contains("我的邀请码：100001") && page.contains("累计奖励：36.00元"));
        // Copy puts the invite code on the clipboard and confirms with a toast.
        assertTrue(link(invite, href(page, "/copy/")));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100001", clip.getText().toString());
        // The message link opens a dialog that explains the reward.
        assertTrue(link(invite, href(page, "/message/")));
        assertTrue(ProgramRun.shown(ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_bg)).contains("奖励发放到你的余额"));
        assertTrue(link(invite, href(page, "/tovip")));
        assertEquals(BecomeVIPActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());
        // The share link starts SharePage with the invite address under Invite_Award_url.
        assertTrue(link(invite, href(page, "/invitefriends?shareurl=")));
        Intent share = ProgramRun.nextIntent();
        assertEquals(SharePage.class.getName(), share.getComponent().getClassName());
        assertEquals("https://www.invite-site.example/invite?code=100001", share.getStringExtra("Invite_Award_url"));
        // an empty share address shares nothing; other addresses load in the page
        assertTrue(link(invite, "https://www.invite-site.example/invitefriends?shareurl="));
        assertNull(ProgramRun.nextIntent());
        assertTrue(!link(invite, "https://www.invite-site.example/rules"));
    }
}
