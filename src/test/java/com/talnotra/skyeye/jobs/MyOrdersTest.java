/*
 * Drives the my-orders screen end to end as a logged-in user, going from the Me tab into
 * MyOrderActivity and then into the screens it starts. The helpers form a pipeline: myOrders opens
 * the screen, list resolves a plain or pull-to-refresh list and waits until it holds at least one
 * data row, and row or rows read the rows' shown texts. The first test covers paid orders (opening
 * the PDF, mailing it, listing all targets) and then unpaid ones (their targets, paying again,
 * cancelling). The second follows one paid report into PDFWebViewActivity and checks the
 * downloaded file itself.
 */
package com.talnotra.skyeye.jobs;

import static com.talnotra.skyeye.jobs.VipIntroTest.click;
import static com.talnotra.skyeye.jobs.VipIntroTest.loggedIn;
import static com.talnotra.skyeye.jobs.VipIntroTest.tap;
import static com.talnotra.skyeye.jobs.VipIntroTest.text;
import static com.talnotra.skyeye.jobs.BecomeVipTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.order.MyOrderActivity;
import com.talnotra.skyeye.activity.order.OrderMoreTargetActivity;
import com.talnotra.skyeye.activity.order.RePayOrderActivity;
import com.talnotra.skyeye.activity.report.PDFWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders: paid reports (view, e-mail, all targets), unpaid orders (pay again, cancel). */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    /**
     * Uses the default test account, so callers that don't care which user is logged in share one
     * login.
     */
    static MyOrderActivity myOrders() {
        return myOrders("13800000002", "888888");
    }

    /** My orders from the Me tab, logged in as this user. */
    static MyOrderActivity myOrders(String phone, String password) {
        // Login must come first, because the click on the my-orders entry is made from the
        // logged-in Me tab.
        loggedIn(phone, password);
        click(R.id.ll_my_order);
        return ProgramRun.next(MyOrderActivity.class);
    }

    /**
     * Accepts either a plain ListView or a PullToRefreshListView and returns the inner list in the
     * second case, so callers can pass either id.
     */
    static ListView list(Activity screen, int id) {
        View found = screen.findViewById(id);
        ListView list = found instanceof ListView ? (ListView) found : ((PullToRefreshListView) found).getRefreshableView();
        // The count must exceed headers plus footers, so at least one real order row has loaded;
        // with one header and no footer, a count of 1 keeps waiting and a count of 2 passes.
        ProgramRun.waitFor("the orders", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list;
    }

    /** The row whose texts hold this one (rows below the screen made as the list makes them). */
    static View row(ListView list, String holding) {
        ListAdapter adapter = list.getAdapter();
        // The loop runs over adapter positions with headers and footers excluded, so only order
        // rows are matched.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            // Selecting position i scrolls it on screen, and the frames that follow lay it out, so
            // getChildAt can reach rows that start below the visible part.
            list.setSelection(i);
            SearchCompaniesTest.frames();
            // A child index counts from the first visible position, not from the adapter start:
            // with position 12 and first visible 10, the row is child 2.
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            if (ProgramRun.shown(row).contains(holding)) {
                return row;
            }
        }
        // Reaching here means no data row's text contains the search string, so the test fails
        // with that string in its message.
        throw new AssertionError("no row with " + holding);
    }

    /**
     * Builds each row with a null convert view, so every position gets its own fresh view and the
     * result does not depend on scrolling; rows are joined one per line.
     */
    static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            out.append(ProgramRun.shown(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return out.toString();
    }

    @Test
    public void paidReportsOpenAndAreMailedUnpaidOnesArePaidAgainOrCancelled() {
        MyOrderActivity orders = myOrders();
        ListView paid = list(orders, R.id.paid_ptrlv);
        // The paid row is found by its order number, which appears in the row's shown text.
        View report = row(paid, "O2026110160001");
        assertTrue(ProgramRun.shown(report).contains("企业信用报告 | 已生成"));
        tap(report.findViewById(R.id.paid_btn_check));
        Intent pdf = ProgramRun.nextIntent();
        assertEquals(PDFWebViewActivity.class.getName(), pdf.getComponent().getClassName());
        // The intent carries the download address as the pdf_url extra, built from the report's
        // file name.
        assertEquals("https://api.example/services/v3/reportV2/download?type=1&fileName=report_60001.pdf", pdf.getStringExtra("pdf_url"));

        ProgramRun.tap(report.findViewById(R.id.paid_btn_resend));
        Dialog mail = ShadowDialog.getLatestDialog();
        ((EditText) mail.findViewById(R.id.et_attention_add_title)).setText("");
        tap(mail.findViewById(R.id.btn_pos));
        assertEquals("邮箱地址不能为空", ShadowToast.getTextOfLatestToast());
        // The resend dialog is fetched anew after this tap, so the second attempt works on the
        // newest dialog rather than the one used above.
        ProgramRun.tap(report.findViewById(R.id.paid_btn_resend));
        mail = ShadowDialog.getLatestDialog();
        ((EditText) mail.findViewById(R.id.et_attention_add_title)).setText("boss@example.com");
        tap(mail.findViewById(R.id.btn_pos));
        waitForToast("发送成功");

        // This order's row has its own check view, which opens a list of every target in the order
        // instead of one report.
        tap(row(paid, "O2026110260002").findViewById(R.id.item_paid_type2_check_tv));
        OrderMoreTargetActivity targets = ProgramRun.next(OrderMoreTargetActivity.class);
        assertTrue(ProgramRun.shown(targets.findViewById(android.R.id.content)).contains("张伟(董事长) | 查看报告 | 李娜(监事) | 查看报告"));

        // The unpaid tab has its own list id, so list waits on that list separately from the paid
        // one.
        ProgramRun.tap(orders.findViewById(R.id.my_order_btn_unpaid));
        ListView unpaid = list(orders, R.id.unpaid_ptrlv);
        View order = row(unpaid, "O2026120360003");
        // The row's full text is passed as the failure message, so a mismatch shows what the row
        // actually holds.
        assertTrue(ProgramRun.shown(order), ProgramRun.shown(order).startsWith("专业版个人报告 | 待支付 | 专业版个人报告 | ￥19.90 | O2026120360003"));
        tap(order.findViewById(R.id.item_unpaid_preview_tv));
        OrderMoreTargetActivity unpaidTargets = ProgramRun.next(OrderMoreTargetActivity.class);
        assertTrue(ProgramRun.shown(unpaidTargets.findViewById(android.R.id.content)).contains("王强(董事长)"));

        ProgramRun.tap(order.findViewById(R.id.unpaid_btn_gopay));
        // Go-pay starts its screen for a result, so the intent is taken from the
        // started-for-result queue and the pay screen is built from it here.
        Intent repayIntent = shadowOf(orders).getNextStartedActivityForResult().intent;
        RePayOrderActivity repay = org.robolectric.Robolectric.buildActivity(RePayOrderActivity.class, repayIntent).setup().get();
        ProgramRun.tap(repay.findViewById(R.id.wx_pay_ll));
        assertEquals("你还有没安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
        ProgramRun.tap(repay.findViewById(R.id.ali_pay_ll));
        waitForToast("订单未支付，若已支付，请从记录中查看");
        // A failed Alipay check toasts but leaves the pay screen open, so the order can still be
        // paid or cancelled.
        assertTrue(!repay.isFinishing());

        ProgramRun.tap(repay.findViewById(R.id.cancel_order_btn));
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(ProgramRun.shown(sure.findViewById(R.id.lLayout_bg)).contains("取消订单后，该订单将不再存在"));
        tap(sure.findViewById(R.id.btn_pos));
        // The cancel finishes asynchronously, so the test waits for finishing before reading the
        // toast and result code.
        ProgramRun.waitFor("the cancel", repay::isFinishing);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(213, shadowOf(repay).getResultCode());
        // The same result is handed back to the orders screen so it reacts as if the pay screen
        // had returned; that is what refreshes the unpaid list.
        shadowOf(orders).receiveResult(repayIntent, 213, null);
        // no unpaid order is left: the list shows its empty image
        ProgramRun.waitFor("the empty list", () -> orders.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.talnotra.skyeye.fragment.FragmentUnpaid
                        && f.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aPaidReportIsFetchedWithTheUsersHeadersIntoThePdfScreen() throws Exception {
        MyOrderActivity orders = myOrders();
        // Tapping check on the first paid report is the same path as in the first test, here
        // followed into the PDF screen rather than only into its intent.
        tap(row(list(orders, R.id.paid_ptrlv), "O2026110160001").findViewById(R.id.paid_btn_check));
        // the phone trusts the stand-in's certificate as it trusts the real server's
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(BecomeVipTest.trusting().getSocketFactory());
        PDFWebViewActivity pdf = ProgramRun.next(PDFWebViewActivity.class);
        // The file name is fixed in the internal cache directory, so the test reads the file the
        // screen wrote rather than anything it shows.
        java.io.File file = new java.io.File(com.talnotra.skyeye.utils.FileUtils3.getInternalCacheDirPath() + "report.pdf");
        // Waiting until the file is non-empty and the content view has text means both the
        // download and the rendering have started before the file is read.
        ProgramRun.waitFor("the report", () -> file.length() > 0 && ProgramRun.shown(pdf.findViewById(android.R.id.content)) != null);
        ProgramRun.settle();
        // ISO-8859-1 maps each byte to one char, so binary PDF bytes survive the conversion and
        // the "%PDF" header compares byte for byte.
        String head = new String(java.nio.file.Files.readAllBytes(file.toPath()), "ISO-8859-1");
        assertTrue(head.startsWith("%PDF"));
        // the stand-in sends the report only to the logged-in buyer (the screen's own X-Auth-Token header)
        StringBuilder title = new StringBuilder();
        // Each UTF-16BE byte becomes two uppercase hex digits, so a char such as U+0041 gives
        // "0041"; the title is looked for in that hex form inside the PDF.
        for (byte b : "北京星河科技有限公司".getBytes("UTF-16BE")) {
            title.append(String.format("%02X", b));
        }
        assertTrue(head.contains(title));
    }
}
