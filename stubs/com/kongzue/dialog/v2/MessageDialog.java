// Stand-in for Kongzue dialog v2 (com.kongzue.dialog) MessageDialog: an AlertDialog with one button.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MessageDialog {
    public final AlertDialog alertDialog;

    private MessageDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    public static MessageDialog show(Context context, String title, String content, String buttonCaption, DialogInterface.OnClickListener listener) {
        AlertDialog d = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(buttonCaption, listener).setCancelable(false).create();
        d.show();
        return new MessageDialog(d);
    }
}
