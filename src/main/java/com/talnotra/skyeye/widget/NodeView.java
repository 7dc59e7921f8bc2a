/*
 * A RelativeLayout that draws one Node as a circular text label, with a delete button and
 * background rings that can be animated. The constructor inflates node_item into itself, binds the
 * child views and sets the label text and size. It then loads the two ring animations that
 * startAnimation plays and stopAnimation clears. Background, alpha and text color calls go to the
 * label rather than to this layout.
 */
package com.talnotra.skyeye.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talnotra.skyeye.App;
import com.talnotra.skyeye.R;
import com.talnotra.skyeye.config.DiscoverAPI;
import com.talnotra.skyeye.data.Node;

public class NodeView extends RelativeLayout {

    private static final String TAG = "NodeView";
    private final Animation animationIn;
    private final Animation animationOut;
    public int mode = 0;
    public boolean selected = false;
    private CircleTextView textView;
    private ImageButton deleteButton;
    private Node node;
    private boolean root;
    private final Context context;
    private boolean editable;
    private boolean discoverView;
    //Animation
    private ImageView bgImage2;
    private ImageView bgImage3;
    private ImageView bgImage1;
    private boolean animating = false;

    public NodeView(Context context, Node n, boolean root, boolean editable) {
        super(context, null);
        node = n;
        this.root = root;
        this.context = context;
        this.editable = editable;
        // Attaching to this view makes the layout's children its own children, so initViews can
        // find them with findViewById on this.
        LayoutInflater.from(this.context).inflate(R.layout.node_item, this, true);
        initViews();

        animationIn = AnimationUtils.loadAnimation(context, R.anim.anim1);
        animationIn.setInterpolator(new LinearInterpolator());

        animationOut = AnimationUtils.loadAnimation(context, R.anim.anim3);
        animationOut.setInterpolator(new LinearInterpolator());
    }

    private void initViews() {
        textView = (CircleTextView) findViewById(R.id.text);
        deleteButton = (ImageButton) findViewById(R.id.img_del);
        bgImage2 = (ImageView) findViewById(R.id.bg2);
        bgImage3 = (ImageView) findViewById(R.id.bg3);
        bgImage1 = (ImageView) findViewById(R.id.bg1);
        // Question nodes get no label text and start with the delete button hidden; other nodes
        // show node.name.
        if (!node.isQuestion()) {
            textView.setText(node.name);
        } else {
            findViewById(R.id.img_del).setVisibility(View.INVISIBLE);
        }

        textView.setGravity(Gravity.CENTER);

        int textSizePx;
        // Falls back to 10 scaled pixels from the application's display metrics when the dimension
        // resource is missing.
        try {
            textSizePx = getContext().getResources().getDimensionPixelSize(R.dimen.node_text_size);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            textSizePx = (int) (10 * App.getInstance().getResources().getDisplayMetrics().scaledDensity);
        }
        // The pixel size is divided by scaleX from the shared DiscoverAPI; for example, 30 px at a
        // scaleX of 1.5 gives 20 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx / DiscoverAPI.getInstance().scaleX);
    }

    public Node getNode() {
        return node;
    }

    public void setIsDiscoverView(boolean isDiscoverView) {
        discoverView = isDiscoverView;
    }

    public boolean isDiscoverView() {
        return discoverView;
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    public void setBackgroundResource(int resId) {
        textView.setBackgroundResource(resId);
    }

    public Drawable getBackgroundR() {
        return textView.getBackground();
    }

    public void setMoveTextColor(int color) {
        textView.setTextColor(color);
    }

    public void updateDeleteButton() {
        // Question nodes keep the delete button hidden here, matching initViews.
        if (node.isQuestion()) {
            deleteButton.setVisibility(INVISIBLE);
        } else {
            deleteButton.setVisibility(VISIBLE);
        }
    }

    public void hideDeleteButton() {
        deleteButton.setVisibility(INVISIBLE);
    }

    public boolean isRoot() {
        return root;
    }

    public void startAnimation() {
        if (animationIn != null) {
            // bg2 runs the anim1 animation and bg3 runs anim3, each made visible first. This
            // method does not show bg1.
            bgImage2.setVisibility(View.VISIBLE);
            bgImage2.startAnimation(animationIn);
        }
        if (animationOut != null) {
            bgImage3.setVisibility(View.VISIBLE);
            bgImage3.startAnimation(animationOut);
        }
        animating = true;
    }

    public void stopAnimation() {
        bgImage2.clearAnimation();
        bgImage3.clearAnimation();
        // All three ring images are hidden, bg1 included, and the flag read by isAnimating is
        // cleared.
        bgImage1.setVisibility(View.GONE);
        bgImage2.setVisibility(View.GONE);
        bgImage3.setVisibility(View.GONE);
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    public boolean isDeleteVisible() {
        return deleteButton.getVisibility() == View.VISIBLE;
    }

    public void setBackgroundAlpha(int mAlpha) {
        // Drawable alpha runs from 0 (transparent) to 255 (opaque) and applies to the label's
        // current background.
        textView.getBackground().setAlpha(mAlpha);
    }
}
