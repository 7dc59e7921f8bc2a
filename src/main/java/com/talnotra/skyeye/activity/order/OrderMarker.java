/*
 * Empty interface that declares no methods and no constants.
 */
package com.talnotra.skyeye.activity.order;

public interface OrderMarker {
}
