/*
 * Runs a camera screen that recognizes what the back camera is pointed at. When the gyroscope
 * reports the phone is held still, it grabs one preview frame, rotates and scales it, and sends it
 * Base64-encoded to a recognition service. It then shows the returned targets over a frozen copy
 * of that frame. One Handler drives both the retry loop (message 0) and a simulated progress
 * percentage (message 3). The flags stable, scanning, hasTarget and resultLocked are shared by the
 * sensor callback, the network callbacks and the button listeners. The camera is opened when the
 * preview surface is created, released in onStop or surfaceDestroyed, and reopened by onResume;
 * tapping a target fills an info card that opens detail screens, and the share button composes an
 * image in the background.
 */
package com.talnotra.skyeye.camera;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.ScreenShotActivity;
import com.talnotra.skyeye.bean.ImageAnalysisBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.detail.company.FirmDetailActivity;
import com.talnotra.skyeye.detail.human.PersonDetailActivity;
import com.talnotra.skyeye.detail.human.PersonListActivity;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.BitmapUtils;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.DeviceUtils;
import com.talnotra.skyeye.utils.FileUtils3;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.NetworkUtils;
import com.talnotra.skyeye.utils.ScreenCapture;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ThreadUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.utils.UiUtils;
import com.talnotra.skyeye.widget.CameraTopRelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拍照获取属性
 */
public class ScanImageActivity extends BaseActivity implements SensorEventListener, SurfaceHolder.Callback {
    public static final String TAG = ScanImageActivity.class.getSimpleName();
    /**
     * Keys under which onSaveInstanceState stores the camera id, flash mode and image parameters;
     * onCreate reads the same keys back when it is given a saved state.
     */
    public static final String EXTRA_CAMERA_ID = "camera_id";
    public static final String EXTRA_FLASH_MODE = "flash_mode";
    public static final String EXTRA_IMAGE_INFO= "image_info";

    private static final int PREVIEW_WIDTH_TARGET = 640;
    private static final int MAX_PICTURE_WIDTH = 1280;

    @Bind(R.id.camera_preview_view)
    SquareCameraPreview mPreviewView;
    @Bind(R.id.show_tip_rl)
    ShowTipView showTipView;
    @Bind(R.id.rl_center_view)
    CameraTopRelativeLayout rlCenterView;
    @Bind(R.id.fl_target_info)
    FrameLayout flTargetInfo;
    @Bind(R.id.iv_anim_line)
    ImageView ivAnimLine;
    @Bind(R.id.btn_camera_reset)
    Button btnCameraReset;
    @Bind(R.id.app_title_back)
    ImageView appTitleBack;
    @Bind(R.id.cover_top_view)
    View coverTopView;
    @Bind(R.id.progress_scanimange)
    ProgressBar progresScanimange;
    @Bind(R.id.progress_tv)
    TextView progressTv;
    @Bind(R.id.screen_shot)
    ImageView screenShot;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    @Bind(R.id.progress_ll)
    LinearLayout progressLL;
    @Bind(R.id.loading_view)
    SimpleDraweeView loadingView;//加载动画
    @Bind(R.id.nonet_view)
    ImageView nonetView;//无网络界面
    @Bind(R.id.loading_layout)
    RelativeLayout loadingLayout;//加载动画\无网络界面容器，设置回调

    private int cameraId;
    private String flashMode;
    /**
     * Open camera, or null before surfaceCreated and after onStop or surfaceDestroyed release it;
     * most camera paths check for null first.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Filled in stages: the layout listener in initPreview stores the preview view size, and
     * updateDisplayOrientation stores the orientation values.
     */
    private ImageParameters imageParameters;
    private OrientationTracker orientationTracker;
    private boolean recognizing = false;
    /**
     * Latest decoded frame. requestPreviewFrame writes it on a background thread, and
     * recognizeImage replaces it with a rotated, scaled copy. onSuccess then saves it to a file,
     * recycles it and sets it to null.
     */
    private Bitmap previewBitmap;
    /**
     * Path of the file saved from the recognized frame; it is used as the drawable for the frozen
     * background of rlCenterView.
     */
    private String croppedImagePath = "";

    private SensorManager sensorManager;
    private Sensor gyroscope;

    /**
     * Tag attached to every recognition request, so that message 0, the sensor callback and
     * onDestroy can cancel an in-flight request through RequestManager.cancel.
     */
    private final int scanTag = 2017116;

    /**
     * Reference rotation rates that each gyroscope reading is compared against. They stay at 0, so
     * "still" means every axis rate is smaller in magnitude than stillThreshold.
     */
    private float refX = 0;
    private float refY = 0;
    private float refZ = 0;

    /**
     * Example: readings of 0.1, -0.2 and 0.05 all fall under 0.23 in magnitude and count as still.
     * A reading of 0.3 on any single axis counts as movement.
     */
    private final float stillThreshold = 0.23f;
    private final float motionThreshold = 0.4f;

    private final String hintAlign = "对准目标自动识别";
    private final String hintHoldSteady = "识别中请稳住手机";
    private final String hintScanDone = "扫描完成，稳住手机查看";
    private final String hintRetryMove = "识别失败，移动下重新识别";
    private final String hintRetrying = "识别失败，正在重新识别";

    /**
     * True from the first still reading until the next moving one. Message 0 requests a frame only
     * while this is true, so a retry that fires while the phone is moving does nothing.
     */
    private boolean stable = false;
    private boolean autoScan = true;

    /**
     * Set when the user taps a returned target. While it is true, progress ticks run faster and
     * the next tick ends the bar. resetProgress and the failure paths clear it.
     */
    private boolean hasTarget;
    private boolean resultLocked = false;

    // request start, response and display times
    private final long[] captureTimes = new long[3];
    private long captureStartTime;

    /**
     * The only values setCoverState reacts to; any other int leaves the cover unchanged.
     */
    private final int stateIdle = 0;
    private final int stateActive = 1;

