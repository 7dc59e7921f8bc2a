/*
 * Drives a logged-in user through following a company from its page into a newly created group,
 * then unfollowing it. The follow and cancel buttons are checked at each step and again on
 * reopened pages. The static helpers are shared with other tests: openCompanyLoggedIn builds the
 * start state, groupDialog waits for the latest dialog to hold a filled group list, and groupRows
 * flattens its titles into one " | "-joined string that groupRowsOf turns into a wait condition.
 * toastShown reads the latest toast either as plain text or from its custom view. Results are read
 * through ProgramRun waits because the follow and group answers arrive after the taps return.
 */
package com.talnotra.skyeye.jobs;

import static com.talnotra.skyeye.jobs.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Follow a company into a group from its page, then unfollow it. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    /** Each test starts the program afresh and leaves no logged-in user behind for the next. */
    @Before
    @After
    public void freshStart() {
        ProgramRun.freshProcess();
    }

    @Test
    public void followIntoANewGroupThenUnfollow() {
        // The page starts unfollowed: the follow button is visible and cancel is not, which the
        // two checks confirm before any state changes.
        FirmDetailActivity firm = openCompanyLoggedIn("13800000006", "666666", "星河科技");
        assertEquals(View.VISIBLE, firm.findViewById(R.id.bottom_rl_follow).getVisibility());
        assertFalse("a company nobody follows offers no cancel", firm.findViewById(R.id.bottom_rl_cancel_follow).isShown());

        // Tapping follow opens the group chooser; only the default group exists yet, so the
        // flattened rows are a single title with no separator.
        ProgramRun.tap(firm.findViewById(R.id.bottom_rl_follow));
        Dialog groups = groupDialog();
        assertEquals("默认分组", groupRows(groups));

        click(groups.findViewById(R.id.tv_add_attention_item));
        // The add-group dialog is now the latest dialog, so it is fetched before any other dialog
        // opens; its view ids are reused for all three attempts below.
        Dialog add = ShadowDialog.getLatestDialog();
        // Confirming with an empty name is refused by a toast and keeps the dialog open.
        click(add.findViewById(R.id.btn_pos));
        assertEquals("请输入分组名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_attention_add_title)).setText("默认分组");
        click(add.findViewById(R.id.btn_pos));
        // A name equal to an existing group is refused too; toastShown reads the text whether the
        // toast is plain or drawn in a custom view.
        assertEquals("该组名已存在", toastShown());
        ((EditText) add.findViewById(R.id.et_attention_add_title)).setText("客户");
        click(add.findViewById(R.id.btn_pos));
        // A valid name returns to the chooser, fetched again; waiting on the exact string also
        // fixes the order, the default group first and the new one second.
        groups = groupDialog();
        ProgramRun.waitFor("the new group", groupRowsOf(groups, "默认分组 | 客户"));

        RecyclerView list = groups.findViewById(R.id.rec_attention_content);
        // Child 1 is the new group's row, following the order just checked; choosing it and
        // confirming sends the follow into that group.
        click(list.getChildAt(1));
        click(groups.findViewById(R.id.btn_pos));
        ProgramRun.waitFor("the follow", () -> "关注成功".equals(toastShown()));
        // After the success toast the page swaps its buttons: follow becomes GONE and cancel is
        // shown.
        assertEquals(View.GONE, firm.findViewById(R.id.bottom_rl_follow).getVisibility());
        assertTrue(firm.findViewById(R.id.bottom_rl_cancel_follow).isShown());

        // the stand-in keeps it: the page opened again shows the company followed, the group holds it
        FirmDetailActivity again = CompanyDetailTest.openCompany("星河科技");
        // A new page reads the follow state anew, so the cancel button appearing here shows the
        // follow outlived the first page.
        ProgramRun.waitFor("the follow state", () -> again.findViewById(R.id.bottom_rl_cancel_follow).isShown());
        ProgramRun.tap(again.findViewById(R.id.bottom_rl_cancel_follow));
        ProgramRun.waitFor("the unfollow", () -> "取消关注成功".equals(toastShown()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.bottom_rl_follow).getVisibility());
        // A third page confirms the unfollow is kept as well, not only redrawn on the page that
        // sent it.
        FirmDetailActivity third = CompanyDetailTest.openCompany("星河科技");
        assertEquals(View.VISIBLE, third.findViewById(R.id.bottom_rl_follow).getVisibility());
    }

    /** Logs in from the Me tab, then opens the company found by the home search. */
    static FirmDetailActivity openCompanyLoggedIn(String phone, String password, String keyword) {
        MainActivity main = ProgramRun.startToMain();
        LoginTest.logInFromMe(main, phone, password);
        FirmDetailActivity firm = CompanyDetailTest.openCompany(keyword);
        ProgramRun.settle();
        return firm;
    }

    /**
     * Returns the latest dialog once it holds the group list, is showing and has a titled row;
     * callers must open the chooser first.
     */
    static Dialog groupDialog() {
        ProgramRun.waitFor("the group dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rec_attention_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Rows must exist and at least one must carry a title, so an empty string from groupRows
        // keeps the wait going.
        ProgramRun.waitFor("the groups", () -> ((RecyclerView) dialog.findViewById(R.id.rec_attention_content)).getChildCount() > 0
                && !groupRows(dialog).isEmpty());
        return dialog;
    }

    /**
     * Wrapping the comparison in a BooleanSupplier lets waitFor re-read the rows on every try
     * instead of comparing one snapshot.
     */
    static java.util.function.BooleanSupplier groupRowsOf(Dialog dialog, String rows) {
        return () -> rows.equals(groupRows(dialog));
    }

    /**
     * Joins the title of each attached row in screen order, skipping children without a title
     * view; rows 默认分组 and 客户 give "默认分组 | 客户". Only children currently laid out are read.
     */
    static String groupRows(Dialog dialog) {
        RecyclerView list = dialog.findViewById(R.id.rec_attention_content);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_attention_item_title);
            if (title != null) {
                // The separator goes only before the second and later titles, since out is empty
                // until the first append.
                out.append(out.length() > 0 ? " | " : "").append(title.getText());
            }
        }
        return out.toString();
    }

    /** The latest toast's text, plain or drawn in the app's own toast view. */
    static String toastShown() {
        Toast toast = ShadowToast.getLatestToast();
        // No toast shown at all yields null.
        if (toast == null) {
            return null;
        }
        // Plain text is used when the toast has no custom view or carries non-empty text;
        // otherwise the custom view is rendered through ProgramRun.shown, every " |" is removed
        // and the ends trimmed.
        return toast.getView() == null || ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().isEmpty()
                ? ShadowToast.getTextOfLatestToast() : ProgramRun.shown(toast.getView()).replace(" |", "").trim();
    }
}
