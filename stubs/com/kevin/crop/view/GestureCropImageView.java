// Stand-in for the uCrop fork com.kevin.crop, not served by Maven Central: the crop image view.
// The image can be dragged and pinch-scaled under a centred crop frame of the target aspect
// ratio; cropImage() cuts out what lies under the frame.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureCropImageView extends TransformImageView {
    private static final float FRAME_PADDING_DP = 16;

    private final RectF mCropRect = new RectF();
    private float mTargetAspectRatio;
    private int mMaxResultImageSizeX;
    private int mMaxResultImageSizeY;
    private boolean mIsScaleEnabled = true;
    /**
     * The flag is stored but never read: this stub has no rotation gesture, unlike uCrop's view,
     * which turns the image with a two-finger twist when rotation is enabled.
     */
    private boolean mIsRotateEnabled = true;
    private OverlayView mOverlayView;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zoom has no upper bound here, unlike uCrop, which stops scaling at a maximum
                // scale.
                postScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        });
    }

    void setOverlayView(OverlayView overlayView) {
        mOverlayView = overlayView;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        mIsScaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        mIsRotateEnabled = rotateEnabled;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        updateCropRect();
        setImageToWrapCropBounds();
    }

    public float getTargetAspectRatio() {
        return mTargetAspectRatio;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        mMaxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        mMaxResultImageSizeY = maxResultImageSizeY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return super.onTouchEvent(event);
        }
        if (mIsScaleEnabled) {
            mScaleDetector.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            setImageToWrapCropBounds();
        }
        return true;
    }

    @Override
    protected void onImageLaidOut() {
        updateCropRect();
        mCurrentImageMatrix.reset();
        setImageToWrapCropBounds();
    }

    private void updateCropRect() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float padding = FRAME_PADDING_DP * getResources().getDisplayMetrics().density;
        float ratio = mTargetAspectRatio;
        if (ratio <= 0) {
            ratio = mBitmap != null ? (float) mBitmap.getWidth() / mBitmap.getHeight() : 1f;
        }
        float frameWidth = Math.max(1, Math.min(width - 2 * padding, (height - 2 * padding) * ratio));
        float frameHeight = frameWidth / ratio;
        float left = getPaddingLeft() + (width - frameWidth) / 2;
        float top = getPaddingTop() + (height - frameHeight) / 2;
        mCropRect.set(left, top, left + frameWidth, top + frameHeight);
        if (mOverlayView != null) {
            mOverlayView.setCropViewRect(mCropRect);
        }
    }

    /**
     * Scales the image up to cover the crop frame if it no longer does and moves it so that no
     * part of the frame is left empty.
     */
    public void setImageToWrapCropBounds() {
        if (mBitmap == null || mCropRect.isEmpty()) {
            return;
        }
        RectF image = currentImageRect();
        float minScale = Math.max(mCropRect.width() / image.width(), mCropRect.height() / image.height());
        if (minScale > 1f) {
            mCurrentImageMatrix.postScale(minScale, minScale, image.centerX(), image.centerY());
            image = currentImageRect();
        }
        float dx = 0;
        float dy = 0;
        if (image.left > mCropRect.left) {
            dx = mCropRect.left - image.left;
        } else if (image.right < mCropRect.right) {
            dx = mCropRect.right - image.right;
        }
        if (image.top > mCropRect.top) {
            dy = mCropRect.top - image.top;
        } else if (image.bottom < mCropRect.bottom) {
            dy = mCropRect.bottom - image.bottom;
        }
        mCurrentImageMatrix.postTranslate(dx, dy);
        setImageMatrix(mCurrentImageMatrix);
    }

    private RectF currentImageRect() {
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mCurrentImageMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Cuts out the part of the image under the crop frame, at most the max result size.
     *
     * @return the cropped bitmap, or null when there is no image or frame yet
     */
    public Bitmap cropImage() {
        if (mBitmap == null || mCropRect.isEmpty()) {
            return null;
        }
        setImageToWrapCropBounds();
        Matrix inverse = new Matrix();
        if (!mCurrentImageMatrix.invert(inverse)) {
            return null;
        }
        RectF source = new RectF(mCropRect);
        inverse.mapRect(source);
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        int width = Math.min(mBitmap.getWidth() - left, Math.round(source.width()));
        int height = Math.min(mBitmap.getHeight() - top, Math.round(source.height()));
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(mBitmap, left, top, width, height);
        if (mMaxResultImageSizeX > 0 && mMaxResultImageSizeY > 0
                && (width > mMaxResultImageSizeX || height > mMaxResultImageSizeY)) {
            float scale = Math.min((float) mMaxResultImageSizeX / width, (float) mMaxResultImageSizeY / height);
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
            if (scaled != cropped) {
                cropped.recycle();
            }
            cropped = scaled;
        }
        return cropped;
    }
}
