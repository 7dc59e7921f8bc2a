package com.talnotra.skyeye.adapters;

import android.content.Context;

import java.util.List;

/**
 * Adds nothing to StringSelectorListAdapter. It only forwards the context and list.
 */
public class SimpleStringAdapter2 extends StringSelectorListAdapter
{
	public SimpleStringAdapter2(Context context, List<String> lists)
	{
		super(context, lists);
	}
}
