/*
 * Shows one image as a full-width square and closes on tap. onCreate binds the view and resizes
 * it, then reads a path from the launching intent and loads it with Fresco, or falls back to a
 * built-in drawable when no path is given.
 */
package com.talnotra.skyeye.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnotra.skyeye.BaseActivity;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.FrescoImageUtils;
import com.talnotra.skyeye.utils.StringUtils;

public class ClickPhoto extends BaseActivity {
    @Bind(R.id.clickphoto)
    SimpleDraweeView clickphoto;

    /**
     * Set only by readPathFromIntent from the "PATH" extra; stays null when the extra is missing.
     */
    private String imagePath;

    @Override
    protected boolean isImmersiveMode() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clickphoto);
        ButterKnife.bind(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The cast requires the view's parent to be a RelativeLayout; any other parent type throws
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clickphoto.getLayoutParams();
        // Width and height both take the screen width, so a 1080-pixel-wide screen gives a 1080 by
        // 1080 view.
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;
        clickphoto.setLayoutParams(layoutParams);

        // Must run before the check below, which reads the field it fills.
        readPathFromIntent();
        if (!StringUtils.isEmptyOrNull(imagePath)) {
            Uri uri = Uri.parse(imagePath);
            clickphoto.setImageURI(uri);
        } else {
            FrescoImageUtils.showResourceImage(clickphoto, R.drawable.mine_login_head);
        }
    }

    @OnClick(R.id.clickphoto)
    public void onViewClicked() {
        finish();
    }

    private void readPathFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            imagePath = intent.getStringExtra("PATH");
        }
    }
}
