/*
 * A full-window guide overlay. show and showWithBitmap post their work to the anchor, then build a
 * mask bitmap the size of the root view. They cut a hole over the anchor, draw a tip image beside
 * it, and add this view to the root so it covers everything. show cuts a circle sized from the
 * anchor's width, while showWithBitmap cuts the shape of a captured view's opaque pixels. onDraw
 * only paints the prepared bitmap. Touches either forward a click to the anchor's listener or
 * dismiss the overlay, based on hitRect, which the drawing code sets together with centerX,
 * centerY and radius.
 */
package com.talnotra.skyeye.widget.tipview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.UiUtils;

/**
 * 新手引导组件
 *
 */
public class HighlightTipView extends View {

  /**
   * DST_OUT erases the destination wherever the source is opaque, so drawing with this mode cuts
   * transparent holes in the mask.
   */
  private static final PorterDuffXfermode CLEAR_XFERMODE =
      new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

  /**
   * Sets the circle radius as a fraction of the anchor width. A 100px-wide anchor gets a 60px
   * radius, which is a 120px-wide circle.
   */
  private static final float HIGHLIGHT_SCALE = 0.6f;
  private View anchorView;
  private Bitmap overlayBitmap;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int maskColor;

  private int tipImageRes;
  private View.OnClickListener clickListener;
  private int radius;
  private int centerX;
  private int centerY;
  private Rect hitRect;
  /**
   * The tip image's top-left corner, in overlay coordinates, as written by the position switches.
   */
  private float[] tipPosition = new float[2];
  /**
   * Set when a press goes down inside hitRect, then read and reset on the following up.
   */
  private boolean pressedInside;
  /**
   * Chooses the tip placement case. A value with no case leaves tipPosition as it was, which
   * starts at (0,0).
   */
  private int position;
  private String text;
  /**
   * Set true here, which makes both drawing paths paint the tip image.
   */
  private boolean showTip;
  private boolean outOfBounds;
  private float unusedRatioX;
  private float unusedRatioY;

  private OutClickListener outClickListener;

  public HighlightTipView(Context context) {
    super(context);
    hitRect = new Rect();
    paint.setDither(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextSize(getResources()
        .getDimensionPixelSize(R.dimen.base16dp));
    maskColor = getResources().getColor(R.color.TIP);
    // Lets touches through to this view even when another window covers it.
    setFilterTouchesWhenObscured(false);
    showTip = true;
  }

  public void show(final View anchor, final int tipImageRes,
      final View.OnClickListener clickListener, final int position) {
    // A null anchor returns before any field is stored or the view is added.
    if (anchor == null) {
      return;
    }
    anchorView = anchor;
    this.tipImageRes = tipImageRes;
    this.clickListener = clickListener;
    this.position = position;
    // Runs later on the UI thread through the anchor's queue, so the anchor's size and window
    // location are read after the current pass rather than immediately.
    anchor.post(new Runnable() {
      @Override public void run() {
        View parent = anchor.getRootView();
        drawHighlight(parent, anchor);
        // If the root is not a ViewGroup, the mask is still built but the overlay is never shown.
        if (parent instanceof ViewGroup) {
          ((ViewGroup) parent).addView(HighlightTipView.this, ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT);
        }
      }
    });
  }

  public void showWithBitmap(final View anchor, final int tipImageRes,
      final View.OnClickListener clickListener, final View bkView, final int position) {
    anchorView = anchor;
    this.tipImageRes = tipImageRes;
    this.clickListener = clickListener;
    this.position = position;
    anchor.post(new Runnable() {
      @Override public void run() {
        // If the capture yields null, nothing is drawn and the overlay is not added.
        Bitmap bitmap = UiUtils.captureView(bkView);
        if (bitmap != null) {
          View parent = anchor.getRootView();
          drawHighlightWithBitmap(parent, anchor, bitmap);
          if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).addView(HighlightTipView.this, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
          }
        }
      }
    });
  }

