/*
 * A lock/unlock toggle built from an icon and a text label. A click flips the view's selected
 * state, swaps the icon and label, and reports the new lock state to a LockListener. The selected
 * flag is what each click reads before toggling, and the locked field follows it. Each click also
 * flashes the label through a main-looper Handler: showMessage makes the label visible and queues
 * hideMessage one second later. setBtnState applies a state without the flash, and clearMessages
 * drops queued flashes.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotra.skyeye.R;

public class CameraLockBtn extends LinearLayout {
    ImageView lockIcon;
    TextView lockText;
    private View lockView;
    private LockListener lockListener;
    private boolean locked;
    private final int showMessage = 0;
    private final int hideMessage = 1;


    public CameraLockBtn(Context context) {
        this(context, null);
    }

    public CameraLockBtn(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraLockBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the state before the toggle: selected means currently locked, so this
                // click unlocks. The first click after construction sees false and locks.
                locked = isSelected();
                if (locked) {
                    lockIcon.setBackgroundResource(R.drawable.icon_camera_unlock);
                    lockText.setText("解锁");
                    handler.sendEmptyMessage(showMessage);
                    if (lockListener != null) {
                        lockListener.onLockChanged(false);
                    }
                } else {
                    lockIcon.setBackgroundResource(R.drawable.icon_camera_lock);
                    lockText.setText("锁定");
                    handler.sendEmptyMessage(showMessage);
                    if (lockListener != null) {
                        lockListener.onLockChanged(true);
                    }
                }
                // Toggled last, so the listener is told the new state while isSelected() still
                // reports the old one.
                setSelected(!locked);
            }
        });
    }

    private void initViews() {
        lockView = LayoutInflater.from(getContext()).inflate(R.layout.camera_lock_btn, null);
        removeAllViews();
        addView(lockView);
        lockIcon = (ImageView) lockView.findViewById(R.id.btn_lock);
        lockText = (TextView) lockView.findViewById(R.id.tv_lock);
        lockIcon.setBackgroundResource(R.drawable.icon_camera_unlock);
        lockText.setText("锁定");
    }

    /**
     * Overloads View.setOnClickListener by parameter type. It only stores the LockListener and
     * leaves the constructor's click handler in place; passing null stops notifications.
     */
    public void setOnClickListener(LockListener lockListener) {
        this.lockListener = lockListener;
    }

    public void clearMessages() {
        if (handler != null) {
            handler.removeMessages(showMessage);
            handler.removeMessages(hideMessage);
        }
    }

    /**
     * Sets the state directly and notifies the listener as a click would, keeping selected and
     * locked in step, but does not flash the label.
     */
    public void setBtnState(boolean lock) {
        if (!lock) {
            lockIcon.setBackgroundResource(R.drawable.icon_camera_unlock);
            lockText.setText("解锁");
            if (lockListener != null) {
                lockListener.onLockChanged(false);
            }
        } else {
            lockIcon.setBackgroundResource(R.drawable.icon_camera_lock);
            lockText.setText("锁定");
            if (lockListener != null) {
                lockListener.onLockChanged(true);
            }
        }
        setSelected(lock);
        locked = lock;
    }

    /**
     * Field initializers run right after super(), so this handler exists before the constructor's
     * click listener can send to it. The main looper runs handleMessage on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case showMessage:
                    if (lockText != null) {
                        lockText.setVisibility(View.VISIBLE);
                        // Each show queues its own hide. With clicks at 0 ms and 600 ms, the label
                        // is hidden at 1000 ms, only 400 ms after the second click, and hidden
                        // again at 1600 ms.
                        handler.sendEmptyMessageDelayed(hideMessage, 1000);
                    }
                    break;
                case hideMessage:
                    if (lockText != null) {
                        lockText.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    public interface LockListener {
        void onLockChanged(boolean lock);
    }
}
