// Stand-in for the Baidu map SDK (com.baidu.mapapi): start-up call that MapView requires, as the real SDK does.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
