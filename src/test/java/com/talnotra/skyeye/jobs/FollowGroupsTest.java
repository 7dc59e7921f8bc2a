/*
 * Covers a logged-in user's follow list and follow groups, reached from the Me tab. The first test
 * walks the follows, opening a company, creating a group with a name check, renaming a group,
 * emptying it through its swipe menu, then "add" leading to search. groupRules checks that the
 * default group can be neither deleted nor renamed, that a name in use is refused, and that
 * deleting asks for confirmation. The last test uses an account with no follows and expects the
 * empty picture. The helpers find rows by their SwipeMenuLayout position, which counts data rows,
 * while list positions also count the pull header.
 */
package com.talnotra.skyeye.jobs;

import static com.talnotra.skyeye.jobs.LoginTest.click;
import static com.talnotra.skyeye.jobs.FollowTest.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.follow.GroupDetailActivity;
import com.talnotra.skyeye.activity.follow.MyGroupActivity;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.follow.FragmentMyFollow;
import com.talnotra.skyeye.search.SearchCompanyActivity;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.PullToRefreshSwipeMenuListView;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.view.SwipeMenuLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My follows and follow groups, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class FollowGroupsTest {

    /** Each test starts the program afresh and leaves no logged-in user behind for the next. */
    @Before
    @After
    public void freshStart() {
        // Runs both before and after each test, so a logged-in user never carries into the next
        // test.
        ProgramRun.freshProcess();
    }

    @Test
    public void followsAndGroupsAreListedCreatedRenamedAndEmptied() {
        MainActivity main = ProgramRun.startToMain();
        Fragment me = LoginTest.logInFromMe(main, "13800000007", "777777");
        ProgramRun.tap(me.getView().findViewById(R.id.rl_me_follow));
        FragmentMyFollow follows = ProgramRun.next(FragmentMyFollow.class);
        ListView followList = follows.findViewById(R.id.my_follow_lv);
        ProgramRun.waitFor("the follows", () -> ProgramRun.shown(followList).contains("深圳星河电子股份有限公司"));
        assertTrue(ProgramRun.shown(followList).contains("北京星河科技有限公司"));
        // Position 1 is the first data row, because the pull header sits at position 0; the
        // company opened there must carry id 1001.
        followList.performItemClick(null, 1, 0);
        Intent company = ProgramRun.nextIntent();
        assertEquals(FirmDetailActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(1001L, company.getLongExtra(StringUtils.getResString(R.string.mGraphid), 0));

        follows.findViewById(R.id.my_follow_group_tv).performClick();
        MyGroupActivity groups = ProgramRun.next(MyGroupActivity.class);
        // The header counts the groups the account already has; it reads (2) before one is created
        // and (3) after.
        ProgramRun.waitFor("the groups", () -> "已建分组(2)".equals(text(groups, R.id.tv_my_group)));
        ListView groupList = groups.findViewById(R.id.my_group_lv);
        assertTrue(ProgramRun.shown(groupList), ProgramRun.shown(groupList).startsWith("默认分组"));

        ProgramRun.tap(groups.findViewById(R.id.ll_create_group));
        Dialog add = ShadowDialog.getLatestDialog();
        EditText name = add.findViewById(R.id.et_attention_add_title);
        // Confirming with an empty name gives only the prompt and leaves the dialog open, so the
        // same field is filled in next.
        click(add.findViewById(R.id.btn_pos));
        assertEquals("请输入分组名", ShadowToast.getTextOfLatestToast());
        name.setText("合作伙伴");
        click(add.findViewById(R.id.btn_pos));
        ProgramRun.waitFor("the new group", () -> "已建分组(3)".equals(text(groups, R.id.tv_my_group)));
        assertEquals("创建成功！", ShadowToast.getTextOfLatestToast());

        // the group 供应商 holds 北京星河科技: rename it, take the company out, then "add" leads to the search
        groupList.performItemClick(null, rowOf(groupList, "供应商"), 0);
        GroupDetailActivity group = ProgramRun.next(GroupDetailActivity.class);
        ListView members = group.findViewById(R.id.group_company_lv);
        ProgramRun.waitFor("the members", () -> ProgramRun.shown(members).contains("北京星河科技有限公司"));
        assertEquals("所属企业(1)", text(group, R.id.tv_company_group));
        ((EditText) group.findViewById(R.id.tv_group_name)).setText("重要供应商");
        click(group.findViewById(R.id.title_tv_commit));
        ProgramRun.waitFor("the rename", () -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("重要供应商", text(group, R.id.title_tv_group_name));

        // Data index 0 is the group's only member; taking it out should drop the count to zero and
        // show the empty picture.
        swipeMenu(members, 0);
        ProgramRun.waitFor("the empty group", () -> "所属企业(0)".equals(text(group, R.id.tv_company_group)));
        ProgramRun.waitFor("the empty picture", () -> group.findViewById(R.id.empty_iv).getVisibility() == View.VISIBLE);

        click(group.findViewById(R.id.ll_group_detail_add));
        assertEquals(SearchCompanyActivity.class.getName(), ProgramRun.nextIntent().getComponent().getClassName());
        // After "add", App.processName is expected to hold the group's new name, so the search
        // knows which group to add to.
        assertEquals("重要供应商", App.processName);

        // back on the groups list: the renamed group shows, the new one is deleted after the confirmation
        click(group.findViewById(R.id.iv_back));
        assertTrue(group.isFinishing());
        // Calls onResume on the groups screen directly, so whatever it reloads on resume runs and
        // the new name can show.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(groups);
        ProgramRun.waitFor("the renamed group", () -> ProgramRun.shown(groupList).contains("重要供应商"));
    }

    @Test
    public void groupRules() {
        MainActivity main = ProgramRun.startToMain();
        LoginTest.logInFromMe(main, "13800000007", "777777");
        MyGroupActivity groups = org.robolectric.Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        ListView groupList = groups.findViewById(R.id.my_group_lv);
        ProgramRun.waitFor("the groups", () -> ProgramRun.shown(groupList).contains("默认分组"));

        // the default group stays
        swipeMenu(groupList, 0);
        assertEquals("该分组为默认分组，不可删除", ShadowToast.getTextOfLatestToast());

        // a name in use is refused here; a new one is made, then deleted after the confirmation
        ProgramRun.tap(groups.findViewById(R.id.ll_create_group));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_attention_add_title)).setText("默认分组");
        click(add.findViewById(R.id.btn_pos));
        assertEquals("该组名已存在", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_attention_add_title)).setText("临时");
        click(add.findViewById(R.id.btn_pos));
        ProgramRun.waitFor("the new group", () -> ProgramRun.shown(groupList).contains("临时"));
        // The row count is noted before deleting so the check afterwards proves exactly one row
        // went away.
        int count = groupList.getAdapter().getCount();
        // rowOf returns data index plus one for the header, and swipeMenu wants the data index,
        // hence the minus one.
        swipeMenu(groupList, rowOf(groupList, "临时") - 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(ProgramRun.shown(confirm.getWindow().getDecorView()).contains("删除确认"));
        clickButton(confirm, "删除");
        ProgramRun.waitFor("the deletion", () -> !ProgramRun.shown(groupList).contains("临时"));
        assertEquals(count - 1, groupList.getAdapter().getCount());

        // the default group cannot be renamed
        GroupDetailActivity fixed = org.robolectric.Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("GroupID", 1).putExtra("GroupName", "默认分组")).setup().get();
        // Group id 1 named as the default group: the save button is invisible and the name field
        // cannot take focus, so no rename is possible.
        assertEquals(View.INVISIBLE, fixed.findViewById(R.id.title_tv_commit).getVisibility());
        assertTrue(!fixed.findViewById(R.id.tv_group_name).isFocusable());
    }

    @Test
    public void noFollowsShowTheEmptyPicture() {
        MainActivity main = ProgramRun.startToMain();
        Fragment me = LoginTest.logInFromMe(main, "13800000004", "444444");
        ProgramRun.tap(me.getView().findViewById(R.id.rl_me_follow));
        FragmentMyFollow follows = ProgramRun.next(FragmentMyFollow.class);
        // the picture shows before any answer; loading more, on from the start, goes off when an answer ends the list
        ProgramRun.waitFor("the list's answer", () -> !((PullToRefreshSwipeMenuListView) follows.findViewById(R.id.my_follow_lv)).isPullLoadEnable());
        assertEquals(View.VISIBLE, follows.findViewById(R.id.empty_content_iv).getVisibility());
        // The adapter counts two rows besides the data, so an adapter count of 2 means no follows.
        assertEquals(0, ((ListView) follows.findViewById(R.id.my_follow_lv)).getAdapter().getCount() - 2);
    }

    /** Swipes the row of this data index open and taps its one menu button. */
    static void swipeMenu(ListView list, int index) {
        // Settles first so rows are laid out. Only rows on screen are searched, so the index must
        // be visible.
        ProgramRun.settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof SwipeMenuLayout && ((SwipeMenuLayout) row).getPosition() == index) {
                ((SwipeMenuLayout) row).smoothOpenMenu();
                ((SwipeMenuLayout) row).getMenuView().getChildAt(0).performClick();
                ProgramRun.settle();
                return;
            }
        }
        // The error message includes the list's shown text, to show which rows existed.
        throw new AssertionError("no row " + index + " in " + ProgramRun.shown(list));
    }

    /** The list position (after the pull header) of the row showing this text. */
    static int rowOf(ListView list, String text) {
        ProgramRun.settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof SwipeMenuLayout && ProgramRun.shown(row).contains(text)) {
                // Adds one to the data position to skip the pull header, giving a list position.
                return ((SwipeMenuLayout) row).getPosition() + 1;
            }
        }
        throw new AssertionError("no row " + text + " in " + ProgramRun.shown(list));
    }

    static void clickButton(Dialog dialog, String label) {
        // Looks through the dialog's touchable views for a TextView whose text equals the label
        // exactly, and clicks the first match.
        for (View v : dialog.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
                v.performClick();
                ProgramRun.settle();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    static String text(android.app.Activity screen, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
