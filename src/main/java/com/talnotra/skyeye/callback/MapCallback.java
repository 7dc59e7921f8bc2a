package com.talnotra.skyeye.callback;

import java.util.Map;

public interface MapCallback
{
	
	/**
	 * Delivers a network response's headers together with its HTTP status code.
	 */
	void onResponseHeaders(Map headers,int statusCode);
	
}
