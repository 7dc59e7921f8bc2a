/*
 * Discovery response: a public DiscoveredInfo data field and a private vipMessage text with a
 * getter and setter.
 */
package com.talnotra.skyeye.bean;

import com.talnotra.skyeye.data.DiscoveredInfo;

public class DiscoverResponse extends RBResponse {

	public DiscoveredInfo data;
	private String vipMessage;
	
	public String getVipMessage() {
		return vipMessage;
	}
	public void setVipMessage(String vipMessage) {
		this.vipMessage = vipMessage;
	}
}
