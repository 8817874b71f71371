/*
 * Wraps the Logger library behind one public static flag. Every method checks DEBUG_ENABLE at call
 * time and does nothing when it is false. The int overload first turns a string resource into text
 * through the application context.
 */
package com.garsatra.www.presenter.utils;

import com.garsatra.www.MyApplication;
import com.orhanobut.logger.Logger;

/**
 * description: Log打印提示类 全打印
 */
public final class MyLog {
    /**
     * The flag is public, non-final and starts true, so any code can turn all logging off or on at
     * run time.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public static boolean DEBUG_ENABLE = true;

    public static void logD(String message) {
        if (DEBUG_ENABLE) Logger.d(message);
    }

    public static void logD(int resId) {
        // The resource lookup runs before logD(String) checks the flag, so the application context
        // must be ready even when logging is off.
        logD(MyApplication.getAppContext().getString(resId));
    }
    public static void logD(final String tag, String message) {
        if (DEBUG_ENABLE) Logger.d(tag, message);
    }
    public static void logE(Throwable throwable, String message, Object... args) {
        if (DEBUG_ENABLE) Logger.e(throwable, message, args);
    }

    public static void logE(String message, Object... args) {
        if (DEBUG_ENABLE) Logger.e(message, args);
    }

    public static void logI(String message, Object... args) {
        if (DEBUG_ENABLE) Logger.i(message, args);
    }

    public static void logV(String message, Object... args) {
        if (DEBUG_ENABLE) Logger.v(message, args);
    }

    public static void logW(String message, Object... args) {
        if (DEBUG_ENABLE) Logger.w(message, args);
    }

    public static void logWTF(String message, Object... args) {
        if (DEBUG_ENABLE) Logger.wtf(message, args);
    }

    public static void logJSON(String json) {
        if (DEBUG_ENABLE) Logger.json(json);
    }

    public static void logXML(String xml) {
        if (DEBUG_ENABLE) Logger.xml(xml);
    }
}
