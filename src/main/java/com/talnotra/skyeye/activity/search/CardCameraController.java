package com.talnotra.skyeye.activity.search;

import android.hardware.Camera;
import android.os.Handler;
import android.util.Base64;
import android.view.SurfaceHolder;

import com.talnotra.skyeye.utils.LogUtils;

import java.io.IOException;
import java.util.List;

/**
 * 名片拍摄页的相机：打开/释放后置相机、预览、对焦、闪光灯，拍照结果以 Base64 文本
 * 通过 handler 交给页面（消息 1），失败时发消息 0。
 */
public class CardCameraController {
    private final CardActivity activity;
    private final Handler handler;
    private Camera camera;
    private boolean previewing;

    public CardCameraController(CardActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void openCamera(SurfaceHolder holder) throws IOException {
        releaseCamera();
        camera = Camera.open();
        if (camera == null) {
            throw new IOException("no back-facing camera");
        }
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(holder);
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            try {
                camera.startPreview();
                previewing = true;
            } catch (RuntimeException e) {
                LogUtils.warn("startPreview failed: " + e.getMessage());
            }
        }
    }

    public void autoFocus() {
        if (camera != null && previewing) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                LogUtils.warn("autoFocus failed: " + e.getMessage());
            }
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }

    public boolean isFlashModeSupported(String flashMode) {
        if (camera == null) {
            return false;
        }
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        return modes != null && modes.contains(flashMode);
    }

    public String getDefaultFlashMode() {
        if (camera == null) {
            return Camera.Parameters.FLASH_MODE_OFF;
        }
        String mode = camera.getParameters().getFlashMode();
        return mode == null ? Camera.Parameters.FLASH_MODE_OFF : mode;
    }

    public void setFlashMode(String flashMode) {
        if (camera != null && flashMode != null && isFlashModeSupported(flashMode)) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(flashMode);
            camera.setParameters(parameters);
        }
    }

    /**
     * @param focusFirst 先对焦再拍照
     */
    public void takePicture(boolean focusFirst) {
        if (camera == null || !previewing) {
            handler.sendEmptyMessage(0);
            return;
        }
        if (focusFirst) {
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        capture();
                    }
                });
                return;
            } catch (RuntimeException e) {
                LogUtils.warn("autoFocus before capture failed: " + e.getMessage());
            }
        }
        capture();
    }

    private void capture() {
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    previewing = false;
                    if (data == null || data.length == 0) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendMessage(handler.obtainMessage(1, Base64.encodeToString(data, Base64.NO_WRAP)));
                    }
                }
            });
        } catch (RuntimeException e) {
            LogUtils.warn("takePicture failed: " + e.getMessage());
            handler.sendEmptyMessage(0);
        }
    }
}
