/*
 * Holds one list row: the content view at full width, and the menu view placed just past its right
 * edge. swipe(dis) moves both to the left together, showing up to the menu's width. The owning
 * list feeds touch events to onSwipe; on release the row animates open or closed through one of
 * two Scrollers. computeScroll steps whichever Scroller state selects, once per frame. setPosition
 * keeps the menu view's position in step, so button taps report the right row.
 */
package com.talnotra.skyeye.widget.pulltorefreshswipemenulistview.swipemenu.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * 一行的内容加右侧隐藏的菜单；横向拖动超过菜单一半宽度时打开，否则收回。
 */
public class SwipeMenuLayout extends FrameLayout {
    private static final int STATE_CLOSE = 0;
    private static final int STATE_OPEN = 1;

    private final View contentView;
    private final SwipeMenuView menuView;
    private final Scroller openScroller;
    private final Scroller closeScroller;
    /**
     * Set when an animation starts, not when it ends, so isOpen is already true while the menu is
     * still sliding open.
     */
    private int state = STATE_CLOSE;
    private float downX;
    /**
     * How far the row was open when the close animation began; computeScroll subtracts the close
     * scroller's progress from it.
     */
    private int baseX;
    private int position;

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        Context context = contentView.getContext();
        openScroller = new Scroller(context);
        closeScroller = new Scroller(context);
        menuView.setLayout(this);
        // Uses AbsListView layout params because this wrapper is itself the row view the list
        // holds.
        setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (contentView.getLayoutParams() == null) {
            contentView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addView(contentView);
        // The menu gets its width from its buttons and its height from the row.
        addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return contentView;
    }

    public SwipeMenuView getMenuView() {
        return menuView;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        menuView.setPosition(position);
    }

    public boolean isOpen() {
        return state == STATE_OPEN;
    }

    /**
     * 处理列表交给它的触摸事件，返回 false 表示这次拖动已结束。
     */
    public boolean onSwipe(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag to the left gives a positive distance. On an open row the menu's width is
                // added, so dragging right closes it by the drag length: with a 200 px menu, a 50
                // px drag to the right gives -50 + 200 = 150 px open.
                int dis = (int) (downX - event.getX());
                if (state == STATE_OPEN) {
                    dis += menuView.getWidth();
                }
                swipe(dis);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // -getLeft() is how far the row is open now; with a 200 px menu the row opens only
                // when it is past 100 px.
                if (-contentView.getLeft() > menuView.getWidth() / 2) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void swipe(int dis) {
        // Clamped to the range 0 to the menu's width, so the row never moves right of its resting
        // place or past fully open.
        if (dis > menuView.getWidth()) {
            dis = menuView.getWidth();
        }
        if (dis < 0) {
            dis = 0;
        }
        // Content and menu move by the same dis, so the menu's left edge stays on the content's
        // right edge.
        contentView.layout(-dis, contentView.getTop(), contentView.getWidth() - dis, getMeasuredHeight());
        menuView.layout(contentView.getWidth() - dis, menuView.getTop(),
                contentView.getWidth() + menuView.getWidth() - dis, menuView.getBottom());
    }

    @Override
    public void computeScroll() {
        if (state == STATE_OPEN) {
            if (openScroller.computeScrollOffset()) {
                // The open scroller counts absolute open distance, from the offset at release up
                // to the menu's width.
                swipe(openScroller.getCurrX());
                // postInvalidate asks for another frame, so computeScroll runs again until the
                // scroller finishes.
                postInvalidate();
            }
        } else {
            if (closeScroller.computeScrollOffset()) {
                // The close scroller runs from 0 to baseX, so baseX - currX falls from baseX to 0.
                swipe(baseX - closeScroller.getCurrX());
                postInvalidate();
            }
        }
    }

    public void smoothCloseMenu() {
        state = STATE_CLOSE;
        baseX = -contentView.getLeft();
        // A 350 ms scroll from the current offset to closed; a row 120 px open gives a dx of 120.
        closeScroller.startScroll(0, 0, baseX, 0, 350);
        postInvalidate();
    }

    public void smoothOpenMenu() {
        state = STATE_OPEN;
        // dx = width + left is the distance still to go: with a 200 px menu and left at -80, it
        // starts at 80 and moves 120.
        openScroller.startScroll(-contentView.getLeft(), 0, menuView.getWidth() + contentView.getLeft(), 0, 350);
        postInvalidate();
    }

    public void closeMenu() {
        // Aborting marks the scroller finished, so a later computeScroll does not move the row
        // again after this jump to closed.
        if (closeScroller.computeScrollOffset()) {
            closeScroller.abortAnimation();
        }
        // The adapter calls this on recycled wrappers; an open row jumps to closed without
        // animating.
        if (state == STATE_OPEN) {
            state = STATE_CLOSE;
            swipe(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An UNSPECIFIED width lets the menu be as wide as its buttons; its height is forced to
        // the row's measured height.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Resting layout: the content fills the row and the menu starts just off its right edge.
        // An open row is then shifted by the full menu width, so a new layout pass keeps it open.
        contentView.layout(0, 0, getMeasuredWidth(), contentView.getMeasuredHeight());
        menuView.layout(getMeasuredWidth(), 0, getMeasuredWidth() + menuView.getMeasuredWidth(),
                contentView.getMeasuredHeight());
        if (state == STATE_OPEN) {
            swipe(menuView.getMeasuredWidth());
        }
    }
}
