/*
 * Checks the feedback page and the contact page reached from the Me tab. The first test sends with
 * no content and expects a prompt while the page stays open, then fills content and email, waits
 * for the page to close and expects a thanks message. It then opens the contact page and checks
 * its version text and the dial and mail intents fired by its two rows. The second test shows that
 * whitespace-only content gets past the page's own check and is refused by the server. toastText
 * reads the latest toast whether its text is set directly or only shown in a custom view.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Toast;

import com.talnotra.skyeye.FeedBackPage;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.ContactUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback sent from the Me tab to the stand-in; the contact page's dial and mail intents. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackContactTest {

    @Before
    public void freshStart() {
        // Each test starts from a fresh program state, so toasts and intents from one test do not
        // satisfy the next.
        ProgramRun.freshProcess();
    }

    @Test
    public void feedbackFromTheMeTabReachesTheServerAndContactOpensDialerAndMail() {
        MainActivity main = ProgramRun.startToMain();
        Fragment me = LoginTest.meTab(main);
        ProgramRun.tap(me.getView().findViewById(R.id.rl_opinion));
        FeedBackPage feedback = ProgramRun.next(FeedBackPage.class);

        ProgramRun.tap(feedback.findViewById(R.id.tv_send));
        // An empty send is stopped on the page itself: the prompt shows and the page stays open.
        assertEquals("请输入反馈内容", toastText());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.input_content)).setText("搜索结果希望能按成立日期排序");
        ((EditText) feedback.findViewById(R.id.input_email)).setText("user@mail.example");
        ProgramRun.tap(feedback.findViewById(R.id.tv_send));
        // Sending is asynchronous; the page finishes only once the answer arrives, so finishing is
        // the sign to wait for.
        ProgramRun.waitFor("the answer", feedback::isFinishing);
        assertEquals("感谢您的反馈", toastText());

        ProgramRun.tap(me.getView().findViewById(R.id.rl_contact));
        ContactUsActivity contact = ProgramRun.next(ContactUsActivity.class);
        assertTrue(ProgramRun.shown(contact.findViewById(R.id.verson_tv)).startsWith("Example App V"));
        LoginTest.click(contact.findViewById(R.id.contact_ll_phone));
        Intent dial = ProgramRun.nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Dialing only fills in the number, with ACTION_DIAL and a tel: URI, rather than placing
        // the call.
        assertEquals("tel:400-123-4567", dial.getDataString());
        LoginTest.click(contact.findViewById(R.id.contact_ll_email));
        Intent mail = ProgramRun.nextIntent();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@company.example", mail.getDataString());
    }

    @Test
    public void blankFeedbackPassesTheFormButTheServerRefusesIt() {
        FeedBackPage feedback = Robolectric.buildActivity(FeedBackPage.class).setup().get();
        ((EditText) feedback.findViewById(R.id.input_content)).setText("   ");
        ProgramRun.tap(feedback.findViewById(R.id.tv_send));
        // Polls for the server's exact refusal text, because that toast comes only after the
        // request returns.
        ProgramRun.waitFor("the server's message", () -> "反馈内容不能为空".equals(toastText()));
        assertFalse(feedback.isFinishing());
    }

    /** The latest toast's text, also of the code's own toasts that carry it in their view. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built from a custom view has no text of its own, so the text shown in its view
        // is used instead, with one trailing " |" removed.
        return text != null ? text : ProgramRun.shown(toast.getView()).replaceAll(" \\|$", "");
    }
}
