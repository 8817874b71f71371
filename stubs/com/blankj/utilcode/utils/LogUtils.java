// Stand-in for library utilcode 1.x (com.blankj.utilcode.utils): LogUtils, logs through android.util.Log.
package com.blankj.utilcode.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void d(Object contents) {
        d("LogUtils", contents);
    }

    public static void d(String tag, Object contents) {
        Log.d(tag, String.valueOf(contents));
    }
}
