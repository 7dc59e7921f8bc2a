/*
 * Holds the int item-type constants and the title strings for the firm detail sections, plus a
 * method that lists the titles in display order. The title order does not follow the numbering of
 * either set of constants. Code that maps a list index to a section must use the order built in
 * getTitleList.
 */
package com.talnotra.skyeye.data;

import java.util.ArrayList;
import java.util.List;

public class FirmTitleNameList {

    /**
     * The values run from 1 to 21. I_EMPTY and I_TITLE have no matching title string.
     */
    public static final int I_BASE_INFO = 1;
    public static final int I_BRANDS_INFO = 2;
    public static final int I_ADD_CONTENT_STAFF = 3;
    public static final int I_ADD_CONTENT_INVESTOR = 4;
    public static final int I_ADD_CONTENT_INVEST = 5;
    public static final int I_ADD_CONTENT_BRANCH = 6;
    public static final int I_SIMPLE_CONTENT_LAWSUIT = 7;
    public static final int I_SIMPLE_CONTENT_COURT = 8;
    public static final int I_SIMPLE_CONTENT_CHANGE = 9;
    public static final int I_SIMPLE_CONTENT_DISPERPLE = 10;
    public static final int I_CONTENT_ABNO = 11;
    public static final int I_SIMPLE_CONTENT_BID = 12;
    public static final int I_SIMPLE_CONTENT_BOND = 13;
    public static final int I_CONTENT_YEAR = 14;
    public static final int I_SIMPLE_CONTENT_WEB_REC = 15;
    public static final int I_SIMPLE_CONTENT_PATENT = 16;
    public static final int I_SIMPLE_CONTENT_COPY_RIGHT = 17;
    public static final int I_SIMPLE_CONTENT_JOBS = 18;
    public static final int I_SIMPLE_CONTENT_FIRM_MAP = 19;
    public static final int I_EMPTY = 20;
    public static final int I_TITLE = 21;


    /**
     * Nineteen titles, numbered T1 to T19 only in their names.
     */
    public static final String T1_BASE_INFO = "基本信息";
    public static final String T2_BRANDS_INFO = "商标信息";
    public static final String T3_STAFF = "任职人员";
    public static final String T4_INVESTOR = "股东信息";
    public static final String T5_INVEST = "向外投资";
    public static final String T6_BRANCH = "分支机构";
    public static final String T7_LAWSUIT = "诉讼";
    public static final String T8_COURT = "法院公告";
    public static final String T9_CHANGE = "变更记录";
    public static final String T10_DIS_PEOPLE = "失信人";
    public static final String T11_ABNO = "经营异常";
    public static final String T12_BID = "招投标";
    public static final String T13_BOND = "债券";
    public static final String T14_YEAR = "企业年报";
    public static final String T15_WEB_REC = "网站备案";
    public static final String T16_PATENT = "专利";
    public static final String T17_COPY_RIGHT = "著作权";
    public static final String T18_JOBS = "招聘";
    public static final String T19_FIRM_MAP = "企业图谱";


    /**
     * Holds whichever list the most recent getTitleList call built.
     */
    private static List<String> titleList ;

    /**
     * Each call builds a fresh list of 19 titles, stores it in the static field and returns it.
     * Changing a returned list does not affect the next call, which starts over from scratch.
     */
    public static List<String> getTitleList() {

        {

            titleList = new ArrayList<>();

            titleList.add(T1_BASE_INFO);
            // The firm map title sits at index 1, right after the base info. As a result, Tn lands
            // at index n for n from 2 to 18: for example, T3_STAFF is at index 3 and T18_JOBS at
            // index 18. Those indexes equal the matching I_ constants, while I_BASE_INFO is 1 but
            // its title is at index 0.
            titleList.add(T19_FIRM_MAP);
            titleList.add(T2_BRANDS_INFO);
            titleList.add(T3_STAFF);
            titleList.add(T4_INVESTOR);
            titleList.add(T5_INVEST);
            titleList.add(T6_BRANCH);
            titleList.add(T7_LAWSUIT);
            titleList.add(T8_COURT);
            titleList.add(T9_CHANGE);
            titleList.add(T10_DIS_PEOPLE);
            titleList.add(T11_ABNO);
            titleList.add(T12_BID);
            titleList.add(T13_BOND);
            titleList.add(T14_YEAR);
            titleList.add(T15_WEB_REC);
            titleList.add(T16_PATENT);
            titleList.add(T17_COPY_RIGHT);
            titleList.add(T18_JOBS);
        }
        return titleList;

    }


}
