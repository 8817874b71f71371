// Stand-in for Kongzue dialog v2 (com.kongzue.dialog) SelectDialog: an AlertDialog with OK and cancel buttons.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    public final AlertDialog alertDialog;

    private SelectDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    public static SelectDialog show(Context context, String title, String content, DialogInterface.OnClickListener okListener) {
        return show(context, title, content, "确定", okListener, "取消", null);
    }

    public static SelectDialog show(Context context, String title, String content, String okCaption, DialogInterface.OnClickListener okListener,
                                    String cancelCaption, DialogInterface.OnClickListener cancelListener) {
        AlertDialog d = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(okCaption, okListener).setNegativeButton(cancelCaption, cancelListener)
                .setCancelable(false).create();
        d.show();
        return new SelectDialog(d);
    }
}
