/*
 * Mutable city entry pairing a name with its list of DistrictModel objects. Because it has
 * setters, code can build it directly.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class CityModel {

    private List<DistrictModel> districtList;
    private String name;

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show through
     * getDistrictList.
     */
    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
