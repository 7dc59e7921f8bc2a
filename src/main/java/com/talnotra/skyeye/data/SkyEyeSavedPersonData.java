/*
 * Orders people by numeric id, then text id, then parentId, so the same person under two companies
 * stays as two distinct entries in a sorted set.
 */
package com.talnotra.skyeye.data;

/**
 * A person on the relation canvas, keyed by id plus parentId (the company the person was found
 * under). A non-numeric id is kept as text through setId(String); getStrId gives the id in use.
 */
public class SkyEyeSavedPersonData implements Comparable<SkyEyeSavedPersonData> {

    public long id;
    public String name;
    public String parentId;
    public float type;
    // 1: the from input's node, 2: the to input's node
    public int fromOrTo;
    private String strId;

    public void setId(long id) {
        this.id = id;
        // Resetting strId makes getStrId fall back to the numeric id; setId(String) does not touch
        // id.
        this.strId = null;
    }

    public void setId(String id) {
        this.strId = id;
    }

    public String getStrId() {
        return strId != null ? strId : String.valueOf(id);
    }

    @Override
    public int compareTo(SkyEyeSavedPersonData another) {
        int c = Long.compare(id, another.id);
        if (c != 0) {
            return c;
        }
        c = getStrId().compareTo(another.getStrId());
        if (c != 0) {
            return c;
        }
        // A null parentId is compared as an empty string, so null and "" rank equal, and neither
        // case throws.
        String p1 = parentId == null ? "" : parentId;
        String p2 = another.parentId == null ? "" : another.parentId;
        return p1.compareTo(p2);
    }
}
