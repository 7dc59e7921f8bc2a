package com.talnotra.skyeye.callback;

/**
 * Single hook for anything that can be asked to load.
 */
public interface Loadable
{
    public abstract void load();
}
