/*
 * Singleton front for the private "sp" preference file, kept separate from "config". String reads
 * default to an empty string unless a default is given.
 */
package com.garsatra.www.view.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsatra.www.MyApplication;

/**
 * Store "sp": tickets, tokens, the menu and other server data.
 */
public class SpUtil {
    private static final SpUtil INSTANCE = new SpUtil();

    public static SpUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return MyApplication.getAppContext().getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background: the value can be read at once, but a failed disk
        // write is not reported to the caller.
        sp().edit().putString(key, value).apply();
    }
}
