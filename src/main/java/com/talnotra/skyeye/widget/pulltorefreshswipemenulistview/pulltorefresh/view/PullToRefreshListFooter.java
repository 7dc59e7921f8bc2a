/*
 * A footer row that inflates the xlistview_footer layout and controls three views inside it: a
 * content view, a progress view and a hint text. setState picks one of three display states.
 * showHint and showProgress swap the hint and progress views directly. hideContent and showContent
 * collapse the content view to zero height or restore it to wrap_content. The bottom-margin pair
 * reads and writes the content view's bottom margin. Every method relies on the view fields that
 * initView sets from the constructor.
 */
package com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.utils.LogUtils;

/**
 * ListView底部加载更多
 *
 */
public class PullToRefreshListFooter extends LinearLayout {
    private Context mContext;

    private View contentView;
    private View progressView;
    private TextView hintView;

    public PullToRefreshListFooter(Context context) {
        super(context);
        initView(context);
    }

    public PullToRefreshListFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public static final int STATE_NORMAL = 0;

    public static final int STATE_READY = 1;

    public static final int STATE_LOADING = 2;

    /**
     * First hides both views, then shows only what the state needs. READY shows the ready hint and
     * LOADING shows only the progress view. Any other value, whether NORMAL or an unknown number,
     * shows the normal hint.
     */
    public void setState(int state) {
        hintView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.INVISIBLE);
        if (state == STATE_READY) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.xlistview_footer_hint_ready);
            LogUtils.debug("");
        } else if (state == STATE_LOADING) {
            progressView.setVisibility(View.VISIBLE);
            LogUtils.debug("");
        } else {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.xlistview_footer_hint_normal);
            LogUtils.debug("没有更多数据");
        }
    }

    /**
     * A negative height returns early and leaves the margin unchanged, while zero is applied.
     * LayoutParams here resolves to LinearLayout.LayoutParams, so the cast needs the content
     * view's parent to supply that type.
     */
    public void setBottomMargin(int height) {
        if (height < 0)
            return;
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        return lp.bottomMargin;
    }

    public void showHint() {
        hintView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    public void showProgress() {
        hintView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Collapses only the content view, so the footer stays attached. showContent undoes this by
     * switching back to wrap_content.
     */
    public void hideContent() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    public void showContent() {
        LayoutParams lp = (LayoutParams) contentView
                .getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    private void initView(Context context) {
        this.mContext = context;
        // The layout is inflated with no parent, so the root params from its XML are dropped. The
        // full-width, wrap-content params set just after take their place.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        // These lookups search the inflated row, so the xlistview_footer layout must contain all
        // three ids that every other method depends on.
        contentView = moreView.findViewById(R.id.xlistview_footer_content);
        progressView = moreView.findViewById(R.id.xlistview_footer_progressbar);
        hintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }


}