  /**
   * Subtracting the root's window location gives coordinates inside the root, which this overlay
   * fills. For example, a 100x40 anchor at window (200,500) under a root at (0,0) gives offset 20,
   * centre (250,520), radius 60, and hitRect (190,460)-(310,580).
   */
  private void drawHighlight(View parent, View anchor) {
    int[] parentLocation = new int[2];
    parent.getLocationInWindow(parentLocation);
    int[] anchorLocation = new int[2];
    anchor.getLocationInWindow(anchorLocation);
    int anchorHeight = anchor.getHeight();
    int anchorWidth = anchor.getWidth();
    int offset = (int) (anchorHeight / 2.0f);
    radius = (int) (HIGHLIGHT_SCALE * anchorWidth);
    int[] tipLocation =
        new int[] {anchorLocation[0] - parentLocation[0], anchorLocation[1] - parentLocation[1]};
    centerX = anchorLocation[0] - parentLocation[0] + (anchorWidth / 2);
    centerY = anchorLocation[1] - parentLocation[1] + offset;
    hitRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    // Sized to the whole root. A root of zero width or height would make createBitmap throw an
    // IllegalArgumentException.
    overlayBitmap =
        Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas overlayCanvas = new Canvas(overlayBitmap);
    overlayCanvas.drawColor(maskColor);
    paint.setXfermode(CLEAR_XFERMODE);
    overlayCanvas.drawCircle(centerX, centerY, radius, paint);
    // Clearing the mode keeps later uses of the shared paint from erasing instead of drawing.
    paint.setXfermode(null);
    paint.setColor(Color.WHITE);
    // The decoded pixel size of the tip image drives the placement maths below.
    Bitmap tipBitmap = BitmapFactory.decodeResource(getResources(), tipImageRes);
    computeTipPosition(anchorHeight, tipLocation, anchorWidth, tipBitmap);
    LogUtils.debug("" + tipPosition[0] + "" + tipPosition[1]);
    if (showTip) {
      overlayCanvas.drawBitmap(tipBitmap, tipPosition[0], tipPosition[1], new Paint());
    }
  }

  /**
   * Cases 1, 3 and 4 place the tip relative to the circle; the others place it relative to the
   * anchor's box in tipLocation. With the anchor above and an 80x30 tip, case 3 gives (250-40,
   * 520+60) = (210,580), just under the circle. Case 0 gives (200-80, 500+40-30) = (120,510), left
   * of the anchor with the bottoms aligned.
   */
  private void computeTipPosition(int anchorHeight, int[] tipLocation, int anchorWidth,
      Bitmap tipBitmap) {
    switch (position) {
      case 0:
        tipPosition[0] = tipLocation[0] - tipBitmap.getWidth();
        tipPosition[1] =
            tipLocation[1] + anchorHeight - tipBitmap.getHeight();
        break;
      case 1://top-center
        tipPosition[0] = centerX - tipBitmap.getWidth() / 2;
        tipPosition[1] = centerY - tipBitmap.getHeight() - radius;
        break;
      case 2:
        tipPosition[0] = tipLocation[0] + anchorWidth;
        tipPosition[1] =
            tipLocation[1] + anchorHeight - tipBitmap.getHeight();
        break;
      case 3://bottom-center
        tipPosition[0] = centerX - tipBitmap.getWidth() / 2;
        tipPosition[1] = centerY + radius;
        break;
      case 4://bottom-right
        tipPosition[0] = centerX + radius;
        tipPosition[1] = tipLocation[1] + anchorHeight;
        break;
      case 5:
        tipPosition[0] = tipLocation[0] - tipBitmap.getWidth();
        tipPosition[1] = tipLocation[1];
        break;
      case 6:
        tipPosition[0] = tipLocation[0] + anchorWidth / 2 - tipBitmap.getWidth();
        tipPosition[1] = tipLocation[1] + anchorHeight;
        break;
      default:
        break;
    }
    // True when either coordinate of the tip's corner is negative, meaning the tip starts past the
    // root's left or top edge.
    outOfBounds = tipPosition[0] < 0 || tipPosition[1] < 0;
    LogUtils.debug("flag:" + outOfBounds);
  }