    private final int sensorDelay = SensorManager.SENSOR_DELAY_NORMAL;


    /**
     * Progress ticks advance process only while this is true. The sensor callback sets it on
     * stillness and clears it on movement.
     */
    private boolean scanning = false;
    /**
     * Displayed scan percentage, 0 to 100, advanced by message 3 and zeroed by resetProgress.
     */
    int process = 0;

    /**
     * Created with no looper argument while the activity is constructed, so it handles messages on
     * the main thread; the UI updates made from these cases rely on that.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //重新识别
                case 0:
                    // Message 0 retries recognition. It cancels any pending request and, only
                    // while the phone is still, asks the camera for a new frame. The sensor
                    // callback, the reset button, the refresh listener and both network callbacks
                    // post it with various delays.
                    try {
                        RequestManager.cancel(scanTag);
                        if (stable) {
                            try {
                                requestPreviewFrame();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    break;
                // Message 1 detaches any preview callback from the camera; exceptions from a
                // camera in a bad state are only printed.
                case 1:
                    try {
                        if (camera != null) {
                            camera.setPreviewCallback(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //扫描倒计时
                case 3:
                    // Each tick adds one to process while scanning. Without a target, a count that
                    // reaches 85 is shown and then pulled back to 84, so the bar holds at 85 until
                    // a target is chosen. Reaching 100 or having a target resets the bar and
                    // returns before rescheduling, which ends the loop.
                    if (scanning) {
                        ++process;
                        showProgress(process);
                        if (process == 85 && !hasTarget) {
                            --process;
                        }
                        if (process == 100||hasTarget) {
                            resetProgress();
                            return;
                        }
                    }
                    // The next tick's delay depends on progress: 45 ms up to 40, 80 ms past 40
                    // without a target, and 20 ms with a target. Example: reaching 40% takes about
                    // 40 × 45 = 1800 ms, and each step after that takes 80 ms. When scanning is
                    // false, the tick still reschedules itself without advancing.
                    try {
                        int delayTime = 45;
                        if (process>40 && !hasTarget) {
                            delayTime = 80;
                        } else {
                            if (hasTarget) {
                                delayTime = 20;
                            }
                        }
                        handler.sendEmptyMessageDelayed(3, delayTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * 初始化页面组件
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_image);
        ButterKnife.bind(this);
        setLoadingViews(nonetView, loadingView, loadingLayout);

        try {
            // A fresh start uses the back camera, the stored flash mode and new image parameters.
            // A restore reads back the three values saved by onSaveInstanceState.
            if (savedInstanceState == null) {
                cameraId = getDefaultCameraId();
                flashMode = CameraPrefs.loadFlashMode(this);
                imageParameters = new ImageParameters();
            } else {
                cameraId = savedInstanceState.getInt(EXTRA_CAMERA_ID);
                flashMode = savedInstanceState.getString(EXTRA_FLASH_MODE);
                imageParameters = savedInstanceState.getParcelable(EXTRA_IMAGE_INFO);
            }

            orientationTracker = new OrientationTracker(this);

            //结果不可用时重新识别
            showTipView.setRefreshViewListener(new ShowTipView.RefreshListener() {
                @Override
                public void onRefresh() {
                    // Runs when the shown result cannot be used. It unlocks results, stops the
                    // progress ticks, and retries after 100 ms if the phone is still. The sensor
                    // is registered again because onSuccess unregistered it, and the cover returns
                    // to the scanning background.
                    resetProgress();
                    resultLocked = false;
                    handler.removeMessages(3);
                    resetProgress();
                    ToastUtils.showToast("识别失败");
                    if (stable) {
                        handler.sendEmptyMessageDelayed(0, 100);
                    }
                    sensorManager.registerListener(ScanImageActivity.this, gyroscope, sensorDelay);
                    if (coverTopView != null) {
                        coverTopView.setBackground(UiUtils.getDrawable(R.drawable.scan_image_bg));
                    }
                }
            });
            bindListeners();//添加点击事件

            initPreview(savedInstanceState);//初始化相机预览

            // network type 4 is WIFI
            if (NetworkUtils.getInstance(this).getNetworkType() != NetworkUtils.NETWORK_WIFI && AppPreferences.getInstance().isShowScanNetState()) {
                // The preference is cleared before the dialog is shown, so the data-usage warning
                // appears only once. Until the user continues, registerSensor has not run:
                // sensorManager and gyroscope stay null and no scan starts. Cancelling the dialog
                // closes the screen.
                AppPreferences.getInstance().setShowScanNetState(false);
                new IosAlertDialog(ScanImageActivity.this)
                        .builder().setTitle("流量提醒")
                        .setMessage("非WIFI网络，扫描将消耗数据流量")
                        .setPositiveButton("继续扫描", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                registerSensor();
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                ScanImageActivity.this.finish();
                            }
                        })
                        .show();
            } else {
                registerSensor();
            }
        } catch (Exception e) {
            ToastUtils.showToast("获取相机设备失败");
            e.printStackTrace();
        }
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        //点击图片取消选择
        rlCenterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the frozen image clears the info card and the target selection, but
                // keeps the recognized result and its tips on screen.
                flTargetInfo.removeAllViews();
                flTargetInfo.requestLayout();
                showTipView.clearSelection();
            }
        });
        //点击重新扫描
        btnCameraReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset registers the sensor again and hides the frozen frame. It clears the card
                // and tips, unlocks results, and restarts the scan line and progress ticks. It
                // also schedules a recognition after 2500 ms, which requests a frame only if the
                // phone is still by then.
                sensorManager.registerListener(ScanImageActivity.this, gyroscope, sensorDelay);
                rlCenterView.setBackground(null);
                rlCenterView.setVisibility(View.GONE);
                flTargetInfo.removeAllViews();
                showTipView.removeAllViews();
                flTargetInfo.requestLayout();
                resultLocked = false;
                handler.sendEmptyMessageDelayed(0, 2500);
                if (coverTopView != null) {
                    coverTopView.setBackground(UiUtils.getDrawable(R.drawable.scan_image_bg));
                }
                startLineAnimation(ivAnimLine);
                resetProgress();
                handler.sendEmptyMessage(3);
            }
        });

        //选中扫描到的标签
        showTipView.setOnTargetViewClickListener(new ShowTipView.OnTargetClickListener() {
            @Override
            public void onTargetSelected(final ImageAnalysisBean.DataBean.ResultBean.WordsResultBean wordsResult) {
                // Types 1 and 3 fill a company card, type 2 fills a person card, and types 4, 5
                // and 6 fill a contact card. Any other type leaves the card empty. Setting
                // hasTarget makes the next progress tick finish the bar.
                btnCameraReset.setVisibility(View.VISIBLE);
                screenShot.setVisibility(View.VISIBLE);
                flTargetInfo.removeAllViews();
                if (!hasTarget) {
                    hasTarget = true;
                }
                View infoView;
                Button lookAll;
                switch (wordsResult.getType()) {
                    case 1:
                    case 3:
                        //公司类型
                        //添加布局
                        if (wordsResult.getCompany() != null) {
                            infoView = getLayoutInflater().inflate(R.layout.layout_camera_company, null);
                            flTargetInfo.addView(infoView);
                            //解析数据
                            SimpleDraweeView sdvLogo = (SimpleDraweeView) infoView.findViewById(R.id.sdv_com_logo);
                            TextView tvComName = (TextView) infoView.findViewById(R.id.tv_com_name);
                            TextView tvLegalPersonName = (TextView) infoView.findViewById(R.id.tv_legal_name);
                            TextView tvRegCapital = (TextView) infoView.findViewById(R.id.tv_reg_capital);
                            TextView tvRegDate = (TextView) infoView.findViewById(R.id.tv_reg_date);
                            TextView tvRiskGrade = (TextView) infoView.findViewById(R.id.tv_risk_grade);
                            TextView tvRegStatus = (TextView) infoView.findViewById(R.id.tv_reg_status);
                            lookAll = (Button) infoView.findViewById(R.id.btn_look_all);
                            TextView tvGrade = (TextView) infoView.findViewById(R.id.tv_grade);
                            LinearLayout ll_risk = (LinearLayout) infoView.findViewById(R.id.risk_ll);

                            tvComName.setText(wordsResult.getCompany().getName());
                            tvLegalPersonName.setText(String.format("法定代表人：%s", StringUtils.toDisplayText(wordsResult.getCompany().getLegalPerson())));
                            tvRegCapital.setText(String.format("注册资本：%s", StringUtils.toDisplayText(wordsResult.getCompany().getRegCaptical())));
                            tvRegDate.setText(String.format("成立日期：%s", StringUtils.toDisplayText(wordsResult.getCompany().getRegDate())));
                            tvRegStatus.setText(formatRegStatus(wordsResult.getCompany().getRegStatus()));

                            // At most two warnings are shown, and a count of 1000 or more is
                            // displayed as 999+. Example: counts 12 and 1500 display as 12 and
                            // 999+. With one warning the second row is hidden; with none, the rows
                            // give way to a single risk-value line.
                            if (wordsResult.getWarnInfoList() != null && wordsResult.getWarnInfoList().size() > 0) {
                                TextView risk_com_type1 = (TextView) infoView.findViewById(R.id.risk_com_type1);
                                TextView risk_com_type2 = (TextView) infoView.findViewById(R.id.risk_com_type2);
                                TextView risk_com_num1 = (TextView) infoView.findViewById(R.id.risk_com_num1);
                                TextView risk_com_num2 = (TextView) infoView.findViewById(R.id.risk_com_num2);
                                LinearLayout ll_type2 = (LinearLayout) infoView.findViewById(R.id.risk_ll_type2);
                                ll_risk.setVisibility(View.VISIBLE);
                                tvRiskGrade.setVisibility(View.GONE);
                                List<ImageAnalysisBean.DataBean.ResultBean.WordsResultBean.WordsInfoListBean> infoListBeanList = wordsResult.getWarnInfoList();
                                if (infoListBeanList.size() > 1) {
                                    risk_com_type1.setText(infoListBeanList.get(0).getRiskType() + "");
                                    risk_com_type2.setText(infoListBeanList.get(1).getRiskType() + "");
                                    String num1 = infoListBeanList.get(0).getRiskNum() + "";
                                    String num2 = infoListBeanList.get(1).getRiskNum() + "";

                                    if (infoListBeanList.get(0).getRiskNum()>=1000){
                                        num1="999+";
                                    }

                                    if (infoListBeanList.get(1).getRiskNum()>=1000){
                                        num2="999+";
                                    }

                                    risk_com_num1.setText(num1 + "");
                                    risk_com_num2.setText(num2 + "");
                                } else if (infoListBeanList.size() == 1) {
                                    risk_com_type1.setText(infoListBeanList.get(0).getRiskType() + "");
                                    String num1 = infoListBeanList.get(0).getRiskNum() + "";

                                    if (infoListBeanList.get(0).getRiskNum()>=1000){
                                        num1="999+";
                                    }

                                    risk_com_num1.setText(num1 + "");
                                    ll_type2.setVisibility(View.GONE);
                                }
                            } else {
                                ll_risk.setVisibility(View.GONE);
                                tvRiskGrade.setVisibility(View.VISIBLE);
                                tvRiskGrade.setText(String.format("风险值：%s", wordsResult.getCompany().getRiskNum()));
                            }


                            // A null score hides the whole grade row instead of showing an empty
                            // value.
                            if (wordsResult.getCompany().getScore() != null) {
                                tvGrade.setText(wordsResult.getCompany().getScore());

                            } else {
                                LinearLayout ll_grade = (LinearLayout) infoView.findViewById(R.id.ll_grade);
                                ll_grade.setVisibility(View.GONE);
                            }

                            lookAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only a non-empty id other than "0" opens the company detail
                                    // screen; Long.valueOf parses the id string before openTarget
                                    // receives it.
                                    if (!StringUtils.isEmpty(wordsResult.getCompany().getId()) && !"0".equals(wordsResult.getCompany().getId())) {
                                        openTarget((byte) 2, Long.valueOf(wordsResult.getCompany().getId()), "", 0L);
                                    }
                                }
                            });
                            FrescoImageUtils.loadImage(sdvLogo, wordsResult.getCompany().getImageUrl());
                        }
                        break;
                    case 2:
                        if (wordsResult.getHuman() != null) {
                            infoView = getLayoutInflater().inflate(R.layout.layout_camera_person, null);
                            flTargetInfo.addView(infoView);
                            SimpleDraweeView headPhoto = (SimpleDraweeView) infoView.findViewById(R.id.sdv_person_logo);
                            TextView legalName = (TextView) infoView.findViewById(R.id.tv_legal_name);
                            TextView pcount = (TextView) infoView.findViewById(R.id.tv_legal_count);
                            lookAll = (Button) infoView.findViewById(R.id.btn_look_all);
                            legalName.setText(wordsResult.getHuman().getHumanName());
                            pcount.setText(String.format("共搜索到%s位%s,点击去除重名困扰", wordsResult.getHuman().getDistinctNum(), wordsResult.getHuman().getHumanName()));
                            lookAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the person list searched by the recognized name, using
                                    // target type 1.
                                    if (!StringUtils.isEmpty(wordsResult.getHuman().getHumanName())) {
                                        openTarget((byte) 1, 0L, wordsResult.getHuman().getHumanName(), 0L);
                                    }
                                }
                            });
                        }
                        break;
                    case 4:
                    case 5:
                    case 6:
                        if (wordsResult.getCompany() != null) {
                            infoView = getLayoutInflater().inflate(R.layout.layout_camera_other, null);
                            flTargetInfo.addView(infoView);
                            TextView title = (TextView) infoView.findViewById(R.id.tv_title);
                            TextView content = (TextView) infoView.findViewById(R.id.tv_content);
                            lookAll = (Button) infoView.findViewById(R.id.btn_look_all);

                            // The title label depends on the type, and getWord supplies the value
                            // shown in the title. The content line is always the company name.
                            switch (wordsResult.getType()) {
                                case 4:
                                    title.setText(String.format("邮件信息：%s", wordsResult.getCompany().getWord()));
                                    content.setText(wordsResult.getCompany().getName());
                                    break;
                                case 5:
                                    title.setText(String.format("联系电话：%s", wordsResult.getCompany().getWord()));
                                    content.setText(wordsResult.getCompany().getName());
                                    break;
                                case 6:
                                    title.setText(String.format("网址信息：%s", wordsResult.getCompany().getWord()));

                                    content.setText(wordsResult.getCompany().getName());
                                    break;
                            }

                            lookAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!StringUtils.isEmpty(wordsResult.getCompany().getId()) && !"0".equals(wordsResult.getCompany().getId())) {
                                        openTarget((byte) 2, Long.valueOf(wordsResult.getCompany().getId()), "", 0L);
                                    }
                                }
                            });
                        }
                        break;
                }
                flTargetInfo.requestLayout();
            }
        });

        appTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        screenShot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading state is shown first; captureScreenshot hides it on the UI thread
                // once the image is saved.
                setLoadingState(stateLoading);
                captureScreenshot();
            }
        });
    }

    /**
     * 初始化自定义相机预览控件
     */
    private void initPreview(Bundle savedInstanceState) throws Exception {
        orientationTracker.enable();
        // Registering this activity as the surface callback makes surfaceCreated open the camera
        // and start the preview once the surface exists.
        mPreviewView.getHolder().addCallback(this);

        imageParameters.mIsPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        btnCameraReset.setVisibility(View.GONE);
        screenShot.setVisibility(View.GONE);
        if (savedInstanceState == null) {
            // Only on a fresh start, this one-time layout listener records the measured preview
            // size and then removes itself, so later layouts do not overwrite it. The removal
            // method name differs before and after API 16.
            mPreviewView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    imageParameters.mPreviewWidth = mPreviewView.getWidth();
                    imageParameters.mPreviewHeight = mPreviewView.getHeight();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mPreviewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mPreviewView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }

    }

