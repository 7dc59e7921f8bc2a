/*
 * Three separate no-argument notifications, one for each numbered step.
 */
package com.talnotra.skyeye.callback;

public interface StepCallback
{
	public void onStepOne();

	public void onStepTwo();
	
	public void onStepThree();

}
