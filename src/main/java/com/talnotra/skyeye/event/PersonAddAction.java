/*
 * Wraps a saved person and adds it to a SkyEyePanel as a node, recording its id in LocalNodeIds.
 */
package com.talnotra.skyeye.event;

import com.talnotra.skyeye.config.DiscoverAPI;
import com.talnotra.skyeye.data.LocalNodeIds;
import com.talnotra.skyeye.data.Node;
import com.talnotra.skyeye.data.SkyEyeSavedPersonData;
import com.talnotra.skyeye.utils.LogUtils;
import com.talnotra.skyeye.utils.MiscUtils;
import com.talnotra.skyeye.utils.WebShowManager;
import com.talnotra.skyeye.widget.SkyEyePanel;

public class PersonAddAction {

    private SkyEyeSavedPersonData person;

    public PersonAddAction(SkyEyeSavedPersonData savedPersonData) {
        this.person = savedPersonData;
    }

    public void resetKeyword() {
        DiscoverAPI.orderId = "";
    }

    public SkyEyeSavedPersonData getPerson() {
        return person;
    }

    public void addPerson(SkyEyePanel panel) {
        LogUtils.log("onLocalPersonAdd:" + person.getStrId());
        DiscoverAPI.setOrderId("");

        //1. 数据 local node
        if (!LocalNodeIds.getInstance().getLocalIdSet().contains(person.getStrId())) {
            // For a new id: registers it, adds the converted node and syncs the canvas when
            // logging is enabled. Unlike FirmAddAction, this path does not release panel
            // resources.
            LocalNodeIds.getInstance().addIdToLocalSet(person.getStrId());
            panel.addLocalNode(MiscUtils.personToNode(person));
            if (DiscoverAPI.logEnabled) {
                WebShowManager.getInstance().syncCanvasData(panel.getCanvasData());
            }
        } else {
            LogUtils.log(person.getStrId() + "already exits");
            Node node = MiscUtils.personToNode(person);
            // In this branch the Node overload of addIdToLocalSet is called, and the node is added
            // to the panel again.
            LocalNodeIds.getInstance().addIdToLocalSet(node);
            LogUtils.log("already has nodeinfo add view:" + node.toString());
            panel.addLocalNode(node);
        }
    }
}