    /**
     * Looks up the gyroscope and starts readings at the normal sensor rate. From then on,
     * onSensorChanged drives every scan.
     */
    private void registerSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.registerListener(ScanImageActivity.this, gyroscope, sensorDelay);
    }

    /**
     * If the camera fails to open, the failure is logged and swallowed, and the camera field keeps
     * its previous value. restartCamera clears that value to null first.
     */
    private void openCamera(final int id) throws Exception {
        try {
            camera = Camera.open(id);
            mPreviewView.setCamera(camera);

        } catch (Exception e) {
            Log.d(TAG, "Can't open camera with id " + id);
            e.printStackTrace();
        }
    }

    /**
     * Returns the back-facing constant, which is used as the camera index for Camera.open and
     * getCameraInfo.
     */
    private int getDefaultCameraId() throws Exception {
        return CameraInfo.CAMERA_FACING_BACK;
    }

    /**
     * Orientation and parameters are applied before the preview starts, and the preview view's
     * focus flag is set only after startPreview succeeds. surfaceHolder must already have been set
     * by surfaceCreated.
     */
    private void startCameraPreview() throws Exception {
        updateDisplayOrientation();
        configureParameters();

        if (camera == null) {
            ToastUtils.showToast("无法获取到相机设备");
            return;
        } else {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                setFocusReady(true);
            } catch (IOException e) {
                Log.d(TAG, "Can't start camera preview due to IOException " + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Restart the camera preview
     */
    private void restartCamera() throws Exception {
        // stop preview before making changes
        if (camera != null) {
            // The preview is stopped, and the preview view drops its camera reference, before the
            // camera is released.
            stopCameraPreview();
            camera.release();
            camera = null;
        }

        openCamera(cameraId);

        startCameraPreview();
    }

    private void stopCameraPreview() throws Exception {
        // Clears the focus flag and detaches the camera from the preview view; the detach happens
        // even when camera is null.
        setFocusReady(false);
        if (camera != null) {
            camera.stopPreview();
        }
        mPreviewView.setCamera(null);
    }

    private void setFocusReady(boolean state) throws Exception {
        if (mPreviewView != null) {
            mPreviewView.setIsFocusReady(state);
        }
    }

    /**
     * Computes the camera display orientation from the screen rotation and
     * applies it to the camera.
     */
    private void updateDisplayOrientation() throws Exception {
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // See android.hardware.Camera.setDisplayOrientation for documentation.
        int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int displayOrientation;
        // Camera direction
        if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
            // Compensate for the mirror of the front camera
            displayOrientation = (info.orientation + degrees) % 360;
            // Example: a front sensor at 270 with the screen at 90 gives (270 + 90) % 360 = 0,
            // then (360 - 0) % 360 = 0.
            displayOrientation = (360 - displayOrientation) % 360;
        } else { // back-facing
            // Example: a back sensor at 90 with the screen at 90 gives (90 - 90 + 360) % 360 = 0.
            // Adding 360 keeps the result non-negative when degrees is larger than the sensor
            // orientation.
            displayOrientation = (info.orientation - degrees + 360) % 360;
        }

        imageParameters.mDisplayOrientation = displayOrientation;
        // Stores the raw screen rotation in degrees, kept separate from the corrected value handed
        // to the camera.
        imageParameters.mLayoutOrientation = degrees;

        try {
            camera.setDisplayOrientation(imageParameters.mDisplayOrientation);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("无法获取到相机设备");
        }
    }

    /**
     * Needs an open camera. Continuous-picture focus is set only when the device lists it;
     * otherwise the device's default focus mode stays in place.
     */
    private void configureParameters() throws Exception {
        Camera.Parameters parameters = camera.getParameters();

        Camera.Size previewSize = choosePreviewSize(parameters);
        Camera.Size pictureSize = choosePictureSize(parameters);

        parameters.setPreviewSize(previewSize.width, previewSize.height);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);

        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        camera.setParameters(parameters);
    }

    private Camera.Size choosePreviewSize(Camera.Parameters parameters) throws Exception {
        return findBestSize(parameters.getSupportedPreviewSizes(), PREVIEW_WIDTH_TARGET);
    }

    private Camera.Size choosePictureSize(Camera.Parameters parameters) throws Exception {
        return findBestSize(parameters.getSupportedPictureSizes(), MAX_PICTURE_WIDTH);
    }

    /**
     * Keeps the widest size whose width/16 equals its height/9 under integer division, so sizes
     * close to 16:9 also match. Example: 1280x720 gives 80 == 80 and matches; 640x480 gives 40
     * versus 53 and does not. With no match it returns the last size in the list, and an empty
     * list throws.
     */
    private Camera.Size findBestSize(List<Camera.Size> allSizes, int targetWidth) throws Exception {
        Camera.Size bestSize = null;
        for (Camera.Size currentSize : allSizes) {
            boolean isDesiredRatio = (currentSize.width / 16) == (currentSize.height / 9);
            boolean isBetterSize = (bestSize == null || currentSize.width > bestSize.width);

            if (isDesiredRatio && isBetterSize) {
                bestSize = currentSize;
            }
        }

        if (bestSize == null) {
            Log.d(TAG, "cannot find the best camera size");
            return allSizes.get(allSizes.size() - 1);
        }

        return bestSize;
    }

    /**
     * The result comes only from the camera's mounting orientation, reduced modulo 360. A camera
     * reporting 90 gives 90 whatever the phone's rotation, and recognizeImage rotates the frame by
     * that value.
     */
    private int getCurrentOrientation() throws Exception {
        // latch the current device rotation; the result uses the camera sensor orientation
        int orientation = orientationTracker.getLatchedRotation();
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        orientation = info.orientation % 360;

        return orientation;
    }


    private void requestPreviewFrame() throws Exception {
        captureStartTime = System.currentTimeMillis();
        // The one-shot callback delivers only the next preview frame; each later frame needs
        // another call, which comes through message 0.
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, final Camera camera) {
                ThreadUtils.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        // The NV21 bytes are compressed to JPEG at quality 100 and decoded into a
                        // Bitmap off the main thread. Any exception here is only logged, and no
                        // retry is scheduled from this path.
                        try {
                            Camera.Size previewSize = camera.getParameters().getPreviewSize();
                            YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, previewSize.width, previewSize.height, null);
                            if (yuvImage != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                yuvImage.compressToJpeg(new Rect(0, 0, previewSize.width, previewSize.height), 100, baos);
                                // 获得图片
                                previewBitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
                                LogUtils.debug(TAG + "原始图片大小---width:" + previewBitmap.getWidth() + "---height:" + previewBitmap.getHeight());


                                int currentOrientation = getCurrentOrientation();
                                recognizeImage(currentOrientation);

                                baos.close();
                            }


                        } catch (Exception e) {
                            Log.e("Sys", "Error:" + e.getMessage());
                        }
                    }
                });


            }
        });
    }

    private void recognizeImage(int currentOrientation) throws Exception {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        int screenWidth = 0;
        int screenHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.x;
        } else {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();

        }
        LogUtils.debug(TAG + "\n原始图片：width" + previewBitmap.getWidth() + " height " + previewBitmap.getHeight());

        // A zero orientation skips everything below, so no request is sent for that frame.
        // Otherwise the frame's shorter side is scaled to the screen width after rotation.
        // Example: a 1280x720 frame rotated by 90 on a 1080-wide screen gets scale 1080 / 720 =
        // 1.5 and becomes 1080x1920.
        if (currentOrientation != 0) {
            Bitmap bitmap = previewBitmap;
            float scale;
            if (previewBitmap.getWidth() > previewBitmap.getHeight()) {
                scale = (float) screenWidth / previewBitmap.getHeight();
            } else {
                scale = (float) screenWidth / previewBitmap.getWidth();
            }

            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.postRotate(currentOrientation);
            matrix.postScale(scale, scale);
            previewBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            LogUtils.debug(TAG + "\n处理后图片：width" + previewBitmap.getWidth() + " height " + previewBitmap.getHeight());
            // The rotation is non-zero here, so createBitmap builds a separate bitmap and the
            // source can be recycled.
            bitmap.recycle();

            Map<String, String> object = new HashMap<String, String>();
            // The image is JPEG-encoded at quality 50 before Base64, and is sent with the rotated,
            // scaled width and height.
            String imageBase64 = BitmapUtils.bitmapToBase64(previewBitmap, 50);

            object.put("card", imageBase64);
            object.put("height", previewBitmap.getHeight() + "");
            object.put("width", previewBitmap.getWidth() + "");

            //请求体
            captureTimes[0] = System.currentTimeMillis();
            Map<String, Object> params = new HashMap<>();
            params.put("card", imageBase64);
            params.put("height", previewBitmap.getHeight());
            params.put("width", previewBitmap.getWidth());
            String url = "https://api.example/services/v3/bizcard/getImageInfo";
            // The request is tagged with scanTag when it is created. This lets the retry message,
            // phone movement and onDestroy cancel it before a callback arrives.
            RequestManager.postJsonRequest(url, params, ImageAnalysisBean.class, 1, new RequestManager.RequestCallback() {
                @Override
                public void onSuccess(int what, RBResponse response) {
                    // Once a result is on screen, resultLocked makes late or duplicate responses
                    // do nothing until the reset button or a refresh clears it.
                    if (!resultLocked) {
                        captureTimes[1] = System.currentTimeMillis();
                        ImageAnalysisBean result = (ImageAnalysisBean) response;
                        // A success needs an ok status, non-null nested data and a non-empty word
                        // list. Anything less counts as a failure: it clears the target and
                        // retries after 100 ms, and that retry only grabs a frame if the phone is
                        // still.
                        if (result != null && result.isOk() && result.getData() != null && result.getData().getResult() != null && result.getData().getResult().getWords_result() != null && result.getData().getResult().getWords_result().size() != 0) {
                            // Unregistering the sensor freezes the result, so moving the phone no
                            // longer clears it; the reset button and the refresh listener register
                            // the sensor again.
                            sensorManager.unregisterListener(ScanImageActivity.this);
                            List<ImageAnalysisBean.DataBean.ResultBean.WordsResultBean> wordsResultList = result.getData().getResult().getWords_result();
                            // The frame is saved before it is recycled, and the saved file's path
                            // then becomes the frozen background of the center view.
                            croppedImagePath = FileUtils3.saveBitmap("src", previewBitmap, 100);
                            if (previewBitmap != null) {
                                previewBitmap.recycle();
                                previewBitmap = null;
                            }
                            btnCameraReset.setVisibility(View.VISIBLE);
                            screenShot.setVisibility(View.VISIBLE);
                            rlCenterView.setVisibility(View.VISIBLE);
                            BitmapDrawable drawable = new BitmapDrawable(croppedImagePath);
                            if (drawable != null) {
                                rlCenterView.setBackground(drawable);
                            }
                            // Locked before showTips, whose refresh callback may unlock it again.
                            resultLocked = true;
                            showTipView.showTips(ScanImageActivity.this, result.getData().getOcr(), wordsResultList, result.getData().getResult().getId());
                            captureTimes[2] = System.currentTimeMillis();
                            stopLineAnimation(ivAnimLine);
                            if (coverTopView != null) {
                                coverTopView.setBackground(UiUtils.getDrawable(R.drawable.scan_image_nbg));
                            }
                        } else {
                            resultLocked = false;
                            hasTarget = false;
                            ToastUtils.showToast("识别失败");
                            handler.removeMessages(0);
                            handler.sendEmptyMessageDelayed(0, 100);
                        }
                    }
                }

                @Override
                public void onError(int what, VolleyError error) {
                    // Network errors retry after 2000 ms rather than 100 ms, and only while no
                    // result is locked on screen; the progress bar is reset in either case.
                    hasTarget = false;
                    resetProgress();
                    if (!resultLocked) {
                        resultLocked = false;
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 2000);
                        ToastUtils.showToast("网络或接口异常");
                    }
                }
            }, false).setTag(scanTag);

            // After the request is queued, the encoded string is decoded again and written through
            // FileUtils3 under the name Base64. The file therefore holds the image exactly as it
            // was sent, at quality 50.
            Bitmap decodedBitmap = BitmapUtils.base64ToBitmap(imageBase64);
            FileUtils3.saveBitmap("Base64", decodedBitmap, 100);
            decodedBitmap.recycle();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        // Saves the three values that onCreate reads back on restore; the camera itself is not
        // saved and is reopened through the surface callback or onResume.
        state.putInt(EXTRA_CAMERA_ID, cameraId);
        state.putString(EXTRA_FLASH_MODE, flashMode);
        state.putParcelable(EXTRA_IMAGE_INFO, imageParameters);

        super.onSaveInstanceState(state);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // A camera released by onStop or surfaceDestroyed is null here, so returning to the screen
        // reopens it and restarts the preview.
        if (camera == null) {
            try {
                restartCamera();
            } catch (Exception e) {
                ToastUtils.showToast("无法获取相机设备");
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        // Orientation tracking and the preview stop first; the camera is then released and set to
        // null so that onResume reopens it.
        orientationTracker.disable();

        if (camera != null) {
            try {
                stopCameraPreview();
            } catch (Exception e) {
                ToastUtils.showToast("无法获取相机设备");
                e.printStackTrace();
            }
            camera.release();
            camera = null;
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // sensorManager is null when registerSensor never ran, for example when the data dialog
        // was never confirmed. Pending messages and the requests tagged scanTag and "showtip" are
        // also dropped, so no callback runs against the destroyed screen.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        handler.removeMessages(0);
        handler.removeMessages(1);
        RequestManager.cancel(scanTag);
        handler.removeMessages(3);
        RequestManager.cancel("showtip");
        super.onDestroy();
    }

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is stored before startCameraPreview, which passes it to setPreviewDisplay.
        surfaceHolder = holder;
        try {
            openCamera(cameraId);
            startCameraPreview();
        } catch (Exception e) {
            ToastUtils.showToast("无法获取到相机设备");
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera when its surface goes away; the next surfaceCreated or onResume
        // opens it again.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // DeviceUtils.update is called on every reading, before the stillness test.
        DeviceUtils.update();
        //当旋转角度小于参照系时
        if (Math.abs(event.values[0] - refX) < stillThreshold && Math.abs(event.values[1] - refY) < stillThreshold && Math.abs(event.values[2] - refZ) < stillThreshold) {
            // Only the change from moving to still starts a scan. It clears old ticks and
            // requests, restarts progress from 0 and starts the line animation. The first frame is
            // requested after 600 ms. Further still readings do nothing while stable stays true.
            if (!stable) {
                resetProgress();
                stable = true;
                scanning = true;
                startLineAnimation(ivAnimLine);
                handler.removeMessages(0);
                handler.removeMessages(3);
                RequestManager.cancel(scanTag);
                handler.sendEmptyMessage(3);
                handler.sendEmptyMessageDelayed(0, 600);
            }
            //当旋转角度大于参照系时
        } else {
            // This branch runs on every moving reading, not only the first. It stops the
            // animation, hides the result buttons, cancels any pending retry and request, removes
            // the tips and zeroes the progress.
            stopLineAnimation(ivAnimLine);
            btnCameraReset.setVisibility(View.GONE);
            screenShot.setVisibility(View.GONE);
            handler.removeMessages(0);
            RequestManager.cancel(scanTag);

            showTipView.removeAllViews();
            scanning = false;
            handler.removeMessages(3);
            resetProgress();
            stable = false;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Marks the phone as still and schedules a recognition retry after the given delay.
     */
    private void startScanDelayed(int delayMillis) {
        stable = true;
        handler.sendEmptyMessageDelayed(0, delayMillis);
    }

    /**
     * Keeps the last known device orientation, bucketed to 0, 90, 180 or 270. ORIENTATION_UNKNOWN
     * readings, reported when the phone lies flat, keep the previous value.
     */
    private static class OrientationTracker extends OrientationEventListener {
        private int rotation;
        private int latchedRotation;

        public OrientationTracker(Context context) {
            super(context, SensorManager.SENSOR_DELAY_NORMAL);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (orientation != ORIENTATION_UNKNOWN) {
                rotation = toSurfaceRotation(orientation);
            }
        }

        /**
         * Example buckets: 30 and 350 map to 0, 100 to 90, 200 to 180, and 300 to 270. The
         * boundary values go low: 45 maps to 0 and 135 maps to 90.
         */
        private int toSurfaceRotation(int orientation) {
            int result;

            if (orientation <= 315 && orientation > 45) {
                if (orientation > 45 && orientation <= 135) {
                    result = 90;
                } else if (orientation > 135 && orientation <= 225) {
                    result = 180;
                } else if (orientation > 225 && orientation <= 315) {
                    result = 270;
                } else {
                    throw new RuntimeException("The physics as we know them are no more. Watch out for anomalies.");
                }
            } else {
                result = 0;
            }
            return result;
        }

        public void latchRotation() {
            latchedRotation = rotation;
        }

        /**
         * Latches before returning, so the result is always the rotation at the moment of the
         * call.
         */
        public int getLatchedRotation() {
            latchRotation();
            return latchedRotation;
        }
    }

    /**
     * targetType selects the destination. 0 opens person detail with gid as "hid" plus cid, 1
     * opens the person list searched by hName, and 2 opens company detail by gid. Other values do
     * nothing.
     */
    public void openTarget(byte targetType, long gid, String hName, long cid) {
        switch (targetType) {
            case 1://跳转列表
                Intent listIntent = new Intent(ScanImageActivity.this, PersonListActivity.class);
                listIntent.putExtra("type", 1);
                listIntent.putExtra("personName", hName);
                startActivity(listIntent);
                break;
            case 0://跳转人详情
                Intent personIntent = new Intent(ScanImageActivity.this, PersonDetailActivity.class);
                personIntent.putExtra("hid", gid);
                personIntent.putExtra("cid", cid);
                startActivity(personIntent);
                break;
            case 2://跳转公司详情
                Intent companyIntent = new Intent(ScanImageActivity.this, FirmDetailActivity.class);
                companyIntent.setClass(context, FirmDetailActivity.class);
                // The extra's key for the company id is read from a string resource rather than
                // written as a literal.
                companyIntent.putExtra(StringUtils.getString(R.string.mGraphid), gid);
                startActivity(companyIntent);
                break;
        }
    }

    /**
     * Shortens a registration status. A status starting with either of the two listed prefixes
     * keeps its first three characters, any other status keeps its first two, and a one-character
     * status is returned unchanged. An empty status shows the unpublished-data resource text.
     */
    private String formatRegStatus(String regStatus) {
        String shortStatus;
        if (!StringUtils.isEmpty(regStatus)) {
            if (regStatus.startsWith("已注销") || regStatus.startsWith("已吊销")) {
                shortStatus = regStatus.substring(0, 3);
            } else {
                shortStatus = regStatus.length() >= 2 ? regStatus.substring(0, 2) : regStatus;
            }
        } else {
            shortStatus = StringUtils.getString(R.string.data_unpublished);
        }
        return shortStatus;
    }


    /**
     * 开启扫描线动画
     */
    private void startLineAnimation(View line) {
        // Moves the line from the top of its parent (0) to the full parent height (1) on the Y
        // axis only. Each pass takes 3000 ms with acceleration, and the line jumps back to the top
        // to repeat until clearAnimation stops it.
        TranslateAnimation lineTranslate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 1);

        lineTranslate.setInterpolator(new AccelerateInterpolator());
        lineTranslate.setDuration(3000);
        lineTranslate.setRepeatCount(Integer.MAX_VALUE);
        lineTranslate.setRepeatMode(TranslateAnimation.RESTART);
        lineTranslate.setFillAfter(true);
        line.startAnimation(lineTranslate);
    }

    /**
     * 关闭扫描线动画
     */
    private void stopLineAnimation(View line) {
        line.clearAnimation();
    }

    /**
     * Switches the cover between the scanning background (stateIdle) and the result background
     * (stateActive); other values and an unbound cover are ignored.
     */
    public void setCoverState(int open) {
        if (coverTopView != null) {
            switch (open) {
                case stateIdle:
                    coverTopView.setBackground(UiUtils.getDrawable(R.drawable.scan_image_bg));
                    break;
                case stateActive:
                    coverTopView.setBackground(UiUtils.getDrawable(R.drawable.scan_image_nbg));
                    break;
            }
        }
    }

    /**
     * 倒计时结束
     */
    private void resetProgress() {
        // Also clears hasTarget, which the handler's tick and the network callbacks rely on. The
        // null checks cover views that were already unbound.
        process = 0;
        hasTarget = false;
        if (progressTv != null && progresScanimange != null && progressLL != null) {
            progressTv.setText("");
            progresScanimange.setProgress(process);
            progressLL.setVisibility(View.GONE);
        }
    }

    /**
     * 开始倒计时
     */
    private void showProgress(int prog) {
        // Makes the progress row visible, then shows prog both on the bar and as a percentage
        // label.
        if (progressTv != null && progresScanimange != null && progressLL != null) {
            progressLL.setVisibility(View.VISIBLE);
            progresScanimange.setProgress(prog);
            progressTv.setText(prog + "%");
        }
    }

    /**
     * 生成分享图,保存并跳转
     */
    private void captureScreenshot() {
        // Composes the share image off the main thread. The frozen frame is the base, the scaled
        // logo goes below it, the tips sit on top and the info card is placed at the frame's
        // bottom edge. The image is saved to the temporary screenshot path, and the preview screen
        // opens from the UI thread.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                //构建底层、顶部、右下角图片
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flTargetInfo.getLayoutParams();
                // The card's left margin is read so the card is drawn at the same horizontal
                // position it has on screen.
                int leftMargin = params.leftMargin;
                Bitmap bottomBitmap = UiUtils.viewToBitmap(rlCenterView);
                Bitmap topBitmap = UiUtils.viewToBitmap(showTipView);
                Bitmap targetBitmap = UiUtils.viewToBitmap(flTargetInfo);
                //导入资源图片,并且变形到指定宽高
                Bitmap logo = BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.bottom_logo);
                int width = logo.getWidth();
                int height = logo.getHeight();
                Matrix matrix = new Matrix();
                //屏宽/扫描Logo宽 ------ 实高/实宽
                float scaleWidth = ((float) bottomBitmap.getWidth()) / width;
                // The logo is stretched to the frame's width, and its height keeps a 1080:337
                // ratio to that width. Example: a 1080-wide frame gives a 337-pixel logo; a
                // 720-wide frame gives about 224.7.
                float scaleHeight = ((float) bottomBitmap.getWidth() / 1080 * 337) / height;
                matrix.postScale(scaleWidth, scaleHeight);
                Bitmap bottomLogoBitmap = Bitmap.createBitmap(logo, 0, 0, width, height, matrix, true);
                if (!logo.isRecycled()) {
                    logo.recycle();
                }

                //构建合成图画布
                int resultHeight = bottomBitmap.getHeight() + bottomLogoBitmap.getHeight();
                // The canvas is as wide as the frame and as tall as the frame plus the logo,
                // stored in RGB_565.
                Bitmap resultBitmap = Bitmap.createBitmap(bottomBitmap.getWidth(), resultHeight, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(resultBitmap);
                //处理底层背景为白色
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                // DST_OVER fills white only where nothing has been drawn; on this fresh bitmap
                // that means the whole canvas, giving a white base under the layers.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                canvas.drawRect(0, 0, bottomBitmap.getWidth(), resultHeight, paint);

                canvas.drawBitmap(bottomBitmap, 0, 0, null);
                canvas.drawBitmap(bottomLogoBitmap, 0, bottomBitmap.getHeight(), null);
                canvas.drawBitmap(topBitmap, 0, 0, null);
                // The card's bottom lines up with the frame's bottom edge: its top is the frame
                // height minus the card height.
                canvas.drawBitmap(targetBitmap, leftMargin, bottomBitmap.getHeight() - targetBitmap.getHeight(), null);
                canvas.save(Canvas.ALL_SAVE_FLAG);
                // Restore
                canvas.restore();

                ScreenCapture.saveBitmap(resultBitmap, FileUtils3.getTempScreenshotPath());

                // Hiding the loading state and starting the next activity both happen on the UI
                // thread, after the file is saved.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLoadingState(stateHidden);
                        Intent intent = new Intent(context, ScreenShotActivity.class);
                        intent.putExtra("fromActivity", TAG);
                        startActivity(intent);
                    }
                });

                // The part bitmaps are recycled on the background thread only after the composed
                // image has been saved.
                if (!bottomBitmap.isRecycled()) {
                    bottomBitmap.recycle();
                }

                if (!bottomLogoBitmap.isRecycled()) {
                    bottomLogoBitmap.recycle();
                }

                if (!topBitmap.isRecycled()) {
                    topBitmap.recycle();
                }


                if (!targetBitmap.isRecycled()) {
                    targetBitmap.recycle();
                }
            }
        });
    }

    /**
     * Empties the info card if its view is still bound; otherwise it does nothing.
     */
    public void clearTargetInfo() {
        if (flTargetInfo != null) {
            flTargetInfo.removeAllViews();
        }
    }
}
