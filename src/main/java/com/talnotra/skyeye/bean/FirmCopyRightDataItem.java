package com.talnotra.skyeye.bean;

import java.util.List;

public class FirmCopyRightDataItem {

    /**
     * Row count kept as a string; parse it before comparing or adding.
     */
    public String totalRows;

    public List<CopyRightItem> copyrightRegList;
}
