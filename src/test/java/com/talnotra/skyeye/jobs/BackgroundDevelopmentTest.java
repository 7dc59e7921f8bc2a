package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.branch.BranchListActivity;
import com.talnotra.skyeye.detail.datadimension.annualinspection.AnnualInspectionActivity;
import com.talnotra.skyeye.detail.datadimension.assessinfo.AssessListActivity;
import com.talnotra.skyeye.detail.datadimension.business.BusinessActivity;
import com.talnotra.skyeye.detail.datadimension.cancel.CancelListActivity;
import com.talnotra.skyeye.detail.datadimension.commend.CommendListActivity;
import com.talnotra.skyeye.detail.datadimension.competing.CompetingActivity;
import com.talnotra.skyeye.detail.datadimension.establish.EstablishListActivity;
import com.talnotra.skyeye.detail.datadimension.finaceyear.EntrustSituationActivity;
import com.talnotra.skyeye.detail.datadimension.finaceyear.FinanceYearDetailActivity;
import com.talnotra.skyeye.detail.datadimension.finaceyear.FinanceYearListActivity;
import com.talnotra.skyeye.detail.datadimension.finaceyear.FinancialSituationActivity;
import com.talnotra.skyeye.detail.datadimension.finaceyear.FoundationBalanceActivity;
import com.talnotra.skyeye.detail.datadimension.finaceyear.FoundationBuninessActivity;
import com.talnotra.skyeye.detail.datadimension.finaceyear.LargedonationActivity;
import com.talnotra.skyeye.detail.datadimension.financialdata.FinancialDataActivity;
import com.talnotra.skyeye.detail.datadimension.financinghistory.FinancingHistoryActivity;
import com.talnotra.skyeye.detail.datadimension.investevent.InvestEventActivity;
import com.talnotra.skyeye.detail.datadimension.lawsuit.LawsuitDetailActivity;
import com.talnotra.skyeye.detail.datadimension.legalcase.LegalCaseListActivity;
import com.talnotra.skyeye.detail.datadimension.myagent.MyAgentListActivity;
import com.talnotra.skyeye.detail.datadimension.projectinfo.ProjectDetailActivity;
import com.talnotra.skyeye.detail.datadimension.projectinfo.ProjectInfoActivity;
import com.talnotra.skyeye.detail.datadimension.team.TeamDetailActivity;
import com.talnotra.skyeye.detail.datadimension.team.TeamListActivity;
import com.talnotra.skyeye.detail.datadimension.changeinfo.ChangeInfoListActivity;
import com.talnotra.skyeye.detail.datadimension.companyinfo.CompanyInfoActivity;
import com.talnotra.skyeye.detail.datadimension.companyinfo.ShowAllIntroActivity;
import com.talnotra.skyeye.detail.datadimension.council.CouncilActivity;
import com.talnotra.skyeye.detail.datadimension.holderinfo.HolderInfoActivity;
import com.talnotra.skyeye.detail.datadimension.outinvest.OutInvestActivity;
import com.talnotra.skyeye.detail.datadimension.staff.StaffListActivity;
import com.talnotra.skyeye.detail.datadimension.supervisor.SupervisorActivity;
import com.talnotra.skyeye.detail.datadimension.yearreport.InstitutionYearReportActivity;
import com.talnotra.skyeye.detail.datadimension.yearreport.YearReportDetailActivity;
import com.talnotra.skyeye.detail.datadimension.yearreport.YearReportListActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.android.volley.NoConnectionError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotra.skyeye.data.yearreport.OutGuaranteeInfo;
import com.talnotra.skyeye.data.yearreport.OutboundInvestment;
import com.talnotra.skyeye.data.yearreport.Shareholder;
import com.talnotra.skyeye.data.yearreport.WebInfo;
import com.talnotra.skyeye.fragment.YearReportFragment;
import com.talnotra.skyeye.holder.BaseItemHolder;
import com.talnotra.skyeye.holder.yearreport.OutGuaranteeHolder;
import com.talnotra.skyeye.holder.yearreport.OutboundInvestmentHolder;
import com.talnotra.skyeye.holder.yearreport.ShareholderHolder;
import com.talnotra.skyeye.holder.yearreport.WebInfoHolder;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The background and development grids: each tile with records opens its list with the company's name and id and
 * shows the stand-in's records of that company; lists page by 20 on a pull-up; records open their detail screens.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundDevelopmentTest {

    @After
    public void openClickGate() {
        ShadowLooper.idleMainLooper();
    }

    /** The screen an intent names, started with it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent, Class<T> expected) {
        assertNotNull("nothing started; expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String shown(Activity activity) {
        return ProgramRun.shown(activity.getWindow().getDecorView());
    }

    static void waitShown(Activity activity, String... texts) {
        ProgramRun.waitFor(activity.getClass().getSimpleName() + " showing " + String.join(", ", texts), () -> {
            String s = shown(activity);
            for (String t : texts) {
                if (!s.contains(t)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The tile's screen, after checking that it was given the company's name and id. */
    static <T extends Activity> T tile(FirmDetailActivity firm, int grid, String name, Class<T> screen, String company, long id) {
        Intent intent = CompanyDetailTest.tapTile(firm, grid, name);
        assertNotNull(name + " started nothing", intent);
        assertEquals(company, intent.getStringExtra(StringUtils.getResString(R.string.mCompanyName)));
        assertEquals(id, intent.getLongExtra(StringUtils.getResString(R.string.mGraphid), 0));
        return open(intent, screen);
    }

    /** What a user's pull-up ends in: the list's footer goes to refreshing, which asks for the next page. */
    static void pullUp(PullToRefreshListView list) throws Exception {
        Method setState = PullToRefreshBase.class.getDeclaredMethod("setState", PullToRefreshBase.State.class, boolean[].class);
        setState.setAccessible(true);
        setState.invoke(list, PullToRefreshBase.State.REFRESHING, new boolean[]{false});
    }

    static String loadedUrl(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** The page a web view loads, fetched as it would (the JVM trusts the stand-in through its trust store); null for 404. */
    static String page(String url) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            if (c.getResponseCode() == 404) {
                return null;
            }
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void backgroundTilesOpenTheCompanysRecordsAndTheirDetails() {
        FirmDetailActivity firm = CompanyDetailTest.openCompany("星河科技");
        String name = "北京星河科技有限公司";
        Map<Class<? extends Activity>, String[]> lists = new LinkedHashMap<>();
        lists.put(CompanyInfoActivity.class, new String[]{"工商信息", "91110108MA00000001", "北京市海淀区市场监督管理局"});
        lists.put(HolderInfoActivity.class, new String[]{"股东信息", "张伟", "60%", "王强", "40%"});
        lists.put(StaffListActivity.class, new String[]{"主要人员", "张伟", "董事长", "李娜", "监事"});
        lists.put(OutInvestActivity.class, new String[]{"对外投资", "深圳星河电子股份有限公司", "1000万元", "80"});
        lists.put(YearReportListActivity.class, new String[]{"企业年报", "2025年度报告", "2024年度报告"});
        for (Map.Entry<Class<? extends Activity>, String[]> e : lists.entrySet()) {
            String[] want = e.getValue();
            Activity list = tile(firm, R.id.firm_info_company_background_gv, want[0], e.getKey(), name, 1001L);
            waitShown(list, java.util.Arrays.copyOfRange(want, 1, want.length));
            if (list instanceof YearReportListActivity) {
                ListView rows = ((PullToRefreshListView) list.findViewById(R.id.yearreport_ptr)).getRefreshableView();
                rows.performItemClick(rows.getChildAt(1), 1, 0);
                YearReportDetailActivity report = ProgramRun.next(YearReportDetailActivity.class);
                waitShown(report, "860", "星河科技官网", "王强");
            }
        }
        // the change records are a server page: the web view gets the company's id and the auth parameter
        ChangeInfoListActivity changes = tile(firm, R.id.firm_info_company_background_gv, "变更记录", ChangeInfoListActivity.class, name, 1001L);
        String url = loadedUrl(changes, R.id.change_info_content_wv);
        assertTrue(url, url.startsWith("https://www.company.example/app/h5/change?id=1001&") && url.matches(".*&auth=[^&]+.*"));
        String page = page(url);
        assertTrue(page, page.contains("注册资本") && page.contains("5000万人民币"));
    }

    /** Rows of a pull-to-refresh list (its own adapter, without the list's header and footer). */
    static int rows(PullToRefreshListView list) {
        android.widget.ListAdapter a = list.getRefreshableView().getAdapter();
        if (a instanceof android.widget.HeaderViewListAdapter) {
            a = ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return a == null ? 0 : a.getCount();
    }

    @Test
    public void councilPagesByTwentyOnPullUpAndSaysWhenThereIsNoMore() throws Exception {
        FirmDetailActivity firm = CompanyDetailTest.openCompany("绿洲公益");
        CouncilActivity council = tile(firm, R.id.firm_info_company_background_gv, "理事会", CouncilActivity.class, "绿洲公益基金会", 1005L);
        PullToRefreshListView list = (PullToRefreshListView) council.findViewById(R.id.councial_ptr);
        waitShown(council, "理事会", "赵明", "理事长");
        assertEquals(20, rows(list));
        pullUp(list);
        ProgramRun.waitFor("the second page", () -> rows(list) == 21);
        pullUp(list);
        ProgramRun.waitFor("the no-more toast", () -> StringUtils.getResString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(21, rows(list));
        // the supervisors are the same records' other type
        SupervisorActivity supervisors = tile(firm, R.id.firm_info_company_background_gv, "监事会", SupervisorActivity.class, "绿洲公益基金会", 1005L);
        waitShown(supervisors, "钱进", "孙悦");
        assertEquals(2, rows((PullToRefreshListView) supervisors.findViewById(R.id.councial_ptr)));
    }

    @Test
    public void companyInfoLinksOpenTheFullListsTheChangesAndTheIntro() {
        FirmDetailActivity firm = CompanyDetailTest.openCompany("明理律师");
        CompanyInfoActivity info = tile(firm, R.id.firm_info_company_background_gv, "工商信息", CompanyInfoActivity.class, "明理律师事务所", 1006L);
        ExpandableListView groups = (ExpandableListView) info.findViewById(R.id.companyinfo_detail_elv);
        ProgramRun.waitFor("the company info", () -> groups.getExpandableListAdapter() != null);
        android.widget.ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        // the firm's introduction opens whole
        CompanyDetailTest.tap(adapter.getChildView(0, 0, true, null, groups).findViewById(R.id.look_at_all));
        ShowAllIntroActivity intro = ProgramRun.next(ShowAllIntroActivity.class);
        assertTrue(shown(intro), shown(intro).contains("在上海、广州、深圳、杭州、成都设有分所"));
        // holders (6), staff (5) and branches (5) show five rows, the fifth with the link to the full list
        Object[][] full = {{HolderInfoActivity.class, "钱军"}, {StaffListActivity.class, "合伙人"}, {BranchListActivity.class, "明理律师事务所上海分所"}};
        for (int g = 1; g <= 3; g++) {
            groups.expandGroup(g);
            assertEquals(5, adapter.getChildrenCount(g));
            View more = adapter.getChildView(g, 4, true, null, groups).findViewById(R.id.look_at_all);
            assertEquals(View.VISIBLE, more.getVisibility());
            CompanyDetailTest.tap(more);
            @SuppressWarnings("unchecked")
            Activity list = open(ProgramRun.nextIntent(), (Class<? extends Activity>) full[g - 1][0]);
            assertEquals(1006L, list.getIntent().getLongExtra(StringUtils.getResString(R.string.mGraphid), 0));
            waitShown(list, (String) full[g - 1][1]);
        }
        // scrolled down to the change group, a tap on it opens the change records (a server page)
        while (groups.getLastVisiblePosition() < groups.getCount() - 1) {
            groups.scrollListBy(groups.getHeight() / 2);
            ShadowLooper.idleMainLooper();
        }
        int flat = groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(4));
        groups.performItemClick(groups.getChildAt(flat - groups.getFirstVisiblePosition()), flat, 0);
        ChangeInfoListActivity changes = ProgramRun.next(ChangeInfoListActivity.class);
        assertTrue(loadedUrl(changes, R.id.change_info_content_wv).contains("change?id=1006&"));
    }

    @Test
    public void anInstitutionsAnnualReportOpensTheInstitutionReport() {
        FirmDetailActivity firm = CompanyDetailTest.openCompany("科技服务中心");
        YearReportListActivity reports = tile(firm, R.id.firm_info_company_background_gv, "企业年报", YearReportListActivity.class, "海淀区科技服务中心", 1007L);
        waitShown(reports, "2024年度报告");
        ListView rows = ((PullToRefreshListView) reports.findViewById(R.id.yearreport_ptr)).getRefreshableView();
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        InstitutionYearReportActivity report = ProgramRun.next(InstitutionYearReportActivity.class);
        waitShown(report, "2024年度", "事证第110108000007号", "财政补助");
    }

    /** A tap on the list's row of this index (the lists count their pull header as position 0). */
    static void tapRow(Activity activity, int ptrId, int index) {
        ListView rows = ((PullToRefreshListView) activity.findViewById(ptrId)).getRefreshableView();
        rows.performItemClick(rows.getChildAt(index + 1 - rows.getFirstVisiblePosition()), index + 1, 0);
        ShadowLooper.idleMainLooper();
    }

    private static final int DEVELOPMENT = R.id.firm_info_company_development_gv;

    @Test
    public void developmentTilesOfACompanyOpenItsRecords() {
        FirmDetailActivity firm = CompanyDetailTest.openCompany("星河科技");
        String name = "北京星河科技有限公司";
        waitShown(tile(firm, DEVELOPMENT, "融资历史", FinancingHistoryActivity.class, name, 1001L), "B轮", "红杉资本", "A轮", "IDG资本");
        waitShown(tile(firm, DEVELOPMENT, "企业业务", BusinessActivity.class, name, 1001L), "企业业务", "星河企业云", "企业服务");
        waitShown(tile(firm, DEVELOPMENT, "竞品信息", CompetingActivity.class, name, 1001L), "星河终端", "深圳星河电子股份有限公司");
        TeamListActivity team = tile(firm, DEVELOPMENT, "核心团队", TeamListActivity.class, name, 1001L);
        waitShown(team, "张伟", "创始人、董事长", "赵敏", "首席技术官");
        tapRow(team, R.id.team_ptr, 1);
        waitShown(ProgramRun.next(TeamDetailActivity.class), "赵敏", "负责公司技术研发。");
        // investment events: the list tab, then the allocation tab's server page for the company
        InvestEventActivity events = tile(firm, DEVELOPMENT, "投资事件", InvestEventActivity.class, name, 1001L);
        waitShown(events, "投资事件（1）", "云帆商城", "天使轮");
        CompanyDetailTest.tap(events.findViewById(R.id.tab2_ll));
        ProgramRun.waitFor("the allocation page", () -> events.findViewById(R.id.invest_allocation_wv) != null
                && loadedUrl(events, R.id.invest_allocation_wv) != null);
        assertEquals("https://web.example/dis/invest?name=" + name, loadedUrl(events, R.id.invest_allocation_wv));
    }

    @Test
    public void developmentTilesOfAFoundationOpenItsRecordsAndFinanceYears() {
        FirmDetailActivity firm = CompanyDetailTest.openCompany("绿洲公益");
        String name = "绿洲公益基金会";
        waitShown(tile(firm, DEVELOPMENT, "成立公示", EstablishListActivity.class, name, 1005L), "2015-01-01", "成立登记");
        waitShown(tile(firm, DEVELOPMENT, "注销公示", CancelListActivity.class, name, 1005L), "2020-01-01", "分支机构注销登记");
        waitShown(tile(firm, DEVELOPMENT, "年检结果", AnnualInspectionActivity.class, name, 1005L), "2024", "合格", "2023");
        waitShown(tile(firm, DEVELOPMENT, "评估信息", AssessListActivity.class, name, 1005L), "4A", "2028-05-31");
        waitShown(tile(firm, DEVELOPMENT, "表彰信息", CommendListActivity.class, name, 1005L), "全国先进社会组织", "2022-12-01");
        FinancialDataActivity chart = tile(firm, DEVELOPMENT, "财务数据", FinancialDataActivity.class, name, 1005L);
        assertEquals("https://www.example/app/finance/chart?id=1005", loadedUrl(chart, R.id.target_data_wv));
        assertTrue(page(loadedUrl(chart, R.id.target_data_wv)).contains("1200万"));
        ProjectInfoActivity projects = tile(firm, DEVELOPMENT, "项目信息", ProjectInfoActivity.class, name, 1005L);
        waitShown(projects, "乡村教育助学项目", "600万", "520万");
        tapRow(projects, R.id.project_ptr, 0);
        waitShown(ProgramRun.next(ProjectDetailActivity.class), "乡村教育助学项目", "北京星河科技有限公司", "100万");
        // a finance year opens its summary, and each block its own screen for that year
        FinanceYearListActivity years = tile(firm, DEVELOPMENT, "财务年度", FinanceYearListActivity.class, name, 1005L);
        waitShown(years, "2024年度");
        tapRow(years, R.id.yearreport_ptr, 0);
        FinanceYearDetailActivity year = ProgramRun.next(FinanceYearDetailActivity.class);

        waitShown(year, "3000万", "1200万", "980万", "星河资产管理有限公司", "乡村教育助学项目");
        CompanyDetailTest.tap(year.findViewById(R.id.item_overview_group_more_tv));
        waitShown(ProgramRun.next(FinancialSituationActivity.class), "1100万", "900万");
        CompanyDetailTest.tap(year.findViewById(R.id.item_entrust_group_more_tv));
        waitShown(ProgramRun.next(EntrustSituationActivity.class), "星河资产管理有限公司", "500万");
        CompanyDetailTest.tap(year.findViewById(R.id.item_largedonation_group_more_tv));
        waitShown(ProgramRun.next(LargedonationActivity.class), "北京星河科技有限公司", "300万", "张伟", "50万");
        CompanyDetailTest.tap(year.findViewById(R.id.item_buniness_group_more_tv));
        assertEquals("https://www.bizinfo.example/app/finance/buniness?id=1005&year=2024",
                loadedUrl(ProgramRun.next(FoundationBuninessActivity.class), R.id.target_data_wv));
        CompanyDetailTest.tap(year.findViewById(R.id.item_balance_sheet_group_more_tv));
        assertEquals("https://www.bizinfo.example/app/finance/debt?id=1005&year=2024",
                loadedUrl(ProgramRun.next(FoundationBalanceActivity.class), R.id.target_data_wv));
    }

    @Test
    public void aLawFirmsClientsAndCasesOpenTheCaseRecords() {
        FirmDetailActivity firm = CompanyDetailTest.openCompany("明理律师");
        String name = "明理律师事务所";
        MyAgentListActivity clients = tile(firm, DEVELOPMENT, "代理客户", MyAgentListActivity.class, name, 1006L);
        assertEquals("c1006", clients.getIntent().getStringExtra("lawUuid"));
        waitShown(clients, "北京星河科技有限公司", "上海云帆贸易有限公司");
        // a client's row lists the firm's cases for that client
        tapRow(clients, R.id.my_agent_ptr, 1);
        LegalCaseListActivity clientCases = ProgramRun.next(LegalCaseListActivity.class);
        waitShown(clientCases, "上海云帆贸易有限公司与杭州绿源农业发展有限公司服务合同纠纷");
        assertTrue(!shown(clientCases).contains("买卖合同纠纷"));
        LegalCaseListActivity cases = tile(firm, DEVELOPMENT, "代理案件", LegalCaseListActivity.class, name, 1006L);
        waitShown(cases, "(2025)京0108民初1234号", "(2024)沪0115民初567号");
        tapRow(cases, R.id.lawsuit_ptr, 0);
        LawsuitDetailActivity lawsuit = ProgramRun.next(LawsuitDetailActivity.class);
        assertEquals("https://www.company.example/lawsuit/case1234", loadedUrl(lawsuit, R.id.lawsuit_detail_content_wv));
        assertTrue(page("https://www.company.example/lawsuit/case1234").contains("(2025)京0108民初1234号"));
    }

    /** Two entries in a year-report section; the list draws the first again into its recycled row: each row keeps its own. */
    static <T> void rowsKeepTheirEntry(BaseItemHolder<List<T>> holder, Class<T> type) {
        String two = "[{'creditor':'甲方','investorName':'甲方','outcompanyName':'甲方','name':'甲方'},"
                + "{'creditor':'乙方','investorName':'乙方','outcompanyName':'乙方','name':'乙方'}]";
        holder.setData(new Gson().fromJson(two, TypeToken.getParameterized(List.class, type).getType()));
        ListView list = (ListView) holder.getView();
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        list.getAdapter().getView(0, first, list);
        assertTrue(ProgramRun.shown(first).contains("甲方") && ProgramRun.shown(second).contains("乙方"));
    }

    @Test
    public void yearReportRowsDrawnAgainShowTheirOwnEntries() {
        rowsKeepTheirEntry(new OutGuaranteeHolder(), OutGuaranteeInfo.class);
        rowsKeepTheirEntry(new ShareholderHolder(), Shareholder.class);
        rowsKeepTheirEntry(new OutboundInvestmentHolder(), OutboundInvestment.class);
        rowsKeepTheirEntry(new WebInfoHolder(), WebInfo.class);
    }

    @Test
    public void theYearReportFragmentClosesItsDialogOnAFailureAndLoadsAgainWhenRestored() {
        ActivityController<FragmentActivity> host =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fragments = host.get().getSupportFragmentManager();
        // no report has the id 1001: the stand-in answers 无数据, and the loading dialog goes
        fragments.beginTransaction().add(android.R.id.content, new YearReportFragment("1001", "北京星河科技有限公司")).commitNow();
        ProgramRun.waitFor("the dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        // a request that fails closes it too, and says so
        YearReportFragment report = new YearReportFragment("7001", "北京星河科技有限公司");
        fragments.beginTransaction().replace(android.R.id.content, report).commitNow();
        report.onError(18, new NoConnectionError());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ProgramRun.shown(ShadowToast.getLatestToast().getView()).contains("网络异常"));
        // the answer still comes; the activity re-created, the restored fragment loads the report again
        waitShown(host.get(), "860");
        host.recreate();
        waitShown(host.get(), "860", "王强");
    }
}
