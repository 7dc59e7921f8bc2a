/*
 * Holds a page name and three parameters as strings; there are no setters here, so each reads null
 * unless filled from outside.
 */
package com.talnotra.skyeye.data;

public class OpenInstallWakeUpData {

    private String appPageName;
    private String param1;
    private String param2;
    private String param3;

    public String getAppPageName() {
        return appPageName;
    }

    public String getParam1() {
        return param1;
    }

    public String getParam2() {
        return param2;
    }

    public String getParam3() {
        return param3;
    }
}
