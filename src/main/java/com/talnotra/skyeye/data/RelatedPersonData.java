/*
 * Describes a related person by name, id string, index letter and int type. Instances compare by
 * all four fields, so duplicates can be found in lists and sets.
 */
package com.talnotra.skyeye.data;

public class RelatedPersonData {
    private String name;
    private String knowID;
    private String headChar;
    private int type;

    public String getHeadChar() {
        return headChar;
    }

    public void setHeadChar(String headChar) {
        this.headChar = headChar;
    }

    public String getKnowID() {
        return knowID;
    }

    public void setKnowID(String knowID) {
        this.knowID = knowID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // RelatedPersonData, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        RelatedPersonData that = (RelatedPersonData) o;

        if (type != that.type) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (knowID != null ? !knowID.equals(that.knowID) : that.knowID != null) return false;
        return headChar != null ? headChar.equals(that.headChar) : that.headChar == null;

    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals uses, nulls counting as 0, with the multiplier
        // 31, so equal objects hash alike. For example, all nulls with type 2 give 0, 0, 0, then
        // 31*0+2 = 2.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (knowID != null ? knowID.hashCode() : 0);
        result = 31 * result + (headChar != null ? headChar.hashCode() : 0);
        result = 31 * result + type;
        return result;
    }
}
