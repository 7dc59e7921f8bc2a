/*
 * Hosts an image-crop screen: onCreate inflates the layout, binds views, prepares a photo
 * directory on external storage, configures the crop and overlay views and reads the input and
 * output URIs plus optional aspect-ratio and size limits from the launching intent. The transform
 * listener fades the crop view in once the image loads, or stores an error result and closes if
 * loading fails. Tapping the confirm button crops the image, writes it as JPEG to the output URI,
 * sets an OK result and starts an upload on a background thread whose outcome is shown as a toast
 * on the UI thread before a delayed finish. Load and crop failures put the exception into the
 * result intent under the crop library's error key.
 */
package com.talnotra.skyeye.activity.customperson;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kevin.crop.UCrop;
import com.kevin.crop.util.BitmapLoadUtils;
import com.kevin.crop.view.GestureCropImageView;
import com.kevin.crop.view.OverlayView;
import com.kevin.crop.view.TransformImageView;
import com.kevin.crop.view.UCropView;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.FileUploader;
import com.talnotra.skyeye.bean.PersonItemBean;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;

import java.io.File;
import java.io.OutputStream;

public class CropActivity extends AppCompatActivity {

    private static final String TAG = "CropActivity";
    private boolean cropping = false;
    @Bind(R.id.weixin_act_ucrop)
    UCropView mUCropView;
    @Bind(R.id.bt_person_item)
    Button btPersonItem;

    @Bind(R.id.personage_call_back)
    ImageView callBack;

    GestureCropImageView cropImageView;
    OverlayView overlayView;

    private Uri outputUri;
    private File photoDir;
    private File cacheFile;

    private String uploadResult;

    /**
     * Created while the activity is built on the main thread, so runnables posted here run on the
     * UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Shared by both upload outcomes so the activity closes shortly after its toast appears.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_crop_item);


        ButterKnife.bind(this);
        photoDir = new File(Environment.getExternalStorageDirectory(), "photo");

        if (!photoDir.exists()) {
            photoDir.mkdir();
        }
        // Fixed file path that uploadAvatar sends to the server; its name is the same on every
        // run.
        cacheFile = new File(photoDir, "cache." + "png");


        // The crop and overlay views are children of the bound UCropView, so these lookups must
        // follow ButterKnife.bind, and setupCropView needs both before it reads the intent.
        cropImageView = mUCropView.getCropImageView();
        overlayView = mUCropView.getOverlayView();

        setupCropView();

        cropImageView.setTransformImageListener(transformListener);

    }

    /**
     * Scaling is allowed but rotation is not, and the dimmed area outside the frame is drawn as an
     * oval with no grid, giving a round crop; the intent is read last so its extras apply to the
     * already configured view.
     */
    private void setupCropView() {

        cropImageView.setScaleEnabled(true);
        cropImageView.setRotateEnabled(false);


        overlayView.setDimmedColor(Color.parseColor("#AA000000"));//背景蒙层阴影
        overlayView.setOvalDimmedLayer(true);
        overlayView.setShowCropFrame(true);
        overlayView.setShowCropGrid(false);

        readIntentExtras(getIntent());
    }

    /**
     * A missing URI sets an error result and calls finish, but finish does not return from this
     * method, so the aspect-ratio and size extras below are still applied to the view.
     */
    private void readIntentExtras(Intent intent) {
        Uri uri = intent.getParcelableExtra("com.kevin.crop.InputUri");
        outputUri = intent.getParcelableExtra("com.kevin.crop.OutputUri");

        if (uri == null || outputUri == null) {
            setErrorResult(new NullPointerException("Both input and output Uri must be specified"));
            finish();
        } else {
            try {
                cropImageView.setImageUri(uri);
            } catch (Exception e) {
                setErrorResult(e);
                finish();
            }
        }


        if (intent.getBooleanExtra("com.kevin.crop.AspectRatioSet", false)) {
            float aspectRatioX = intent.getFloatExtra("com.kevin.crop.AspectRatioX", 0);
            float aspectRatioY = intent.getFloatExtra("com.kevin.crop.AspectRatioY", 0);
            // Both components must be positive; for example 16 and 9 give a target ratio of about
            // 1.78, while a zero or negative component passes 0 to the view.
            if (aspectRatioX > 0 && aspectRatioY > 0) {
                cropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
            } else {
                cropImageView.setTargetAspectRatio(0);
            }
        }

        if (intent.getBooleanExtra("com.kevin.crop.MaxSizeSet", false)) {
            int maxSizeX = intent.getIntExtra("com.kevin.crop.MaxSizeX", 0);
            int maxSizeY = intent.getIntExtra("com.kevin.crop.MaxSizeY", 0);
            // Limits are set only when both sizes are positive; otherwise a warning is logged and
            // no limit is set here.
            if (maxSizeX > 0 && maxSizeY > 0) {
                cropImageView.setMaxResultImageSizeX(maxSizeX);
                cropImageView.setMaxResultImageSizeY(maxSizeY);
            } else {
                Log.w(TAG, "EXTRA_MAX_SIZE_X and EXTRA_MAX_SIZE_Y must be greater than 0");
            }
        }

    }

