// Stand-in for Kongzue dialog v2 (com.kongzue.dialog) WaitDialog: a progress dialog until dismiss().
package com.kongzue.dialog.v2;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WaitDialog {
    private static final List<WaitDialog> showing = new ArrayList<>();
    private final ProgressDialog dialog;

    private WaitDialog(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    public static WaitDialog show(Context context, String tip) {
        ProgressDialog d = new ProgressDialog(context);
        d.setMessage(tip);
        d.setCancelable(false);
        d.show();
        WaitDialog w = new WaitDialog(d);
        showing.add(w);
        return w;
    }

    public WaitDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        return this;
    }

    public static void dismiss() {
        for (WaitDialog w : showing) if (w.dialog.isShowing()) w.dialog.dismiss();
        showing.clear();
    }
}
