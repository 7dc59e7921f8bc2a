/*
 * Holds what the relationship graph draws: a list of edges and an insertion-ordered map of
 * DrawNode. Nodes are keyed by position when they have one and by id otherwise. findNode and
 * removeNode fall back to matching node ids, so callers can pass either key. The getters return
 * the live map and list, so changes made through them show on the canvas.
 */
package com.talnotra.skyeye.utils;

import com.talnotra.skyeye.data.Edge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 关系图画布上的点与连线。点按位置键（没有位置时按 id）存放。
 */
public class CanvasData {

    public String centerId;
    public String activeNodeId;

    private List<Edge> edges;
    private Map<String, DrawNode> nodeMap = new LinkedHashMap<String, DrawNode>();

    /**
     * The list is kept, not copied, so edges removed from it later leave the canvas too. Null
     * starts an empty list.
     */
    public CanvasData(List<Edge> edges) {
        this.edges = edges == null ? new ArrayList<Edge>() : edges;
    }

    public List<Edge> getEdges() {
        return edges;
    }

    public Map<String, DrawNode> getNodeMap() {
        return nodeMap;
    }

    public Map<String, DrawNode> getNodes() {
        return nodeMap;
    }

    /**
     * Shares the given map, as the moving and static layers share the panel's nodes.
     */
    public void setNodeMap(Map<String, DrawNode> nodeMap) {
        this.nodeMap = nodeMap;
    }

    private static String keyOf(DrawNode drawNode) {
        // A node whose position changes is stored under a new key while its old entry stays;
        // removeNode with its id drops both.
        return drawNode.node.position != null ? drawNode.node.position : drawNode.node.id;
    }

    public void addNode(DrawNode drawNode) {
        // put replaces any node already stored under the same key and keeps that key's place in
        // the order.
        nodeMap.put(keyOf(drawNode), drawNode);
    }

    public void updateNode(DrawNode drawNode) {
        // Identical to addNode.
        nodeMap.put(keyOf(drawNode), drawNode);
    }

    /**
     * By position key first, then by node id. Null when neither matches.
     */
    public DrawNode findNode(String key) {
        if (key == null) {
            return null;
        }
        DrawNode drawNode = nodeMap.get(key);
        if (drawNode != null) {
            return drawNode;
        }
        // A linear scan in insertion order; the first node with a matching id is returned.
        for (DrawNode candidate : nodeMap.values()) {
            if (key.equals(candidate.node.id)) {
                return candidate;
            }
        }
        return null;
    }

    public DrawNode getDrawNode(String key) {
        return findNode(key);
    }

    /**
     * Removes every node with this id, or stored under this key.
     */
    public void removeNode(String id) {
        Iterator<Map.Entry<String, DrawNode>> iterator = nodeMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DrawNode> entry = iterator.next();
            // A null id matches no key and no node id, so it removes nothing.
            if (entry.getKey().equals(id) || (entry.getValue().node != null && id != null && id.equals(entry.getValue().node.id))) {
                iterator.remove();
            }
        }
    }

    @Override
    public String toString() {
        return "CanvasData{centerId=" + centerId + ", activeNodeId=" + activeNodeId
                + ", nodes=" + nodeMap.keySet() + ", edges=" + edges + "}";
    }
}
