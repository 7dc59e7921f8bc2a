/*
 * Holds a page of bond records and their row count, added to whatever fields RBResponse already
 * carries.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class FirmBondData extends RBResponse {

    public DataBean data;

    public static class DataBean {
        public int totalRows;

        public List<FirmBondInfo> bondList;
    }
}
