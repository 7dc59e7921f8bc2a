package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.AbnormalBean;
import com.talnotra.skyeye.bean.ComCountBean;
import com.talnotra.skyeye.bean.DishonestBean;
import com.talnotra.skyeye.data.LawsuitData;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.abnormal.AbnormalListActivity;
import com.talnotra.skyeye.detail.datadimension.dishonest.DishonestListActivity;
import com.talnotra.skyeye.detail.datadimension.qualification.QualificationActivity;
import com.talnotra.skyeye.detail.datadimension.trademark.TrademarkListActivity;
import com.talnotra.skyeye.detail.datadimension.wechat.WeChatActivity;
import com.talnotra.skyeye.search.SearchCompanyActivity;
import com.talnotra.skyeye.ui.LawsuitResultFragment;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The risk, operations and intellectual-property grids of the company page. Each non-zero tile opens
 * its list with the company's name and id, the list shows the stand-in's records for that company, and a row opens its
 * detail where the screen has one.
 */
@RunWith(RobolectricTestRunner.class)
public class DataDimensionsTest {

    static final String DIM = "com.talnotra.skyeye.detail.datadimension.";

    static final String[][] RISK = {
            {"法律诉讼", "lawsuit.LawsuitListActivity", "lawsuit.LawsuitDetailActivity"},
            {"法院公告", "court.CourtNoticeActivity", "court.CourtNoticeDetailActivity"},
            {"失信信息", "dishonest.DishonestListActivity", "dishonest.DishonestDetailActivity"},
            {"被执行人", "executedperson.ExecutedPersonActivity", null},
            {"行政处罚", "punishment.PunishmentActivity", "punishment.PunishmentDetailActivity", "punishment.CreditChinaDetailActivity"},
            {"严重违法", "illlegal.IllLegalActivity", null},
            {"股权出质", "equitypledge.EquityPledgeActivity", "equitypledge.EquityPledgeDetailActivity"},
            {"动产抵押", "mortgage.MortgageActivity", "mortgage.MortgageDetailActivity"},
            {"欠税公告", "owetax.OweTaxListActivity", null},
            {"经营异常", "abnormal.AbnormalListActivity", null},
            {"开庭公告", "announcement.AnnNoticeActivity", "announcement.AnnNoticeDetailActivity"},
            {"司法拍卖", "judicialsale.JudicialSaleActivity", "com.talnotra.skyeye.activity.SaleDetailActivity"},
    };

    static final String[][] OPERATIONS = {
            {"招聘信息", "jobinfo.JobListActivity", "jobinfo.JobsDetailActivity"},
            {"债券信息", "bond.BondListActivity", "com.talnotra.skyeye.activity.BondDetailActivity"},
            {"税务评级", "tax_rate.TaxRateListActivity", null},
            {"购地信息", "purchaseland.PurchaseLandListActivity", "purchaseland.PurchaseLandDetailActivity"},
            {"招投标", "bid.BidListActivity", "com.talnotra.skyeye.activity.BidDetailActivity"},
            {"资质证书", "qualification.QualificationActivity", "qualification.QualificationDetailActivity"},
            {"抽查检查", "spotcheck.SpotCheckActivity", null},
            {"产品信息", "productinfo.ProductInfoActivity", null},
            {"进出口信用", "importandexport.ImportAndExportActivity", null},
            {"微信公众号", "wechat.WeChatActivity", null},
    };

    static final String[][] IP = {
            {"商标信息", "trademark.TrademarkListActivity", null},
            {"专利信息", "patent.PatentListActivity", "com.talnotra.skyeye.activity.PatentDetailActivity"},
            {"著作权", "copyreg.CopyRegListActivity", "com.talnotra.skyeye.activity.CopyrightDetailActivity",
                    "com.talnotra.skyeye.activity.CopyrightDetailActivity"},
            {"网站备案", "icp.IcpListActivity", null},
    };

    @Before
    public void freshSingletons() throws ReflectiveOperationException {
        // AppPreferences and ToastUtils keep the Application of the test before; each test starts with its own.
        reset(AppPreferences.class, "instance", null);
        reset(ToastUtils.class, "appContext", org.robolectric.RuntimeEnvironment.getApplication());
        for (String toast : new String[]{"toast", "exceptionToast", "centerToast"}) {
            reset(ToastUtils.class, toast, null);
        }
    }

