package com.talnotra.skyeye.callback;

import java.util.Map;

public interface MapCallback
{
	
	/**
	 * Delivers a raw Map result together with an integer code.
	 */
	void onResult(Map result,int code);
	
}
