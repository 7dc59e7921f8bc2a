/*
 * Shows a centered, modal loading dialog with two rings spinning in opposite directions and six
 * dots that light up one by one. The views and animations are built in onCreateDialog. onResume
 * starts the rotations and a timer, and onPause stops both, so the animation runs only while the
 * fragment is resumed. show adds the fragment with commitAllowingStateLoss so it can be displayed
 * even after the host's state has been saved.
 */
package com.talnotra.skyeye.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.talnotra.skyeye.R;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingDialogFragment extends DialogFragment {

    private Dialog dialog;

    private ImageView insideImage;
    private ImageView outsideImage;

    private Animation insideAnimation;
    private Animation outsideAnimation;

    private View point1;
    private View point2;
    private View point3;
    private View point4;
    private View point5;
    private View point6;

    /**
     * loading动画的当前帧，0帧无显示
     */
    private int loadingStep = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.loading_dialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.view_loading);
        dialog.setCanceledOnTouchOutside(false);
        // Consuming the back key means the user cannot cancel the dialog. Together with
        // setCanceledOnTouchOutside(false), only code can close it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        View rootView = dialog.getWindow().getDecorView();
        insideImage = (ImageView) rootView.findViewById(R.id.iv_inside_loading_view);
        outsideImage = (ImageView) rootView.findViewById(R.id.iv_outside_loading_view);

        // Rotates about the image center through 361 degrees every 3000 ms with a linear
        // interpolator, so the speed stays constant across repeats.
        insideAnimation = new RotateAnimation(0F, 361F, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        insideAnimation.setRepeatCount(Animation.INFINITE);
        insideAnimation.setInterpolator(new LinearInterpolator());
        insideAnimation.setDuration(3000);

        // Runs from 361 to 0 degrees, the reverse of the inside ring, so the two rings turn
        // opposite ways at the same speed.
        outsideAnimation = new RotateAnimation(361, 0, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        outsideAnimation.setRepeatCount(Animation.INFINITE);
        outsideAnimation.setInterpolator(new LinearInterpolator());
        outsideAnimation.setDuration(3000);

        // Dot 1 is left visible at creation, and dots 2 to 6 start hidden.
        point1 = rootView.findViewById(R.id.iv_loading_point1);
        point2 = rootView.findViewById(R.id.iv_loading_point2);
        point2.setVisibility(View.INVISIBLE);
        point3 = rootView.findViewById(R.id.iv_loading_point3);
        point3.setVisibility(View.INVISIBLE);
        point4 = rootView.findViewById(R.id.iv_loading_point4);
        point4.setVisibility(View.INVISIBLE);
        point5 = rootView.findViewById(R.id.iv_loading_point5);
        point5.setVisibility(View.INVISIBLE);
        point6 = rootView.findViewById(R.id.iv_loading_point6);
        point6.setVisibility(View.INVISIBLE);

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // don't save the instance state
    }

    @Override
    public void onResume() {
        super.onResume();
        insideImage.startAnimation(insideAnimation);
        outsideImage.startAnimation(outsideAnimation);
        // onResume runs on the main thread, so this handler posts to the main looper. The Timer
        // thread only posts, and the dots are changed on the main thread.
        final Handler handler = new Handler(Looper.myLooper());
        timer = new Timer();
        // Ticks every 500 ms starting at once. loadingStep goes 1 to 7 and then wraps through 0,
        // an eight-tick cycle of 4 s. Ticks 1 to 6 show dots 1 to 6 in turn, tick 7 hides all six,
        // and tick 0 changes nothing, leaving a blank pause.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingStep++;
                        if (loadingStep > 7) {
                            loadingStep = 0;
                        }
                        switch (loadingStep) {
                            case 1:
                                point1.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                point2.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                point3.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                point4.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                point5.setVisibility(View.VISIBLE);
                                break;
                            case 6:
                                point6.setVisibility(View.VISIBLE);
                                break;
                            case 7:
                                point1.setVisibility(View.INVISIBLE);
                                point2.setVisibility(View.INVISIBLE);
                                point3.setVisibility(View.INVISIBLE);
                                point4.setVisibility(View.INVISIBLE);
                                point5.setVisibility(View.INVISIBLE);
                                point6.setVisibility(View.INVISIBLE);
                                break;
                            default:
                                break;
                        }
                    }
                });

            }
        }, 0, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled Timer cannot be scheduled again, so onResume creates a new one each time.
        timer.cancel();
        timer = null;
        insideImage.clearAnimation();
        outsideImage.clearAnimation();
        // Resetting the step makes the next onResume start the dot sequence from dot 1.
        loadingStep = 0;
    }

    Timer timer;

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    boolean isShown;
    boolean isDismissed;

    /**
     * 显示自定义的加载提示
     *
     * @param manager
     * @param tag
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        isDismissed = false;
        isShown = true;
        // The transaction is committed with state loss allowed, so calling show after
        // onSaveInstanceState does not throw. The added fragment may then be lost if the host is
        // recreated.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

}