  /**
   * Works like drawHighlight, except that the captured bitmap and the tip are placed at the
   * capture view's raw window location, without subtracting the root's. The hit area spans centerX
   * ± radius but only centerY ± offset. A 100x40 view at window (200,500) under a root at (0,0)
   * gives hitRect (190,500)-(310,540).
   */
  private void
  drawHighlightWithBitmap(View parent, View captureView, Bitmap bitmap) {
    int[] parentLocation = new int[2];
    parent.getLocationInWindow(parentLocation);
    int[] captureLocation = new int[2];
    captureView.getLocationInWindow(captureLocation);
    int[] anchorLocation = captureLocation;
    int anchorHeight = captureView.getHeight();
    int anchorWidth = captureView.getWidth();
    int offset = (int) (anchorHeight / 2.0f);
    radius = (int) (HIGHLIGHT_SCALE * anchorWidth);
    centerX = captureLocation[0] - parentLocation[0] + (anchorWidth / 2);
    centerY = captureLocation[1] - parentLocation[1] + offset;
    hitRect.set(centerX - radius, centerY - offset, centerX + radius, centerY + offset);
    overlayBitmap =
        Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas overlayCanvas = new Canvas(overlayBitmap);
    overlayCanvas.drawColor(maskColor);
    paint.setXfermode(CLEAR_XFERMODE);
    // Every opaque pixel of the capture clears the mask, so the hole takes the view's shape, and
    // transparent pixels leave the mask in place.
    overlayCanvas.drawBitmap(bitmap, anchorLocation[0], anchorLocation[1], paint);
    paint.setXfermode(null);
    paint.setColor(Color.WHITE);
    Bitmap tipBitmap = BitmapFactory.decodeResource(getResources(), tipImageRes);
    // These cases use offset, which is half the height, where computeTipPosition uses radius. Case
    // 7 exists only here. Case 5 puts the tip's left edge at the centre, above the view, instead
    // of to the left of it.
    switch (position) {
      case 0:
        tipPosition[0] = anchorLocation[0] - tipBitmap.getWidth();
        tipPosition[1] =
            anchorLocation[1] + anchorHeight - tipBitmap.getHeight();
        break;
      case 1://top-center
        tipPosition[0] = centerX - tipBitmap.getWidth() / 2;
        tipPosition[1] = centerY - tipBitmap.getHeight() - offset;
        break;
      case 2:
        tipPosition[0] = anchorWidth + anchorLocation[0];
        tipPosition[1] =
            anchorLocation[1] + anchorHeight - tipBitmap.getHeight();
        break;
      case 3://bottom-center
        tipPosition[0] = centerX - tipBitmap.getWidth() / 2;
        tipPosition[1] = centerY + offset;
        break;
      case 4://bottom-right
        tipPosition[0] = centerX + offset;
        tipPosition[1] = anchorLocation[1] + anchorHeight;
        break;
      case 5:
        tipPosition[0] = centerX;
        tipPosition[1] = centerY - tipBitmap.getHeight() - offset;
        break;
      case 6:
        tipPosition[0] = captureLocation[0] + anchorWidth / 2 - tipBitmap.getWidth();
        tipPosition[1] = anchorLocation[1] + anchorHeight;
        break;
      case 7:
        tipPosition[0] = captureLocation[0] + anchorWidth / 2 - tipBitmap.getWidth();
        tipPosition[1] = centerY - tipBitmap.getHeight() - offset;
        break;
      default:
        break;
    }
    if (showTip) {
      overlayCanvas.drawBitmap(tipBitmap, tipPosition[0], tipPosition[1], new Paint());
    }
  }

  /**
   * Paints only the bitmap prepared by the show methods. Those methods build the bitmap before
   * adding this view, so it exists by the first draw.
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawBitmap(overlayBitmap, 0, 0, null);
  }

  /**
   * Returns true for every event, so no touch reaches the views beneath the overlay.
   */
  @Override public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (isInsideHighlight(new PointF(event.getX(), event.getY()))) {
          pressedInside = true;
        }
        break;
      case MotionEvent.ACTION_UP:
        // An up with no matching down inside the hole dismisses the overlay and notifies
        // outClickListener, wherever the up lands.
        if (!pressedInside) {
          ((ViewGroup) getParent()).removeView(HighlightTipView.this);
          if (outClickListener != null) {
            outClickListener.onOutClick();
          }
          return true;
        }
        // A press that starts inside but ends outside does nothing and leaves the overlay showing.
        if (isInsideHighlight(new PointF(event.getX(), event.getY()))) {
          // The overlay is removed only when a click listener exists. With none, taps inside leave
          // it in place.
          if (clickListener != null) {
            clickListener.onClick(anchorView);
            ((ViewGroup) getParent()).removeView(HighlightTipView.this);
          }
        }
        pressedInside = false;
        break;
      default:
        break;
    }
    return true;
  }

  public void setOutClickListener(OutClickListener outClickListener) {
    this.outClickListener = outClickListener;
  }

  /**
   * The comparisons are strict, so the edges count as outside. With hitRect.left at 190, x = 190
   * is outside and 190.5 is inside.
   */
  private boolean isInsideHighlight(PointF point) {
    return point.x > hitRect.left
        && point.x < hitRect.right
        && point.y > hitRect.top
        && point.y < hitRect.bottom;
  }

  /**
   * Called when the overlay is dismissed by a press that did not start inside the hole.
   */
  public interface OutClickListener {
    void onOutClick();
  }
}
