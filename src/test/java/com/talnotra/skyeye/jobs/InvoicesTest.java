/*
 * Walks the invoice flow from My Orders: the title bar's menu opens the apply screen, where paid
 * orders are chosen and a postage dialog is accepted. The detail screen then collects a title,
 * content from a wheel, tax number, contact details, address and area from three wheels, and
 * submits with Alipay, which answers unpaid. Other tests mark orders paid on the server mid-run
 * through BecomeVipTest.providerPaid. They check that invoiced orders leave the list, that a
 * second invoice reuses the first one's details, that a person report is offered, and that a
 * second page of orders loads after a drag at the list's end. The helpers here wait for dialogs by
 * a view id and turn wheels by entry text; list, rows and myOrders come from MyOrdersTest.
 */
package com.talnotra.skyeye.jobs;

import static com.talnotra.skyeye.jobs.VipIntroTest.tap;
import static com.talnotra.skyeye.jobs.VipIntroTest.text;
import static com.talnotra.skyeye.jobs.BecomeVipTest.waitForToast;
import static com.talnotra.skyeye.jobs.MyOrdersTest.list;
import static com.talnotra.skyeye.jobs.MyOrdersTest.myOrders;
import static com.talnotra.skyeye.jobs.MyOrdersTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.InvoiceApplyActivity;
import com.talnotra.skyeye.activity.InvoiceDetailActivity;
import com.talnotra.skyeye.activity.InvoiceRecordActivity;
import com.talnotra.skyeye.activity.order.MyOrderActivity;
import com.talnotra.skyeye.activity.order.PayOrderActivity;
import com.talnotra.skyeye.activity.report.ComReportActivity;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.widget.wheelview.WheelView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An invoice for paid orders (orders chosen, title, tax number, address from the wheel) and its record. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

    /**
     * Taps the title bar's button, then an item in the popup it opened; the popup is the latest
     * one the application recorded, so the first tap must open it.
     */
    static void menu(MyOrderActivity orders, int item) {
        ProgramRun.tap(orders.findViewById(R.id.app_title_go_bill));
        PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(item));
    }

    static Dialog dialogWith(int viewId) {
        // Waiting on a view id tells the wanted dialog apart from an earlier one still recorded as
        // latest.
        ProgramRun.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Turns the wheel to the entry with this name, as a user's scroll would. */
    static void turn(Dialog dialog, int wheelId, String name) {
        WheelView wheel = dialog.findViewById(wheelId);
        // The entries are searched in order for exact text; the first match is selected, and no
        // match fails the test with the missing name.
        for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
            if (name.equals(wheel.getViewAdapter().getItemText(i).toString())) {
                wheel.setCurrentItem(i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    static void type(InvoiceDetailActivity detail, int id, String text) {
        ((EditText) detail.findViewById(id)).setText(text);
    }

    @Test
    public void anInvoiceForPaidOrdersIsAskedForAndRecorded() {
        // myOrders() opens My Orders for its default account; its two paid orders are the ones
        // offered.
        MyOrderActivity orders = myOrders();
        menu(orders, R.id.tv_invoice_apply);
        InvoiceApplyActivity apply = ProgramRun.next(InvoiceApplyActivity.class);
        ListView list = list(apply, R.id.list_invoice_apply);
        String paid = rows(list);
        // Each row flattens to name, state, name again, price and order number, joined by " | ".
        assertTrue(paid, paid.contains("企业信用报告 | 已支付 | 企业信用报告 | 29.90 | O2026110160001")
                && paid.contains("高级版个人报告 | 已支付 | 高级版个人报告 | 9.90 | O2026110260002"));
        // Submitting with nothing chosen is refused by a toast.
        tap(apply.findViewById(R.id.check_order_tv_bottom_gopay));
        assertEquals("请选择要申请的发票", ShadowToast.getTextOfLatestToast());
        // Choosing all gives a count of 2 and a total of 29.90 + 9.90 = 39.80.
        tap(apply.findViewById(R.id.ll_all_choose));
        assertEquals("2", text(apply, R.id.tv_order_num));
        assertEquals("39.80", text(apply, R.id.tv_bottom_price));
        tap(apply.findViewById(R.id.check_order_tv_bottom_gopay));
        // A total under 500 brings up the postage dialog; accepting it opens the detail screen.
        Dialog postage = dialogWith(R.id.btn_pos);
        assertTrue(ProgramRun.shown(postage.findViewById(R.id.lLayout_bg)).contains("你当前的开票金额不足500元"));
        tap(postage.findViewById(R.id.btn_pos));

        InvoiceDetailActivity detail = ProgramRun.next(InvoiceDetailActivity.class);
        assertEquals("39.80", text(detail, R.id.tv_price));
        // The chosen orders arrive as their ids joined by a comma.
        assertEquals("60001,60002", detail.getIntent().getStringExtra("ids"));
        type(detail, R.id.et_title, "北京星河科技有限公司");
        pickContent(detail);
        assertEquals("技术服务费", text(detail, R.id.tv_input_content));
        type(detail, R.id.et_taxpayerId, "91110000123456");
        type(detail, R.id.et_recipient, "张伟");
        type(detail, R.id.et_contact, "13800000002");
        type(detail, R.id.et_address, "科技园1号");
        type(detail, R.id.et_email, "vip@example.com");
        // Alipay is chosen first, then the form's checks refuse one field per submission, so each
        // correction brings up the next refusal.
        tap(detail.findViewById(R.id.check_order_ll_chose_ali_pay));
        tap(detail.findViewById(R.id.btn_finish));
        // A 14-character tax number is refused, and the 18-character one typed next passes this
        // check.
        assertEquals("请输入15或18位税号", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.et_taxpayerId, "911100001234567890");
        tap(detail.findViewById(R.id.btn_finish));
        // The area is still empty, so that is the next refusal.
        assertEquals("请填写所在地区", ShadowToast.getTextOfLatestToast());
        pickArea(detail);
        assertEquals("广东省 深圳市 南山区", text(detail, R.id.tv_input_area));
        tap(detail.findViewById(R.id.btn_finish));
        // the invoice is asked for; its postage goes to Alipay, which answers unpaid
        waitForToast("订单未支付，若已支付，请从记录中查看");

        // The record shows the title, the content, the amount with 元 and the area joined directly
        // to the street address.
        menu(orders, R.id.tv_invoice_record);
        InvoiceRecordActivity records = ProgramRun.next(InvoiceRecordActivity.class);
        String record = rows(list(records, R.id.list_invoice_record));
        assertTrue(record, record.contains("北京星河科技有限公司") && record.contains("技术服务费") && record.contains("39.80元")
                && record.contains("广东省 深圳市 南山区科技园1号"));

        // orders an invoice was asked for are not offered again
        menu(orders, R.id.tv_invoice_apply);
        InvoiceApplyActivity again = ProgramRun.next(InvoiceApplyActivity.class);
        // Both orders were used, so the apply list shows its empty view.
        ProgramRun.waitFor("the empty list", () -> again.findViewById(R.id.empty_view).getVisibility() == android.view.View.VISIBLE);
    }

    /** Orders paid while the stand-in runs are invoiced; a second invoice starts from the first one's details, content too. */
    @Test
    public void ordersPaidDuringTheRunAreInvoicedAndASecondInvoiceKeepsTheFirstsDetails() throws Exception {
        // A separate account keeps this test's orders apart from the first test's.
        MyOrderActivity orders = myOrders("13800000011", "111111");
        // The order is marked paid through Alipay's notify path before the apply list is opened,
        // so the first load already offers it.
        BecomeVipTest.providerPaid("/alipay/notify", "O2026120460011");
        menu(orders, R.id.tv_invoice_apply);
        InvoiceApplyActivity apply = ProgramRun.next(InvoiceApplyActivity.class);
        assertTrue(rows(list(apply, R.id.list_invoice_apply)).contains("O2026120460011"));
        InvoiceDetailActivity detail = chooseAll(apply);
        assertEquals("29.90", text(detail, R.id.tv_price));
        type(detail, R.id.et_title, "北京星河科技有限公司");
        pickContent(detail);
        type(detail, R.id.et_taxpayerId, "911100001234567890");
        type(detail, R.id.et_recipient, "张伟");
        type(detail, R.id.et_contact, "13800000011");
        type(detail, R.id.et_address, "科技园1号");
        type(detail, R.id.et_email, "bill@example.com");
        pickArea(detail);
        askWithAlipay(detail);

        BecomeVipTest.providerPaid("/alipay/notify", "O2026120460012");
        // Clearing the recorded dialogs and toasts keeps dialogWith and waitForToast from matching
        // what the first invoice left behind.
        ShadowDialog.reset();
        org.robolectric.shadows.ShadowToast.reset();
        menu(orders, R.id.tv_invoice_apply);
        InvoiceApplyActivity second = ProgramRun.next(InvoiceApplyActivity.class);
        String offered = rows(list(second, R.id.list_invoice_apply));
        // The invoiced order is no longer offered; only the newly paid one is.
        assertTrue(offered, offered.contains("O2026120460012") && !offered.contains("O2026120460011"));
        InvoiceDetailActivity again = chooseAll(second);
        // The content is never picked for this invoice; it arrives from the first invoice once
        // loaded.
        ProgramRun.waitFor("the first invoice's details", () -> "技术服务费".equals(text(again, R.id.tv_input_content)));
        assertEquals("29.90", text(again, R.id.tv_price));
        askWithAlipay(again);
    }

    /** A paid person report (type 17) names no people (its report list is empty); its row is offered all the same. */
    @Test
    public void aPaidPersonReportIsOfferedForAnInvoice() throws Exception {
        // a user no other test counts the orders of
        MainActivity main = VipIntroTest.loggedIn("13800000009", "999999");
        FirmDetailActivity firm = BuyReportTest.company(main, "星河科技");
        // The legal person's name on the company page leads to that person's page, where the
        // report export starts.
        tap(firm.findViewById(R.id.firm_info_legal_tv));
        PersonDetailActivity person = ProgramRun.next(PersonDetailActivity.class);
        ProgramRun.waitFor("the person", () -> ProgramRun.shown(person.findViewById(android.R.id.content)).contains("张伟"));
        tap(person.findViewById(R.id.export_report_tv));
        ComReportActivity report = ProgramRun.next(ComReportActivity.class);
        ListView types = report.findViewById(R.id.report_lv);
        // The report types load after the screen opens, so the wait needs the adapter and more
        // than one type before ordering.
        ProgramRun.waitFor("report types", () -> types.getAdapter() != null && types.getAdapter().getCount() > 1);
        PayOrderActivity order = BuyReportTest.order(report, "个人报告");
        tap(order.findViewById(R.id.ali_pay_ll));
        tap(order.findViewById(R.id.check_order_tv_bottom_gopay));
        // Alipay answers unpaid; the order number is then read from the pay screen's orderId field
        // and marked paid.
        waitForToast("订单未支付，若已支付，请从记录中查看");
        String orderId = BecomeVipTest.field(order, "orderId");
        BecomeVipTest.providerPaid("/alipay/notify", orderId);

        // Back on the main screen, the Me tab leads to My Orders and its invoice menu.
        tap(main.findViewById(R.id.tab5));
        VipIntroTest.click(R.id.ll_my_order);
        menu(ProgramRun.next(MyOrderActivity.class), R.id.tv_invoice_apply);
        InvoiceApplyActivity apply = ProgramRun.next(InvoiceApplyActivity.class);
        String offered = rows(list(apply, R.id.list_invoice_apply));
        // The person report row has the same fields as other orders, priced 19.90.
        assertTrue(offered, offered.contains("个人报告 | 已支付 | 个人报告 | 19.90 | " + orderId));
    }

    /** Twenty-one paid orders: the first page holds twenty, and a drag up at the list's end brings the last one. */
    @Test
    // a screen tall enough to show the last row whole, as the pull from the end needs
    @Config(qualifiers = "h1000dp")
    public void paidOrdersBeyondTheFirstPageOfTwentyComeWithAPullFromTheEnd() throws Exception {
        MyOrderActivity orders = myOrders("13800000007", "777777");
        // Twenty-one paid orders are one more than the first page holds.
        for (int i = 0; i < 21; i++) {
            BecomeVipTest.providerPaid("/alipay/notify", newReportOrder());
        }
        menu(orders, R.id.tv_invoice_apply);
        InvoiceApplyActivity apply = ProgramRun.next(InvoiceApplyActivity.class);
        PullToRefreshListView ptr = apply.findViewById(R.id.list_invoice_apply);
        // BackgroundDevelopmentTest.rows counts the list's loaded rows; twenty is a full first
        // page.
        ProgramRun.waitFor("the first page", () -> BackgroundDevelopmentTest.rows(ptr) == 20);
        dragUpAtTheEnd(ptr);
        ProgramRun.waitFor("the second page", () -> BackgroundDevelopmentTest.rows(ptr) == 21);
    }

    /** A report order of the logged-in user, as the order screen makes it; its number. */
    private static String newReportOrder() throws Exception {
        // Posts to the create-order endpoint with the company name URL-encoded and the login token
        // as X-Auth-Token, then reads data.orderID from the JSON answer.
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.example/services/v3/reportV2/createOrder?type=12&companyName="
                + URLEncoder.encode("北京星河科技有限公司", "UTF-8")).openConnection();
        // The socket factory comes from BecomeVipTest.trusting, which this connection needs to
        // reach the server.
        c.setSSLSocketFactory(BecomeVipTest.trusting().getSocketFactory());
        c.setRequestMethod("POST");
        c.setRequestProperty("X-Auth-Token", AppPreferences.getInstance().getLoginKeyToken());
        // try-with-resources closes the stream even when parsing fails; readAllBytes needs Java 9
        // or later.
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            return answer.getAsJsonObject("data").get("orderID").getAsString();
        }
    }

    /** A finger's drag up from the list's last row, released, as a user asks for more. */
    private static void dragUpAtTheEnd(PullToRefreshListView ptr) {
        ListView rows = ptr.getRefreshableView();
        // the last row (the list's own footer comes after it)
        rows.setSelection(rows.getCount() - 2);
        // The frames let the list lay out at the new selection before any touch arrives.
        SearchCompaniesTest.frames();
        // The drag starts at mid-width, 10 px above the bottom edge.
        float x = ptr.getWidth() / 2f;
        float y = ptr.getHeight() - 10;
        // All event times come from one uptime base, so DOWN, MOVE and UP stay in order.
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px every 10 ms carry the finger up 400 px in all before it lifts at t +
        // 110.
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    /** Chooses all the offered orders and accepts the postage dialog: the invoice's details screen. */
    private static InvoiceDetailActivity chooseAll(InvoiceApplyActivity apply) {
        tap(apply.findViewById(R.id.ll_all_choose));
        tap(apply.findViewById(R.id.check_order_tv_bottom_gopay));
        // A single report's total stays under 500, so the postage dialog always appears here and
        // must be accepted to reach the details.
        tap(dialogWith(R.id.btn_pos).findViewById(R.id.btn_pos));
        return ProgramRun.next(InvoiceDetailActivity.class);
    }

    /** Asks for the invoice with its postage paid by Alipay, which answers unpaid. */
    private static void askWithAlipay(InvoiceDetailActivity detail) {
        tap(detail.findViewById(R.id.check_order_ll_chose_ali_pay));
        tap(detail.findViewById(R.id.btn_finish));
        // The same unpaid answer as in the first test confirms the invoice was asked for.
        waitForToast("订单未支付，若已支付，请从记录中查看");
    }

    /** Picks 技术服务费 in the invoice's content wheel. */
    private static void pickContent(InvoiceDetailActivity detail) {
        tap(detail.findViewById(R.id.tv_input_content));
        Dialog content = dialogWith(R.id.btn_confirm_content);
        // The content dialog's wheel is turned and confirmed, which fills tv_input_content.
        turn(content, R.id.id_content, "技术服务费");
        tap(content.findViewById(R.id.btn_confirm_content));
    }

    /** Picks 广东省 深圳市 南山区 in the invoice's area wheels. */
    private static void pickArea(InvoiceDetailActivity detail) {
        tap(detail.findViewById(R.id.tv_input_area));
        Dialog area = dialogWith(R.id.btn_confirm_area);
        // The three wheels are turned in the order the area reads, province, city and then
        // district, before confirming.
        turn(area, R.id.id_province, "广东省");
        turn(area, R.id.id_city, "深圳市");
        turn(area, R.id.id_district, "南山区");
        tap(area.findViewById(R.id.btn_confirm_area));
    }
}
