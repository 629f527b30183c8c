/*
 * Wraps the application's shared preferences in static getters and setters. Each call fetches the
 * SharedPreferences from the EBYApplication singleton, so the application must exist before any
 * call. Writes use apply(), which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.melvavio.app.site.util;

import android.content.SharedPreferences;

import com.melvavio.app.site.app.EBYApplication;

/**
 * Static access to the application's "config" preferences file.
 */
public class Preferences {

    /**
     * Looked up on each call, not kept in a field.
     */
    private static SharedPreferences prefs() {
        return EBYApplication.getInstance().getSharedPreference();
    }

    /**
     * Returns null when the key has no value.
     */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
