/*
 * Standalone record with name, base, industry and the legal person's name and id. It also has
 * registration capital, institute, location, number and status, a float type and a long id, all
 * read through getters.
 */
package com.talnotra.skyeye.bean;

public class BaseInfo {

    private String base;
    private String industry;
    private String legalPersonName;
    private String name;
    /**
     * Kept as text, so any amount and unit stay in one string.
     */
    private String regCapital;
    private String regInstitute;
    private String regLocation;
    private String regNumber;
    private String regStatus;
    /**
     * Stored as float here and in BranchList, but as int in BranchBean's results.
     */
    private float type;
    private long id;
    private long legalPersonId;

    public String getBase() {
        return base;
    }

    public String getIndustry() {
        return industry;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public String getName() {
        return name;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public String getRegInstitute() {
        return regInstitute;
    }

    public String getRegLocation() {
        return regLocation;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public float getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public long getLegalPersonId() {
        return legalPersonId;
    }
}
