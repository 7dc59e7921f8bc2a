/*
 * Builds a guide overlay that darkens the screen except over highlighted views and places a layout
 * beside each one. Each addTarget records the view's rect relative to the content view and asks a
 * PositionCallback for that layout's margins. show hands the targets to a HighlightMaskView and
 * puts it on top of the content, wrapping the content in a new FrameLayout when needed; dismiss
 * undoes that. The mask view calls updateTargets during layout, so rects and margins follow the
 * views' current positions.
 */
package com.talnotra.skyeye.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talnotra.skyeye.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class GuideBuilder {
    private Context context;
    private List<HighlightTarget> targets;
    private MaskClickListener clickListener;
    private boolean dismissOnClick = true;

    private View contentView;
    private boolean blurEnabled = true;

    // Alpha 0xCC over black gives a mostly opaque dark mask.
    private int maskColor = 0xCC000000;
    private HighlightMaskView overlay;

    public interface PositionCallback {
        /**
         * rightSpace and bottomSpace are the distances from the target's right and bottom edges to
         * the container's edges; the callback writes the layout's margins into outMargins.
         */
        void computeMargins(float rightSpace, float bottomSpace, RectF targetRect, Margins outMargins);
    }

    public interface MaskClickListener {
        void onMaskClick();
    }

    public static class Margins {
        public float left, top, right, bottom;
    }

    public static class HighlightTarget {
        public RectF rect; // rect of the target in the container
        public View view; // target view
        public int layoutId = -1; // the layout to show in target view
        public PositionCallback positionCallback;
        public Margins margins;
    }

    public GuideBuilder(Context context) {
        this.context = context;
        targets = new ArrayList<>();

        // The context must be an Activity; by default the window's content view is the container
        // for lookups, rects and the overlay.
        contentView = ((Activity) this.context).findViewById(android.R.id.content);
    }

    public GuideBuilder setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public GuideBuilder setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
        return this;
    }

    public GuideBuilder setBlurEnabled(boolean enable) {
        blurEnabled = enable;
        return this;
    }

    public GuideBuilder setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        return this;
    }

    public GuideBuilder addTarget(int viewId, int layoutId, @NonNull PositionCallback onPosCallback) {
        // The id is looked up inside the current content view, so a custom container must be set
        // with setContentView before this call.
        View view = ((ViewGroup) contentView).findViewById(viewId);
        addTarget(view, layoutId, onPosCallback);
        return this;
    }

    /**
     * updateTargets when layout changed.
     */
    public void updateTargets() {
        // Refresh all target's rect and margins.
        ViewGroup contentLayout = ((ViewGroup) contentView);
        for (HighlightTarget target : targets) {
            // Rects are recomputed against the container, and the target's existing Margins object
            // is passed back so the callback overwrites it in place.
            RectF rect = new RectF(StringUtils.ViewRectUtils.getRelativeRect(contentLayout, target.view));
            target.rect = rect;
            Margins margins = target.margins;
            // Example: in a 1080x1920 container, a rect ending at right 900 and bottom 400 gives
            // rightSpace 180 and bottomSpace 1520.
            target.positionCallback.computeMargins(contentLayout.getWidth() - rect.right, contentLayout.getHeight() - rect.bottom, rect, margins);
        }
    }


    public GuideBuilder addTarget(View view, int layoutId, @NonNull PositionCallback onPosCallback) {
        ViewGroup contentLayout = ((ViewGroup) contentView);
        // With no container the target is skipped and nothing is recorded.
        if (contentLayout == null) {
            return this;
        }

        RectF rect = new RectF(StringUtils.ViewRectUtils.getRelativeRect(contentLayout, view));

        HighlightTarget target = new HighlightTarget();
        target.layoutId = layoutId;
        target.rect = rect;
        target.view = view;

        // Every target needs a callback to place its layout: the mask view inflates each target's
        // layout and updateTargets calls each callback.
        if (onPosCallback == null) {
            throw new IllegalArgumentException("onPosCallback can not be null.");
        }
        Margins margins = new Margins();
        // Margins are computed once here and again on every updateTargets.
        onPosCallback.computeMargins(contentLayout.getWidth() - rect.right, contentLayout.getHeight() - rect.bottom, rect, margins);
        target.margins = margins;
        target.positionCallback = onPosCallback;

        targets.add(target);
        return this;
    }

    public GuideBuilder setMaskClickListener(MaskClickListener l) {
        clickListener = l;
        return this;
    }

    public void show() {
        // A non-null overlay means the guide is showing; a second show is ignored until dismiss
        // clears it.
        if (overlay != null) { // already shown
            return;
        }
        overlay = new HighlightMaskView(context, this, maskColor, blurEnabled, targets);
        // Only a view whose class is exactly FrameLayout gets the overlay as its last child, drawn
        // on top; any other class, FrameLayout subclasses included, is wrapped instead.
        if (contentView.getClass().getSimpleName().equals("FrameLayout")) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((ViewGroup) contentView).addView(overlay, ((ViewGroup) contentView).getChildCount(), lp);
        } else {
            // The wrapper takes the content view's index and layout params in its parent; the
            // content fills the wrapper, and the overlay is added after it so it draws on top.
            FrameLayout frameLayout = new FrameLayout(context);
            ViewGroup mContentParent = (ViewGroup) contentView.getParent();
            int index = mContentParent.indexOfChild(contentView);
            mContentParent.removeView(contentView);
            mContentParent.addView(frameLayout, index, contentView.getLayoutParams());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.addView(contentView, layoutParams);
            frameLayout.addView(overlay);
        }
        if (dismissOnClick) {
            // A click dismisses first and then notifies the listener; without dismissOnClick no
            // click listener is set.
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (clickListener != null)
                        clickListener.onMaskClick();
                }
            });
        }

    }

    public void dismiss() {
        if (overlay != null) {
            ViewGroup container = (ViewGroup) overlay.getParent();
            // When the overlay was added straight into the content view, only the overlay is
            // removed and the content view stays in place.
            if (container == contentView) {
                container.removeView(overlay);
            } else {
                container.removeView(overlay);
                // The wrapper holds the content at index 0, which goes back to the original parent
                // at the wrapper's index with the wrapper's params, i.e. the content's original
                // params.
                View mContent = container.getChildAt(0);
                container.removeView(mContent);
                ViewGroup mContentParent = (ViewGroup) container.getParent();
                int index = mContentParent.indexOfChild(container);
                mContentParent.removeView(container);
                mContentParent.addView(mContent, index, container.getLayoutParams());
            }
            // Cleared so show can run again.
            overlay = null;
        }
    }
}
