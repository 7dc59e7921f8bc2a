/*
 * Mutable pair of float coordinates; x and y are 0 until assigned.
 */
package com.talnotra.skyeye.data;

public class FloatPoint {
    public float x;
    public float y;
}
