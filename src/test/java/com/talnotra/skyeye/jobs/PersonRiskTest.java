/*
 * Checks a person's risk assessment screen, reached from their page, as a sample for a person
 * without risks, and as a redirect to login without one. personPage logs in from the Me tab and
 * then builds PersonDetailActivity directly with hid and cid extras, which
 * RiskEvaluatingPersonActivity receives in turn. The risk list's adapter holds a title row at
 * position 0 with the risk rows after it, so the tests count 3 for two risks and click children 1
 * and 2.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.datadimension.risk.person.RiskEvaluatingPersonActivity;
import com.talnotra.skyeye.detail.datadimension.risk.risk_dishonest.RiskDishonestListActivity;
import com.talnotra.skyeye.detail.datadimension.risk.risk_executed_person.RiskExecutedPersonActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A person's risk assessment, from their page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PersonRiskTest {

    @Before
    public void freshStart() {
        // A fresh process per test keeps login state from one test out of the next.
        ProgramRun.freshProcess();
    }

    /** The person's page about that company, opened by the stand-in's user logged in from the Me tab. */
    static PersonDetailActivity personPage(long hid, long cid) {
        // The login must happen before the page is built, because the page reads the logged-in
        // state when it loads.
        LoginTest.logInFromMe(ProgramRun.startToMain(), "13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonDetailActivity.class).putExtra("hid", hid).putExtra("cid", cid);
        return Robolectric.buildActivity(PersonDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aPersonsRelatedRisksListAndOpenTheirScreens() {
        PersonDetailActivity person = personPage(2004L, 1004L);
        ProgramRun.waitFor("the person's page", () -> ProgramRun.shown(person.getWindow().getDecorView()).contains("作为法人(1)"));
        assertEquals(View.VISIBLE, person.findViewById(R.id.risk_rl).getVisibility());
        // The count is read from the person's page so it can be compared with the risk screen's
        // title below.
        String riskCount = ((TextView) person.findViewById(R.id.relative_count)).getText().toString();
        ProgramRun.tap(person.findViewById(R.id.risk_assess_btn));
        RiskEvaluatingPersonActivity risk = ProgramRun.next(RiskEvaluatingPersonActivity.class);
        assertEquals(2004L, risk.getIntent().getLongExtra("hid", 0));
        assertEquals(1004L, risk.getIntent().getLongExtra("cid", 0));
        ListView list = risk.findViewById(R.id.person_risk_result_lv);
        // A count of 3 is the title row plus the two risk rows.
        ProgramRun.waitFor("the risks", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Frames lay the list out so getChildAt returns the rows used below.
        SearchCompaniesTest.frames();
        // the risk block counts the risks its risk page counts in its title
        assertEquals("自身风险(" + riskCount + "):", ((TextView) risk.findViewById(R.id.popup_bar_title)).getText().toString());
        assertTrue(ProgramRun.shown(list).contains("共1条 | 被执行人（杭州绿源农业发展有限公司） | 共1条 | 失信信息（杭州绿源农业发展有限公司）"));

        list.performItemClick(list.getChildAt(1), 1, 0);
        RiskExecutedPersonActivity executed = ProgramRun.next(RiskExecutedPersonActivity.class);
        // The item id extra is read through get() and String.valueOf, so the check passes whatever
        // numeric or string type the extra has.
        assertEquals("9002", String.valueOf(executed.getIntent().getExtras().get("risk_list_item_id")));
        ProgramRun.waitFor("the executed record", () -> ProgramRun.shown(executed.getWindow().getDecorView())
                .contains("(2020)浙0110执1234号 | 2020-03-01 | 500000 | 杭州市余杭区人民法院 | 杭州绿源农业发展有限公司"));
        // The second risk row opens a different screen, the dishonest list, so only its intent is
        // checked.
        list.performItemClick(list.getChildAt(2), 2, 0);
        assertEquals(RiskDishonestListActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());

        ProgramRun.tap(risk.findViewById(R.id.app_title_save_pic));
        // The screenshot screen is started asynchronously, so the next started intent is polled
        // until it names that screen.
        ProgramRun.waitFor("the screenshot page", () -> {
            Intent shot = ProgramRun.nextIntent();
            return shot != null && com.talnotra.skyeye.activity.ScreenShotActivity.class.getName().equals(shot.getComponent().getClassName());
        });
    }

    @Test
    public void aPersonWithoutRisksOpensTheSampleAndItsRowsShow() {
        PersonDetailActivity person = personPage(2002L, 1002L);
        TextView sample = person.findViewById(R.id.risk_assess_btn);
        // With no risks of their own, the button's label changes to the sample text once the page
        // has loaded.
        ProgramRun.waitFor("the sample button", () -> "风险样例".equals(sample.getText().toString()));
        ProgramRun.tap(sample);
        RiskEvaluatingPersonActivity risk = ProgramRun.next(RiskEvaluatingPersonActivity.class);
        // The risk screen opens for the sample's own hid, not for the person whose page was
        // tapped.
        assertEquals(2277041716L, risk.getIntent().getLongExtra("hid", 0));
        ListView list = risk.findViewById(R.id.person_risk_result_lv);
        ProgramRun.waitFor("the sample's risks", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        SearchCompaniesTest.frames();
        assertEquals("自身风险(2):", ((TextView) risk.findViewById(R.id.popup_bar_title)).getText().toString());
        String[] titles = {"经营异常（杭州云栖投资管理有限公司）", "股权出质（杭州云栖投资管理有限公司）"};
        // Rows 1 and 2 follow the title row; each must be shown with a real size, not only hold
        // the right text.
        for (int i = 1; i <= 2; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_title_tv);
            assertEquals(titles[i - 1], title.getText().toString());
            assertTrue(titles[i - 1] + " has no size", title.isShown() && title.getWidth() > 0 && title.getHeight() > 0);
        }
    }

    @Test
    public void withoutLoginTheRiskScreenSendsToLogin() {
        // No login is made here, so the screen is built directly with hid, cid and aboutName as a
        // page would send them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiskEvaluatingPersonActivity.class)
                .putExtra("hid", 2004L).putExtra("cid", 1004L).putExtra("aboutName", "刘洋");
        RiskEvaluatingPersonActivity risk = Robolectric.buildActivity(RiskEvaluatingPersonActivity.class, intent).setup().get();
        ProgramRun.waitFor("the login screen", () -> {
            Intent next = ProgramRun.nextIntent();
            return next != null && com.talnotra.skyeye.LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Besides sending to login, the screen closes itself.
        assertTrue(risk.isFinishing());
    }
}
