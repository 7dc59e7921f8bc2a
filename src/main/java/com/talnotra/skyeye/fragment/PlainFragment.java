/*
 * A support-library Fragment subclass that adds and overrides nothing.
 */
package com.talnotra.skyeye.fragment;

import android.support.v4.app.Fragment;

public class PlainFragment extends Fragment
{
}
