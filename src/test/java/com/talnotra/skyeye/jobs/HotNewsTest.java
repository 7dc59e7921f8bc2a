/*
 * Checks the home tab's content from the server: news, hot words and the update hint that counts
 * news newer than the stored last-seen id. It also follows the banner to its web page and a news
 * item to a page whose web client routes company links and whose script bridge opens an image
 * viewer, then checks the full news list. Each test resets the program in freshStart. The second
 * test restarts mid-way and sets AppPreferences before startToMain, so the home tab sees them on
 * its first load.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnotra.skyeye.BannerWebDetailActivity;
import com.talnotra.skyeye.HotCasePage;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.MoreNewsActivity;
import com.talnotra.skyeye.bean.HotNews;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.widget.ShowWebImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab's banner, hot words and news from the stand-in; a news page, its images and company links; all news. */
@RunWith(RobolectricTestRunner.class)
public class HotNewsTest {

    @Before
    public void freshStart() {
        ProgramRun.freshProcess();
    }

    @Test
    public void homeShowsBannerHotWordsAndNewsWhichOpenTheirPages() {
        MainActivity main = ProgramRun.startToMain();
        // The home fragment is found by its tag; its view is the root that ProgramRun.shown
        // renders to text for every check here.
        View home = main.getSupportFragmentManager().findFragmentByTag("pageHome").getView();
        ProgramRun.waitFor("news and hot words", () -> ProgramRun.shown(home).contains("星河科技发布企业云新版本 | 星河资讯 | 星河科技")
                && ProgramRun.shown(home).contains("绿源 | 张伟"));
        // With no last-seen id set by this test, all three news items count as new, and the
        // highest id, 3, becomes the stored one.
        assertTrue(ProgramRun.shown(home).contains("为你推荐3条更新"));
        assertEquals(3, AppPreferences.getInstance().getLastNewsId());

        // the banner (the stand-in's first, pageSize=1) opens its web page with its title
        ProgramRun.waitFor("the banner answer", () -> home.findViewById(R.id.default_slider).getVisibility() == View.GONE);
        // The pager holds exactly one page, matching the single banner asked for.
        ViewPager banners = home.findViewById(R.id.pager_banner);
        assertEquals(1, banners.getAdapter().getCount());
        // its picture comes from the stand-in (the JVM trusts its certificate through the trust store in pom.xml)
        ProgramRun.waitFor("the banner picture", () -> ((android.widget.ImageView) banners.getChildAt(0)).getDrawable() != null);
        // Tapping the page opens BannerWebDetailActivity, whose intent carries the banner's
        // address under artUrl and whose title view shows the banner's title.
        ProgramRun.tap(banners.getChildAt(0));
        BannerWebDetailActivity banner = ProgramRun.next(BannerWebDetailActivity.class);
        assertEquals("https://static.example/banner/report.html", banner.getIntent().getStringExtra("artUrl"));
        assertEquals("企业信用报告上线", ((TextView) banner.findViewById(R.id.webView_title)).getText().toString());

        // the second news item (the list's header is position 0)
        ListView news = home.findViewById(R.id.mlv_hotcases);
        // Position 2 is the second news row because position 0 is the header; a null view and id 0
        // are enough for the list's click listener.
        news.performItemClick(null, 2, 0);
        HotCasePage page = ProgramRun.next(HotCasePage.class);
        assertEquals("云帆贸易完成新一轮融资", page.getIntent().getStringExtra("title"));
        WebView web = page.findViewById(R.id.wv_hotcase_view);
        // The article's address is loaded into the page's WebView, while the title bar shows a
        // fixed heading instead of the article's title.
        assertEquals("https://static.example/news/n2.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("新闻阅读", ((TextView) page.findViewById(R.id.app_title_name)).getText().toString());

        // a company link in the article opens the company page; other links load in place
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.talnotra.com/company/1002"));
        // Returning true means the client took the link and started an activity:
        // FirmDetailActivity with the path's id, 1002, under the key named by R.string.mGraphid.
        Intent company = ProgramRun.nextIntent();
        assertEquals(FirmDetailActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(1002L, company.getLongExtra(RuntimeEnvironment.getApplication().getString(R.string.mGraphid), 0));
        // Any other address returns false, so the WebView loads it itself and nothing is started.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://static.example/news/n1.html"));

        // the page's script hands its images to the viewer
        HotCasePage.ImageBridge bridge = (HotCasePage.ImageBridge) shadowOf(web).getJavascriptInterface("imagelistener");
        // An empty image list starts nothing, so there is no next intent.
        bridge.openImage("", 0);
        assertNull(ProgramRun.nextIntent());
        // Two comma-separated addresses with index 1 open the viewer on the second image; its
        // counter reads index plus one over the count, 2/2.
        bridge.openImage("https://static.example/a.png,https://static.example/b.png", 1);
        ShowWebImageActivity images = ProgramRun.next(ShowWebImageActivity.class);
        assertEquals("2/2", ((TextView) images.findViewById(R.id.show_image_index_tv)).getText().toString());

        // "more" under the list: every news item
        ProgramRun.tap(news.getChildAt(news.getChildCount() - 1));
        MoreNewsActivity more = ProgramRun.next(MoreNewsActivity.class);
        ProgramRun.waitFor("all news", () -> ProgramRun.shown(more.findViewById(R.id.more_news_lv)).contains("绿源农业注销公告"));
        ListView all = more.findViewById(R.id.more_news_lv);
        // The count of 3 shows this list has no header, so position 0 is the first item, whose
        // address arrives under arUrl.
        assertEquals(3, all.getAdapter().getCount());
        all.performItemClick(null, 0, 0);
        assertEquals("https://static.example/news/n1.html", ProgramRun.next(HotCasePage.class).getIntent().getStringExtra("arUrl"));
    }

    @Test
    public void onlyNewsNewerThanTheLastSeenCountsAsAnUpdate() {
        // Both preferences must be set before startToMain; only item 3 is newer than the stored 2,
        // so the hint counts one.
        AppPreferences.getInstance().setFirstStart(false);
        AppPreferences.getInstance().setLastNewsId(2);
        MainActivity main = ProgramRun.startToMain();
        View home = main.getSupportFragmentManager().findFragmentByTag("pageHome").getView();
        ProgramRun.waitFor("news", () -> ProgramRun.shown(home).contains("绿源农业注销公告"));
        assertTrue(ProgramRun.shown(home).contains("为你推荐1条更新"));

        // nothing newer on the next load: no hint
        ProgramRun.freshProcess();
        AppPreferences.getInstance().setFirstStart(false);
        AppPreferences.getInstance().setLastNewsId(3);
        MainActivity again = ProgramRun.startToMain();
        View home2 = again.getSupportFragmentManager().findFragmentByTag("pageHome").getView();
        ProgramRun.waitFor("news", () -> ProgramRun.shown(home2).contains("绿源农业注销公告"));
        assertFalse(ProgramRun.shown(home2).contains("为你推荐"));

        // five new items, newest first, count 5; the highest id is stored after them
        HotNews five = new com.google.gson.Gson().fromJson("{\"data\":[{\"id\":\"8\"},{\"id\":\"7\"},{\"id\":\"6\"},{\"id\":\"5\"},{\"id\":\"4\"}]}", HotNews.class);
        // showHotNews is called by name through reflection with five items whose ids, 8 down to 4,
        // are all above the stored 3. The hint therefore counts 5, and the stored id becomes the
        // highest, 8.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(again.getSupportFragmentManager().findFragmentByTag("pageHome"), "showHotNews", org.robolectric.util.ReflectionHelpers.ClassParameter.from(HotNews.class, five));
        assertTrue(ProgramRun.shown(home2).contains("为你推荐5条更新"));
        assertEquals(8, AppPreferences.getInstance().getLastNewsId());
    }
}