    /**
     * onLoadComplete() fades in the crop view, and onLoadFailure(Exception) records an error and closes.
     * The angle and scale callbacks are ignored.
     */
    private TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            // The view is made visible and the image fitted to the crop bounds when the animation
            // starts, so it fades in already positioned.
            Animation fade_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.crop_fade_in);
            final Animation.AnimationListener animationListener = new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    mUCropView.setVisibility(View.VISIBLE);
                    cropImageView.setImageToWrapCropBounds();
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                }

            };
            fade_in.setAnimationListener(animationListener);


            mUCropView.startAnimation(fade_in);
        }

        @Override
        public void onLoadFailure(Exception e) {
            setErrorResult(e);
            finish();
        }

        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }


    };


    /**
     * Crops the current view to a bitmap, writes it at JPEG quality 100 to outputUri through the
     * content resolver, recycles the bitmap and sets an OK result carrying the target aspect ratio
     * before starting the upload. A null bitmap sets an error result but leaves the screen open,
     * while an exception sets the error and finishes; the stream is handed to
     * BitmapLoadUtils.close in finally on both paths.
     */
    private void cropAndSave() {
        OutputStream outputStream = null;
        try {
            Bitmap croppedBitmap = cropImageView.cropImage();
            if (croppedBitmap != null) {
                outputStream = getContentResolver().openOutputStream(outputUri);
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                // Recycled right after compress, since its pixels are not needed once written.
                croppedBitmap.recycle();
                setCropResult(outputUri, cropImageView.getTargetAspectRatio());
                uploadAvatar();
            } else {
                setErrorResult(new NullPointerException("CropImageView.cropImage() returned null."));
            }
        } catch (Exception e) {
            setErrorResult(e);
            finish();
        } finally {
            BitmapLoadUtils.close(outputStream);
        }
    }

    /**
     * Uses the crop library's extra keys so a caller reading UCrop results finds the URI and the
     * ratio.
     */
    private void setCropResult(Uri outputUri, float resultAspectRatio) {
        Intent i = new Intent();
        i.putExtra("com.kevin.crop.OutputUri", outputUri);
        i.putExtra("com.kevin.crop.CropAspectRatio", resultAspectRatio);
        setResult(RESULT_OK, i);
    }

    /**
     * Throwable is Serializable, so the exception itself travels in the intent with
     * UCrop.RESULT_ERROR; each caller here finishes the activity itself where it needs to.
     */
    private void setErrorResult(Throwable e) {
        Intent i = new Intent();
        i.putExtra("com.kevin.crop.Error", e);
        setResult(UCrop.RESULT_ERROR, i);
    }


    @OnClick({R.id.personage_call_back, R.id.bt_person_item, R.id.weixin_act_ucrop})
    public void onViewClicked(View view) {
        // Only the back and confirm buttons have cases; taps on the crop view reach this method
        // through the binder and pass through the switch with no effect.
        switch (view.getId()) {
            case R.id.personage_call_back:
                this.finish();
                break;
            case R.id.bt_person_item:
                cropAndSave();

                break;

        }

    }

    /**
     * 上传图像
     */
    private void uploadAvatar() {
        // The blocking upload runs on a new thread; its result is stored in uploadResult and then
        // read inside runOnUiThread, where toasts and the delayed finish must happen.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String actionUrl = "https://api.example/services/v3/user/ulhp".trim();
                if (actionUrl.startsWith("https")) {
                    FileUploader uploader = new FileUploader();
                    uploadResult = uploader.upload(cacheFile, actionUrl);
                } else {
                    uploadResult = PersonUploadActivity.uploadImage(cacheFile, actionUrl);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A result of "0" (the uploader's FAILURE code) or an empty one counts as
                        // a network failure: a toast is shown and the activity closes after 900
                        // ms.
                        if (uploadResult.equals("0") || StringUtils.isEmptyOrNull(uploadResult)) {
                            ToastUtils.showToast("您的网络不给力");
                            handler.postDelayed(finishRunnable, 900);
                            return;
                        }
                        Gson gson = new Gson();
                        try {
                            // The JSON reply is parsed into PersonItemBean; success needs both
                            // isOk and a true data flag, a warning status shows the failure toast,
                            // and any other status closes without a toast after the same 900 ms
                            // delay.
                            PersonItemBean grabUfosTagBean = gson.fromJson(uploadResult, PersonItemBean.class);
                            if (grabUfosTagBean.isOk() && grabUfosTagBean.data) {
                                ToastUtils.showToast("上传头像成功");
                            } else if (grabUfosTagBean.isWarn()) {
                                ToastUtils.showToast("上传头像失败");
                            }
                            handler.postDelayed(finishRunnable, 900);
                        } catch (Exception e) {
                            // A parse error is only logged, so no finish is scheduled and the
                            // activity stays open.
                            Log.d(TAG, e.toString());
                        }
                    }
                });
            }
        }.start();
    }
}
