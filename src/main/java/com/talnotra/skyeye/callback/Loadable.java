package com.talnotra.skyeye.callback;

/**
 * Called when the server reports that the login has expired.
 */
public interface Loadable
{
    public abstract void onLoginExpired();
}
