/*
 * Holds a list of website records directly as data, with no paging wrapper.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

/**
 * describe: 网站备案
 */

public class FirmDetailWebrecordsData extends RBResponse{

    public List<WebRecordsInfo> data;
}
