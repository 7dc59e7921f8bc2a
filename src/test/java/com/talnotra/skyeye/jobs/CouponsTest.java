/*
 * The Me tab lists a user's coupons only to be looked at, while the order screen's chooser returns
 * the coupon that was picked. chooser builds DeductionActivity from the intent the order screen
 * started for a result, and back hands the chooser's result code and data back through
 * receiveResult. A 20 coupon takes ￥29.90 down to ￥9.90, and choosing none restores the full
 * price. A coupon spent on a paid order is no longer offered to that user.
 */
package com.talnotra.skyeye.jobs;

import static com.talnotra.skyeye.jobs.VipIntroTest.click;
import static com.talnotra.skyeye.jobs.VipIntroTest.loggedIn;
import static com.talnotra.skyeye.jobs.VipIntroTest.tap;
import static com.talnotra.skyeye.jobs.VipIntroTest.text;
import static com.talnotra.skyeye.jobs.BuyReportTest.order;
import static com.talnotra.skyeye.jobs.BuyReportTest.reports;
import static com.talnotra.skyeye.jobs.MyOrdersTest.list;
import static com.talnotra.skyeye.jobs.MyOrdersTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.DeductionActivity;
import com.talnotra.skyeye.activity.order.PayOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My coupons from the Me tab; a coupon chosen on the order screen comes back and lowers the price. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /**
     * Robolectric only records the started intent, so the chooser is built by hand from it. peek
     * leaves the intent queued for back to take.
     */
    static DeductionActivity chooser(PayOrderActivity order) {
        tap(order.findViewById(R.id.sale_chose_ll));
        return Robolectric.buildActivity(DeductionActivity.class, shadowOf(order).peekNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Takes the queued for-result intent and delivers the chooser's result code and intent to the
     * order screen, as if the chooser had just closed.
     */
    static void back(PayOrderActivity order, DeductionActivity coupons) {
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
    }

    @Test
    public void myCouponsAreListedOnlyToLookAt() {
        loggedIn("13800000001", "123456");
        click(R.id.ll_my_deduction);
        DeductionActivity coupons = ProgramRun.next(DeductionActivity.class);
        ListView list = list(coupons, R.id.list_deduction);
        // The user has two coupons, 10 and 20. With none in use, the "not using one" row is
        // hidden.
        assertEquals("10 |\n20 |\n", rows(list));
        assertEquals(View.GONE, coupons.findViewById(R.id.unused_rl).getVisibility());
        // Tapping a row here leaves the list open: from the Me tab it does not pick anything.
        list.performItemClick(null, 1, 0);
        assertTrue(!coupons.isFinishing());
    }

    @Test
    public void aChosenCouponLowersTheOrderAndNoneRestoresIt() {
        // The report order starts at ￥29.90 with two coupons offered.
        PayOrderActivity order = order(reports("13800000001", "123456"), "企业信用报告");
        assertEquals("2张可用", text(order, R.id.order_report_sale_card_tv));
        DeductionActivity coupons = chooser(order);
        ListView list = list(coupons, R.id.list_deduction);
        // Position 2 is the second row, the 20 coupon, as the price below shows.
        list.performItemClick(null, 2, 0);
        assertTrue(coupons.isFinishing());
        // The code that returns a picked coupon; 211 further down is the code for choosing none.
        assertEquals(210, shadowOf(coupons).getResultCode());
        back(order, coupons);
        ProgramRun.waitFor("the coupon price", () -> text(order, R.id.order_report_sale_card_tv).equals("20元抵扣券"));
        assertEquals("-￥20", text(order, R.id.order_report_detail_deduction_tv));
        // Traced: ￥29.90 - ￥20 = ￥9.90.
        assertEquals("￥9.90", text(order, R.id.order_report_need_pay_tv));
        assertEquals(View.VISIBLE, order.findViewById(R.id.order_detail_ll).getVisibility());

        // the coupon in use is marked: tapping it again changes nothing; "not using one" goes back to the full price
        DeductionActivity again = chooser(order);
        ListView list2 = list(again, R.id.list_deduction);
        assertEquals(View.VISIBLE, again.findViewById(R.id.unused_rl).getVisibility());
        // Tapping the coupon already in use does not finish the chooser.
        list2.performItemClick(null, 2, 0);
        assertTrue(!again.isFinishing());
        tap(again.findViewById(R.id.unused_rl));
        assertEquals(211, shadowOf(again).getResultCode());
        back(order, again);
        ProgramRun.waitFor("the full price", () -> text(order, R.id.order_report_sale_card_tv).equals("2张可用"));
        assertEquals("￥29.90", text(order, R.id.order_report_need_pay_tv));
    }

    /** A user of its own (13800000010): the coupon is spent for the rest of the stand-in's run. */
    @Test
    public void aCouponSpentOnAPaidOrderIsNoLongerOffered() throws Exception {
        // A user of its own, so spending the coupon here cannot change the other tests' lists.
        PayOrderActivity order = order(reports("13800000010", "101010"), "企业信用报告");
        assertEquals("2张可用", text(order, R.id.order_report_sale_card_tv));
        DeductionActivity coupons = chooser(order);
        list(coupons, R.id.list_deduction).performItemClick(null, 2, 0);
        back(order, coupons);
        ProgramRun.waitFor("the coupon price", () -> text(order, R.id.order_report_sale_card_tv).equals("20元抵扣券"));
        ((android.widget.EditText) order.findViewById(R.id.order_report_email_et)).setText("me@example.com");
        tap(order.findViewById(R.id.ali_pay_ll));
        tap(order.findViewById(R.id.check_order_tv_bottom_gopay));
        // Before the payment notice arrives, the order reads as unpaid.
        BecomeVipTest.waitForToast("订单未支付，若已支付，请从记录中查看");
        // The payment notice is posted for this order's id, read from the order screen's orderId
        // field.
        BecomeVipTest.providerPaid("/alipay/notify", BecomeVipTest.field(order, "orderId"));

        // the next start keeps the user logged in
        PayOrderActivity next = order(reports(ProgramRun.startToMain()), "企业信用报告");
        // The 20 coupon is spent, so only the 10 one is left to offer.
        assertEquals("1张可用", text(next, R.id.order_report_sale_card_tv));
        DeductionActivity left = chooser(next);
        assertEquals("10 |\n", rows(list(left, R.id.list_deduction)));
    }
}
