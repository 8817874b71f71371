/*
 * Shows toast messages through the application context. The text methods keep one cached Toast and
 * change its text and duration on later calls instead of building new ones. toastMessage builds a
 * new toast from a layout, centered, on every call.
 */
package com.garsatra.www.presenter.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.garsatra.www.MyApplication;
import com.garsatra.www.R;

public class MyToast {

    /**
     * Throwing here also stops reflection from creating an instance.
     */
    private MyToast() {
        throw new UnsupportedOperationException("Cannot be instantiated");
    }

    private static Toast sToast;
    private static Toast toast;
    private static String sMsgOld;

    /**
     * 短时间的提示
     */
    public static void showToask(String msg) {
        showToask( msg, true);
    }

    /**
     * 比较长时间的提示
     */
    public static void showToaskLong(String msg) {
        showToask(msg, false);
    }

    private static void showToask(String msg, boolean isShort) {
        int duration = isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
        // The cached toast is made on the first call and then kept in the static field for the
        // rest of the process.
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getAppContext(), msg, duration);
            toast.show();
        } else {
            toast.setText(msg);
            toast.setDuration(duration);
            toast.show();
        }
    }

    public static void toastMessage() {
        View toastRoot = View.inflate(MyApplication.getAppContext(), R.layout.toast_submit_success, null);
        Toast toast = new Toast(MyApplication.getAppContext());
        // The view is centered, then shifted by 12 on x and 20 on y.
        toast.setGravity(Gravity.CENTER, 12, 20);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }

}
