/*
 * A header row built around a container inflated from xlistview_header. The container starts at
 * zero height and is resized through setVisiableHeight. setState switches between an arrow with a
 * hint and a progress bar with the loading hint. currentState remembers the last state so that
 * repeated calls do nothing.
 */
package com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnotra.skyeye.R;

/**
 * ListView头部刷新
 */
public class PullToRefreshListHeader extends LinearLayout {

    public PullToRefreshListHeader(Context context) {
        super(context);
        initView(context);
    }

    public PullToRefreshListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    private final int rotateAngle = 180;

    private LinearLayout container;

    private ImageView arrowView;
    private ProgressBar progressBar;
    private TextView hintView;

    private Animation rotateUpAnim;
    private Animation rotateDownAnim;

    private int currentState = STATE_NORMAL;

    private void initView(Context context) {
        // A height of 0 keeps the header collapsed until setVisiableHeight gives it room.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        container = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.xlistview_header, null);
        addView(container, lp);
        // Bottom gravity places the container at the lower edge of this header.
        setGravity(Gravity.BOTTOM);

        // findViewById runs after the container is added, so it finds these ids inside the
        // inflated header layout.
        arrowView = (ImageView) findViewById(R.id.xlistview_header_arrow);
        hintView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
        progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
    }

    /**与当前状态相同时不做处理*/
    public void setState(int state) {
        if (state == currentState)
            return;
        // Every state except LOADING, unknown values included, shows the arrow and hides the
        // progress bar.
        if (state == STATE_LOADING) {
            arrowView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        switch (state) {
            case STATE_NORMAL:
                hintView.setText(R.string.xlistview_header_hint_normal);
                break;
            case STATE_READY:
                if (currentState != STATE_READY) {
                    hintView.setText(R.string.xlistview_header_hint_ready);
                }
                break;
            case STATE_LOADING:
                hintView.setText(R.string.xlistview_header_hint_loading);
                break;
            // An unknown state changes only the visibility above, yet it is still stored as
            // currentState below.
            default:
                break;
        }

        // Stored last so that the comparisons above can see the previous state.
        currentState = state;
    }

    public void setVisiableHeight(int height) {
        // Negative heights are clamped, so -15 becomes 0. The new height takes effect on the next
        // layout pass.
        if (height < 0) height = 0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container
                .getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }

    /**
     * Returns the height from the last layout, not the value most recently passed to
     * setVisiableHeight. The two can differ until layout runs.
     */
    public int getVisiableHeight() {
        return container.getHeight();
    }
}
