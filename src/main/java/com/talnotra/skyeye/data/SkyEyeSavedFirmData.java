/*
 * Orders firms by numeric id first, then by text id.
 */
package com.talnotra.skyeye.data;

/**
 * A company on the relation canvas. id is the numeric id; an id that is not numeric is kept as
 * text through setId(String), and getStrId gives whichever of the two the node carries.
 */
public class SkyEyeSavedFirmData implements Comparable<SkyEyeSavedFirmData> {

    public long id;
    public String name;
    public float type;
    public String industry;
    public String regCapital;
    public String regStatus;
    public String base;
    public String score;
    // 1: the from input's node, 2: the to input's node
    public int fromOrTo;
    private String strId;

    public void setId(long id) {
        this.id = id;
        // Clearing strId lets a later numeric id take over. setId(String) leaves id unchanged, so
        // after setId(5) and then setId("a"), getStrId gives a while id stays 5.
        this.strId = null;
    }

    public void setId(String id) {
        this.strId = id;
    }

    public String getStrId() {
        return strId != null ? strId : String.valueOf(id);
    }

    @Override
    public int compareTo(SkyEyeSavedFirmData another) {
        int c = Long.compare(id, another.id);
        // For two nodes with equal ids, say both 0, and text ids a1 and b2, the text comparison
        // puts a1 first.
        return c != 0 ? c : getStrId().compareTo(another.getStrId());
    }
}
