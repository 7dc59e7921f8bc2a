/*
 * Runs the equity-structure page end to end under Robolectric. It opens a company detail, logs in
 * through the tile, then checks the page's intent extra and loaded address, the page text the
 * server gives, the quota note, saving, sharing and the over-quota dialog. The quota note and the
 * dialog are triggered by handing addresses straight to the page's WebViewClient. The two shadows
 * registered in @Config give WebView capture a real picture and let gallery insertion accept any
 * existing file, so save and share have content. The steps share one page and one web view, so
 * they must run in the order written.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.provider.MediaStore;
import android.graphics.Color;
import android.graphics.Picture;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.SharePage;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.stock_structure.CompanyStockStructureActivity;
import com.talnotra.skyeye.utils.FileUtils3;
import com.talnotra.skyeye.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Logged in, the 股权结构 tile opens the equity structure page with the company's URL and auth; quota markers, save, share. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EquityStructureTest.DrawnWebView.class, EquityStructureTest.Gallery.class})
public class EquityStructureTest {

    /** Robolectric's media store decodes no saved JPEG; here the gallery takes the file as it is. */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            // Returns a fixed content URI only when the path names an existing regular file, and
            // null otherwise, so a save that wrote nothing still looks like a failed gallery
            // insert.
            return new java.io.File(path).isFile() ? "content://media/external/images/media/1" : null;
        }
    }

    /** Robolectric's WebView draws nothing; here the page is drawn as one white picture so it can be captured. */
    @Implements(WebView.class)
    public static class DrawnWebView extends ShadowWebView {
        @Implementation
        protected Picture capturePicture() {
            Picture picture = new Picture();
            // Any nonzero size gives the capture real content; the later file-length checks depend
            // on that.
            picture.beginRecording(320, 480).drawColor(Color.WHITE);
            // Recording has to end before the picture is handed out, because a Picture still
            // recording cannot be drawn.
            picture.endRecording();
            return picture;
        }
    }

    @Before
    public void freshSingletons() throws ReflectiveOperationException {
        // Builds a throwaway DataDimensionsTest only to run its reset, so both classes start from
        // the same singleton state.
        new DataDimensionsTest().freshSingletons();
    }

    @Test
    public void equityStructureOpensLoggedInWithItsUrlAndAuthSavesSharesAndOffersVipAtTheQuota() {
        FirmDetailActivity firm = DataDimensionsTest.openCompany("星河科技", "北京星河科技有限公司");
        // The tile click is passed to RiskAssessTest.logIn as the action that runs into the login,
        // together with the credentials; the tile is clicked again right after, now logged in, to
        // open the page.
        RiskAssessTest.logIn(() -> DataDimensionsTest.clickTile(firm, R.id.firm_info_company_background_gv, "股权结构"),
                "13800000001", "123456");
        DataDimensionsTest.clickTile(firm, R.id.firm_info_company_background_gv, "股权结构");
        CompanyStockStructureActivity page = ProgramRun.next(CompanyStockStructureActivity.class);
        // The company id travels as a long extra keyed by a resource string; the default of 0
        // makes a missing extra fail the check.
        assertEquals(1001L, page.getIntent().getLongExtra(StringUtils.getResString(R.string.mGraphid), 0));
        WebView web = findWeb(page.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        // Besides the id, auth and from=app parts, the address must not contain token=null, which
        // is what an auth built from an absent token would produce.
        assertTrue(url, url.startsWith("https://dis.talnotra.com/dis/stocknew?id=1001&") && url.contains("&auth=")
                && url.contains("&from=app") && !url.contains("token=null"));
        // the page: the company's shareholders and their shares; an id the server doesn't hold has none
        assertTrue(BackgroundDevelopmentTest.page(url).contains("张伟 60% 认缴3000万"));
        // The same address with an id the server lacks must give null, so the shareholder text
        // above really depends on the id.
        assertEquals(null, BackgroundDevelopmentTest.page(url.replace("id=1001&", "id=9999&")));

        // the page's quota note (vipmessage...) shows above it with the VIP link
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://dis.talnotra.com/dis/vipmessage" + "今日还可免费查看2次");
        assertEquals(View.VISIBLE, page.findViewById(R.id.limit_tip_ll).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.limit_tip_tv)).getText().toString().contains("今日还可免费查看2次"));

        // save: the captured page goes to the app's folder
        page.findViewById(R.id.btn_web_save).performClick();
        // Advances the main looper by 1.5 seconds so work delayed after the click can run before
        // polling for the toast.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        ProgramRun.waitFor("the save message", () -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("已保存到:"));
        // The saved file is named from the company's full name between a skyeye_ prefix and a
        // _map.jpg suffix, in the app's folder.
        assertTrue(new java.io.File(FileUtils3.getSkyeyeDirPath(), "skyeye_北京星河科技有限公司_map.jpg").length() > 0);

        // share: the capture goes to the share page with the company's title and link
        ProgramRun.tap(page.findViewById(R.id.btn_web_share));
        // A one-element array lets the lambda keep the intent it polled, since a lambda may only
        // capture effectively final locals.
        Intent[] share = new Intent[1];
        ProgramRun.waitFor("the share page", () -> (share[0] = ProgramRun.nextIntent()) != null);
        assertEquals(SharePage.class.getName(), share[0].getComponent().getClassName());
        assertEquals("CompanyStockStructureActivity", share[0].getStringExtra("fromActivity"));
        assertEquals("北京星河科技有限公司", share[0].getStringArrayExtra("content")[0]);
        // The image reaches the share page through a static field: it holds bytes while the intent
        // is pending, and the test expects it to be null once SharePage has been set up.
        assertTrue(CompanyStockStructureActivity.shareImageBytes.length > 0);
        SharePage sheet = Robolectric.buildActivity(SharePage.class, share[0]).setup().get();
        assertEquals(null, CompanyStockStructureActivity.shareImageBytes);
        sheet.findViewById(R.id.btn_wechat_friends).performClick();
        ProgramRun.settle();
        Intent sent = ProgramRun.nextIntent();
        // sentAction looks through a chooser wrapper, so the check holds whether or not the send
        // was wrapped.
        assertEquals(Intent.ACTION_SEND, sentAction(sent));
        assertTrue(new java.io.File(((android.net.Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
        assertEquals("分享成功了", ShadowToast.getTextOfLatestToast());

        // over the daily amount (overamount...): the VIP prices
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://dis.talnotra.com/dis/overamount");
        ProgramRun.waitFor("the VIP price dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String dialog = ProgramRun.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("今日免费次数已达上限") && dialog.contains("了解VIP"));
    }

    /** The action of what a share hands on (the system may wrap it in a chooser). */
    static String sentAction(Intent sent) {
        // A chooser carries the real intent under EXTRA_INTENT; a direct send has none there, so
        // its own action is used.
        Intent inner = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        return inner != null ? inner.getAction() : sent.getAction();
    }

    // Depth-first search of the view tree that returns the first WebView in child order, or null
    // when the tree has none.
    static WebView findWeb(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWeb(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
