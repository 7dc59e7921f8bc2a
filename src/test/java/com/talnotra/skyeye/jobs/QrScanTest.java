/*
 * Tests the QR scanner, which is reached from the relation tab through the scan page. openScanner
 * fakes the creation of the preview surface so the scanner opens its camera. frame then pushes
 * NV21 frames into that camera's preview callback. A decoded link opens a web page and vibrates
 * for 200 ms. Decoded plain text is shown in the hint and the camera is released. Without the
 * camera permission, the scan page stays open and starts nothing. The tests read the scanner's
 * private field camera by reflection, so they depend on that name.
 */
package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.QrScanPage;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.WebDetailActivity;
import com.talnotra.skyeye.activity.CenterScanPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.util.ReflectionHelpers;

/** The relation tab's scan opens the scan page, which opens the QR scanner; a scanned code is opened or shown. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @Test
    public void aScannedLinkOpensAsAWebPageAndAFrameWithoutACodeKeepsScanning() {
        QrScanPage scanner = openScanner();
        assertEquals("扫一扫", ((TextView) scanner.findViewById(R.id.app_title_name)).getText().toString());
        String hint = ((TextView) scanner.findViewById(R.id.qr_scan_hint_tv)).getText().toString();

        // The blank frame is 640*480*3/2 = 460800 bytes, the size of an NV21 frame: 307200 bytes
        // of luma plus half that again for chroma. Without a code in it, the hint stays the same
        // and nothing is started.
        frame(scanner, new byte[640 * 480 * 3 / 2]);
        ProgramRun.settle();
        assertEquals(hint, ((TextView) scanner.findViewById(R.id.qr_scan_hint_tv)).getText().toString());
        assertNull(ProgramRun.nextIntent());

        // The main looper is advanced by 400 ms, so delayed work queued after the blank frame has
        // run before the next frame arrives.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        // This frame is built by CameraRecognitionTest.nv21 from the link text at 640x480. The
        // scanner must finish and hand the link to the web page as artUrl.
        frame(scanner, CameraRecognitionTest.nv21("https://www.xinghe.example/card", 640, 480));
        ProgramRun.waitFor("the decoded link", () -> scanner.isFinishing());
        WebDetailActivity web = ProgramRun.next(WebDetailActivity.class);
        assertEquals("https://www.xinghe.example/card", web.getIntent().getStringExtra("artUrl"));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void scannedTextIsShownInTheScannerAndTheCameraReleased() {
        QrScanPage scanner = openScanner();
        frame(scanner, CameraRecognitionTest.nv21("北京星河科技有限公司 010-80000001", 640, 480));
        ProgramRun.waitFor("the decoded text", () -> "北京星河科技有限公司 010-80000001".equals(
                ((TextView) scanner.findViewById(R.id.qr_scan_hint_tv)).getText().toString()));
        assertFalse(scanner.isFinishing());
        // After a decode, the camera field is null, while the scanner itself stays open to show
        // the text.
        assertNull("the camera is released", ReflectionHelpers.getField(scanner, "camera"));
    }

    /** A phone where the app holds no camera permission. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class NoCameraPermission extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected int checkPermission(String permName, String pkgName) {
            // Only the CAMERA permission is denied. Every other check falls through to the normal
            // shadow.
            return "android.permission.CAMERA".equals(permName) ? PackageManager.PERMISSION_DENIED : super.checkPermission(permName, pkgName);
        }
    }

    @Test
    @Config(shadows = NoCameraPermission.class)
    public void withoutTheCameraPermissionTheScanPageStays() {
        CenterScanPageActivity page = openScanPage();
        // With the permission denied, tapping scan neither starts the scanner nor finishes the
        // page.
        page.findViewById(R.id.bt_scan).performClick();
        assertNull(ProgramRun.nextIntent());
        assertFalse(page.isFinishing());
    }

    private static CenterScanPageActivity openScanPage() {
        MainActivity main = ProgramRun.startToMain();
        // The looper is settled after switching to tab3, so the fragment tagged pageExplore is
        // attached before its view is used.
        main.findViewById(R.id.tab3).performClick();
        ProgramRun.settle();
        Fragment explore = main.getSupportFragmentManager().findFragmentByTag("pageExplore");
        explore.getView().findViewById(R.id.map_more_scan).performClick();
        return ProgramRun.next(CenterScanPageActivity.class);
    }

    private static QrScanPage openScanner() {
        CenterScanPageActivity page = openScanPage();
        page.findViewById(R.id.bt_scan).performClick();
        // A granted scan replaces the scan page, so the page must be finishing.
        assertTrue(page.isFinishing());
        QrScanPage scanner = ProgramRun.next(QrScanPage.class);
        SurfaceView preview = scanner.findViewById(R.id.qr_scan_surface);
        // Robolectric's fake surface holder does not call its callbacks on its own. Calling
        // surfaceCreated on each one stands in for the surface appearing, which is when the
        // scanner opens its camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        return scanner;
    }

    /** The frame the scanner asked the host's camera for. */
    private static void frame(QrScanPage scanner, byte[] nv21) {
        // This throws if the camera field is null, for example after the camera has been released.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        shadowOf(camera).invokePreviewCallback(nv21);
    }
}
