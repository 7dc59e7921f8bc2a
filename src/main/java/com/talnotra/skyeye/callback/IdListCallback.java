package com.talnotra.skyeye.callback;

import java.util.List;

/**
 * Reports either a cancel, or the ids checked when the user confirms.
 */
public interface IdListCallback
{

    void onCancelled();

    void onConfirmed(List<Integer> checkedIds);
}
