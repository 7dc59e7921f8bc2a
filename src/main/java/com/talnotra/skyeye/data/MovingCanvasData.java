/*
 * Keeps drawable nodes indexed by the id of the node each one wraps, next to an edge list that
 * callers assign.
 */
package com.talnotra.skyeye.data;

import com.talnotra.skyeye.utils.DrawNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovingCanvasData {
    public Map<String, DrawNode> mNodesMap = new HashMap<String, DrawNode>();
    public List<Edge> mEdges;

    public void putNode(DrawNode node) {
        // The node and its inner node must be non-null. A node with an id already present replaces
        // the earlier one.
        mNodesMap.put(node.node.id, node);
    }

    public DrawNode getCanvasNode(String nodeID) {
        return mNodesMap.get(nodeID);
    }
}
