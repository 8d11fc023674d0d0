/*
 * onCreate builds an ApiClient on base_url and a PrefsHelper, then reads the stored account once
 * and, if there is one, hands its token to the client. setUserAccount only writes preferences and
 * leaves the client's token unchanged. The ApiListener callbacks link each request to the UI:
 * start shows a dialog, finish hides it, and an error becomes a long toast.
 */
package com.milenia.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ApiClient;
import com.android.volley.toolbox.ApiListener;
import com.milenia.R;
import com.milenia.app.helper.PrefsHelper;
import com.milenia.app.model.UserAccount;

import org.json.JSONObject;

/**
 * Base for the app's activities: each has its own server client, handed the stored account's
 * token, and shows the progress and errors of the requests it runs.
 */
public class BaseActivity extends AppCompatActivity implements ApiListener {
    /**
     * Set in onCreate, so it is null until this class's onCreate has run.
     */
    public ApiClient api;
    public PrefsHelper prefsHelper;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request paths such as "api/user/send-otp" are relative to this base address.
        api = new ApiClient(getString(R.string.base_url));
        prefsHelper = new PrefsHelper(this);
        // Without a stored account, the client sends no token.
        UserAccount userAccount = getUserAccount();
        if (userAccount != null)
            api.setAccessToken(userAccount.accessToken);
    }

    public UserAccount getUserAccount() {
        return prefsHelper.getUserAccount();
    }

    /**
     * Stores the account; null clears it.
     */
    public void setUserAccount(UserAccount userAccount) {
        prefsHelper.setUserAccount(userAccount);
    }

    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestStart() {
        // One dialog is created the first time and reused for every later request. Because it
        // cannot be cancelled, the user cannot dismiss it while a request runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void onRequestFinish() {
        // The field is null only if no request has started yet.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Left empty: each screen reads its own responses, so calling super from an override has no
     * effect.
     */
    @Override
    public void onResponse(String url, String cacheKey, boolean isCached, JSONObject response) {

    }

    @Override
    public void onErrorResponse(VolleyError error, NetworkResponse networkResponse) {
        // Every failed request ends as a long toast of the error's message. The networkResponse
        // argument is not used.
        showError(error.getMessage());
    }

    public void hideSoftKeyboard() {
        // Only the focused view has a window token that the keyboard can be hidden from. With
        // nothing focused, nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void log(String message) {
        // The tag is the runtime subclass's simple name, so each log line names the screen that
        // wrote it.
        Log.d(getClass().getSimpleName(), message);
    }

    /**
     * Leaves the app: every activity of the task closes.
     */
    public void handleBackPressed() {
        finishAffinity();
    }
}
