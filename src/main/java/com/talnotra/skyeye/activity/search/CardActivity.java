/*
 * Scans a business card from the camera or from a gallery image, sends the image to a
 * card-recognition service and returns the recognised names and companies to the caller. The
 * surface callbacks open, preview and release the camera through CardCameraController, which is
 * given the handler and reports back through it by message code. A captured image reaches
 * recognizeImage as a string. A gallery pick also passes its file path, so the image is first
 * shrunk to the preview size. On success the result intent carries comma-joined name and company
 * extras; on failure restoreScan brings capture back.
 */
package com.talnotra.skyeye.activity.search;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.bean.CardBean;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.BitmapUtils;
import com.talnotra.skyeye.utils.FileUtils3;
import com.talnotra.skyeye.utils.IosAlertDialog;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MemoryUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.CardCamera;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫描名片界面
 */
public class CardActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    @Bind(R.id.camera_preview)
    SurfaceView cameraPreview;
    @Bind(R.id.camera_screen_setting)
    CardCamera cameraScreenSetting;
    @Bind(R.id.reco_recognize_bar)
    RelativeLayout recoRecognizeBar;
    @Bind(R.id.camera_shutter)
    ImageButton cameraShutter;
    @Bind(R.id.camera_open_photo)
    TextView cameraOpenPhoto;
    @Bind(R.id.card_iv_preview)
    ImageView cardIvPreview;

    /**
     * Created in onCreate before any surface callback can run, because those callbacks all go
     * through it.
     */
    private CardCameraController cameraController;
    private SurfaceHolder surfaceHolder;
    private final String logTag = CardActivity.class.getSimpleName();
    /**
     * Starts as the requested mode; surfaceCreated replaces it with the controller's default when
     * the device does not support it.
     */
    private String flashMode = "off";
    private String imageData = null;

    /**
     * The image shown over the preview while recognition runs; onDestroy recycles it.
     */
    private Bitmap previewBitmap;
    /**
     * Target size for shrinking gallery images. It is measured when the picker opens and kept in
     * the saved state, because the activity may be recreated while the picker is showing.
     */
    private int previewWidth, previewHeight;

    /**
     * Created on the thread that builds the activity, so every case runs on the UI thread. It
     * handles codes 0, 1, 3, 4, 5 and 6 and ignores any other code.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Capture failed: the shutter is enabled again and the preview restarts.
                case 0:
                    Toast.makeText(CardActivity.this.getBaseContext(), "拍照失败", Toast.LENGTH_SHORT).show();
                    cameraShutter.setEnabled(true);
                    cameraController.startPreview();
                    break;
                case 1:
                    // obj here is the image data itself. The empty third argument makes
                    // recognizeImage decode it directly.
                    imageData = (String) msg.obj;
                    // An empty image string is not sent for recognition.
                    if (StringUtils.isEmptyOrNull(imageData)) {
                        return;
                    }
                    recognizeImage(imageData, "jpg", "");
                    break;
                case 3:
                    // The message object is shown as text; concatenating it with an empty string
                    // turns a null object into "null" instead of throwing.
                    String errorText = msg.obj + "";
                    Toast.makeText(CardActivity.this.getBaseContext(), errorText, Toast.LENGTH_SHORT).show();
                    cameraController.startPreview();
                    cameraShutter.setEnabled(true);
                    break;
                // Sends the text back under "result" and closes the screen.
                case 4:
                    cameraShutter.setEnabled(true);
                    String result = msg.obj + "";
                    Intent intent = new Intent();
                    intent.putExtra("result", result);
                    CardActivity.this.setResult(RESULT_OK, intent);
                    finish();
                    break;
                case 5:
                    // The file is read here on the UI thread and posted again as code 1, or as
                    // code 0 if it is empty, so both outcomes follow the same path as a direct
                    // capture.
                    String data = FileUtils3.readFileAsString(msg.obj + "");
                    LogUtils.log("data length:" + data.length());
                    if (!StringUtils.isEmptyOrNull(data)) {
                        handler.sendMessage(handler.obtainMessage(1, data));
                    } else {
                        handler.sendMessage(handler.obtainMessage(0));
                    }
                    break;
                // No storage card: the preview restarts, but the shutter is not enabled here.
                case 6:
                    Toast.makeText(CardActivity.this.getBaseContext(), "请插入存储卡！", Toast.LENGTH_SHORT).show();
                    cameraController.startPreview();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);

        ButterKnife.bind(this);

        // recognizeImage divides by these sizes, so they must be restored here before a gallery
        // result arrives in a recreated activity.
        if (savedInstanceState != null) {
            previewWidth = savedInstanceState.getInt("previewWidth");
            previewHeight = savedInstanceState.getInt("previewHeight");
        }

        cameraController = new CardCameraController(this, handler);
        initCameraPreview();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("previewWidth", previewWidth);
        outState.putInt("previewHeight", previewHeight);
    }

    @OnClick({R.id.camera_shutter, R.id.camera_open_photo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_shutter:
                // The shutter stays disabled after a capture request; code 0, code 3, code 4 or
                // restoreScan turn it back on.
                cameraController.takePicture(true);
                cameraShutter.setEnabled(false);
                break;
            case R.id.camera_open_photo:
                // The size is taken now, while the preview is laid out, and onSaveInstanceState
                // keeps it across recreation.
                previewWidth = cameraPreview.getWidth();
                previewHeight = cameraPreview.getHeight();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // 108 is the request code that onActivityResult matches.
                startActivityForResult(intent, 108);
                // The button stays unclickable until the pick is cancelled or recognition fails.
                cameraOpenPhoto.setClickable(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 108) {
            if (resultCode == RESULT_OK && data != null) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Resolves the picked content URI to a file path through the DATA column; a null
                // cursor is reported as missing gallery permission.
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                if (cursor == null) {
                    ToastUtils.showToast("您可能没有开启访问相册相关权限，请开启后重新尝试");
                } else {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    // Passing the path makes recognizeImage decode a smaller version from the file
                    // rather than upload the full file contents.
                    recognizeImage(FileUtils3.readFileAsString(picturePath), "jpg", picturePath);
                    cursor.close();
                }
            } else {
                // A cancelled pick, or one without data, makes the gallery button usable again.
                cameraOpenPhoto.setClickable(true);
            }
        }
    }

    private void initCameraPreview() {
        surfaceHolder = cameraPreview.getHolder();
        surfaceHolder.addCallback(this);
        // Push buffers are the surface type required for camera previews on old platform versions;
        // newer versions ignore the setting.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        cameraPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the preview requests focus; returning false lets other handling
                // of the event continue.
                cameraController.autoFocus();
                return false;
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtils.log("手机品牌：" + Build.MODEL);

        try {
            cameraController.openCamera(surfaceHolder);
            // Keeps the current mode if the device supports it, otherwise switches to the
            // controller's default, so the mode set is always one the controller reported.
            if (this.flashMode != null && cameraController.isFlashModeSupported(this.flashMode)) {
                cameraController.setFlashMode(this.flashMode);
            } else {
                this.flashMode = cameraController.getDefaultFlashMode();
                cameraController.setFlashMode(this.flashMode);
            }
        } catch (RuntimeException | IOException tr) {
            new IosAlertDialog(this).build().setTitle("相机开启失败").setMessage("相机开启失败，请检查相关权限设置").setNegativeTextColor(getResources().getColor(R.color.C1)).setPositiveTextColor(getResources().getColor(R.color.C1)).setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // On GINGERBREAD and later, the app details screen opens by action and package
                    // URI; on FROYO and earlier, the settings app's details activity opens
                    // directly by class name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                    }
                    startActivity(intent);
                    finish();
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtils.log("surfaceChanged");
        // Redraws the overlay and then restarts preview and focus; Android calls this at least
        // once after surfaceCreated, so the first preview starts here.
        cameraScreenSetting.postInvalidate();
        cameraController.startPreview();
        cameraController.autoFocus();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released whenever the surface goes away and reopened in surfaceCreated.
        cameraController.releaseCamera();
    }

    /**
     * Shows the image and posts it for recognition. The answer arrives later through the callback,
     * so the returned string is always empty.
     */
    public String recognizeImage(String dataStr, final String fileType, String imagePath) {
        LogUtils.log("图片大小：" + dataStr.length());

        if (!StringUtils.isEmptyOrNull(imagePath)) {
            //获得图片的大小
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int height = options.outHeight;
            int width = options.outWidth;

            // The sample size is the larger integer ratio, so the decoded image is no bigger than
            // the preview on either side. A 3264x2448 photo with a 1080x1776 preview gives
            // 2448/1776=1 and 3264/1080=3, so the ratio is 3. BitmapFactory rounds that down to
            // the power of two 2 and treats 0 as 1.
            int heightRatio = height / previewHeight;
            int widthRatio = width / previewWidth;
            int ratio = heightRatio > widthRatio ? heightRatio : widthRatio;

            options = new BitmapFactory.Options();
            options.inSampleSize = ratio;
            // RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory used by the
            // preview bitmap.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            previewBitmap = BitmapFactory.decodeFile(imagePath, options);
            String newStr = BitmapUtils.bitmapToString(previewBitmap);
            LogUtils.log("图片大小：" + newStr.length());
            // The re-encoded smaller image replaces the file contents, so the smaller version is
            // what gets uploaded.
            dataStr = newStr;
        } else {
            // A camera capture arrives as a Base64 string and is decoded only for display; the
            // string itself is uploaded unchanged.
            previewBitmap = BitmapUtils.base64ToBitmap(dataStr);
        }
        cardIvPreview.setVisibility(View.VISIBLE);
        cardIvPreview.setImageBitmap(previewBitmap);
        // The recognition bar stays visible until the callback hides it, whether the request
        // succeeds or fails.
        recoRecognizeBar.setVisibility(View.VISIBLE);

        Map<String, String> map = new HashMap<>();
        map.put("card", dataStr);
        RequestManager.postRequest("https://api.example/services/v3/bizcard/getCardInfo", map, CardBean.class, 1, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(int requestCode, RBResponse response) {
                recoRecognizeBar.setVisibility(View.GONE);

                if (response.isOk()) {
                    // The cast holds because CardBean.class was passed as the response type.
                    CardBean cardBean = (CardBean) response;

                    if (cardBean.getData() != null) {
                        List<String> company = cardBean.getData().getCompany();
                        List<String> name = cardBean.getData().getName();

                        Intent intent = new Intent();

                        // A single entry is put as it is, and several are joined with commas, so
                        // [A, B] gives "A,B". An empty list takes the loop branch and gives an
                        // empty string.
                        if (company != null) {
                            if (company.size() == 1) {
                                intent.putExtra("company", company.get(0));
                            } else {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < company.size(); i++) {
                                    stringBuilder.append(company.get(i));
                                    if (i != company.size() - 1) {
                                        stringBuilder.append(",");
                                    }
                                }
                                intent.putExtra("company", stringBuilder.toString());
                            }
                        }

                        if (name != null) {
                            if (name.size() == 1) {
                                intent.putExtra("name", name.get(0));
                            } else {
                                StringBuilder nameBuilder = new StringBuilder();
                                for (int i = 0; i < name.size(); i++) {
                                    nameBuilder.append(name.get(i));
                                    if (i != name.size() - 1) {
                                        nameBuilder.append(",");
                                    }
                                }
                                intent.putExtra("name", nameBuilder.toString());
                            }
                        }

                        // The caller gets whichever of the two extras were present; either one may
                        // be missing.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        restoreScan();
                    }
                } else {
                    restoreScan();
                }
            }

            @Override
            public void onError(int requestCode, VolleyError error) {
                recoRecognizeBar.setVisibility(View.GONE);
                restoreScan();
            }
        }, false).setTag(logTag);

        return "";
    }

    /** A failed recognition: the shutter, preview, focus and gallery button come back, with a toast. */
    private void restoreScan() {
        cameraShutter.setEnabled(true);
        ToastUtils.showToast("识别失败，请重新扫描");
        cardIvPreview.setVisibility(View.GONE);
        cameraController.startPreview();
        cameraController.autoFocus();
        cameraOpenPhoto.setClickable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancel(logTag);
        recoRecognizeBar.setVisibility(View.GONE);

        // Recycling frees the pixel memory right away instead of waiting for garbage collection.
        if (previewBitmap != null) {
            previewBitmap.recycle();
        }
        previewBitmap = null;
        MemoryUtils.forceGarbageCollection();
    }

    @Override
    public void finish() {
        super.finish();
        // Every transition into and out of this screen runs with no animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        overridePendingTransition(0, 0);
    }

}
