/*
 * Mutable pair of a name and a zipcode string, set through the two-argument constructor or the
 * setters.
 */
package com.talnotra.skyeye.bean;

public class DistrictModel {

    private String name;
    private String zipcode;

    /**
     * Leaves both fields null until the setters run.
     */
    public DistrictModel() {
    }

    public DistrictModel(String name, String zipcode) {
        this.name = name;
        this.zipcode = zipcode;
    }

    public String getName() {
        return name;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
