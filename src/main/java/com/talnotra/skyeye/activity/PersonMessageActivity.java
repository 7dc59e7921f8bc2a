/*
 * Shows the signed-in user's profile (avatar, nickname, company, post and industry), lets the user
 * edit each text field in PersonItemDetailActivity, and lets them pick or photograph a new avatar
 * and crop it. onCreate and onResume both request the profile from the server, and showUserInfo
 * fills the views and keeps the values in fields that the editor and the avatar preview read
 * later. A row click stores editField and currentName before the editor starts, and
 * onActivityResult reads both to decide which view to update. Avatar images go gallery or camera,
 * then UCrop into the cache file, with results again routed through onActivityResult by request
 * code.
 */
package com.talnotra.skyeye.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kevin.crop.UCrop;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.LoginActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.activity.customperson.CropActivity;
import com.talnotra.skyeye.activity.customperson.PersonUploadActivity;
import com.talnotra.skyeye.bean.LoginResponseInfo;
import com.talnotra.skyeye.bean.RBResponse;
import com.talnotra.skyeye.data.LoginUserInfo;
import com.talnotra.skyeye.network.RequestManager;
import com.talnotra.skyeye.utils.AppPreferences;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.NetworkUtils;
import com.talnotra.skyeye.utils.StringUtils;
import com.talnotra.skyeye.utils.ToastUtils;
import com.talnotra.skyeye.widget.CommonDialog;
import com.talnotra.skyeye.widget.DialogUtils;

import java.io.File;

/**
 * 个人资料界面
 */
public class PersonMessageActivity extends BaseActivity {

    /**
     * 选择图片
     */
    private static final int REQUEST_PICK_IMAGE = 101;
    /**
     * 拍照
     */
    private static final int REQUEST_CAPTURE_IMAGE = 102;
    /**
     * 裁剪图片
     */
    private static final int REQUEST_CROP_IMAGE = 103;

    /**
     * Intent extra keys that carry the current value and the field number (1 to 4) to
     * PersonItemDetailActivity.
     */
    public static final String EXTRA_CURRENT_NAME = "currentname";
    public static final String EXTRA_TYPE = "type";

    public static Bitmap avatarBitmap;
    private static final String TAG = PersonMessageActivity.class.getSimpleName();
    private OnAvatarSelectedListener listener;

