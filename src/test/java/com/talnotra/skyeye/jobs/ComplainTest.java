/*
 * Opens company 1002's page through DataDimensionsTest.openCompany and taps its 纠错 entry. The form
 * gets the firm's name and id, counts the typed characters against 200, and refuses a text under
 * ten characters with a toast. A longer text with a phone number is posted, the result fragment
 * replaces the form's content, and its close button finishes the activity.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.talnotra.skyeye.FirmDetailComplainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.fragment.ComplainResultFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 纠错 on the company page: the complaint form, its length rule, the post and the result page. */
@RunWith(RobolectricTestRunner.class)
public class ComplainTest {

    @Before
    public void freshSingletons() throws ReflectiveOperationException {
        // Reuses DataDimensionsTest's reset of the static singletons, so this class starts from
        // the same fresh state.
        new DataDimensionsTest().freshSingletons();
    }

    @Test
    public void aShortTextIsRefusedAndAFilledFormIsTakenWithItsResultPage() {
        FirmDetailActivity firm = DataDimensionsTest.openCompany("云帆", "上海云帆贸易有限公司");
        ProgramRun.tap(firm.findViewById(R.id.ll_complain));
        FirmDetailComplainActivity form = ProgramRun.next(FirmDetailComplainActivity.class);
        assertEquals("上海云帆贸易有限公司", form.getIntent().getStringExtra("firm_name"));
        assertEquals(1002L, form.getIntent().getLongExtra("firm_id", 0));
        ProgramRun.settle();

        EditText content = form.findViewById(R.id.et_complain_content);
        content.setText("地址有误");
        // 地址有误 is four characters, so the counter reads 4 of the 200 allowed.
        assertEquals("4/200", ((TextView) form.findViewById(R.id.tv_complain_num)).getText().toString());
        ProgramRun.tap(form.findViewById(R.id.btn_complain_commit));
        // Four characters are under the ten-character minimum, so the commit is refused with this
        // toast and nothing is posted.
        assertTrue(ProgramRun.shown(ShadowToast.getLatestToast().getView()).contains("请填写必填项不少于10个字"));
        ProgramRun.settle();

        content.setText("注册地址已变更为上海市浦东新区世纪大道100号");
        ((EditText) form.findViewById(R.id.et_complain_address)).setText("13800000001");
        ProgramRun.tap(form.findViewById(R.id.btn_complain_commit));
        // The post is answered later; the form only swaps in ComplainResultFragment once the
        // answer has come back.
        ProgramRun.waitFor("the result page", () -> form.getSupportFragmentManager().findFragmentById(R.id.fl_content_v)
                instanceof ComplainResultFragment);
        Fragment result = form.getSupportFragmentManager().findFragmentById(R.id.fl_content_v);
        ProgramRun.tap(result.getView().findViewById(R.id.btn_complain_result_closed));
        // Closing the result page finishes the whole form activity, not just the fragment.
        assertTrue(form.isFinishing());
    }
}
