/*
 * Checks the stock screens reached from a listed company's page. openStock opens the company, taps
 * its stock block and waits until the grid's record counts have arrived. cell then clicks one grid
 * position, checks that the company name and id are passed on, and opens the resulting screen. The
 * screens with records are checked for their text, and the executives, announcements, bonuses and
 * allotments are opened down to their detail pages. Other tests check a pull-down refresh of the
 * announcements, using reflection to reach the list's refresh listener, and check that cells
 * counting 0 start nothing.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.report.PDFWebViewActivity;
import com.talnotra.skyeye.bean.ComCountBean;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.stock.MoreStockInfoActivity;
import com.talnotra.skyeye.detail.datadimension.stock.allotment.StockAllotmentActivity;
import com.talnotra.skyeye.detail.datadimension.stock.allotment.StockAllotmentDetailActivity;
import com.talnotra.skyeye.detail.datadimension.stock.bonus.StockBonusActivity;
import com.talnotra.skyeye.detail.datadimension.stock.bonus.StockBonusDetailActivity;
import com.talnotra.skyeye.detail.datadimension.stock.cominfo.StockComInfoActivity;
import com.talnotra.skyeye.detail.datadimension.stock.equitychange.StockEquityChangeActivity;
import com.talnotra.skyeye.detail.datadimension.stock.equityholdings.StockEquityHoldingsActivity;
import com.talnotra.skyeye.detail.datadimension.stock.equitystructure.StockEquityStructureActivity;
import com.talnotra.skyeye.detail.datadimension.stock.executiveinfo.StockExecutiveDetailActivity;
import com.talnotra.skyeye.detail.datadimension.stock.executiveinfo.StockExecutiveInfoActivity;
import com.talnotra.skyeye.detail.datadimension.stock.flowholder.StockFlowholderActivity;
import com.talnotra.skyeye.detail.datadimension.stock.holder.StockHolderActivity;
import com.talnotra.skyeye.detail.datadimension.stock.listing.StockListingActivity;
import com.talnotra.skyeye.detail.datadimension.stock.publish.StockPublishActivity;
import com.talnotra.skyeye.detail.datadimension.stock.quotation.StockQuotationActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A listed company's stock block leads to the twelve stock screens, each showing the stand-in's records of that
 * company, and the executives, announcements, bonuses and allotments open their details.
 */
@RunWith(RobolectricTestRunner.class)
public class StockInfoTest {

    /**
     * Runs the main-looper tasks still queued after each test so none reach the next one.
     */
    @After
    public void openClickGate() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Shared by every test here. It returns the grid screen only once its counts have loaded, so
     * cell can click at once.
     */
    static MoreStockInfoActivity openStock() {
        FirmDetailActivity firm = CompanyDetailTest.openCompany("星河科技");
        CompanyDetailTest.tap(firm.findViewById(R.id.block_stock_more_ll));
        Intent intent = ProgramRun.nextIntent();
        // The stock extra's key comes from the stock_code_intent resource. Its value joins the
        // short name and the stock code.
        assertEquals("星河科技（600001）", intent.getStringExtra(StringUtils.getResString(R.string.stock_code_intent)));
        MoreStockInfoActivity more = BackgroundDevelopmentTest.open(intent, MoreStockInfoActivity.class);
        GridView grid = (GridView) more.findViewById(R.id.more_stock_gv);
        // Item 0 stays null until the counts answer arrives.
        ProgramRun.waitFor("the stock counts", () -> grid.getAdapter().getItem(0) != null);
        return more;
    }

    /** The screen the grid's cell at this position opens, given the company's name and id. */
    static <T extends Activity> T cell(MoreStockInfoActivity more, int position, Class<T> screen) {
        GridView grid = (GridView) more.findViewById(R.id.more_stock_gv);
        // getChildAt indexes the grid's visible children. It matches the adapter position only
        // while the grid is unscrolled and that cell is laid out.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        // Runs the click's queued work so the screen's intent has been started before nextIntent
        // reads it.
        ShadowLooper.idleMainLooper();
        Intent intent = ProgramRun.nextIntent();
        // Every cell passes the same company name and id 1001, read under resource-string keys.
        assertEquals("北京星河科技有限公司", intent.getStringExtra(StringUtils.getResString(R.string.mCompanyName)));
        assertEquals(1001L, intent.getLongExtra(StringUtils.getResString(R.string.mGraphid), 0));
        return BackgroundDevelopmentTest.open(intent, screen);
    }

