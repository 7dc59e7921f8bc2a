/*
 * Record for one court announcement. All fields are public and set directly. It implements
 * Serializable, so a whole instance can go through Java object serialization.
 */
package com.talnotra.skyeye.data;

import java.io.Serializable;

public class FirmCourtInfo implements Serializable{
    /**
     * id and announce_id are the only int fields; every other value is kept as a String, dates
     * included.
     */
    public int id;
    public String caseno;
    public String customno;
    public String content;
    public String publishdate;
    public String bltntype;
    public String province;
    public String courtcode;
    public String bltnstate;
    public String reason;
    public String publishpage;
    public String mobilephone;
    public String judge;
    public String party2;
    public String party1;
    public String judgephone;
    public String showtxtdate;
    public String dealgrade;
    public String dealgradename;
    public String bltnno;
    public String courtflag;
    public String bltntypename;
    public int    announce_id;
    public String tmpsaversn;

}
