/*
 * Contract for a screen that keeps a list of chosen report targets, adding, removing and returning
 * them.
 */
package com.talnotra.skyeye.activity.report;

import com.talnotra.skyeye.data.MyChosePersonBean;

import java.util.List;

public interface ReportTargetView {
    public void addTarget(MyChosePersonBean bean);

    public void removeTarget(MyChosePersonBean bean);

    public List<MyChosePersonBean> getTargets();
}
