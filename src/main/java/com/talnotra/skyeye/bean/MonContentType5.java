/*
 * A Serializable holder for paired put and remove records, each with a date, a department and a
 * reason, all kept as strings.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;

public class MonContentType5 implements Serializable {

    /**
     * Unlike putDate in IllLegalBean, which is a long, this one is a string, so values can't be
     * copied between the two without conversion.
     */
    private String putDate;
    private String putDepartment;
    private String putReason;
    private String removeDate;
    private String removeDepartment;
    private String removeReason;

    public String getPutDate() {
        return putDate;
    }

    public String getPutDepartment() {
        return putDepartment;
    }

    public String getPutReason() {
        return putReason;
    }

    public String getRemoveDate() {
        return removeDate;
    }

    public String getRemoveDepartment() {
        return removeDepartment;
    }

    public String getRemoveReason() {
        return removeReason;
    }
}
