/*
 * Shared, stateless converter from dp to screen pixels for the current display density.
 */
package com.garsatra.www.view.utils;

import android.content.Context;

public class DpPxConversion {
    private static final DpPxConversion INSTANCE = new DpPxConversion();

    public static DpPxConversion getInstance() {
        return INSTANCE;
    }

    public int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 1 dp at density 1.5 gives 1.5 +
        // 0.5 = 2.0, which is 2 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
