/*
 * Tests the report purchase flow, starting from a company found by the home search. company,
 * reports, row and order each wait for data that arrives asynchronously, and they are chained so
 * every test starts from a loaded page: search, then company detail, then report list, then order
 * page. Payment reuses the helpers from BecomeVipTest: WeChat is refused, Alipay stays unpaid
 * until providerPaid posts the notice, and the Alipay result is then sent again. A second test
 * checks the VIP half price and the required choice of people, and a third reaches the person
 * report from a person's page.
 */
package com.talnotra.skyeye.jobs;

import static com.talnotra.skyeye.jobs.VipIntroTest.loggedIn;
import static com.talnotra.skyeye.jobs.VipIntroTest.tap;
import static com.talnotra.skyeye.jobs.VipIntroTest.text;
import static com.talnotra.skyeye.jobs.BecomeVipTest.alipayClientPaid;
import static com.talnotra.skyeye.jobs.BecomeVipTest.field;
import static com.talnotra.skyeye.jobs.BecomeVipTest.providerPaid;
import static com.talnotra.skyeye.jobs.BecomeVipTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.order.PayErrorActivity;
import com.talnotra.skyeye.activity.order.PayOrderActivity;
import com.talnotra.skyeye.activity.order.PaySucActivity;
import com.talnotra.skyeye.activity.report.ChosePersonActivity;
import com.talnotra.skyeye.activity.report.ComReportActivity;
import com.talnotra.skyeye.activity.report.PDFWebViewActivity;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.search.SearchCompanyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The company page's report button: report types and prices, sample, people, order, payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyReportTest {

    /** Home search box -> the first company found -> its detail page. */
    static FirmDetailActivity company(MainActivity main, String keyword) {
        // Switches to the first tab first, so the search box is on screen whatever tab the start
        // left open.
        tap(main.findViewById(R.id.tab1));
        tap(main.findViewById(R.id.txt_search_copy));
        SearchCompanyActivity search = ProgramRun.next(SearchCompanyActivity.class);
        ((EditText) search.findViewById(R.id.search_input_et)).setText(keyword);
        // The result list is only in the layout once a search has run, so the first wait is for
        // the view itself.
        ProgramRun.waitFor("the result list", () -> search.findViewById(R.id.ptr_list) != null);
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.ptr_list)).getRefreshableView();
        // A count above 1 is required because position 0 is taken by the pull-to-refresh header,
        // and position 1 is the first company found.
        ProgramRun.waitFor("search results", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        list.performItemClick(null, 1, 0);
        FirmDetailActivity firm = ProgramRun.next(FirmDetailActivity.class);
        // The detail page fills its name asynchronously; an empty name means the company has not
        // loaded yet.
        ProgramRun.waitFor("the company", () -> text(firm, R.id.firm_detail_name_tv).length() > 0);
        return firm;
    }

    static ComReportActivity reports(String phone, String password) {
        // Logs in first; loggedIn returns the main screen, which the overload below starts from.
        return reports(loggedIn(phone, password));
    }

    /** The report list of 星河科技, from the main screen of a start. */
    static ComReportActivity reports(MainActivity main) {
        FirmDetailActivity firm = company(main, "星河科技");
        tap(firm.findViewById(R.id.bottom_rl_report));
        ComReportActivity report = ProgramRun.next(ComReportActivity.class);
        ListView lv = report.findViewById(R.id.report_lv);
        // As in company, one adapter entry is the header, so a count above 1 means at least one
        // report type has loaded.
        ProgramRun.waitFor("report types", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
        return report;
    }

    /** The row of the report with this name (rows below the screen are made as the list would make them). */
    static View row(ComReportActivity report, String name) {
        ListView lv = report.findViewById(R.id.report_lv);
        ListAdapter adapter = lv.getAdapter();
        // Starts after the header rows; adapter positions and child indexes differ, so the row is
        // found as its position minus the first visible position.
        for (int i = lv.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            // Scrolls the row into view, and frames lets the list lay out, so rows below the
            // screen exist as children before getChildAt.
            lv.setSelection(i);
            SearchCompaniesTest.frames();
            View row = lv.getChildAt(i - lv.getFirstVisiblePosition());
            // Adding " |" means the name must be the whole first cell, so a name that only starts
            // with the searched name does not match.
            if (ProgramRun.shown(row).startsWith(name + " |")) {
                return row;
            }
        }
        // No matching row fails the test instead of returning null.
        throw new AssertionError("no report " + name);
    }

    static PayOrderActivity order(ComReportActivity report, String name) {
        ProgramRun.tap(row(report, name).findViewById(R.id.report_btn_buy));
        PayOrderActivity order = ProgramRun.next(PayOrderActivity.class);
        // The coupon count is the last value to load, so a non-empty card text means the order
        // page has its data.
        ProgramRun.waitFor("the price", () -> text(order, R.id.order_report_sale_card_tv).length() > 0);
        return order;
    }

    @Test
    public void buyACompanyReportUnpaidThenPaid() throws Exception {
        ComReportActivity report = reports("13800000001", "123456");
        assertEquals("北京星河科技有限公司", text(report, R.id.report_tv_title));
        // Five report types: the adapter count minus its one header entry.
        assertEquals(5, ((ListView) report.findViewById(R.id.report_lv)).getAdapter().getCount() - 1);
        assertTrue(ProgramRun.shown(row(report, "企业信用报告")).startsWith("企业信用报告 | ￥29.90"));

        ProgramRun.tap(row(report, "专业版企业信用报告").findViewById(R.id.report_btn_preview));
        Intent sample = ProgramRun.nextIntent();
        assertEquals(PDFWebViewActivity.class.getName(), sample.getComponent().getClassName());
        // The preview opens the PDF viewer with the sample file's URL instead of starting a
        // purchase.
        assertEquals("https://static.example/report/sample14.pdf", sample.getStringExtra("pdf_url"));

        PayOrderActivity order = order(report, "企业信用报告");
        assertEquals("企业信用报告", text(order, R.id.order_report_title_tv));
        assertEquals("北京星河科技有限公司", text(order, R.id.order_report_target_tv));
        assertEquals("￥29.90", text(order, R.id.order_report_need_pay_tv));
        // Shows how many sale cards are available for this order.
        assertEquals("2张可用", text(order, R.id.order_report_sale_card_tv));
        ((EditText) order.findViewById(R.id.order_report_email_et)).setText("me@example.com");
        tap(order.findViewById(R.id.check_order_tv_bottom_gopay));
        // WeChat is the default method, and it is refused as not installed.
        waitForToast("你还有没安装微信或微信版本过低");

        tap(order.findViewById(R.id.ali_pay_ll));
        tap(order.findViewById(R.id.check_order_tv_bottom_gopay));
        waitForToast("订单未支付，若已支付，请从记录中查看");
        // The order now exists on the server, and its id is what providerPaid has to name.
        String orderId = field(order, "orderId");
        assertNull(ProgramRun.nextIntent());
        alipayClientPaid(order);
        ProgramRun.waitFor("the error page", () -> BecomeVipTest.shadowNext() != null);
        assertTrue(ProgramRun.shown(ProgramRun.next(PayErrorActivity.class).findViewById(android.R.id.content))
                .contains("订单未支付，若已支付，请从记录中查看"));
        providerPaid("/alipay/notify", orderId);
        alipayClientPaid(order);
        // Waits for the order page to finish and not on a peeked intent, since the error page's
        // intent was already taken by next.
        ProgramRun.waitFor("the success page", order::isFinishing);
        PaySucActivity done = ProgramRun.next(PaySucActivity.class);
        assertEquals("report", done.getIntent().getStringExtra("type"));
        // The email typed on the order page is passed to the success page.
        assertEquals("me@example.com", done.getIntent().getStringExtra("email"));
    }

    @Test
    public void peopleReportsNeedAChoiceAndAVipPaysHalf() {
        ComReportActivity report = reports("13800000002", "888888");
        String vipRow = ProgramRun.shown(row(report, "企业信用报告"));
        // Worked example: the VIP price 14.95 is half of 29.90, and the full price is still shown
        // next to the buttons.
        assertTrue(vipRow, vipRow.startsWith("企业信用报告 | ￥14.95 |") && vipRow.endsWith("| ￥29.90 | 样本预览 | 购买报告 |"));

        ProgramRun.tap(row(report, "高级版个人报告").findViewById(R.id.report_btn_buy));
        ChosePersonActivity chose = ProgramRun.next(ChosePersonActivity.class);
        ListView people = ((PullToRefreshListView) chose.findViewById(R.id.ptr_list)).getRefreshableView();
        ProgramRun.waitFor("the company's people", () -> ProgramRun.shown(people).contains("张伟 | 董事长"));
        tap(chose.findViewById(R.id.check_order_tv_bottom_gopay));
        // Paying with nobody chosen shows a toast and opens no page.
        assertEquals("请至少选择一位人员", ShadowToast.getTextOfLatestToast());
        assertNull(ProgramRun.nextIntent());
        // Positions 2 and 3 of the people list are clicked before paying.
        people.performItemClick(null, 2, 0);
        people.performItemClick(null, 3, 0);
        assertEquals("￥9.90", text(chose, R.id.check_order_tv_bottom_price));
        tap(chose.findViewById(R.id.check_order_tv_bottom_gopay));
        PayOrderActivity order = ProgramRun.next(PayOrderActivity.class);
        ProgramRun.waitFor("the price", () -> text(order, R.id.order_report_sale_card_tv).length() > 0);
        assertEquals("张伟(董事长)", text(order, R.id.order_report_target_tv));
        // The target arrow is visible on this order page, which starts from the people choice.
        assertEquals(View.VISIBLE, order.findViewById(R.id.order_report_target_arrow_iv).getVisibility());
        assertEquals("￥9.90", text(order, R.id.order_report_need_pay_tv));
    }

    @Test
    public void thePersonPageSellsThePersonReport() {
        FirmDetailActivity firm = company(loggedIn("13800000001", "123456"), "星河科技");
        // Taps the legal representative's name on the company page to open that person's page.
        tap(firm.findViewById(R.id.firm_info_legal_tv));
        PersonDetailActivity person = ProgramRun.next(PersonDetailActivity.class);
        ProgramRun.waitFor("the person", () -> ProgramRun.shown(person.findViewById(android.R.id.content)).contains("张伟"));
        assertEquals(View.VISIBLE, person.findViewById(R.id.export_report_tv).getVisibility());
        tap(person.findViewById(R.id.export_report_tv));
        ComReportActivity report = ProgramRun.next(ComReportActivity.class);
        ListView lv = report.findViewById(R.id.report_lv);
        ProgramRun.waitFor("report types", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
        assertEquals("张伟", text(report, R.id.report_tv_title));
        // The person's page lists a single report type: the count minus the header.
        assertEquals(1, lv.getAdapter().getCount() - 1);
        PayOrderActivity order = order(report, "个人报告");
        assertEquals("张伟", text(order, R.id.order_report_target_tv));
        // The person report is priced at 19.90 for this user.
        assertEquals("￥19.90", text(order, R.id.order_report_need_pay_tv));
    }
}
