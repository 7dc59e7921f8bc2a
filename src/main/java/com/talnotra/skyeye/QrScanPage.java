package com.talnotra.skyeye;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫描二维码：相机预览逐帧识别，识别成功后振动；内容是网址时用网页打开，否则显示识别出的文字。
 */
public class QrScanPage extends BaseActivity implements SurfaceHolder.Callback {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private TextView hintView;
    private boolean decoding;
    private boolean finished;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        ((TextView) findViewById(R.id.app_title_name)).setText("扫一扫");
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hintView = (TextView) findViewById(R.id.qr_scan_hint_tv);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        reader.setHints(hints);
        ((SurfaceView) findViewById(R.id.qr_scan_surface)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            requestFrame();
        } catch (IOException | RuntimeException e) {
            LogUtils.warn("相机开启失败：" + e.getMessage());
            ToastUtils.showToast("相机开启失败，请检查相关权限设置");
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void requestFrame() {
        if (camera == null || finished) {
            return;
        }
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera cam) {
                if (decoding || data == null) {
                    return;
                }
                decoding = true;
                final Camera.Size size = cam.getParameters().getPreviewSize();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String text = decode(data, size.width, size.height);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                decoding = false;
                                if (text != null) {
                                    onDecoded(text);
                                } else {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            requestFrame();
                                        }
                                    }, 300);
                                }
                            }
                        });
                    }
                }).start();
            }
        });
    }

    /**
     * 识别一帧 NV21 预览图，返回二维码内容，识别不到时返回 null。
     */
    String decode(byte[] data, int width, int height) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void onDecoded(String text) {
        if (finished) {
            return;
        }
        finished = true;
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
        if (text.startsWith("http://") || text.startsWith("https://")) {
            Intent intent = new Intent(this, WebDetailActivity.class);
            intent.putExtra("artUrl", text);
            startActivity(intent);
            finish();
        } else {
            releaseCamera();
            hintView.setText(text);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        releaseCamera();
        super.onDestroy();
    }
}
