/*
 * Holds a patent list with its row count, kept as a string, so it must be parsed before use as a
 * number.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class FirmPatentDatas {

    public String totalRows;

    public List<FirmPatentInfo> patentList;
}
