/*
 * Static helpers that read screen metrics from the context's resources.
 */
package com.garsatra.www.view.utils;

import android.content.Context;

public class ScreenUtil {

    /** Height of the navigation bar (0 when the system has none). */
    public static int getDaoHangHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform defines no such dimension, and that gives a
        // height of 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Uses the same round-to-nearest conversion as DpPxConversion.dp2px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
