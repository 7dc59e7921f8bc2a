/*
 * Shows the camera preview at a width-driven 16:9 height and turns touches into camera control: a
 * single-finger tap sets a focus area and starts auto focus, and a pinch steps the zoom. setCamera
 * must supply a camera before any touch, since the touch, focus and zoom paths call it directly,
 * and setIsFocusReady(true) must be called before taps trigger focus. A second finger cancels any
 * running auto focus and stops the ongoing gesture from ending in a tap focus, while the scale
 * detector sees every event first and drives zoom through ScaleListener.
 */
package com.talnotra.skyeye.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class SquareCameraPreview extends SurfaceView {
    /**
     * Width over height of the preview; the height is derived from the width with it.
     */
    private static final double ASPECT_RATIO = 9.0d / 16.0d;
    public static final String TAG = SquareCameraPreview.class.getSimpleName();
    private static final int NO_POINTER = -1;
    private static final int ZOOM_OUT = 0;
    private static final int ZOOM_IN = 1;
    private static final int DEFAULT_ZOOM_STATE = ZOOM_IN;
    /**
     * The Camera.Area coordinate range runs from -1000 to 1000 on both axes.
     */
    private static final int FOCUS_BOUND = 1000;
    private static final int FOCUS_BOUND_MIN = -FOCUS_BOUND;
    /**
     * Side length of the square focus area in that coordinate range.
     */
    private static final int FOCUS_AREA_SIZE = 100;
    private Camera camera;
    private boolean touchDown;
    private float touchX;
    private float touchY;
    private ScaleGestureDetector scaleDetector;
    private boolean zoomSupported;
    private boolean focusReady;
    private Camera.Area focusArea;
    private ArrayList<Camera.Area> focusAreas;
    private Paint paint = null;
    private int gridRow2;
    private int gridRow3;
    private int gridCol2;
    private int gridCol3;
    private int activePointerId = NO_POINTER;
    private int maxZoom;
    /**
     * Set from each pinch step's scale factor: 1 zooms in, 0 zooms out, any other value leaves the
     * zoom unchanged.
     */
    private int zoomDirection = DEFAULT_ZOOM_STATE;


    private int measuredWidth;
    private int measuredHeight;

    public SquareCameraPreview(Context context) {
        super(context);
        setup(context);
        initPaint();
    }

    public SquareCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
        initPaint();
    }

    public SquareCameraPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
        initPaint();
    }

    /**
     * The single focus area is created once and its rectangle is updated in place on each tap;
     * weight 1000 is the largest weight the camera accepts.
     */
    private void setup(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        focusArea = new Camera.Area(new Rect(), 1000);
        focusAreas = new ArrayList<>();
        focusAreas.add(focusArea);
    }

    private void initPaint() {

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(App.getInstance().getResources().getColor(R.color.A10));
        paint.setStrokeWidth(UiUtils.getDimensionPixelSize(R.dimen.base1dp));
        gridRow2 = measuredHeight  * 1 / 3;
        gridRow3 = measuredHeight  * 2 / 3;
        gridCol2 = measuredWidth  * 1 / 3;
        gridCol3 = measuredWidth  * 2 / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
        // Height always follows the width at a 16:9 ratio
        measuredHeight = (int) (measuredWidth / ASPECT_RATIO + 0.5);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public int getViewWidth() {
        return getWidth();
    }

    public int getViewHeight() {
        return getHeight();
    }

    /**
     * Reads zoom support once per camera; without zoom support maxZoom stays at its last value, 0
     * by default, so zooming in cannot go past it.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            zoomSupported = params.isZoomSupported();
            if (zoomSupported) {
                maxZoom = params.getMaxZoom();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The scale detector gets every event before tap handling so pinches are tracked even as
        // single-finger state changes.
        scaleDetector.onTouchEvent(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchDown = true;
                touchX = ev.getX();
                touchY = ev.getY();
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                activePointerId = NO_POINTER;
                break;
            case MotionEvent.ACTION_UP:
                // A tap only focuses if no second finger came down since ACTION_DOWN and the host
                // has reported focus as ready.
                if (touchDown && focusReady) {
                    triggerFocus(camera.getParameters());
                }
                activePointerId = NO_POINTER;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger means a pinch: any running focus is cancelled and touchDown
                // cleared so lifting the fingers does not focus.
                camera.cancelAutoFocus();
                touchDown = false;
                break;
        }
        return true;
    }

    /**
     * Moves the zoom one step per scale callback, clamped to 0..maxZoom, and applies it to the
     * camera at once.
     */
    private void applyZoom(Camera.Parameters params) {
        int currentZoom = params.getZoom();
        if (zoomDirection == ZOOM_IN) {
            if (currentZoom < maxZoom) currentZoom = currentZoom + 1;
        } else if (zoomDirection == ZOOM_OUT) {

            if (currentZoom > 0) currentZoom = currentZoom - 1;
        }
        params.setZoom(currentZoom);
        camera.setParameters(params);
    }

    /**
     * Only runs when the camera supports auto-focus mode; it then installs the single focus area,
     * switches to that mode and starts a focus whose result is ignored.
     */
    private void triggerFocus(Camera.Parameters params) {
        if (setFocusArea(touchX, touchY)) {
            List<String> supportedFocusModes = params.getSupportedFocusModes();
            if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                Log.d(TAG, focusAreas.size() + "");
                params.setFocusAreas(focusAreas);
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(params);
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {

                    }
                });
            }
        }
    }

    public void setIsFocusReady(boolean focusReady) {
        this.focusReady = focusReady;
    }

    // Maps the touch point from view pixels to a square focus area kept inside the camera's -1000..1000 range
    private boolean setFocusArea(float x, float y) {
        // Touch pixels are scaled from the view's size to area coordinates, and the centre is kept
        // far enough from the edges for the whole area to fit.
        float half = FOCUS_AREA_SIZE / 2f;
        // E.g. on a 1080-wide view a touch at x 540 gives 0 and a rectangle from -50 to 50; a
        // touch at x 1080 gives 1000, clamped to 950, so the rectangle runs from 900 to 1000.
        float areaX = x / getWidth() * 2f * FOCUS_BOUND - FOCUS_BOUND;
        float areaY = y / getHeight() * 2f * FOCUS_BOUND - FOCUS_BOUND;
        areaX = Math.max(FOCUS_BOUND_MIN + half, Math.min(FOCUS_BOUND - half, areaX));
        areaY = Math.max(FOCUS_BOUND_MIN + half, Math.min(FOCUS_BOUND - half, areaY));
        int left = (int) (areaX - half);
        int right = (int) (areaX + half);
        int top = (int) (areaY - half);
        int bottom = (int) (areaY + half);
        // Only a rectangle inside the camera range is stored; otherwise the area is left as before
        // and no focus is started.
        if (FOCUS_BOUND_MIN <= left && left <= FOCUS_BOUND && FOCUS_BOUND_MIN <= right && right <= FOCUS_BOUND && FOCUS_BOUND_MIN <= top && top <= FOCUS_BOUND && FOCUS_BOUND_MIN <= bottom && bottom <= FOCUS_BOUND) {
            focusArea.rect.set(left, top, right, bottom);
            return true;
        }
        return false;
    }

    /**
     * Zoom direction comes from truncating the scale factor, e.g. 1.05 becomes 1 (zoom in), 0.95
     * becomes 0 (zoom out), and 2.3 becomes 2, which leaves the zoom unchanged.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            zoomDirection = (int) detector.getScaleFactor();
            Camera.Parameters params = camera.getParameters();
            applyZoom(params);
            return true;
        }
    }
}
