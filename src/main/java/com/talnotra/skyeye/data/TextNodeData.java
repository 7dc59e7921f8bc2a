/*
 * Holds one node chosen for a relation search endpoint. All three fields are set only in the
 * constructor and have getters but no setters, so an instance keeps the values it was built with.
 */
package com.talnotra.skyeye.data;

/**
 * The node bound to a from/to input of the relation search: id, name and, for a person, the id of
 * the company it belongs to ("" for a company).
 */
public class TextNodeData {

    private long id;
    private String name;
    private String parentId;

    public TextNodeData(long id, String name, String parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }
}
