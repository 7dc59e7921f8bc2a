/*
 * Graph model made of node and edge lists plus order and payment strings. cleanNfirst rewrites ids
 * in place by dropping a leading "n". distinguishNodes splits the nodes into those whose ids are
 * in a given set and the rest, and stores the two groups in lists that are reused across calls.
 * getLocalNodes and getDiscoveredNodes return null until distinguishNodes has run once.
 */
package com.talnotra.skyeye.data;

import com.google.gson.annotations.Expose;
import com.talnotra.skyeye.utils.DataCacheHelper;
import com.talnotra.skyeye.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds the nodes and edges of the discovered graph.
 */
public class DiscoveredInfo {

    @Expose
    private List<Node> nodes = new ArrayList();
    @Expose
    private List<Edge> edges = new ArrayList();

    public String orderId;
    public String ispay;
    public String amout;


    public List<Node> getNodes() {
        return nodes;
    }

    public List<Edge> getEdges() {
        return edges;
    }

    public void setNodes(List<Node> nodes) {
        this.nodes = nodes;
    }

    public void setEdges(List<Edge> edges) {
        this.edges = edges;
    }


    /**
     * Each node id and each edge source and target loses one leading "n". For example, "n123"
     * becomes "123", "nn5" becomes "n5", and "42" stays the same. Running the method twice
     * therefore strips a second "n" if one is there. Ids must not be null, or startsWith throws.
     */
    public void cleanNfirst() {

        if (nodes != null) {
            for (int index = 0; index < nodes.size(); index++) {
                Node node = nodes.get(index);
                if (node.id.startsWith("n")) {
                    node.id = node.id.substring(1);
                }
            }
        }

        if (edges != null) {
            for (int index = 0; index < edges.size(); index++) {
                Edge edge = edges.get(index);
                if (edge.source.startsWith("n")) {
                    edge.source = edge.source.substring(1);
                }
                if (edge.target.startsWith("n")) {
                    edge.target = edge.target.substring(1);
                }
            }
        }


    }

    /**
     * 标记那些是本地新添加元素
     */
    private List<Node> localNodes = null;
    /**
     * Rebuilt by distinguishNodes. It holds every node whose id was not in the given set.
     */
    private List<Node> discoveredNodes = null;

    /**
     * The same two list objects are cleared and refilled on each call. A list returned earlier by
     * getLocalNodes or getDiscoveredNodes changes under its holder. The nodes list must not be
     * null. The match is an exact string comparison, so "n7" and "7" count as different ids.
     */
    public void distinguishNodes(Set<String> idSet) {

        if (this.localNodes == null) {
            this.localNodes = new ArrayList<>();
        } else {
            this.localNodes.clear();
        }

        if (this.discoveredNodes == null) {
            this.discoveredNodes = new ArrayList<>();
        } else {
            this.discoveredNodes.clear();
        }

        Node node;
        for (int i = 0; i < this.nodes.size(); i++) {
            node = this.nodes.get(i);
            if (idSet.contains(node.id)) {

                //人添加进来的
                if (node.isHuman()) {
                    // A human node found in the set takes its parentId from the person cached
                    // under the same string id. The cache must hold that person, or the field
                    // access on the lookup result fails.
                    String parentId = DataCacheHelper.getInstance().getPersonByStrId(node.id).parentId;
                    LogUtils.log("++++set parent id to new node +++ parentId " + parentId);
                    node.parentId = parentId;
                    this.localNodes.add(node);
                } else {
                    //公司添加进来的
                    this.localNodes.add(node);
                }
            } else {
                this.discoveredNodes.add(node);
            }
        }
    }


    public List<Node> getLocalNodes() {
        return this.localNodes;
    }

    /**
     * Valid only after distinguishNodes has created the list. This empties the same list object
     * that getLocalNodes hands out.
     */
    public void removeAllLocalNodes() {
        this.localNodes.clear();
    }

    public List<Node> getDiscoveredNodes() {
        return this.discoveredNodes;
    }

    /**
     * Output looks like "Nodes = { 0:a 1:b} Edges = { 0:c}". Each entry is its index followed by
     * that element's own toString.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("Nodes = {");
        for (int index = 0; index < this.nodes.size(); index++) {
            sb.append(" " + index + ":" + this.nodes.get(index).toString());
        }
        sb.append("}");

        sb.append(" Edges = {");
        for (int index = 0; index < this.edges.size(); index++) {
            sb.append(" " + index + ":" + this.edges.get(index).toString());
        }
        sb.append("}");

        return sb.toString();
    }
}
