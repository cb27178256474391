/*
 * Thin wrapper that reads and writes one named preferences file through the context held by Utils,
 * so Utils.init must run first.
 */
package com.jalbero.library_mvvm.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file per name. Missing keys read as "" and false.
 */
public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String spName) {
        // Android caches the SharedPreferences per name, so each new wrapper for the same name
        // shares its data.
        sp = Utils.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String spName) {
        // Returns a new wrapper on every call.
        return new SPUtils(spName);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
