/*
 * Exercises the risk screen reached from a company's detail page. It logs in through the login
 * gate, checks that the counts titled on CompanyRiskEvaluatingActivity match the company page's
 * risk block, and walks each item kind in ITEMS to its list screen. Where a detail screen is
 * named, it also opens the first row's detail. Further tests cover a company without risk, which
 * gets a sample page, and the daily and VIP quota dialogs. logIn, clickText and find are shared
 * helpers, and openCompany, screen, firstList and openFirstRow come from DataDimensionsTest.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.IntroduceVipActivity;
import com.talnotra.skyeye.bean.CompanyRiskdetail;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.datadimension.risk.company.CompanyRiskEvaluatingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The company page's risk button, logged in: own and related risk with counts, the eight item lists, the quota dialogs. */
@RunWith(RobolectricTestRunner.class)
public class RiskAssessTest {

    @Before
    public void freshSingletons() throws ReflectiveOperationException {
        // A throwaway DataDimensionsTest instance is made just to run its singleton reset before
        // each test.
        new DataDimensionsTest().freshSingletons();
    }

    /** A button that needs login leads to LoginActivity; the stand-in's account logs in there. */
    static void logIn(Activity from, int button, String phone, String password) {
        logIn(() -> ProgramRun.tap(from.findViewById(button)), phone, password);
    }

    /**
     * The gate is any action that leads to LoginActivity. The account's phone and password are
     * typed there, and the method waits until the login screen finishes.
     */
    static void logIn(Runnable gate, String phone, String password) {
        gate.run();
        ProgramRun.settle();
        LoginActivity login = ProgramRun.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.input_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        ProgramRun.waitFor("login", login::isFinishing);
        ProgramRun.settle();
        // The loop takes every intent started so far, so the caller's next next() or nextIntent()
        // sees only screens started after the login.
        while (ProgramRun.nextIntent() != null) {
            // screens the login itself opened on its way back
        }
    }

    /**
     * Each row holds the label shown on the risk page, the list screen's class under "risk.", and
     * the detail screen's class or null for none. For example, 失信信息 opens
     * risk.risk_dishonest.RiskDishonestListActivity and then
     * risk.dishonest.DishonestDetailActivity.
     */
    static final String[][] ITEMS = {
            {"被执行人", "risk_executed_person.RiskExecutedPersonActivity", null},
            {"失信信息", "risk_dishonest.RiskDishonestListActivity", "dishonest.DishonestDetailActivity"},
            {"严重违法", "risk_illlegal.RiskIllLegalActivity", null},
            {"经营异常", "risk_abnormal.RiskAbnormalListActivity", null},
            {"动产抵押", "risk_mortgage.RiskMortgageActivity", "mortgage.MortgageDetailActivity"},
            {"法律诉讼", "risk_lawsuit.RiskLawsuitListActivity", "lawsuit.LawsuitDetailActivity"},
            {"行政处罚", "risk_punishment.RiskPunishmentActivity", "punishment.PunishmentDetailActivity"},
            {"股权出质", "risk_equity_pledge.RiskEquityPledgeActivity", "equitypledge.EquityPledgeDetailActivity"},
    };

