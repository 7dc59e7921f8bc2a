/*
 * Holds the mutable drawing state for one graph node: its circle's centre, its radius and its
 * flags. EdgeDrawer skips edges that touch hidden nodes and fades edges that lack two highlighted
 * ends.
 */
package com.talnotra.skyeye.utils;

import com.talnotra.skyeye.data.FloatPoint;
import com.talnotra.skyeye.data.Node;

public class DrawNode {
    // 半径
    public int radius;
    public Node node;
    // 圆心
    public FloatPoint position;
    public boolean highlighted;
    public boolean hidden;
    public boolean selected;
    public boolean expanded = false;
    // 被用户拖动过，重新布局时保留拖到的位置
    public boolean keepPosition = false;

    public DrawNode(Node node) {
        this.node = node;
        position = new FloatPoint();
        hidden = false;
        highlighted = false;
    }
}
