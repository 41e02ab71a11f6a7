/*
 * Static helpers that go straight to the default preferences on every call, so callers share one
 * store and keep no state here.
 */
package com.jallavex.askme.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and stores strings in the app's default SharedPreferences.
 */
public class SharedPrefers {

    public static String getString(Context mContext, String key, String defValue) {
        // A key that was never saved returns defValue.
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString(key, defValue);
    }

    public static void saveString(Context mContext, String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(key, value).apply();
    }

}
