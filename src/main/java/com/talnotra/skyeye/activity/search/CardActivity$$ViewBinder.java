/*
 * Wires CardActivity's six view fields to views found in its layout, and sends clicks on the
 * shutter and the gallery button to the activity's onClick. bind performs the lookups in order, so
 * a missing required id stops binding at that field. unbind sets every field to null but leaves
 * the click listeners attached to the views.
 */
package com.talnotra.skyeye.activity.search;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.CardCamera;

public class CardActivity$$ViewBinder<T extends CardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.cameraPreview = (SurfaceView) finder.castView((View) finder.findRequiredView(source, R.id.camera_preview,
                "field 'cameraPreview'"), R.id.camera_preview, "field 'cameraPreview'");
        target.cameraScreenSetting = (CardCamera) finder.castView((View) finder.findRequiredView(source,
                R.id.camera_screen_setting, "field 'cameraScreenSetting'"), R.id.camera_screen_setting,
                "field 'cameraScreenSetting'");
        target.recoRecognizeBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.reco_recognize_bar, "field 'recoRecognizeBar'"), R.id.reco_recognize_bar,
                "field 'recoRecognizeBar'");
        // The shutter view is looked up once and used for both the field and the listener. The
        // label names both uses, so a failure message points at either one.
        View view = (View) finder.findRequiredView(source, R.id.camera_shutter, "field 'cameraShutter' and method 'onClick'");
        target.cameraShutter = (ImageButton) finder.castView(view, R.id.camera_shutter, "field 'cameraShutter'");
        // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double
        // tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The gallery button is wired the same way and shares onClick, which tells the two views
        // apart by id.
        View view1 = (View) finder.findRequiredView(source, R.id.camera_open_photo, "field 'cameraOpenPhoto' and method 'onClick'");
        target.cameraOpenPhoto = (TextView) finder.castView(view1, R.id.camera_open_photo, "field 'cameraOpenPhoto'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.cardIvPreview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.card_iv_preview,
                "field 'cardIvPreview'"), R.id.card_iv_preview, "field 'cardIvPreview'");
    }

    /**
     * Only the fields are cleared here; the listeners set in bind stay on the views and still
     * refer to the target.
     */
    @Override
    public void unbind(T target) {
        target.cameraPreview = null;
        target.cameraScreenSetting = null;
        target.recoRecognizeBar = null;
        target.cameraShutter = null;
        target.cameraOpenPhoto = null;
        target.cardIvPreview = null;
    }
}