    /**
     * Set by captureImage; onActivityResult crops from it after REQUEST_CAPTURE_IMAGE, and
     * scanMediaFile broadcasts it.
     */
    private Uri captureUri;
    /**
     * The camera file's path, which deleteCaptureFile removes when a crop fails.
     */
    private String capturePath;
    private PersonUploadActivity uploadActivity;
    private File photoDir;
    /**
     * Every crop writes to this single cache.png, so each new crop overwrites the previous result.
     */
    private File cacheFile;
    private File captureFile;
    private Uri cacheUri;
    @Bind(R.id.personage_call_back)
    ImageView personageCallBack;
    @Bind(R.id.presonage_message_title)
    TextView presonageMessageTitle;
    @Bind(R.id.rl_detail_title)
    RelativeLayout rlDetailTitle;
    @Bind(R.id.right_to)
    ImageView rightTo;
    @Bind(R.id.person_head_portrait)
    SimpleDraweeView personHeadPortrait;
    @Bind(R.id.rl_personage_head)
    RelativeLayout rlPersonageHead;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.right_to1)
    ImageView rightTo1;
    @Bind(R.id.rl_person_nickname)
    RelativeLayout rlPersonNickname;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.right_to2)
    ImageView rightTo2;
    @Bind(R.id.rl_person_company)
    LinearLayout rlPersonCompany;
    @Bind(R.id.tv_duty)
    TextView tvDuty;
    @Bind(R.id.right_to3)
    ImageView rightTo3;
    @Bind(R.id.rl_person_duty)
    RelativeLayout rlPersonDuty;
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    @Bind(R.id.right_to4)
    ImageView rightTo4;
    @Bind(R.id.rl_person_industry)
    RelativeLayout rlPersonIndustry;
    @Bind(R.id.ll_item_page)
    LinearLayout llItemPage;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.person_message)
    LinearLayout personMessage;

    /**
     * The index of each entry is the position that showAvatarDialog switches on: 0 gallery, 1
     * camera, 2 preview; 3 has no case and only closes the dialog.
     */
    private String[] menuItems = new String[]{
            "从相册选择图片", "拍照", "查看大图", "取消"
    };
    /**
     * 头像地址
     */
    private String headPicUrl;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 工作 or 公司
     */
    private String companyName;
    /**
     * 职位
     */
    private String duty;
    /**
     * 行业
     */
    private String industry;
    private boolean editable = false;
    /**
     * 当前编辑的字段：1昵称 2公司 3职位 4行业
     */
    private int editField = 1;

    /**
     * Request code for the editor; onActivityResult compares against it to find editor results.
     */
    private int requestCodeDetail = 100;
    /**
     * The text sent to the editor and then compared with the returned text; it holds "未填写" when
     * the field was empty.
     */
    private String currentName = "张三";
    /**
     * Opens the login screen and finishes this one; showUserInfo posts it when the server answers
     * mustlogin.
     */
    private Runnable loginRedirect = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(PersonMessageActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    };
    /**
     * Created on the thread that builds the activity (the main thread), so loginRedirect runs on
     * the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personage_message);
        // bind must follow setContentView because the views are looked up in the inflated layout,
        // and it must come before refreshUserInfo, whose response writes into them.
        ButterKnife.bind(this);
        // The cache file and photoDir must be set before any crop or capture, since startCrop uses
        // cacheUri and captureImage puts its file in photoDir.
        initCacheFile();
        refreshUserInfo();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a first start requests the profile twice;
        // after the editor returns, this request reloads the server values over whatever
        // onActivityResult displayed.
        refreshUserInfo();
    }


    /**
     * 初始化缓存文件
     */
    private void initCacheFile() {
        // The folder is created under external storage only if missing; an existing folder is
        // reused.
        photoDir = new File(Environment.getExternalStorageDirectory(), "photo");
        if (!photoDir.exists()) {
            photoDir.mkdir();
        }
        cacheFile = new File(photoDir, "cache.png");
        cacheUri = Uri.fromFile(cacheFile);
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        requestUserInfo();
    }

    /**
     * 直接调接口更新用户信息
     */
    private void requestUserInfo() {
        // Without a network the request is not sent, and the views keep what they last showed.
        if (NetworkUtils.getInstance(this).getNetworkType() == NetworkUtils.NETWORK_NONE) {
            ToastUtils.showToast("您的网络不给力");
            return;
        }
        // The response is parsed into LoginResponseInfo and passed to onSuccess; the tag lets
        // onDestroy cancel a request still in flight.
        RequestManager.getRequest("https://api.example/services/v3/user/cduserinfo", null, LoginResponseInfo.class,
                987, new RequestManager.RequestCallback() {
                    @Override
                    public void onSuccess(int requestId, RBResponse rbResponse) {
                        LoginResponseInfo loginResponseInfo = (LoginResponseInfo) rbResponse;
                        if (loginResponseInfo != null) {
                            // Exceptions raised while filling the views are caught and printed so
                            // the response callback itself does not fail.
                            try {
                                // 显示
                                showUserInfo(loginResponseInfo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(int requestId, VolleyError e) {

                    }
                }, false).setTag(TAG);
    }

    /**
     * 显示用户信息
     *
     * @param loginResponseInfo
     */
    private void showUserInfo(LoginResponseInfo loginResponseInfo) {
        LoginUserInfo userlogin = loginResponseInfo.data;
        // Only an OK response replaces the stored fields; warn and error responses leave the old
        // values, so the editor and the preview keep using them.
        if (loginResponseInfo.isOk()) {
            headPicUrl = userlogin.headPicUrl;
            nickname = userlogin.nickname;
            companyName = userlogin.companyName;
            duty = userlogin.post;
            industry = userlogin.industry;
            // 头像
            if (!StringUtils.isEmptyOrNull(headPicUrl)) {
                Uri uri = Uri.parse(headPicUrl);
                personHeadPortrait.setImageURI(uri);
            } else {
                FrescoImageUtils.showResourceImage(personHeadPortrait, R.drawable.mine_login_head);
            }
            // 昵称
            if (!StringUtils.isEmptyOrNull(nickname)) {
                // Filled values use color A13; an empty value shows "未填写" in A5, and the same
                // pairing is used in showCachedUserInfo and onActivityResult.
                tvVersion.setTextColor(getResources().getColor(R.color.A13));
                tvVersion.setText(nickname);
            } else {
                tvVersion.setTextColor(getResources().getColor(R.color.A5));
                tvVersion.setText("未填写");
            }
            // 工作 or 公司
            if (!StringUtils.isEmptyOrNull(companyName)) {
                tvCompany.setTextColor(getResources().getColor(R.color.A13));
                tvCompany.setText(companyName);
            } else {
                tvCompany.setTextColor(getResources().getColor(R.color.A5));
                tvCompany.setText("未填写");
            }
            // 职位
            if (!StringUtils.isEmptyOrNull(duty)) {
                tvDuty.setTextColor(getResources().getColor(R.color.A13));
                tvDuty.setText(duty);
            } else {
                tvDuty.setTextColor(getResources().getColor(R.color.A5));
                tvDuty.setText("未填写");
            }

            if (!StringUtils.isEmptyOrNull(industry)) {
                tvIndustry.setTextColor(getResources().getColor(R.color.A13));
                tvIndustry.setText(industry);
            } else {
                tvIndustry.setTextColor(getResources().getColor(R.color.A5));
                tvIndustry.setText("未填写");
            }
        } else if (loginResponseInfo.isWarn()) {
            if ("mustlogin".equalsIgnoreCase(loginResponseInfo.getMessage())) {
                ToastUtils.showToast("账号异常，重新登录");
                // The 1000 ms delay lets the toast appear before loginRedirect opens the login
                // screen and finishes this one.
                handler.postDelayed(loginRedirect, 1000);
            } else if ("账号登录异常,请重新登录".equals(loginResponseInfo.getMessage())) {
                // This branch needs the exact message text and shows a re-login dialog instead of
                // redirecting; any other non-empty warning becomes a toast.
                DialogUtils.showReLoginDialog(this, loginResponseInfo.getMessage(), true);

            } else if (!StringUtils.isEmptyOrNull(loginResponseInfo.getMessage())) {
                ToastUtils.showToast(loginResponseInfo.getMessage());
            }

        } else if (loginResponseInfo.isError()) {
            // Error responses are only logged; nothing on screen changes.
            if (!StringUtils.isEmptyOrNull(loginResponseInfo.getMessage())) {
                Log.e(TAG, loginResponseInfo.getMessage() + "");
            }
        }

    }

    /**
     * 显示本地缓存的用户信息
     */
    private void showCachedUserInfo() {
        // Fills the same views from values kept in AppPreferences rather than from a request; the
        // text "0" is treated like an empty value.
        String headPicUrl = AppPreferences.getInstance().getHeadPicUrl();
        String nickname = AppPreferences.getInstance().getNickname();
        String post = AppPreferences.getInstance().getPost();
        String companyName = AppPreferences.getInstance().getCompanyName();
        String industry = AppPreferences.getInstance().getIndustry();

        // 头像
        if (!headPicUrl.equals("0") && !StringUtils.isEmptyOrNull(headPicUrl)) {
            Uri uri = Uri.parse(headPicUrl);
            personHeadPortrait.setImageURI(uri);
        } else {
            Resources resource = getResources();
            String package_name = resource.getResourcePackageName(R.drawable.mine_login_head);
            String type = resource.getResourceTypeName(R.drawable.mine_login_head);
            String name = resource.getResourceEntryName(R.drawable.mine_login_head);
            Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + package_name + "/" + type + "/" + name);
            personHeadPortrait.setImageURI(uri);
        }
        // 昵称
        if (!nickname.equals("0") && !StringUtils.isEmptyOrNull(nickname)) {
            tvVersion.setTextColor(getResources().getColor(R.color.A13));
            tvVersion.setText(nickname);
        } else {
            tvVersion.setTextColor(getResources().getColor(R.color.A5));
            tvVersion.setText("未填写");
        }
        // 工作 or 公司
        if (!companyName.equals("0") && !StringUtils.isEmptyOrNull(companyName)) {
            tvCompany.setTextColor(getResources().getColor(R.color.A13));
            tvCompany.setText(companyName);
        } else {
            tvCompany.setTextColor(getResources().getColor(R.color.A5));
            tvCompany.setText("未填写");
        }
        // 职位
        if (!post.equals("0") && !StringUtils.isEmptyOrNull(post)) {
            tvDuty.setTextColor(getResources().getColor(R.color.A13));
            tvDuty.setText(post);
        } else {
            tvDuty.setTextColor(getResources().getColor(R.color.A5));
            tvDuty.setText("未填写");
        }

        if (!industry.equals("0") && !StringUtils.isEmptyOrNull(industry)) {
            tvIndustry.setTextColor(getResources().getColor(R.color.A13));
            tvIndustry.setText(industry);
        } else {
            tvIndustry.setTextColor(getResources().getColor(R.color.A5));
            tvIndustry.setText("未填写");
        }
    }

    @OnClick({R.id.personage_call_back, R.id.presonage_message_title, R.id.rl_detail_title, R.id.right_to, R.id.rl_personage_head, R.id.rl_person_nickname, R.id.rl_person_company, R.id.rl_person_duty, R.id.rl_person_industry, R.id.ll_item_page, R.id.scroll_view})
    public void onViewClicked(View view) {
        // Only the back button and the avatar, nickname, company, post and industry rows act; the
        // title, the arrow, the page layout and the scroll view reach the default case.
        switch (view.getId()) {
            case R.id.personage_call_back:
                finish();
                break;
            case R.id.rl_personage_head:
                showAvatarDialog();
                break;
            case R.id.rl_person_nickname:
                // editField must be set before openDetailEditor, because startDetailActivity sends
                // it and onActivityResult reads it back.
                editField = 1;
                openDetailEditor(nickname);
                break;
            case R.id.rl_person_company:
                editField = 2;
                openDetailEditor(companyName);
                break;
            case R.id.rl_person_duty:
                editField = 3;
                openDetailEditor(duty);
                break;
            case R.id.rl_person_industry:
                editField = 4;
                openDetailEditor(industry);
                break;
            default:
                break;

        }
    }


    private void showAvatarDialog() {
        CommonDialog dialog = new CommonDialog(this, menuItems, new CommonDialog.ItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                // The position indexes menuItems; position 3, cancel, matches no case.
                switch (position) {
                    case 0:
                        pickImageFromGallery();
                        break;
                    case 1:
                        captureImage();
                        break;
                    case 2:
                        previewAvatar();
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * 昵称、工作、行业、公司
     * 点击跳转修改详情页
     *
     * @param currentItemName
     */
    private void openDetailEditor(String currentItemName) {
        // An empty field is sent as "未填写", so onActivityResult compares the returned text with
        // that placeholder and not with an empty string.
        if (!StringUtils.isEmptyOrNull(currentItemName)) {
            currentName = currentItemName;
        } else {
            currentName = "未填写";
        }
        startDetailActivity(editField);
    }

    /**
     * 设置打开PersonItemDetailActivity
     *
     * @param type
     */
    private void startDetailActivity(int type) {
        Intent intent = new Intent(this, PersonItemDetailActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_CURRENT_NAME, currentName);
        // The editor's answer comes back in onActivityResult under requestCodeDetail.
        startActivityForResult(intent, requestCodeDetail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is dropped for every request code, so a cancelled edit,
        // pick or crop changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 编辑详情页
        if (requestCode == requestCodeDetail) {
            // The editor returns its text under the "itemdata" extra.
            String itemdata = data.getStringExtra("itemdata");
            switch (editField) {
                case 1:
                    // A non-empty value that differs from currentName is shown; an empty one shows
                    // the gray placeholder; a value equal to currentName leaves the view as it is.
                    // For example, currentName "Li" and result "Li" changes nothing, while result
                    // "" shows "未填写".
                    if (!StringUtils.isEmptyOrNull(itemdata) && !currentName.equals(itemdata)) {
                        tvVersion.setTextColor(getResources().getColor(R.color.A13));
                        tvVersion.setText(itemdata);
                    } else {
                        if (StringUtils.isEmptyOrNull(itemdata)) {
                            tvVersion.setTextColor(getResources().getColor(R.color.A5));
                            tvVersion.setText("未填写");
                        }
                    }
                    break;
                case 2:
                    if (!StringUtils.isEmptyOrNull(itemdata) && !currentName.equals(itemdata)) {
                        tvCompany.setTextColor(getResources().getColor(R.color.A13));
                        tvCompany.setText(itemdata);
                    } else {
                        if (StringUtils.isEmptyOrNull(itemdata)) {
                            tvCompany.setTextColor(getResources().getColor(R.color.A5));
                            tvCompany.setText("未填写");
                        }
                    }
                    break;
                case 3:
                    if (!StringUtils.isEmptyOrNull(itemdata) && !currentName.equals(itemdata)) {
                        tvDuty.setTextColor(getResources().getColor(R.color.A13));
                        tvDuty.setText(itemdata);
                    } else {
                        if (StringUtils.isEmptyOrNull(itemdata)) {
                            tvDuty.setTextColor(getResources().getColor(R.color.A5));
                            tvDuty.setText("未填写");
                        }
                    }
                    break;
                case 4:
                    if (!StringUtils.isEmptyOrNull(itemdata) && !currentName.equals(itemdata)) {
                        tvIndustry.setTextColor(getResources().getColor(R.color.A13));
                        tvIndustry.setText(itemdata);
                    } else {
                        if (StringUtils.isEmptyOrNull(itemdata)) {
                            tvIndustry.setTextColor(getResources().getColor(R.color.A5));
                            tvIndustry.setText("未填写");
                        }
                    }
                    break;
            }
        }

        // 上传图片
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                scanMediaFile(data);
                break;
            case REQUEST_CROP_ERROR:
                handleCropError(data);
                break;
            case REQUEST_PICK_IMAGE:
                // Some gallery apps return no data or no URI; that case shows a failure toast
                // instead of starting a crop.
                if (data != null && data.getData() != null) {
                    startCrop(data.getData());
                } else {
                    ToastUtils.showToast("图片选择失败");
                }
                break;
            case REQUEST_CAPTURE_IMAGE:
                // captureUri is null if no capture was started in this instance, and then no crop
                // starts.
                if (captureUri != null) {
                    startCrop(captureUri);
                }
                break;
        }

    }

    /**
     * Callback type for delivering a chosen avatar as both a Uri and a Bitmap; setListener stores
     * the receiver.
     */
    public interface OnAvatarSelectedListener {

        /**
         * @param uri    图片结果的Uri
         * @param bitmap 图片结果的bitmap
         */
        void onAvatarSelected(Uri uri, Bitmap bitmap);

    }

    /**
     * 从相册选择图片
     */
    public void pickImageFromGallery() {
        // Create an intent for picking an image from gallery.
        Intent intent = new Intent(Intent.ACTION_PICK);
        // The MIME filter limits the picker to images of any format; the chosen URI comes back as
        // data.getData().
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * 拍照
     */
    public void captureImage() {
        // The camera file lives on external storage, so capture is only offered when that storage
        // is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file name is the current time in milliseconds plus ".jpg", so each capture gets
            // a new file in photoDir.
            String fileName = System.currentTimeMillis() + ".jpg";
            captureFile = new File(photoDir, fileName);
            capturePath = captureFile.getPath();

            // The camera writes the file through the app's FileProvider; the file URI is the
            // source cropped when REQUEST_CAPTURE_IMAGE returns.
            captureUri = Uri.fromFile(captureFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", captureFile));
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
        } else {
            ToastUtils.showToast("没有SD卡");
        }
    }

    /**
     * 预览头像图片
     */
    private void previewAvatar() {
        // Previews headPicUrl from the last OK server response; it stays null until one has
        // arrived.
        openPhotoViewer(headPicUrl);
    }

    /**
     * 打开大图页面预览
     *
     * @param path
     */
    private void openPhotoViewer(String path) {
        Intent intent = new Intent(this, ClickPhoto.class);
        // ClickPhoto reads the image location from the "PATH" extra.
        intent.putExtra("PATH", path);
        this.startActivity(intent);
    }

    /**
     * Resolves a content URI to a file path by reading the MediaStore DATA column of the first row
     * the query returns.
     */
    private String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    public void setListener(OnAvatarSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Start crop image activity for given image.
     */
    public void startCrop(Uri source) {
        // Crops to a 1:1 square no larger than 400 by 400 pixels, writes to cacheUri and runs in
        // CropActivity; the result comes back to onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(source, cacheUri)
                .withAspectRatio(1.0F, 1.0F)
                .withMaxResultSize(400, 400)
                .withTargetActivity(CropActivity.class)
                .start(this);

    }

    /**
     * Request code matched in onActivityResult to send a crop failure to handleCropError.
     */
    private static final int REQUEST_CROP_ERROR = 96;

    /**
     * 可以通过广播，通知系统图库去更新新加的图片，并且去扫描SD中的新加的图片。
     */
    private void scanMediaFile(Intent data) {
        // The scan broadcast names captureUri, the camera file, so the system media store picks up
        // the new photo.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(captureUri);
        sendBroadcast(mediaScanIntent);
    }

    private void handleCropError(Intent result) {
        // The camera file is deleted before the error is read, so it is removed even when no error
        // is attached.
        deleteCaptureFile();
        // UCrop stores the failure as a Throwable in the result intent; a null return means there
        // is nothing to report.
        Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 删除拍照文件
     */
    private void deleteCaptureFile() {
        // The path is deleted only when it exists and is a regular file, so a directory at that
        // path is left alone.
        File file = new File(capturePath);
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any profile request tagged with TAG, so no response arrives for this destroyed
        // activity.
        RequestManager.cancel(TAG);
    }
}
