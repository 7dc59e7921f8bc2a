/*
 * Shows a fixed result screen whose close button finishes the host activity and swaps the exit
 * animation for a fade-out.
 */
package com.talnotra.skyeye.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnotra.skyeye.R;

public class ComplainResultFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_firm_complain_result,null);
        view.findViewById(R.id.btn_complain_result_closed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                // Called right after finish so the closing transition uses 0 (no enter animation)
                // and the platform fade-out.
                getActivity().overridePendingTransition(0, android.R.anim.fade_out);
            }
        });
        return view;
    }
}
