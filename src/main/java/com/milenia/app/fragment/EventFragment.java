/*
 * Displays the events screen: the layout is inflated through data binding, the host's header is
 * set, and a fixed portal page is loaded into the layout's web view once the view exists. The host
 * must be a MainActivity or the header cast fails.
 */
package com.milenia.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milenia.R;
import com.milenia.app.activity.MainActivity;
import com.milenia.binding.FragmentEventBinding;

public class EventFragment extends BaseFragment {
    private FragmentEventBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_event, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) activity).setHeaderText(getString(R.string.events));
        loadEvents();
    }

    private void loadEvents() {
        binding.webView.loadUrl("http://mobile.example/portal/event/");
    }
}
