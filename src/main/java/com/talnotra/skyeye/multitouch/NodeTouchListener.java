/*
 * Turns raw touch events on one NodeView into press, move, release, cancel and click callbacks.
 * ACTION_DOWN records the start point and resets moved. Movement within the touch slop is ignored;
 * after that, each ACTION_MOVE reports the change since the previous one. ACTION_UP reports a
 * click only while moved is still false.
 */
package com.talnotra.skyeye.multitouch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.talnotra.skyeye.widget.NodeView;

/**
 * 关系图节点的触摸：按下、拖动（每步的位移）、松开；没有拖动过的松开同时算一次点击。
 */
public class NodeTouchListener implements View.OnTouchListener {

    public interface TouchCallback {
        void onNodePressed(NodeView view);

        void onNodeMoved(NodeView view, float moveXDiff, float moveYDiff);

        void onNodeReleased(NodeView view);

        void onNodeCancelled(NodeView view);

        void onNodeClicked(View view);
    }

    private final NodeView nodeView;
    private final TouchCallback callback;
    /**
     * The platform touch slop in pixels. The finger must go further than this on either axis
     * before the touch counts as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean moved;

    public NodeTouchListener(NodeView nodeView, TouchCallback callback) {
        this.nodeView = nodeView;
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(nodeView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates do not change when the view itself is moved, unlike
                // view-local ones.
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                moved = false;
                if (v.getParent() != null) {
                    // Stops the parent from intercepting the rest of this gesture.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                callback.onNodePressed(nodeView);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                if (!moved && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                    moved = true;
                }
                if (moved) {
                    // On the first moved event, lastX and lastY still hold the down point, so the
                    // first change includes the slop distance. With a slop of 8 and the finger at
                    // 12 px, it reports 12, not 4.
                    callback.onNodeMoved(nodeView, x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                callback.onNodeReleased(nodeView);
                if (!moved) {
                    callback.onNodeClicked(nodeView);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                callback.onNodeCancelled(nodeView);
                break;
            default:
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this listener.
        return true;
    }
}
