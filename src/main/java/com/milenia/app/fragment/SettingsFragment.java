/*
 * Inflates fragment_setting into a LinearContainerBinding and, once the view exists, sets
 * MainActivity's header to the settings string. It adds nothing else to BaseFragment.
 */
package com.milenia.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milenia.R;
import com.milenia.app.activity.MainActivity;
import com.milenia.binding.LinearContainerBinding;

/**
 * Settings screen. The host must be a MainActivity, or the cast in onViewCreated throws.
 */
public class SettingsFragment extends BaseFragment {
    private LinearContainerBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the root itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_setting, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // MainScreenTest expects "Settings" in titleTV after the fourth tab is tapped.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) activity).setHeaderText(getString(R.string.settings));
    }
}
