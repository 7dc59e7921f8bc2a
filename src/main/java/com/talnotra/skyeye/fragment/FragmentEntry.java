/*
 * Pairs a Fragment with an int position in two public mutable fields.
 */
package com.talnotra.skyeye.fragment;

import android.support.v4.app.Fragment;

public class FragmentEntry
{
	
	public Fragment fragment;
	
	public int position;
}
