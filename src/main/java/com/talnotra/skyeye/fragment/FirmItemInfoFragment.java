/*
 * Shows a fixed firm item info layout with nothing to load or bind.
 */
package com.talnotra.skyeye.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.talnotra.skyeye.R;

public class FirmItemInfoFragment extends BaseFragment {
    private View rootView;

    @Override
    public View createView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.firm_item_info, null);

        return rootView;
    }

    /**
     * Left empty because the inflated layout needs no setup.
     */
    @Override
    public void initViews() {

    }

}
