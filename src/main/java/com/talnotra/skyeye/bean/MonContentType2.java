/*
 * A Serializable holder for eleven string fields, such as areaname, casecode, courtname, duty,
 * performance, publishdate and regdate, read through getters only. Dates are kept as text. No
 * serialVersionUID is declared, so changing the set of fields changes the derived one and breaks
 * reading instances stored earlier.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;

public class MonContentType2 implements Serializable {

    private String areaname;
    private String cardnum;
    private String casecode;
    private String cname;
    private String courtname;
    private String duty;
    private String gistid;
    private String gistunit;
    private String performance;
    private String publishdate;
    private String regdate;

    public String getAreaname() {
        return areaname;
    }

    public String getCardnum() {
        return cardnum;
    }

    public String getCasecode() {
        return casecode;
    }

    public String getCname() {
        return cname;
    }

    public String getCourtname() {
        return courtname;
    }

    public String getDuty() {
        return duty;
    }

    public String getGistid() {
        return gistid;
    }

    public String getGistunit() {
        return gistunit;
    }

    public String getPerformance() {
        return performance;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public String getRegdate() {
        return regdate;
    }
}
