package com.milenia.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ApiClient;
import com.android.volley.toolbox.ApiListener;
import com.milenia.app.activity.BaseActivity;
import com.milenia.app.helper.PrefsHelper;

import org.json.JSONObject;

/**
 * Base for the app's fragments. It supplies empty listener methods so subclasses override only
 * what they need, and forwards the ApiListener callbacks to the host activity.
 */
public class BaseFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, ApiListener {
    public BaseActivity activity;
    public PrefsHelper session;
    public ApiClient api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a BaseActivity or this cast throws. api and session are the activity's
        // own objects, shared rather than created here.
        activity = (BaseActivity) getActivity();
        api = activity.api;
        session = activity.prefsHelper;
    }

    @Override
    public void onResume() {
        super.onResume();

        activity.hideSoftKeyboard();

        /*
         * Invalidate the options menu on resume
         * */
        getActivity().invalidateOptionsMenu();
    }

    public void showError(String error) {
        activity.showError(error);
    }

    @Override
    public void onRequestStart() {
        activity.onRequestStart();
    }

    /**
     * Left empty so subclasses can call super.onResponse(...) safely. Each subclass picks its
     * responses by the "url" field.
     */
    @Override
    public void onResponse(final String url, final String cacheKey, final boolean isCached, final JSONObject response) {

    }

    @Override
    public void onRequestFinish() {
        activity.onRequestFinish();
    }

    @Override
    public void onErrorResponse(VolleyError error, NetworkResponse networkResponse) {
        activity.onErrorResponse(error, networkResponse);
    }

    public void showMessage(String message) {
        activity.showMessage(message);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
