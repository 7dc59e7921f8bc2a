/*
 * Removes the node with the stored id from a SkyEyePanel, first dropping it from the LocalNodeIds
 * local set when present.
 */
package com.talnotra.skyeye.event;

import com.talnotra.skyeye.data.LocalNodeIds;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.config.DiscoverAPI;
import com.talnotra.skyeye.widget.SkyEyePanel;

public class DataDeleteAction {
    private long nodeId;

    public DataDeleteAction(long nodeId) {
        this.nodeId = nodeId;
    }

    public void resetKeyword() {
        // Clears the shared static orderId in DiscoverAPI.
        DiscoverAPI.orderId = "";
    }

    public void removeNode(SkyEyePanel panel) {
        String strNodeId = String.valueOf(nodeId);
        LogUtils.log("onDataDelete:" + strNodeId);

        if (LocalNodeIds.getInstance().getLocalIdSet().contains(strNodeId)) {

            LogUtils.log("mLocalNodeSet contains this id, we delete");

            LocalNodeIds.getInstance().removeIdFromLocalSet(strNodeId);
        } else {
            LogUtils.log("mLocalNodeSet not contains this id");
        }
        // Runs whether or not the id was in the local set.
        panel.deleteNode(strNodeId);
        panel.releaseResources();
    }
}
