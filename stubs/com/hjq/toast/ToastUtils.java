// Stand-in for hjq ToastUtils (com.hjq.toast): shows a real android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Makes a new Toast per call; the library reuses one, replacing its text.
 */
public final class ToastUtils {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static void show(final CharSequence text) {
        if (sApp == null) throw new IllegalStateException("ToastUtils has not been initialized");
        if (text == null || text.length() == 0) return;
        Runnable show = () -> Toast.makeText(sApp, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