    @Test
    public void riskButtonShowsOwnAndRelatedRiskAndEachItemListOpensItsDetail() throws Exception {
        // 绿源's risk block is hidden (flag 1), so the button is tapped on 星河科技's page
        FirmDetailActivity firm = DataDimensionsTest.openCompany("星河科技", "北京星河科技有限公司");
        TextView ownCount = firm.findViewById(R.id.own_count);
        // The block's counts are read before logging in, once own_count has any text, so they can
        // be compared with the risk page's titles.
        ProgramRun.waitFor("the risk block's counts", () -> ownCount.length() > 0);
        String blockOwn = ownCount.getText().toString();
        String blockRelative = ((TextView) firm.findViewById(R.id.relative_count)).getText().toString();
        // The first tap only reaches the login. The second tap, made while logged in, opens the
        // risk page.
        logIn(firm, R.id.risk_assess_btn, "13800000001", "123456");
        ProgramRun.tap(firm.findViewById(R.id.risk_assess_btn));
        CompanyRiskEvaluatingActivity own = ProgramRun.next(CompanyRiskEvaluatingActivity.class);
        assertEquals(1001L, own.getIntent().getLongExtra("mGraphid", 0));
        assertEquals("北京星河科技有限公司", own.getIntent().getStringExtra("mFirmName"));
        ListView ownItems = own.findViewById(R.id.person_data_lv);
        // More than two items must be listed before the page's text is read for its two titled
        // counts.
        ProgramRun.waitFor("the risk items", () -> ownItems.getAdapter() != null && ownItems.getAdapter().getCount() > 2);
        String ownShown = ProgramRun.shown(own.getWindow().getDecorView());
        assertTrue(ownShown, ownShown.contains("自身风险(1)") && ownShown.contains("周边风险(1)"));
        // the company page's risk block shows the counts its risk page titles
        assertEquals("自身风险(" + blockOwn + ")", ((TextView) own.findViewById(R.id.title_1)).getText().toString());
        assertEquals("周边风险(" + blockRelative + ")", ((TextView) own.findViewById(R.id.title_2)).getText().toString());

        // 绿源's risk page, opened as its companyRisk link opens it (see PushAndLinksTest), holds all eight item kinds
        CompanyRiskEvaluatingActivity risk = Robolectric.buildActivity(CompanyRiskEvaluatingActivity.class,
                new Intent(firm, CompanyRiskEvaluatingActivity.class).putExtra("mGraphid", 1004L)
                        .putExtra("mFirmName", "杭州绿源农业发展有限公司")).setup().get();
        ListView items = risk.findViewById(R.id.person_data_lv);
        // More than eight items must be listed, so that all eight kinds can be present alongside
        // the titles.
        ProgramRun.waitFor("the risk items", () -> items.getAdapter() != null && items.getAdapter().getCount() > 8);
        String shown = ProgramRun.shown(risk.getWindow().getDecorView());
        assertTrue(shown, shown.contains("自身风险(5)") && shown.contains("周边风险(3)"));
        for (String[] item : ITEMS) {
            int at = -1;
            // A fresh row view is built for each position, so a label is found even on rows that
            // are not laid out. The search stops at the first match, and at stays -1 if none
            // matches.
            for (int i = 0; i < items.getAdapter().getCount() && at < 0; i++) {
                if (ProgramRun.shown(items.getAdapter().getView(i, null, items)).contains(item[0])) {
                    at = i;
                }
            }
            assertTrue("no risk item " + item[0], at >= 0);
            // The click gets the built row view, its position and the adapter's item id, as a real
            // row click would.
            items.performItemClick(items.getAdapter().getView(at, null, items), at, items.getAdapter().getItemId(at));
            Activity list = ProgramRun.next(DataDimensionsTest.screen("risk." + item[1]));
            AdapterView<?>[] rows = new AdapterView<?>[1];
            // A one-element array lets the wait's lambda hand back the first list found on the
            // screen.
            ProgramRun.waitFor(item[0] + "'s records", () -> (rows[0] = DataDimensionsTest.firstList(list.getWindow().getDecorView())) != null);
            // The list and detail texts are only printed to the test output, and nothing is
            // asserted on them.
            System.out.println("[" + item[0] + "] " + ProgramRun.shown(list.getWindow().getDecorView()));
            if (item[2] != null) {
                Activity detail = DataDimensionsTest.openFirstRow(rows[0], item[2]);
                System.out.println("[" + item[0] + " detail] " + ProgramRun.shown(detail.getWindow().getDecorView()));
            }
        }
        ProgramRun.tap(risk.findViewById(R.id.app_title_share));
        // The wait peeks rather than takes, so next() can still take the screenshot screen and
        // check its fromActivity extra.
        ProgramRun.waitFor("the screenshot page", () -> LoginTest.peekNext() != null);
        assertEquals("CompanyRiskEvaluatingActivity", ProgramRun.next(com.talnotra.skyeye.activity.ScreenShotActivity.class).getIntent().getStringExtra("fromActivity"));
    }