    static void reset(Class<?> type, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Test
    public void riskTilesOpenTheCompanysListsAndTheirDetails() throws Exception {
        FirmDetailActivity firm = openCompany("云帆", "上海云帆贸易有限公司");
        assertEquals(4, walk(firm, R.id.firm_info_company_risk_info_gv, RISK, 1002, "上海云帆贸易有限公司"));
        // the business tab's record opened above; the credit-china tab's record opens its own detail
        firm = openCompany("绿源", "杭州绿源农业发展有限公司");
        assertEquals(7, walk(firm, R.id.firm_info_company_risk_info_gv, RISK, 1004, "杭州绿源农业发展有限公司"));
        firm = openCompany("星河电子", "深圳星河电子股份有限公司");
        assertEquals(1, walk(firm, R.id.firm_info_company_risk_info_gv, RISK, 1003, "深圳星河电子股份有限公司"));
    }

    @Test
    public void operationsTilesOpenTheCompanysListsAndTheirDetails() throws Exception {
        FirmDetailActivity firm = openCompany("星河科技", "北京星河科技有限公司");
        assertEquals(8, walk(firm, R.id.firm_info_company_operate_info_gv, OPERATIONS, 1001, "北京星河科技有限公司"));
        // an official account's QR code opens in its dialog
        clickTile(firm, R.id.firm_info_company_operate_info_gv, "微信公众号");
        Activity wechat = ProgramRun.next(screen("wechat.WeChatActivity"));
        AdapterView<?>[] rows = new AdapterView<?>[1];
        ProgramRun.waitFor("the official accounts", () -> (rows[0] = firstList(wechat.getWindow().getDecorView())) != null);
        int first = ((ListView) rows[0]).getHeaderViewsCount();
        rows[0].getAdapter().getView(first, null, rows[0]).findViewById(R.id.wechat_bt_codeimage).performClick();
        ProgramRun.settle();
        String qr = ProgramRun.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(qr, qr.contains("星河科技") && qr.contains("xinghe_tech"));
        firm = openCompany("云帆", "上海云帆贸易有限公司");
        assertEquals(1, walk(firm, R.id.firm_info_company_operate_info_gv, OPERATIONS, 1002, "上海云帆贸易有限公司"));
        firm = openCompany("星河电子", "深圳星河电子股份有限公司");
        assertEquals(1, walk(firm, R.id.firm_info_company_operate_info_gv, OPERATIONS, 1003, "深圳星河电子股份有限公司"));
    }

    @Test
    public void intellectualPropertyTilesOpenTheCompanysListsAndTheirDetails() throws Exception {
        FirmDetailActivity firm = openCompany("星河科技", "北京星河科技有限公司");
        assertEquals(4, walk(firm, R.id.firm_info_company_intellectual_property_gv, IP, 1001, "北京星河科技有限公司"));

        // the trademark list's filters: category, then state and application year, each narrowing the stand-in's records
        clickTile(firm, R.id.firm_info_company_intellectual_property_gv, "商标信息");
        TrademarkListActivity marks = ProgramRun.next(TrademarkListActivity.class);
        ListView rows = ((PullToRefreshListView) marks.findViewById(R.id.trademark_ptr)).getRefreshableView();
        ProgramRun.waitFor("both trademarks", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2 + 2);
        filter(marks, R.id.select_category, R.id.gv_categoryfragment_item, "第42类-网站服务");
        ProgramRun.waitFor("the class 42 trademark", () -> rows.getAdapter().getCount() == 1 + 2);
        assertTrue(ProgramRun.shown(rows.getAdapter().getView(1, null, rows)).contains("星河云"));
        assertEquals("第42类-网站服务", ((TextView) marks.findViewById(R.id.tv_city)).getText().toString());
        filter(marks, R.id.select_date, R.id.gv_filldatefragment_item, "2018");
        ProgramRun.waitFor("no trademark of class 42 from 2018", () -> marks.findViewById(R.id.empty_content_iv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theTrademarkFiltersStillWorkAfterTheScreenTurns() {
        FirmDetailActivity firm = openCompany("星河科技", "北京星河科技有限公司");
        clickTile(firm, R.id.firm_info_company_intellectual_property_gv, "商标信息");
        org.robolectric.android.controller.ActivityController<TrademarkListActivity> screen =
                Robolectric.buildActivity(TrademarkListActivity.class, ProgramRun.nextIntent()).setup();
        ProgramRun.waitFor("the trademarks", () -> firstList(screen.get().getWindow().getDecorView()) != null);
        // the phone turns: the screen is made anew from its saved state, and its filters still narrow the list
        TrademarkListActivity marks = screen.recreate().get();
        ListView rows = ((PullToRefreshListView) marks.findViewById(R.id.trademark_ptr)).getRefreshableView();
        ProgramRun.waitFor("both trademarks", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2 + 2);
        filter(marks, R.id.select_category, R.id.gv_categoryfragment_item, "第42类-网站服务");
        ProgramRun.waitFor("the class 42 trademark", () -> rows.getAdapter().getCount() == 1 + 2);
    }

    @Test
    public void aZeroTileOpensNothingAnEmptyListShowsNoDataAndMustloginLeadsToLogin() {
        FirmDetailActivity firm = openCompany("云帆", "上海云帆贸易有限公司");
        assertEquals("0", clickTile(firm, R.id.firm_info_company_risk_info_gv, "经营异常"));
        assertNull(ProgramRun.nextIntent());

        // a company without records of the dimension: the stand-in answers 无数据, the list shows its empty state
        Intent intent = new Intent(firm, AbnormalListActivity.class)
                .putExtra(StringUtils.getResString(R.string.mCompanyName), "上海云帆贸易有限公司")
                .putExtra(StringUtils.getResString(R.string.mGraphid), 1002L);
        AbnormalListActivity list = Robolectric.buildActivity(AbnormalListActivity.class, intent).setup().get();
        ProgramRun.waitFor("the server's message", () -> ShadowToast.getLatestToast() != null && ProgramRun.shown(ShadowToast.getLatestToast().getView()).contains("无数据"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_content_iv).getVisibility());

        // an answer of mustlogin leads to login and closes the list
        list.onSuccess(980, new Gson().fromJson("{\"state\":\"warn\",\"message\":\"mustlogin\"}", AbnormalBean.class));
        assertEquals(LoginActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void pullingUpAsksForTheNextPageAndItsEndSaysThereIsNoMore() throws Exception {
        FirmDetailActivity firm = openCompany("绿源", "杭州绿源农业发展有限公司");
        clickTile(firm, R.id.firm_info_company_risk_info_gv, "经营异常");
        AbnormalListActivity list = ProgramRun.next(AbnormalListActivity.class);
        PullToRefreshListView ptr = list.findViewById(R.id.abnormal_ptr);
        ProgramRun.waitFor("the first page", () -> firstList(list.getWindow().getDecorView()) != null);
        reset(ToastUtils.class, "exceptionToast", null);
        ShadowToast.reset();
        // the pull from the end asks for page 2; the stand-in has one record, so page 2 is empty: no more data, page 1 stays
        pullUp(ptr);
        ProgramRun.waitFor("the answer for page 2", () -> ShadowToast.getLatestToast() != null);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertTrue(ProgramRun.shown(firstList(list.getWindow().getDecorView())).contains("未依照规定公示年度报告"));
    }

    @Test
    public void aPullUpAnsweredWithAServerErrorReleasesTheFooter() throws Exception {
        FirmDetailActivity firm = openCompany("绿源", "杭州绿源农业发展有限公司");
        clickTile(firm, R.id.firm_info_company_risk_info_gv, "失信信息");
        DishonestListActivity list = ProgramRun.next(DishonestListActivity.class);
        PullToRefreshListView ptr = list.findViewById(R.id.dishonest_ptr);
        ProgramRun.waitFor("the first page", () -> firstList(list.getWindow().getDecorView()) != null);
        // the server answers the pull for page 2 with an error: the footer stops, so the user can pull again
        pullUp(ptr);
        assertTrue(ptr.isRefreshing());
        list.onSuccess(991, new Gson().fromJson("{\"state\":\"error\",\"message\":\"系统繁忙\"}", DishonestBean.class));
        assertFalse(ptr.isRefreshing());
    }

    @Test
    public void theCertificateListWithoutTypeFilterStillAsksForTheNextPage() throws Exception {
        // the stand-in hides the certificate type filter, so the list has no type to page by
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), QualificationActivity.class)
                .putExtra(StringUtils.getResString(R.string.mCompanyName), "北京星河科技有限公司")
                .putExtra(StringUtils.getResString(R.string.mGraphid), 1001L);
        QualificationActivity list = Robolectric.buildActivity(QualificationActivity.class, intent).setup().get();
        PullToRefreshListView ptr = list.findViewById(R.id.qualification_ptr);
        ProgramRun.waitFor("the first page", () -> firstList(list.getWindow().getDecorView()) != null);
        ShadowToast.reset();
        // the pull asks for page 2, which is empty: no more data, and the list leaves its refreshing state
        pullUp(ptr);
        ProgramRun.waitFor("the answer for page 2", () -> ShadowToast.getLatestToast() != null);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertFalse(ptr.isRefreshing());
    }

    @Test
    public void aRetryAfterAFailedPageShowsTheOfficialAccountsOnce() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WeChatActivity.class)
                .putExtra(StringUtils.getResString(R.string.mCompanyName), "北京星河科技有限公司")
                .putExtra(StringUtils.getResString(R.string.mGraphid), 1001L);
        WeChatActivity list = Robolectric.buildActivity(WeChatActivity.class, intent).setup().get();
        ProgramRun.waitFor("the official accounts", () -> firstList(list.getWindow().getDecorView()) != null);
        // a later page fails: the no-network image shows, and the user taps it to retry
        list.onError(1501, new com.android.volley.NoConnectionError());
        View retry = list.findViewById(R.id.no_network);
        ProgramRun.tap(retry);
        ProgramRun.waitFor("the first page again", () -> retry.getVisibility() == View.GONE);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.ann_notice_ptr)).getRefreshableView();
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void theLawsuitResultsAreMadeAgainWhenTheScreenTurns() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new LawsuitResultFragment("北京星河科技有限公司", null)).commitNow();
        // the phone turns: the system makes the fragment anew, and the made one shows the lawsuits it is given
        host.recreate();
        Fragment page = host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(page instanceof LawsuitResultFragment);
        ((LawsuitResultFragment) page).onSuccess(19, new Gson().fromJson(
                "{state:ok,data:{total:1,pagesize:20,items:[{uuid:l1001,caseno:'(2017)京0108民初1号',title:'合同纠纷'}]}}", LawsuitData.class));
        ProgramRun.waitFor("the lawsuit row", () -> ProgramRun.shown(page.getView()).contains("合同纠纷"));
    }

    /** A user's pull from the list's end, released: the list enters its refreshing state as after the drag. */
    static void pullUp(PullToRefreshListView ptr) throws ReflectiveOperationException {
        java.lang.reflect.Method setState = com.handmark.pulltorefresh.library.PullToRefreshBase.class
                .getDeclaredMethod("setState", com.handmark.pulltorefresh.library.PullToRefreshBase.State.class, boolean[].class);
        setState.setAccessible(true);
        setState.invoke(ptr, com.handmark.pulltorefresh.library.PullToRefreshBase.State.REFRESHING, new boolean[]{true});
    }

    /** From the start: home search box, type the keyword, tap the company's row. */
    static FirmDetailActivity openCompany(String keyword, String name) {
        MainActivity main = ProgramRun.startToMain();
        ProgramRun.tap(main.findViewById(R.id.txt_search_copy));
        SearchCompanyActivity search = ProgramRun.next(SearchCompanyActivity.class);
        ((EditText) search.findViewById(R.id.search_input_et)).setText(keyword);
        ProgramRun.settle();
        PullToRefreshListView results = search.findViewById(R.id.ptr_list);
        clickRow(results.getRefreshableView(), name);
        FirmDetailActivity firm = ProgramRun.next(FirmDetailActivity.class);
        ProgramRun.waitFor("the counts of " + name, () ->
                ((AdapterView<?>) firm.findViewById(R.id.firm_info_company_risk_info_gv)).getAdapter().getItem(0) != null);
        return firm;
    }

    /** Waits until a row of the list shows the text, then taps it. */
    static void clickRow(ListView list, String text) {
        int[] at = {-1};
        ProgramRun.waitFor("a row showing " + text, () -> {
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                if (ProgramRun.shown(adapter.getView(i, null, list)).contains(text)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], list.getAdapter().getItemId(at[0]));
        ProgramRun.settle();
    }

    /**
     * Taps every tile of the grid: a zero tile starts nothing; a non-zero one opens its list with the company's name
     * and id, the list shows the stand-in's records, and its first row opens the detail. Returns the tiles opened.
     */
    static int walk(FirmDetailActivity firm, int gridId, String[][] tiles, long id, String name) throws Exception {
        int opened = 0;
        for (String[] tile : tiles) {
            String count = clickTile(firm, gridId, tile[0]);
            if (count == null || "0".equals(count)) {
                assertNull(tile[0] + " has no records but opened a screen", ProgramRun.nextIntent());
                continue;
            }
            Activity list = ProgramRun.next(screen(tile[1]));
            assertEquals(name, list.getIntent().getStringExtra(StringUtils.getResString(R.string.mCompanyName)));
            assertEquals(id, list.getIntent().getLongExtra(StringUtils.getResString(R.string.mGraphid), 0));
            // a screen with tabs holds one list per tab fragment, each opening its own detail
            java.util.List<View> pages = new java.util.ArrayList<>();
            if (tile.length > 3) {
                for (Fragment tab : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
                    pages.add(tab.getView());
                }
            } else {
                pages.add(list.getWindow().getDecorView());
            }
            for (int i = 0; i < pages.size(); i++) {
                View page = pages.get(i);
                AdapterView<?>[] rows = new AdapterView<?>[1];
                ProgramRun.waitFor(tile[0] + "'s records", () -> (rows[0] = firstList(page)) != null);
                System.out.println("[" + tile[0] + "] " + ProgramRun.shown(page));
                if (tile.length > 2 + i && tile[2 + i] != null) {
                    Activity detail = openFirstRow(rows[0], tile[2 + i]);
                    System.out.println("[" + tile[0] + " detail] " + ProgramRun.shown(detail.getWindow().getDecorView()));
                }
            }
            opened++;
        }
        return opened;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> screen(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name.startsWith("com.") ? name : DIM + name);
    }

    static Activity openFirstRow(AdapterView<?> rows, String detail) throws ClassNotFoundException {
        int first = rows instanceof ListView ? ((ListView) rows).getHeaderViewsCount() : 0;
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, rows.getAdapter().getItemId(first));
        ProgramRun.settle();
        Activity screen = ProgramRun.next(screen(detail));
        ProgramRun.settle();
        return screen;
    }

    /** Opens a filter panel of the list and taps the option with that label. */
    static void filter(Activity list, int opener, int options, String label) {
        list.findViewById(opener).performClick();
        ProgramRun.settle();
        AdapterView<?> grid = list.findViewById(options);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (ProgramRun.shown(grid.getAdapter().getView(i, null, grid)).contains(label)) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                ProgramRun.settle();
                return;
            }
        }
        throw new AssertionError("no option " + label + " in " + ProgramRun.shown(grid));
    }

    /** Taps the grid's tile of that name; returns the count it showed. */
    static String clickTile(Activity firm, int gridId, String tile) {
        AdapterView<?> grid = firm.findViewById(gridId);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ComCountBean item = (ComCountBean) grid.getAdapter().getItem(i);
            if (item != null && tile.equals(item.getName())) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return item.getCount();
            }
        }
        throw new AssertionError("no tile " + tile);
    }

    /** The first shown list that holds rows. */
    static AdapterView<?> firstList(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            int extras = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() + ((ListView) list).getFooterViewsCount() : 0;
            if (list.getAdapter().getCount() > extras) {
                return list;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
