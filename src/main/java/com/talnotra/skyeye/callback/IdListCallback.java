package com.talnotra.skyeye.callback;

import java.util.List;

/**
 * Reports either a cleared state or a loaded list of integer ids.
 */
public interface IdListCallback
{

    void onCleared();

    void onIdsLoaded(List<Integer> idList);
}