    @Test
    public void theStockBlockLeadsToTheTwelveStockScreens() {
        MoreStockInfoActivity more = openStock();
        // Positions 0 to 11 each open a different stock screen. The ones without a detail page are
        // checked here only for their text.
        BackgroundDevelopmentTest.waitShown(cell(more, 0, StockQuotationActivity.class), "星河科技（600001）", "18.36", "91.8亿");
        BackgroundDevelopmentTest.waitShown(cell(more, 1, StockComInfoActivity.class), "Beijing Xinghe Technology Co., Ltd.", "企业云服务");
        BackgroundDevelopmentTest.waitShown(cell(more, 3, StockEquityHoldingsActivity.class), "深圳星河电子股份有限公司", "参股公司", "5%");
        BackgroundDevelopmentTest.waitShown(cell(more, 5, StockHolderActivity.class), "2026-09-30", "王强", "8000万", "40%", "流通A股");
        BackgroundDevelopmentTest.waitShown(cell(more, 6, StockFlowholderActivity.class), "十大流通股东", "王强", "张伟", "30%");
        BackgroundDevelopmentTest.waitShown(cell(more, 7, StockPublishActivity.class), "2016-06-01", "5000万股", "9.80");
        BackgroundDevelopmentTest.waitShown(cell(more, 8, StockEquityStructureActivity.class), "股本结构", "5亿", "3.3亿");
        BackgroundDevelopmentTest.waitShown(cell(more, 9, StockEquityChangeActivity.class), "股本变动", "1.7亿", "定期报告");

        // Executives, announcements, bonuses and allotments are kept in variables because a row of
        // each is tapped to open its detail.
        StockExecutiveInfoActivity executives = cell(more, 2, StockExecutiveInfoActivity.class);
        BackgroundDevelopmentTest.waitShown(executives, "张伟", "董事长", "李娜", "监事");
        BackgroundDevelopmentTest.tapRow(executives, R.id.list_stock_executive_info, 0);
        BackgroundDevelopmentTest.waitShown(ProgramRun.next(StockExecutiveDetailActivity.class), "张伟", "硕士", "120万", "北京大学计算机系硕士");

        StockListingActivity listing = cell(more, 4, StockListingActivity.class);
        BackgroundDevelopmentTest.waitShown(listing, "2026-10-30", "2026年第三季度报告");
        BackgroundDevelopmentTest.tapRow(listing, R.id.stock_listing_ptr, 0);
        // A one-element array lets the lambda store the intent, since a lambda may only capture
        // effectively final locals.
        Intent[] pdf = new Intent[1];
        ProgramRun.waitFor("the announcement's PDF", () -> (pdf[0] = ProgramRun.nextIntent()) != null);
        assertEquals("https://static.example/announcement/an1.pdf", pdf[0].getStringExtra(PDFWebViewActivity.EXTRA_URL));
        // The announcement is opened with the PDF address passed under EXTRA_URL, and the screen
        // titles itself as an announcement's detail.
        PDFWebViewActivity notice = BackgroundDevelopmentTest.open(pdf[0], PDFWebViewActivity.class);
        assertEquals("公告详情", ((android.widget.TextView) notice.findViewById(R.id.app_title_name)).getText().toString());

        StockBonusActivity bonus = cell(more, 10, StockBonusActivity.class);
        BackgroundDevelopmentTest.waitShown(bonus, "2026-03-20", "10派2元(含税)", "实施方案");
        BackgroundDevelopmentTest.tapRow(bonus, R.id.ptr_list, 0);
        BackgroundDevelopmentTest.waitShown(ProgramRun.next(StockBonusDetailActivity.class), "10派2元(含税)", "2026-05-28", "1亿");

        StockAllotmentActivity allotment = cell(more, 11, StockAllotmentActivity.class);
        BackgroundDevelopmentTest.waitShown(allotment, "2019-08-12", "星河科技", "实施");
        BackgroundDevelopmentTest.tapRow(allotment, R.id.ptr_list, 0);
        BackgroundDevelopmentTest.waitShown(ProgramRun.next(StockAllotmentDetailActivity.class), "700001", "4.2亿", "2019-08-12");
    }

    @Test
    public void pullingTheAnnouncementsDownReloadsTheFirstPageAndEndsTheRefresh() throws Exception {
        StockListingActivity listing = cell(openStock(), 4, StockListingActivity.class);
        BackgroundDevelopmentTest.waitShown(listing, "2026-10-30", "2026年第三季度报告");
        PullToRefreshListView ptr = listing.findViewById(R.id.stock_listing_ptr);
        // Clears both toast records, so a null latest toast after the refresh proves the refresh
        // showed none.
        DataDimensionsTest.reset(ToastUtils.class, "toast", null);
        ShadowToast.reset();
        // a pull from the top refreshes page 1; it asks for no page 2
        pullDown(ptr);
        ProgramRun.waitFor("the refresh to end", () -> !ptr.isRefreshing());
        ProgramRun.settle();
        // Reloading page one raises no toast, and the first announcement is still listed
        // afterwards.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ProgramRun.shown(ptr).contains("2026年第三季度报告"));
    }

    /** A user's pull from the list's top, released: the refreshing state, then the list's pull-down callback. */
    static void pullDown(PullToRefreshListView ptr) throws ReflectiveOperationException {
        // Puts the list into its refreshing state first, as a released pull would, so the
        // refresh's end can be seen as isRefreshing turning false.
        DataDimensionsTest.pullUp(ptr);
        java.lang.reflect.Field listener = com.handmark.pulltorefresh.library.PullToRefreshBase.class
                .getDeclaredField("mOnRefreshListener2");
        // The list's listener is private in PullToRefreshBase and is read by reflection. The cast
        // needs the screen to have set an OnRefreshListener2.
        listener.setAccessible(true);
        ((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2) listener.get(ptr)).onPullDownToRefresh(ptr);
    }

    @Test
    public void cellsWithoutRecordsOpenNothing() {
        MoreStockInfoActivity more = openStock();
        GridView grid = (GridView) more.findViewById(R.id.more_stock_gv);
        // quotation and company profile always open; a count of 0 opens nothing
        assertEquals("1", ((ComCountBean) grid.getAdapter().getItem(0)).getCount());
        assertEquals("2", ((ComCountBean) grid.getAdapter().getItem(2)).getCount());
        // Exactly 12 cells, matching the loop bound below.
        assertEquals(12, grid.getAdapter().getCount());
        // Only cells counting "0" are clicked; if none count 0, the loop checks nothing.
        for (int p = 0; p < 12; p++) {
            if ("0".equals(((ComCountBean) grid.getAdapter().getItem(p)).getCount())) {
                grid.performItemClick(grid.getChildAt(p), p, 0);
                assertNull(ProgramRun.nextIntent());
            }
        }
    }
}
