package com.talnotra.skyeye.utils;

import com.talnotra.skyeye.data.FloatPoint;
import com.talnotra.skyeye.data.Node;

public class DrawNode {
    public int radius;
    public Node node;
    public FloatPoint center;
    public boolean highlighted;
    public boolean hidden;
    public boolean selected;
    public boolean expanded = false;

    public DrawNode(Node node) {
        this.node = node;
        center = new FloatPoint();
        hidden = false;
        highlighted = false;
    }
}
