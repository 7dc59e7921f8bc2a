/*
 * Builds a chained dialog in one of two layouts: a QR-code card with save and share buttons, or an
 * introduction card with text and a closing button. Call inflateLayout first, because it creates
 * the Dialog and looks up the views that every setter uses. It also sets the card width from the
 * current orientation. Saving downloads the image on a background thread, writes it as a JPEG to
 * external storage and reports back on the UI thread. Sharing hands the image URL to the Umeng
 * share API. Both actions report to the user only when the context is a WeChatActivity.
 */
package com.talnotra.skyeye.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.detail.datadimension.wechat.WeChatActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class QrCodeDialog {
    private Dialog dialog;
    private TextView title;
    private TextView message;
    private SimpleDraweeView simpleDraweeView;
    private ImageView btnClose;

    private RelativeLayout btnSave;
    private RelativeLayout btnShare;
    private TextView introTitle;
    private TextView content;
    private TextView introButton;
    private LinearLayout llJoinWx;
    private ScrollView slv;
    /**
     * Orientation read when the layout is inflated; the width is not recomputed later.
     */
    private int ori;
    private boolean isSaveSuccess;
    private File pic;
    private File file;
    private Context context;
    /**
     * Captured at construction and used only to size the card in landscape.
     */
    private final Display display;

    public QrCodeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * pos 1 sets up the views used by setTitle, setMessage, setQrImage and the save and share
     * listeners. pos 2 sets up those used by setIntroTitle, setContent and setIntroButtonDismiss.
     * Call only the setters that match the chosen layout.
     */
    public QrCodeDialog inflateLayout(int pos) {
        View view = null;
        switch (pos) {
            case 1:
                view = View.inflate(context, R.layout.wechat_code_dialog, null);
                llJoinWx = (LinearLayout) view.findViewById(R.id.wechat_code_ll);
                title = (TextView) view.findViewById(R.id.wechat_code_tv_title);
                message = (TextView) view.findViewById(R.id.wechat_code_tv_message);
                simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.wechat_code_sdv);
                btnClose = (ImageView) view.findViewById(R.id.btn_finish);
                btnSave = (RelativeLayout) view.findViewById(R.id.wechat_code_save_tv);
                btnShare = (RelativeLayout) view.findViewById(R.id.wechat_code_shar_tv);
                break;
            case 2:
                view = View.inflate(context, R.layout.wechat_introduce_dialog, null);
                llJoinWx = (LinearLayout) view.findViewById(R.id.wechat_intro_ll);
                introTitle = (TextView) view.findViewById(R.id.wechat_introduce_title);
                content = (TextView) view.findViewById(R.id.tv_content);

                introButton = (TextView) view.findViewById(R.id.wechat_introduce_bt);
                slv = (ScrollView) view.findViewById(R.id.slv_content);

                break;
        }

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        ori = UiUtils.getAppResources().getConfiguration().orientation;
        // Landscape width is 75% of the display height, so a 1080-pixel-high display gives an
        // 810-pixel card. Portrait uses the fixed base270dp dimension.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            llJoinWx.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getHeight() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            llJoinWx.setLayoutParams(new FrameLayout.LayoutParams((int) App.getInstance().getResources().getDimension(R.dimen.base270dp), FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        // Only the QR layout has a close button, so the intro layout skips this.
        if (btnClose != null) {
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        return this;
    }

    public QrCodeDialog show() {
        dialog.show();
        return this;
    }

    public QrCodeDialog dismiss() {
        dialog.dismiss();
        return this;
    }

    public QrCodeDialog setTitle(String text) {
        if (text != null) {
            // A null title shows a fixed placeholder text instead.
            title.setText(text);
        } else {
            title.setText("未公开");
        }

        return this;
    }

    public QrCodeDialog setIntroTitle(String text) {
        if (text != null) {
            introTitle.setText(text);
        } else {
            introTitle.setText("未公开");
        }

        return this;
    }
    public QrCodeDialog setContent(String text) {
        if (text != null) {
            content.setText(text);
        } else {
            content.setText("暂无");
        }

        return this;
    }
    public QrCodeDialog setMessage(String text) {
        if (text != null) {
            // Prefixes the account label; a null value shows the placeholder instead, without the
            // prefix.
            message.setText("公众号: " + text);
        } else {
            message.setText("暂无");
        }

        return this;
    }

    public QrCodeDialog setQrImage(String url) {
        // A null URL leaves whatever image is already shown.
        if (url != null) {
            simpleDraweeView.setImageURI(Uri.parse(url));
        }
        return this;
    }

    public QrCodeDialog setSaveQrListener(final String url) {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download and file write run off the main thread; the outcome is passed back
                // through runOnUiThread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        final Bitmap pic = downloadBitmap(url);
                        final boolean isSuccess = saveBitmap(pic);
                        // For any other kind of context the file is still saved, but there is no
                        // toast and the dialog stays open.
                        if (context instanceof WeChatActivity) {
                            ((WeChatActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isSuccess) {
                                        ToastUtils.showToast("保存成功");
                                    } else {
                                        ToastUtils.showToast("保存失败");
                                    }
                                    dismiss();
                                }
                            });
                        }
                    }
                }.start();
            }
        });
        return this;
    }

    private boolean saveBitmap(Bitmap bitmap) {
        if (Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED)) {
            // Files go into a QrPic folder at the external storage root, named by the current time
            // in milliseconds, for example 1700000000000.jpg.
            pic = new File(Environment.getExternalStorageDirectory(), "QrPic");
            if (!pic.exists()) {
                pic.mkdir();
            }
            String filename = System.currentTimeMillis() + ".jpg";
            file = new File(pic, filename);
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                try {
                    if (bitmap != null) {
                        FileOutputStream fos = new FileOutputStream(file);
                        // JPEG quality 100; a null bitmap, which is what downloadBitmap returns on
                        // failure, counts as a failed save.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                        isSaveSuccess = true;
                    } else {
                        isSaveSuccess = false;
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    isSaveSuccess = false;
                } catch (IOException e) {
                    e.printStackTrace();
                    isSaveSuccess = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                isSaveSuccess = false;

            }
        }
        // A successful save triggers a media scan of the file so galleries can list it.
        if (isSaveSuccess) {
            App.getInstance().sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return isSaveSuccess;
    }

    public QrCodeDialog setShareQrListener(final String url) {
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing runs only from a WeChatActivity, but the dialog is dismissed in every
                // case.
                if (context instanceof WeChatActivity) {
                    WeChatActivity act = (WeChatActivity) context;
                    UMImage image = new UMImage(act, url);
                    // Shares the image by its URL to the WEIXIN platform, and shareListener
                    // reports the outcome.
                    new ShareAction(act).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(shareListener).share();
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * Shows a toast on success, failure or cancel; the start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast("分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast("取消分享");
        }
    };

    /**
     * Valid only for layout 2, whose button these views belong to.
     */
    public QrCodeDialog setIntroButtonDismiss() {
        introButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });

        return this;
    }

    private Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL api = new URL(url);
            // Any failure opening or decoding the stream is logged and gives null.
            InputStream is = api.openStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }


}
