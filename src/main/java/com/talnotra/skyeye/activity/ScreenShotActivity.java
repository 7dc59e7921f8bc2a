/*
 * Displays the image at the temporary screenshot path and lets the user either save it to the
 * gallery or pass it on to SharePage. onCreate binds the views, reads which activity launched this
 * one, hides the title logo, starts the loading animation and loads the screenshot. Saving copies
 * the file on a pool thread, registers the copy with the media store and then posts a result
 * message to the handler. The handler hides the loading layout and shows a toast, and on success
 * it also closes the screen. onDestroy shuts the save pool down and clears the bound views.
 */
package com.talnotra.skyeye.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.SharePage;
import com.talnotra.skyeye.utils.FileUtils3;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ThreadPoolManager;
import com.talnotra.skyeye.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class ScreenShotActivity extends BaseActivity {
    @Bind(R.id.app_title_logo)
    ImageView appTitleLogo;
    @Bind(R.id.app_title_name)
    TextView appTitleName;

    @Bind(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;
    /**
     * Name of the launching activity, taken from the Intent extra. It is null when the extra is
     * absent and is used only to choose the extra sent to SharePage.
     */
    private String fromActivity;

    /**
     * Kept so that onDestroy can shut the pool down; it stays null if save was never pressed.
     */
    private ThreadPoolManager.ManagedExecutor saveTask;

    private final int MSG_SAVE_SUCCESS = 0;
    private final int MSG_SAVE_FAILED = 1;

    /**
     * Created on the main thread without a Looper argument, so it runs on the main looper and can
     * update views even though the messages are sent from the pool thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SAVE_SUCCESS:
                    // onDestroy unbinds the views, so a result that arrives after the activity is
                    // destroyed finds loadingLayout null and skips it.
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.GONE);
                    }
                    ToastUtils.showToast("保存成功");
                    // Only success closes the screen; a failure leaves it open so the user can try
                    // again.
                    finish();
                    break;
                case MSG_SAVE_FAILED:
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.GONE);
                    }
                    ToastUtils.showToast("保存失败");
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_shot);
        ButterKnife.bind(this);

        readFromActivity();
        hideTitleLogo();
        loadLoadingView();
        showScreenshot();
    }

    private void readFromActivity() {
        if (getIntent() != null) {
            fromActivity = getIntent().getStringExtra("fromActivity");
        }
    }


    private void loadLoadingView() {
        FrescoImageUtils.showResourceImageAutoPlay(loadingView, R.drawable.loading_more);
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    private void showScreenshot() {
        imageView.setImage(ImageSource.uri(FileUtils3.getTempScreenshotPath()));
    }

    private void hideTitleLogo() {
        appTitleLogo.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (saveTask != null) {
            saveTask.shutdown();
        }
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.app_title_back, R.id.screen_save_btn, R.id.screen_share_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.screen_save_btn:
                // Made visible here and hidden again by whichever result message the task posts.
                loadingLayout.setVisibility(View.VISIBLE);
                saveTask = ThreadPoolManager.getDefaultPool();
                saveTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        String fileName = FileUtils3.createScreenshotFileName();
                        // The copy goes to the getSkyeyeDirPath directory under the new name. A
                        // false result posts the failure message and skips the media steps.
                        if (FileUtils3.copyFile(FileUtils3.getTempScreenshotPath(), FileUtils3.getSkyeyeDirPath() + fileName, false)) {
                            File dest = new File(FileUtils3.getSkyeyeDirPath(), fileName);
                            try {
                                // A FileNotFoundException here is only printed; the scan broadcast
                                // and the success message still follow.
                                MediaStore.Images.Media.insertImage(App.getInstance().getContentResolver(), dest.getPath(), fileName, null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // The broadcast asks the media scanner to index the new file so that
                            // gallery apps list it.
                            App.getInstance().sendBroadcast(
                                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
                            handler.sendEmptyMessage(MSG_SAVE_SUCCESS);
                        } else {
                            handler.sendEmptyMessage(MSG_SAVE_FAILED);
                        }
                    }
                });
                break;
            case R.id.screen_share_btn:
                Intent intent = new Intent(this, SharePage.class);
                // Maps the launcher to the extra that SharePage receives. A null or empty name and
                // any unknown name become ScreenShotActivity, and PersonDetailActivity becomes
                // PersonDetailScreenActivity. The other three known names pass through unchanged,
                // for example RiskEvaluatingPersonActivity stays RiskEvaluatingPersonActivity.
                if (StringUtils.isEmptyOrNull(fromActivity)) {
                    intent.putExtra("fromActivity", "ScreenShotActivity");
                } else {
                    if ("PersonDetailActivity".equals(fromActivity)) {
                        intent.putExtra("fromActivity", "PersonDetailScreenActivity");
                    } else if ("RiskEvaluatingPersonActivity".equals(fromActivity)) {
                        intent.putExtra("fromActivity", "RiskEvaluatingPersonActivity");
                    } else if ("CompanyRiskEvaluatingActivity".equals(fromActivity)) {
                        intent.putExtra("fromActivity", "CompanyRiskEvaluatingActivity");
                    } else if ("ScanImageActivity".equals(fromActivity)) {
                        intent.putExtra("fromActivity", "ScanImageActivity");
                    } else {
                        intent.putExtra("fromActivity", "ScreenShotActivity");
                    }
                }
                startActivity(intent);
                break;
        }
    }
}
