/*
 * Reports a ready view and, separately, loaded BaseInfo data.
 */
package com.talnotra.skyeye.callback;

import android.view.View;

import com.talnotra.skyeye.bean.BaseInfo;

public interface InfoViewCallback
{
    void onViewReady(View view);

    void onInfoLoaded(BaseInfo info);
}
