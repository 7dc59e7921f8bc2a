/*
 * Covers the Me tab's user card and the profile screen, run under Robolectric. Each test logs in
 * through the LoginTest helpers and opens the profile from the card. The nickname, company, duty
 * and industry fields are edited either in a text editor or in a wheel dialog. A second profile
 * screen then shows the values were kept. The avatar menu is walked for both the gallery and the
 * camera, and the crop screen's result is handed back to the profile. openEditor stores the
 * editor's start request in the static field asked, and save later reads it, so each edit must
 * call them in that order.
 */
package com.talnotra.skyeye.jobs;

import static com.talnotra.skyeye.jobs.LoginTest.click;
import static com.talnotra.skyeye.jobs.LoginTest.logInFromMe;
import static com.talnotra.skyeye.jobs.LoginTest.peekNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.ClickPhoto;
import com.talnotra.skyeye.activity.PersonItemDetailActivity;
import com.talnotra.skyeye.activity.PersonMessageActivity;
import com.talnotra.skyeye.activity.customperson.CropActivity;
import com.talnotra.skyeye.widget.wheelview.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Me tab's user card, the profile screen, its four fields and the avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Each test starts the program afresh and leaves no logged-in user behind for the next. */
    @Before
    @After
    public void freshStart() {
        ProgramRun.freshProcess();
    }

    @Test
    public void profileFieldsAreEditedAndKeptByTheServer() {
        MainActivity main = ProgramRun.startToMain();
        Fragment me = logInFromMe(main, "13800000004", "444444");
        // The card text is produced by the user-info request. Waiting for it makes sure that
        // request has finished before the card is tapped.
        ProgramRun.waitFor("the user card", () -> ProgramRun.shown(me.getView()).contains("过期用户 | 你的VIP已过期"));
        ProgramRun.tap(me.getView().findViewById(R.id.iv_haslogin));
        // ProgramRun.next is used here to get the profile screen that the tap started.
        PersonMessageActivity profile = ProgramRun.next(PersonMessageActivity.class);
        // The nickname is read from the view with id tv_version. Waiting until it shows the card's
        // user type means the profile data has been loaded.
        ProgramRun.waitFor("the profile", () -> text(profile, R.id.tv_version).equals("过期用户"));
        // The company row starts with the empty-field text, so the edit below is a real change.
        assertEquals("未填写", text(profile, R.id.tv_company));

        editText(profile, R.id.rl_person_nickname, "修改昵称", "星河小王");
        assertEquals("星河小王", text(profile, R.id.tv_version));
        editText(profile, R.id.rl_person_company, "修改公司", "北京星河科技有限公司");
        assertEquals("北京星河科技有限公司", text(profile, R.id.tv_company));
        // The wheel is moved to position 2, and the duty row is then expected to read "工程师".
        // Position 1 on the industry wheel is expected to give "金融".
        editWheel(profile, R.id.rl_person_duty, "修改职务", 2);
        assertEquals("工程师", text(profile, R.id.tv_duty));
        editWheel(profile, R.id.rl_person_industry, "修改行业", 1);
        assertEquals("金融", text(profile, R.id.tv_industry));

        // This builds a new profile screen with a full setup. Its fields are loaded on their own
        // and do not share views with the first screen, so they show what was kept.
        PersonMessageActivity again = Robolectric.buildActivity(PersonMessageActivity.class).setup().get();
        ProgramRun.waitFor("the kept profile", () -> text(again, R.id.tv_version).equals("星河小王"));
        // The three fields are joined with spaces, so a single failure message shows all of them
        // together.
        assertEquals("北京星河科技有限公司 工程师 金融",
                text(again, R.id.tv_company) + " " + text(again, R.id.tv_duty) + " " + text(again, R.id.tv_industry));
    }

    @Test
    public void aPickedAvatarIsCroppedUploadedAndShown() throws Exception {
        MainActivity main = ProgramRun.startToMain();
        Fragment me = logInFromMe(main, "13800000004", "444444");
        ProgramRun.tap(me.getView().findViewById(R.id.iv_haslogin));
        PersonMessageActivity profile = ProgramRun.next(PersonMessageActivity.class);

        // The gallery pick is first answered with RESULT_OK and an Intent that has no data. This
        // must give the failure toast and must not open the crop screen.
        chooseFromAvatarMenu(profile, "从相册选择图片");
        // The pick request is kept so that both answers below can be delivered against it.
        Intent pick = peekNext();
        assertEquals(Intent.ACTION_PICK, ProgramRun.nextIntent().getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertEquals("图片选择失败", ShadowToast.getTextOfLatestToast());

        // This writes a real 600x400 PNG to external storage, so the URI in the second answer
        // points to a file that can be decoded.
        File picture = new File(Environment.getExternalStorageDirectory(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The crop request is kept so its result can later be returned to the profile screen.
        Intent cropAsked = peekNext();
        CropActivity crop = ProgramRun.next(CropActivity.class);
        ProgramRun.tap(crop.findViewById(R.id.bt_person_item));
        ProgramRun.waitFor("the upload", () -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // After the upload, the cropped image must be present as a non-empty photo/cache.png in
        // external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "photo/cache.png").length() > 0);
        // The main looper is advanced by one second before the check that the crop screen is
        // finishing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(crop.isFinishing());

        // The crop screen's own result is delivered to the profile against the request it was
        // started with. Resuming the profile afterwards runs its resume work before the menu is
        // opened again.
        shadowOf(profile).receiveResult(cropAsked, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(profile);
        ProgramRun.settle();
        chooseFromAvatarMenu(profile, "查看大图");
        ClickPhoto photo = ProgramRun.next(ClickPhoto.class);
        // The large view is passed the avatar URL under the PATH extra. Here it is built from the
        // logged-in phone number.
        assertEquals("https://static.example/head/13800000004.png", photo.getIntent().getStringExtra("PATH"));
    }

    @Test
    public void theCamerasPictureReachesTheCropScreen() throws Exception {
        // External storage is marked mounted before the app starts, so any check of its state
        // finds it available.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = ProgramRun.startToMain();
        Fragment me = logInFromMe(main, "13800000004", "444444");
        me.getView().findViewById(R.id.iv_haslogin).performClick();
        PersonMessageActivity profile = ProgramRun.next(PersonMessageActivity.class);
        chooseFromAvatarMenu(profile, "拍照");
        Intent capture = ProgramRun.nextIntent();
        // The capture request must carry EXTRA_OUTPUT. The picture is written to that URI, through
        // the profile's content resolver, before the result comes back.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera app writes its picture where it is asked to
        try (java.io.OutputStream out = profile.getContentResolver().openOutputStream(capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result data is null, as it usually is when EXTRA_OUTPUT was given. The app has to
        // find the picture through the URI it handed out.
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, null);
        CropActivity crop = ProgramRun.next(CropActivity.class);
        assertTrue("the crop screen holds the picture", !crop.isFinishing());
    }

    @Test
    public void theUserCardShowsVipDaysMediaUsersAndLoggedOut() {
        MainActivity main = ProgramRun.startToMain();
        Fragment me = LoginTest.meTab(main);
        // When logged out, the login prompt is visible and the user-type line is hidden. Tapping
        // the avatar starts the login screen, which is checked by class name.
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.tv_jump_login).getVisibility());
        assertEquals(View.GONE, me.getView().findViewById(R.id.tv_user_type).getVisibility());
        ProgramRun.tap(me.getView().findViewById(R.id.iv_haslogin));
        assertEquals("com.talnotra.skyeye.LoginActivity", ProgramRun.nextIntent().getComponent().getClassName());

        logInFromMe(main, "13800000002", "888888");
        // This account's card shows a VIP with days left. Its button offers a renewal, and its
        // order count is 1.
        ProgramRun.waitFor("the VIP card", () -> ProgramRun.shown(me.getView()).contains("VIP用户 | 剩余天数: 200天"));
        assertEquals("续费VIP", text(me.getView(), R.id.btn_become_vip));
        assertEquals("1", text(me.getView(), R.id.tv_indent_count));

        com.talnotra.skyeye.utils.AppPreferences.getInstance().logout(); // a user logs out before another logs in
        // The program is restarted after the logout, so the second login runs in a new main
        // screen. me2 is read from that screen, because the old fragment belongs to the main
        // screen that was dropped.
        ProgramRun.freshProcess();
        main = ProgramRun.startToMain();
        Fragment me2 = logInFromMe(main, "13800000003", "666666");
        ProgramRun.waitFor("the media card", () -> ProgramRun.shown(me2.getView()).contains("媒体用户 | 媒体用户"));
        // A media user is not a VIP, so the button offers to become one.
        assertEquals("成为VIP", text(me2.getView(), R.id.btn_become_vip));
    }

    /** Opens the editor of one field, types the new value and saves; the profile screen gets it back. */
    private static void editText(PersonMessageActivity profile, int row, String title, String value) {
        PersonItemDetailActivity editor = openEditor(profile, row, title);
        EditText input = editor.findViewById(R.id.person_edt);
        input.setText(value);
        save(profile, editor);
    }

    /**
     * Works like editText, except the value is chosen on a wheel. The dialog is waited for because
     * it may appear after the editor opens. After the wheel is set to position, the confirm button
     * fills the editor, and save then runs as usual.
     */
    private static void editWheel(PersonMessageActivity profile, int row, String title, int position) {
        PersonItemDetailActivity editor = openEditor(profile, row, title);
        ProgramRun.waitFor("the wheel", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.id_content)).setCurrentItem(position);
        ProgramRun.tap(wheel.findViewById(R.id.btn_confirm_content));
        save(profile, editor);
    }

    /**
     * This holds the start request of the editor that is open now. openEditor writes it and save
     * reads it, and it is shared across all tests in this class.
     */
    private static Intent asked;

    /**
     * Taps the row and stores the started request in asked before taking the editor. It then
     * checks the editor's title, so a row that opens the wrong editor fails here instead of
     * failing at save.
     */
    private static PersonItemDetailActivity openEditor(PersonMessageActivity profile, int row, String title) {
        ProgramRun.tap(profile.findViewById(row));
        asked = peekNext();
        PersonItemDetailActivity editor = ProgramRun.next(PersonItemDetailActivity.class);
        assertEquals(title, text(editor, R.id.presonage_message_title));
        return editor;
    }

    /**
     * Taps save and waits for the success toast. It then advances the looper by 1200 ms before
     * checking that the editor is finishing. The editor's result code and data are delivered to
     * the profile against asked. The toasts are reset last, so the next save's wait cannot match
     * this save's toast straight away.
     */
    private static void save(PersonMessageActivity profile, PersonItemDetailActivity editor) {
        click(editor.findViewById(R.id.person_save));
        ProgramRun.waitFor("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertTrue(editor.isFinishing());
        shadowOf(profile).receiveResult(asked, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        ShadowToast.reset();
    }

    /**
     * Taps the avatar row and takes the newest dialog as the menu. It clicks the first row whose
     * button text equals item. If no row matches, it fails with an AssertionError that names item.
     */
    private static void chooseFromAvatarMenu(PersonMessageActivity profile, String item) {
        ProgramRun.tap(profile.findViewById(R.id.rl_personage_head));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu);
        ViewGroup rows = menu.findViewById(R.id.common_dialog_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView button = rows.getChildAt(i).findViewById(R.id.dialog_common_button);
            if (item.equals(button.getText().toString())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    /**
     * The id must belong to a TextView, or the cast throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
