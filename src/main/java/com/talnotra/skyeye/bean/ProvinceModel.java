/*
 * Holds a province name and its list of CityModel entries, with plain getters and setters that
 * store and return the same references unchanged.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class ProvinceModel {

    private List<CityModel> cityList;
    private String name;

    public List<CityModel> getCityList() {
        return cityList;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
