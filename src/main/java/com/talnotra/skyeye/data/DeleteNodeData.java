/*
 * Pairs a node id with its parent id. toString joins them with a slash, so id 12 and parent 34
 * print as 12/34, and a null part prints as null.
 */
package com.talnotra.skyeye.data;

public class DeleteNodeData {

    private String id;
    private String parentId;

    public DeleteNodeData(String id, String parentId) {
        this.id = id;
        this.parentId = parentId;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    @Override
    public String toString() {
        return id + "/" + parentId;
    }
}
