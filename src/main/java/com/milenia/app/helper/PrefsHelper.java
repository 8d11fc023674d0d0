/*
 * getUserAccount decodes the stored JSON with a new Gson on each call, or returns null when
 * nothing is stored. Each read returns a new object, so changes to it are not kept unless they are
 * passed back to setUserAccount.
 */
package com.milenia.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.milenia.app.model.UserAccount;

/**
 * Keeps the signed-in account in SharedPreferences, as JSON.
 */
public class PrefsHelper {
    private static final String USER_ACCOUNT = "user_account";
    private final SharedPreferences preferences;

    public PrefsHelper(Context context) {
        // Every instance opens the same private "prefs" file, so an account stored through one
        // instance is read by any other.
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public UserAccount getUserAccount() {
        String json = preferences.getString(USER_ACCOUNT, null);
        return json == null ? null : new Gson().fromJson(json, UserAccount.class);
    }

    /**
     * Stores the account; null removes it.
     */
    public void setUserAccount(UserAccount userAccount) {
        // apply writes to disk later but updates memory at once, so a getUserAccount right after
        // sees the change.
        if (userAccount == null)
            preferences.edit().remove(USER_ACCOUNT).apply();
        else
            preferences.edit().putString(USER_ACCOUNT, new Gson().toJson(userAccount)).apply();
    }
}
