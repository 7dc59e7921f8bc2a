/*
 * Marks an object that can be closed through one dismiss call.
 */
package com.talnotra.skyeye.callback;

public interface Dismissible
{
    public abstract void dismiss();
}
