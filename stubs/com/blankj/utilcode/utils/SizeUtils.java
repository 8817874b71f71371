// Stand-in for library utilcode 1.x (com.blankj.utilcode.utils): SizeUtils, dp to px on the device density.
package com.blankj.utilcode.utils;

import android.content.res.Resources;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
