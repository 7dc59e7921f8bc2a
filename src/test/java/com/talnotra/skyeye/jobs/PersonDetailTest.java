/*
 * Opens a person's page, from the people tab or directly, and checks its counts, roles, its link
 * into a company page and the shade and price dialog shown over the daily limit. The tall h1600dp
 * screen lets the page lay out more rows without scrolling. tap and find search the view tree for
 * a TextView whose text equals the given one exactly, then click its nearest ancestor with a click
 * listener. assertShaded checks the shade's layout rather than its visibility alone.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A person's page, opened from the people tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PersonDetailTest {

    @Before
    public void freshStart() {
        // Each test starts from a fresh process state, so logins and limits from one test don't
        // carry into the next.
        ProgramRun.freshProcess();
    }

    @Test
    public void aHotPersonShowsTheirRolesAndPartnersAndOpensACompany() {
        MainActivity main = ProgramRun.startToMain();
        // The login runs before the people tab opens, so the tab loads as a logged-in user.
        LoginTest.logInFromMe(main, "13800000001", "123456");
        main.findViewById(R.id.tab2).performClick();
        Fragment boss = main.getSupportFragmentManager().findFragmentByTag("pageExploreBoss");
        // The tab's content loads asynchronously, so the first block is tapped only after a known
        // name has been shown.
        ProgramRun.waitFor("hot people", () -> ProgramRun.shown(boss.getView()).contains("张伟"));
        ProgramRun.tap(boss.getView().findViewById(R.id.information_click_block));
        PersonDetailActivity person = ProgramRun.next(PersonDetailActivity.class);
        View screen = person.getWindow().getDecorView();
        // The page is keyed by the hid extra set by the tapped block.
        assertEquals(2001L, person.getIntent().getLongExtra("hid", 0));
        // Waiting for the role counts ensures the rest of the page is filled before the whole
        // screen text is read once.
        ProgramRun.waitFor("the person's page", () -> ProgramRun.shown(screen).contains("作为法人(1)"));
        String shown = ProgramRun.shown(screen);
        assertTrue(shown, shown.contains("作为法人(1) | 作为股东(1) | 作为高管(0) | 合作伙伴(3)"));
        assertTrue(shown, shown.contains("张伟 | 介绍：北京星河科技有限公司创始人、董事长。"));
        assertTrue(shown, shown.contains("作为股东的企业(1)： | 深圳星河电子股份有限公司 | 存续 | 2亿人民币 | 2008-08-08 | 6000万 | 30%"));

        // The company name is a TextView inside a row, and tap climbs to that row's click
        // listener.
        tap(screen, "深圳星河电子股份有限公司");
        Intent company = ProgramRun.nextIntent();
        assertEquals(com.talnotra.skyeye.detail.company.FirmDetailActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(1003L, company.getLongExtra(person.getString(R.string.mGraphid), 0));
    }

    @Test
    public void overTheDailyLimitThePageIsShadedAndTheVipPricesOffered() {
        // This person and company are set up to be over the free daily limit, so the page opens
        // with the price dialog.
        PersonDetailActivity person = PersonRiskTest.personPage(2003L, 1003L);
        ProgramRun.waitFor("the price dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertShaded(person);
        String dialog = ProgramRun.shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("今日免费次数已达上限 | 开通VIP会员可继续使用 | 了解VIP | 立即开通"));
        assertTrue(dialog, dialog.contains("360.00"));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "了解VIP");
        assertEquals(com.talnotra.skyeye.activity.IntroduceVipActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());
        // Choosing the VIP intro leaves the person's page, which is finishing once the intro is
        // started.
        assertTrue(person.isFinishing());
    }

    /** The page's shade (over the daily limit) is shown, has a height, and is as tall as the page it covers. */
    static void assertShaded(android.app.Activity page) {
        // The height check against the parent means a shade that is shown but zero-sized or
        // shorter than the page fails.
        View shade = page.findViewById(R.id.shade_view);
        assertTrue("the shade covers the page", shade.isShown() && shade.getHeight() > 0 && shade.getHeight() == ((View) shade.getParent()).getHeight());
    }

    /** Taps the nearest clickable view around the one showing the text. */
    static void tap(View root, String text) {
        // Only exact text matches count, so a label inside a longer text is not found.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError(text + " is not shown");
        }
        // Climbs from the text view to the first ancestor that has a click listener, since rows
        // often take the click rather than the text itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        // Any non-VISIBLE view, INVISIBLE or GONE, stops the search of its whole subtree, so
        // hidden text is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        // Children are searched depth first in child order, and the first match wins.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
