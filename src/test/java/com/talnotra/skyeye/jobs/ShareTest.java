package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.SharePage;
import com.talnotra.skyeye.activity.ScreenShotActivity;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.utils.FileUtils3;
import com.talnotra.skyeye.utils.UiUtils;
import com.umeng.socialize.ShareAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Share the app from the Me tab, a company page and a screenshot through the share page. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Before
    public void freshStart() {
        ProgramRun.freshProcess();
    }

    @After
    public void shareSucceedsAgain() {
        ShareAction.setResult(ShareAction.RESULT_SUCCESS);
    }

    @Test
    public void theMeTabSharesTheAppToEachPlatformAndReportsTheOutcome() {
        MainActivity main = ProgramRun.startToMain();
        Fragment me = LoginTest.meTab(main);
        ProgramRun.tap(me.getView().findViewById(R.id.rl_share_friends));
        SharePage share = ProgramRun.next(SharePage.class);
        assertEquals("FragmentPageMe", share.getIntent().getStringExtra("fromActivity"));

        ProgramRun.tap(share.findViewById(R.id.btn_wechat_friends));
        Intent sent = ProgramRun.nextIntent();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("示例企业查询", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("示例企业查询\n查企业、查老板、查关系，一个应用就够了\nhttp://a.app.qq.com/o/simple.jsp?pkgname=com.talnotra.skyeye",
                sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功了", ShadowToast.getTextOfLatestToast());

        // Weibo gets the text with the link behind it
        ProgramRun.tap(share.findViewById(R.id.btn_sina_weibo));
        assertEquals("查企业、查老板、查关系，一个应用就够了http://a.app.qq.com/o/simple.jsp?pkgname=com.talnotra.skyeye",
                ProgramRun.nextIntent().getStringExtra(Intent.EXTRA_TEXT));

        ShareAction.setResult(ShareAction.RESULT_CANCEL);
        ProgramRun.tap(share.findViewById(R.id.btn_qq_qq));
        assertEquals("取消了分享", ShadowToast.getTextOfLatestToast());
        ShareAction.setResult(ShareAction.RESULT_ERROR);
        ProgramRun.tap(share.findViewById(R.id.btn_qq_zone));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        ProgramRun.tap(share.findViewById(R.id.share_cancel));
        assertTrue(share.isFinishing());
    }

    @Test
    public void aCompanyPageSharesItsLinkAndASharePageWithoutSourceCloses() {
        FirmDetailActivity firm = CompanyDetailTest.openCompany("星河科技");
        long id = firm.getIntent().getLongExtra(RuntimeEnvironment.getApplication().getString(R.string.mGraphid), 0);
        ProgramRun.tap(firm.findViewById(R.id.ll_share));
        SharePage share = ProgramRun.next(SharePage.class);
        assertEquals(id, share.getIntent().getLongExtra("firm_id", 0));
        ProgramRun.tap(share.findViewById(R.id.btn_wechat_pengyouquan));
        String text = ProgramRun.nextIntent().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(share.getIntent().getStringExtra("firm_name") + "\n一键洞察该企业"));
        assertTrue(text, text.endsWith("https://www.company-lookup.example/company/" + id));

        SharePage none = Robolectric.buildActivity(SharePage.class).setup().get();
        assertEquals("分享失败，请再试一次", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void aRiskScreenshotIsSharedAsAnImage() throws IOException {
        ScreenShotActivity screen = screenshotOf("CompanyRiskEvaluatingActivity");
        ProgramRun.tap(screen.findViewById(R.id.screen_share_btn));
        SharePage share = ProgramRun.next(SharePage.class);
        assertEquals("CompanyRiskEvaluatingActivity", share.getIntent().getStringExtra("fromActivity"));
        ProgramRun.tap(share.findViewById(R.id.btn_wechat_friends));
        Intent sent = ProgramRun.nextIntent();
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("示例查深度挖掘企业与老板的风险信息"));
        // the screenshot itself goes along as the picture
        assertEquals("image/*", sent.getType());
        assertTrue(new java.io.File(((android.net.Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
        assertEquals("分享成功了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPersonPageExportsItselfAsAPictureForTheScreenshotPage() {
        android.app.Activity person = PersonRiskTest.personPage(2001L, 1001L);
        ProgramRun.waitFor("the person's page", () -> ProgramRun.shown(person.getWindow().getDecorView()).contains("作为法人(1)"));
        new File(FileUtils3.getTempScreenshotPath()).delete();
        ProgramRun.tap(person.findViewById(R.id.export_image_tv));
        ProgramRun.waitFor("the screenshot page", () -> LoginTest.peekNext() != null);
        ScreenShotActivity screen = ProgramRun.next(ScreenShotActivity.class);
        assertEquals("PersonDetailActivity", screen.getIntent().getStringExtra("fromActivity"));
        assertTrue(new File(FileUtils3.getTempScreenshotPath()).length() > 0);
    }

    /** The gallery insert decodes the picture with ImageDecoder, which needs Robolectric's native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScreenshotIsSavedToTheGalleryFolder() throws IOException {
        ScreenShotActivity screen = screenshotOf(null);
        ProgramRun.tap(screen.findViewById(R.id.screen_save_btn));
        ProgramRun.waitFor("the copy", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        File[] saved = new File(FileUtils3.getSkyeyeDirPath()).listFiles((dir, name) -> name.startsWith("screenshot"));
        assertEquals(1, saved.length);
        assertEquals(new File(FileUtils3.getTempScreenshotPath()).length(), saved[0].length());
    }

    /** A captured screen is opaque; the watermark the share and save of the relation map add must show on it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWatermarkShowsOnAnOpaqueCapture() {
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        Bitmap marked = UiUtils.addWatermark(RuntimeEnvironment.getApplication().getResources(), R.drawable.watermark, shot);
        // the large watermark stands around 49% of the width and height
        assertNotEquals(Color.WHITE, marked.getPixel(1080 * 49 / 100, 1920 * 49 / 100));
    }

    /** The screenshot screen as the risk and person pages open it, after writing their picture. */
    private static ScreenShotActivity screenshotOf(String from) throws IOException {
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(FileUtils3.getTempScreenshotPath())) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent asked = new Intent(RuntimeEnvironment.getApplication(), ScreenShotActivity.class).putExtra("fromActivity", from);
        return Robolectric.buildActivity(ScreenShotActivity.class, asked).setup().get();
    }
}
