// Stand-in for Kongzue dialog v2 (com.kongzue.dialog) TipDialog: a tip that closes itself after a while.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.dialog.listener.DialogLifeCycleListener;

public class TipDialog {
    public final AlertDialog alertDialog;
    private DialogLifeCycleListener lifeCycleListener;

    private TipDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    /** howLong: 0 short, 1 long; type only picks the icon, which is not drawn here. */
    public static TipDialog show(Context context, String tip, int howLong, int type) {
        AlertDialog d = new AlertDialog.Builder(context).setMessage(tip).create();
        final TipDialog t = new TipDialog(d);
        d.setOnDismissListener(dialog -> {
            if (t.lifeCycleListener != null) t.lifeCycleListener.onDismiss();
        });
        d.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (d.isShowing()) d.dismiss();
        }, howLong == 1 ? 3000 : 1500);
        return t;
    }

    public TipDialog setDialogLifeCycleListener(DialogLifeCycleListener listener) {
        lifeCycleListener = listener;
        return this;
    }
}
