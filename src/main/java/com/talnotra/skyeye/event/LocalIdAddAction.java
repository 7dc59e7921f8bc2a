/*
 * Records a node id in LocalNodeIds and asks the panel to promote the matching discovered node.
 */
package com.talnotra.skyeye.event;

import com.talnotra.skyeye.data.LocalNodeIds;
import com.talnotra.skyeye.widget.SkyEyePanel;

public class LocalIdAddAction {

    private long nodeId;

    public LocalIdAddAction(long nodeId) {
        this.nodeId = nodeId;
    }

    public void addNode(SkyEyePanel panel) {
        // The long id becomes its decimal string, the form the set and panel use.
        String strNodeId = String.valueOf(nodeId);
        LocalNodeIds.getInstance().addIdToLocalSet(strNodeId);
        panel.promoteDiscoveredNode(strNodeId);
    }
}
