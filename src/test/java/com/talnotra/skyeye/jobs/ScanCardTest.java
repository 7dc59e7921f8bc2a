/*
 * Drives the business-card flow under Robolectric. A tap opens CardActivity, and a PNG holding a
 * QR-coded vCard is written to external storage and returned as the gallery's pick. The recognised
 * name and organisation then travel as result extras from CardActivity to the main screen, on to
 * CardResultActivity, and from there to a company or person search. Gallery is registered under
 * the MediaStore authority so the picked content URI resolves to the saved file's path. Native
 * graphics mode is needed because the PNG is drawn pixel by pixel and must decode back to the same
 * pixels. Each result reaches the activity that asked for it through the intent peeked or taken
 * when that activity was started.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.search.CardActivity;
import com.talnotra.skyeye.activity.search.CardResultActivity;
import com.talnotra.skyeye.detail.human.PersonListActivity;
import com.talnotra.skyeye.search.SearchCompanyActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home tab's card button opens the card screen; a card picked from the gallery goes to the stand-in,
 * which reads the card's QR code; the names and companies it knows are listed, and the one picked is searched.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCardTest {

    /** The phone's gallery: each picture saved by the test under its row id, with its file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Shared by every test in the run and never cleared. A picture's row id is its 1-based
         * place in this list, so file names built from its size never repeat.
         */
        static final java.util.List<String> PATHS = new java.util.ArrayList<>();

        /**
         * Records the path and returns the images URI with the new list size as its last segment:
         * the first picture gets …/1, the second …/2.
         */
        static Uri add(File file) {
            PATHS.add(file.getPath());
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(PATHS.size()));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores projection, selection and sort, and returns one row with only the DATA column,
         * holding the path stored for the id. For example, id 1 reads PATHS.get(0). A last segment
         * that is not a number, or an id past the end of the list, throws instead of giving an
         * empty cursor.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{PATHS.get(Integer.parseInt(uri.getLastPathSegment()) - 1)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every row is reported as PNG, which is the only format the pictures here are written
            // in.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Write calls change nothing: insert yields null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedCardsNameAndCompanyAreListedAndThePickedCompanyIsSearched() throws Exception {
        MainActivity main = ProgramRun.startToMain();
        // The provider must be registered before a picked URI is delivered, because reading the
        // pick goes through the MediaStore authority.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("pageHome");
        home.getView().findViewById(R.id.search_iv_scan_card_copy).performClick();
        // Peeked rather than taken, so the same start is still there for ProgramRun.next. It is
        // kept as the request whose answer main receives later.
        Intent cardAsked = peekNext();
        CardActivity card = ProgramRun.next(CardActivity.class);

        // The vCard carries FN, ORG and TEL, but only the name and organisation are checked below.
        pick(card, "BEGIN:VCARD\nVERSION:3.0\nFN:张伟\nORG:北京星河科技有限公司\nTEL:010-80000001\nEND:VCARD");
        // Recognition has not ended when the result call returns, so the test waits until the
        // screen is finishing.
        ProgramRun.waitFor("the recognised card", () -> card.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        assertEquals("张伟", shadowOf(card).getResultIntent().getStringExtra("name"));
        assertEquals("北京星河科技有限公司", shadowOf(card).getResultIntent().getStringExtra("company"));

        // Hands the card's result to main as the answer to cardAsked; this is what leads main to
        // start CardResultActivity.
        shadowOf(main).receiveResult(cardAsked, Activity.RESULT_OK, shadowOf(card).getResultIntent());
        Intent resultAsked = peekNext();
        CardResultActivity result = ProgramRun.next(CardResultActivity.class);
        ListView list = result.findViewById(R.id.card_result_lv);
        SearchCompaniesTest.frames();
        // The expected text reads as the name row followed by the company row, each ending in "
        // |".
        assertEquals("张伟 | 北京星河科技有限公司 |", ProgramRun.shown(list));
        SearchCompaniesTest.tapRow(list, "北京星河科技有限公司");
        // Tapping the company row ends the screen with result code 207. Forwarded unchanged, that
        // code makes main open the company search with the name as search_keyword.
        assertEquals(207, shadowOf(result).getResultCode());
        assertTrue(result.isFinishing());

        shadowOf(main).receiveResult(resultAsked, 207, shadowOf(result).getResultIntent());
        SearchCompanyActivity search = ProgramRun.next(SearchCompanyActivity.class);
        assertEquals("北京星河科技有限公司", search.getIntent().getStringExtra("search_keyword"));
        View screen = search.getWindow().getDecorView();
        // The match count appears only once the search result has arrived, so the test waits for
        // it.
        ProgramRun.waitFor("the company found", () -> ProgramRun.shown(screen).contains("匹配到1家公司"));
        assertEquals("北京星河科技有限公司", SearchCompaniesTest.company(SearchCompaniesTest.resultList(search), 1).getName());
    }

    @Test
    public void onTheBossTabThePickedNameOfACardIsSearchedAsAPerson() throws Exception {
        MainActivity main = ProgramRun.startToMain();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ProgramRun.tap(main.findViewById(R.id.tab2));
        Fragment boss = main.getSupportFragmentManager().findFragmentByTag("pageExploreBoss");
        LoginTest.click(boss.getView().findViewById(R.id.search_iv_scan_card));
        Intent cardAsked = peekNext();
        CardActivity card = ProgramRun.next(CardActivity.class);
        // This vCard has no TEL line; a name and organisation are enough to reach the result list.
        pick(card, "BEGIN:VCARD\nVERSION:3.0\nFN:张伟\nORG:北京星河科技有限公司\nEND:VCARD");
        ProgramRun.waitFor("the recognised card", () -> card.isFinishing());
        // The code and intent are forwarded as they came, without the checks the first test makes.
        shadowOf(main).receiveResult(cardAsked, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        Intent resultAsked = peekNext();
        CardResultActivity result = ProgramRun.next(CardResultActivity.class);
        // Tapping the name row, not the company row, leads main to open the person list with that
        // name as personName.
        SearchCompaniesTest.tapRow(result.findViewById(R.id.card_result_lv), "张伟");
        shadowOf(main).receiveResult(resultAsked, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        PersonListActivity people = ProgramRun.next(PersonListActivity.class);
        assertEquals("张伟", people.getIntent().getStringExtra("personName"));
        View screen = people.getWindow().getDecorView();
        ProgramRun.waitFor("the people named 张伟", () -> ProgramRun.shown(screen).contains("位张伟："));
    }

    @Test
    public void aCardWithoutKnownNamesAndTheCamerasEmptyPictureAskToScanAgain() throws Exception {
        MainActivity main = ProgramRun.startToMain();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        main.findViewById(R.id.tab2).performClick();
        Fragment boss = main.getSupportFragmentManager().findFragmentByTag("pageExploreBoss");
        LoginTest.click(boss.getView().findViewById(R.id.search_iv_scan_card));
        CardActivity card = ProgramRun.next(CardActivity.class);

        pick(card, "BEGIN:VCARD\nFN:赵六\nORG:无名贸易公司\nEND:VCARD");
        // Reading this card must fail: the rescan toast shows, the screen stays open, and the
        // gallery button becomes clickable again after pick disabled it.
        ProgramRun.waitFor("the failure", () -> "识别失败，请重新扫描".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(card.isFinishing());
        assertTrue(card.findViewById(R.id.camera_open_photo).isClickable());

        LoginTest.click(card.findViewById(R.id.camera_open_photo));
        // A cancelled pick with null data must also give the gallery button back.
        shadowOf(card).receiveResult(ProgramRun.nextIntent(), Activity.RESULT_CANCELED, null);
        assertTrue(card.findViewById(R.id.camera_open_photo).isClickable());

        // the host's camera opens with the preview surface; its picture holds no bytes
        SurfaceView preview = card.findViewById(R.id.camera_preview);
        // Each registered callback is called by hand, created and then changed, with a 320 x 470
        // size, as a real surface would report them.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
            callback.surfaceChanged(preview.getHolder(), 0, 320, 470);
        }
        LoginTest.click(card.findViewById(R.id.camera_shutter));
        // The shutter stays disabled while a picture is pending, so a second press cannot start
        // another.
        assertFalse(card.findViewById(R.id.camera_shutter).isEnabled());
        // Reads the private field cameraController and its field camera by name, so renaming
        // either field breaks this test.
        Object controller = ReflectionHelpers.getField(card, "cameraController");
        Camera camera = ReflectionHelpers.getField(controller, "camera");
        // Reporting a successful focus lets the screen go on to take the picture; settle then runs
        // what follows, ending in the failure toast and a re-enabled shutter.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        ProgramRun.settle();
        assertEquals("拍照失败", ShadowToast.getTextOfLatestToast());
        assertTrue(card.findViewById(R.id.camera_shutter).isEnabled());
    }

    @Test
    public void aCardPickedWhileTheScreenIsRebuiltIsStillRead() throws Exception {
        ProgramRun.startToMain();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Started directly rather than from a tab; the controller is kept so the same screen can
        // be recreated.
        ActivityController<CardActivity> screen = Robolectric.buildActivity(CardActivity.class).setup();
        LoginTest.click(screen.get().findViewById(R.id.camera_open_photo));
        // The pick request is taken from the old instance and later delivered to the new one.
        Intent pickAsked = ProgramRun.nextIntent();
        // the screen is rebuilt (turned, say) while the gallery is open; the answer reaches the new one
        CardActivity card = screen.recreate().get();
        // These steps repeat pick's file and URI work, but the answer goes to the recreated
        // instance.
        File picture = new File(Environment.getExternalStorageDirectory(), "card" + Gallery.PATHS.size() + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            cardPicture("BEGIN:VCARD\nFN:张伟\nORG:北京星河科技有限公司\nEND:VCARD").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(card).receiveResult(pickAsked, Activity.RESULT_OK, new Intent().setData(Gallery.add(picture)));
        ProgramRun.waitFor("the recognised card", () -> card.isFinishing());
        assertEquals("张伟", shadowOf(card).getResultIntent().getStringExtra("name"));
    }

    /** The gallery button, then the gallery's answer: a card picture with a QR code of the text. */
    private static Intent pick(CardActivity card, String codeText) throws Exception {
        // Opens the gallery, then answers the pick with a freshly written card picture whose URI
        // Gallery resolves; the request is returned.
        LoginTest.click(card.findViewById(R.id.camera_open_photo));
        Intent pickAsked = ProgramRun.nextIntent();
        assertEquals(Intent.ACTION_PICK, pickAsked.getAction());
        // While the gallery is open the button is not clickable, so a second tap cannot start
        // another pick.
        assertFalse(card.findViewById(R.id.camera_open_photo).isClickable());
        // The name comes from PATHS.size() before add, so card0.png gets id 1, card1.png gets id
        // 2, and so on.
        File picture = new File(Environment.getExternalStorageDirectory(), "card" + Gallery.PATHS.size() + ".png");
        // PNG is lossless, so the quality of 100 changes nothing and the QR modules reach the
        // reader exactly.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            cardPicture(codeText).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries the gallery URI as its data, which is looked up through
        // Gallery.query.
        shadowOf(card).receiveResult(pickAsked, Activity.RESULT_OK, new Intent().setData(Gallery.add(picture)));
        return pickAsked;
    }

    /** A white card, 900 x 540, with the QR code on its right. */
    static Bitmap cardPicture(String text) throws IOException {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // UTF-8 is set so the non-ASCII name and organisation are encoded as UTF-8 bytes and
            // decode unchanged.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Asks for a 400 x 400 matrix; QRCodeWriter scales the code into it and keeps its
            // quiet zone inside the square.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400, hints);
            Bitmap card = Bitmap.createBitmap(900, 540, Bitmap.Config.ARGB_8888);
            // Filled white first, so only dark modules need drawing and the quiet zone stays
            // white.
            card.eraseColor(0xffffffff);
            for (int y = 0; y < 400; y++) {
                for (int x = 0; x < 400; x++) {
                    if (code.get(x, y)) {
                        // With the 460, 70 offset the code covers x 460 to 859 and y 70 to 469,
                        // leaving 40 pixels on the right and 70 below.
                        card.setPixel(460 + x, 70 + y, 0xff000000);
                    }
                }
            }
            return card;
        } catch (com.google.zxing.WriterException e) {
            // The writer's checked exception is wrapped so callers need only declare IOException.
            throw new IOException(e);
        }
    }

    private static Intent peekNext() {
        // Reads the application's queue of started activities, which holds starts from any
        // activity, without removing the entry.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }
}
