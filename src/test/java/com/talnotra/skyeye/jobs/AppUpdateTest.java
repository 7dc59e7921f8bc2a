package com.talnotra.skyeye.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.talnotra.skyeye.MainActivity;
import com.talnotra.skyeye.ProgramRun;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.service.AppUpdateService;
import com.talnotra.skyeye.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The update check at start and from the Me tab against the stand-in's version (6.3.3). */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private static final Signature OWN = new Signature("30820122");

    @Before
    public void freshStart() {
        ProgramRun.freshProcess();
        AppPreferences.getInstance().setFirstStart(false);
    }

    @Test
    public void anOlderInstallShowsTheNotesAndTheDownloadEndsInTheInstaller() {
        installed("6.3.2");
        downloadsProvider(true);
        MainActivity main = ProgramRun.startToMain();
        ProgramRun.waitFor("the update dialog", () -> notesOf(ShadowDialog.getLatestDialog()) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("1. 新增企业风险评估 | 2. 首页热点新闻改版 | 3. 修复已知问题", notesOf(update));

        update.findViewById(R.id.btn_pos).performClick();
        assertFalse(update.isShowing());
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = AppPreferences.getInstance().getDownloadId();
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        assertEquals("https://static.example/app/app-update.apk", request.getUri().toString());
        assertEquals("application/vnd.android.package-archive", request.getMimeType().toString());

        // the download finishes: the receiver hands an APK signed as this app to the installer
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        downloadedApk("com.talnotra.skyeye", OWN);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ProgramRun.settle();
        Intent install = ProgramRun.nextIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(request.getDestination(), install.getData());
    }

    @Test
    public void theMeTabSaysTheSameVersionIsTheLatest() {
        MainActivity main = ProgramRun.startToMain();
        ProgramRun.settle();
        assertNull("no update offered at start", notesOf(ShadowDialog.getLatestDialog()));
        Fragment me = LoginTest.meTab(main);
        ProgramRun.tap(me.getView().findViewById(R.id.rl_update));
        ProgramRun.waitFor("the answer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        String shown = ProgramRun.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("系统提示 | 当前已是最新版本 | 确定"));
    }

    @Test
    public void withoutTheDownloadServiceTheLinkOpensAndForeignOrUnfinishedApksAreNotInstalled() {
        installed("6.2.9");
        downloadsProvider(false);
        ProgramRun.startToMain();
        ProgramRun.waitFor("the update dialog", () -> notesOf(ShadowDialog.getLatestDialog()) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Intent page = ProgramRun.nextIntent();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://static.example/app/app-update.apk", page.getDataString());

        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        long id = downloads.enqueue(new DownloadManager.Request(page.getData()));
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        downloadedApk("com.talnotra.skyeye", OWN);
        RuntimeEnvironment.getApplication().sendBroadcast(done);
        ProgramRun.settle();
        assertNull("still running", ProgramRun.nextIntent());
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        downloadedApk("com.talnotra.skyeye", new Signature("0badc0de"));
        RuntimeEnvironment.getApplication().sendBroadcast(done);
        ProgramRun.settle();
        assertNull("signed by someone else", ProgramRun.nextIntent());
        downloadedApk("com.example.other", OWN);
        RuntimeEnvironment.getApplication().sendBroadcast(done);
        ProgramRun.settle();
        assertNull("another app", ProgramRun.nextIntent());
    }

    private static String notesOf(Dialog dialog) {
        ListView notes = dialog == null ? null : dialog.findViewById(R.id.updata_msg_lv);
        if (notes == null || !dialog.isShowing()) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < notes.getAdapter().getCount(); i++) {
            out.append(i > 0 ? " | " : "").append(notes.getAdapter().getItem(i));
        }
        return out.toString();
    }

    /** The installed version and signature the host reports for the app. */
    private static void installed(String versionName) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        own.versionName = versionName;
        own.signatures = new Signature[]{OWN};
    }

    private static void downloadsProvider(boolean present) {
        if (present) {
            PackageInfo provider = new PackageInfo();
            provider.packageName = "com.android.providers.downloads";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(provider);
        }
    }

    /** What the host's package manager reads from the downloaded file (the path its download cursor reports). */
    private static void downloadedApk(String packageName, Signature signature) {
        PackageInfo archive = new PackageInfo();
        archive.packageName = packageName;
        archive.signatures = new Signature[]{signature};
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.setPackageArchiveInfo("local file name not implemented", archive);
    }

    @Test
    public void aCancelledCheckLeavesTheNextCheckItsAnswer() {
        MainActivity main = ProgramRun.startToMain();
        ProgramRun.settle();
        View update = LoginTest.meTab(main).getView().findViewById(R.id.rl_update);
        update.performClick();
        ShadowDialog.getLatestDialog().cancel();
        ProgramRun.tap(update);
        ProgramRun.waitFor("the answer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedServiceDownloadStopsTheServiceAndTakesItsNotificationAway() {
        // the download host is not reached here
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppUpdateService service = Robolectric.buildService(AppUpdateService.class,
                new Intent().putExtra("titleId", R.string.app_name)).create().startCommand(0, 1).get();
        ProgramRun.waitFor("the service to stop", () -> shadowOf(service).isStoppedBySelf());
        assertEquals(0, shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
