/*
 * Callbacks that a host screen offers its tabs: tab selection, company id and name, load and count
 * reports, and a login prompt.
 */
package com.talnotra.skyeye.detail.datadimension.punishment;

public interface PunishmentTabView {

    void selectTab(int tab);
    long getCompanyId();
    String getCompanyName();
    void onTabLoaded(int tab);
    void onLoginRequired();
    void setTabCount(int tab, String count);

}
