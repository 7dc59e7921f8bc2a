/*
 * One argument-free completion signal, onDone, for any finished task.
 */
package com.talnotra.skyeye.callback;

public interface SimpleCallback
{
	public void onDone();
}
