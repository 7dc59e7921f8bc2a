/*
 * Wraps a saved firm and adds it to a SkyEyePanel as a node, recording its id in the LocalNodeIds
 * set.
 */
package com.talnotra.skyeye.event;

import com.talnotra.skyeye.config.DiscoverAPI;
import com.talnotra.skyeye.data.LocalNodeIds;
import com.talnotra.skyeye.data.Node;
import com.talnotra.skyeye.data.SkyEyeSavedFirmData;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.WebShowManager;
import com.talnotra.skyeye.widget.SkyEyePanel;

public class FirmAddAction {

    private SkyEyeSavedFirmData firm;

    public FirmAddAction(SkyEyeSavedFirmData savedFirmData) {
        this.firm = savedFirmData;
    }

    public SkyEyeSavedFirmData getFirm() {
        return firm;
    }

    public void resetKeyword() {
        DiscoverAPI.orderId = "";
    }

    public void addFirm(SkyEyePanel panel) {
        LogUtils.log("onLocalFirmAdd:" + firm.getStrId());
        // Clears the shared orderId before the panel changes.
        DiscoverAPI.setOrderId("");

        //1. 数据 local node
        if (!LocalNodeIds.getInstance().getLocalIdSet().contains(firm.getStrId())) {
            // Only a new id gets the full path: it is added to the set, the node is added and the
            // panel releases resources, then the canvas data is synced when logging is enabled.
            LocalNodeIds.getInstance().addIdToLocalSet(firm.getStrId());
            Node node = MiscUtils.firmToNode(firm);
            LogUtils.log("add:" + node.toString());
            panel.addLocalNode(node);
            panel.releaseResources();
            if (DiscoverAPI.logEnabled) {
                WebShowManager.getInstance().syncCanvasData(panel.getCanvasData());
            }
        } else {
            LogUtils.log(firm.getStrId() + " already exits");
            // For a known id the node is still rebuilt and added to the panel, but the set is left
            // unchanged, resources are not released and no sync happens.
            Node node = MiscUtils.firmToNode(firm);
            LogUtils.log("already has nodeinfo add view:" + node.toString());
            panel.addLocalNode(node);
        }
    }
}
