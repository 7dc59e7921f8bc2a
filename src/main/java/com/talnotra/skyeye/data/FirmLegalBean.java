/*
 * Holds a legal id and name, a company id cid and an int type, all set once through the
 * constructor, with no setters.
 */
package com.talnotra.skyeye.data;

public class FirmLegalBean {

    private long legalId;
    private String legalName;
    private long cid;
    private int type;

    public FirmLegalBean(long legalId, String legalName, long cid, int type) {
        this.legalId = legalId;
        this.legalName = legalName;
        this.cid = cid;
        this.type = type;
    }

    public long getLegalId() {
        return legalId;
    }

    public long getCid() {
        return cid;
    }

    public int getType() {
        return type;
    }
}
