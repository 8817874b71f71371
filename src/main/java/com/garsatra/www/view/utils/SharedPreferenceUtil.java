/*
 * Singleton front for the private "config" preference file. It is opened through the application
 * context on every call, so it works from any screen.
 */
package com.garsatra.www.view.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsatra.www.MyApplication;

/**
 * Store "config": saved credentials, flags and the login JSON.
 */
public class SharedPreferenceUtil {
    private static final SharedPreferenceUtil INSTANCE = new SharedPreferenceUtil();

    public static SharedPreferenceUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        // Android caches preference objects per file name, so looking the file up on each call
        // stays cheap.
        return MyApplication.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right
        // afterwards already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
