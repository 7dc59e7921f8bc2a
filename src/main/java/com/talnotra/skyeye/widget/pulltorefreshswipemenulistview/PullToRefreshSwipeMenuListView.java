/*
 * Combines a pull-down refresh header, a pull-up or tap-to-load footer and per-row swipe menus in
 * one ListView. onTouchEvent drives all of it. On down it picks the row under the finger. On move
 * it decides once per gesture whether the finger is swiping a row or pulling the list, then grows
 * the header or footer. On release it starts a refresh or a load and animates the header or footer
 * back, using a Scroller stepped by a posted Runnable. The list listens to its own scrolling to
 * learn the item count, and forwards those events to the caller's listener.
 */
package com.talnotra.skyeye.widget.pulltorefreshswipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.talnotra.skyeye.R;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.listener.PullRefreshListener;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.view.PullToRefreshListFooter;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.pulltorefresh.view.PullToRefreshListHeader;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.OnMenuItemClickListener;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.interfaces.SwipeMenuCreator;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.view.SwipeMenuAdapter;
import com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.view.SwipeMenuLayout;

/**
 * 可下拉刷新、上拉（或点击底部）加载更多、每行可左滑出菜单的 ListView。
 * 刷新和加载更多通过 PullRefreshListener 通知，数据到达后调用 stopRefresh / stopLoadMore 收起。
 */
public class PullToRefreshSwipeMenuListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Tells scrollBackStep whether the running Scroller animation drives the header height or the
     * footer bottom margin.
     */
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    /** 上拉超过这个距离（px）松手即加载更多 */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    /**
     * Finger movement is divided by this, so a 90 px drag changes the header or footer by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * How the current gesture is handled. It is chosen once per gesture in ACTION_MOVE and reset
     * on release.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_PULL = 1;
    private static final int TOUCH_SWIPE = 2;

    private Scroller scroller;
    private int scrollBack;
    /**
     * The caller's scroll listener. The list stays the real listener on the super class and
     * forwards events to this one.
     */
    private OnScrollListener scrollListener;
    private PullRefreshListener listViewListener;

    private PullToRefreshListHeader headerView;
    private View headerViewContent;
    private TextView headerTimeView;
    /**
     * Measured header content height. Pulling past it arms a refresh on release, and while
     * refreshing the header rests at this height.
     */
    private int headerViewHeight;
    /** 头部当前拉出的高度，布局完成前 getVisiableHeight 还是旧值，所以自己记 */
    private int headerPulledHeight;
    private boolean enablePullRefresh = true;
    private boolean pullRefreshing = false;

    private PullToRefreshListFooter footerView;
    private boolean enablePullLoad;
    private boolean pullLoading;
    /**
     * Ensures the footer is added only once, however many times setAdapter runs.
     */
    private boolean footerAdded;
    /**
     * Item count reported by onScroll, header and footer included. It is used to tell when the
     * last row is visible.
     */
    private int totalItemCount;

    /**
     * -1 means no earlier position in this gesture. Each move measures deltaY against the previous
     * one.
     */
    private float lastY = -1;
    private float downX;
    private float downY;
    private int touchState = TOUCH_NONE;
    private int touchSlop;
    /**
     * Swipe-menu row under the finger at the last down, or null if the finger was not on such a
     * row.
     */
    private SwipeMenuLayout touchView;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    public PullToRefreshSwipeMenuListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshSwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Goes to super because this class's setOnScrollListener only stores the caller's
        // listener. The list itself must receive scroll events to keep totalItemCount current.
        super.setOnScrollListener(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        headerView = new PullToRefreshListHeader(context);
        headerViewContent = headerView.findViewById(R.id.xlistview_header_content);
        headerTimeView = (TextView) headerView.findViewById(R.id.xlistview_header_time);
        addHeaderView(headerView);

        footerView = new PullToRefreshListFooter(context);
        // The footer starts hidden. It is added to the list only in setAdapter, and
        // setPullLoadEnable(true) shows it.
        footerView.hideContent();

        // Reads the header content height once, after the first layout has measured it, then
        // removes itself.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (headerViewContent != null) {
                    headerViewHeight = headerViewContent.getHeight();
                }
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 底部只加一次，且在设置适配器之前加
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView);
        }
        SwipeMenuAdapter menuAdapter = null;
        if (adapter != null) {
            // The menu creator is read here, so setMenuCreator must be called before setAdapter
            // for rows to get menus.
            menuAdapter = new SwipeMenuAdapter(getContext(), adapter, menuCreator);
            menuAdapter.setOnMenuItemClickListener(new OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int position, com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.bean.SwipeMenu menu, int index) {
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                    // Once the caller has handled the item, the open row's menu slides shut.
                    if (touchView != null) {
                        touchView.smoothCloseMenu();
                    }
                }
            });
        }
        super.setAdapter(menuAdapter);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setXListViewListener(PullRefreshListener listener) {
        this.listViewListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        if (headerViewContent != null) {
            headerViewContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public boolean isPullRefreshEnable() {
        return enablePullRefresh;
    }

    public void setPullLoadEnable(boolean enable) {
        // Repeating the current setting does nothing, so a load in progress is not reset by it.
        if (enablePullLoad == enable) {
            return;
        }
        enablePullLoad = enable;
        if (!enablePullLoad) {
            footerView.hideContent();
            footerView.setOnClickListener(null);
        } else {
            // Turning loading on clears any stale loading flag and returns the footer to its
            // normal state. A tap on the footer then acts like a pull-up.
            pullLoading = false;
            footerView.showContent();
            footerView.setState(PullToRefreshListFooter.STATE_NORMAL);
            footerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    public boolean isPullLoadEnable() {
        return enablePullLoad;
    }

    public boolean isRefreshing() {
        return pullRefreshing;
    }

    public boolean isLoadingMore() {
        return pullLoading;
    }

    public void setRefreshTime(String time) {
        if (headerTimeView != null) {
            headerTimeView.setText(time);
        }
    }

    public void stopRefresh() {
        // Only acts while a refresh is running. The flag is cleared first, so resetHeaderHeight
        // animates the header all the way back to 0.
        if (pullRefreshing) {
            pullRefreshing = false;
            headerView.setState(PullToRefreshListHeader.STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        // Returns the footer to normal so another pull or tap can load again.
        if (pullLoading) {
            pullLoading = false;
            footerView.setState(PullToRefreshListFooter.STATE_NORMAL);
        }
    }

    /**
     * 与下拉松手相同：显示刷新中并通知监听者。
     */
    public void startRefresh() {
        if (!enablePullRefresh || pullRefreshing) {
            return;
        }
        // Only the flag and the header state change here. The header height is left as it is.
        pullRefreshing = true;
        headerView.setState(PullToRefreshListHeader.STATE_LOADING);
        if (listViewListener != null) {
            listViewListener.onRefresh();
        }
    }

    /**
     * 与上拉松手或点击底部相同：显示加载中并通知监听者。刷新或加载进行中时不重复。
     */
    public void startLoadMore() {
        if (!enablePullLoad || pullLoading || pullRefreshing) {
            return;
        }
        pullLoading = true;
        footerView.setState(PullToRefreshListFooter.STATE_LOADING);
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        // Negative heights from upward drags are clamped to 0.
        headerPulledHeight = Math.max(0, height);
        headerView.setVisiableHeight(headerPulledHeight);
    }

    private void updateHeaderHeight(float delta) {
        setHeaderHeight((int) delta + headerPulledHeight);
        // State follows the height only while idle, so an ongoing refresh keeps showing its
        // loading state.
        if (enablePullRefresh && !pullRefreshing) {
            if (headerPulledHeight > headerViewHeight) {
                headerView.setState(PullToRefreshListHeader.STATE_READY);
            } else {
                headerView.setState(PullToRefreshListHeader.STATE_NORMAL);
            }
        }
        // Keeps the list scrolled to the top so the growing header stays in view.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = headerPulledHeight;
        // There are three outcomes. At 0 there is nothing to do. While refreshing at or under the
        // content height, the header stays put. Otherwise it animates to the content height when
        // refreshing, or to 0 when not.
        if (height == 0) {
            return;
        }
        if (pullRefreshing && height <= headerViewHeight) {
            return;
        }
        int finalHeight = 0;
        if (pullRefreshing && height > headerViewHeight) {
            finalHeight = headerViewHeight;
        }
        scrollBack = SCROLL_BACK_HEADER;
        // With headerViewHeight 60 and a 100 px pull during a refresh, this scrolls from 100 by
        // -40 and stops at 60.
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        startScrollBack();
    }

    private void updateFooterHeight(float delta) {
        int height = footerView.getBottomMargin() + (int) delta;
        if (enablePullLoad && !pullLoading) {
            // A pull-up that lifts the margin above 50 px arms loading on release. Below that the
            // footer shows its normal state.
            if (height > PULL_LOAD_MORE_DELTA) {
                footerView.setState(PullToRefreshListFooter.STATE_READY);
            } else {
                footerView.setState(PullToRefreshListFooter.STATE_NORMAL);
            }
        }
        footerView.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = footerView.getBottomMargin();
        if (bottomMargin > 0) {
            scrollBack = SCROLL_BACK_FOOTER;
            scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            startScrollBack();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers gestures whose down event this method did not see.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                downX = ev.getX();
                downY = ev.getY();
                touchState = TOUCH_NONE;
                // When the down lands on no row, getChildAt gets an out-of-range index and returns
                // null, so touchView becomes null.
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                View view = getChildAt(position - getFirstVisiblePosition());
                SwipeMenuLayout newTouchView = view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
                if (touchView != null && touchView.isOpen() && touchView != newTouchView) {
                    // 点在别处：先收起已打开的菜单，这次触摸不再处理
                    touchView.smoothCloseMenu();
                    touchView = null;
                    return true;
                }
                touchView = newTouchView;
                if (touchView != null) {
                    // The row sees the down event so it can track a horizontal swipe from its
                    // start.
                    touchView.onSwipe(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // deltaY is measured from the previous move in screen coordinates. dx and dy are
                // totals since the down and are used only to classify the gesture.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (touchState == TOUCH_NONE) {
                    // A swipe needs a menu row, a menu creator, and a horizontal move past the
                    // touch slop that is larger than the vertical one. Otherwise enough vertical
                    // movement makes the gesture a pull.
                    if (touchView != null && menuCreator != null && dx > touchSlop && dx > dy) {
                        touchState = TOUCH_SWIPE;
                    } else if (dy > touchSlop) {
                        touchState = TOUCH_PULL;
                    }
                }
                if (touchState == TOUCH_SWIPE) {
                    touchView.onSwipe(ev);
                    // Clearing the selector and passing a cancel to the list stops it from
                    // scrolling or showing the row as pressed while the row slides.
                    getSelector().setState(new int[]{0});
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                }
                // The header grows when the list is at its top and the finger moves down, and it
                // can shrink while already pulled out. An 18 px downward move adds 10 px.
                if (getFirstVisiblePosition() == 0 && enablePullRefresh
                        && (headerPulledHeight > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (getLastVisiblePosition() == totalItemCount - 1 && enablePullLoad
                        && (footerView.getBottomMargin() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // Up, cancel and any other action end the gesture.
                lastY = -1;
                if (touchState == TOUCH_SWIPE) {
                    touchView.onSwipe(ev);
                    touchState = TOUCH_NONE;
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                }
                touchState = TOUCH_NONE;
                if (getFirstVisiblePosition() == 0) {
                    if (enablePullRefresh && headerPulledHeight > headerViewHeight) {
                        // startRefresh runs before resetHeaderHeight so the reset sees the refresh
                        // flag and stops at the content height instead of collapsing to 0.
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    // Likewise, loading starts if the footer was pulled past 50 px. The margin
                    // then animates back to 0 in either case.
                    if (enablePullLoad && footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // Normal list handling still runs for downs, pulls and releases, which gives scrolling and
        // item clicks.
        return super.onTouchEvent(ev);
    }

    /**
     * 头部或底部弹回的动画按帧推进，不依赖绘制。
     */
    private final Runnable scrollBackStep = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset advances the animation and returns false once it has finished,
            // which ends the chain of posts.
            if (scroller.computeScrollOffset()) {
                if (scrollBack == SCROLL_BACK_HEADER) {
                    setHeaderHeight(scroller.getCurrY());
                } else {
                    footerView.setBottomMargin(scroller.getCurrY());
                }
                postDelayed(this, 16);
            }
        }
    };

    private void startScrollBack() {
        // Dropping any pending step first keeps only one animation chain running.
        removeCallbacks(scrollBackStep);
        post(scrollBackStep);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stored before forwarding, for the last-row checks in onTouchEvent.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
