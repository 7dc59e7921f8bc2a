/*
 * Carries camera preview settings through a Parcel and derives from them which dimension to
 * animate and the target length of that animation.
 */
package com.talnotra.skyeye.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相机预览的参数：方向、屏幕旋转角度和预览区大小（px），随页面状态保存。
 */
public class ImageParameters implements Parcelable {

    public boolean mIsPortrait;
    public int mDisplayOrientation;
    public int mLayoutOrientation;
    public int mPreviewWidth;
    public int mPreviewHeight;

    public ImageParameters() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: portrait byte, display
     * orientation, layout orientation, width, height. Changing one order without the other
     * scrambles the values.
     */
    protected ImageParameters(Parcel in) {
        // Only a byte of exactly 1 gives true; writeToParcel writes either 1 or 0.
        mIsPortrait = in.readByte() == 1;
        mDisplayOrientation = in.readInt();
        mLayoutOrientation = in.readInt();
        mPreviewWidth = in.readInt();
        mPreviewHeight = in.readInt();
    }

    /**
     * 竖屏时改变高度，横屏时改变宽度。
     */
    public boolean isHeightAnimation() {
        return mIsPortrait;
    }

    /**
     * 动画的目标尺寸：预览区较短的一边，使取景区成为正方形。
     */
    public int getTargetSize() {
        // For example, a 1080 by 1440 preview gives 1080; if either side is still 0, the result is
        // 0.
        return Math.min(mPreviewWidth, mPreviewHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mIsPortrait ? 1 : 0));
        dest.writeInt(mDisplayOrientation);
        dest.writeInt(mLayoutOrientation);
        dest.writeInt(mPreviewWidth);
        dest.writeInt(mPreviewHeight);
    }

    public static final Creator<ImageParameters> CREATOR = new Creator<ImageParameters>() {
        @Override
        public ImageParameters createFromParcel(Parcel in) {
            return new ImageParameters(in);
        }

        @Override
        public ImageParameters[] newArray(int size) {
            return new ImageParameters[size];
        }
    };
}