    @Test
    public void aCompanyWithNoRiskOffersTheSampleAndItsPageListsTheSamplesRows() {
        FirmDetailActivity firm = DataDimensionsTest.openCompany("星河电子", "深圳星河电子股份有限公司");
        Button button = firm.findViewById(R.id.risk_assess_btn);
        // With no risk, the button's text becomes 风险样例 once the page has loaded.
        ProgramRun.waitFor("the sample button", () -> "风险样例".contentEquals(button.getText()));
        logIn(firm, R.id.risk_assess_btn, "13800000001", "123456");
        ProgramRun.tap(button);
        CompanyRiskEvaluatingActivity sample = ProgramRun.next(CompanyRiskEvaluatingActivity.class);
        // The sample page opens with graph id 22822, not the company's own id.
        assertEquals(22822L, sample.getIntent().getLongExtra("mGraphid", 0));
        ListView rows = sample.findViewById(R.id.person_data_lv);
        ProgramRun.waitFor("the sample's rows", () -> rows.getChildCount() > 2);
        // the rows on the page, then those that 周边风险 scrolls to: each laid out with its words
        String seen = laidOut(rows);
        ProgramRun.tap(sample.findViewById(R.id.title_2));
        seen += laidOut(rows);
        for (String row : new String[]{"自身风险(2)", "法律诉讼 | 共1条", "行政处罚 | 共1条", "周边风险(2)",
                "经营异常（杭州云栖投资管理有限公司） | 共1条", "股权出质（杭州云栖投资管理有限公司） | 共1条"}) {
            assertTrue(row + " not in " + seen, seen.contains(row));
        }
    }

    @Test
    public void theDailyQuotaLeadsToTheVipPriceDialogAndTheVipQuotaToItsNotice() {
        FirmDetailActivity firm = DataDimensionsTest.openCompany("云帆", "上海云帆贸易有限公司");
        logIn(firm, R.id.risk_assess_btn, "13800000001", "123456");
        ProgramRun.tap(firm.findViewById(R.id.risk_assess_btn));
        CompanyRiskEvaluatingActivity risk = ProgramRun.next(CompanyRiskEvaluatingActivity.class);
        // overlimit3 for a user without VIP: the page is shaded and the VIP prices are offered
        ProgramRun.waitFor("the VIP price dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String dialog = ProgramRun.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("今日免费次数已达上限") && dialog.contains("了解VIP") && dialog.contains("立即开通"));
        PersonDetailTest.assertShaded(risk);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "了解VIP");
        assertEquals(IntroduceVipActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());
        assertTrue(risk.isFinishing());

        // overlimit10 (the VIP quota): the server's notice, and 我知道了 closes the page
        CompanyRiskEvaluatingActivity again = Robolectric.buildActivity(CompanyRiskEvaluatingActivity.class,
                new Intent(firm, CompanyRiskEvaluatingActivity.class).putExtra("mGraphid", 1001L)).setup().get();
        ProgramRun.settle();
        again.onSuccess(301, new Gson().fromJson("{\"state\":\"warn\",\"message\":\"\",\"special\":\"overlimit10\","
                + "\"vipMessage\":\"今日查询次数已用完\"}", CompanyRiskdetail.class));
        ProgramRun.settle();
        String notice = ProgramRun.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(notice, notice.contains("今日查询次数已用完"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        // Tapping 我知道了 closes the dialog and finishes the page.
        assertTrue(again.isFinishing());
    }

    /** Clicks the shown view whose text is exactly that. */
    static void clickText(View root, String text) {
        // Fails with the missing text when no visible view shows it exactly, and settles after the
        // click.
        View found = find(root, text);
        assertNotNull("nothing shows " + text, found);
        found.performClick();
        ProgramRun.settle();
    }

    /** What the list's laid-out rows with a size show, row by row. */
    private static String laidOut(ListView list) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getWidth() > 0 && row.getHeight() > 0) {
                seen.append(ProgramRun.shown(row)).append(" / ");
            }
        }
        return seen.toString();
    }

    /**
     * The search is depth first and returns the first matching TextView, comparing trimmed text
     * for exact equality. A view that is not VISIBLE hides its whole subtree, and null means
     * nothing matched.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
