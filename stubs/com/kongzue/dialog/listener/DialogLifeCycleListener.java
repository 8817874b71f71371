// Stand-in for Kongzue dialog v2 (com.kongzue.dialog) DialogLifeCycleListener.
package com.kongzue.dialog.listener;

import android.app.Dialog;

public interface DialogLifeCycleListener {
    void onCreate(Dialog dialog);

    void onShow(Dialog dialog);

    void onDismiss();
}
