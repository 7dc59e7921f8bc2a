package com.talnotra.skyeye.jobs;

import static com.talnotra.skyeye.jobs.FollowTest.openCompanyLoggedIn;
import static com.talnotra.skyeye.jobs.FollowTest.toastShown;
import static com.talnotra.skyeye.jobs.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.activity.MonitoringSettingActivity;
import com.talnotra.skyeye.activity.MyMonitoringActivity;
import com.talnotra.skyeye.activity.monitoring.AllMonitoringInfoActivity;
import com.talnotra.skyeye.activity.monitoring.MonitorDetailActivity;
import com.talnotra.skyeye.bean.MonContentType4;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.utils.AppPreferences;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Monitor a company from its page, then read the monitored companies, the feed, the timeline and each change. */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    /** Each test starts the program afresh and leaves no logged-in user behind for the next. */
    @Before
    @After
    public void freshStart() {
        ProgramRun.freshProcess();
    }

    @Test
    public void monitorUpToTheLimitThenReadTheFeedAndEachChange() {
        // a VIP who monitors 杭州绿源 and may monitor two companies
        FirmDetailActivity firm = openCompanyLoggedIn("13800000008", "888888", "星河科技");
        assertEquals("监控", text(firm, R.id.tv_text_monitoring));
        ProgramRun.tap(firm.findViewById(R.id.bottom_rl_monitoring));
        ProgramRun.waitFor("the monitor", () -> "监控成功".equals(toastShown()));
        assertEquals("取消监控", text(firm, R.id.tv_text_monitoring));

        FirmDetailActivity third = CompanyDetailTest.openCompany("星河电子");
        ProgramRun.tap(third.findViewById(R.id.bottom_rl_monitoring));
        ProgramRun.waitFor("the limit dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog limit = ShadowDialog.getLatestDialog();
        assertEquals("监控数量已达上限,请删除部分监控企业", ((TextView) limit.findViewById(R.id.txt_msg)).getText().toString());
        assertEquals("去删除", ((TextView) limit.findViewById(R.id.btn_pos)).getText().toString());
        limit.findViewById(R.id.btn_pos).performClick();
        MyMonitoringActivity mine = ProgramRun.next(MyMonitoringActivity.class);
        assertEquals("monitoring", mine.getIntent().getStringExtra("target"));

        // the monitored companies, each with its latest change
        ListView monitored = fragmentView(mine, "监控企业").findViewById(R.id.monitoring_ptrlv);
        ProgramRun.waitFor("the monitored companies", () -> ProgramRun.shown(monitored).contains("北京星河科技有限公司"));
        assertEquals("杭州绿源农业发展有限公司 | 失信被执行人 | 2026-12-11 | 取消监控 | 北京星河科技有限公司 | 法律诉讼 | 2026-12-10 | 取消监控 | 查看更多 |",
                ProgramRun.shown(monitored));

        // the feed of changes; a change opens the company's changes of its kind
        ProgramRun.tap(mine.findViewById(R.id.monitoring_btn_left));
        ListView feed = fragmentView(mine, "企业动态").findViewById(R.id.conditino_ptrlv);
        ProgramRun.waitFor("the feed", () -> ProgramRun.shown(feed).contains("失信被执行人"));
        assertTrue(ProgramRun.shown(feed), ProgramRun.shown(feed).startsWith("杭州绿源农业发展有限公司 | 失信被执行人 | 2026-12-11"));
        assertEquals("five changes of 杭州绿源, one of 北京星河", 6, ((android.widget.HeaderViewListAdapter) feed.getAdapter()).getWrappedAdapter().getCount());
        feed.performItemClick(null, rowOf(feed, "失信被执行人"), 0);
        Intent opened = ProgramRun.nextIntent();
        assertEquals(AllMonitoringInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1004L, opened.getLongExtra("firm_id", 0));
        AllMonitoringInfoActivity ofKind = Robolectric.buildActivity(AllMonitoringInfoActivity.class, opened).setup().get();
        ListView oneKind = ofKind.findViewById(R.id.monitoring_info_ptrlv);
        ProgramRun.waitFor("the changes of that kind", () -> oneKind.getAdapter() != null && oneKind.getAdapter().getCount() == 1);
        assertEquals("2026 | 12-11 | 失信被执行人 | (2026)浙0106民初456号 |", ProgramRun.shown(group(oneKind, "失信被执行人")));

        // a monitored company opens all its changes
        ProgramRun.tap(mine.findViewById(R.id.monitoring_btn_right));
        ListView monitoredAgain = fragmentView(mine, "监控企业").findViewById(R.id.monitoring_ptrlv);
        ProgramRun.waitFor("the monitored companies", () -> ProgramRun.shown(monitoredAgain).contains("杭州绿源农业发展有限公司"));
        monitoredAgain.performItemClick(null, rowOf(monitoredAgain, "杭州绿源农业发展有限公司"), 0);
        AllMonitoringInfoActivity timeline = ProgramRun.next(AllMonitoringInfoActivity.class);
        ListView changes = timeline.findViewById(R.id.monitoring_info_ptrlv);
        ProgramRun.waitFor("the timeline", () -> changes.getAdapter() != null && changes.getAdapter().getCount() == 5);
        assertEquals("杭州绿源农业发展有限公司", text(timeline, R.id.monitoring_info_tv_title));

        // each kind of change opens its own detail
        assertTrue(detail(changes, "经营异常").contains("通过登记的住所或者经营场所无法联系"));
        assertTrue(detail(changes, "开庭公告").contains("杭州银行股份有限公司"));
        assertTrue(detail(changes, "失信被执行人").contains("(2026)浙0106执123号"));
        MonitorDetailActivity lawsuit = openDetail(changes, "法律诉讼");
        assertEquals("https://www.app.example/lawsuit/l1004", loadedUrl(lawsuit));
        // an investor change opens nothing: it shows in the row
        assertTrue(ProgramRun.shown(group(changes, "投资人变更")), ProgramRun.shown(group(changes, "投资人变更")).contains("陈静"));

        // the push switch asks the push service; its answers turn the switch
        ProgramRun.tap(mine.findViewById(R.id.monitoring_iv_setting));
        MonitoringSettingActivity settings = ProgramRun.next(MonitoringSettingActivity.class);
        boolean pushOn = AppPreferences.getInstance().isPush();
        click(settings.findViewById(R.id.iv_message_btn));
        IUmengCallback asked = PushAgent.getInstance(settings).getCallback();
        assertNotNull("the push service was not asked", asked);
        asked.onFailure("", "");
        assertEquals(pushOn ? "关闭推送服务失败" : "开启推送服务失败", ShadowToast.getTextOfLatestToast());
        assertEquals(pushOn, AppPreferences.getInstance().isPush());
        asked.onSuccess();
        ProgramRun.settle();
        assertEquals(pushOn ? "关闭消息通知成功" : "开启消息通知成功", ShadowToast.getTextOfLatestToast());
        assertEquals(!pushOn, AppPreferences.getInstance().isPush());
    }

    @Test
    public void limitsCancellingAndLoginGate() {
        // not logged in: monitoring asks for login first
        FirmDetailActivity guest = CompanyDetailTest.openCompany("星河科技");
        ProgramRun.tap(guest.findViewById(R.id.bottom_rl_monitoring));
        assertEquals(LoginActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());

        // an ordinary user who monitors 星河科技 and 云帆贸易 reaches the limit of two; the dialog leads to VIP
        FirmDetailActivity third = openCompanyLoggedIn("13800000009", "999999", "星河电子");
        ProgramRun.tap(third.findViewById(R.id.bottom_rl_monitoring));
        ProgramRun.waitFor("the limit dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog limit = ShadowDialog.getLatestDialog();
        assertEquals("监控数量已达上限", ((TextView) limit.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("普通用户最多监控2家企业,开通VIP可监控更多", ((TextView) limit.findViewById(R.id.txt_msg)).getText().toString());
        ProgramRun.tap(limit.findViewById(R.id.btn_pos));
        assertEquals(IntroduceVipActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());
        assertEquals("监控", text(third, R.id.tv_text_monitoring));

        // a monitored company: monitoring is cancelled; unfollowing a monitored one asks first and ends both
        FirmDetailActivity first = CompanyDetailTest.openCompany("星河科技");
        ProgramRun.waitFor("the monitor state", () -> "取消监控".equals(text(first, R.id.tv_text_monitoring)));
        ProgramRun.tap(first.findViewById(R.id.bottom_rl_monitoring));
        ProgramRun.waitFor("the cancel", () -> "取消监控成功".equals(toastShown()));
        assertEquals("监控", text(first, R.id.tv_text_monitoring));
        assertTrue(first.findViewById(R.id.bottom_rl_cancel_follow).isShown());

        FirmDetailActivity second = CompanyDetailTest.openCompany("云帆贸易");
        ProgramRun.waitFor("the monitor state", () -> "取消监控".equals(text(second, R.id.tv_text_monitoring)));
        ProgramRun.tap(second.findViewById(R.id.bottom_rl_cancel_follow));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("取消关注的同时也将取消\n对该企业的监控", ((TextView) ask.findViewById(R.id.txt_msg)).getText().toString());
        ask.findViewById(R.id.btn_pos).performClick();
        ProgramRun.waitFor("the unfollow", () -> "取消关注成功".equals(toastShown()));
        assertEquals("监控", text(second, R.id.tv_text_monitoring));
        assertEquals(View.VISIBLE, second.findViewById(R.id.bottom_rl_follow).getVisibility());
    }

    private static Fragment fragment(MyMonitoringActivity mine, String tag) {
        ProgramRun.settle();
        return mine.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static View fragmentView(MyMonitoringActivity mine, String tag) {
        return fragment(mine, tag).getView();
    }

    /** Taps the change with this title in the timeline and returns what its detail screen shows. */
    private static String detail(ListView changes, String title) {
        MonitorDetailActivity detail = openDetail(changes, title);
        return ProgramRun.shown(detail.getWindow().getDecorView());
    }

    private static MonitorDetailActivity openDetail(ListView changes, String title) {
        ListView inner = group(changes, title).findViewById(R.id.inner_listview);
        inner.performItemClick(inner.getChildAt(0), 0, 0);
        MonitorDetailActivity detail = ProgramRun.next(MonitorDetailActivity.class);
        assertEquals(title, text(detail, R.id.monitor_detail_tv_title));
        ProgramRun.settle();
        return detail;
    }

    /** The timeline's group of changes under this title, scrolled into view. */
    private static View group(ListView changes, String title) {
        for (int position = 0; position < changes.getAdapter().getCount(); position++) {
            changes.setSelection(position);
            ProgramRun.settle();
            for (int i = 0; i < changes.getChildCount(); i++) {
                View group = changes.getChildAt(i);
                TextView name = group.findViewById(R.id.tv_type_name);
                if (name != null && title.equals(name.getText().toString())) {
                    return group;
                }
            }
        }
        throw new AssertionError("no change " + title);
    }

    private static String loadedUrl(MonitorDetailActivity detail) {
        WebView web = findWebView(detail.getWindow().getDecorView());
        return shadowOf(web).getLastLoadedUrl();
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list position (after the pull header) of the row showing this text. */
    static int rowOf(ListView list, String text) {
        ProgramRun.settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ProgramRun.shown(list.getChildAt(i)).contains(text)) {
                return list.getFirstVisiblePosition() + i;
            }
        }
        throw new AssertionError("no row " + text + " in " + ProgramRun.shown(list));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aRestoredLawsuitPageOpensTheCompanyOfALinkWithMoreAfterItsId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonitorDetailActivity.class)
                .putExtra(MonitorDetailActivity.EXTRA_CONTENT_TYPE, MonitorDetailActivity.TYPE_LAWSUIT)
                .putExtra(MonitorDetailActivity.EXTRA_OBJECT, new Gson().fromJson("{uuid:l1004}", MonContentType4.class));
        ActivityController<MonitorDetailActivity> detail = Robolectric.buildActivity(MonitorDetailActivity.class, intent).setup();
        detail.recreate();
        ProgramRun.settle();
        WebView web = findWebView(detail.get().getWindow().getDecorView());
        assertEquals("https://www.app.example/lawsuit/l1004", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.firmsearch.example/company/1002/?from=lawsuit"));
        assertEquals(1002L, ProgramRun.nextIntent().getLongExtra(detail.get().getString(R.string.mGraphid), 0));
    }
}
