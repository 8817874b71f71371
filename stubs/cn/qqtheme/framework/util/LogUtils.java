// Stand-in for library AndroidPicker (cn.qqtheme.framework): LogUtils, logs through android.util.Log.
package cn.qqtheme.framework.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void debug(String message) {
        Log.d("AndroidPicker", message);
    }
}
