// Stand-in for Kongzue dialog v2 (com.kongzue.dialog) BottomMenu: a selection list, optionally with a cancel button.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

import java.util.List;

public class BottomMenu {
    public final AlertDialog alertDialog;

    private BottomMenu(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    public static BottomMenu show(Context context, final List<String> menuText, final OnMenuItemClickListener listener, boolean isShowCancelButton) {
        // The menu is a plain centred AlertDialog list here, not a sheet rising from the bottom as
        // in Kongzue's BottomMenu.
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setItems(menuText.toArray(new String[0]), (dialog, which) -> {
                    if (listener != null) listener.onClick(menuText.get(which), which);
                });
        if (isShowCancelButton) b.setNegativeButton("取消", null);
        AlertDialog d = b.show();
        return new BottomMenu(d);
    }
}
