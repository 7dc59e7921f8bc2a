/*
 * A plain holder with public fields and no logic: a download url, a version string and desc as a
 * list of strings.
 */
package com.talnotra.skyeye.data;

import java.util.List;

/**
 * The data of CheckUpdateResponse: the same payload as NewCheckUpdateResponse.DataBean.
 */
public class UpdateInfo {
    public String url;
    public String version;
    public List<String> desc;
}
