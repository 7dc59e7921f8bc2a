package com.talnotra.skyeye.adapters;

/**
 * <p>占位类</p>
 *
 */
public class PlaceholderAdapter
{
}
