/*
 * Opens a company's detail page and follows its relationship graph. The 企业关系 tile and the map icon
 * both launch FirmMapActivity, whose WebView loads an svg URL ending in the company's graph id.
 * The map's share button then hands a captured picture to FirmMapSharePage and on to a send
 * intent. WebViews are drawn through EquityStructureTest's DrawnWebView shadow, and each test
 * first resets singletons with DataDimensionsTest's reset. A company without a graph hides the
 * icon, and its tile starts nothing.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.talnotra.skyeye.FirmMapActivity;
import com.talnotra.skyeye.FirmMapSharePage;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The company's relationship graph from the 企业关系 tile or the map icon, and its share through FirmMapSharePage. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EquityStructureTest.DrawnWebView.class)
public class RelationGraphTest {

    @Before
    public void freshSingletons() throws ReflectiveOperationException {
        // A throwaway DataDimensionsTest instance is made just to run its singleton reset before
        // each test.
        new DataDimensionsTest().freshSingletons();
    }

    @Test
    public void theGraphOpensForItsCompanyAndItsPictureIsSharedThroughTheSharePage() throws Exception {
        FirmDetailActivity firm = DataDimensionsTest.openCompany("星河科技", "北京星河科技有限公司");
        DataDimensionsTest.clickTile(firm, R.id.firm_info_company_background_gv, "企业关系");
        FirmMapActivity map = ProgramRun.next(FirmMapActivity.class);
        // The URL handed in the intent and the one the WebView last loaded must both end in 1001,
        // the graph id the map icon passes below.
        assertEquals("https://api.example/services/v3/svg/new/1001.svg", map.getIntent().getStringExtra("mapUrl"));
        WebView web = map.findViewById(R.id.wv_detail);
        assertEquals("https://api.example/services/v3/svg/new/1001.svg", shadowOf(web).getLastLoadedUrl());

        // the map icon opens the same graph with the company's name and id
        ProgramRun.tap(firm.findViewById(R.id.firm_out_map_iv));
        Intent icon = ProgramRun.nextIntent();
        assertEquals(FirmMapActivity.class.getName(), icon.getComponent().getClassName());
        assertEquals("北京星河科技有限公司", icon.getStringExtra(StringUtils.getResString(R.string.mCompanyName)));
        assertEquals(1001L, icon.getLongExtra(StringUtils.getResString(R.string.mGraphid), 0));

        // share: the captured graph goes to the share page through the sticky event
        map.findViewById(R.id.firm_map_share).performClick();
        FirmMapSharePage share = ProgramRun.next(FirmMapSharePage.class);
        // The share page keeps the picture in a private field named "bitmap", so it is read by
        // reflection. Its 320 by 480 size shows that a drawn graph arrived.
        java.lang.reflect.Field held = FirmMapSharePage.class.getDeclaredField("bitmap");
        held.setAccessible(true);
        Bitmap thumbnail = (Bitmap) held.get(share);
        assertEquals(320, thumbnail.getWidth());
        assertEquals(480, thumbnail.getHeight());
        ProgramRun.tap(share.findViewById(R.id.btn_wechat_friends));
        Intent sent = ProgramRun.nextIntent();
        // The send may be started directly or wrapped in a chooser under EXTRA_INTENT, so either
        // the intent itself or the wrapped one must carry ACTION_SEND.
        assertTrue(sent.toString(), Intent.ACTION_SEND.equals(sent.getAction())
                || Intent.ACTION_SEND.equals(((Intent) sent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("分享成功啦"));
    }

    @Test
    public void aCompanyWithoutAGraphHidesTheMapIconAndItsTileOpensNothing() {
        FirmDetailActivity firm = DataDimensionsTest.openCompany("云帆", "上海云帆贸易有限公司");
        // The map icon's row is hidden once the company's data has loaded, so the test waits for
        // GONE rather than checking at once.
        ProgramRun.waitFor("the map icon hidden", () -> firm.findViewById(R.id.firm_out_map_ll).getVisibility() == View.GONE);
        // For this company the tile click gives "0" and starts no activity.
        assertEquals("0", DataDimensionsTest.clickTile(firm, R.id.firm_info_company_background_gv, "企业关系"));
        assertNull(ProgramRun.nextIntent());
    }
}
