package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.SharePage;
import com.talnotra.skyeye.activity.ScreenShotActivity;
import com.talnotra.skyeye.camera.ScanImageActivity;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.human.PersonListActivity;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.FileUtils3;
import com.talnotra.skyeye.utils.StringUtils;

import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The centre button opens the camera screen when the stand-in's switch is on; a frame held still is sent
 * to the stand-in, which reads the QR code in it, and its companies and people come back as overlay cards.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraRecognitionTest.ShadowYuvImage.class)
public class CameraRecognitionTest {

    /** The host's JPEG encoder for preview frames (Robolectric has none): the frame's brightness as a grey picture. */
    @Implements(YuvImage.class)
    public static class ShadowYuvImage {
        @RealObject
        private YuvImage real;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            byte[] yuv = real.getYuvData();
            int[] colors = new int[rect.width() * rect.height()];
            for (int y = 0; y < rect.height(); y++) {
                for (int x = 0; x < rect.width(); x++) {
                    int l = yuv[(y + rect.top) * real.getWidth() + x + rect.left] & 0xff;
                    colors[y * rect.width() + x] = 0xff000000 | l << 16 | l << 8 | l;
                }
            }
            return Bitmap.createBitmap(colors, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }

    @Before
    public void phoneWithBackCameraGyroscopeAndWifi() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, back);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void framesRunAgain() {
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void aFrameWithACompanysCodeShowsItsCardWhichOpensTheCompanyAndShares() {
        ScanImageActivity scan = openScanner();
        holdStillAndShoot(scan, "北京星河科技有限公司 张伟");

        ViewGroup info = scan.findViewById(R.id.fl_target_info);
        waitFor("the overlay cards", () -> info.getChildCount() > 0);
        String tips = ProgramRun.shown(scan.findViewById(R.id.show_tip_rl));
        assertTrue(tips, tips.contains("北京星河科技有限公司 | 法定代表人：张伟 | 注册资本：5000万人民币"));
        assertTrue(tips, tips.contains("张伟 | 共1位同名"));
        String card = ProgramRun.shown(info);
        assertTrue(card, card.contains("北京星河科技有限公司 | 法定代表人：张伟 | 注册资本：5000万人民币 | 成立日期：2010-05-12"));

        info.findViewById(R.id.btn_look_all).performClick();
        FirmDetailActivity firm = ProgramRun.next(FirmDetailActivity.class);
        assertEquals(1001L, firm.getIntent().getLongExtra(StringUtils.getString(R.string.mGraphid), 0));

        // the share button shows with the card; its place comes with the next frame, which waits for the clock
        waitFor("the share button's place", () -> scan.findViewById(R.id.screen_shot).getWidth() > 0);
        ProgramRun.tap(scan.findViewById(R.id.screen_shot));
        waitFor("the share screen", () -> peekNext() != null);
        ScreenShotActivity shot = ProgramRun.next(ScreenShotActivity.class);
        assertEquals("ScanImageActivity", shot.getIntent().getStringExtra("fromActivity"));
        assertTrue(new java.io.File(FileUtils3.getTempScreenshotPath()).length() > 0);
        LoginTest.click(shot.findViewById(R.id.screen_share_btn));
        assertEquals("ScanImageActivity", ProgramRun.next(SharePage.class).getIntent().getStringExtra("fromActivity"));
    }

    @Test
    public void aFrameWithoutAKnownNameFailsAndAPersonsCodeOpensTheNameList() {
        // on mobile data the scanner asks first; "继续扫描" keeps it scanning
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        ScanImageActivity scan = openScanner();
        ProgramRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertTrue(!scan.isFinishing());
        holdStillAndShoot(scan, "https://example.org/unknown");
        waitFor("the failure", () -> "识别失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ViewGroup) scan.findViewById(R.id.fl_target_info)).getChildCount());

        holdStillAndShoot(scan, "李娜");
        ViewGroup info = scan.findViewById(R.id.fl_target_info);
        waitFor("the person card", () -> info.getChildCount() > 0);
        assertTrue(ProgramRun.shown(info).contains("李娜 | 共搜索到1位李娜,点击去除重名困扰"));
        info.findViewById(R.id.btn_look_all).performClick();
        PersonListActivity list = ProgramRun.next(PersonListActivity.class);
        assertEquals("李娜", list.getIntent().getStringExtra("personName"));
    }

    @Test
    public void theSwitchOffShowsTheServersMessageInsteadOfTheCamera() {
        MainActivity main = ProgramRun.startToMain();
        ProgramRun.waitFor("the switch", () -> AppPreferences.getInstance().isShowScanEye());
        AppPreferences.getInstance().setShowScanEye(false);
        ProgramRun.tap(main.findViewById(R.id.tab_skyeye));
        assertTrue(ProgramRun.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("对准企业招牌或名片即可识别"));
        assertEquals(null, ProgramRun.nextIntent());
    }

    private static ScanImageActivity openScanner() {
        MainActivity main = ProgramRun.startToMain();
        ProgramRun.waitFor("the stand-in's switch", () -> AppPreferences.getInstance().isShowScanEye());
        ProgramRun.tap(main.findViewById(R.id.tab_skyeye));
        return ProgramRun.next(ScanImageActivity.class);
    }

    /** The phone is held still, and the frame the screen asks for shows a QR code of the text. */
    private static void holdStillAndShoot(ScanImageActivity scan, String text) {
        // frames wait for the clock, so the scan line's endless animation lets time pass
        ShadowChoreographer.setPaused(true);
        SensorManager sensors = (SensorManager) scan.getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, new float[]{0, 0, 0}).build());
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(nv21(text, size.width, size.height));
    }

    /** As ProgramRun.waitFor, with the clock running, so that the frames the layout waits for come. */
    private static void waitFor(String what, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static byte[] nv21(String text, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            int side = Math.min(width, height) * 5 / 6;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side, hints);
            byte[] frame = new byte[width * height * 3 / 2];
            java.util.Arrays.fill(frame, (byte) 128);
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    boolean dark = x >= left && y >= top && x < left + side && y < top + side && code.get(x - left, y - top);
                    frame[y * width + x] = (byte) (dark ? 0 : 255);
                }
            }
            return frame;
        } catch (com.google.zxing.WriterException e) {
            throw new AssertionError(e);
        }
    }

    private static android.content.Intent peekNext() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }
}
