/*
 * Draws the guide mask: a full-size bitmap filled with the mask color, with a rounded hole cut at
 * each target rect, plus one child per target inflated from its layout and placed by margins and
 * gravity. On each changed layout, drawMask asks the builder to refresh target rects and margins
 * and repaints the bitmap, and then updateChildLayouts moves the children to the new margins.
 * Child i is paired with target i, so children are added in target order.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class HighlightMaskView extends FrameLayout {
    /**
     * In pixels: 15 softens the hole edges and 6 rounds the hole corners.
     */
    private static final int BLUR_RADIUS = 15;
    private static final int CORNER_RADIUS = 6;
    /**
     * DST_OUT clears the destination wherever this paint draws, leaving transparent holes in the
     * mask.
     */
    private static final PorterDuffXfermode CLEAR_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    private GuideBuilder builder;

    private boolean blurEnabled = true;
    private int maskColor = 0xCC000000;

    private Bitmap maskBitmap;
    private Paint paint;
    private LayoutInflater inflater;

    private List<GuideBuilder.HighlightTarget> targets;

    public HighlightMaskView(Context context, GuideBuilder builder, int maskColor, boolean blurEnabled, List<GuideBuilder.HighlightTarget> targets) {
        super(context);
        this.builder = builder;
        inflater = LayoutInflater.from(context);
        this.targets = targets;
        this.maskColor = maskColor;
        this.blurEnabled = blurEnabled;

        // FrameLayout skips onDraw by default; this turns it on so the mask bitmap gets drawn.
        setWillNotDraw(false);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);

        if (blurEnabled) {
            // SOLID keeps the inside of each hole fully cleared and spreads a soft edge outward by
            // the blur radius.
            paint.setMaskFilter(new BlurMaskFilter(BLUR_RADIUS, BlurMaskFilter.Blur.SOLID));
        }
        paint.setStyle(Paint.Style.FILL);

        // Children are inflated during construction, so the target list must be complete when the
        // view is created.
        addTargetViews();
    }

    private void addTargetViews() {
        FrameLayout.LayoutParams lp;
        for (GuideBuilder.HighlightTarget target : targets) {
            // Inflating with this as parent but not attached yields FrameLayout params; when
            // applyMargins reports no change, those inflated params are used as they are.
            View child = inflater.inflate(target.layoutId, this, false);
            lp = applyMargins(child, target);
            if (lp == null) {
                lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            }
            if (lp != null) {
                lp.leftMargin = (int) target.margins.left;
                lp.topMargin = (int) target.margins.top;
                lp.rightMargin = (int) target.margins.right;
                lp.bottomMargin = (int) target.margins.bottom;

                if (lp.rightMargin != 0) {
                    lp.gravity = Gravity.RIGHT;
                } else {
                    lp.gravity = Gravity.LEFT;
                }

                if (lp.bottomMargin != 0) {
                    lp.gravity |= Gravity.BOTTOM;
                } else {
                    lp.gravity |= Gravity.TOP;
                }

                addView(child, lp);
            }
        }
    }

    /**
     * Create mask bitmap. Erase the highlight target rect area.
     */
    private void drawMask() {
        // The size comes from the last measure, so the bitmap is recreated on every changed
        // layout.
        maskBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        canvas.drawColor(maskColor);

        // DST_OUT makes the shapes drawn with this paint transparent.
        paint.setXfermode(CLEAR_XFERMODE);
        // Refreshing the targets first makes the holes, and the margins the children use later,
        // match the current positions.
        builder.updateTargets();
        // Erase the highlight target rect area.
        for (GuideBuilder.HighlightTarget target : targets) {
            canvas.drawRoundRect(target.rect, CORNER_RADIUS, CORNER_RADIUS, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes the full size of the incoming spec whatever its mode; each child gets it
        // as an EXACTLY spec combined with its own layout params.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Measure child views.
        measureChildren(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // drawMask must run before updateChildLayouts, since it refreshes the margins the
            // children are moved to.
            drawMask();
            updateChildLayouts();
        }
    }

    private void updateChildLayouts() {
        View child;
        FrameLayout.LayoutParams lp;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            // Relies on child i having been inflated for target i.
            lp = applyMargins(child, targets.get(i));
            if (lp != null) {
                child.setLayoutParams(lp);
            }
        }
    }

    private FrameLayout.LayoutParams applyMargins(View child, GuideBuilder.HighlightTarget target) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
        // Returns null when the margins are unchanged, so no setLayoutParams call requests another
        // layout. Otherwise a nonzero right or bottom margin anchors the child to that edge; e.g.
        // margins left 40, top 0, right 0, bottom 300 give LEFT|BOTTOM.
        if (lp.leftMargin == (int) target.margins.left &&
                lp.topMargin == (int) target.margins.top &&
                lp.rightMargin == (int) target.margins.right &&
                lp.bottomMargin == (int) target.margins.bottom) {
            return null;
        }
        lp.leftMargin = (int) target.margins.left;
        lp.topMargin = (int) target.margins.top;
        lp.rightMargin = (int) target.margins.right;
        lp.bottomMargin = (int) target.margins.bottom;

        if (lp.rightMargin != 0) {
            lp.gravity = Gravity.RIGHT;
        } else {
            lp.gravity = Gravity.LEFT;
        }

        if (lp.bottomMargin != 0) {
            lp.gravity |= Gravity.BOTTOM;
        } else {
            lp.gravity |= Gravity.TOP;
        }

        return lp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The mask is drawn first, and the children are drawn over it afterwards.
        canvas.drawBitmap(maskBitmap, 0, 0, null);
        super.onDraw(canvas);
    }

}
